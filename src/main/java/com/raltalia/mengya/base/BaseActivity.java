/*
 * Base screen that fixes the setup order for every subclass: window background, layout, view
 * binding, toolbar lookup, injection, then initView and initData. Subclasses supply the four
 * abstract hooks, and the Unbinder created in onCreate is released in onDestroy.
 */
package com.raltalia.mengya.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.R;
import com.raltalia.mengya.api.component.AppComponent;

public abstract class BaseActivity extends AppCompatActivity {

    public Activity activity;
    public View toolbar;
    public ImageButton leftView;
    public TextView titleView;
    public TextView rightView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Color.parseColor takes the #RRGGBB form; the decor view colour shows behind any
        // transparent parts of the layout.
        getWindow().getDecorView().setBackgroundColor(Color.parseColor("#ede4e4"));
        setContentView(getLayoutId());
        // Binding has to follow setContentView because ButterKnife looks views up in the inflated
        // layout; the Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        activity = this;
        toolbar = ButterKnife.findById(activity, R.id.toolbar);
        // A layout without R.id.toolbar leaves toolbar and its three child views null, so
        // subclasses must check them before use.
        if (toolbar != null) {
            leftView = toolbar.findViewById(R.id.leftView);
            titleView = toolbar.findViewById(R.id.titleView);
            rightView = toolbar.findViewById(R.id.rightView);
        }
        // Injection runs before initView and initData so that both hooks can already use injected
        // fields.
        injectComponent(MyApplication.getInstance().getAppComponent());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; unbinder is only set in onCreate.
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void injectComponent(AppComponent appComponent);
}
