/*
 * Six-digit code input built from a row of six display boxes with a transparent, cursorless
 * EditText stretched over them. The EditText receives all typing. Its text watcher copies each
 * character into the matching box and outlines the box where the next digit goes. It then notifies
 * the listener: onInput after every change, and onSucess whenever the text is exactly six
 * characters.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 验证码输入框：6 个数字格，输入满 6 位后回调 onSucess。
 */
public class PhoneCode extends FrameLayout {
    private static final int CODE_LENGTH = 6;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            // Zero width with weight 1 shares the row equally among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, SizeUtils.dp2px(48), 1);
            lp.setMargins(SizeUtils.dp2px(5), 0, SizeUtils.dp2px(5), 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter rejects a seventh character, so the watcher never sees more than
        // CODE_LENGTH characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        // The text, background and cursor are hidden, but the field still takes focus and touches
        // over the whole area because it is added last and sits on top of the boxes.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are updated before the listener check, so the display works even when
                // no listener is set.
                showCode(s.toString());
                if (onInputListener == null) {
                    return;
                }
                onInputListener.onInput();
                // An edit that leaves six characters fires onInput and then onSucess; deleting a
                // digit and typing it again fires onSucess once more.
                if (s.length() == CODE_LENGTH) {
                    onInputListener.onSucess(s.toString());
                }
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The initial call draws the empty boxes and highlights the first one, because index 0
        // equals the empty code's length.
        showCode("");
    }

    private void showCode(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // Each box gets a new drawable on every call, so changing one box's stroke never
            // affects another.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(SizeUtils.dp2px(4));
            // Only the box at index code.length() gets the blue stroke; with a full code that
            // index is 6, so no box is highlighted.
            bg.setStroke(SizeUtils.dp2px(1), i == code.length() ? 0xFF4A6CF7 : 0xFFCCCCCC);
            boxes[i].setBackground(bg);
        }
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
