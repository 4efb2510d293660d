/*
 * Same state overlay as YzEmptyRecycleView, here with the list inside an XRefreshView that
 * getXRefreshView hands to callers. It reads the same YzEmptyRecycleView styleable, so the same
 * yz_erv_* attributes choose its error, default and empty layouts. The list's emptiness callback
 * swaps the empty layout in at zero items and shows the list at any other count, while
 * displayError and displayTips show their layout over an INVISIBLE list.
 */
package com.prirotor.yunzanxy.yzView.emptyRecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.andview.refreshview.XRefreshView;
import com.prirotor.yunzanxy.R;

/**
 * 添加emptyView等
 */

public class YzEmptyXRecycleView extends RelativeLayout{


    View defaultView;
    View errorView;
    View emptyView;

    XRefreshView yz_x_freshview;

    YzBaseEmptyRecycleView yz_x_empty_rv;
    RelativeLayout yz_x_empty_content_rl;

    public YzEmptyXRecycleView(Context context) {
        // Inflates nothing and leaves every field null; only the two-argument constructor builds
        // the layout.
        super(context);
    }

    public YzEmptyXRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_yz_x_empty_recycle_view, this, true);
        yz_x_freshview=(XRefreshView)findViewById(R.id.yz_x_freshview);
        yz_x_empty_rv = (YzBaseEmptyRecycleView) findViewById(R.id.yz_x_empty_rv);
        yz_x_empty_content_rl = (RelativeLayout) findViewById(R.id.yz_x_empty_content_rl);

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.YzEmptyRecycleView);

        yz_x_empty_rv.setSwitchEmptyDelay(typeArray.getInt(R.styleable.YzEmptyRecycleView_yz_erv_switch_delay, 0));

        int errorid =  typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_error, 0);

        // errorid and defaultid are 0 when their attributes are absent, leaving that view null and
        // its display method without effect.
        if (errorid!=0) {
            errorView = LayoutInflater.from(context).inflate(errorid, yz_x_empty_content_rl, false);
        }

        int defaultid =  typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_default, 0);
        if (defaultid!=0) {

            defaultView = LayoutInflater.from(context).inflate(defaultid, yz_x_empty_content_rl, false);
        }
        // emptyid gets no zero check before inflation, so the empty layout attribute must be
        // present.
        int emptyid = typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_empty, 0);
        typeArray.recycle();

        emptyView=LayoutInflater.from(context).inflate(emptyid,yz_x_empty_content_rl,false);

        // Set in the constructor so it is already there when the first setAdapter runs its initial
        // check.
        yz_x_empty_rv.setEmptyRecycleViewEmptyCallback(new EmptyRecycleViewEmptyCallback() {
            @Override
            public void dataEmpty() {
                //显示emptyView
                yz_x_empty_content_rl.setVisibility(VISIBLE);
                // Clearing before adding avoids re-adding emptyView while it still has a parent,
                // which would throw IllegalStateException.
                yz_x_empty_content_rl.removeAllViews();
                yz_x_empty_content_rl.addView(emptyView);
            }

            @Override
            public void dataFull() {
                //显示正常内容
                if (yz_x_empty_rv.getVisibility()!=VISIBLE){
                    // Makes the list visible again after displayError or displayTips hid it.
                    yz_x_empty_rv.setVisibility(VISIBLE);
                }
                yz_x_empty_content_rl.setVisibility(GONE);
                // Removing the children detaches any state view, so a later addView can attach it
                // again.
                yz_x_empty_content_rl.removeAllViews();
            }
        });

    }

    public YzBaseEmptyRecycleView getYz_empty_rv() {
        return yz_x_empty_rv;
    }

    public void setAdapter(RecyclerView.Adapter adapter){
        // The inner list re-registers its observer and checks emptiness at once.
        yz_x_empty_rv.setAdapter(adapter);
    }

    public void displayError(){
        if (errorView!=null) {
            yz_x_empty_content_rl.setVisibility(VISIBLE);
            yz_x_empty_content_rl.removeAllViews();
            yz_x_empty_content_rl.addView(errorView);
            // INVISIBLE keeps the list's layout space. dataFull restores VISIBLE once data
            // arrives.
            if (yz_x_empty_rv.getVisibility() == VISIBLE) {
                yz_x_empty_rv.setVisibility(INVISIBLE);
            }
        }
    }

    public void displayTips(){
        // With no default layout the call is a no-op.
        if (defaultView!=null) {
            yz_x_empty_content_rl.setVisibility(VISIBLE);
            yz_x_empty_content_rl.removeAllViews();
            yz_x_empty_content_rl.addView(defaultView);
            if (yz_x_empty_rv.getVisibility() == VISIBLE) {
                yz_x_empty_rv.setVisibility(INVISIBLE);
            }
        }
    }


    /**
     * Leaves the list's visibility alone. After displayError or displayTips it stays INVISIBLE
     * until dataFull.
     */
    public void clearView(){
        yz_x_empty_content_rl.setVisibility(GONE);
        yz_x_empty_content_rl.removeAllViews();
    }

    public View getDefaultView(){

        // Returns defaultView either way, null when no default layout was set.
        if (defaultView!=null){
            return defaultView;
        }else{
            return null;
        }
    }

    /**
     * Exposes the XRefreshView that wraps the list; this class sets nothing on it.
     */
    public XRefreshView getXRefreshView(){
        return yz_x_freshview;
    }
}
