/*
 * A borderless loading dialog that cannot be cancelled by the user. create builds and shows it in
 * one step. showDialog and dismissDialog check isShowing, so repeated calls do nothing.
 */
package com.raltalia.mengya.utills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.raltalia.mengya.R;

/**
 * 网络请求加载对话框: a loading spinner shown while a request runs.
 */
public class LiveHelper extends Dialog {

    public LiveHelper(Context context) {
        super(context);
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_helper);
        if (getWindow() != null) {
            // The transparent window background hides the default dialog frame, so only the
            // layout's own content shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Neither the back key nor an outside tap closes it, so the caller must call
        // dismissDialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Creates the dialog and shows it at once.
     */
    public static LiveHelper create(Context context) {
        LiveHelper helper = new LiveHelper(context);
        helper.show();
        return helper;
    }

    public void showDialog() {
        if (!isShowing()) {
            show();
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
