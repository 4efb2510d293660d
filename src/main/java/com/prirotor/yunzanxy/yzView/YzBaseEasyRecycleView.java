/*
 * EasyRecyclerView that can re-check its adapter on demand, switching between the empty view and
 * the list by item count.
 */
package com.prirotor.yunzanxy.yzView;

import android.content.Context;
import android.util.AttributeSet;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * EasyRecycleView的Empty状态
 */

public class YzBaseEasyRecycleView extends EasyRecyclerView {

    public YzBaseEasyRecycleView(Context context) {
        super(context);
    }

    public YzBaseEasyRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YzBaseEasyRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void refreshEmpty(){
        // Without an adapter nothing is switched and the current view stays.
        if (getAdapter() != null) {
            if (getAdapter().getItemCount() == 0) {
                showEmpty();
            }else{
                showRecycler();
            }
        }
    }
}
