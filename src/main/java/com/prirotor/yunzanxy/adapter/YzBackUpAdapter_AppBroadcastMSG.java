/*
 * Shows app broadcast messages in a RecyclerView, each row holding a time, the content and an icon
 * chosen by message level. Two lists are kept: list backs the displayed rows, and list_backup
 * receives every message added through the constructor, onlyAddAll or clearAndAddAll. The remove
 * methods take items from list only, so restoreData can append the backed-up messages again, and
 * getDataDeletable reports when every shown row is gone while a backup still exists. Each removal
 * is followed by notify calls so the RecyclerView animates the change.
 */
package com.prirotor.yunzanxy.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;

import io.netopen.hotbitmapgg.library.adapter.EasyBaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class YzBackUpAdapter_AppBroadcastMSG extends EasyBaseRecycleViewAdapter {
    /**
     * The list passed to the constructor is kept as is, so later additions and removals also
     * change the caller's list.
     */
    List<AppBroadcastMsgBean> list;
    private List<AppBroadcastMsgBean> list_backup = new ArrayList<>();

    public YzBackUpAdapter_AppBroadcastMSG(RecyclerView recyclerView, List<AppBroadcastMsgBean> list) {
        super(recyclerView);
        if (list != null)
            this.list = list;
        else
            this.list = new ArrayList<>();
        list_backup.addAll(this.list);
    }

    public List<AppBroadcastMsgBean> getList_backup() {
        return list_backup;
    }

    /**
     * Reads from the displayed list, so the index follows the current positions after any
     * removals.
     */
    public AppBroadcastMsgBean getItemBean(int i) {
        return list.get(i);
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is bound here before getContext is used for the inflater and for
        // the icon drawables in onBindViewHolder.
        bindContext(parent.getContext());
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_user_broadcast, parent, false));
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder cHolder = (ItemViewHolder) holder;
            cHolder.item_user_broadcast_time_tv.setText(list.get(position).displayCreatedAt());
            cHolder.item_user_broadcast_content_tv.setText(list.get(position).getAppBroadcastMsgContentStr());
            // Levels 0 to 3 each pick an icon; any other level leaves whatever drawable the
            // recycled holder already showed.
            switch (list.get(position).getAppBroadcastMsgLevelInt()) {
                case 0:
                    cHolder.item_user_broadcast_tips_iv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_broadcast_tips_done));
                    break;
                case 1:
                    cHolder.item_user_broadcast_tips_iv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_broadcast_tips_alarm));
                    break;
                case 2:
                    cHolder.item_user_broadcast_tips_iv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_broadcast_tips_error));
                    break;
                case 3:
                    cHolder.item_user_broadcast_tips_iv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_broadcast_finish));
                    break;
            }
        }
        super.onBindViewHolder(holder, position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Appends the same items to both lists, so they can come back through restoreData after being
     * removed.
     */
    public void onlyAddAll(List datas) {
        list.addAll(datas);
        list_backup.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clearing both lists first leaves the backup holding only the new items.
     */
    public void clearAndAddAll(List datas) {
        list.clear();
        list_backup.clear();
        onlyAddAll(datas);
    }

    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
        // Rows from the removed position to the end shift up by one and are rebound; removing
        // position 2 of 6 leaves 5 items and refreshes positions 2 to 4.
        notifyItemRangeChanged(position, list.size() - position);//更改后面的变量
    }

    public void removeAll() {
        // The count is read once because list shrinks on every pass; each pass takes the head item
        // and notifies position 0, so the rows animate out one by one.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            list.remove(0);
            notifyItemRemoved(0);
            notifyItemRangeChanged(0, list.size());//更改后面的变量
        }
    }

    public void restoreData() {
        // Appends every backed-up message after whatever list still holds, notifying each
        // insertion at the index indexOf finds for it.
        for (AppBroadcastMsgBean broadcastMsgBean : list_backup) {
            list.add(broadcastMsgBean);
            notifyItemInserted(list.indexOf(broadcastMsgBean));
        }
    }

    public boolean getDataDeletable() {
        // True only when a backup exists and every displayed row has been removed, that is after
        // removal and before restoreData.
        return list_backup.size() > 0 && list.size() == 0 ? true : false;
    }


    private class ItemViewHolder extends ClickableViewHolder {
        public TextView item_user_broadcast_time_tv;
        public TextView item_user_broadcast_content_tv;
        public ImageView item_user_broadcast_tips_iv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            item_user_broadcast_content_tv = (TextView) $(R.id.item_user_broadcast_content_tv);
            item_user_broadcast_time_tv = (TextView) $(R.id.item_user_broadcast_time_tv);
            item_user_broadcast_tips_iv = (ImageView) $(R.id.item_user_broadcast_tips_iv);

        }

    }
}
