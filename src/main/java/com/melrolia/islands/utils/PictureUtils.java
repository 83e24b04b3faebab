/*
 * Picks one local file path for a selected media item, taking the first non-empty path in a fixed
 * order.
 */
package com.melrolia.islands.utils;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 选图结果的本地文件路径：裁剪 > 压缩 > 沙盒副本 > 真实路径 > 原路径
 */
public class PictureUtils {

    public static String getPath(LocalMedia media) {
        // The cut and compressed paths count only when their matching flag is set as well.
        if (media.isCut() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        // Used when every other path is empty, even if this one is empty too.
        return media.getPath();
    }
}
