/*
 * Shows up to three picked pictures from local file paths, plus an add slot after them while fewer
 * than three are picked. getItemCount sizes the list, and onBindViewHolder tells the add slot from
 * a picture by its position. Each picture is decoded from its file and turned upright from its
 * EXIF orientation by readBitmapDegree and rotateBitmap. It is then handed to Glide with centre
 * cropping and GlideRoundTransform. Every row, the add slot included, reports taps to the listener
 * set by setOnItemClickListener.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemPicAddBinding;
import com.melrolia.islands.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class PicAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private ArrayList<String> mDatas;
    private Context mContext;

    public PicAddAdapter(Context mContext,ArrayList<String> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPicAddBinding itemPicAddBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_pic_add,parent,false);
        return new PicAddHolder(itemPicAddBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicAddHolder picAddHolder=(PicAddHolder)holder;
        // the slot after the last picture is the "add" button
        if (mDatas.size()==position){
            // Position equals size only for the extra slot that getItemCount adds, so with 2 paths
            // it is position 2.
            picAddHolder.binding.ivAdd.setVisibility(View.VISIBLE);
            picAddHolder.binding.ivAdd.setImageResource(R.mipmap.diary_add_pic);
        }else {
            // Hidden here because a recycled row may last have been the add slot.
            picAddHolder.binding.ivAdd.setVisibility(View.GONE);
            String file=mDatas.get(position);
            int degree=readBitmapDegree(file);
            // Decodes the whole file at full size. A null result, from a null path or a failed
            // read, skips loading.
            Bitmap bitmap=createBitmap(file);
            if (bitmap!=null){
                if (degree==0){
                    Glide.with(mContext).load(bitmap)
                            .dontAnimate()
                            .centerCrop()
                            .transform(new GlideRoundTransform(mContext.getApplicationContext(),5))
                            .into(picAddHolder.binding.ivPic);
                }else {
                    // rotateBitmap recycles the decoded bitmap when it makes a new one, so only
                    // its result is used from here on.
                    Glide.with(mContext).load(rotateBitmap(degree,bitmap)).dontAnimate().centerCrop()
                            .transform(new GlideRoundTransform(mContext.getApplicationContext(),5))
                            .into(picAddHolder.binding.ivPic);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the add slot while there are fewer than three pictures, and caps at
        // three. 0 paths give 1 row, 2 give 3, and 3 or more give 3 with no add slot.
        return mDatas.size()< 3?mDatas.size()+1:3;
    }

    private class PicAddHolder extends RecyclerView.ViewHolder{
        ItemPicAddBinding binding;
        private  PicAddHolder(ItemPicAddBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(PicAddAdapter.this,getAdapterPosition());
                }
            });
        }
    }

    /**
     * Maps the file's EXIF orientation to a rotation of 90, 180 or 270. The normal tag, mirrored
     * or transposed tags, a missing tag and an IOException all give 0.
     */
    private static int readBitmapDegree(String path){
        int degree=0;
        try {
            ExifInterface exifInterface=new ExifInterface(path);
            int orientation=exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
            switch (orientation){
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree=90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree=180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree=270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }
    /**
     * Returns null for a null path or when opening or decoding fails. inSampleSize 1 keeps full
     * resolution, and inJustDecodeBounds false decodes the pixels, not just the size.
     */
    private Bitmap createBitmap(String filePath){
        if (filePath==null){
            return null;
        }
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inSampleSize=1;
        options.inJustDecodeBounds=false;
        options.inDither=false;
        options.inPurgeable=true;

        FileInputStream inputStream=null;
        Bitmap bitmap=null;
        try {
            inputStream=new FileInputStream(filePath);
            // Decodes through the stream's file descriptor. The finally block closes the stream
            // whether or not this succeeds.
            bitmap=BitmapFactory.decodeFileDescriptor(inputStream.getFD(),null,options);
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    /**
     * createBitmap fits the rotated result, so a 90 or 270 turn swaps the sides, turning 400x300
     * into 300x400, and filter true smooths the resampling. When a new bitmap is made, the input
     * is recycled and must not be used again, and any error from recycle is ignored.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap tmpBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        if (tmpBmp != bitmap && bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
            }
        }
        return tmpBmp;
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClicked(PicAddAdapter picAddAdapter, int position);
    }

    /**
     * Read by each holder's click handler at click time, so a listener set later still reaches
     * rows already created.
     */
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener=listener;
    }

}
