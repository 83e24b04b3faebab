/*
 * General text-input dialog: builder adds an empty title, an empty input field and the button row,
 * and setMsg pre-fills the field. The positive button never dismisses, so its listener reads
 * getEditText and calls dismiss itself once the value is acceptable. The negative button always
 * closes the dialog.
 */
package com.melrolia.islands.weight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 输入对话框：标题与输入框。取消按钮关闭对话框；确定按钮只回调，由调用方检查输入后 dismiss。
 */
public class AlertInputDialog extends AlertBase {
    private TextView tvTitle;
    private EditText etInput;

    public AlertInputDialog(Context context) {
        super(context);
    }

    public AlertInputDialog builder() {
        create();
        tvTitle = addText("", 17, true);
        etInput = addEdit("");
        addButtonRow();
        return this;
    }

    public AlertInputDialog setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * 输入框里预先填入的内容（当前值）。
     */
    public AlertInputDialog setMsg(String msg) {
        etInput.setText(msg);
        return this;
    }

    public AlertInputDialog setEditHint(String hint) {
        etInput.setHint(hint);
        return this;
    }

    public AlertInputDialog setPositiveButton(String text, int colorRes, View.OnClickListener listener) {
        // With dismiss false, the dialog stays open after this listener unless the caller closes
        // it.
        addButton(false, text, color(colorRes), listener, false);
        return this;
    }

    public AlertInputDialog setNegativeButton(String text, int colorRes, View.OnClickListener listener) {
        addButton(true, text, color(colorRes), listener, true);
        return this;
    }

    public String getEditText() {
        // Returns the trimmed text; input of only spaces becomes an empty string.
        return etInput.getText().toString().trim();
    }
}
