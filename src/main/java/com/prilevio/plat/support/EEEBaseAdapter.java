/*
 * Base for the platform's RecyclerView lists. RecyclerView's create and bind calls go straight to
 * the subclass's getItemViewHolder and onEEEBindViewHolder, and the row count comes from the list
 * passed to setDataList. The click listener is only stored here, and nothing in this class calls
 * it.
 */
package com.prilevio.plat.support;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * 列表Adapter基类: the subclass makes and binds the item holders over the data list.
 */
public abstract class EEEBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference with the caller. setDataList does not notify RecyclerView, so after
     * changing or replacing the list the caller must use RecyclerView's notify methods.
     */
    private ArrayList dataList;
    private RecylerViewItemClickListener recylerViewItemClickListener;

    /**
     * Both arguments are ignored, and nothing is kept from them.
     */
    public EEEBaseAdapter(Activity activity, Fragment fragment) {
    }

    public abstract ItemViewHolder getItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onEEEBindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onEEEBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows until setDataList is called.
        return dataList == null ? 0 : dataList.size();
    }

    public ArrayList getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList dataList) {
        this.dataList = dataList;
    }

    public RecylerViewItemClickListener getRecylerViewItemClickListener() {
        return recylerViewItemClickListener;
    }

    public void setRecylerViewItemClickListener(RecylerViewItemClickListener recylerViewItemClickListener) {
        this.recylerViewItemClickListener = recylerViewItemClickListener;
    }

    public interface RecylerViewItemClickListener {
        void onItemClick(EEEBaseAdapter adapter, int position, View view);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
