/*
 * Horizontal progress bar with the percentage text riding at the end of the filled part.
 * setProgress clamps the value and invalidates. onDraw takes the width left after the text and its
 * two gaps, draws the filled share in blue, places the text after it, and fills what remains with
 * a grey line.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 下载进度条：已完成部分、未完成部分与百分比文字。
 */
public class NumberProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(SizeUtils.sp2px(12));
    }

    public void setProgress(int progress) {
        // Values are clamped into 0..100, so -5 draws 0% and 150 draws 100%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 20 dp unless the parent imposes one; width follows the parent's spec.
        int height = resolveSize(SizeUtils.dp2px(20), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float gap = SizeUtils.dp2px(4);
        // The track excludes the text and one gap on each side of it, so at 100% the text ends one
        // gap before the right padding edge.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - gap * 2;
        float left = getPaddingLeft();
        float cy = getHeight() / 2f;
        // For example, a 300 px view with no padding, 30 px of text and a 4 px gap gives barWidth
        // 262. At 50%, reached is 131, the text spans 135 to 165, and the grey line runs from 169
        // to 300.
        float reached = barWidth * progress / 100f;
        paint.setStrokeWidth(SizeUtils.dp2px(3));
        paint.setColor(0xFF00BAFF);
        // At 0% the blue line is skipped and the text starts one gap from the left padding.
        if (reached > 0) {
            canvas.drawLine(left, cy, left + reached, cy, paint);
        }
        float textLeft = left + reached + gap;
        // The text is drawn with the same blue paint, before its color is switched to grey.
        canvas.drawText(text, textLeft, cy - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(0xFFDDDDDD);
        float rest = textLeft + textWidth + gap;
        // The grey remainder is drawn only while space is left; at 100% none is.
        if (rest < getWidth() - getPaddingRight()) {
            canvas.drawLine(rest, cy, getWidth() - getPaddingRight(), cy, paint);
        }
    }
}
