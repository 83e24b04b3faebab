/*
 * Supplies the footer that a BaseLoadMoreView-based adapter shows while more items load, inflating
 * R.layout.bottom_loadingview. Every load-more state maps to the same iv_image view. convert shows
 * that view and starts its frame animation only in the Loading state, and hides it and stops the
 * animation in every other state.
 */
package com.melrolia.islands.view

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.melrolia.islands.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder

@Suppress("unused")
class LoadMoreViewKt : BaseLoadMoreView() {



    override fun getRootView(parent: ViewGroup): View {
        val mView = LayoutInflater.from(parent.context)
                .inflate(R.layout.bottom_loadingview, parent, false)
        mView.findViewById<FrameLayout>(R.id.bg_layout)
        return mView
    }
    /**
     * All four state getters return the same ImageView, so the base class gets one view for
     * loading, complete, end and fail.
     */
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.iv_image)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.iv_image)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.iv_image)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.iv_image)
    }

    override fun convert(holder: BaseViewHolder, position: Int, loadMoreStatus: LoadMoreStatus) {
        // start or stop runs after super.convert, so their visibility change is the last one
        // applied in this call.
        super.convert(holder, position, loadMoreStatus)
        when (loadMoreStatus) {
            LoadMoreStatus.Loading -> start(holder)
            else -> stop(holder)
        }
    }
    /**
     * 开启动画
     */
    private fun start(holder: BaseViewHolder) {
        val img = holder.getView<ImageView>(R.id.iv_image)
        img.visibility = View.VISIBLE
        val drawable = img.drawable
        // The animation is touched only when the drawable is an AnimationDrawable, and the
        // isRunning check keeps a repeat convert from calling start again on a running animation.
        if (drawable is AnimationDrawable) {
            if (!drawable.isRunning) {
                drawable.start()
            }
        }
    }

    /**
     * 停止动画
     */
    private fun stop(holder: BaseViewHolder) {
        val img = holder.getView<ImageView>(R.id.iv_image)
        // GONE rather than INVISIBLE, so the image takes no layout space outside the Loading
        // state.
        img.visibility = View.GONE
        val drawable = img.drawable
        if (drawable is AnimationDrawable) {
            if (drawable.isRunning) {
                drawable.stop()
            }
        }
    }

}
