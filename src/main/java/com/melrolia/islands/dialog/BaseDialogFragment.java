/*
 * Base for the app's dialogs. Subclasses give a layout, a position and a size, and fill their
 * views in bindView, while this class runs setup across the fragment lifecycle. onCreate sets
 * default options and the style; onCreateView inflates the layout and configures the dialog's
 * outside touch, title, keys and transparent background; onViewCreated hands the root to bindView;
 * and onStart applies gravity, width and height to the window. mCanceled and mBackKeyEnabled are
 * read in onCreateView, so their setters must run before the view is created. Showing and
 * dismissing both allow state loss.
 */
package com.melrolia.islands.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melrolia.islands.R;

public abstract class BaseDialogFragment extends DialogFragment {
    protected View mRootView;
    protected boolean mBackKeyEnabled;
    /**
     * Read through isOutsideDismiss; when true, a touch outside the window closes the dialog.
     */
    protected boolean mCanceled;

    protected int mBackgroundColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在下面方法中初始化部分参数
        initOptions();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed for layout params, but the view is not attached because the
        // fragment adds the returned view itself.
        mRootView = inflater.inflate(getLayoutRes(), container, false);
        initDialog();

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindView(mRootView);
    }


    // 选项控制部分 //////////////////////////////////////
    private void initOptions() {
        mCanceled = false; // 默认外部点击不能关闭dialog
        mBackKeyEnabled = true;//默认后退键可用
        mBackgroundColor = Color.TRANSPARENT; // 默认背景透明

        // 设置dialog样式 (此处需要设置dialog样式，应该在onCreate中执行)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.common_style);
    }

    protected void initDialog() {
        // 设置dialog外部点击 是否可关闭 (在onCreateView中执行)
        getDialog().setCanceledOnTouchOutside(isOutsideDismiss());
        // 隐藏标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 按键处理：除删除键外的按键都被拦截，后退键在可用时交给onDialogBackPressed
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                // If isCancel() is true, the back key returns onDialogBackPressed's result, which
                // is false by default, so the dialog's normal back handling cancels it. If
                // isCancel() is false, the check below returns true and the back key is swallowed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isCancel()) {
                        return onDialogBackPressed(event);
                    }
                }

                return keyCode != KeyEvent.KEYCODE_DEL;
        });

        // 设置dialog背景为透明
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    protected boolean onDialogBackPressed(KeyEvent event) {
        // Only the key-up half of a back press calls the no-argument hook, so it runs once per
        // press.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            onDialogBackPressed();
        }

        return false;
    }

    protected void onDialogBackPressed() {}

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams attrParams = window.getAttributes();
            attrParams.gravity = getPosition();
            // Values that are not above zero fall back. For example, getWidth's default
            // MATCH_PARENT is -1 and stays MATCH_PARENT here, while getHeight's default
            // MATCH_PARENT is also -1 and so becomes WRAP_CONTENT.
            attrParams.width = getWidth() > 0 ? getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
            attrParams.height = getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;

            if (isTransparentBg()) {
                // With the dim flag on but the dim amount at zero, the content behind the dialog
                // stays undimmed.
                attrParams.dimAmount = 0.0F;
                attrParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            }

            window.setAttributes(attrParams);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy.
        mRootView = null;
    }


    // Fragment参数
    public String getFragmentTag() {
        // All instances of the same subclass share this one tag.
        return getClass().getSimpleName();
    }

    public boolean isOutsideDismiss() {
        return mCanceled;
    }

    public void setCancelOutSide(boolean outside) {
        this.mCanceled = outside;
    }

    public void setBackKeyEnabled(boolean backKeyEnabled) {
        this.mBackKeyEnabled = backKeyEnabled;
    }

    protected boolean isTransparentBg() {
        return false;
    }


    public void show(@NonNull Context context) {
        // The context is cast to FragmentActivity, so it must be one. Nothing happens if the
        // dialog is already showing.
        if (context != null) {
            if (isShow()) {
                return;
            } else {
                BaseDialogFragment.this.show(((FragmentActivity) context).getSupportFragmentManager(), getFragmentTag());
            }
        }
    }

    public void show(@NonNull FragmentManager fragmentManager) {
        BaseDialogFragment.this.show(fragmentManager, getFragmentTag());
    }

    public boolean isCancel() {
        return mBackKeyEnabled;
    }

    /**
     * 当前是否已经显示
     */
    public boolean isShow(){
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (manager != null) {
            //为了避免重叠弹出
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        // Both transactions commit asynchronously with state loss allowed, so show works after
        // onSaveInstanceState, but the change is not kept if state is later restored.
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        // Dismissing with state loss allowed avoids the exception a plain dismiss throws once
        // state has been saved.
        dismissAllowingStateLoss();
    }


    // 基础类实现 //////////////////////////////////////
    public abstract void bindView(View mRootView);
    /**
     * 设置DialogFragment布局资源
     *
     * @return 布局资源ID
     */
    public int getLayoutRes() {
        return 0;
    }
    /**
     * 设置DialogFragment弹窗显示位置
     *
     * @return 位置
     */
    public int getPosition() {
        return Gravity.CENTER;
    }
    /**
     * 设置DialogFragment宽度
     *
     * @return DialogFragment宽度
     */
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    /**
     * 设置DialogFragment高度
     *
     * @return DialogFragment高度
     */
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }
}
