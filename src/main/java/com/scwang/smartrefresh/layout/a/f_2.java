package com.scwang.smartrefresh.layout.a;

import android.view.View;

/**
 * Component contract: the two a(...) overloads receive layout or kernel sizes, and the
 * int-returning a(...) reports completion with a success flag.
 */
public interface f_2 extends com.scwang.smartrefresh.layout.d.e_2 {

    void a(h layout, int height, int maxDragHeight);

    void a(g kernel, int height, int maxDragHeight);

    /**
     * Called when the action finishes. The result's meaning is defined by the implementer.
     */
    int a(h layout, boolean success);

    /**
     * 获取当前组件Spinner的显示样式
     */
    com.scwang.smartrefresh.layout.b.c_2 getSpinnerStyle();

    /**
     * 获取当前组件真实视图
     */
    View getView();

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(int... colors);

}
