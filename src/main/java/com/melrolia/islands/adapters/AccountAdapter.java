/*
 * Shows a list of UserModel accounts as item_account rows. Each row gets the nickname, a sex icon,
 * the avatar loaded by Glide and the user id as text. A tap on a row is passed to the listener
 * together with the row's adapter position. The list given to the constructor is kept and read
 * directly, so a caller that changes it must notify the adapter itself.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemAccountBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UserModel> mDatas;
    private Context mContext;
    private OnRecyclerItemClickListener listener;


    public AccountAdapter(Context context, ArrayList<UserModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAccountBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_account, parent, false);
        return new AccountHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final UserModel model = mDatas.get(position);
        final AccountHolder viewHolder = (AccountHolder) holder;
        viewHolder.binding.tvName.setText(model.getNickname());
        // Only 0 picks the woman icon; every other value, such as 1 or -1, shows the man icon.
        if (model.getSex() == 0) {
            viewHolder.binding.ivSex.setImageResource(R.mipmap.account_woman);
        }else{
            viewHolder.binding.ivSex.setImageResource(R.mipmap.account_man);
        }
        Glide.with(mContext).load(model.getAvatar()).into(viewHolder.binding.ivHeader);
        // Appending an empty string turns the id into a String, so setText shows it as text.
        viewHolder.binding.tvUid.setText(model.getUserId()+"");
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    private class AccountHolder extends RecyclerView.ViewHolder {

        ItemAccountBinding binding;

        private AccountHolder(ItemAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed. setOnItemClickListener must be called before the first tap,
                    // because the listener field is read here at tap time.
                    listener.onItemClicked(AccountAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(AccountAdapter adapter, int position);
    }
}
