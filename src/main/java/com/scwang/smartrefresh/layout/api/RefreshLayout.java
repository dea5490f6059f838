/*
 * Contract for the refresh container that components see: RefreshKernel.getRefreshLayout returns
 * it, and RefreshInternal's onStartAnimator and onFinish receive it. Its setters return a
 * RefreshLayout, so configuration calls can be chained.
 */
package com.scwang.smartrefresh.layout.api;

import android.support.v4.view.u;
import android.support.v4.view.w;
import android.view.ViewGroup;

public interface RefreshLayout extends u, w {

    RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener);

    boolean b(int y, float velocity);

    RefreshLayout setPrimaryColors(int... primaryColors);

    RefreshLayout f(int rate);

    RefreshLayout g(int rate);

    /**
     * Gives the container as a plain ViewGroup for code that needs the view itself rather than
     * this contract.
     */
    ViewGroup getLayout();

    com.scwang.smartrefresh.layout.constant.RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    boolean autoRefresh();

    boolean autoLoadmore();

    boolean isEnableRefresh();

    boolean isEnableLoadmore();

    boolean isLoadmoreFinished();

    boolean isEnableAutoLoadmore();

    boolean isEnablePureScrollMode();

    RefreshLayout finishRefresh();


}
