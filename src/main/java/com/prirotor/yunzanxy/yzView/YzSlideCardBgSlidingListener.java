/*
 * Drives a SlideUp panel's background view and optional arrow from the slide percent, where 0 is
 * fully shown and 100 fully hidden. oldPercent keeps the previous percent to tell hiding from
 * showing, and subclasses receive onHide and onShow when the panel's visibility changes.
 */
package com.prirotor.yunzanxy.yzView;

import android.view.View;

import com.github.zagum.expandicon.ExpandIconView;
import com.mancj.slideup.SlideUp;

public abstract class YzSlideCardBgSlidingListener implements SlideUp.Listener{

    /**
     * Starts at 100, the hidden end, so the first call with a lower percent counts as showing.
     */
    private float oldPercent=100f;

    private ExpandIconView card_arrow_eiv;
    private View card_bg_view;


    public YzSlideCardBgSlidingListener(View v){
        card_bg_view=v;
    }
    public YzSlideCardBgSlidingListener(View v, ExpandIconView card_arrow_eiv){
        this.card_arrow_eiv=card_arrow_eiv;
        card_bg_view=v;
    }

    @Override
    public void onSlide(float percent) {

        if (oldPercent<percent){
            //如果正在归隐回去
            if (percent>=100){
                card_bg_view.setVisibility(View.GONE);
            }
        }else{//正在弹出
            if (card_bg_view.getVisibility()!=View.VISIBLE){
                card_bg_view.setVisibility(View.VISIBLE);
            }
        }
        // For example percent 25 gives alpha 0.75.
        card_bg_view.setAlpha((100-percent)/100);

        // Percent 0 gives 0.5 and 50 gives 0.15; beyond about 71.4 the value turns negative and is
        // clamped to 0.
        float arrow_progress=0.5f-percent*0.007f;
        // This null check governs the whole if/else below.
        if (card_arrow_eiv!=null)
        if (arrow_progress>=0){
            card_arrow_eiv.setFraction(arrow_progress,false);
        }else{
            card_arrow_eiv.setFraction(0,false);
        }
        oldPercent=percent;
    }

    @Override
    public void onVisibilityChanged(int visibility) {

        if (visibility!=View.VISIBLE)
        {
            // The background is hidden before onHide runs, whatever its current alpha.
            card_bg_view.setVisibility(View.GONE);

            onHide();
        }else
        {
            onShow();
        }
    }

    public abstract void onHide();
    public abstract void onShow();
}
