// Stand-in for EasyRecyclerView: a row holder that inflates its layout and shows one item of T.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    RecyclerArrayAdapter ownerAdapter;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void setData(T data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public RecyclerArrayAdapter getOwnerAdapter() {
        return ownerAdapter;
    }

    /** The position in the adapter's data, headers not counted. */
    public int getDataPosition() {
        return getAdapterPosition() - (ownerAdapter == null ? 0 : ownerAdapter.getHeaderCount());
    }
}
