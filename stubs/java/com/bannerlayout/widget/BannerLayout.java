package com.bannerlayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.g_2;
import com.bannerlayout.a.OnBannerClickListener;
import com.bannerlayout.model.BannerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the banner carousel com.bannerlayout.widget.BannerLayout, a FrameLayout on android.*: one
 * image at a time (loaded through the com.a.a image loader) with its title along the bottom. The config chain:
 * a() starts it (stops the carousel and drops the old items), a(List) sets the items, a(float) the title text
 * size in sp, a(boolean) starts or stops switching to the next item every {@value #DELAY_MS} ms,
 * a(OnBannerClickListener) the
 * click listener. A swipe moves to the next or previous item; a tap (or performClick) calls the listener with
 * the shown item.
 */
public class BannerLayout extends FrameLayout {

    static final long DELAY_MS = 3000;

    private final ImageView imageView;
    private final TextView titleView;
    private final List<BannerModel> items = new ArrayList<>();
    private int position;
    private boolean autoPlay;
    private OnBannerClickListener listener;
    private float downX;
    private final int touchSlop;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show(position + 1);
            postDelayed(this, DELAY_MS);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x66000000);
        titleView.setSingleLine(true);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        titleView.setPadding(pad * 2, pad, pad * 2, pad);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && !items.isEmpty()) {
                    listener.onBannerClick(imageView, position, items.get(position));
                }
            }
        });
    }

    /** Starts the config chain: stops the carousel and drops the old items. */
    public BannerLayout a() {
        removeCallbacks(next);
        autoPlay = false;
        items.clear();
        position = 0;
        return this;
    }

    /** The items to show, from the first. */
    public BannerLayout a(List<? extends BannerModel> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        show(0);
        return this;
    }

    /** Title text size, in sp. */
    public BannerLayout a(float titleSize) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
        return this;
    }

    /** Starts (true) or stops (false) switching to the next item on its own. */
    public BannerLayout a(boolean start) {
        autoPlay = start;
        removeCallbacks(next);
        if (start && items.size() > 1) {
            postDelayed(next, DELAY_MS);
        }
        return this;
    }

    /** The click listener. */
    public BannerLayout a(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void show(int index) {
        if (items.isEmpty()) {
            imageView.setImageDrawable(null);
            titleView.setText(null);
            titleView.setVisibility(GONE);
            return;
        }
        position = (index % items.size() + items.size()) % items.size();
        BannerModel item = items.get(position);
        g_2.a(getContext()).a(item.getBannerUrl()).a(imageView);
        titleView.setText(item.getBannerTitle());
        titleView.setVisibility(item.getBannerTitle() == null || item.getBannerTitle().isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                removeCallbacks(next);
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop) {
                    show(dx < 0 ? position + 1 : position - 1);
                } else {
                    performClick();
                }
                a(autoPlay);
                return true;
            case MotionEvent.ACTION_CANCEL:
                a(autoPlay);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
