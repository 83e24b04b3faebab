// Stand-in for Android-PickerView's OptionsPickerView: a dialog with a NumberPicker; confirm reports the chosen index.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> {
    private final PickerOptions options;
    private final NumberPicker wheel;
    private final Dialog dialog;
    private List<T> items;

    public OptionsPickerView(PickerOptions options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.cancelable);

        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColorWheel);

        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        final TextView cancel = barText(options.textContentCancel, options.textSizeSubmitCancel, options.textColorCancel);
        TextView title = barText(options.textContentTitle, options.textSizeTitle, options.textColorTitle);
        final TextView submit = barText(options.textContentConfirm, options.textSizeSubmitCancel, options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                options.context.getResources().getDisplayMetrics());
        // NumberPicker takes a text size only from API 29, so on older devices the content size
        // set on the builder has no effect, unlike the library's wheel.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(textPx);
        }
        // Three rows are shown; the line spacing multiplier sets the room each row gets.
        int wheelHeight = (int) (3 * textPx * (1 + options.lineSpacingMultiplier));
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, wheelHeight));
        dialog.setContentView(root);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (items != null && !items.isEmpty() && OptionsPickerView.this.options.optionsSelectListener != null) {
                    // Levels two and three are always reported as 0, since this picker has only
                    // one wheel.
                    OptionsPickerView.this.options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
                }
            }
        });
    }

    private TextView barText(String text, int sizeSp, int color) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, options.context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    public void setPicker(List<T> items) {
        this.items = items;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each label is the item's toString(); the library uses getPickerViewText() for items
            // that implement IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setWrapSelectorWheel(options.cyclic1);
        wheel.setValue(Math.max(0, Math.min(options.option1, labels.length - 1)));
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
        }
    }
}
