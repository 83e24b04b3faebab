// Stand-in for heiko RotateCircleImageView: a CircleImageView that turns round with an ObjectAnimator.
package com.heiko.rotatecircleimageview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import de.hdodenhof.circleimageview.CircleImageView;

public class RotateCircleImageView extends CircleImageView {
    private static final long TURN_DURATION = 10000;
    private ObjectAnimator rotator;

    public RotateCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts turning from the current angle, one full turn every ten seconds. */
    public void startRotate() {
        if (rotator == null) {
            rotator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            rotator.setDuration(TURN_DURATION);
            rotator.setInterpolator(new LinearInterpolator());
            rotator.setRepeatCount(ValueAnimator.INFINITE);
        }
        rotator.start();
    }

    public void pauseRotate() {
        if (rotator != null) {
            rotator.pause();
        }
    }

    /** Goes on turning from where pauseRotate stopped. */
    public void reStartRotate() {
        if (rotator != null) {
            rotator.resume();
        }
    }
}
