/*
 * Confirmation dialog built on AlertBase: builder lays out an empty bold title, a message line and
 * the button row, and the setters fill them in. builder must run before any setter. Both buttons
 * dismiss the dialog after their listener runs.
 */
package com.melrolia.islands.weight;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * 确认对话框：标题、提示文字、取消与确认按钮，点击任一按钮后关闭。
 */
public class AlertDialog extends AlertBase {
    private TextView tvTitle;
    private TextView tvMsg;

    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog builder() {
        create();
        tvTitle = addText("", 17, true);
        tvMsg = addText("", 15, false);
        addButtonRow();
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        return this;
    }

    public AlertDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        addButton(false, text, color(colorRes), listener, true);
        return this;
    }

    public AlertDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        addButton(true, text, color(colorRes), listener, true);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        // Without a color resource, the negative button's text is a fixed grey.
        addButton(true, text, 0xFF666666, listener, true);
        return this;
    }
}
