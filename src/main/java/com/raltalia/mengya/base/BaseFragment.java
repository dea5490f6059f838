/*
 * Fragment counterpart of the base screen. onCreateView only inflates the layout. onViewCreated
 * then binds views, enables the options menu, injects dependencies and calls initView and initData
 * in that order.
 */
package com.raltalia.mengya.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.raltalia.mengya.MyApplication;
import com.raltalia.mengya.api.component.AppComponent;

public abstract class BaseFragment extends Fragment {

    /**
     * Both names hold the same host, set in onCreateView; the cast throws ClassCastException if
     * the host is not an AppCompatActivity.
     */
    protected AppCompatActivity activity, context;
    private View rootView;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = context = (AppCompatActivity) getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        // Binds against the rootView made in onCreateView, so the fields point into this view
        // instance.
        unbinder = ButterKnife.bind(this, rootView);
        injectComponent(MyApplication.getInstance().getAppComponent());
        initView();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fragment can outlive its view and get a new one from onCreateView later, so the
        // bindings are dropped here rather than in onDestroy.
        unbinder.unbind();
    }

    public View getRootView() {
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void injectComponent(AppComponent appComponent);
}
