/*
 * Secret-phrase dialog for joining a group, with the same submit flow as the question dialog. It
 * has a fixed heading and hint, an input field, and a submit button that calls the listener and
 * then dismisses only for a non-empty trimmed entry.
 */
package com.melrolia.islands.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * 入群暗号对话框：输入暗号后提交。暗号为空时对话框保持打开。
 */
public class AlertEnterGroupSignalDialog extends AlertBase {
    private EditText etSecret;

    public AlertEnterGroupSignalDialog(Context context) {
        super(context);
    }

    public AlertEnterGroupSignalDialog builder() {
        create();
        addText("入群暗号", 17, true);
        addText("该群需要输入暗号才能加入", 15, false);
        etSecret = addEdit("请输入暗号");
        addButtonRow();
        return this;
    }

    public AlertEnterGroupSignalDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertEnterGroupSignalDialog setConfirmButton(View.OnClickListener listener) {
        addButton(false, "提交", 0xFF4A6CF7, v -> {
            listener.onClick(v);
            if (!TextUtils.isEmpty(getContent())) {
                dismiss();
            }
        }, false);
        return this;
    }

    /**
     * Trimmed, so surrounding spaces are dropped both here and in the submit check.
     */
    public String getContent() {
        return etSecret.getText().toString().trim();
    }
}
