/*
 * Each change of the first wheel refills the second, and that refill also refills the third. Every
 * refill moves the wheel back to its first entry. A null list hides its wheel, and an empty list
 * shows one blank entry. Confirm reports the value of each of the three wheels, which is 0 for a
 * hidden wheel.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for com.bigkoo.pickerview.OptionsPickerView, built on android.*: a dialog at the bottom of the
 * screen with a title, up to three linked wheels (NumberPickers: the second shows the children of the first's
 * choice, the third those of the second's) and cancel / confirm buttons. Confirm calls the
 * OnOptionsSelectListener with the three chosen indices and dismisses. Builder: setTitleText,
 * setDividerColor, setTextColorCenter, setContentTextSize (sp), build. The picker: setPicker(List, List, List),
 * show. The confirm and cancel buttons carry the ids android.R.id.button1 and
 * button2 (the wheels: android.R.id.text1, text2, custom).
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int dividerColor = Color.LTGRAY;
        private int textColorCenter = Color.BLACK;
        private int contentSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /** In sp. */
        public Builder setContentTextSize(int size) {
            this.contentSize = size;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final OnOptionsSelectListener listener;
    private List<T> options1 = new ArrayList<>();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    OptionsPickerView(Builder builder) {
        Context context = builder.context;
        listener = builder.listener;
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        Button submit = new Button(context);
        submit.setId(android.R.id.button1);
        submit.setText("确定");
        bar.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(bar);

        View divider = new View(context);
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));

        LinearLayout wheelRow = new LinearLayout(context);
        int[] ids = {android.R.id.text1, android.R.id.text2, android.R.id.custom};
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setId(ids[i]);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setTextColor(builder.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.contentSize,
                    context.getResources().getDisplayMetrics()));
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond();
            }
        });
        wheels[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThird();
            }
        });
        root.addView(wheelRow);

        // The stub always shows the picker in a Dialog pinned to the bottom. The library by
        // default adds its view to the activity's decor view instead of using a dialog.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While there are no first-level items, confirm only dismisses the dialog. The
                // library calls the select listener without this check.
                if (listener != null && !options1.isEmpty()) {
                    listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
                }
                dialog.dismiss();
            }
        });
    }

    /** The first level, and the children of each item of it and of each of its children. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1 != null ? options1 : new ArrayList<T>();
        this.options2 = options2;
        this.options3 = options3;
        fill(wheels[0], this.options1);
        fillSecond();
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond() {
        int i = wheels[0].getValue();
        fill(wheels[1], options2 != null && i < options2.size() ? options2.get(i) : null);
        fillThird();
    }

    private void fillThird() {
        int i = wheels[0].getValue(), j = wheels[1].getValue();
        List<T> third = null;
        if (options3 != null && i < options3.size() && j < options3.get(i).size()) {
            third = options3.get(i).get(j);
        }
        fill(wheels[2], third);
    }

    private static <E> void fill(NumberPicker wheel, List<E> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        String[] names;
        if (items == null || items.isEmpty()) {
            names = new String[]{""};
        } else {
            names = new String[items.size()];
            for (int k = 0; k < names.length; k++) {
                names[k] = String.valueOf(items.get(k));
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }
}
