/*
 * Lists groups of one type in a two-column grid with infinite scroll and pull-to-refresh, and
 * opens a group's detail screen on tap. newInstance puts the group type in the arguments; init
 * reads it, wires the adapter and loads page one. groupList is the single request path used by the
 * first load, by refresh and by load-more. The page counter and the last coordinates given to
 * refresh are shared state: refresh resets the page, and later requests reuse the stored
 * coordinates. A page shorter than thirty items ends paging.
 */
package com.melrolia.islands.fragments;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.adapters.NewCommunityAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.databinding.FragmentCommunityBinding;
import com.melrolia.islands.models.response.GroupListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class CommunityFragment extends BaseFragment {
    private FragmentCommunityBinding mBinding;
    private String groupType;
    private NewCommunityAdapter adapter;
    private int page = 1;
    private View emptyView;

    public static CommunityFragment newInstance(String groupType) {
        Bundle args = new Bundle();
        args.putString("groupType", groupType);
        CommunityFragment fragment = new CommunityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_community, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // newInstance always sets a Bundle; a missing type leaves groupType null, and groupList
        // then omits the filter.
        groupType = getArguments().getString("groupType");

        adapter = new NewCommunityAdapter();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // CommunityFragment.this is needed because the callback parameter named adapter
                // shadows the field.
                GroupDetailActivity.startActivity(getActivity(), CommunityFragment.this.adapter.getData().get(position).getId());
            }
        });
        // Negative offsets make each cell extend 8 pixels past its grid slot on both left and
        // right, so neighbouring cells overlap their gutters instead of being spaced apart.
        mBinding.rcvList.addItemDecoration(new SpacesItemDecoration(-8));
        mBinding.rcvList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mBinding.rcvList.setAdapter(adapter);

        mBinding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh stays off until a response arrives, because both groupList callbacks
        // turn it on; the user cannot refresh while the first load is pending.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh(latitude, longitude);
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request so it asks for the next page; false
                // makes the result append rather than replace.
                page++;
                groupList(false);
            }
        });
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMore(true);

        // Inflated once with no parent so it can be handed to the adapter later; it is used only
        // when the response has no data or no list.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_find_empty, null);
        emptyView.findViewById(R.id.lly_add_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateGroupActivity.startActivity(getActivity());
            }
        });

        page = 1;
        groupList(true);
    }

    /**
     * Zero means no location is known; groupList sends coordinates only when both values are
     * non-zero.
     */
    double latitude, longitude;

    public void refresh(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // State is updated before the isAdded check, so a call made before the fragment is
        // attached still takes effect when init later loads page one.
        this.page = 1;
        if (!isAdded()) {
            return;
        }
        groupList(true);
    }


    private void groupList(boolean isRef) {
        Map<String, String> map = new HashMap<>();
        map.put("keyword", "");
        if (!TextUtils.isEmpty(groupType)) {
            map.put("groupType", groupType);
        }
        // Both values must be non-zero: for example, 31.2 and 0 sends neither lat nor lng.
        if (latitude != 0 && longitude != 0) {
            map.put("lat", latitude + "");
            map.put("lng", longitude + "");
        }
        map.put("page", page + "");
        map.put("pageSize", "30");
        OkHttpManager.getInstance().getRequest(getActivity(), "http://203.0.113.10:8080/group/list", map, new LoadCallBack<GroupListResp>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, GroupListResp resp) {
                // Refresh is finished and re-enabled on every success, whatever the code, so the
                // spinner stops.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.setEnableRefresh(true);
                if (resp.getCode() == 0) {

                    if (resp.getData() != null && resp.getData().getGroupList() != null) {
                        if (isRef) {
                            // isRef true swaps in the whole list (first load or refresh), and
                            // false appends the page.
                            adapter.setNewInstance(resp.getData().getGroupList());
                        } else {
                            adapter.addData(resp.getData().getGroupList());
                        }
                        // A short page means there is no more: with pageSize 30, receiving 12
                        // items calls loadMoreEnd, which stops auto-loading, while exactly 30 lets
                        // the next scroll request page+1.
                        if (resp.getData().getGroupList().size() < 30) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        // An empty but non-null list goes through the branch above, so this view
                        // appears only when the data or the list is missing.
                        adapter.setEmptyView(emptyView);
                    }

                } else {
                    // A non-zero code ends paging, so auto-load stops asking for further pages.
                    adapter.getLoadMoreModule().loadMoreEnd();
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // Transport failures reset the same refresh and load-more states as an error code,
                // then show a fixed message.
                mBinding.refreshLayout.finishRefresh();
                mBinding.refreshLayout.setEnableRefresh(true);
                adapter.getLoadMoreModule().loadMoreEnd();
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }


    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only horizontal offsets are set; top and bottom stay zero, so rows touch vertically.
            outRect.left = space;
            outRect.right = space;
        }
    }
}
