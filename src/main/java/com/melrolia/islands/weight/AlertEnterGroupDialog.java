/*
 * Group-entry question dialog: builder adds a fixed heading, an empty question line, the answer
 * field and the button row. The submit button passes the click to the caller's listener first. It
 * then closes the dialog only if the trimmed answer is non-empty at that moment.
 */
package com.melrolia.islands.weight;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * 入群问题对话框：显示群主设置的问题，输入答案后提交。答案为空时对话框保持打开。
 */
public class AlertEnterGroupDialog extends AlertBase {
    private TextView tvQuestion;
    private EditText etAnswer;

    public AlertEnterGroupDialog(Context context) {
        super(context);
    }

    public AlertEnterGroupDialog builder() {
        create();
        addText("入群问题", 17, true);
        tvQuestion = addText("", 15, false);
        etAnswer = addEdit("请输入答案");
        addButtonRow();
        return this;
    }

    public AlertEnterGroupDialog setQuestion(String question) {
        tvQuestion.setText(question);
        return this;
    }

    /**
     * Controls both the back key and taps outside the dialog; it needs builder to have created the
     * dialog first.
     */
    public AlertEnterGroupDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertEnterGroupDialog setConfirmButton(View.OnClickListener listener) {
        // addButton is told not to dismiss, so this lambda decides instead; an answer of only
        // spaces counts as empty and keeps the dialog open. The listener is called directly here,
        // so it must not be null, unlike in addButton.
        addButton(false, "提交", 0xFF4A6CF7, v -> {
            listener.onClick(v);
            if (!TextUtils.isEmpty(getContent())) {
                dismiss();
            }
        }, false);
        return this;
    }

    public String getContent() {
        return etAnswer.getText().toString().trim();
    }
}
