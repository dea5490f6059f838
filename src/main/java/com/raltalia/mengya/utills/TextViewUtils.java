/*
 * Writes a balance into a TextView as 余额：<value>币; showIntegral uses the same format.
 */
package com.raltalia.mengya.utills;

import android.widget.TextView;

/**
 * 显示娃娃币余额
 */
public class TextViewUtils {

    public static void setCoins(TextView textView, Object coins) {
        textView.setText("余额：" + coins + "币");
    }

    public static void showIntegral(TextView textView, Object integral) {
        setCoins(textView, integral);
    }
}
