/*
 * Loads the signed-in user's profile from the server, shows it in editable rows, and lets the user
 * change avatar, nickname, sex, signature and group visibility. Edits change the fetched UserModel
 * in memory; nothing is sent until the title bar's right text is tapped. If an avatar was picked
 * locally, saving first fetches temporary storage credentials, uploads the image with the COS
 * transfer manager, and passes the returned URL to saveInfo; otherwise saveInfo gets an empty
 * string and keeps the current avatar. A successful save writes the values to preferences,
 * rebuilds MyApp.mUserLogin and closes the screen, while group visibility is posted on its own
 * straight from the popup.
 */
package com.melrolia.islands.activitys.center;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityUserEditBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.OssTokenResp;
import com.melrolia.islands.models.response.ProfileRegisterResp;
import com.melrolia.islands.models.response.UserDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.GlideEngine;
import com.melrolia.islands.utils.MySessionCredentialProvider;
import com.melrolia.islands.utils.PictureUtils;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.GroupListPopWindow;
import com.melrolia.islands.weight.AlertInputDialog;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改资料
 */
public class UserEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in initBinding; every view reference in this class goes through it.
     */
    private ActivityUserEditBinding binding;

    //本地选择的头像路径
    private String localHeaderPath;
    /**
     * Both input dialogs are built in initUserDetail only after the profile arrives, so until then
     * they are null and taps on their rows do nothing.
     */
    private AlertInputDialog mEditNameDialog;
    private AlertInputDialog mEditSignDialog;

    /**
     * Created on the first tap of the sex row. The index of each entry in mSexTypeStr is the
     * stored sex code: 0 is 女 and 1 is 男, matching the labels initUserDetail shows.
     */
    private OptionsPickerView sexPicker;
    private List<String> mSexTypeStr = new ArrayList<>();
    /**
     * Null until getUserDetail succeeds; the save button, sex row and group row check it first.
     * Every edit writes into this object, and saveInfo reads from it.
     */
    private UserModel userModel;

    /**
     * Starts this screen from any context with no extras, since the profile is fetched here.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserEditActivity.class));
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_edit);
    }

    @Override
    protected void initView() {
        // Dark status bar content; initData makes the same call again.
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // The request starts before the listeners are set; handlers that need userModel check it
        // for null, so taps before the reply are ignored.
        getUserDetail();

        binding.llyHeader.setOnClickListener(this);
        binding.llyUserName.setOnClickListener(this);
        binding.llySex.setOnClickListener(this);
        binding.llyLocation.setOnClickListener(this);
        binding.llySignin.setOnClickListener(this);
        binding.llyJoinGroup.setOnClickListener(this);

        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No profile loaded yet, so there is nothing to save.
                if (userModel == null) {
                    return;
                }
                //没有改变过头像，则直接保存数据
                if (TextUtils.isEmpty(localHeaderPath)) {
                    // The progress dialog is shown here because saveInfo's callbacks dismiss it.
                    // Passing "" tells saveInfo to keep the avatar already in userModel; a picked
                    // image goes through ossToken instead, which shows its own dialog.
                    showDialog();
                    saveInfo("");
                } else {
                    //上传头像
                    ossToken();
                }
            }
        });

    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_header:
                takePicture();
                break;
            case R.id.lly_user_name:
                if (mEditNameDialog != null) {
                    mEditNameDialog.show();
                }
                break;
            case R.id.lly_sex:
                if (userModel == null) {
                    break;
                }
                // The first tap builds the picker, and initSexConfig shows it itself; later taps
                // reuse the same instance.
                if (sexPicker == null) {
                    initSexConfig();
                } else {
                    sexPicker.show();
                }
                break;
            case R.id.lly_signin:
                if (mEditSignDialog != null) {
                    mEditSignDialog.show();
                }
                break;
            case R.id.lly_join_group:
                // The group popup takes its list from userModel, so it needs a loaded profile.
                if (userModel != null) {
                    showPopWindow();
                }
                break;
        }
    }

    private void initSexConfig() {
        // Cleared before filling so the list holds exactly two entries and indices stay 0 and 1.
        mSexTypeStr.clear();
        mSexTypeStr.add("女");
        mSexTypeStr.add("男");
        // setSelectOptions preselects the current sex index; only the first column is filled, so
        // the other two values have no effect. Building the picker needs userModel non-null, which
        // onClick has already checked.
        sexPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the chosen index and is stored as the sex code. Picking 男 gives 1,
                // so setSex(1) and the row shows 男.
                userModel.setSex(options1);
                binding.tvSex.setText(mSexTypeStr.get(options1));
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择性别")
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.theme_color))
                .setTitleBgColor(0xffe5e5e5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(userModel.getSex(), 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        // A single list gives a one-column picker.
        sexPicker.setPicker(mSexTypeStr);
        sexPicker.show();
    }

    /**
     * 获取用户信息
     */
    private void getUserDetail() {
        Map<String, String> params = new HashMap<>();
        // GET of the profile with no parameters; the callback receives an already parsed
        // UserDetailResp.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/profile", params, new LoadCallBack<UserDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, UserDetailResp resp) {
                // Code 0 means success: the model is kept and the rows and dialogs are built from
                // it.
                if (resp.getCode() == 0) {
                    userModel = resp.getData();
                    initUserDetail();
                } else {
                    // A failure with an empty message is silent.
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    private void initUserDetail() {
        // The avatar is loaded only when a URL is present; otherwise the layout's default image
        // stays.
        if (!TextUtils.isEmpty(userModel.getAvatar())) {
            Glide.with(this).load(userModel.getAvatar()).into(binding.ivHeader);
        }

        if (TextUtils.isEmpty(userModel.getNickname())) {
            binding.tvName.setText("未设置");
        } else {
            binding.tvName.setText(userModel.getNickname() + "");
        }

        // Any code other than 0 shows 男; for example 2 is shown as 男.
        if (userModel.getSex() == 0) {
            binding.tvSex.setText("女");
        } else {
            binding.tvSex.setText("男");
        }

        if (TextUtils.isEmpty(userModel.getPersonalSignature())) {
            binding.tvSignin.setText("未设置");
        } else {
            binding.tvSignin.setText(userModel.getPersonalSignature() + "");
        }

        // The nickname dialog receives the current nickname through setMsg. The empty negative
        // handler adds no behaviour to the cancel button.
        mEditNameDialog = new AlertInputDialog(this)
                .builder()
                .setTitle("用户名")
                .setMsg(userModel.getNickname())
                .setEditHint("请输入用户名")
                .setNegativeButton("取消", R.color.txt_color_6, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty input is rejected with a toast and the dialog stays open. Valid
                        // input goes into userModel and the row, and is sent only on save.
                        if (TextUtils.isEmpty(mEditNameDialog.getEditText())) {
                            showToast("请输入用户名");
                            return;
                        }
                        userModel.setNickname(mEditNameDialog.getEditText());
                        binding.tvName.setText(userModel.getNickname());
                        mEditNameDialog.dismiss();
                    }
                });

        // Same flow as the nickname dialog, for the personal signature.
        mEditSignDialog = new AlertInputDialog(this)
                .builder()
                .setTitle("签名")
                .setMsg(userModel.getPersonalSignature())
                .setEditHint("请输入签名")
                .setNegativeButton("取消", R.color.txt_color_6, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Empty signatures are refused, so an existing signature can be changed
                        // but not cleared here.
                        if (TextUtils.isEmpty(mEditSignDialog.getEditText())) {
                            showToast("请输入签名");
                            return;
                        }
                        userModel.setPersonalSignature(mEditSignDialog.getEditText());
                        binding.tvSignin.setText(userModel.getPersonalSignature());
                        mEditSignDialog.dismiss();
                    }
                });
    }

    private void showPopWindow() {
        // Hides the keyboard before the bottom popup opens.
        hideSoftInput();
        GroupListPopWindow popWindow = new GroupListPopWindow(this, userModel.getGroupList());
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dimming applied when the popup opened.
                setBackgroundAlpha(1f);
            }
        });
        popWindow.setOnItemClickListener(new GroupListPopWindow.OnItemClickListener() {
            @Override
            public void onItemClicked(ArrayList<Integer> groupIdList) {
                // The selected group ids are posted at once through setGroupShowAble, separately
                // from the save button.
                setGroupShowAble(groupIdList);
            }
        });
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the root layout at the bottom edge, then the background is dimmed until
        // dismissal.
        popWindow.showAtLocation(binding.llyParent, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }


    /**
     * Builds a JSON body of sex, avatar, nickname and personal signature from userModel. An empty
     * avatarUrl means the avatar is unchanged, so the stored URL is sent again.
     */
    private void saveInfo(String avatarUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sex", userModel.getSex());
            if (TextUtils.isEmpty(avatarUrl)) {
                jsonObject.put("avatar", userModel.getAvatar());
            } else {
                jsonObject.put("avatar", avatarUrl);
            }
            jsonObject.put("nickname", userModel.getNickname());
            jsonObject.put("personalSignature", userModel.getPersonalSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // POST to the profile endpoint with the JSON object as its last argument.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/profile", "json", new LoadCallBack<ProfileRegisterResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ProfileRegisterResp resp) {
                // The progress dialog opened by the save button or by ossToken is closed on every
                // outcome.
                dismissDialog();
                if (resp.getCode() == 0) {
                    showToast("保存成功");
                    // Saves the same avatar choice the request used. For example, with avatarUrl
                    // "" the old userModel avatar is written back.
                    SPUtil.put(UserEditActivity.this, "avatar", TextUtils.isEmpty(avatarUrl) ? userModel.getAvatar() : avatarUrl);
                    // The nickname is stored under both the user_name and the nick_name keys.
                    SPUtil.put(UserEditActivity.this, "user_name", userModel.getNickname());
                    SPUtil.put(UserEditActivity.this, "nick_name", userModel.getNickname());
                    SPUtil.put(UserEditActivity.this, "sex", userModel.getSex() + "");
                    SPUtil.put(UserEditActivity.this, "personalSignature", userModel.getPersonalSignature() + "");
                    // The login model is rebuilt only after all the preference writes above.
                    MyApp.mUserLogin = AppLoginUtil.createLoginModel();
                    // Closes the screen after a successful save.
                    onBackPressed();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, jsonObject);
    }

    /**
     * Sends the selected ids as {"groupIdList":[...]}. For example [3, 7] becomes
     * {"groupIdList":[3,7]}, and an empty selection sends an empty array.
     */
    private void setGroupShowAble(ArrayList<Integer> groupIdList) {
        JSONObject jsonObject = new JSONObject();
        JSONArray idArray = new JSONArray();
        try {
            for (Integer groupId : groupIdList) {
                idArray.put(groupId);
            }
            jsonObject.put("groupIdList", idArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/group/showable/set", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {
                    showToast("保存成功");
                    // A successful update also closes the screen, so unsaved profile edits are
                    // dropped.
                    onBackPressed();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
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
     * From Android M onward permissions are checked at runtime first; older versions open the
     * gallery directly.
     */
    private void takePicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getPermissions();
        } else {
            takePicFromSystem();
        }
    }

    /**
     * 调用系统相册
     */
    private void takePicFromSystem() {
        // Opens a gallery of images only, with a single selection and no camera entry, using Glide
        // to render thumbnails.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.create())
                .maxSelectNum(1)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only a result that CoreUtils.isSingle accepts is used. The path is
                        // stored and previewed, and the upload waits for the save button.
                        if (CoreUtils.isSingle(result)) {
                            LocalMedia select = result.get(0);
                            localHeaderPath = PictureUtils.getPath(select);
                            Glide.with(UserEditActivity.this).load(localHeaderPath).into(binding.ivHeader);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 分别获取写入sd卡 和 照相权限
     */
    private static final int REQUEST_PERMISSIONS = 1002;
    /**
     * Rebuilt on every getPermissions call; it lists the permissions that are still missing.
     */
    List<String> mPermissionList = new ArrayList<>();

    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mPermissionList.clear();
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            for (int i = 0, length = permissions.length; i < length; i++) {
                // Collects each of the two permissions that is not yet granted.
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The answer comes back in onRequestPermissionsResult under REQUEST_PERMISSIONS.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                // Both permissions are already granted, so the gallery opens at once.
                takePicFromSystem();
            }
        }
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                boolean flag = true;
                // Only the first result is checked, and it belongs to WRITE_EXTERNAL_STORAGE, the
                // first entry of the requested array. For example, storage granted and camera
                // denied still opens the gallery.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    flag = true;
                } else {
                    flag = false;
                }

                if (flag) {
                    takePicFromSystem();
                } else {
                    // On denial the user gets a toast and is sent to this app's system settings
                    // page to grant the permission manually.
                    showToast("您已拒绝相机权限，无法上传头像，请手动在设置中打开");
                    Intent intent = getAppDetailSettingIntent(this);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwarded to the superclass; picture results arrive through the PictureSelector
        // callback instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        // NEW_TASK lets the intent be started from a non-activity context as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Gingerbread onward the settings page is opened with the details action and a
        // package: URI holding this app's package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;
    }

    /**
     * Replaced on each upload attempt with a service built from the fresh temporary credentials.
     */
    private CosXmlService cosXmlService;
    private QCloudCredentialProvider myCredentialProvider;

    /**
     * Asks the server for temporary upload credentials plus a bucket, a region and one object key,
     * because count is 1.
     */
    private void ossToken() {
        Map<String, String> params = new HashMap<>();
        params.put("count", "1");
        // The dialog stays up through the upload: every failure path here dismisses it, and on
        // success saveInfo's callbacks do.
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/oss/tencent/token", params, new LoadCallBack<OssTokenResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, OssTokenResp resp) {
                if (resp.getCode() == 0) {
                    // The temporary id, key, session token, start time and expiry time feed the
                    // credential provider that the COS service signs with.
                    OssTokenResp.DataBean.CredentialsBean bean = resp.getData().getCredentials();
                    //初始化腾讯cos云sdk
                    myCredentialProvider = new MySessionCredentialProvider(bean.getTmpSecretId(),
                            bean.getTmpSecretKey(),
                            bean.getSessionToken(),
                            bean.getExpiredTime(),
                            bean.getStartTime());
                    String region = resp.getData().getRegion();
                    // 创建 CosXmlServiceConfig 对象
                    CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                            .setRegion(region)
                            .isHttps(true) // 使用 HTTPS 请求
                            .builder();
                    // The region from the token response builds an HTTPS service config for this
                    // upload.
                    cosXmlService = new CosXmlService(UserEditActivity.this, serviceConfig, myCredentialProvider);
                    TransferConfig transferConfig = new TransferConfig.Builder().build();
                    // The transfer manager uploads the local file to the bucket under the first
                    // key from the response; the last argument is passed as null.
                    TransferManager transferManager = new TransferManager(cosXmlService, transferConfig);
                    // 上传头像
                    COSXMLUploadTask cosxmlUploadTask = transferManager.upload(resp.getData().getBucket(),
                            resp.getData().getKeyList().get(0),
                            localHeaderPath,
                            null);
                    // 设置进度回调
                    cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
                        // Progress is not shown.
                        @Override
                        public void onProgress(long progress, long max) {

                        }
                    });
                    // 设置返回结果回调
                    cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
                        @Override
                        public void onSuccess(CosXmlRequest cosXmlRequest, CosXmlResult cosXmlResult) {
                            // The result is cast to read accessUrl, the URL of the uploaded
                            // object, which becomes the new avatar value.
                            COSXMLUploadTask.COSXMLUploadTaskResult uploadResult = (COSXMLUploadTask.COSXMLUploadTaskResult) cosXmlResult;
                            final String imageUrl = uploadResult.accessUrl;
                            // Hands the new URL to saveInfo, which posts the profile and dismisses
                            // the dialog.
                            saveInfo(imageUrl);
                        }

                        @Override
                        public void onFail(CosXmlRequest cosXmlRequest, CosXmlClientException e, CosXmlServiceException e1) {
                            dismissDialog();
                            showToast("服务接口异常，请重试。");
                            // Prints the client exception when there is one, otherwise the service
                            // exception.
                            if (e != null) {
                                e.printStackTrace();
                            } else {
                                e1.printStackTrace();
                            }
                        }
                    });
                } else {
                    // A non-zero code stops before any upload; the server message is shown, or
                    // 请求失败 when the message is empty.
                    dismissDialog();
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // On a transport error the dialog is closed and a fixed toast is shown, so no
                // upload is attempted.
                dismissDialog();
                showToast("验证码发送失败,请稍后尝试");
            }
        });

    }
}
