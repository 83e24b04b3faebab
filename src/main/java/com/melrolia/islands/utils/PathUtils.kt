/*
 * Builds the folder paths used for saving media and other files, in two groups: shared external
 * folders and per-app private folders. The external getters return an empty string on Android 10
 * (Q) and later. Below Q they append a fixed sub-path to FileBaseUtilsKt's default folder for the
 * file type, try to create it, and fall back to that default folder if creation fails. The private
 * getters only pass a relative folder name to FileBaseUtilsKt.getExternalPrivatePath and return
 * its nullable result, which FileUtilsKt's save-to-private methods treat as failure by returning
 * false.
 */
package com.melrolia.islands.utils

import android.content.Context
import android.os.Build

import java.io.File

object PathUtilsKt {
    /**
     * Sub-paths appended by the external getters below Q; for images the result is the default
     * image folder, then File.separator, then "qd/image".
     */
    private const val IMAGE_PATH = "qd/image"
    private const val VIDEO_PATH = "qd/video"
    private const val AUDIO_PATH = "qd/audio"
    private const val FILE_PATH = "qd/file"

    /**
     * Relative names passed to getExternalPrivatePath; audio uses "record", not "audio", so
     * getInternalAudioPath resolves under that name.
     */
    private const val PRIVATE_IMAGE_PATH = "image"
    private const val PRIVATE_VIDEO_PATH = "video"
    private const val PRIVATE_AUDIO_PATH = "record"
    private const val PRIVATE_FILE_PATH = "file"
    private const val PRIVATE_CRASH_PATH = "crash"
    // 私有存储 下载保存的路径，相对应私有目录
    private const val PRIVATE_IMAGE_DOWN_PATH = "image/download/"
    /**
     * Each name starts with the matching base name above and ends with a slash.
     */
    private const val PRIVATE_VIDEO_DOWN_PATH = "video/download/"
    private const val PRIVATE_AUDIO_DOWN_PATH = "record/download/"
    private const val PRIVATE_FILE_DOWN_PATH = "file/download/"

    /**
     * 获取外部共享目录保存图片的路径
     * Android 10 以上不需要获取路径
     * @return String
     */
    fun getExternalImagePath(): String {
        // On Q and later this returns an empty string and creates no directory, so the result is
        // not a usable folder on those releases.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ""
        } else {
            val rootPath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.IMAGE)
            var savePath = "$rootPath${File.separator}$IMAGE_PATH"
            // If the sub-folder cannot be created, the plain default folder for the type is
            // returned instead, so this branch still yields a path.
            if (!FileBaseUtilsKt.makeDirs(savePath)) {
                savePath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.IMAGE).toString()
            }
            savePath
        }
    }

    /**
     * 获取外部共享目录保存视频的路径
     * @return String
     */
    fun getExternalVideoPath(): String {
        // Same steps as getExternalImagePath, with the video type and sub-path.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ""
        } else {
            val rootPath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.VIDEO)
            var savePath = "$rootPath${File.separator}$VIDEO_PATH"
            if (!FileBaseUtilsKt.makeDirs(savePath)) {
                savePath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.VIDEO).toString()
            }
            savePath
        }
    }

    /**
     * 获取外部共享目录保存音频的路径
     * @return String
     */
    fun getExternalAudioPath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ""
        } else {
            val rootPath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.AUDIO)
            var savePath = "$rootPath${File.separator}$AUDIO_PATH"
            if (!FileBaseUtilsKt.makeDirs(savePath)) {
                savePath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.AUDIO).toString()
            }
            savePath
        }
    }

    /**
     * 获取外部共享目录保存文件的路径
     * @return String
     */
    fun getExternalFilePath(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ""
        } else {
            val rootPath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.OTHER)
            var savePath = "$rootPath${File.separator}$FILE_PATH"
            if (!FileBaseUtilsKt.makeDirs(savePath)) {
                savePath = FileBaseUtilsKt.getDefaultFilePath(FileBaseUtilsKt.FileType.OTHER).toString()
            }
            savePath
        }
    }

    /**
     * 获取私有目录保存图片的路径
     * @return String
     */
    fun getInternalImagePath(context: Context): String? {
        // A null from getExternalPrivatePath is passed through unchanged.
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_IMAGE_PATH)
    }

    /**
     * 获取私有目录保存视频的路径
     * @return String
     */
    fun getInternalVideoPath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_VIDEO_PATH)
    }

    /**
     * 获取私有目录保存音频的路径
     * @return String
     */
    fun getInternalAudioPath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_AUDIO_PATH)
    }

    /**
     * 获取私有目录保存文件的路径
     * @return String
     */
    fun getInternalFilePath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_FILE_PATH)
    }

    /**
     * 获取私有目录保存下载图片的路径
     * @return String
     */
    fun getInternalImageDownloadPath(context: Context): String? {
        // The download getters differ from the plain ones only in the relative name passed.
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_IMAGE_DOWN_PATH)
    }

    /**
     * 获取私有目录保存下载视频的路径
     * @return String
     */
    fun getInternalVideoDownloadPath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_VIDEO_DOWN_PATH)
    }

    /**
     * 获取私有目录保存下载音频的路径
     * @return String
     */
    fun getInternalAudioDownloadPath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_AUDIO_DOWN_PATH)
    }

    /**
     * 获取私有目录保存下载文件的路径
     * @return String
     */
    fun getInternalFileDownloadPath(context: Context): String? {
        return FileBaseUtilsKt.getExternalPrivatePath(context, PRIVATE_FILE_DOWN_PATH)
    }

}
