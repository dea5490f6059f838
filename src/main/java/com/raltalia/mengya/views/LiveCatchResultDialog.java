package com.raltalia.mengya.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.raltalia.mengya.R;

/**
 * 抓取结果对话框. Shows the win background; for a loss the caller sets another background on
 * parentView. The caller wires the three buttons and writes the result countdown into
 * countDownText.
 */
public class LiveCatchResultDialog extends Dialog {

    public View parentView;
    public View tryAgainButton;
    public View noGoldButton;
    public View closeButton;
    public TextView countDownText;

    public LiveCatchResultDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_live_catch_result);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The countdown or a button closes the dialog, never a stray tap or the back key.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        parentView = findViewById(R.id.result_parent);
        tryAgainButton = findViewById(R.id.result_try_again_btn);
        noGoldButton = findViewById(R.id.result_no_gold_btn);
        closeButton = findViewById(R.id.result_close_btn);
        countDownText = (TextView) findViewById(R.id.result_count_down_tv);
    }
}
