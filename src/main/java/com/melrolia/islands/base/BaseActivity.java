/*
 * Gives every screen a shared onCreate sequence plus helpers for toasts, the soft keyboard, a
 * progress dialog, window alpha and click throttling. onCreate runs initSys, sets up the dialog
 * helper, context and extras, rescales density to a 360dp-wide screen and registers the activity
 * with AppManager. It then applies the title and status-bar flags, calls initBinding, styles the
 * status bar, locks orientation, and calls initView and then initData. Subclasses must call the
 * flag setters before onCreate reads them, which for the title and status-bar flags means inside
 * initSys. onDestroy hands the activity back to AppManager.
 */
package com.melrolia.islands.base;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melrolia.islands.utils.CoreActUtils;
import com.melrolia.islands.utils.DialogHelper;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.utils.ToastUtil;

/**
 * <p>
 * 基础Activity
 */

public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected DialogHelper helper;
    protected final String TAG = getClass().getSimpleName();

    protected Bundle mBundle;
    //是否显示标题栏,true为开启标题，false为不开启标题
    private boolean isShowTitle = true;
    //是否显示状态栏
    private boolean isShowStatusBar = true;
    //是否允许屏幕旋转
    private boolean isAllowScreenRoate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSys();
        helper = new DialogHelper(this);
        mContext = this;
        // Null when the launching Intent carried no extras, so subclasses must check it before
        // reading.
        mBundle = getIntent().getExtras();

        // Runs before initBinding inflates anything, so dp values in the layouts resolve against
        // the adjusted density.
        setCustomDensity(this, this.getApplication());
        //将当前Activity压栈
        AppManager.getAppManager().addActivity(this);

        // requestWindowFeature has to be called before content is set, which is why this check
        // sits ahead of initBinding.
        if (!isShowTitle) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (!isShowStatusBar) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }


        initBinding(savedInstanceState);
        //于此窗口有关的系统窗口为留出空间来显示
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //透明化状态栏
        StatusBarUtil.setTranslucentStatus(this);
        //设置文字颜色为暗色调
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            //设置状态栏的背景颜色（可选项，需要统一颜色的情况下可以设置该项，需要渐变效果的可以不设置该项）
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        // On API level 26 no orientation is requested at all. On other levels true locks portrait
        // and false locks landscape, so neither value lets the screen rotate freely.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (!isAllowScreenRoate) {
                //改变屏幕的朝向为横屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            } else {
                //改变屏幕的朝向为竖屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        initView();
        initData();


    }

    /**
     * 初始化系统
     */
    protected void initSys() {
    }

    /**
     * 初始化布局
     */
    protected abstract void initBinding(Bundle savedInstanceState);

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 设置是否显示标题栏
     *
     * @param showTitle
     */
    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    /**
     * 设置是否显示状态栏
     *
     * @param showStatusBar
     */
    public void setShowStatusBar(boolean showStatusBar) {
        isShowStatusBar = showStatusBar;
    }

    /**
     * 是否允许横竖屏切换
     *
     * @param allowScreenRoate
     */
    public void setAllowScreenRoate(boolean allowScreenRoate) {
        isAllowScreenRoate = allowScreenRoate;
    }

    /**
     * Toast提示
     *
     * @param message
     */
    protected void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    /**
     * Toast提示
     *
     * @param message
     */
    protected void showToast(int message) {
        ToastUtil.showShort(this, message);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Does nothing when no view has focus, since the window token comes from the focused view.
        if (this.getCurrentFocus() != null && imm != null)
            imm.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view != null && imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // The check is on the window's current focus, not on view, so the request is skipped when
        // nothing is focused.
        if (this.getCurrentFocus() != null && imm != null)
            imm.showSoftInput(view, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将activity移除
        AppManager.getAppManager().finishActivity(this);
    }

    /**
     * This is a non-static inner class, so it can only be created from an activity instance. Each
     * listener keeps its own lastClickTime, so the 1000 ms gap applies per listener rather than
     * across buttons.
     */
    public abstract class OnSingleClickListener implements View.OnClickListener {
        // 两次点击按钮之间的点击间隔不能少于1000毫秒
        private static final int MIN_CLICK_DELAY_TIME = 1000;
        private long lastClickTime;

        public abstract void onSingleClick(View v);

        @Override
        public void onClick(View v) {
            long currentTime = System.currentTimeMillis();
            // lastClickTime starts at 0, so the first click always passes. After a click at 5000
            // ms, one at 5600 ms is dropped (600 < 1000), and one at 6000 ms passes and resets the
            // mark.
            if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onSingleClick(v);
            }
        }
    }

    public abstract class OnMultiClickListener implements View.OnClickListener {

        public abstract void onMultiClick(View v);

        @Override
        public void onClick(View v) {
            onMultiClick(v);
        }
    }

    /**
     * Original density and scaled density, captured once per process before the first rewrite;
     * they are static so every activity computes from the same base.
     */
    private static float sNoncompatDensity;
    private static float sNoncompatScaleDensity;

    /**
     * 按屏幕宽度360dp适配屏幕密度
     *
     * @param activity
     * @param application
     */
    public static void setCustomDensity(Activity activity, Application application) {
        final DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Zero only before the first call. Later calls skip both the capture and the callback
        // registration, so the callback is registered once.
        if (sNoncompatDensity == 0) {
            sNoncompatDensity = appDisplayMetrics.density;
            sNoncompatScaleDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    // Refreshes the cached scaled density when the font scale changes, so the next
                    // setCustomDensity call carries the user's new text size.
                    if (newConfig != null && newConfig.fontScale > 0) {
                        sNoncompatScaleDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }

        // Float division: 1080 px gives 3.0 and densityDpi 480, and 1000 px gives about 2.78.
        float targeDensity = appDisplayMetrics.widthPixels / 360f;  //屏幕宽度360dp
        // Keeps the user's font scale. With an original density of 2.75 and a scaled density of
        // 3.025 (ratio 1.1), a 1080 px screen gives 3.0 and 3.3.
        float targeScaleDensity = targeDensity * (sNoncompatScaleDensity / sNoncompatDensity);
        // The cast truncates toward zero: the 2.78 case gives 444.4 and stores 444.
        int targeDensityDpi = (int) (160 * targeDensity);

        // Both the application's and this activity's metrics are rewritten, so resources fetched
        // from either context see the same density.
        appDisplayMetrics.density = targeDensity;
        appDisplayMetrics.scaledDensity = targeScaleDensity;
        appDisplayMetrics.densityDpi = targeDensityDpi;

        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targeDensity;
        activityDisplayMetrics.scaledDensity = targeScaleDensity;
        activityDisplayMetrics.densityDpi = targeDensityDpi;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setBackgroundAlpha(float bgAlpha) {
        //设置背景的加深程度
        WindowManager.LayoutParams attributes = ((Activity) mContext).getWindow().getAttributes();
        // Casts mContext, which onCreate sets to this activity, so this only works once onCreate
        // has run.
        attributes.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(attributes);
    }

    /**
     * 显示加载框
     */
    public void showDialog(){
        if(helper != null) {
            // The dialog starts only while CoreActUtils.isActivityFront reports true for this
            // activity; otherwise the call is dropped, not queued.
            if(CoreActUtils.isActivityFront(this)) {
                helper.startProgressDialog();
            }
        }
    }

    /**
     * 显示加载框
     */
    public void showDialog(String content){
        if(helper != null) {
            if(CoreActUtils.isActivityFront(this)) {
                helper.startProgressDialog(content);
            }
        }
    }

    /**
     * 加载框内容改变
     */
    public void showDialogTextChange(String content){
        if(helper != null) {
            // Unlike showDialog, this is not gated on the activity being in front.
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
