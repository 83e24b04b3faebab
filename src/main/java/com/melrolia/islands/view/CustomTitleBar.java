/*
 * Builds a title bar in code from three single-line text views: a back label on the start edge
 * that finishes the hosting activity, a bold centered title, and an optional text button on the
 * end edge. The constructor reads the title and right text from layout attributes once. After that
 * only the right button changes, through setRightTextOnClickListener, which also makes it visible.
 */
package com.melrolia.islands.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.melrolia.islands.R;

/**
 * 标题栏：左侧返回（关闭所在页面），中间标题，右侧文字按钮。
 * 标题与右侧文字取自布局属性 app:titleText（或 android:text）/ app:rightText。
 */
public class CustomTitleBar extends RelativeLayout {
    /**
     * Kept as a field because it is the only child changed after construction.
     */
    private TextView tvRight;

    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleBar);
        String title = a.getString(R.styleable.CustomTitleBar_titleText);
        // app:titleText takes priority; android:text is read only when titleText is absent.
        if (title == null) {
            title = a.getString(R.styleable.CustomTitleBar_android_text);
        }
        String right = a.getString(R.styleable.CustomTitleBar_rightText);
        // The attribute values have already been copied into Strings, so the array can be returned
        // to the framework here.
        a.recycle();
        setMinimumHeight(SizeUtils.dp2px(48));

        TextView tvBack = newText("返回", Gravity.CENTER_VERTICAL);
        tvBack.setOnClickListener(v -> {
            // The view's context may be a wrapper around the activity, so it is unwrapped first;
            // if no activity is found, the back label does nothing.
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.finish();
            }
        });
        LayoutParams lpBack = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpBack.addRule(ALIGN_PARENT_START);
        addView(tvBack, lpBack);

        TextView tvTitle = newText(title, Gravity.CENTER);
        tvTitle.setTextSize(17);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The title is centered in the whole bar, independent of how wide the side labels are.
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        tvRight = newText(right, Gravity.CENTER_VERTICAL);
        // With no right text in the layout, the button is GONE and takes no space until a listener
        // is set.
        tvRight.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpRight.addRule(ALIGN_PARENT_END);
        addView(tvRight, lpRight);
    }

    private TextView newText(String text, int gravity) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextSize(15);
        tv.setTextColor(0xFF333333);
        tv.setGravity(gravity);
        tv.setSingleLine();
        tv.setPadding(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        return tv;
    }

    private static Activity findActivity(Context context) {
        // Walks down the chain of base contexts until an Activity is reached or a context that is
        // not a wrapper ends the search. For example, a ContextThemeWrapper around an activity
        // yields that activity after one step.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * 右侧文字的点击事件；布局未给出右侧文字时显示“确定”。
     */
    public void setRightTextOnClickListener(View.OnClickListener listener) {
        // Calling this again replaces the previous listener; the default label is applied only
        // while the text is still empty, so text from the layout is kept.
        if (TextUtils.isEmpty(tvRight.getText())) {
            tvRight.setText("确定");
        }
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(listener);
    }
}
