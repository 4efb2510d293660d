/*
 * Lists universities by name from an internal list that onlyAddAll extends and clearAndAddAll
 * replaces, each followed by a full refresh. Each row is a single text view whose height comes
 * from DensityUtil.dip2px with 54, and taps and long presses on it report the row's bound position
 * to the listener set with setOnRecyclerViewListener.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.yzBean.UniversityBean;

import java.util.ArrayList;
import java.util.List;

public class YzRecycleAdapter_SelectUniversity extends RecyclerView.Adapter {
    private List<UniversityBean> list = new ArrayList<>();
    private OnRecyclerViewListener onRecyclerViewListener;
    private Context context;

    public YzRecycleAdapter_SelectUniversity(Context context) {
        this.context = context;
    }

    public void onlyAddAll(List<UniversityBean> datas) {
        // Appends to the end and redraws every row; a null argument makes ArrayList.addAll throw.
        list.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<UniversityBean> datas) {
        list.clear();
        onlyAddAll(datas);
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public List<UniversityBean> getList() {
        // Returns the live list, not a copy, so changes made through it bypass the adapter's
        // notify calls.
        return list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the row's layout parameters are set here: full width and a
        // height from DensityUtil.dip2px with the constructor's context and 54.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_single_select_tv, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(context, 54));
        view.setLayoutParams(layoutParams);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        // Stored so the click handlers report the position this holder was last bound to.
        holder.position = i;
        UniversityBean item = list.get(i);
        holder.item_single_select_item_tv.setText(item.getUniversityName());
    }


    private class ActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public int position;
        public TextView item_single_select_item_tv;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            item_single_select_item_tv = (TextView) itemView.findViewById(R.id.item_single_select_item_tv);
            // Clicks and long presses are taken on the text view.
            item_single_select_item_tv.setOnClickListener(this);
            item_single_select_item_tv.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null)
                onRecyclerViewListener.onItemClick(position);
        }

        @Override
        public boolean onLongClick(View v) {
            if (onRecyclerViewListener != null)
                return onRecyclerViewListener.onItemLongClick(position);
            // Without a listener the long press returns false, leaving it unconsumed.
            return false;
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }
}
