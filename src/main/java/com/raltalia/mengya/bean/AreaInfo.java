package com.raltalia.mengya.bean;

/**
 * A province, city or county of the region data: c_id is its code, name what the picker shows.
 */
public class AreaInfo {
    private int c_id;
    private String name;

    public AreaInfo(int c_id, String name) {
        this.c_id = c_id;
        this.name = name;
    }

    public int getC_id() {
        return c_id;
    }

    public String getName() {
        return name;
    }
}
