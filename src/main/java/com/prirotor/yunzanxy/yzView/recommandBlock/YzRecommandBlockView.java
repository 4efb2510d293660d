/*
 * Builds a titled block holding a vertical list, configured once in the two-argument constructor
 * with a linear layout manager and an inset divider. The caller supplies the list's adapter
 * through setAdapter, and fillData then replaces that adapter's items. Until an adapter is set,
 * fillData does nothing. The title text, the "more" label and the bottom tip area are driven from
 * outside through setters for text, click listeners and visibility.
 */
package com.prirotor.yunzanxy.yzView.recommandBlock;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.DensityUtil;

import java.util.List;

/**
 * 描述: 推荐分块View
 *      +__________________+
 *      |      推荐     更多>|
 *      +__________________+
 *
 *      +------------------+
 *      |sponsor html      |
 *      +------------------+
 *          YZ: 通过fillData()填充adapter
 */

public class YzRecommandBlockView extends RelativeLayout {
    RecyclerView block_recom_spon_recv;
    TextView  block_recom_spon_more_tv;
    TextView  block_recom_spon_title_tv;
    RecyclerArrayAdapter adapter;
    LinearLayout block_recom_spon_bottomtip_ll;





    /**
     * Only calls super and inflates nothing, so every view field stays null on this path. The
     * setters below need the view to be built through the two-argument constructor.
     */
    public YzRecommandBlockView(Context context) {
        super(context);
    }
    public YzRecommandBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated children become children of this layout,
        // which is why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.block_home_hot_recommand,this, true);
        block_recom_spon_recv = findViewById(R.id.block_recom_spon_recv);
        block_recom_spon_more_tv = findViewById(R.id.block_recom_more_tv);
        block_recom_spon_bottomtip_ll = findViewById(R.id.block_recom_bottomtip_ll);
        block_recom_spon_title_tv = findViewById(R.id.block_recom_title_tv);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setSmoothScrollbarEnabled(true);
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        block_recom_spon_recv.setLayoutManager(mLinearLayoutManager);
        block_recom_spon_recv.setHasFixedSize(true);
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with an
        // enclosing scrolling parent.
        block_recom_spon_recv.setNestedScrollingEnabled(false);
        block_recom_spon_recv.setFocusable(false);

        //设置分割线
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(getContext(),R.color.divider_color), DensityUtil.dip2px(getContext(),1f), DensityUtil.dip2px(getContext(),12f), DensityUtil.dip2px(getContext(),12f));
        // The decoration built above draws 1dp lines in the divider colour, inset by 12dp on each
        // side, and draws no line after the last item.
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);//RecyclerView设置时干扰加入的头部或尾部布局
        block_recom_spon_recv.addItemDecoration(itemDecoration);
    }



    /**
     * Replaces the whole content: clear() first, then addAll(list). This needs setAdapter to have
     * been called first, because with no adapter the list is silently ignored.
     */
    public void fillData(List list) {
        if (adapter != null){
            adapter.clear();
            adapter.addAll(list);
        }

    }

    public void setMoreClickListener(OnClickListener clickListener) {
        block_recom_spon_more_tv.setOnClickListener(clickListener);
    }
    /**
     * The adapter is stored so that fillData can reach it later, and it is attached to the list at
     * the same time.
     */
    public void setAdapter(RecyclerArrayAdapter adapter) {
        this.adapter = adapter;
        block_recom_spon_recv.setAdapter(adapter);
    }
    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE, which is passed
     * straight to the bottom tip layout.
     */
    public void setBottomTipsVisibility(int visable) {
        block_recom_spon_bottomtip_ll.setVisibility(visable);
    }
    public void setBottomTipsClickListener(OnClickListener onClickListener) {
        block_recom_spon_bottomtip_ll.setOnClickListener(onClickListener);
    }
    public void setTitle (String title) {
        block_recom_spon_title_tv.setText(title);
    }
    public RecyclerView getRecyclerView() {
        return block_recom_spon_recv;
    }
    public void setMoreVisable(int visable){
        block_recom_spon_more_tv.setVisibility(visable);
    }


}
