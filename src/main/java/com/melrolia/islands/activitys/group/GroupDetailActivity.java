/*
 * Shows one group's details and lets the user join it or open its chat. Loading is chained: the
 * group id from the intent drives a role-list request, and when that succeeds the detail request
 * runs. Its data is kept in mGroupInfoModel and drawn by initGroupDetail. The enter button posts a
 * join request, and the reply code decides what follows: open the chat, ask for an answer or a
 * code word and resend the join, or show a refusal dialog. The chat button and a successful join
 * both fetch the default channel and then open ChatActivity for it.
 */
package com.melrolia.islands.activitys.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.channel.InviteActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.MemberAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.ActivityGroupDetailBinding;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.ChildGroupDescModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.models.response.GroupJoinResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.weight.AlertEnterGroupDialog;
import com.melrolia.islands.weight.AlertEnterGroupForbidDialog;
import com.melrolia.islands.weight.AlertEnterGroupSignalDialog;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupDetailBinding binding;

    private MemberAdapter memberAdapter;

    /**
     * Shared with memberAdapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    private ArrayList<UserModel> members = new ArrayList<>();
    /**
     * Flat list of every channel name across all classes of the group, rebuilt on each detail load
     * for the tag flow layout.
     */
    private ArrayList<ChildGroupDescModel> childGroups = new ArrayList<>();
    /**
     * Read from the "groupId" extra; it is 0 when the extra is missing.
     */
    private int groupId;
    /**
     * Null until the detail request succeeds; click handlers check it before using the default
     * channel id.
     */
    private GroupInfoModel mGroupInfoModel;

    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_detail);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        memberAdapter = new MemberAdapter(this, members);
        memberAdapter.setOnItemClickListener(new MemberAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(MemberAdapter adapter, int position) {
                // The position indexes members directly, which matches the adapter because both
                // use this same list.
                UserDetailActivity.startActivity(GroupDetailActivity.this, members.get(position));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Members scroll as one horizontal strip.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvMember.setLayoutManager(linearLayoutManager);
        binding.rcvMember.setAdapter(memberAdapter);

        binding.btnEnter.setOnClickListener(this);
        binding.btnChat.setOnClickListener(this);
        binding.rlyBack.setOnClickListener(this);
        binding.rlyShare.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Starts the load chain; the detail is requested only after the role list call returns
        // code 0.
        groupId = getIntent().getIntExtra("groupId", 0);
        getGroupRoleList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enter:
                // The first attempt sends verify 0 and no answer; the server's reply code decides
                // whether a second attempt with an answer follows.
                groupJoin(0, "");
                break;
            case R.id.btn_chat:
                // Does nothing until the detail has loaded, because the channel id comes from it.
                if (mGroupInfoModel!=null) {
                    getChannelDetail(mGroupInfoModel.getDefaultChannelId());
                }
                break;
            case R.id.rly_back:
                onBackPressed();
                break;
            case R.id.rly_share:
                InviteActivity.startActivity(GroupDetailActivity.this, groupId);
                break;
        }
    }

    /**
     * Builds a JSON body with groupId, verify set to code, and answer only when it is non-empty. A
     * JSONException is only printed, and the request is still sent with whatever fields were
     * added.
     */
    private void groupJoin(int code, String answer) {
        JSONObject mJson = new JSONObject();
        try {
            mJson.put("groupId", groupId);
            if (!TextUtils.isEmpty(answer)) {
                mJson.put("answer", answer);
            }
            mJson.put("verify", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/group/join", "json", new LoadCallBack<GroupJoinResp>(GroupDetailActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupJoinResp resp) {
                // Code 0 means the join went through; the user goes straight to the default
                // channel if the detail has loaded.
                if (resp.getCode() == 0) {
                    showToast("成功");
                    if (mGroupInfoModel != null) {
                        getChannelDetail(mGroupInfoModel.getDefaultChannelId());
                    }
                } else {
                    // Code 60004 shows the question from the reply data. Confirm with empty text
                    // only shows a toast. Otherwise it resends the join with verify 1 and the
                    // typed text, and that reply is handled by this same logic again.
                    if (resp.getCode() == 60004) {
                        AlertEnterGroupDialog dialog = new AlertEnterGroupDialog(GroupDetailActivity.this);
                        dialog.builder().setQuestion(resp.getData().getQuestion()).setCancelable(true).setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = dialog.getContent();
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请输入答案");
                                    return;
                                } else {
                                    groupJoin(1, content);
                                }
                            }
                        });
                        dialog.show();
                    } else if (resp.getCode() == 60008) {
                        AlertEnterGroupSignalDialog signalDialog = new AlertEnterGroupSignalDialog(GroupDetailActivity.this);
                        signalDialog.builder().setCancelable(true).setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String content = signalDialog.getContent();
                                if (TextUtils.isEmpty(content)) {
                                    showToast("请输入暗号");
                                    return;
                                } else {
                                    groupJoin(1, content);
                                }
                            }
                        });
                        signalDialog.show();
                    } else if (resp.getCode() == 60007) {
                        AlertEnterGroupForbidDialog forbidDialog = new AlertEnterGroupForbidDialog(GroupDetailActivity.this);
                        forbidDialog.builder().setCancelable(true).setConfirmButton(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                        forbidDialog.show();
                    } else {
                        // Any other code shows the server message and reloads the detail so the
                        // buttons match the current state. With no message, only a generic failure
                        // toast appears and nothing is reloaded.
                        if (!TextUtils.isEmpty(resp.getMessage())) {
                            showToast(resp.getMessage());
                            getGroupDetail();
                        } else {
                            showToast("加群失败");
                        }
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // Network or parsing failures end here with a retry hint and change no state.
                showToast("服务接口异常，请重试。");
            }
        }, mJson);

    }

    private void getGroupRoleList() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId + "");
        // The role list content is not read. Only its code decides whether the detail request is
        // made, and on failure the screen stays unfilled apart from a toast.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/role/list", params, new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {
                    getGroupDetail();
                } else {
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("请求失败,请稍后尝试");
            }
        });
    }

    private void getGroupDetail() {
        Map<String, String> params = new HashMap<>();
        // The group id goes into the path; the params map stays empty.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(GroupDetailActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                if (resp.getCode() == 0) {
                    // The model is stored before drawing so that later clicks can use it.
                    mGroupInfoModel = resp.getData();
                    initGroupDetail();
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
        });
    }

    private void initGroupDetail() {
        // Members see the chat button and others the enter button; exactly one of the two is
        // visible.
        if (mGroupInfoModel.isSelfIsIn()) {
            binding.btnChat.setVisibility(View.VISIBLE);
            binding.btnEnter.setVisibility(View.GONE);
        } else {
            binding.btnChat.setVisibility(View.GONE);
            binding.btnEnter.setVisibility(View.VISIBLE);
        }
        Glide.with(mContext).load(mGroupInfoModel.getUrl()).into(binding.ivBg);
        Glide.with(mContext).load(mGroupInfoModel.getUrl()).into(binding.ivIcon);
        binding.tvGroupName.setText(mGroupInfoModel.getName());
        binding.tvGroupDesc.setText(mGroupInfoModel.getIntroduction());
        // Looks up the type name in the app-wide type list by matching typeId with equals. The
        // label keeps its layout state when the list is null or nothing matches, and with several
        // matches the last one wins.
        if (MyApp.getInstance().getGroupTypeList() != null) {
            for (GroupTypeModel item : MyApp.getInstance().getGroupTypeList()) {
                if (item.getTypeId().equals(mGroupInfoModel.getGroupType())) {
                    binding.tvGroupType.setVisibility(View.VISIBLE);
                    binding.tvGroupType.setText(item.getTypeName());
                }
            }
        }
        // The count is the size of the returned user list; for example, three users give "共3人".
        binding.tvPersonNum.setText("共" + mGroupInfoModel.getMembers().getUserList().size() + "人");
        members.clear();
        members.addAll(mGroupInfoModel.getMembers().getUserList());
        memberAdapter.notifyDataSetChanged();


        childGroups.clear();
        // Each channel of each class becomes one tag with the app logo and the channel name. A
        // group with two classes holding 2 and 3 channels gives 5 tags.
        for (ChannelClassificationModel item : mGroupInfoModel.getClassList()) {
            for (ChannelInfoModel item2 : item.getChannelList()) {
                childGroups.add(new ChildGroupDescModel(R.mipmap.logo, item2.getName()));
            }
        }
        // A new adapter is set on every load, so the flow layout is rebuilt from childGroups each
        // time.
        binding.idFlowlayout.setAdapter(new TagAdapter<ChildGroupDescModel>(childGroups) {
            @Override
            public View getView(FlowLayout parent, int position, ChildGroupDescModel item) {
                LinearLayout tv = (LinearLayout) LayoutInflater.from(GroupDetailActivity.this)
                        .inflate(R.layout.item_child_group, binding.idFlowlayout, false);
                TextView mTitleView = tv.findViewById(R.id.tv_title);
                ImageView mIconView = tv.findViewById(R.id.iv_icon);
                mTitleView.setText(item.getTitle());
                return tv;
            }
        });

        // Reverse geocoding is skipped when either coordinate is 0 or negative, so a group without
        // a location leaves tvCity as laid out.
        if (mGroupInfoModel.getLatitude() > 0 && mGroupInfoModel.getLongitude() > 0) {
            GeocodeSearch geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onGeocodeSearched(GeocodeResult result, int rCode) {

                }

                @Override
                public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                    // Any result code other than 1000, or a missing result or address, leaves the
                    // city text unchanged; an empty city name also leaves it as it was.
                    if (rCode != 1000 || result == null || result.getRegeocodeAddress() == null) {
                        return;
                    }
                    String city = result.getRegeocodeAddress().getCity();
                    if (!TextUtils.isEmpty(city)) {
                        binding.tvCity.setText(city);
                    }
                }
            });
            //第一个latLonPoint参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mGroupInfoModel.getLatitude(), mGroupInfoModel.getLongitude()), 200, GeocodeSearch.AMAP);
            // Runs asynchronously; the listener above fills tvCity when the answer arrives, which
            // may be after the rest of the screen is drawn.
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * Fetches the channel by id and opens group chat with the IM channel id as a string, the
     * channel id and name, and this group's id. On a nonzero code only the server message, if any,
     * is shown.
     */
    private void getChannelDetail(int channelId) {
        Map<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/channel/" + channelId, params, new LoadCallBack<ChannelDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ChannelDetailResp resp) {
                if (resp.getCode() == 0) {
                    ChatActivity.startActivity(GroupDetailActivity.this, resp.getData().getImChannelId() + "", resp.getData().getId(), Constants.CHAT_TYPE_GROUP, resp.getData().getName(), groupId);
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
        });
    }
}
