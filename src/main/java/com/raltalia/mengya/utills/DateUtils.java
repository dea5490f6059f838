package com.raltalia.mengya.utills;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: the date saved in preferences is valid for the day it was saved on.
 */
public class DateUtils {

    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Today's date, as saved in preferences.
     */
    public static String getDate() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * True while the saved date is still today; a missing date is not valid.
     */
    public static boolean isValid(String savedDate) {
        return savedDate != null && savedDate.equals(getDate());
    }
}
