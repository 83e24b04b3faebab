/*
 * Collects a new user's avatar, nickname, sex and password, then finishes registration in two
 * chained network steps. Picking an avatar goes through a runtime-permission check on Android 6.0
 * and later, then the picture selector, which stores the chosen file path in localHeaderPath.
 * Every input change calls checkAll, which enables the confirm button only when all four fields
 * are filled. Confirm fetches temporary storage credentials, uploads the avatar with the Tencent
 * COS SDK, and only when the upload succeeds posts the profile with the returned access URL. A
 * successful registration saves the user data to preferences and opens MainActivity.
 */
package com.melrolia.islands.activitys.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityUserInfoBinding;
import com.melrolia.islands.models.response.OssTokenResp;
import com.melrolia.islands.models.response.ProfileRegisterResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.GlideEngine;
import com.melrolia.islands.utils.MySessionCredentialProvider;
import com.melrolia.islands.utils.PictureUtils;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Data-binding handle for activity_user_info; it is null until initBinding runs, so every
     * later view access depends on that call.
     */
    private ActivityUserInfoBinding binding;

    /**
     * Starts the screen with a plain intent that carries no extras; all the form state starts
     * empty in the new instance.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.rlyHeader.setOnClickListener(this);
        binding.llyMan.setOnClickListener(this);
        binding.llyWoman.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        // Both text watchers react only after the text changes, so typing or deleting in either
        // field immediately re-evaluates whether the confirm button may be enabled.
        binding.etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAll();
            }
        });
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAll();
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the confirm button greyed out and not clickable, matching the empty form that
        // checkAll would reject.
        binding.btnConfirm.setBackgroundResource(R.drawable.btn_not_click);
        binding.btnConfirm.setClickable(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rly_header:
                takePicture();
                break;
            case R.id.lly_man:
                // Sex is stored as 1 for the man option and 0 for the woman option; -1 means
                // nothing chosen yet, which both checkAll and the confirm checks treat as missing.
                sex = 1;
                binding.ivMan.setVisibility(View.VISIBLE);
                binding.ivWoman.setVisibility(View.INVISIBLE);
                checkAll();
                break;
            case R.id.lly_woman:
                sex = 0;
                binding.ivMan.setVisibility(View.INVISIBLE);
                binding.ivWoman.setVisibility(View.VISIBLE);
                checkAll();
                break;
            case R.id.btn_confirm:
                // Repeats the checkAll conditions in the same order so the toast names the first
                // missing field; the nickname and password are trimmed, so input made only of
                // spaces counts as empty.
                if (TextUtils.isEmpty(localHeaderPath)) {
                    showToast("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(binding.etNickName.getText().toString().trim())) {
                    showToast("请输入昵称");
                    return;
                }
                if (sex < 0) {
                    showToast("请选择性别");
                    return;
                }
                if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {
                    showToast("请输入登陆密码");
                    return;
                }
                // Starts the chain token request, then avatar upload, then profileRegister;
                // nothing is sent to the profile endpoint until the upload reports success.
                ossToken();
                break;
        }
    }

    /**
     * The else-if chain stops at the first missing item, and the button is enabled only when the
     * avatar path, trimmed nickname, sex and trimmed password are all present.
     */
    private void checkAll() {
        boolean isClickable = true;
        if (TextUtils.isEmpty(localHeaderPath)) {
            isClickable = false;
        } else if (TextUtils.isEmpty(binding.etNickName.getText().toString().trim())) {
            isClickable = false;
        } else if (sex < 0) {
            isClickable = false;
        } else if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {
            isClickable = false;
        }
        if (isClickable) {
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_can_click);
            binding.btnConfirm.setClickable(true);
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_not_click);
            binding.btnConfirm.setClickable(false);
        }
    }

    /**
     * Builds the register body from the current form values and the uploaded avatar URL passed in
     * by the upload callback.
     */
    private void profileRegister(String avatar) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sex", sex);
            jsonObject.put("avatar", avatar);
            jsonObject.put("nickname", binding.etNickName.getText().toString().trim());
            jsonObject.put("password", binding.etPwd.getText().toString().trim());
            // City, longitude and latitude are always sent as empty strings.
            jsonObject.put("city", "");
            jsonObject.put("longitude", "");
            jsonObject.put("latitude", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body goes out as JSON, and the typed callback receives the parsed
        // ProfileRegisterResp.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/profile/register", "json", new LoadCallBack<ProfileRegisterResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ProfileRegisterResp profileRegisterResp) {
                // A code of 0 means success; any other code shows the server message, or nothing
                // when that message is empty.
                if (profileRegisterResp.getCode() == 0) {
                    showToast("信息完善成功");
                    // Each value is turned into a string by appending "", so a null field is
                    // stored as the text "null" rather than being skipped.
                    SPUtil.put(UserInfoActivity.this, "user_id", profileRegisterResp.getData().getUserId() + "");
                    SPUtil.put(UserInfoActivity.this, "avatar", profileRegisterResp.getData().getAvatar() + "");
                    SPUtil.put(UserInfoActivity.this, "user_name", profileRegisterResp.getData().getNickname() + "");
                    // The nickname is saved under both the user_name and nick_name keys.
                    SPUtil.put(UserInfoActivity.this, "nick_name", profileRegisterResp.getData().getNickname() + "");
                    SPUtil.put(UserInfoActivity.this, "mobile", profileRegisterResp.getData().getPhoneNumber() + "");
                    SPUtil.put(UserInfoActivity.this, "im_user_id", profileRegisterResp.getData().getImUserId() + "");
                    SPUtil.put(UserInfoActivity.this, "sex", profileRegisterResp.getData().getSex() + "");
                    // The login model is rebuilt only after all the preference writes above, and
                    // then the main screen is opened.
                    MyApp.mUserLogin = AppLoginUtil.createLoginModel();
                    MainActivity.startActivity(UserInfoActivity.this);
                } else {
                    if (!TextUtils.isEmpty(profileRegisterResp.getMessage())) {
                        showToast(profileRegisterResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, jsonObject);
    }

    /**
     * Requests an upload token; count 1 asks for a single object key, and only the first entry of
     * keyList is used later.
     */
    private void ossToken() {
        Map<String, String> maps = new HashMap<>();
        maps.put("count", "1");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/oss/tencent/token", maps, new LoadCallBack<OssTokenResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, OssTokenResp ossTokenResp) {
                if (ossTokenResp.getCode() == 0) {
                    // Wraps the temporary secret id, key, session token and the start and expiry
                    // times into a session credential provider for the COS client.
                    OssTokenResp.DataBean.CredentialsBean ret = ossTokenResp.getData().getCredentials();
                    // 初始化 COS Service
                    myCredentialProvider =
                            new MySessionCredentialProvider(ret.getTmpSecretId(), ret.getTmpSecretKey(), ret.getSessionToken(), ret.getExpiredTime(), ret.getStartTime());
                    String region = ossTokenResp.getData().getRegion();
                    // The region comes from the token response, and the client always connects
                    // over HTTPS.
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder().setRegion(region).isHttps(true).builder();
                    // The service and credential provider are kept in fields and replaced on every
                    // confirm, so each attempt uploads with fresh temporary credentials.
                    cosXmlService = new CosXmlService(UserInfoActivity.this, serviceConfig, myCredentialProvider);

                    // 初始化 TransferConfig
                    TransferConfig transferConfig = new TransferConfig.Builder().build();
                    // The transfer manager uploads the local avatar file to the bucket and key
                    // from the response; the null upload id starts a new upload instead of
                    // resuming one.
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // 上传对象
                    COSXMLUploadTask cosxmlTask = transferManager.upload(ossTokenResp.getData().getBucket(),
                            ossTokenResp.getData().getKeyList().get(0), localHeaderPath, null);
                    // The progress callback is empty, so no progress is shown while the file
                    // uploads.
                    cosxmlTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                        @Override
                        public void onProgress(long complete, long target) {
                        }
                    });

                    cosxmlTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                            // The COS result is cast to the upload-task result to read accessUrl,
                            // the public address of the stored object, which becomes the avatar
                            // value sent to the register endpoint.
                            COSXMLUploadTask.COSXMLUploadTaskResult taskResult = (COSXMLUploadTask.COSXMLUploadTaskResult) result;
                            String accessUrl = taskResult.accessUrl;
                            profileRegister(accessUrl);
                        }

                        @Override
                        public void onFail(CosXmlRequest request, CosXmlClientException clientException, CosXmlServiceException serviceException) {
                            showToast("服务接口异常，请重试。");
                            // Prints the client exception when present; otherwise it prints the
                            // service exception, so the else branch expects that one to be set.
                            if (clientException != null) {
                                clientException.printStackTrace();
                            } else {
                                serviceException.printStackTrace();
                            }
                        }
                    });
                } else {
                    // Non-zero token codes show the server message, or a generic failure toast
                    // when the message is empty.
                    if (TextUtils.isEmpty(ossTokenResp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(ossTokenResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    /**
     * Holds the COS client and its credentials; both are set by the token callback and not read
     * anywhere else in this class.
     */
    private CosXmlService cosXmlService;
    private QCloudCredentialProvider myCredentialProvider;
    /**
     * Set only by the picture selector result; an empty value keeps the confirm button disabled
     * and the confirm checks failing.
     */
    private String localHeaderPath;//本地头像地址
    private Dialog noticeDialog;

    /**
     * When the storage and camera permissions are not both held, shows a non-cancelable
     * explanation dialog whose positive button leads to the system request; if they are already
     * held, the gallery opens at once.
     */
    public void permissionGrant() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsUtil.hasPermission(this, permissions)) {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle("提示");
                alert.setMessage("群岛需要手机文件读写权限及相机权限以为您拍摄头像，请在之后弹出的的授权弹窗中选择允许以继续使用。");
                alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionRequest();
                    }
                });
                alert.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Toast.makeText(mContext, getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
                    }
                });
                // Not cancelable, so the user must choose one of the two buttons instead of
                // dismissing the dialog by tapping outside it.
                alert.setCancelable(false);
                noticeDialog = alert.create();
                noticeDialog.show();
            } else {
                takePicFromSystem();
            }
        }
    }

    /**
     * Permission set checked and requested by permissionGrant and permissionRequest: external
     * storage writes and camera.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Asks for the permissions through the grantor library; the gallery opens only when they are
     * granted, and a denial shows the request_denailed string.
     */
    public void permissionRequest() {
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                takePicFromSystem();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                Toast.makeText(mContext, getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
            }
        }, permissions);
    }

    /**
     * 存储在手机里的文件夹名
     */
    public static final String SD_APP_DIR_NAME = "GYDir";
    /**
     * 保存图片的文件夹名
     */
    public static final String PHOTO_DIR_NAME = "photo";

    private final int REQUEST_CODE_CHOOSE_PHOTO_ALBUM = 0x01;

    /**
     * Android 6.0 (API 23) and later needs the runtime-permission path; older releases grant
     * permissions at install time and open the gallery directly.
     */
    private void takePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionGrant();
        } else {
            takePicFromSystem();
        }
    }

    /**
     * Opens the gallery for images only, with one selection allowed, zoom enabled and camera
     * capture turned off, loading thumbnails through Glide.
     */
    private void takePicFromSystem() {
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.create())
                .maxSelectNum(1)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result is used only when CoreUtils.isSingle accepts the list; the
                        // path is then stored, previewed in ivHeader, and the button state
                        // rechecked.
                        if (CoreUtils.isSingle(result)) {
                            LocalMedia localMedia = result.get(0);
                            localHeaderPath = PictureUtils.getPath(localMedia);
                            Glide.with(UserInfoActivity.this).load(localHeaderPath).into(binding.ivHeader);
                            checkAll();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Filled by getPermissions with the permissions not yet granted; cleared on every call so
     * earlier results do not carry over.
     */
    List<String> mPermissionList = new ArrayList<>();
    private static final int REQUEST_PERMISSIONS = 1002;

    // 获取权限集中的所有权限
    private void getPermissions() {
        // On Android 6.0 and later, collects the denied permissions; if any are missing it
        // requests the full set, otherwise it opens the gallery.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA

            };
            mPermissionList.clear();
            // 逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // 添加还未授予的权限到mPermissionList中
                    mPermissionList.add(permissions[i]);
                }
            }

            // Although only missing permissions are collected, the whole array is passed to the
            // request, and the answer arrives in onRequestPermissionsResult under
            // REQUEST_PERMISSIONS.
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                //说明权限都已经通过，可以做你想做的事情去
                takePicFromSystem();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only answers tagged with REQUEST_PERMISSIONS are handled; other request codes are
        // ignored here.
        if (requestCode == REQUEST_PERMISSIONS) {
            // The branch depends only on the first grant result; when it is a grant the gallery
            // opens, otherwise a toast appears and the app's system settings page is opened.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicFromSystem();
            } else {
                showToast("您已拒绝相机权限，无法上传头像，请手动在设置中打开");
                startActivity(getAppDetailSettingIntent(this));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds an intent for this app's system settings page; FLAG_ACTIVITY_NEW_TASK lets it start
     * from any Context, not only an activity.
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 9 on, the settings action takes a package URI; for a package named com.example
        // the data is package:com.example.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }

    /**
     * -1 means no sex chosen; onClick sets it to 1 or 0, and profileRegister sends it unchanged.
     */
    private int sex = -1;

    //将文件内容读取为byte数组
    public static byte[] readStream(String path) throws Exception {
        // Reads the file at path in 1024-byte chunks into memory; a 2500-byte file takes reads of
        // 1024, 1024 and 452 bytes before read returns -1.
        FileInputStream inputStream = new FileInputStream(path);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Only len bytes are copied from each read, so the short last chunk does not carry
        // leftover bytes from the previous read into the output.
        while ((len = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, len);
        }
        outputStream.close();
        inputStream.close();
        return outputStream.toByteArray();
    }
}
