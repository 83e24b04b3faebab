package com.melrolia.islands.utils

import android.content.Context
import android.graphics.Bitmap

import java.io.IOException
import java.io.InputStream

/**
 * All methods delegate to FileBaseUtilsKt. Private saves first resolve a directory and return
 * false when none is available, while external saves pass the name and type straight through.
 */
object FileUtilsKt {
    /**
     * 保存图片（在私有目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param fileName String 文件名
     * @param mineType String 文件类型，为空时使用 ".jpg"
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveImageToPrivate(context: Context, inputStream: InputStream, fileName: String, mineType: String): Boolean {
        // A null directory makes the method return false before the stream is handed to
        // saveFilePrivate.
        val saveDir = PathUtilsKt.getInternalImagePath(context) ?: return false
        // Only an empty string gets the default; any other value, including a blank one, is passed
        // on unchanged.
        val type = if (mineType.isEmpty()) ".jpg" else mineType
        return FileBaseUtilsKt.saveFilePrivate(context, inputStream, saveDir, fileName, type)
    }


    /**
     * 保存视频（在私有目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param fileName String 文件名
     * @param mineType String 文件类型，为空时使用 ".mp4"
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveVideoToPrivate(context: Context, inputStream: InputStream, fileName: String, mineType: String): Boolean {
        val saveDir = PathUtilsKt.getInternalVideoPath(context) ?: return false
        val type = if (mineType.isEmpty()) ".mp4" else mineType
        return FileBaseUtilsKt.saveFilePrivate(context, inputStream, saveDir, fileName, type)
    }

    /**
     * 保存音频（在私有目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param fileName String 文件名
     * @param mineType String 文件类型，为空时使用 ".mp3"
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveAudioToPrivate(context: Context, inputStream: InputStream, fileName: String, mineType: String): Boolean {
        val saveDir = PathUtilsKt.getInternalAudioPath(context) ?: return false
        val type = if (mineType.isEmpty()) ".mp3" else mineType
        return FileBaseUtilsKt.saveFilePrivate(context, inputStream, saveDir, fileName, type)
    }

    /**
     * 保存文件（在私有目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param fileName String 文件名
     * @param mineType String 文件类型
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveFileToPrivate(context: Context, inputStream: InputStream, fileName: String, mineType: String): Boolean {
        // Unlike the image, video and audio variants, there is no default here, so an empty
        // mineType reaches saveFilePrivate as is.
        val saveDir = PathUtilsKt.getInternalFilePath(context) ?: return false
        return FileBaseUtilsKt.saveFilePrivate(context, inputStream, saveDir, fileName, mineType)
    }

    /**
     * 保存图片（在外部共享目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param name String 文件名称
     * @param mineType String 文件类型
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveImageExternal(context: Context, inputStream: InputStream, name: String, mineType: String): Boolean =
            FileBaseUtilsKt.saveImage(context, inputStream, name, mineType)

    /**
     * 保存bitmap（在外部共享目录）
     * @param context Context
     * @param bitmap Bitmap
     * @return Boolean
     */
    fun saveImageExternal(context: Context, bitmap: Bitmap): Boolean = FileBaseUtilsKt.saveBitmap(context, bitmap)

    /**
     * 保存视频（在外部共享目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param name String 文件名称
     * @param mineType String 文件类型
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveVideoExternal(context: Context, inputStream: InputStream, name: String, mineType: String): Boolean =
            FileBaseUtilsKt.saveVideo(context, inputStream, name, mineType)

    /**
     * 保存音频（在外部共享目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param name String 文件名称
     * @param mineType String 文件类型
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveAudioExternal(context: Context, inputStream: InputStream, name: String, mineType: String): Boolean =
            FileBaseUtilsKt.saveAudio(context, inputStream, name, mineType)

    /**
     * 保存文件（在外部共享目录）
     * @param context Context
     * @param inputStream InputStream 输入流
     * @param name String 文件名称
     * @param mineType String 文件类型
     * @return Boolean
     */
    @Throws(IOException::class)
    fun saveFileExternal(context: Context, inputStream: InputStream, name: String, mineType: String): Boolean =
            FileBaseUtilsKt.saveFile(context, inputStream, FileBaseUtilsKt.FileType.OTHER, name, mineType)
}
