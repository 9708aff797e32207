/*
 * Renders video entries as grid cells, each showing a title and a background image loaded from the
 * entry's image path. A tap on a cell's play button is passed to the adapter's item click listener
 * along with that cell's position. Cells read their data from the base adapter's data list by
 * position.
 */
package com.prilevio.plat.support.Video.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.core.base.utils.ResUtil;
import com.efuntw.platform.R;
import com.prilevio.plat.image.ImageManager;
import com.prilevio.plat.support.EEEBaseAdapter;
import com.prilevio.plat.support.Video.bean.VideoInfoBean;

/**
 * 热门视频Adapter
 *
 */

public class HotVideoAdapter extends EEEBaseAdapter {


    /**
     * Held separately from the base class so the holder can inflate layouts and look up view ids
     * by name through it.
     */
    Activity activity;
    public HotVideoAdapter(Activity context, Fragment fragment) {
        super(context, fragment);
        activity = context;
    }

    @Override
    public EEEBaseAdapter.ItemViewHolder getItemViewHolder(ViewGroup parent, int viewType) {
        // Each call inflates a new eee_grid_item view, and the holder finds its child views once,
        // in its constructor.
        return new HotVideoAdapterHolder(activity.getLayoutInflater().inflate(R.layout.eee_grid_item, null));
    }

    @Override
    public void onEEEBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The data list must hold only VideoInfoBean items; any other type throws
        // ClassCastException here.
        VideoInfoBean item = (VideoInfoBean) getDataList().get(position);
        ((HotVideoAdapterHolder) holder).titleTextView.setText(item.getVideoTitle());

        // Image errors are caught and printed so one bad entry does not stop binding. The title
        // has already been set by this point.
        try {
            ImageManager.displayImage(item.getVideoImagePath(), ((HotVideoAdapterHolder) holder).bgImageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public class HotVideoAdapterHolder extends ItemViewHolder {

        public TextView titleTextView;
        public ImageView playImageView;
        public ImageView bgImageView;

        public HotVideoAdapterHolder(View itemView) {
            super(itemView);

            titleTextView = itemView.findViewById(ResUtil.findViewIdByName(activity, "efun_eee_video_title"));
            bgImageView = itemView.findViewById(ResUtil.findViewIdByName(activity, "efun_eee_video_image"));
            playImageView = itemView.findViewById(ResUtil.findViewIdByName(activity, "efun_eee_video_button_play"));
            playImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after the holder was built
                    // still gets clicks. With no listener set, the tap does nothing.
                    // getLayoutPosition gives the cell's position as laid out when the tap
                    // happens.
                    if (getRecylerViewItemClickListener() != null) {
                        getRecylerViewItemClickListener().onItemClick(HotVideoAdapter.this,getLayoutPosition(),playImageView);
                    }
                }
            });
        }


    }


}
