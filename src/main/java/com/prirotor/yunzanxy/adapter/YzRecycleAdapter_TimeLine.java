/*
 * Shows a list of progress strings as a vertical timeline in a RecyclerView, where each row has a
 * marker, a date and a title. TimelineView works out each row's view type from its position and
 * the item count. That type sets the line style when a holder is created and picks the marker
 * drawable when the row is bound. The date and the title are both derived from the same string by
 * YzTimeProgressHelper. Callers change the data only through onlyAddAll or clearAndAddAll, and
 * both redraw every row.
 */
package com.prirotor.yunzanxy.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.github.vipulasri.timelineview.TimelineView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

import io.netopen.hotbitmapgg.library.adapter.EasyBaseRecycleViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class YzRecycleAdapter_TimeLine extends EasyBaseRecycleViewAdapter {
    /**
     * Backing list, never null after construction because a null argument is replaced by an empty
     * ArrayList; the list passed in is kept as is, so the caller shares it.
     */
    List<String> list;

    public YzRecycleAdapter_TimeLine(RecyclerView recyclerView,List<String> list) {
        super(recyclerView);
        if (list!=null){
            this.list=list;
        }else{
            this.list=new ArrayList<>();
        }
    }

    @Override
    public ClickableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Binds the parent's context so that getContext() can load marker drawables in
        // onBindViewHolder.
        bindContext(parent.getContext());
        // Inflated with a null root, so the parent does not apply the layout's own root layout
        // params.
        View mView = View.inflate(parent.getContext(), R.layout.item_timeline, null);
        return new ItemViewHolder(mView, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on both position and getItemCount(), so a row's type can change when
        // items are added; each add method calls notifyDataSetChanged for that reason.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            // Types 2 and 3 both get the begin marker, and 0 and 1 get the normal and new markers;
            // any other type leaves the marker as it was.
            switch (getItemViewType(position)){
                case 0:
                    itemViewHolder.mTimelineView.setMarker(ContextCompat.getDrawable(getContext(), R.drawable.ic_timeline_normal));
                    break;
                case 1:
                    itemViewHolder.mTimelineView.setMarker(ContextCompat.getDrawable(getContext(), R.drawable.ic_timeline_new));
                    break;
                case 2:
                    itemViewHolder.mTimelineView.setMarker(ContextCompat.getDrawable(getContext(), R.drawable.ic_timeline_begin));
                    break;
                case 3:
                    itemViewHolder.mTimelineView.setMarker(ContextCompat.getDrawable(getContext(), R.drawable.ic_timeline_begin));
                    break;
            }
            // The date and the title come from the same list entry, which must be a String because
            // the add methods take a raw List.
            itemViewHolder.text_timeline_date.setText(
                    YzTimeProgressHelper.generateDateStr_nosecond_FromProgress(list.get(position)));

            itemViewHolder.text_timeline_title.setText(
                    YzTimeProgressHelper.generateProgressWithoutTime(list.get(position)));
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * datas must not be null and must hold only strings, since binding passes each entry to the
     * String-based helpers.
     */
    public void onlyAddAll(List datas) {
        //确保data中不会有null数据，否则报错。
        list.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first and then delegates, so only one notifyDataSetChanged runs for the replacement.
     */
    public void clearAndAddAll(List datas) {
        //确保data中不会有null数据，否则报错。
        list.clear();
        onlyAddAll(datas);
    }

    private class ItemViewHolder extends ClickableViewHolder {
        public TimelineView mTimelineView;
        public AppCompatTextView text_timeline_title;
        public AppCompatTextView text_timeline_date;

        public ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = (TimelineView) itemView.findViewById(R.id.time_marker);
            // RecyclerView reuses a holder only for rows of the same view type, so the line shape
            // set once here stays right on rebinding.
            mTimelineView.initLine(viewType);
            text_timeline_title = (AppCompatTextView) itemView.findViewById(R.id.text_timeline_title);
            text_timeline_date = (AppCompatTextView) itemView.findViewById(R.id.text_timeline_date);
        }
    }

}
