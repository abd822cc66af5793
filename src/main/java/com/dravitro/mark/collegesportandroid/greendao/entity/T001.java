/*
 * Holds the data for one row of table T001, with one field per column that Generator declares. Its
 * getters and setters only read or assign those fields. Object wrapper types let every column
 * except the three marked not-null be absent, with null standing for a NULL value.
 */
package com.dravitro.mark.collegesportandroid.greendao.entity;

/**
 * Entity mapped to table "T001".
 */
public class T001  {

    /**
     * Primary key, declared autoincrement in Generator; null until a value is assigned.
     */
    private Long id;
    /** Not-null value. */
    private String f_time1;
    private String f_time2;
    /** Not-null value. */
    private String f_date;
    private Integer f_wayid;
    private String f_xyarr;
    private Integer f_step;
    private Integer f_distance;
    private Integer f_energy;
    private Integer f_tlong;
    /**
     * Boolean rather than boolean, so a row can hold true, false or no value at all.
     */
    private Boolean f_upload;
    /** Not-null value. */
    private String f_type;

    /**
     * Every field starts null, including f_time1, f_date and f_type, which must be set before a
     * save because their columns are not-null.
     */
    public T001() {
    }

    /**
     * Only the key is set; all the other columns still hold null.
     */
    public T001(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the column order from Generator: id, f_time1, f_time2, f_date, f_wayid,
     * f_xyarr, f_step, f_distance, f_energy, f_tlong, f_upload, f_type.
     */
    public T001(Long id, String f_time1, String f_time2, String f_date, Integer f_wayid, String f_xyarr, Integer f_step, Integer f_distance, Integer f_energy, Integer f_tlong, Boolean f_upload, String f_type) {
        this.id = id;
        this.f_time1 = f_time1;
        this.f_time2 = f_time2;
        this.f_date = f_date;
        this.f_wayid = f_wayid;
        this.f_xyarr = f_xyarr;
        this.f_step = f_step;
        this.f_distance = f_distance;
        this.f_energy = f_energy;
        this.f_tlong = f_tlong;
        this.f_upload = f_upload;
        this.f_type = f_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public String getF_time1() {
        return f_time1;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setF_time1(String f_time1) {
        this.f_time1 = f_time1;
    }

    public String getF_time2() {
        return f_time2;
    }

    public void setF_time2(String f_time2) {
        this.f_time2 = f_time2;
    }

    /** Not-null value. */
    public String getF_date() {
        return f_date;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setF_date(String f_date) {
        this.f_date = f_date;
    }

    public Integer getF_wayid() {
        return f_wayid;
    }

    public void setF_wayid(Integer f_wayid) {
        this.f_wayid = f_wayid;
    }

    public String getF_xyarr() {
        return f_xyarr;
    }

    public void setF_xyarr(String f_xyarr) {
        this.f_xyarr = f_xyarr;
    }

    public Integer getF_step() {
        return f_step;
    }

    public void setF_step(Integer f_step) {
        this.f_step = f_step;
    }

    public Integer getF_distance() {
        return f_distance;
    }

    public void setF_distance(Integer f_distance) {
        this.f_distance = f_distance;
    }

    public Integer getF_energy() {
        return f_energy;
    }

    public void setF_energy(Integer f_energy) {
        this.f_energy = f_energy;
    }

    public Integer getF_tlong() {
        return f_tlong;
    }

    public void setF_tlong(Integer f_tlong) {
        this.f_tlong = f_tlong;
    }

    public Boolean getF_upload() {
        return f_upload;
    }

    public void setF_upload(Boolean f_upload) {
        this.f_upload = f_upload;
    }

    /** Not-null value. */
    public String getF_type() {
        return f_type;
    }

    /** Not-null value; ensure this value is available before it is saved to the database. */
    public void setF_type(String f_type) {
        this.f_type = f_type;
    }

}
