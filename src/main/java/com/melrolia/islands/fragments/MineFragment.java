/*
 * Drives the profile tab. On every resume it copies the logged-in user's avatar, name, account,
 * sex icon and signature from the global login model into the view. Taps on its rows lead to edit,
 * contacts, settings, search, share or a more-menu popup. A friend-request badge is recomputed
 * from the server list on resume and whenever the IM SDK reports new applications through the
 * listener set in init and cleared in onDestroy. The official row chains two requests, group
 * detail then its default channel, keeping one progress dialog open across both and opening chat
 * only after the second succeeds.
 */
package com.melrolia.islands.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.center.GroupFriendListActivity;
import com.melrolia.islands.activitys.center.SettingActivity;
import com.melrolia.islands.activitys.center.UserEditActivity;
import com.melrolia.islands.activitys.chat.AddFriendActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.FragmentMineBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserLoginModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.ApplyRecordListResp;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.view.MorePopWindow;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The fragment is its own click listener, so one switch in onClick serves every view wired in
 * init.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in initBinding and used by every later callback, so nothing may touch it before the view
     * is inflated.
     */
    private FragmentMineBinding mBinding;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        // The bundle is left empty; no arguments are put in it.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the container attaches the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Each view points at this fragment, so a view added here needs a matching case in onClick
        // or its taps do nothing.
        mBinding.llyContact.setOnClickListener(this);
        mBinding.llyOfficial.setOnClickListener(this);
        mBinding.llyShare.setOnClickListener(this);
        mBinding.llySetting.setOnClickListener(this);
        mBinding.tvEdit.setOnClickListener(this);
        mBinding.rlySearch.setOnClickListener(this);
        mBinding.rlyMore.setOnClickListener(this);
        mBinding.ivHeader.setOnClickListener(this);

        // The listener is set on the shared friendship manager, which holds one listener at a
        // time; onDestroy sets it back to null.
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener() {
            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
                super.onFriendApplicationListAdded(applicationList);
                // The callback's list is not used; the badge is recomputed from the server's
                // record list instead.
                getApply();
            }
        });
    }

    /**
     * Sends a GET with no parameters and derives badge visibility from the returned users; a
     * non-zero code or a failed call leaves the badge as it was.
     */
    private void getApply() {
        HashMap<String, String> mHashMap = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.10:8080/friend/record_list", mHashMap,
                new LoadCallBack<ApplyRecordListResp>(getContext()) {
                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {

                    }

                    @Override
                    protected void onSuccess(Call call, Response response, ApplyRecordListResp resp) {
                        if(resp.getCode() == 0){
                            // Show the badge only while there is a pending friend request
                            mBinding.tvNum.setVisibility(View.GONE);
                            // With no data or no user list the badge stays hidden, since it was
                            // set to GONE just above.
                            if(resp.getData() == null || resp.getData().getUserList() == null){
                                return;
                            }
                            List<UserModel> mUserModelList = resp.getData().getUserList();
                            for (int i = 0; i < mUserModelList.size(); i++) {
                                // Status 0 marks a pending request and the first one found ends
                                // the scan. Example: statuses 1, 0, 2 show the badge at the second
                                // entry; 1, 2 leave it hidden.
                                if(mUserModelList.get(i).getFriendAddStatus() == 0){
                                    mBinding.tvNum.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Avatar and edit text share one case by falling through.
            case R.id.iv_header:
            case R.id.tv_edit:
                UserEditActivity.startActivity(getActivity());
                break;
            case R.id.lly_contact:
                GroupFriendListActivity.startActivity(getActivity());
                break;
            case R.id.lly_official:
                // No screen opens here directly; chat opens only after the two-step lookup
                // finishes.
                getGroupDetail();
                break;
            case R.id.lly_setting:
                SettingActivity.startActivity(getActivity());
                break;
            case R.id.lly_share:
                onClickShare();
                break;
            case R.id.rly_more:
                showMorePopWindows();
                break;
            case R.id.rly_search:
                SearchActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Hands a bundle with title, summary and target URL to the Tencent share SDK; every result
     * callback is empty, so the outcome changes nothing on screen.
     */
    private void onClickShare() {
        // A new SDK instance is created on each tap from the app id in Constants.
        Tencent mTencent = Tencent.createInstance(Constants.TENCENT_APPID, getContext());
        Bundle params = new Bundle();
        params.putString("title", "要分享的标题");
        params.putString("summary", "要分享的摘要");
        // The mine tab shares no group: groupname stays empty and id is the sharer.
        params.putString("targetUrl", String.format("http://share.example/app/share.html?groupname=%s&id=%s", "", MyApp.mUserLogin.getUserId()));
        mTencent.shareToQQ(getActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int i) {
            }
        });
    }

    /**
     * Builds a new popup on each call; each of the three options starts its screen and then
     * dismisses the popup.
     */
    private void showMorePopWindows() {
        final MorePopWindow win = new MorePopWindow(getActivity());
        win.setOnMorePopClickListener(new MorePopWindow.OnMorePopClickListener() {
            @Override
            public void onCreateGroup(Context context) {
                CreateGroupActivity.startActivity(getActivity());
                win.dismiss();
            }

            @Override
            public void onAddFriend(Context context) {
                AddFriendActivity.startActivity(getActivity());
                win.dismiss();
            }

            @Override
            public void onScan(Context context) {
                // Scanning is started with a plain Intent instead of a startActivity helper like
                // the other two options.
                Intent mIntent = new Intent(getActivity(), MultiScanActivity.class);
                startActivity(mIntent);
                win.dismiss();
            }
        });
        // Shown below the more button with no offset.
        win.showAsDropDown(mBinding.rlyMore, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops SDK events from calling getApply once this fragment is
        // destroyed.
        V2TIMManager.getFriendshipManager().setFriendListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on each resume, so a change to MyApp.mUserLogin made while another screen was in
        // front shows on return; the model must be non-null here.
        UserLoginModel mUserLogin = MyApp.mUserLogin;
        // The avatar loads into both header and background; without one, both keep whatever they
        // showed before.
        if (!TextUtils.isEmpty(mUserLogin.getAvatar())) {
            Glide.with(getActivity()).load(mUserLogin.getAvatar()).into(mBinding.ivHeader);
            Glide.with(getActivity()).load(mUserLogin.getAvatar()).into(mBinding.ivBg);
        }
        if (TextUtils.isEmpty(mUserLogin.getNickName())) {
            mBinding.tvName.setText("未设置");
        } else {
            mBinding.tvName.setText(mUserLogin.getNickName() + "");
        }
        mBinding.tvUid.setText("账号：" + mUserLogin.getUserId() + "");

        // An empty sex hides the icon but keeps its space; "0" picks the woman icon and any other
        // value, such as "1", the man icon.
        if (TextUtils.isEmpty(mUserLogin.getSex())) {
            mBinding.ivSex.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivSex.setVisibility(View.VISIBLE);
            if (mUserLogin.getSex().equals("0")) {
                mBinding.ivSex.setImageResource(R.mipmap.account_woman);
            } else {
                mBinding.ivSex.setImageResource(R.mipmap.account_man);
            }
        }
        // Uses CoreUtils.isEmpty instead of TextUtils, and shows the placeholder text when there
        // is no signature.
        if (CoreUtils.isEmpty(mUserLogin.getPersonalSignature())) {
            mBinding.tvDesc.setText("暂无");
        } else {
            mBinding.tvDesc.setText(mUserLogin.getPersonalSignature());
        }

        // The badge is refreshed here as well, not only from the SDK listener.
        getApply();
    }


    /**
     * Requests group -1 and passes its data on to getChannelDetail; the dialog opened here is
     * closed on every path of either request.
     */
    private void getGroupDetail() {
        HashMap<String, String> mHashMap = new HashMap<>();
        showDialog();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.10:8080/group/-1", mHashMap,
                new LoadCallBack<GroupDetailResp>(getContext()) {
                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }

                    @Override
                    protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                        if (resp.getCode() == 0) {
                            GroupInfoModel mGroupInfoModel = resp.getData();
                            // On success the dialog stays up because the second request is still
                            // pending.
                            getChannelDetail(mGroupInfoModel);
                        } else {
                            dismissDialog();
                            if (!TextUtils.isEmpty(resp.getMessage())) {
                                showToast(resp.getMessage());
                            }
                        }
                    }
                });
    }


    /**
     * Fetches the group's default channel. On code 0 it opens ChatActivity with the IM channel id
     * as a string, the channel id, a literal 1, the channel name and the group id.
     */
    private void getChannelDetail(final GroupInfoModel mGroupInfoModel) {
        HashMap mHashMap = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.10:8080/channel/" + mGroupInfoModel.getDefaultChannelId(), mHashMap,
                new LoadCallBack<ChannelDetailResp>(getContext()) {
                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }

                    @Override
                    protected void onSuccess(Call call, Response response, ChannelDetailResp resp) {
                        // Dismissed first so every response of this request closes the dialog
                        // opened in getGroupDetail.
                        dismissDialog();
                        if (resp.getCode() == 0) {
                            ChatActivity.startActivity(getActivity(), resp.getData().getImChannelId() + "", resp.getData().getId(), 1, resp.getData().getName(), mGroupInfoModel.getId());
                        } else {
                            if (!TextUtils.isEmpty(resp.getMessage())) {
                                showToast(resp.getMessage());
                            }
                        }
                    }
                });
    }


}
