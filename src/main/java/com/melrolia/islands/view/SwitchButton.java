/*
 * Toggle switch drawn in code as a rounded track with a white knob. A click goes through
 * performClick, which flips the state, notifies the listener, and then lets View run its usual
 * click handling. setChecked only stores the state and redraws.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 开关按钮，点击切换开关并回调 OnCheckedChanged；setChecked 只改变状态，不回调。
 */
public class SwitchButton extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public void setmOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    @Override
    public boolean performClick() {
        // The state flips before the callback, so the listener receives the new value; a switch
        // that was off reports true.
        setChecked(!checked);
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.OnCheckedChanged(checked);
        }
        // super.performClick still runs any OnClickListener and sends the accessibility click
        // event after the toggle.
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 50 by 28 dp, resolved against the parent's specs.
        setMeasuredDimension(resolveSize(SizeUtils.dp2px(50), widthMeasureSpec),
                resolveSize(SizeUtils.dp2px(28), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // r is half the height, so the track ends are semicircles and the knob centre sits r from
        // the left edge when off or r from the right edge when on. For example, at 100 by 56 px
        // the knob centre is at x 28 or x 72.
        float r = h / 2;
        paint.setColor(checked ? 0xFF4A6CF7 : 0xFFDDDDDD);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 dp smaller than r, which leaves a coloured rim of track around it.
        float inset = SizeUtils.dp2px(2);
        canvas.drawCircle(checked ? w - r : r, r, r - inset, paint);
    }

    public interface OnCheckedChangeListener {
        void OnCheckedChanged(boolean isChecked);
    }
}
