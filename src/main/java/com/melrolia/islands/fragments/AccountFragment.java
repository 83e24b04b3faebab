/*
 * Shows user search results in a vertical list and opens a user's detail screen when a row is
 * tapped. A caller passes a keyword to setSearchKey, which stores it and sends one first-page
 * request. The response replaces the list that the adapter renders. An empty keyword asks the
 * server for recommended users instead, and setClear wipes the shown results. Both public methods
 * rely on init having already built the adapter.
 */
package com.melrolia.islands.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.AccountAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.databinding.FragmentAccountBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.QueryUserResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class AccountFragment extends BaseFragment {
    private AccountAdapter mAccountAdapter;
    /**
     * Handed by reference to the adapter in init, so results are changed in place and then
     * announced with notifyDataSetChanged rather than by giving the adapter a new list.
     */
    private ArrayList<UserModel> mAccounts = new ArrayList<>();
    private FragmentAccountBinding mBinding;
    private String keyword;

    public static AccountFragment newInstance() {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mAccountAdapter = new AccountAdapter(getActivity(), mAccounts);
        mAccountAdapter.setOnItemClickListener(new AccountAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(AccountAdapter adapter, int position) {
                // The position indexes mAccounts directly because the adapter renders that same
                // list.
                UserDetailActivity.startActivity(getActivity(), mAccounts.get(position), UserDetailActivity.add_type_search);
            }
        });
        mBinding.rcvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.rcvList.setAdapter(mAccountAdapter);
    }

    private void searchUser() {
        // Only one of keyword or recommend is sent: a null or empty keyword yields recommend=1,
        // page=1, pageSize=20, while "cat" yields keyword=cat with the same paging, so at most the
        // first 20 users are requested.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        } else {
            map.put("recommend", "1");
        }
        map.put("page", "1");
        map.put("pageSize", "20");
        OkHttpManager.getInstance().getRequest(getActivity(), "http://203.0.113.10:8080/user/query", map, new LoadCallBack<QueryUserResp>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, QueryUserResp resp) {
                // A zero code means success; the list is cleared before refilling so a new search
                // fully replaces the old one, and the empty-state panel shows only when no users
                // came back.
                if (resp.getCode() == 0) {
                    mAccounts.clear();
                    mAccounts.addAll(resp.getData().getUserList());
                    if (mAccounts.size() > 0) {
                        mBinding.llyUserNone.setVisibility(View.GONE);
                    } else {
                        mBinding.llyUserNone.setVisibility(View.VISIBLE);
                    }
                    mAccountAdapter.notifyDataSetChanged();
                } else {
                    // An error code with a blank message shows nothing.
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

    //设置搜索关键字
    public void setSearchKey(String  keyord) {
        // Stored first because searchUser reads the field rather than taking a parameter.
        keyword = keyord;
        searchUser();
    }

    //清空搜索结果
    public void setClear() {
        // Leaves the empty-state panel as it was, since only a search response toggles it.
        mAccounts.clear();
        mAccountAdapter.notifyDataSetChanged();
    }
}
