package com.raltalia.mengya.bean;

/**
 * One region of the address picker (province, city or county): its region code and name.
 */
public class AreaInfo {
    private String c_id;
    private String name;

    public AreaInfo(String c_id, String name) {
        this.c_id = c_id;
        this.name = name;
    }

    public String getC_id() {
        return c_id;
    }

    public String getName() {
        return name;
    }
}
