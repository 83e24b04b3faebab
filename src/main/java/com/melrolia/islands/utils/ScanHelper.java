/*
 * Supports the multi-scan screen. It sizes the camera preview to the app area and acts on each
 * decoded text: a group invite link opens that group's detail page, and anything else shows a
 * toast and resets the scanner.
 */
package com.melrolia.islands.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.user.MultiScanActivity;

/**
 * 扫一扫：预览区域与识别结果的处理
 */
public class ScanHelper {

    private final MultiScanActivity mActivity;

    public ScanHelper(MultiScanActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 预览铺满整个应用区域，与 CommonHandler 把预览帧坐标按屏幕宽高缩放的方式一致
     */
    public void adjustSurface(SurfaceView surfaceView) {
        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = ScreenUtils.getAppScreenWidth();
        params.height = ScreenUtils.getAppScreenHeight();
        surfaceView.setLayoutParams(params);
    }

    /**
     * 处理识别到的内容：群邀请链接（...share.html?groupname=群ID&id=邀请人ID）打开该群详情；
     * 其它内容提示无法识别并继续扫描
     */
    public void dealFriend(String result) {
        Uri uri = Uri.parse(result);
        // getQueryParameter throws on opaque URIs such as "mailto:x", so only hierarchical ones
        // are queried.
        String groupId = uri.isHierarchical() ? uri.getQueryParameter("groupname") : null;
        // The empty check is needed because TextUtils.isDigitsOnly returns true for an empty
        // string. For example, groupname=123 opens group 123.
        if (!TextUtils.isEmpty(groupId) && TextUtils.isDigitsOnly(groupId)) {
            GroupDetailActivity.startActivity(mActivity, Integer.parseInt(groupId));
            // The scan screen closes once it has handed off to the group page.
            mActivity.finish();
        } else {
            CustomToast.showToast("无法识别的二维码");
            mActivity.resetView();
        }
    }
}
