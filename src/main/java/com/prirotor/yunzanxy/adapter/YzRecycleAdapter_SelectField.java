/*
 * Lists twelve fixed study fields, pairing each Chinese field name with the icon selector drawable
 * at the same index in two parallel static arrays. selectNum marks one field as chosen;
 * onBindViewHolder draws that row in the pressed state and getSelectItemName returns its name.
 * Clicks and long presses on a row's root view reach the listener set through
 * setOnRecyclerViewListener as the row's bound position.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

public class YzRecycleAdapter_SelectField extends RecyclerView.Adapter {
    private OnRecyclerViewListener onRecyclerViewListener;
    private Context context;
    /**
     * Index into both arrays, starting at the first field; setSelectNum refreshes no rows, so the
     * adapter has to be notified before a new selection shows.
     */
    private int selectNum = 0;
    /**
     * Both arrays share one order: the icon and the name at one index belong to the same field.
     */
    private static int[] imageArray = {R.drawable.ic_tag_stu_field_logic_selector
            , R.drawable.ic_tag_stu_field_eco_selector
            , R.drawable.ic_tag_stu_field_law_selector
            , R.drawable.ic_tag_stu_field_edu_selector
            , R.drawable.ic_tag_stu_field_letter_selector
            , R.drawable.ic_tag_stu_field_history_selector
            , R.drawable.ic_tag_stu_field_math_selector
            , R.drawable.ic_tag_stu_field_dep_selector
            , R.drawable.ic_tag_stu_field_plant_selector
            , R.drawable.ic_tag_stu_field_medic_selector
            , R.drawable.ic_tag_stu_field_manager_selector
            , R.drawable.ic_tag_stu_field_art_selector
    };
    private static String[] fieldNameArray = {"哲学", "经济学", "法学", "教育学", "文学", "历史学", "理学", "工学", "农学", "医学", "管理学", "艺术学"};

    public YzRecycleAdapter_SelectField(Context context) {
        this.context = context;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getSelectNum() {
        return selectNum;
    }

    /**
     * Linear search by exact string match; an unknown name gives -1, which getSelectItemName
     * cannot index if it is passed on to setSelectNum, and a null name throws.
     */
    public int getItemPosition(String itemName) {
        for (int i = 0; i < fieldNameArray.length; i++) {
            if (itemName.equals(fieldNameArray[i])) return i;
        }
        return -1;
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at 12 to match the length of both arrays; adding a field means extending both
        // arrays and this count.
        return 12;
    }

    public String getItemName(int position) {
        return fieldNameArray[position];
    }

    public String getSelectItemName() {
        return fieldNameArray[selectNum];
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the layout's own root parameters are not applied; full width
        // and wrapped height are set explicitly instead.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_stu_field, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ActivityViewHolder holder = (ActivityViewHolder) viewHolder;
        // The holder keeps its bound position so its click handlers can report it.
        holder.position = i;
        holder.item_field_icon_iv.setImageResource(imageArray[i]);
        holder.item_field_name_tv.setText(fieldNameArray[i]);
        // Marks the selected row by forcing the pressed state on both the icon and the name, and
        // clears it on every other row, since a recycled holder may still carry it.
        holder.selected(i == selectNum);
    }

    private class ActivityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public View item_field_rootview;
        public TextView item_field_name_tv;
        public ImageView item_field_icon_iv;
        public int position;


        /**
         * The pressed state is used as the highlight, so the icon's selector drawable shows its
         * pressed look for the chosen field.
         */
        public void selected(boolean isSelected) {
            item_field_icon_iv.setPressed(isSelected);
            item_field_name_tv.setPressed(isSelected);
        }

        public ActivityViewHolder(View itemView) {
            super(itemView);
            item_field_rootview = itemView.findViewById(R.id.item_field_rootview);
            item_field_name_tv = (TextView) itemView.findViewById(R.id.item_field_name_tv);
            item_field_icon_iv = (ImageView) itemView.findViewById(R.id.item_field_icon_iv);
            item_field_rootview.setOnClickListener(this);
            item_field_rootview.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                onRecyclerViewListener.onItemClick(position);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener the long press is still consumed by returning true.
            return onRecyclerViewListener == null ? true : onRecyclerViewListener.onItemLongClick(position);
        }
    }

    public interface OnRecyclerViewListener {
        void onItemClick(int position);

        boolean onItemLongClick(int position);
    }
}
