package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stands in for the refresh layout library's SmartRefreshLayout: a layout around the content that refreshes when
 * the user pulls the content down (or autoRefresh() is called) and loads more when the user pulls it up (or
 * autoLoadmore() is called, and loading more is on). Starting either calls its listener on the main thread; the
 * screen's code ends it with finishRefresh() or finishLoadmore().
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullDistance;
    private RefreshState state = RefreshState.None;
    private boolean loadmoreEnabled = true;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enabled) {
        loadmoreEnabled = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadmore() {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
        }
        return this;
    }

    /** Starts refreshing unless the layout is busy; the listener is called next on the main thread. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        state = RefreshState.Refreshing;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.onRefresh(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** Starts loading more unless the layout is busy or loading more is off. */
    @Override
    public boolean autoLoadmore() {
        if (state != RefreshState.None || !loadmoreEnabled) {
            return false;
        }
        state = RefreshState.Loading;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadmoreListener != null) {
                    loadmoreListener.onLoadmore(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    /** Always on. */
    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    @Override
    public boolean isEnableLoadmore() {
        return loadmoreEnabled;
    }

    /** Loading more has been turned off. */
    @Override
    public boolean isLoadmoreFinished() {
        return !loadmoreEnabled;
    }

    /** Reaching the end does not load more by itself; the user pulls up. */
    @Override
    public boolean isEnableAutoLoadmore() {
        return false;
    }

    /** Off. */
    @Override
    public boolean isEnablePureScrollMode() {
        return false;
    }

    /** A fling handed on from nested content: not taken, the content keeps it. */
    @Override
    public boolean b(int y, float velocity) {
        return false;
    }

    /** The first colour becomes the background. */
    @Override
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        if (primaryColors.length > 0) {
            setBackgroundColor(primaryColors[0]);
        }
        return this;
    }

    /** A drag rate for the header: there is no header to move. */
    @Override
    public RefreshLayout f(int rate) {
        return this;
    }

    /** A drag rate for the footer: there is no footer to move. */
    @Override
    public RefreshLayout g(int rate) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    private boolean contentCanScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && child.canScrollVertically(direction)) {
                return true;
            }
        }
        return false;
    }

    private boolean pulling(float dy) {
        return state == RefreshState.None && (dy > touchSlop && !contentCanScroll(-1)
                || dy < -touchSlop && loadmoreEnabled && !contentCanScroll(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && pulling(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dy = event.getY() - downY;
                if (dy >= pullDistance) {
                    autoRefresh();
                } else if (dy <= -pullDistance) {
                    autoLoadmore();
                }
                return true;
            default:
                return true;
        }
    }
}
