/*
 * Fills each home page list row with one patient: the name, a sex label and an age worked out
 * through IDCardUtil from the ID card number when no age is given, a diagnosis line, and a
 * prescription line that joins the drug names. Each branch sets both the text and the visibility,
 * because recycled rows keep whatever the previous item left. Taps go to a single listener with
 * the adapter and the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemMainBinding;
import com.melrolia.islands.models.response.GetHomePageListResp;
import com.melrolia.islands.utils.IDCardUtil;

import java.util.ArrayList;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter for the
     * rows to follow.
     */
    private ArrayList<GetHomePageListResp.DataBean.ListBean> mDatas;

    public MainAdapter(Context context, ArrayList<GetHomePageListResp.DataBean.ListBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMainBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_main, parent, false);
        return new MainHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GetHomePageListResp.DataBean.ListBean bean = mDatas.get(position);
        MainHolder mainHolder = (MainHolder) holder;

        //姓名
        mainHolder.binding.tvName.setText(bean.getPatientUserName() + "");

        //性别
        if (TextUtils.isEmpty(bean.getIdCardNumber())) {
            mainHolder.binding.tvSex.setVisibility(View.GONE);
        } else {
            mainHolder.binding.tvSex.setVisibility(View.VISIBLE);
            String sex = IDCardUtil.getGenderByIdCard(bean.getIdCardNumber());
            // Any result other than "M" shows 女, so once a card number is present the label is
            // never left empty.
            if (sex.equals("M")) {
                mainHolder.binding.tvSex.setText("男");
            } else {
                mainHolder.binding.tvSex.setText("女");
            }
        }

        //年龄
        if (TextUtils.isEmpty(bean.getAge())) {
            // A non-empty age field wins, the ID card is used only without it, and with neither
            // the label is hidden. For example, age "30" shows 30岁 whatever the card says.
            if (!TextUtils.isEmpty(bean.getIdCardNumber())) {
                mainHolder.binding.tvAge.setVisibility(View.VISIBLE);
                String yearStr = IDCardUtil.getAgeByIdCard(bean.getIdCardNumber()) + "";
                yearStr = yearStr + "岁";
                mainHolder.binding.tvAge.setText(yearStr);
            } else {
                mainHolder.binding.tvAge.setVisibility(View.GONE);
            }
        } else {
            mainHolder.binding.tvAge.setVisibility(View.VISIBLE);
            mainHolder.binding.tvAge.setText(bean.getAge() + "岁");
        }

        //诊断
        if (TextUtils.isEmpty(bean.getMedicalCertificate())) {
            // An empty or null diagnosis prints 诊断：无 instead of leaving the prefix bare.
            mainHolder.binding.tvZhenduan.setText("诊断：无");
        } else {
            mainHolder.binding.tvZhenduan.setText("诊断：" + bean.getMedicalCertificate());
        }

        //处方
        String nameStr = "";
        // A null recipe, a null drug list and an empty drug list all fall through to 处方：无.
        if (bean.getRecipe() != null && bean.getRecipe().getDrugList() != null && bean.getRecipe().getDrugList().size() > 0) {
            for (GetHomePageListResp.DataBean.ListBean.RecipeBean.DrugListBean drugListBean : bean.getRecipe().getDrugList()) {
                // The first name goes in without a separator and each later one after 、, so drugs
                // A, B and C give 处方：A、B、C.
                if (TextUtils.isEmpty(nameStr)) {
                    nameStr += drugListBean.getDrugName();
                } else {
                    nameStr += "、" + drugListBean.getDrugName();
                }
            }

            mainHolder.binding.tvChufang.setText("处方：" + nameStr);
        } else {
            mainHolder.binding.tvChufang.setText("处方：无");
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class MainHolder extends RecyclerView.ViewHolder {

        ItemMainBinding binding;

        private MainHolder(ItemMainBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays right after items move; it is
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                    listener.onItemClicked(MainAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(MainAdapter adapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
