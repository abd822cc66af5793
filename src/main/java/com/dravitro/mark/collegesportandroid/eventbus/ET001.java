package com.dravitro.mark.collegesportandroid.eventbus;

/**
 * A location fix: f_type is the location type (1 GPS), f_x the longitude, f_y the latitude.
 */
public class ET001 {
    /**
     * fastjson serialises these through the getters, and receivers of action "2" read the
     * resulting keys.
     */
    private int f_type;
    private double f_x;
    private double f_y;

    public int getF_type() {
        return f_type;
    }

    public void setF_type(int f_type) {
        this.f_type = f_type;
    }

    public double getF_x() {
        return f_x;
    }

    public void setF_x(double f_x) {
        this.f_x = f_x;
    }

    public double getF_y() {
        return f_y;
    }

    public void setF_y(double f_y) {
        this.f_y = f_y;
    }
}
