/*
 * Counts down on a TextView. Each tick disables clicks and shows the seconds left; at the end
 * clicks are enabled again and the optional listener runs. Counting begins only when
 * CountDownTimer's start() is called.
 */
package com.melrolia.islands.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时：计时中按钮不可点，显示剩余秒数；结束后恢复可点并回调
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView mView;
    private OnFinishedListener mListener;

    public CountDownTimerUtil(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mView = view;
    }

    public void setOnFinishedListener(OnFinishedListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setClickable(false);
        // Adding 999 before dividing rounds up, so 59001 ms shows 60 and a last tick under one
        // second still shows 1 rather than 0.
        mView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        // The countdown text is left as it is here.
        mView.setClickable(true);
        if (mListener != null) {
            mListener.onFinish();
        }
    }

    public interface OnFinishedListener {
        void onFinish();
    }
}
