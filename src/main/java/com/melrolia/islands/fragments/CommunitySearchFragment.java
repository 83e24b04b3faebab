/*
 * Shows group search results in a two-column grid, opens a group's detail on tap, and offers a
 * button to create a group. setSearchKey stores the keyword and sends one first-page request whose
 * result replaces the list shared with the adapter; setClear empties it. An empty keyword turns
 * the request into a recommendation query. Both public methods need init to have created the
 * adapter first.
 */
package com.melrolia.islands.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.adapters.CommunityAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.databinding.FragmentCommunitySearchBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.response.GroupListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommunitySearchFragment extends BaseFragment {
    private CommunityAdapter mCommunityAdapter;
    /**
     * Shared by reference with the adapter, which renders it directly; it is changed in place and
     * followed by notifyDataSetChanged.
     */
    private ArrayList<GroupInfoModel> mGroups = new ArrayList<>();
    private FragmentCommunitySearchBinding mBinding;
    private String keyword;

    public static CommunitySearchFragment newInstance() {
        Bundle args = new Bundle();
        CommunitySearchFragment fragment = new CommunitySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_community_search, container, false);
        // The create button is wired during inflation, so it works before any search has run.
        mBinding.createGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.startActivity(getActivity());
            }
        });
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mCommunityAdapter = new CommunityAdapter(getActivity(), mGroups);
        mCommunityAdapter.setOnItemClickListener(new CommunityAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(CommunityAdapter adapter, int position) {
                // The position indexes mGroups directly since the adapter displays that list.
                GroupDetailActivity.startActivity(getActivity(), mGroups.get(position).getId());
            }
        });
        mBinding.rcvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rcvList.setAdapter(mCommunityAdapter);
    }

    private void groupList() {
        Map<String, String> map = new HashMap<>();
        // The keyword is always put, and an empty or null one also adds recommend=1: an empty
        // keyword sends keyword, recommend=1, page=1 and pageSize=20.
        map.put("keyword", keyword);
        if (TextUtils.isEmpty(keyword)) {
            map.put("recommend", "1");
        }
        map.put("page", "1");
        map.put("pageSize", "20");
        OkHttpManager.getInstance().getRequest(getActivity(), "http://203.0.113.10:8080/group/list", map, new LoadCallBack<GroupListResp>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, GroupListResp resp) {
                if (resp.getCode() == 0) {
                    mGroups.clear();
                    // Clearing first makes each search replace the previous results; the no-group
                    // panel shows only when the returned list is empty.
                    mGroups.addAll(resp.getData().getGroupList());
                    if (mGroups.size() > 0) {
                        mBinding.llyGroupNone.setVisibility(View.GONE);
                    } else {
                        mBinding.llyGroupNone.setVisibility(View.VISIBLE);
                    }
                    mCommunityAdapter.notifyDataSetChanged();
                } else {
                    // An error code always produces a toast, using a generic text when the server
                    // sends no message.
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    //设置搜索关键字
    public void setSearchKey(String  keyord) {
        // Stored first because groupList reads the field.
        keyword = keyord;
        groupList();
    }

    //清空搜索结果
    public void setClear() {
        // Does not touch the no-group panel, which only a response updates.
        mGroups.clear();
        mCommunityAdapter.notifyDataSetChanged();
    }
}
