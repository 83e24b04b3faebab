/*
 * Gives fragments a fixed onCreateView sequence plus helpers for toasts, starting activities and a
 * progress dialog. onCreateView builds the dialog helper, caches the host activity and takes the
 * host Intent's extras. It then calls initBinding for the root view and init with the saved state
 * before returning that view. getContext is overridden to return the cached activity, so it and
 * every helper that uses it depend on onCreateView having run.
 */
package com.melrolia.islands.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrolia.islands.utils.CoreActUtils;
import com.melrolia.islands.utils.DialogHelper;
import com.melrolia.islands.utils.ToastUtil;

/**
 * <p>
 * 基础的Fragment
 */

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;

    protected Bundle mBundle;

    protected DialogHelper helper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        helper = new DialogHelper(getActivity());
        mActivity = getActivity();
        // Extras come from the host activity's Intent, not from the fragment's arguments, and are
        // null if that Intent has none.
        mBundle = mActivity.getIntent().getExtras();
        View inflate = initBinding(inflater, container);
        //控件初始化
        init(savedInstanceState);
        return inflate;
    }

    /**
     * 绑定视图
     */
    protected abstract View initBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void init(Bundle savedInstanceState);

    @Override
    public Context getContext() {
        // Null until onCreateView has run, since mActivity is set only there.
        return mActivity;
    }

    /**
     * Toast提示
     *
     * @param message
     */
    protected void showToast(String message) {
        ToastUtil.showShort(mActivity, message);
    }

    /**
     * Toast提示
     *
     * @param message
     */
    protected void showToast(int message) {
        ToastUtil.showShort(mActivity, message);
    }

    /**
     * 开始新的Activity
     *
     * @param clazz
     */
    public void startActivity(Class clazz) {
        startActivity(clazz, null, null);
    }

    /**
     * 开始新的Activity
     *
     * @param clazz
     * @param datas
     */
    public void startActivity(Class clazz, Bundle datas) {
        startActivity(clazz, datas, null);
    }

    /**
     * 开始新的Activity
     *
     * @param clazz
     * @param datas
     * @param options
     */
    public void startActivity(Class clazz, Bundle datas, Bundle options) {
        // Builds an explicit Intent from the cached activity. A null datas adds no extras, and
        // options goes unchanged to Fragment.startActivity(Intent, Bundle).
        Intent intent = new Intent();
        intent.setClass(mActivity, clazz);
        if (datas != null)
            intent.putExtras(datas);
        startActivity(intent, options);
    }

    /**
     * 显示加载框
     */
    public void showDialog(){
        if(helper != null) {
            // Gated on the host activity being in front, as reported by CoreActUtils; otherwise
            // the request is dropped.
            if(CoreActUtils.isActivityFront(getContext())) {
                helper.startProgressDialog();
            }
        }
    }

    /**
     * 显示加载框
     */
    public void showDialog(String content){
        if(helper != null) {
            if(CoreActUtils.isActivityFront(getContext())) {
                helper.startProgressDialog(content);
            }
        }
    }

    /**
     * 加载框内容改变
     */
    public void showDialogTextChange(String content){
        if(helper != null) {
            helper.startProgressDialogTextChange(content);
        }
    }

    /**
     * 显示加载框
     */
    public void showDialog(boolean isshow){
        if(isshow) {
            showDialog();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissDialog(){
        if(helper != null) {
            helper.stopProgressDialog();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissDialog(boolean isDismiss){
        if(isDismiss) {
            dismissDialog();
        }
    }
}
