/*
 * Builds a titled block that shows its items in a two-column grid. The grid is set up in the
 * two-argument constructor, and the caller attaches an adapter with setAdapter before refilling it
 * with fillData. The single-argument constructor inflates nothing, so only a view built with
 * attributes has working fields.
 */
package com.prirotor.yunzanxy.yzView.recommandHorizontalBlock;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;

import java.util.List;

public class YzRecommandHorizontalBlockView extends RelativeLayout {
    RecyclerView block_recom_h_recv;
    RecyclerArrayAdapter adapter;
    TextView block_recom_h_title_tv;
    public YzRecommandHorizontalBlockView(Context context) {
        super(context);
    }
    public YzRecommandHorizontalBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.block_home_hot_hori_recommand,this, true);
        /*
            获取控件
         */
        block_recom_h_recv = findViewById(R.id.block_recom_h_recv);
        block_recom_h_title_tv = findViewById(R.id.block_recom_h_title_tv);
        /*
        初始化RecommandView
         */
        GridLayoutManager layoutManage = new GridLayoutManager(getContext(),2);
        layoutManage.setSmoothScrollbarEnabled(true);
        layoutManage.setAutoMeasureEnabled(true);
        // The span count of 2 here has to agree with the first argument of the spacing decoration
        // below, or the spacing would be laid out for a different number of columns.
        block_recom_h_recv.setLayoutManager(layoutManage);
        block_recom_h_recv.setHasFixedSize(true);
        block_recom_h_recv.setNestedScrollingEnabled(false);
        block_recom_h_recv.addItemDecoration(new GridSpacingItemDecoration(2, 24 , false));

    }
    /**
     * Clears the adapter and adds the new list in its place. If setAdapter has not been called
     * yet, this does nothing.
     */
    public void fillData(List list) {
        if (adapter != null){
            adapter.clear();
            adapter.addAll(list);
        }
    }

    public void setAdapter(RecyclerArrayAdapter adapter) {
        this.adapter = adapter;
        block_recom_h_recv.setAdapter(adapter);
    }
    public void setTitle(String title) {
        block_recom_h_title_tv.setText(title);
    }
    public RecyclerView getRecyclerView() {
        return block_recom_h_recv;
    }
}
