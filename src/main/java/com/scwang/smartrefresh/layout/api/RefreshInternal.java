package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Component contract: onStartAnimator and onInitialized receive layout or kernel sizes, and
 * onFinish reports completion with a success flag.
 */
public interface RefreshInternal extends com.scwang.smartrefresh.layout.listener.OnStateChangedListener {

    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * Called when the action finishes. The result's meaning is defined by the implementer.
     */
    int onFinish(RefreshLayout layout, boolean success);

    /**
     * 获取当前组件Spinner的显示样式
     */
    com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle();

    /**
     * 获取当前组件真实视图
     */
    View getView();

    /**
     * 设置主题颜色
     */
    void setPrimaryColors(int... colors);

}
