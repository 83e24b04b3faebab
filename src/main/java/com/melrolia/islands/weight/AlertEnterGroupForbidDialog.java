/*
 * Notice dialog saying the group cannot be joined: builder adds fixed texts and the button row,
 * and the single confirm button runs the listener and then closes.
 */
package com.melrolia.islands.weight;

import android.content.Context;
import android.view.View;

/**
 * 提示该群禁止加入，点击按钮后关闭。
 */
public class AlertEnterGroupForbidDialog extends AlertBase {

    public AlertEnterGroupForbidDialog(Context context) {
        super(context);
    }

    public AlertEnterGroupForbidDialog builder() {
        create();
        addText("提示", 17, true);
        addText("该群已禁止加入", 15, false);
        addButtonRow();
        return this;
    }

    public AlertEnterGroupForbidDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public AlertEnterGroupForbidDialog setConfirmButton(View.OnClickListener listener) {
        // The listener may be null; addButton skips it and still dismisses.
        addButton(false, "知道了", 0xFF4A6CF7, listener, true);
        return this;
    }
}
