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

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.b.b_2;
import com.scwang.smartrefresh.layout.d.a_2;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Stands in for the refresh layout library's SmartRefreshLayout: a layout around the content that refreshes when
 * the user pulls the content down (or p() is called) and loads more when the user pulls it up (or q() is called,
 * and loading more is on). Starting either calls its listener on the main thread; the screen's code ends it with
 * l()/w() or m().
 */
public class SmartRefreshLayout extends FrameLayout implements h {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int pullDistance;
    private b_2 state = b_2.None;
    private boolean loadmoreEnabled = true;
    private c_2 refreshListener;
    private a_2 loadmoreListener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    /** setOnRefreshListener. */
    public SmartRefreshLayout a(c_2 listener) {
        refreshListener = listener;
        return this;
    }

    /** setOnLoadmoreListener. */
    public SmartRefreshLayout a(a_2 listener) {
        loadmoreListener = listener;
        return this;
    }

    /** setEnableLoadmore. */
    public SmartRefreshLayout a(boolean enabled) {
        loadmoreEnabled = enabled;
        return this;
    }

    /** finishRefresh. */
    public SmartRefreshLayout l() {
        if (state == b_2.Refreshing) {
            state = b_2.None;
        }
        return this;
    }

    /** finishLoadmore. */
    public SmartRefreshLayout m() {
        if (state == b_2.Loading) {
            state = b_2.None;
        }
        return this;
    }

    /** setOnRefreshListener. */
    @Override
    public h b(c_2 listener) {
        return a(listener);
    }

    /** autoRefresh: starts refreshing unless the layout is busy; the listener is called next on the main thread. */
    @Override
    public boolean p() {
        if (state != b_2.None) {
            return false;
        }
        state = b_2.Refreshing;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshListener != null) {
                    refreshListener.a(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** autoLoadmore: starts loading more unless the layout is busy or loading more is off. */
    @Override
    public boolean q() {
        if (state != b_2.None || !loadmoreEnabled) {
            return false;
        }
        state = b_2.Loading;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (loadmoreListener != null) {
                    loadmoreListener.b(SmartRefreshLayout.this);
                }
            }
        });
        return true;
    }

    /** isRefreshing. */
    @Override
    public boolean n() {
        return state == b_2.Refreshing;
    }

    /** isLoading. */
    @Override
    public boolean o() {
        return state == b_2.Loading;
    }

    /** isEnableRefresh: always on. */
    @Override
    public boolean r() {
        return true;
    }

    /** isEnableLoadmore. */
    @Override
    public boolean s() {
        return loadmoreEnabled;
    }

    /** isLoadmoreFinished: loading more has been turned off. */
    @Override
    public boolean t() {
        return !loadmoreEnabled;
    }

    /** isEnableAutoLoadmore: reaching the end does not load more by itself; the user pulls up. */
    @Override
    public boolean u() {
        return false;
    }

    /** isEnablePureScrollMode: off. */
    @Override
    public boolean v() {
        return false;
    }

    /** finishRefresh. */
    @Override
    public h w() {
        return l();
    }

    /** A fling handed on from nested content: not taken, the content keeps it. */
    @Override
    public boolean b(int y, float velocity) {
        return false;
    }

    /** setPrimaryColors: the first colour becomes the background. */
    @Override
    public h c(int... primaryColors) {
        if (primaryColors.length > 0) {
            setBackgroundColor(primaryColors[0]);
        }
        return this;
    }

    /** A drag rate for the header: there is no header to move. */
    @Override
    public h f(int rate) {
        return this;
    }

    /** A drag rate for the footer: there is no footer to move. */
    @Override
    public h g(int rate) {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public b_2 getState() {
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
        return state == b_2.None && (dy > touchSlop && !contentCanScroll(-1)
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
                    p();
                } else if (dy <= -pullDistance) {
                    q();
                }
                return true;
            default:
                return true;
        }
    }
}
