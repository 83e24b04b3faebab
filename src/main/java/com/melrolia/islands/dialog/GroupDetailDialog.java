/*
 * Shows a group's icon, name, member count, introduction and a QR code in a dialog, and the enter
 * button saves a picture of the same card to external storage. bindView fills the dialog through
 * initGroupDetail and draws the QR code. save asks for storage permission, and createBitmap then
 * inflates a second, detached card layout, fills it with the same helper, copies the icon and code
 * from the dialog's cached drawings, renders it to a bitmap and saves it. The drawing caches
 * enabled in bindView are what createBitmap reads.
 */
package com.melrolia.islands.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.FileUtilsKt;
import com.melrolia.islands.utils.PermissionHelper;
import com.melrolia.islands.utils.ZxingUtil;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

public class GroupDetailDialog extends BaseDialogFragment {

    private ImageView iv_code,iv_icon;
    private GroupInfoModel mGroupInfoModel;
    private String shareUrl;

    public static void startActivity(Context context, GroupInfoModel model){
        // No share URL is passed here, so the QR code is built from null.
        new GroupDetailDialog(model, null).show(context);
    }

    public GroupDetailDialog(GroupInfoModel model, String shareUrl) {
        this.mGroupInfoModel = model;
        this.shareUrl = shareUrl;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_group_detail;
    }

    @Override
    public int getWidth() {
        // On a 1080 px wide screen at density 3, 80 dp is 240 px and the width comes out at 840
        // px. createBitmap measures the saved card to this same width. The height keeps the base
        // default and becomes WRAP_CONTENT in onStart.
        return ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(80);
    }

    @Override
    public void bindView(View mRootView) {
        iv_icon = mRootView.findViewById(R.id.iv_icon);
        iv_code = mRootView.findViewById(R.id.iv_code);
        TextView tv_group_name = mRootView.findViewById(R.id.tv_group_name);
        TextView tv_group_num = mRootView.findViewById(R.id.tv_group_num);
        TextView tv_group_say = mRootView.findViewById(R.id.tv_group_say);
        mRootView.findViewById(R.id.btn_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        iv_icon.setDrawingCacheEnabled(true);
        iv_code.setDrawingCacheEnabled(true);
        // The code is a 220 dp square. If the helper returns null, the code view keeps whatever
        // the layout gives it.
        Bitmap bitmap = ZxingUtil.createQRCodeBitmap(shareUrl, SizeUtils.dp2px(220), SizeUtils.dp2px(220),
                "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        if (bitmap != null)
            iv_code.setImageBitmap(bitmap);
        initGroupDetail(iv_icon,tv_group_name,tv_group_num,tv_group_say);
    }

    private void initGroupDetail(ImageView iv_icon, TextView tv_group_name, TextView tv_group_num, TextView tv_group_say) {
        // This helper fills both the dialog and the detached card, so it must rely only on the
        // views passed in and not on the fields.
        if (iv_icon != null)
            Glide.with(getContext()).load(mGroupInfoModel.getUrl()).into(iv_icon);
        try {
            tv_group_name.setText(mGroupInfoModel.getName());
            // If getMembers() or getUserList() returns null, the call throws after the name is
            // already set. The catch then sets the name again and leaves the count and
            // introduction views as the layout had them.
            tv_group_num.setText("（"+mGroupInfoModel.getMembers().getUserList().size()+"人）");
            //简介
            if (mGroupInfoModel.getIntroduction() == null || mGroupInfoModel.getIntroduction().isEmpty()) {
                tv_group_say.setVisibility(View.GONE);
            } else {
                tv_group_say.setVisibility(View.VISIBLE);
                tv_group_say.setText(mGroupInfoModel.getIntroduction());
            }
        } catch (Exception e) {
            tv_group_name.setText(mGroupInfoModel.getName());
        }
    }

    /**
     * 保存二维码图片
     */
    private void save() {
        // The first callback runs once permission is granted. The second receives whether the
        // denial is permanent, and only in that case is the user pointed to settings.
        PermissionHelper.requestStorage(
                ()->{
                    createBitmap();
                },
                (isAlways) -> {
                    if(isAlways)
                        CustomToast.showToast(getContext().getString(R.string.open_setting_permission_storage));
                });
    }

    private void createBitmap(){
        View group = LayoutInflater.from(getContext()).inflate(R.layout.dialog_group_detail_view,null);
        ImageView v_iv_icon = group.findViewById(R.id.iv_icon);
        ImageView v_iv_code = group.findViewById(R.id.iv_code);
        TextView v_tv_group_name = group.findViewById(R.id.tv_group_name);
        TextView v_tv_group_num = group.findViewById(R.id.tv_group_num);
        TextView v_tv_group_say = group.findViewById(R.id.tv_group_say);
        v_iv_code.setDrawingCacheEnabled(true);
        v_iv_code.setImageBitmap(iv_code.getDrawingCache());
        initGroupDetail(v_iv_icon,v_tv_group_name,v_tv_group_num,v_tv_group_say);
        // Glide loads into this detached view too late for the bitmap below; the icon shown in the
        // dialog is drawn instead, as the QR code is.
        v_iv_icon.setImageBitmap(iv_icon.getDrawingCache());
        // Measuring with exact specs, 350 dp tall, and then laying out at 0,0 gives the detached
        // view a size, which it needs before its drawing cache holds anything.
        group.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(80), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SizeUtils.dp2px(350), View.MeasureSpec.EXACTLY));
        group.layout(0, 0, group.getMeasuredWidth(), group.getMeasuredHeight());
        /**
         * 获取bitmap
         */
        group.setDrawingCacheEnabled(true);
        group.buildDrawingCache();
        // Copying the cache keeps the saved bitmap valid even after the view's own cache is
        // released.
        Bitmap bitmap = Bitmap.createBitmap(group.getDrawingCache());
        if (FileUtilsKt.INSTANCE.saveImageExternal(getContext(), bitmap)) {
            CustomToast.showToast("保存成功");
            // The dialog closes only after a successful save; on failure it stays open with a
            // toast.
            dismiss();
        } else {
            CustomToast.showToast("保存失败");
        }
    }
}
