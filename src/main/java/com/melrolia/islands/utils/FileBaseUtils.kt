/*
 * Wraps Android file and storage access: it resolves internal, external, public and app-private
 * directories, performs basic file operations (create, delete, rename, move, copy, size), saves
 * bytes, streams and bitmaps into shared media folders, and turns picked document URIs into file
 * paths. Saving runs through a chain of overloads that ends in getSaveOutputStream and the
 * four-argument saveFile. From Android Q the output stream comes from a MediaStore row built by
 * getContentValues and getSaveUri; below Q it comes from a plain file under getDefaultFilePath.
 * Below Q the stream getters record the written file in the shared path property, and saveFile
 * then hands that property to the media scanner, so a getter and its saveFile must not interleave
 * with another save. The picker helpers launch document intents, and getPath maps a returned URI
 * to a path according to its provider, falling back to a copy in the cache's documents folder.
 */
package com.melrolia.islands.utils

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap

import java.io.BufferedOutputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat

object FileBaseUtilsKt {

    /**
     * Shared across calls. The pre-Q branch of getSaveOutputStream and getPrivateSaveOutputStream
     * write it, setting it to the file they just opened. saveFile reads it afterwards to start the
     * media scan, so the two calls must run in that order.
     */
    var path: String = ""

    /**
     * Default subdirectory that the saveAudio, saveVideo and most saveFile and saveImage overloads
     * pass on. Below Q it is created under the public type folder; from Q it becomes the tail of
     * RELATIVE_PATH, e.g. Movies/qd.
     */
    const val DEFAULT_DIR = "qd"//文件存放目录名称

    /**
     * 判断是否有sd卡
     */
    fun hasSdCard(): Boolean {
        // Mounted means external storage is present with read and write access. Every
        // external-path getter below returns an empty string when this is false.
        return TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取系统根目录
     */
    fun getSystemRootPath(): String {
        return Environment.getRootDirectory().path;
    }

    /**
     * 获取内部存储根目录
     */
    fun getInternalRootPath(): String {
        return Environment.getDataDirectory().path;
    }

    /**
     * 获取内部存储下载目录
     */
    fun getInternalDownloadPath(): String {
        // The system download cache from Environment.getDownloadCacheDirectory, not the public
        // Download folder that getDefaultFilePath uses for OTHER files.
        return Environment.getDownloadCacheDirectory().path;
    }

    /**
     * 获取内部存储文件目录
     */
    fun getInternalFilesPath(context: Context): String {
        return context.filesDir.absolutePath;
    }

    /**
     * 获取内部存储缓存目录
     */
    fun getInternalCachePath(context: Context?): String? {
        // A null context yields null instead of a path. clearCache passes that null on to
        // deleteFile, which returns false without touching anything.
        return context?.getCacheDir()?.absolutePath;
    }

    /**
     * 获取内部存储自定义目录
     *
     * @param fileName 目录名称：可为null
     */
    fun getInternalCustomFilePath(context: Context, fileName: String?): String? {
        // Context.getDir creates the directory on first use, so the returned path exists once this
        // returns.
        return context.getDir(fileName, Context.MODE_PRIVATE).absolutePath;

    }

    /**
     * 获取外部存储根目录：需要"WRITE_EXTERNAL_STORAGE"权限
     */
    fun getExternalStorageRootPath(): String {
        // An empty string, not null, signals missing storage, so callers must test for emptiness
        // rather than null.
        return if (hasSdCard()) {
            Environment.getExternalStorageDirectory().absolutePath;
        } else "";
    }

    /**
     * 获取外部存储根目录：需要"WRITE_EXTERNAL_STORAGE"权限、SDK_INT >= 30
     */
    fun getExternalRootPath(): String {
        return if (hasSdCard()) {
            // Environment.getStorageDirectory exists only from API 30 (R), so older releases get
            // an empty string even when storage is mounted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.getStorageDirectory().absolutePath;
            } else "";

        } else "";

    }

    /**
     * 获取外部公共存储根目录：分类需要有"WRITE_EXTERNAL_STORAGE"权限
     *
     * @param type 分类
     */
    fun getExternalPublicPath(type: String?): String? {
        if (hasSdCard()) {
            //Download、Pictures、
            val path: String = Environment.getExternalStoragePublicDirectory(type).getPath()
            // Short-circuit: an existing path is returned as is, otherwise mkdirs must succeed,
            // else the caller gets an empty string.
            return if (isFileExist(path) || makeDirs(path)) path else "";

        }
        return "";
    }

    /**
     * 获取外部私有存储目录：需要"WRITE_EXTERNAL_STORAGE"权限
     */
    fun getExternalPrivatePath(context: Context, type: String?): String? {
        return if (hasSdCard()) {
            // getExternalFilesDir resolves the app-specific external folder for the given type, or
            // the root of that area when type is null.
            val file: File = File(context.getExternalFilesDir(type)!!.absolutePath);
            if (!isFileExist(file)) file.mkdirs();
            file.absolutePath;
        } else "";

    }

    /**
     * 获取外部自定义存储目录：需要"MANAGE_EXTERNAL_STORAGE"权限
     *
     * @param fileName 目录名称（不能为null）
     */
    fun getExternalCustomPath(fileName: String): String? {
        if (!hasSdCard()) {
            return ""
        }
        if (TextUtils.isEmpty(fileName)) {
            return ""
        }
        // From Q the folder is only named, not created: the result is the public Download path
        // plus fileName, e.g. .../Download/logs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getDefaultFilePath(FileType.OTHER) + File.separator + fileName;
        }
        // Below Q the folder sits directly in the external storage root and is created here; if
        // creation fails the result is an empty string.
        val path: String = getExternalStorageRootPath() + File.separator + fileName
        return if (isFileExist(path) || makeDirs(path)) path else "";
    }

    /**
     * 获取外部缓存目录：需要"WRITE_EXTERNAL_STORAGE"权限
     */
    fun getExternalCacheDir(context: Context?): String? {
        // A null context or an unavailable external cache directory gives null, while missing
        // storage gives an empty string.
        return if (!hasSdCard()) {
            ""
        } else context?.getExternalCacheDir()?.absolutePath;
    }

    /**
     * 获取默认文件目录（路径）：需要"WRITE_EXTERNAL_STORAGE"权限
     *
     * @param fileType
     */
    fun getDefaultFilePath(fileType: FileType?): String? {
        // Maps each FileType to the public folder used below Q: IMAGE to Pictures, VIDEO to
        // Movies, AUDIO to Alarms and OTHER to Download. A null type falls through to Download.
        when (fileType) {
            FileType.IMAGE -> return getExternalPublicPath(Environment.DIRECTORY_PICTURES);
            FileType.VIDEO -> return getExternalPublicPath(Environment.DIRECTORY_MOVIES);
            FileType.AUDIO -> return getExternalPublicPath(Environment.DIRECTORY_ALARMS);
            FileType.OTHER -> return getExternalPublicPath(Environment.DIRECTORY_DOWNLOADS);
            else -> {}
        }
        return getExternalPublicPath(Environment.DIRECTORY_DOWNLOADS)
    }


    /**
     * 判断文件是否存在
     *
     * @param file 文件名
     */
    fun isFileExist(file: File?): Boolean {
        return if (file == null) false else file.exists()
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件名
     */
    fun isFileExist(path: String): Boolean {
        if (!TextUtils.isEmpty(path)) return isFileExist(File(path))
        return false
    }

    /**
     * 创建目录
     *
     * @param path 文件据对路径
     */
    fun makeDirs(path: String): Boolean {
        // Returns true for any existing path, even one that names a regular file, so true does not
        // guarantee a directory.
        return if (!TextUtils.isEmpty(path)) {
            if (isFileExist(path)) {
                true
            } else File(path).mkdirs()

        } else false
    }

    /**
     * 创建文件
     */
    fun createFile(path: String): File? {
        // An existing file is returned unchanged and not truncated; otherwise an empty file is
        // created. Parent directories are not created, so a missing parent makes createNewFile
        // throw IOException and the result is null.
        if (!TextUtils.isEmpty(path)) {
            val file: File = File(path)
            if (isFileExist(file)) return file
            return try {
                file.createNewFile()
                file
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    /**
     * 创建临时文件
     * @param path 路径
     * @param prefix 前缀
     * @param suffix 后缀
     */
    fun createTempFile(path: String, prefix: String, suffix: String): File? {
        // All three arguments must be non-empty or null is returned; the target directory is
        // created first if it is missing.
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(prefix) && !TextUtils.isEmpty(suffix)) {
            val file: File = File(path);
            if (!isFileExist(file)) makeDirs(path)
            try {
                // File.createTempFile inserts a random number between prefix and suffix, so prefix
                // img and suffix .jpg give a name like img123.jpg. It requires a prefix of at
                // least three characters.
                return File.createTempFile(prefix, suffix, file)
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据文件路径判断是否为文件
     */
    fun isFile(fileName: String): Boolean {
        if (TextUtils.isEmpty(fileName)) return false

        return isFile(File(fileName))
    }

    /**
     * 根据文件判断是否为文件
     */
    fun isFile(file: File?): Boolean {
        if (file == null) return false

        // Both isFile and isDirectory return false for paths that do not exist, so deleteFile
        // treats a missing path as neither kind.
        return if (isFileExist(file)) file.isFile else false
    }

    /**
     * 根据文件路径判断是否为文件夹
     */
    fun isDirectory(fileName: String?): Boolean {
        if (TextUtils.isEmpty(fileName)) return false

        return isDirectory(File(fileName))
    }

    /**
     * 根据文件判断是否为文件夹
     */
    fun isDirectory(file: File?): Boolean {
        if (file == null) return false

        return if (isFileExist(file)) file.isDirectory else false
    }

    /**
     * 根据文件路径删除类型
     */
    fun deleteFile(fileName: String?): Boolean {
        // Null or empty names return false without touching the file system.
        if (fileName.isNullOrEmpty()) return false

        return deleteFile(File(fileName))
    }

    /**
     * 删除文件或文件类型
     */
    fun deleteFile(file: File?): Boolean {
        if (file == null) return false

        // Regular files are deleted directly. Directories go through deleteDirectory, which
        // recurses back into this method for each child.
        if (isFile(file)) {
            return file.delete();
        } else if (isDirectory(file)) {
            return deleteDirectory(file);
        }
        // Reached for paths that are neither a file nor a directory, including paths that do not
        // exist.
        return false;
    }

    fun deleteDirectory(file: File?): Boolean {
        // Rejects null and anything that is not an existing directory, so callers may pass
        // arbitrary File objects.
        if (file == null || file.isFile || !file.isDirectory) {
            return false
        }
        val fileArr: Array<File>? = file.listFiles()
        // listFiles gives null on an I/O error and an empty array for an empty folder; both cases
        // go straight to deleting the folder itself.
        if (fileArr == null || fileArr.size == 0) {
            return file.delete()
        }
        for (deleteFile in fileArr) {
            // Child results are ignored. If any child survives, the final delete of the still
            // non-empty parent fails, and that false is what the caller sees.
            deleteFile(deleteFile)
        }
        return file.delete()
    }

    /**
     * 清除缓存
     */
    fun clearCache(context: Context?): Boolean {
        // Both the internal and the external cache directories are removed entirely, including the
        // directories themselves. The result is true whatever the deletes return.
        deleteFile(getInternalCachePath(context));
        deleteFile(getExternalCacheDir(context));
        return true;
    }

    /**
     * 重命名文件 同一文件类型
     */
    fun reNameFile(file: File?, newName: String): Boolean {
        var reName: Boolean = false;
        // Renames only when the file exists, the new name is non-empty and differs from the
        // current one, and no file in the same folder already has the new name.
        if (file != null && !TextUtils.isEmpty(newName) && isFileExist(file) && !TextUtils.equals(file.name, newName)) {
            var temp: String = file.absolutePath;
            // The parent folder is the text before the last separator, so /data/a/old.txt renamed
            // to new.txt becomes /data/a/new.txt.
            var index: Int = temp.lastIndexOf(File.separator);
            var path: String = file.absolutePath.substring(0, index);
            val newFile: File = File(path + File.separator + newName);
            if (!isFileExist(newFile)) {
                reName = file.renameTo(newFile);
            }
        }
        return reName;
    }

    /**
     * 重命名文件 同一文件类型
     */
    fun reNameFile(path: String?, newName: String): Boolean {
        // An empty path or name gives false; otherwise the File overload applies its own checks.
        if (!(TextUtils.isEmpty(path) || TextUtils.isEmpty(newName))) {
            return reNameFile(if (path == null) null else File(path), newName);
        }
        return false;
    }

    /**
     * 移动文件 同一文件类型
     */
    fun moveFile(file: File?, path: String?): Boolean {
        // path is the full destination path including the file name, not a target folder. Moving
        // onto the same absolute path returns false.
        if (file != null && !TextUtils.isEmpty(path) && isFileExist(file)) {
            if (TextUtils.equals(file.absolutePath, path)) {
                return false;
            }
            val moveFileName: File? = if (path == null) null else File(path)
            if (moveFileName == null) return false
            // File.renameTo moves without copying, so it can fail across file systems; failure
            // shows only as a false result.
            return file.renameTo(moveFileName);
        }
        return false;
    }

    /**
     * 复制文件 同一文件类型
     */
    fun copyFile(source: File?, newFile: File?) {
        // Copies only when both files already exist. The destination must be created beforehand,
        // for example with createFile, and is then truncated and overwritten from the start.
        if (source != null && newFile != null && isFileExist(source) && isFileExist(newFile)) {
            var input: InputStream? = null;
            var output: OutputStream? = null;
            try {
                input = FileInputStream(source);
                output = FileOutputStream(newFile);
                val buf: ByteArray = ByteArray(1024);
                var bytesRead: Int;
                // Copies in 1024-byte chunks until read returns -1 at the end of the stream. Each
                // write uses only the bytesRead bytes that were actually filled.
                while (input.read(buf).also { bytesRead = it } != -1) {
                    output.write(buf, 0, bytesRead);
                }
                output.flush();
            } catch (e: FileNotFoundException) {
                e.printStackTrace();
            } catch (e: IOException) {
                e.printStackTrace();
            } finally {
                try {
                    input?.close();
                    output?.close();
                } catch (e: IOException) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存String数据到 SD卡
     *
     * @param str  待保存的String数据
     * @param file 要保存到的文件
     */
    fun saveStringToFile(str: String, file: File?) {
        if (file == null) return

        try {
            if (!isFileExist(file)) {
                // A missing file is created first. FileOutputStream without append then replaces
                // any existing content, so the file holds only str encoded as UTF-8.
                file.createNewFile()
            }
            val fos: FileOutputStream = FileOutputStream(file);
            fos.write(str.toByteArray(Charsets.UTF_8));
            fos.flush();
            fos.close();
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
        } catch (e: IOException) {
            e.printStackTrace();
        }
    }

    /**
     * 保存String数据到 SD卡
     *
     * @param str  待保存的String数据
     * @param path 要保存到的文件路径
     */
    fun saveStringToFile(str: String, path: String?) {
        if (path == null) return;
        // createFile returns null when the path cannot be created, and the File overload then
        // returns without writing.
        saveStringToFile(str, createFile(path));
    }

    /**
     * 保存Bitmap到指定路径
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?, file: File?): Boolean {
        if (bitmap == null || file == null) return false;

        try {
            if (!isFileExist(file)) {
                file.createNewFile()
            }
            // The bitmap is written as PNG whatever the file's extension; quality 100 has no
            // effect on PNG, which is lossless.
            var outStream: FileOutputStream = FileOutputStream(file);
            // 通过io流的方式来压缩保存图片
            var isSuccess: Boolean = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            outStream.flush();
            outStream.close();
            var path: String = file.absolutePath;
            //发送广播，通知刷新图库的显示
            scanFile(context, path)
            // Returns the compress result; the scan above runs even when compression failed.
            return isSuccess
        } catch (e: FileNotFoundException) {
            e.printStackTrace();
        } catch (e: IOException) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取文件大小
     */
    fun getFileSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            var fis: FileInputStream? = null;
            try {
                fis = FileInputStream(file);
                // The size comes from FileInputStream.available on a fresh stream. A missing file
                // or any I/O error yields 0.
                size = fis.available().toLong()
                fis.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace();
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
        return size;
    }

    /**
     * 获取实例文件夹大小
     */
    fun getDirectorSize(f: File): Long {
        var size: Long = 0
        // Non-directories and unlistable folders count as 0. Subfolders are summed recursively and
        // files through getFileSize.
        if (isDirectory(f)) {
            var flist: Array<File>? = f.listFiles()
            if (flist == null) return size
            var i: Int = 0;
            while (i < flist.size) {
                if (flist[i].isDirectory) {
                    size += getDirectorSize(flist[i])
                } else {
                    size += getFileSize(flist[i])
                }
                i++;
            }
        }
        return size;
    }

    /**
     * 转换文件大小
     */
    fun formatFileSize(fileS: Long): String { //转换文件大小
        // Each range divides by the unit below it, e.g. 1536 bytes gives 1536/1024 = 1.5, printed
        // as 1.50KB, and 500 bytes prints as 500.00B. Zero returns 0B before the format is used.
        val df: DecimalFormat = DecimalFormat("#.00")
        var fileSizeString: String = ""
        if (fileS == 0L) return "0B"
        if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format((fileS.toDouble() / 1024)) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((fileS.toDouble() / 1048576)) + "MB"
        } else {
            fileSizeString = df.format((fileS.toDouble() / 1073741824)) + "GB"
        }
        return fileSizeString;
    }

    /**
     * 保存到公共 目录
     *
     * @param context context上下文
     * @param file       要存放的文件
     */
    fun saveImage(
        context: Context, file: File?,
    ): Boolean {
        // use closes the file input after saveFile returns. The file is stored as an IMAGE named
        // timestamp_Image with MIME type image/jpeg, whatever its real format, under DEFAULT_DIR.
        return FileInputStream(file).use {
            saveFile(
                context,
                it,
                FileType.IMAGE,
                System.currentTimeMillis().toString() + "_Image",
                "image/jpeg"
            )
        }
    }

    /**
     * 保存到公共 目录
     *
     * @param context context上下文
     * @param file       要存放的文件
     * @param mineType  文件类型
     */
    fun saveImage(
        context: Context, file: File?, mineType: String,
    ): Boolean {
        // Same as the one-argument form but with a caller-given MIME type, which below Q also
        // picks the file extension through MimeTypeMap.
        return FileInputStream(file).use {
            saveFile(
                context,
                it,
                FileType.IMAGE,
                System.currentTimeMillis().toString() + "_Image",
                mineType
            )
        }
    }

    /**
     * 保存到公共 目录
     *
     * @param context context上下文
     * @param file       要存放的文件
     * @param name 文件名称
     * @param mineType 文件类型
     */
    fun saveImage(
        context: Context, file: File?, name: String,
        mineType: String,
    ): Boolean {
        // Below Q any extension already in name is replaced by the one derived from mineType.
        return FileInputStream(file).use {
            saveFile(
                context,
                it,
                FileType.IMAGE,
                name,
                mineType
            )
        }
    }

    /**
     * 保存到公共 目录
     *
     * @param context     context上下文
     * @param inputStream 要存放的文件流
     * @param name        文件名称
     * @param mineType    文件类型
     */
    fun saveImage(
        context: Context, inputStream: InputStream, name: String,
        mineType: String,
    ): Boolean {
        // The stream is closed neither here nor in saveFile; the caller keeps ownership and must
        // close it.
        return saveFile(
            context,
            inputStream,
            FileType.IMAGE,
            name,
            mineType
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bitmap  要存放的位图
     */
    fun saveBitmap(context: Context, bitmap: Bitmap?): Boolean {
        // Defaults the name to timestamp_Image and the MIME type to image/jpeg, although the
        // bitmap is still encoded as PNG.
        return saveBitmap(
            context,
            bitmap,
            "" + System.currentTimeMillis() + "_Image",
            "image/jpeg"
        );

    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bitmap  要存放的位图
     * @param mineType 要存放的位图图片类型 eg:image/jpeg
     */
    fun saveBitmap(
        context: Context, bitmap: Bitmap?, mineType: String?,
    ): Boolean {
        // A null mineType falls back to image/jpeg. The name is a bare timestamp, without the
        // _Image suffix the other overload adds.
        return saveBitmap(
            context,
            bitmap,
            System.currentTimeMillis().toString(),
            mineType ?: "image/jpeg",
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bitmap  要存放的位图
     * @param name  位图图片名称
     * @param mineType    位图图片类型 eg.image/jpeg
     */
    fun saveBitmap(
        context: Context,
        bitmap: Bitmap?,
        name: String,
        mineType: String,
    ): Boolean {
        // Uses fmm as the subdirectory instead of DEFAULT_DIR, so these bitmaps land in
        // Pictures/fmm while saveImage uses Pictures/qd.
        return saveBitmap(
            context,
            bitmap,
            name,
            mineType,
            "fmm",
        );

    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bitmap  要存放的位图
     * @param name  位图图片名称
     * @param mineType    位图图片类型 eg.image/jpeg
     * @param dir 扩展目录
     */
    fun saveBitmap(
        context: Context, bitmap: Bitmap?, name: String,
        mineType: String, dir: String,
    ): Boolean {
        if (bitmap == null) {
            return false;
        }
        try {
            // A null stream, from a failed MediaStore insert on Q or an uncreatable file below Q,
            // ends the save with false.
            val outputStream: OutputStream = getSaveOutputStream(
                context, name,
                FileType.IMAGE, mineType, dir
            ) ?: return false;
            try {
                // The bitmap is always encoded as PNG. mineType only sets the MediaStore MIME type
                // on Q and the file extension below Q.
                val result =
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
                return result;
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including after a failed compress.
                try {
                    outputStream.close();
                } catch (e: IOException) {
                    e.printStackTrace();
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bitmap  要存放的位图
     * @param uri     存储文件uri
     */
    fun saveBitmap(
        context: Context, bitmap: Bitmap?, uri: Uri?,
    ): Boolean {
        if (bitmap == null) {
            return false
        }
        try {
            // Below Q, getSaveOutputStream(uri) always returns null, so this overload writes only
            // on Q and later and returns false otherwise.
            val outputStream: OutputStream = getSaveOutputStream(context, uri) ?: return false
            try {
                val result =
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                outputStream.flush()
                return result
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    outputStream!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的音频字节数组
     */
    fun saveAudio(context: Context, bytes: ByteArray?): Boolean {
        // Defaults are the name timestamp_Audio and the MIME type audio/x-mpeg; DEFAULT_DIR is
        // added further down the chain.
        return saveAudio(
            context,
            bytes,
            System.currentTimeMillis().toString() + "_Audio",
            "audio/x-mpeg"
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的音频字节数组
     * @param mineType 要存放的音频文件类型 eg:audio/x-mpeg
     */
    fun saveAudio(
        context: Context, bytes: ByteArray?, mineType: String?,
    ): Boolean {
        return saveAudio(
            context,
            bytes,
            System.currentTimeMillis().toString() + "_Audio",
            mineType ?: "audio/x-mpeg"
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的音频字节流
     * @param name  双频类型 eg:talent.mp3
     * @param mineType    文件类型 eg:audio/x-mpeg
     */
    fun saveAudio(
        context: Context, bytes: ByteArray?, name: String,
        mineType: String,
    ): Boolean {
        // Wraps the bytes in an in-memory stream, which holds no system resources and so is not
        // closed.
        return saveAudio(context, ByteArrayInputStream(bytes), name, mineType);
    }

    /**
     * 保存到公共 目录
     *
     * @param context     上下文
     * @param inputStream 音频流
     * @param name  双频类型 eg:talent.mp3
     * @param mineType    文件类型 eg:audio/x-mpeg
     */
    fun saveAudio(
        context: Context, inputStream: InputStream, name: String,
        mineType: String,
    ): Boolean {
        // Audio goes to Alarms/qd below Q but to Audiobooks/qd from Q, because getDefaultFilePath
        // and setAudioValues choose different base folders.
        return saveFile(
            context,
            inputStream,
            FileType.AUDIO,
            name,
            mineType,
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的视频字节数组
     */
    fun saveVideo(context: Context, bytes: ByteArray?): Boolean {
        // Defaults are the name timestamp_Video and the MIME type video/mp4.
        return saveVideo(
            context,
            bytes,
            System.currentTimeMillis().toString() + "_Video",
            "video/mp4"
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的视频字节数组
     * @param mineType 要存放的视频文件类型 eg:video/mp4
     */
    fun saveVideo(
        context: Context, bytes: ByteArray?, mineType: String?,
    ): Boolean {
        return saveVideo(
            context, bytes,
            System.currentTimeMillis().toString() + "_Video", mineType ?: "video/mp4"
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的视频字节流
     * @param name  文件名称
     * @param mineType    文件类型
     */
    fun saveVideo(
        context: Context, bytes: ByteArray?, name: String,
        mineType: String,
    ): Boolean {
        // Byte arrays go straight to the six-argument saveFile with DEFAULT_DIR, which gives
        // Movies/qd on both paths.
        return saveFile(
            context,
            ByteArrayInputStream(bytes),
            FileType.VIDEO,
            name,
            mineType,
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param inputStream 视频流
     */
    fun saveVideo(context: Context, inputStream: InputStream): Boolean {
        return saveFile(
            context,
            inputStream,
            FileType.VIDEO,
            System.currentTimeMillis().toString() + "_Video",
            "video/mp4",
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param inputStream 视频流
     * @param name  文件名称
     */
    fun saveVideo(
        context: Context, inputStream: InputStream, name: String,
    ): Boolean {
        // Only the name comes from the caller; the MIME type is fixed to video/mp4.
        return saveFile(
            context,
            inputStream,
            FileType.VIDEO,
            name,
            "video/mp4",
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param inputStream 视频流
     * @param name  文件名称
     * @param mineType    文件类型
     */
    fun saveVideo(
        context: Context, inputStream: InputStream, name: String,
        mineType: String,
    ): Boolean {
        return saveFile(context, inputStream, FileType.VIDEO, name, mineType, DEFAULT_DIR);
    }

    /**
     * 保存到公共 目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param mineType    文件类型
     */
    fun saveFile(
        context: Context, inputStream: InputStream, mineType: String,
    ): Boolean {
        // Saves as OTHER, i.e. into Download, with a timestamp_File name. The five-argument
        // overload it calls adds DEFAULT_DIR.
        return saveFile(
            context,
            inputStream,
            FileType.OTHER,
            System.currentTimeMillis().toString() + "_File",
            mineType,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的文件字节数组
     * @param mineType 文件类型
     */
    fun saveFile(
        context: Context, bytes: ByteArray?, mineType: String,
    ): Boolean {
        return saveFile(
            context,
            bytes,
            System.currentTimeMillis().toString() + "_File",
            mineType,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的文件字节数组
     * @param name  文件名称
     * @param mineType    文件类型
     */
    fun saveFile(
        context: Context, bytes: ByteArray?, name: String,
        mineType: String,
    ): Boolean {
        // Byte arrays are always saved as OTHER here, so they land in Download/qd.
        return saveFile(
            context,
            ByteArrayInputStream(bytes),
            FileType.OTHER,
            name,
            mineType,
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param fileType    目录类型
     * @param name        文件名称
     * @param mineType    文件类型
     */
    fun saveFile(
        context: Context, inputStream: InputStream, fileType: FileType?,
        name: String, mineType: String,
    ): Boolean {
        // Fills in DEFAULT_DIR. To save directly in the base folder, pass an empty dir to the
        // six-argument overload.
        return saveFile(
            context,
            inputStream,
            fileType,
            name,
            mineType,
            DEFAULT_DIR,
        );
    }

    /**
     * 保存到公共 目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param fileType    目录类型
     * @param name        文件名称
     * @param mineType    文件类型
     * @param dir         扩展目录
     */
    fun saveFile(
        context: Context, inputStream: InputStream, fileType: FileType?,
        name: String, mineType: String, dir: String,
    ): Boolean {
        // The stream is opened as an argument, before any copying: on Q this inserts the
        // MediaStore row, and below Q it creates the file and sets path for the scan.
        return saveFile(
            context,
            inputStream,
            mineType,
            getSaveOutputStream(
                context,
                name,
                fileType,
                mineType,
                dir
            )
        );
    }


    /**
     * 保存到公共 目录
     *
     * @param context
     * @param inputStream
     * @param mineType
     * @param outputStream
     * @return
     */
    fun saveFile(
        context: Context, inputStream: InputStream, mineType: String?,
        outputStream: OutputStream?,
    ): Boolean {
        // A null stream means the target could not be opened; nothing is read from inputStream in
        // that case.
        if (outputStream == null) {
            return false
        }

        val buffer = ByteArray(1024)
        var length: Int

        // Loops while read returns more than 0 and stops at -1. The input stream is left open for
        // the caller.
        while (inputStream.read(buffer).also { length = it } > 0) {
            outputStream.write(buffer, 0, length)
        }
        // Closed before the scan so the scanner sees the complete file.
        outputStream.close()
        // Only below Q is a media scan needed. From Q on, the item was inserted through
        // MediaStore. The scan uses the shared path property, which the output stream's getter
        // set to the file just written.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            scanFile(context, path)
        }
        return true
    }

    /**
     * 保存到指定目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param path        保存到的目录
     * @param mineType    文件类型
     */
    fun saveFilePrivate(
        context: Context, inputStream: InputStream, path: String,
        mineType: String,
    ): Boolean {
        // The empty fileName makes getPrivateSaveOutputStream fall back to a timestamp name, and
        // mineType then supplies the extension.
        return saveFilePrivate(context, inputStream, path, "", mineType)
    }

    /**
     * 保存到指定目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param path        保存到的目录
     * @param fileName    文件名称
     * @param mineType    文件类型
     */
    fun saveFilePrivate(
        context: Context, inputStream: InputStream, path: String,
        fileName: String?, mineType: String,
    ): Boolean {
        // Writes to an arbitrary directory without MediaStore. getPrivateSaveOutputStream updates
        // path, so below Q the written file is scanned as well.
        return saveFile(
            context,
            inputStream,
            mineType,
            getPrivateSaveOutputStream(path, fileName, mineType)
        )
    }

    /**
     * 保存到指定目录
     *
     * @param context     上下文
     * @param inputStream 输入流
     * @param path        保存到的目录
     * @param fileType    文件类型
     */
    fun saveFilePrivate(
        context: Context, inputStream: InputStream, path: String,
        fileType: FileType?,
    ): Boolean {
        var outputStream: OutputStream? = null
        outputStream = when (fileType) {
            // These extension strings contain a dot, so getPrivateSaveOutputStream appends them as
            // they are: IMAGE gives dir/timestamp.jpg, and OTHER gives a bare dir/timestamp with
            // no extension.
            FileType.IMAGE -> getPrivateSaveOutputStream(path, ".jpg")
            FileType.VIDEO -> getPrivateSaveOutputStream(path, ".mp4")
            FileType.AUDIO -> getPrivateSaveOutputStream(path, ".mp3")
            FileType.OTHER -> getPrivateSaveOutputStream(path, "")
            else -> getPrivateSaveOutputStream(path, "")
        }
        // A null MIME type is accepted because this saveFile overload never reads that parameter.
        return saveFile(context, inputStream, null, outputStream)
    }

    /**
     * 保存到公共 目录
     *
     * @param context 上下文
     * @param bytes   要存放的音频字节流
     * @param fileType 目录类型
     * @param name    文件名称
     * @param mineType 文件类型
     * @param dir     扩展目录
     */
    fun saveFile(
        context: Context, bytes: ByteArray?, fileType: FileType?, name: String,
        mineType: String, dir: String,
    ): Boolean {
        // Same as the stream form, with a caller-chosen FileType and subdirectory.
        return saveFile(
            context,
            ByteArrayInputStream(bytes),
            fileType,
            name,
            mineType,
            dir,
        );
    }

    /**
     * Q上开启分区存储时用
     * 获取存储文件Uri
     *
     * @param fileName 文件名称
     * @param fileType 文件类型
     * @param mineType 媒体类型
     * @param subDir 扩展目录
     * @return
     */
    fun getSaveUri(
        context: Context, fileName: String?, fileType: FileType?,
        mineType: String?, subDir: String,
    ): Uri? {
        // Builds the MediaStore columns first. The insert happens in the private overload and is
        // attempted only on Q and later.
        val contentValues = getContentValues(fileName, fileType, mineType, subDir)
        return getSaveUri(context, fileType, contentValues)
    }

    /**
     * Inserts into the MediaStore table that matches the type and returns the new row's URI.
     * Returns null below Q or for a null type; ContentResolver.insert itself may also return null.
     */
    private fun getSaveUri(
        context: Context, type: FileType?,
        contentValues: ContentValues?,
    ): Uri? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when (type) {
                FileType.IMAGE -> return context.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

                FileType.VIDEO -> return context.getContentResolver()
                    .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

                FileType.AUDIO -> return context.getContentResolver()
                    .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues)

                FileType.OTHER -> return context.getContentResolver()
                    .insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)

                else -> {}
            }
        }
        return null;
    }
    /**
     * 获取存储文件输出流
     *
     * @param context 上下文
     * @param fileName 文件名称
     * @param fileType 文件类型
     * @param mineType  媒体类型
     * @param dir 扩展目录
     * @return
     */
    fun getSaveOutputStream(
        context: Context, fileName: String, fileType: FileType?,
        mineType: String, dir: String,
    ): FileOutputStream? {
        var fileName = fileName
        val outputStream: FileOutputStream
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later a MediaStore row is inserted with the name, MIME type and
            // RELATIVE_PATH, then opened for writing. The path property is not set on this branch.
            val uri = getSaveUri(context, fileName, fileType, mineType, dir)
                ?: return null
            val pfd: ParcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "w")!!
            val fd = pfd.fileDescriptor
            outputStream = FileOutputStream(fd)
        } else {
            if (TextUtils.isEmpty(fileName)) {
                // An empty name becomes the current time in milliseconds.
                fileName = System.currentTimeMillis().toString()
            }
            if (!TextUtils.isEmpty(mineType)) {
                var mimeTypeMap = MimeTypeMap.getSingleton();
                val extension: String? = mimeTypeMap.getExtensionFromMimeType(mineType);
                // Everything from the first dot on is replaced by the MIME-derived extension, e.g.
                // song.v2.wav with audio/mpeg becomes song.mp3. A name without a dot just gets the
                // extension appended.
                if (fileName.contains(".")) {
                    fileName = fileName.substring(0, fileName.indexOf(".")) + "." + extension;
                } else {
                    fileName = "$fileName.$extension";
                }
            }
            val filePath: String
            if (TextUtils.isEmpty(dir)) {
                // Without dir the file goes straight into the public type folder. With dir, that
                // subfolder is created first, e.g. Pictures/fmm.
                filePath = getDefaultFilePath(fileType) ?: ""
            } else {
                filePath = getDefaultFilePath(fileType) + File.separator + dir
                makeDirs(filePath)
            }
            var temp = filePath + File.separator + fileName;
            // Recorded before the file is created, so path names this target even if createFile
            // then fails.
            path = temp
            val file: File = createFile(temp) ?: return null;
            outputStream = FileOutputStream(file);
        }
        return outputStream;
    }
    /**
     * 获取存储文件输出流
     *
     * @param context 上下文
     * @param uri     存储文件uri:可以是自己生成的，官方的uri开头是content://类型
     */
    fun getSaveOutputStream(
        context: Context,
        uri: Uri?,
    ): FileOutputStream? {
        var outputStream: FileOutputStream? = null
        // A null URI gives null, and so does every call below Q, since only the Q branch opens a
        // descriptor.
        if (uri == null) {
            return null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Mode w opens the content for writing; the URI must come from a provider that accepts
            // writes, such as a MediaStore row.
            val pfd: ParcelFileDescriptor =
                context.getContentResolver().openFileDescriptor(uri, "w")!!
            val fd = pfd.fileDescriptor
            outputStream = FileOutputStream(fd)
        }
        return outputStream
    }

    /**
     * 获取存储文件输出流
     *
     * @param filePath 文件存放父目录路径
     */
    fun getPrivateSaveOutputStream(filePath: String, fileName: String?, mineType: String): FileOutputStream {
        // A null or empty fileName is replaced by the current time in milliseconds.
        val name: String? = if (fileName.isNullOrEmpty()) System.currentTimeMillis().toString() else fileName
        // mineType serves as an extension. Without a dot it is joined with one, e.g. png gives
        // dir/name.png. With a dot, or when blank, it is appended as is, e.g. .jpg gives
        // dir/name.jpg and an empty string gives dir/name.
        val file = if (!mineType.contains(".") && !mineType.isBlank()) {
            createFile("$filePath${File.separator}$name.${mineType}")
        } else {
            createFile("$filePath${File.separator}$name$mineType")
        }
        // Sets the shared path so that the saveFile call that follows can scan this file below Q.
        path = file!!.path
        return FileOutputStream(file)
    }

    /**
     * 获取存储文件输出流
     *
     * @param filePath 文件存放父目录路径
     */
    fun getPrivateSaveOutputStream(filePath: String, mineType: String): FileOutputStream {
        // Always uses a timestamp name; the second argument follows the extension rule of the
        // three-argument form.
        return getPrivateSaveOutputStream(filePath, System.currentTimeMillis().toString(), mineType)
    }

    /**
     * Q以上存储媒体文件时需要设置文件 Values
     *
     * @param fileName 文件名称
     * @param fileType 文件类型
     * @param mineType  媒体类型
     * @param dir 扩展目录
     * @return
     */
    fun getContentValues(
        fileName: String?, fileType: FileType?, mineType: String?,
        dir: String,
    ): ContentValues? {
        val values = ContentValues()
        // A null fileType is filled like OTHER, i.e. for Download, yet the private getSaveUri
        // inserts nothing for a null type.
        when (fileType) {
            FileType.IMAGE -> setImageValues(values, fileName, mineType, dir)
            FileType.VIDEO -> setVideoValues(values, fileName, mineType, dir)
            FileType.AUDIO -> setAudioValues(values, fileName, mineType, dir)
            FileType.OTHER -> setOtherValues(values, fileName, mineType, dir)
            else -> setOtherValues(values, fileName, mineType, dir)
        }
        return values
    }

    /**
     * Video 文件 ContentValues 设值
     *
     * @param values   ContentValues
     * @param fileName 文件名称
     * @param mineType  文件类型
     * @param dir
     */
    fun setVideoValues(
        values: ContentValues?, fileName: String?,
        mineType: String?, dir: String,
    ) {
        if (values != null) {
            values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, mineType)
            // DATE_MODIFIED is stored in seconds since the epoch, hence the division of
            // milliseconds by 1000.
            values.put(
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                System.currentTimeMillis() / 1000
            )
            // RELATIVE_PATH exists only from Q. With dir qd a video is placed in Movies/qd;
            // without dir it goes directly into Movies.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(dir)) {
                    values.put(
                        MediaStore.Video.VideoColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES
                    )
                } else {
                    values.put(
                        MediaStore.Video.VideoColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_MOVIES + File.separator + dir
                    )
                }
            }
        }
    }

    /**
     * Image 文件 ContentValues 设值
     *
     * @param values   ContentValues
     * @param fileName 文件名称
     * @param mineType  文件类型
     */
    fun setImageValues(
        values: ContentValues?, fileName: String?,
        mineType: String?, dir: String,
    ) {
        if (values != null) {
            values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, mineType)
            values.put(
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                System.currentTimeMillis() / 1000
            )
            // Images go to Pictures or Pictures/dir, the same base folder getDefaultFilePath uses
            // below Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(dir)) {
                    values.put(
                        MediaStore.Images.ImageColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                } else {
                    values.put(
                        MediaStore.Images.ImageColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + dir
                    )
                }
            }
        }
    }

    /**
     * 设置 Audio 文件信息
     * @param values
     * @param fileName 文件名称
     * @param mineType  文件类型
     */
    fun setAudioValues(
        values: ContentValues?, fileName: String?,
        mineType: String?, dir: String,
    ) {
        if (values != null) {
            values.put(MediaStore.Audio.AudioColumns.DISPLAY_NAME, fileName)
            values.put(MediaStore.Audio.AudioColumns.MIME_TYPE, mineType)
            values.put(
                MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                System.currentTimeMillis() / 1000
            )
            // Audio uses the Audiobooks folder here, unlike the Alarms folder that
            // getDefaultFilePath chooses below Q.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(dir)) {
                    values.put(
                        MediaStore.Audio.AudioColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_AUDIOBOOKS
                    )
                } else {
                    values.put(
                        MediaStore.Audio.AudioColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_AUDIOBOOKS + File.separator + dir
                    )
                }
            }
        }
    }

    /**
     * 设置 Other 文件信息
     *
     * @param values
     * @param fileName 文件名称
     * @param mineType  文件类型
     */
    fun setOtherValues(
        values: ContentValues?, fileName: String?,
        mineType: String?, dir: String,
    ) {
        if (values != null) {
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName)
            values.put(MediaStore.Downloads.MIME_TYPE, mineType)
            values.put(
                MediaStore.Downloads.DATE_MODIFIED,
                System.currentTimeMillis() / 1000
            )
            // Other files go through the Downloads table, into Download or Download/dir.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (TextUtils.isEmpty(dir)) {
                    values.put(
                        MediaStore.Downloads.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS
                    )
                } else {
                    values.put(
                        MediaStore.Downloads.RELATIVE_PATH,
                        Environment.DIRECTORY_DOWNLOADS + File.separator + dir
                    )
                }
            }
        }
    }

    fun scanFile(context: Context, path: String) {
        scanFiles(context, listOf<String>(path));
    }

    fun scanFiles(context: Context, paths: List<String>) {
        val pathArr = ArrayList<String>();
        for (path in paths) {
            if (TextUtils.isEmpty(path)) continue;
            var file = File(path);
            // For a path that does not exist yet, its parent folder is queued as well as the path
            // itself. A path without a parent is skipped entirely.
            if (!file.exists()) {
                val parentFile = file.parentFile ?: continue;
                pathArr.add(parentFile.absolutePath);
            }
            pathArr.add(path);
        }
        // Nothing is scanned when every path was empty or skipped.
        if (pathArr.isEmpty()) return
        // Passing null MIME types lets the scanner infer them from the file extensions; the
        // completion callback ignores its arguments.
        MediaScannerConnection.scanFile(context, pathArr.toTypedArray(), null) { _, _ -> };
    }

    //------------------------------------------------文件选择---------------------------------------------
    // request code to use when launching the intent to select a file
    const val FILE_SELECT_FILE = 1

    // request code to use when launching the intent to select a folder
    private const val FILE_SELECT_FILE_TREE = 2

    /**
     * Opens the system document picker for any openable file. The result returns to the activity
     * with request code FILE_SELECT_FILE, which onActivityForSult recognizes.
     */
    fun showFileChooser(context: Activity) {
        val mIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        mIntent.addCategory(Intent.CATEGORY_OPENABLE)
        mIntent.setType("*/*")
        context.startActivityForResult(mIntent, FILE_SELECT_FILE)
    }

    fun showFolder(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The folder picker's request code FILE_SELECT_FILE_TREE is not handled by
            // onActivityForSult, so the activity must handle that result itself.
            activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), FILE_SELECT_FILE_TREE)
        }
    }

    fun onActivityForSult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the single-file request code is handled. resultCode is not checked, and a null data
        // intent is ignored further down.
        if (requestCode == FILE_SELECT_FILE) {
            analysisFileData(context, data)
        }
    }

    fun analysisFileData(context: Context, data: Intent?) {
        if (data != null) {
            var uri = data.data
            if (uri != null) {
                var fileInputStream: FileInputStream? = null
                var fileDescriptor: FileDescriptor? = null
                var imageBitmap: Bitmap? = null
                var parcelFileDescriptor: ParcelFileDescriptor? = null
                try {
                    // Opens the picked content read-only and decodes it with BitmapFactory. The
                    // stream and the descriptor are both closed in finally, even if decoding
                    // fails.
                    parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r")
                    fileDescriptor = parcelFileDescriptor!!.getFileDescriptor()
                    fileInputStream = FileInputStream(parcelFileDescriptor.getFileDescriptor())
                    imageBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    fileInputStream?.close()
                    parcelFileDescriptor?.close()
                }
            }
        }
    }

    fun getPath(context: Context, uri: Uri): String? {
        // Document URIs from the three known providers are resolved by provider, other content
        // URIs are looked up through _data, and file URIs carry the path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Document ids here look like primary:DCIM/a.jpg, which gives the external storage
                // root plus /DCIM/a.jpg. Other volumes are not matched and end in null.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }
            } else if (isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                // Ids with the raw: prefix already hold an absolute path, which is returned with
                // the prefix removed.
                if (id.startsWith("raw:")) {
                    return id.replaceFirst("raw:".toRegex(), "")
                }
                val contentUris = arrayOf(
                    "content://downloads/public_downloads",
                    "content://downloads/my_downloads",
                    "content://downloads/all_downloads"
                )
                // Other download ids are treated as numeric row ids and tried against each
                // downloads URI in turn. The first non-null _data value wins; an id that is not a
                // number falls through to the copy below.
                for (contentUriPrefix in contentUris) {
                    try {
                        val contentUri = ContentUris.withAppendedId(Uri.parse(contentUriPrefix), java.lang.Long.valueOf(id))
                        val path = getDataColumn(context, contentUri, null, null)
                        if (path != null) {
                            return path
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // When no downloads table knows the id, the content is copied into the cache and
                // the path of the copy is returned.
                return getPathByCopyFile(context, uri)
            } else if (isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Media ids look like image:42: the type picks the MediaStore table and the number
                // becomes the _id argument. An unknown type leaves contentUri null, getDataColumn
                // then returns null, and the copy fallback runs.
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]
                var contentUri: Uri? = null
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])
                val path = getDataColumn(context, contentUri, selection, selectionArgs)
                return if (TextUtils.isEmpty(path)) {
                    getPathByCopyFile(context, uri)
                } else path
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // Plain content URIs are tried for a _data path first; an empty result falls back to
            // copying.
            val path = getDataColumn(context, uri, null, null)
            return if (TextUtils.isEmpty(path)) {
                getPathByCopyFile(context, uri)
            } else path
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        // Reached for document URIs from other providers, for non-primary volumes and for schemes
        // other than content and file.
        return null
    }

    private fun getPathByCopyFile(context: Context, uri: Uri): String? {
        // The copy keeps the provider's display name and is placed in cache/documents. A null name
        // or an unusable file name returns null without copying.
        val fileName = getFileName(context, uri)
        val cacheDir: File = getDocumentCacheDir(context)
        val file: File? = generateFileName(fileName, cacheDir)
        var destinationPath: String? = null
        if (file != null) {
            destinationPath = file.absolutePath
            saveFileFromUri(context, uri, destinationPath)
        }
        return destinationPath
    }

    private fun generateFileName(name: String?, directory: File): File? {
        if (name == null) {
            return null
        }
        // File(name).name keeps only the last path segment of the name.
        val baseName = File(name).name
        if (baseName.isEmpty()) {
            return null
        }
        var file = File(directory, baseName)
        if (file.exists()) {
            var fileName = baseName
            var extension = ""
            val dotIndex = fileName.lastIndexOf('.')
            // dotIndex > 0 keeps a leading dot as part of the name, so .profile becomes
            // .profile(1) rather than (1).profile.
            if (dotIndex > 0) {
                fileName = baseName.substring(0, dotIndex)
                extension = baseName.substring(dotIndex)
            }
            var index = 0
            // Counts up until a free name is found: photo.jpg, then photo(1).jpg, photo(2).jpg and
            // so on.
            while (file.exists()) {
                index++
                file = File(directory, "$fileName($index)$extension")
            }
        }
        try {
            // The canonical path must lie strictly inside directory; anything that resolves
            // elsewhere is refused with null.
            if (!file.canonicalPath.startsWith(directory.canonicalPath + File.separator)) {
                return null
            }
            // createNewFile returns false if the file appeared in the meantime, which yields null
            // instead of overwriting it.
            val newFile = file.createNewFile()
            if (!newFile) {
                return null
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        return file
    }

    private fun getFileName(context: Context, uri: Uri): String? {
        var mimeType: String? = context.contentResolver.getType(uri)
        var filename: String? = null
        // Without a MIME type the name is the last segment of the URI string. Otherwise the
        // provider's DISPLAY_NAME column is read from the first row.
        if (mimeType == null && context != null) {
            val path: String? = uri.toString()
            filename = path?.let { getName(it) }
        } else {
            val returnCursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            if (returnCursor != null) {
                val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                returnCursor.moveToFirst()
                filename = returnCursor.getString(nameIndex)
                returnCursor.close()
            }
        }
        return filename
    }

    private fun getName(filename: String?): String? {
        if (filename == null) {
            return null
        }
        val index = filename.lastIndexOf('/')
        return filename.substring(index + 1)
    }

    private fun getDocumentCacheDir(context: Context): File {
        // cache/documents is created on first use and holds the copies made by getPathByCopyFile.
        val dir = File(context.cacheDir, DOCUMENTS_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        var cursor: Cursor? = null
        // _data is the legacy MediaStore column holding a file path; only the first row is read.
        var column = "_data"
        val projection = arrayOf(
            column
        )
        try {
            // A null uri throws here and is caught below, so the method returns null instead of
            // propagating the error.
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if the result has no _data column; that is also
                // caught and turned into null.
                val column_index: Int = cursor.getColumnIndexOrThrow(column)
                val string: String? = cursor.getString(column_index)
                cursor.close()
                return string
            }
            cursor?.close()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            cursor?.close()
            return null
        } finally {
            cursor?.close()
        }
    }

    private fun saveFileFromUri(context: Context, uri: Uri, destinationPath: String) {
        var input :InputStream? = null
        var output:BufferedOutputStream? = null
        try {
            input = context.contentResolver.openInputStream(uri)
            // append false truncates the destination, so the copy replaces the empty file that
            // generateFileName created.
            output = BufferedOutputStream(FileOutputStream(destinationPath, false))
            val buf:ByteArray = ByteArray(1024)
            // Reads in 1024-byte chunks until -1. The buffered writer is flushed when it is closed
            // in finally.
            var length: Int = input!!.read(buf)
            while (length != -1) {
                output.write(buf, 0, length)
                length = input.read(buf)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                input?.close()
                output?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Name of the subfolder under the app cache directory that getDocumentCacheDir creates.
     */
    private const val DOCUMENTS_DIR = "documents"
    //------------------------------------------------文件选择---------------------------------------------

    enum class FileType {
        /**
         * Selects both the MediaStore table and the public base folder: IMAGE maps to Pictures,
         * VIDEO to Movies, OTHER to Download, and AUDIO to Alarms below Q or Audiobooks from Q.
         */
        VIDEO, IMAGE, AUDIO, OTHER
    }
}
