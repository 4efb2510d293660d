/*
 * Stacks a YzBaseEmptyRecycleView under an overlay container that shows at most one state view at
 * a time: the empty layout when the list reports zero items, the error layout through
 * displayError, or the default layout through displayTips. Layouts come from the yz_erv_*
 * attributes and are inflated once in the two-argument constructor. dataFull and clearView hide
 * and empty the overlay, and within this class only dataFull makes the list visible again.
 */
package com.prirotor.yunzanxy.yzView.emptyRecyclerView;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.prirotor.yunzanxy.R;

/**
 * 添加emptyView错误图层
 */

public class YzEmptyRecycleView extends RelativeLayout {

    View defaultView;
    View errorView;
    View emptyView;

    YzBaseEmptyRecycleView yz_empty_rv;
    RelativeLayout yz_empty_content_rl;


    public YzEmptyRecycleView(Context context) {
        // Leaves every field null; the other methods need a view built through the two-argument
        // constructor.
        super(context);
    }

    public YzEmptyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.view_yz_empty_recycle_view, this, true);
        yz_empty_rv = (YzBaseEmptyRecycleView) findViewById(R.id.yz_empty_rv);

        yz_empty_content_rl = (RelativeLayout) findViewById(R.id.yz_empty_content_rl);

        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.YzEmptyRecycleView);

        yz_empty_rv.setSwitchEmptyDelay(typeArray.getInt(R.styleable.YzEmptyRecycleView_yz_erv_switch_delay, 0));

        // A missing attribute reads as 0, leaving errorView null so displayError does nothing.
        int errorid =  typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_error, 0);


        if (errorid!=0) {
            // Passing the container with attach false gives the view that parent's layout params
            // without adding it; the display methods add it later.
            errorView = LayoutInflater.from(context).inflate(errorid, yz_empty_content_rl, false);
        }

        int defaultid =  typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_default, 0);
        if (defaultid!=0) {

            defaultView = LayoutInflater.from(context).inflate(defaultid, yz_empty_content_rl, false);
        }
        // Unlike the error and default layouts, this one is inflated without a zero check, so
        // yz_erv_layout_empty has to be set.
        int emptyid = typeArray.getResourceId(R.styleable.YzEmptyRecycleView_yz_erv_layout_empty, 0);
        typeArray.recycle();

        emptyView=LayoutInflater.from(context).inflate(emptyid,yz_empty_content_rl,false);

        // Installed within the constructor, so it is in place before any setAdapter and the first
        // emptiness check is reported.
        yz_empty_rv.setEmptyRecycleViewEmptyCallback(new EmptyRecycleViewEmptyCallback() {
            @Override
            public void dataEmpty() {
                //显示emptyView
                yz_empty_content_rl.setVisibility(VISIBLE);
                // Clearing first keeps a single child and matters on repeated calls, because
                // adding emptyView while it still has a parent throws IllegalStateException.
                yz_empty_content_rl.removeAllViews();
                yz_empty_content_rl.addView(emptyView);
            }

            @Override
            public void dataFull() {
                //显示正常内容
                if (yz_empty_rv.getVisibility()!=VISIBLE){
                    // Undoes the INVISIBLE set by displayError or displayTips.
                    yz_empty_rv.setVisibility(VISIBLE);
                }
                yz_empty_content_rl.setVisibility(GONE);
                yz_empty_content_rl.removeAllViews();
            }
        });
    }


    public YzBaseEmptyRecycleView getYz_empty_rv() {
        return yz_empty_rv;
    }

    /**
     * Goes through YzBaseEmptyRecycleView.setAdapter, which reports the new adapter's emptiness
     * right away.
     */
    public void setAdapter(RecyclerView.Adapter adapter){
        yz_empty_rv.setAdapter(adapter);
    }

    public void displayError(){
        // Without an error layout the call does nothing and the list keeps its visibility.
        if (errorView!=null) {
            yz_empty_content_rl.setVisibility(VISIBLE);
            yz_empty_content_rl.removeAllViews();
            yz_empty_content_rl.addView(errorView);
            // INVISIBLE keeps the list's layout space. dataFull sets it back to VISIBLE when data
            // arrives.
            if (yz_empty_rv.getVisibility() == VISIBLE) {
                yz_empty_rv.setVisibility(INVISIBLE);
            }
        }
    }

    public void displayTips(){
        if (defaultView!=null) {
            yz_empty_content_rl.setVisibility(VISIBLE);
            yz_empty_content_rl.removeAllViews();
            yz_empty_content_rl.addView(defaultView);
            if (yz_empty_rv.getVisibility() == VISIBLE) {
                yz_empty_rv.setVisibility(INVISIBLE);
            }
        }
    }


    /**
     * Leaves the list's visibility alone. After displayError the list stays INVISIBLE until
     * dataFull runs.
     */
    public void clearView(){
        yz_empty_content_rl.setVisibility(GONE);
        yz_empty_content_rl.removeAllViews();
    }

    public View getDefaultView(){

        if (defaultView!=null){
            return defaultView;
        }else{
            return null;
        }
    }

}
