package com.dravitro.mark.collegesportandroid.greendao.entity;

/**
 * Entity mapped to table "T002".
 */
public class T002  {

    /** Not-null value. */
    private String f_date;
    /** Not-null value. */
    private String ff_xyarr;
    private Integer f_wayid;
    private String f_name;
    private String f_note;

    public T002() {
    }

    /**
     * Sets only the key; ff_xyarr stays null, and saving in that state fails.
     */
    public T002(String f_date) {
        this.f_date = f_date;
    }

    /**
     * Argument order matches the column order that T002Dao.readEntity uses.
     */
    public T002(String f_date, String ff_xyarr, Integer f_wayid, String f_name, String f_note) {
        this.f_date = f_date;
        this.ff_xyarr = ff_xyarr;
        this.f_wayid = f_wayid;
        this.f_name = f_name;
        this.f_note = f_note;
    }

    /** Not-null value. */
    public String getF_date() {
        return f_date;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setF_date(String f_date) {
        this.f_date = f_date;
    }

    /** Not-null value. */
    public String getFf_xyarr() {
        return ff_xyarr;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setFf_xyarr(String ff_xyarr) {
        this.ff_xyarr = ff_xyarr;
    }

    public Integer getF_wayid() {
        return f_wayid;
    }

    public void setF_wayid(Integer f_wayid) {
        this.f_wayid = f_wayid;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public String getF_note() {
        return f_note;
    }

    public void setF_note(String f_note) {
        this.f_note = f_note;
    }

}
