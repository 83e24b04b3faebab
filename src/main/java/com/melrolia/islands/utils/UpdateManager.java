/*
 * Checks a server for a newer app version, offers it in a dialog, downloads the package on a
 * background thread and hands it to the system installer. checkAppUpdate posts the current version
 * code, stores the returned version data in mUpdateVersionBean and opens the dialog. The dialog's
 * update button asks for storage permission and then starts mdownApkRunnable. The runnable writes
 * to a .tmp file, renames it to .apk and reports through mHandler with the DOWN_* codes; on
 * DOWN_OVER the handler calls installApk. On Android 8.0+ installApk may first open the
 * unknown-sources settings screen, whose result the host activity must pass to onActivityResult.
 */
package com.melrolia.islands.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.melrolia.islands.R;
import com.melrolia.islands.models.response.AppUpdateBean;
import com.melrolia.islands.models.response.UpdateVersionBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.view.NumberProgressView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint warning is suppressed for mHandler, whose callback reaches this instance and, through
 * it, the dialog views.
 */
@SuppressLint("HandlerLeak")
public class UpdateManager {

    /**
     * Replaced on every check and used for the dialog, resources and the installer intent; on
     * Android 8.0+ without install permission it is cast to Activity, so it must be one there.
     */
    private Context mContext;
    /**
     * Result of the last successful check; the download thread reads the version, URL and file
     * size from it.
     */
    private UpdateVersionBean mUpdateVersionBean;
    /* 应用名称，用作安装包文件名 */
    private String APK_NAME;
    private NumberProgressView progressView;
    /* 进度条与通知ui刷新的handler和msg常量 */
    private int progress;
    /**
     * Message codes the download thread sends to mHandler, one per download outcome.
     */
    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_NOSDCARD = 0;
    private static final int DOWN_ERROR = 3;
    /**
     * Request code for the unknown-sources settings screen; onActivityResult matches on it.
     */
    private static final int ACTION_MANAGE_TAG = 11;
    /**
     * Lets the settings screen open at most once per check or download start; checkAppUpdate and
     * the permission-granted callback set it back to true.
     */
    private boolean isFirstIntentSetting =true;

    /* 下载包安装路径 */
    private String savePath = "";
    /**
     * Path of the finished package; installApk reads it again when the user returns from settings.
     */
    private static String apkFilePath = "";
    /**
     * Download target until the transfer completes and it is renamed to apkFilePath.
     */
    private String tmpFilePath = "";
    /**
     * Preference key holding the version the user dismissed with the cancel button.
     */
    private static final String update_skip_version = "UPDATE_SKIP_VERSION";
    private static UpdateManager updateManager;
    /**
     * Set while progress messages arrive and cleared on finish or failure; checkAppUpdate refuses
     * to start while it is set.
     */
    private boolean isUpdating = false;
    private TextView tvUpdate;
    private TextView titletv;
    /**
     * Only one dialog is kept; showNoticeDialog dismisses the previous one before building a new
     * one.
     */
    private Dialog noticeDialog;
    private Thread downLoadThread; // 下载线程

    /**
     * Creates the single shared instance lazily, taking the class lock only while none exists yet.
     */
    public static UpdateManager getInstance() {
        if (updateManager == null) {
            synchronized (UpdateManager.class) {
                if (updateManager == null) {
                    updateManager = new UpdateManager();
                }
            }
        }
        return updateManager;
    }

    /**
     * Returns the label the package manager reports for this app; checkAppUpdate uses it as the
     * prefix of the package file names.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 检测软件更新
     */
    public void checkAppUpdate(final Context context, final boolean isShowSkip, final boolean retry, final
    ShowLoadListener loadListener) {
        // Blocks a second check while a download is still reporting progress.
        if (isUpdating) {
            CustomToast.showToast("正在更新");
            return;
        }
        isFirstIntentSetting = true;
        mContext = context;
        APK_NAME = getApplicationName(context);
        // This code is sent to the server as currentVersion.
        int curVersionCode = getVersionCode(context);
        // The loading indicator is shown here and hidden in both the success and the error
        // callback.
        if (loadListener != null) {
            loadListener.onShow(true);
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("currentVersion", curVersionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpManager.getInstance().postRequest(context, "http://203.0.113.10:8080/appUpdateConfig/getNowVersion",
                "json", new LoadCallBack<AppUpdateBean>(context) {
                    @Override
                    protected void onSuccess(Call call, Response response, AppUpdateBean updateBean) {
                        if (loadListener != null) {
                            loadListener.onShow(false);
                        }
                        // A nonzero code means the server refused the request; its message, if
                        // any, is toasted and nothing else happens.
                        if (updateBean.getCode() != 0) {

                            if (!TextUtils.isEmpty(updateBean.getMessage())) {
                                CustomToast.showToast(updateBean.getMessage());
                            }

                            return;
                        }
                        if (updateBean == null || updateBean.getData() == null) {
                            return;
                        }
                        mUpdateVersionBean = updateBean.getData();
                        if (mUpdateVersionBean.isUpdate()) {
                            // 非强制更新且不显示跳过时，检查该版本是否已被忽略
                            if (!isShowSkip && !mUpdateVersionBean.isForcedUpdating()) {
                                // Silent check: the dialog appears only if the stored skipped
                                // version differs, e.g. skipped 12 and server 12 shows nothing,
                                // server 13 shows it; 0 means nothing skipped yet.
                                int version = SPUtil.get(context, update_skip_version, 0);
                                if (version != mUpdateVersionBean.getVersion()) {
                                    showNoticeDialog(context, curVersionCode, mUpdateVersionBean);
                                }
                                return;
                            } else {
                                // Manual checks and forced updates always show the dialog,
                                // ignoring any skipped version.
                                showNoticeDialog(context, curVersionCode, mUpdateVersionBean);
                            }
                        } else {
                            // Only a manual check tells the user they are already up to date.
                            if (isShowSkip) {
                                CustomToast.showToast(context.getString(R.string.atom_ui_latest_version));
                            }
                            return;
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        if (loadListener != null) {
                            loadListener.onShow(false);
                        }
                        // The retry passes isShowSkip and retry as false and no listener, so it
                        // runs silently and at most once.
                        if (retry) {
                            checkAppUpdate(context, false, false, null);
                        }
                        if (isShowSkip) {
                            CustomToast.showToast("服务接口异常，请重试。");
                        }
                    }
                }, jsonObject);
    }

    /**
     * 显示提示更新对话框
     */
    private void showNoticeDialog(final Context context, final int curVersionCode, final UpdateVersionBean
            updateBean) {
        // Keeps a single visible update dialog when checks run back to back.
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        noticeDialog = new Dialog(mContext, R.style.style_dialog);
        /* 设置自定义Dialog的Layout */

        LayoutInflater inflater = LayoutInflater.from(mContext);
        final View layout =
                inflater.inflate(R.layout.update_alertdialog, null);
        noticeDialog.addContentView(layout, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noticeDialog.setContentView(layout);
        // Consuming the first back press keeps the dialog open, together with setCancelable(false)
        // below.
        noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        titletv = layout.findViewById(R.id.titletv);
        progressView = layout.findViewById(R.id.update_progress);
        final TextView tvContent = layout.findViewById(R.id.msgtv);
        ImageView cancelBtn = layout.findViewById(R.id.negativeButton);

        tvUpdate = layout.findViewById(R.id.positiveButton);
        titletv.setText("有新的版本");
        tvContent.setText(updateBean.getVersionDesc());
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);

        // A forced update hides the cancel button, so the version cannot be skipped or closed
        // without updating.
        if (updateBean.isForcedUpdating()) {
            // 强制更新时隐藏取消按钮
            cancelBtn.setVisibility(View.GONE);
            noticeDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请sd卡权限
                PermissionHelper.requestStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        // Swaps the description for the progress bar and hides the button so the
                        // download cannot be started twice from the same state.
                        tvContent.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                        tvUpdate.setVisibility(View.INVISIBLE);
                        isFirstIntentSetting = true;
                        titletv.setText("有新的版本");
                        progressView.setProgress(0);
                        downloadApk();
                    }
                }, new PermissionHelper.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied(final boolean hasDeniedForever) {
                        // On denial the dialog stays open with its button visible, so the user can
                        // grant the permission and try again.
                        CustomToast.showToast(context.getString(R.string.open_setting_permission_storage));
                    }
                });
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembering the version makes later silent checks skip it until the server
                // offers a different one.
                SPUtil.put(context, update_skip_version,
                        (int) updateBean.getVersion());
                noticeDialog.dismiss();
            }
        });
        // 显示更新框
        Display display =
                ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Width is 80% of the display width, e.g. 1080 px gives 864.
        WindowManager.LayoutParams lp = noticeDialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        noticeDialog.getWindow().setAttributes(lp);
        noticeDialog.show();
    }

    /**
     * Runs on downLoadThread, so every UI change goes through mHandler messages.
     */
    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            URL url;
            HttpURLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            File apkFile;
            File tmpFile;
            try {
                // Both names are the app label plus the version number, e.g. label "App" and
                // version 15 give App15.apk and App15.tmp.
                String apkName = APK_NAME + mUpdateVersionBean.getVersion() + ".apk";
                String tmpApk = APK_NAME + mUpdateVersionBean.getVersion() + ".tmp";
                // 判断是否挂载了SD卡
                String storageState = Environment.getExternalStorageState();
                // Paths are set only when external storage is mounted, under an "update" folder
                // that is created if missing.
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + "update" + "/";
                    File file = new File(savePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    apkFilePath = savePath + apkName;
                    tmpFilePath = savePath + tmpApk;
                }
                // 没有挂载SD卡，无法下载文件
                if (TextUtils.isEmpty(apkFilePath)) {
                    // Without a path there is nowhere to write, so the dialog is told storage is
                    // unavailable.
                    mHandler.sendEmptyMessage(DOWN_NOSDCARD);
                    return;
                }
                apkFile = new File(apkFilePath);
                // 是否已下载更新文件
                if (apkFile.exists()) {
                    // Removes an older package with the same name so the rename below can succeed
                    // and an old file is never installed.
                    apkFile.delete();
                }
                tmpFile = new File(tmpFilePath);
                // 输出临时下载文件
                fos = new FileOutputStream(tmpFile);
                url = new URL(mUpdateVersionBean.getDownUrl());
                conn = (HttpURLConnection) url.openConnection();
                // The status is checked on one connection; the body is then read from a fresh
                // connection to the same URL.
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The expected size comes from the server's version data, not from the
                    // response headers.
                    long fileSize = mUpdateVersionBean.getFileSize();
                    conn.disconnect();
                    conn = (HttpURLConnection) url.openConnection();
                    is = conn.getInputStream();
                    // Reads in 1 KB chunks and ends when read returns no more data.
                    byte[] buf = new byte[1024];
                    int count = 0;
                    int numRead;
                    while (true) {
                        numRead = is.read(buf);
                        count += numRead;
                        // 计算进度条位置
                        if (fileSize <= 0) {// 文件大小未知时按已下载的MB数显示
                            // With no known size the value is whole megabytes read so far, e.g.
                            // 3,500,000 bytes gives 3.
                            progress = count / (1024 * 1024);
                        } else {
                            progress = (int) ((double) count / fileSize * 100);
                        }
                        if (numRead <= 0) {
                            // Only a successful rename reports DOWN_OVER, so installApk never sees
                            // a partial .tmp file.
                            boolean flag = tmpFile.renameTo(apkFile);
                            if (flag) {
                                // 下载完成
                                mHandler.sendEmptyMessage(DOWN_OVER);
                            }
                            break;
                        }
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWN_UPDATE);
                        // 写入文件
                        fos.write(buf, 0, numRead);
                    }
                } else {
                    // Any status other than 200 is reported as a failed download.
                    mHandler.sendEmptyMessage(DOWN_ERROR);
                }
            } catch (Exception e) {
                // Any exception during file or network work is reported as a failed download.
                mHandler.sendEmptyMessage(DOWN_ERROR);
            } finally {
                // Always releases the connection, input stream and output file; errors while
                // closing are ignored.
                if (conn != null) {
                    conn.disconnect();
                }
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                }
            }
        }
    };

    /**
     * 下载apk
     */
    private void downloadApk() {
        // Each click starts a new thread running the same runnable.
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    /**
     * The handler binds to the looper of the thread that creates this instance, and all dialog
     * updates run there.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                // While downloading, the retry button stays invisible and the title keeps its
                // normal color.
                case DOWN_UPDATE:
                    isUpdating = true;
                    progressView.setProgress(progress);
                    titletv.setText("有新的版本");
                    titletv.setTextColor(mContext.getResources().getColor(R.color.color_00baff));
                    tvUpdate.setText("重新加载");
                    tvUpdate.setVisibility(View.INVISIBLE);
                    break;
                // Shows a full bar, makes the retry button available again and starts
                // installation.
                case DOWN_OVER:
                    isUpdating = false;
                    progressView.setProgress(100);
                    titletv.setText("有新的版本");
                    titletv.setTextColor(mContext.getResources().getColor(R.color.color_00baff));
                    tvUpdate.setText("重新加载");
                    tvUpdate.setVisibility(View.VISIBLE);
                    installApk();
                    break;
                // Failure states recolor the title and show the retry button; clicking it requests
                // permission and downloads again.
                case DOWN_NOSDCARD:
                    isUpdating = false;
                    CustomToast.showToast("无法下载安装文件，请检查SD卡是否挂载");
                    titletv.setText("更新失败");
                    titletv.setTextColor(mContext.getResources().getColor(R.color.color_ffa200));
                    tvUpdate.setText("重新加载");
                    tvUpdate.setVisibility(View.VISIBLE);
                    break;
                case DOWN_ERROR:
                    isUpdating = false;
                    titletv.setText("更新失败");
                    titletv.setTextColor(mContext.getResources().getColor(R.color.color_ffa200));
                    tvUpdate.setText("重新加载");
                    tvUpdate.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * 安装APK文件
     */
    private void installApk() {
        // Uses the path left by the last download and does nothing if the file is gone.
        File apkfile = new File(apkFilePath);
        if (!apkfile.exists()) {
            return;
        }
        // A file that fails the package and signature check is deleted instead of installed.
        if (!isSignedLikeInstalledApp(mContext, apkfile)) {
            apkfile.delete();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // 设置intent的data和Type属性。
        // 执行的数据类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0+ needs the install-unknown-apps permission, and the file is shared
            // through a FileProvider content URI with a read grant.
            if (isHasInstallPermissionWithO(mContext)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(mContext), apkfile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                mContext.startActivity(intent);
            } else {
                // Without permission the settings screen opens; installation resumes in
                // onActivityResult.
                startInstallPermissionSettingActivity(mContext);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            // On 7.x the file is also shared through a FileProvider URI with a read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//Flag_GRANT_READ_URI_PERMISSION是URI权限标识
            Uri uri = FileProvider.getUriForFile(mContext, ProviderUtil.getFileProviderName(mContext), apkfile);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            mContext.startActivity(intent);
        } else {
            // Before 7.0 the installer receives a plain file URI.
            intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");//设置 apk 路径
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    // 安装包必须与当前应用包名相同且签名一致
    private static boolean isSignedLikeInstalledApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        // Reads the package name and signatures from the downloaded archive without installing it.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // Rejects archives with no readable signatures or a package name other than this app's.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same signatures in the same order as the installed app.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // 是否有安装未知来源应用的权限
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static boolean isHasInstallPermissionWithO(Context context) {
        if (context == null) {
            return false;
        }
        // Reports whether the user allowed this app to install packages.
        return context.getPackageManager().canRequestPackageInstalls();
    }

    // 跳转到打开未知来源权限设置界面
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity(Context context) {
        if (context == null) {
            return;
        }
        // Later calls in the same download return without opening settings again.
        if (!isFirstIntentSetting){
            return;
        }
        Uri packageURI = Uri.parse("package:" + context.getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        ((Activity) context).startActivityForResult(intent, ACTION_MANAGE_TAG);
        isFirstIntentSetting = false;
    }


    /**
     * The host activity must forward its result here; only RESULT_OK retries the install.
     */
    public void onActivityResult(int requestCode, int resultCode) {
        if (requestCode == ACTION_MANAGE_TAG) {
            if (resultCode == Activity.RESULT_OK) {
                installApk();
            }
        }
    }

    /**
     * 获取应用版本号
     *
     * @param context
     */
    private static int getVersionCode(Context context) {
        // Stays 0 if the package lookup fails, which is then sent to the server as the current
        // version.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    private static String convertHashToString(byte[] hashBytes) {
        StringBuilder returnVal = new StringBuilder();
        for (int i = 0; i < hashBytes.length; i++) {
            returnVal.append(Integer.toString((hashBytes[i] & 0xff) + 0x100, 16).substring(1));
        }
        return returnVal.toString().toLowerCase();
    }

    /**
     * onShow(true) is called when a check starts and onShow(false) when it finishes, whether it
     * succeeded or failed.
     */
    public interface ShowLoadListener {
        public void onShow(boolean isShow);
    }

}
