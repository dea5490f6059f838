/*
 * A plain Activity, not a BaseActivity, that only inflates the popu_send_message layout and adds
 * no behaviour of its own.
 */
package com.raltalia.mengya.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.raltalia.mengya.R;

public class LiveSendMessageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popu_send_message);
    }
}
