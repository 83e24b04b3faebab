/*
 * Runs the first step of creating or editing a group: the user picks an icon image, enters a name
 * and an introduction, and (only when creating) chooses a group type, and the values are written
 * into the CreateGroupModel received through the intent. Group types come from a config request
 * whose success callback fills two parallel lists and builds the options picker. Choosing an icon
 * goes through a runtime permission check and then a single-image gallery picker, which sets
 * localHeaderPath. Once the form passes validation, the same model is handed to
 * CreateGroupStepTwoActivity, and an OK result from that step finishes this screen with RESULT_OK
 * as well.
 */
package com.melrolia.islands.activitys.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityCreateGroupStepOneBinding;
import com.melrolia.islands.models.CreateGroupModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.response.AppConfigResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.GlideEngine;
import com.melrolia.islands.utils.PictureUtils;
import com.melrolia.islands.utils.StatusBarUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CreateGroupStepOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Used both when a caller opens this screen and when this screen opens step two;
     * onActivityResult matches on it to pass step two's success back up.
     */
    public static final int REQUEST_CODE_CREATE_GROUP = 2001;
    private ActivityCreateGroupStepOneBinding binding;
    private List<GroupTypeModel> mGroupTypes = new ArrayList<>();
    private List<String> mGroupTypeStr = new ArrayList<>();
    /**
     * "-1" means no type has been picked yet; only the picker callback replaces it with a real
     * type id.
     */
    private String   type           = "-1";
    /**
     * Holds either a local file path from the gallery or, in update mode, the group's existing
     * icon URL, so an edit passes the icon check without a new pick.
     */
    private String   localHeaderPath;
    /**
     * Read from the intent in initData and changed in place by onClick before it is passed to step
     * two.
     */
    private CreateGroupModel groupModel;

    /**
     * The context is cast to BaseActivity, so a caller that is not a BaseActivity gets a
     * ClassCastException instead of a launch.
     */
    public static void startActivityForResult(Context context, CreateGroupModel model) {
        Intent intent = new Intent(context, CreateGroupStepOneActivity.class);
        intent.putExtra("model", model);
        ((BaseActivity)context).startActivityForResult(intent, REQUEST_CODE_CREATE_GROUP);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group_step_one);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnNext.setOnClickListener(this);
        binding.llyGroupType.setOnClickListener(this);
        binding.rlyGroupIcon.setOnClickListener(this);
        binding.rlyTakePhoto.setOnClickListener(this);
        binding.etGroupDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length out of 600; for example, 12 typed
                // characters display "12/600".
                binding.tvNum.setText(binding.etGroupDesc.getText().toString().length() + "/600");
            }
        });
    }

    @Override
    protected void initData() {
        // Assigned before getAppConfig is called because that request's success callback reads
        // groupModel.isUpdate().
        groupModel = (CreateGroupModel) getIntent().getSerializableExtra("model");
        // false builds the picker in the background without opening it, so a later tap on the type
        // row can show it at once.
        getAppConfig(false);
        if (groupModel != null && groupModel.isUpdate()) {
            binding.etGroupName.setText(groupModel.getName());
            // Puts the cursor at the end of the prefilled name.
            binding.etGroupName.setSelection(binding.etGroupName.getText().toString().length());
            // Seeds the icon path with the stored URL so the first check in onClick passes for an
            // edit.
            localHeaderPath = groupModel.getUrl();
            Glide.with(this).load(groupModel.getUrl()).into(binding.ivGroupIcon);

            binding.etGroupDesc.setText(groupModel.getIntroduction());
            binding.etGroupDesc.setSelection(binding.etGroupDesc.getText().toString().length());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Checks run in a fixed order (icon, name, type, introduction) and stop at the
                // first failure; values already written to groupModel before that point stay set.
                if (TextUtils.isEmpty(localHeaderPath)) {
                    showToast("请上传群头像");
                    return;
                }
                groupModel.setUrl(localHeaderPath);

                if (TextUtils.isEmpty(binding.etGroupName.getText().toString().trim())) {
                    showToast("请输入群名称");
                    return;
                }
                // Length is counted after trimming, so "A " becomes "A", has length 1, and is
                // rejected.
                if (binding.etGroupName.getText().toString().trim().length() < 2) {
                    showToast("请输入最少2个中文字");
                    return;
                }
                groupModel.setName(binding.etGroupName.getText().toString().trim());
                // The type is only required when creating; an edit keeps the group type already in
                // the model.
                if (!groupModel.isUpdate()) {
                    if (type.equals("-1")) {
                        showToast("请选择群类型");
                        return;
                    }
                    // type holds a typeId string taken from the config response, so it must be
                    // numeric here.
                    groupModel.setGroupType(Integer.parseInt(type));
                }
                if (TextUtils.isEmpty(binding.etGroupDesc.getText().toString().trim())) {
                    showToast("请输入群介绍");
                    return;
                }
                groupModel.setIntroduction(binding.etGroupDesc.getText().toString().trim());
                // The whole filled model goes forward; this activity stays open until step two
                // returns OK.
                CreateGroupStepTwoActivity.startActivityForResult(CreateGroupStepOneActivity.this, groupModel);
                break;
            case R.id.lly_group_type:
                // The picker stays null until a config request succeeds; a tap then re-requests
                // with isShow true so the picker opens as soon as the types arrive.
                if (groupPicker == null) {
                    getAppConfig(true);
                } else {
                    groupPicker.show();
                }
                break;
            case R.id.rly_take_photo:
            case R.id.rly_group_icon:
                takePicture();
                break;
        }
    }

    private void getAppConfig(boolean isShow) {
        HashMap<String, String> map = new HashMap<>();
        // Sends no query parameters; the callback runs with this activity as its context.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/config", map, new LoadCallBack<AppConfigResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, AppConfigResp appConfigResp) {
                // A code of 0 is treated as success; any other code shows the server message or a
                // generic one.
                if (appConfigResp.getCode() == 0) {
                    // Both lists are cleared first so a repeated request does not append duplicate
                    // entries.
                    mGroupTypes.clear();
                    mGroupTypeStr.clear();

                    mGroupTypes.addAll(appConfigResp.getData().getGroupTypeList());
                    // mGroupTypeStr is filled in the same order as mGroupTypes, so one picker
                    // index selects the matching model in both lists.
                    for (GroupTypeModel model : mGroupTypes) {
                        mGroupTypeStr.add(model.getTypeName());
                        if (groupModel.isUpdate()) {
                            // In update mode this only sets the label for the stored type; the
                            // type field stays "-1", which is fine because edits skip the type
                            // check.
                            if (Integer.parseInt(model.getTypeId()) == groupModel.getGroupType()) {
                                binding.tvGroupType.setText(model.getTypeName());
                            }
                        }
                    }
                    // A new picker is built on every successful response, replacing any earlier
                    // one.
                    initGroupTypePicker(isShow);
                } else {
                    if (TextUtils.isEmpty(appConfigResp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(appConfigResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int i, Exception e) {
                // Any request error shows the same fixed toast.
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    /**
     * Null until the first successful config response; onClick uses null to decide between
     * fetching and showing.
     */
    private OptionsPickerView groupPicker;

    private void initGroupTypePicker(boolean isShow) {
        groupPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 is the index of the chosen row in mGroupTypeStr, which lines up with
                // mGroupTypes.
                type = mGroupTypes.get(options1).getTypeId();
                binding.tvGroupType.setText(mGroupTypes.get(options1).getTypeName());
            }
        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("选择群类型")
                .setSubCalSize(15)
                .setTitleSize(17)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(ContextCompat.getColor(this, R.color.theme_color))
                .setCancelColor(ContextCompat.getColor(this, R.color.theme_color))
                .setTitleBgColor(0xffe5e5e5)
                .setBgColor(Color.WHITE)
                .setContentTextSize(17)
                .setCyclic(false, false, false)
                .setSelectOptions(1, 1, 1)
                .setOutSideCancelable(false)
                .isDialog(false)
                .isRestoreItem(true)
                .build();
        // The picker shows only the type names; ids are looked up again by index in the select
        // callback.
        groupPicker.setPicker(mGroupTypeStr);

        // true only when the user tapped the type row before the types had loaded.
        if (isShow) {
            groupPicker.show();
        }
    }

    private void takePicture() {
        // Devices below API 23 grant permissions at install time, so they go straight to the
        // gallery.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.M) {
            getPermissions();
        } else {
            takePicFromSystem();
        }
    }

    private void takePicFromSystem() {
        // Opens the gallery for images only, with at most one selection and no camera tile.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.create())
                .maxSelectNum(1)
                .scaleEnabled(true)
                .isCamera(false)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The result is used only when CoreUtils.isSingle accepts it; otherwise
                        // the current icon stays.
                        if (CoreUtils.isSingle(result)) {
                            LocalMedia media = result.get(0);
                            // Replaces any earlier path, including the stored URL in update mode.
                            localHeaderPath = PictureUtils.getPath(media);
                            Glide.with(CreateGroupStepOneActivity.this).load(localHeaderPath).into(binding.ivGroupIcon);
                            // Hides the top overlay icon once a picture has been chosen.
                            binding.ivTopIcon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 获取权限
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code that onRequestPermissionsResult matches to resume the picture flow.
     */
    private static final int REQUEST_PERMISSIONS = 1002;

    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
            };
            // Cleared on every call so the list holds only permissions still missing right now.
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            // If any permission is missing, the full array is requested, not only the missing
            // entries.
            if (mPermissionList.size() > 0) {
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                takePicFromSystem();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicFromSystem();
                } else {
                    showToast("您已拒绝相机权限，无法上传头像，请手动在设置中打开");
                    // After a denial, opens this app's system settings page so the user can grant
                    // the permission by hand.
                    startActivity(getAppDetailSettingIntent(this));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from step two finishes this screen, passing RESULT_OK back to whoever
        // opened it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CREATE_GROUP) {
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * 获取应用详情页面intent
     */
    public static Intent getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above use the application-details settings action with a package URI; older
        // versions open the settings app's details screen by class name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            // For API 8 and below, the package is passed as an extra instead of as URI data.
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return intent;
    }
}
