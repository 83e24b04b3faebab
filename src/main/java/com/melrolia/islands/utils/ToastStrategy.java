/*
 * Makes each new toast replace the one still on screen: the strategy keeps the last toast it
 * showed and cancels it before showing the next, so toasts never queue.
 */
package com.melrolia.islands.utils;

import android.widget.Toast;

import com.hjq.toast.IToastStrategy;

/**
 * 新提示出现时取消上一条，避免排队等待
 */
public class ToastStrategy implements IToastStrategy {

    private Toast mLastToast;

    @Override
    public void showToast(Toast toast) {
        if (mLastToast != null) {
            mLastToast.cancel();
        }
        mLastToast = toast;
        toast.show();
    }
}
