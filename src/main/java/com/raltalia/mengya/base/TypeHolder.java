package com.raltalia.mengya.base;

/**
 * Empty marker classes used only as types.
 */
public class TypeHolder {

    public static class FirstType {
    }

    public static class SecondType {
    }

    public static class ThirdType {
    }

    public static class FourthType {
    }
}
