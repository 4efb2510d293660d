/*
 * Overlay shown while content loads: startLoading makes the root layout opaque and visible with
 * the wave drawable in its image, and loadingFinish waits 350 ms, fades the root from alpha 1 to 0
 * over 350 ms, then sets it GONE. Both calls do nothing while animEnable is false. The fade uses
 * one ObjectAnimator built in the constructor and reused for every finish.
 */
package com.prirotor.yunzanxy.yzView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;

public class YzEmptyLoadingView extends RelativeLayout{

    ImageView yz_empty_loading_img;
    RelativeLayout yz_empty_loading_root_rl;
    ImageView yz_empty_loading_vtitlebar_img;
    TextView yz_empty_loading_info_tv;
    YzWaveLoadingView mWaveDrawable;


    ObjectAnimator anim;

    /**
     * Defaults to true; when false, startLoading and loadingFinish return without touching the
     * views.
     */
    boolean animEnable=true;

    /**
     * Inflates through the other constructor, without attributes.
     */
    public YzEmptyLoadingView(Context context) {
        this(context, null);
    }

    public YzEmptyLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view puts the inflated children under it, so the findViewById calls
        // below can reach them.
        LayoutInflater.from(context).inflate(R.layout.activity_empty_loading_view, this, true);

        yz_empty_loading_img=(ImageView)findViewById(R.id.yz_empty_loading_img);
        yz_empty_loading_root_rl=(RelativeLayout)findViewById(R.id.yz_empty_loading_root_rl);
        yz_empty_loading_vtitlebar_img=((ImageView)findViewById(R.id.yz_empty_loading_vtitlebar_img));
        yz_empty_loading_info_tv=((TextView)findViewById(R.id.yz_empty_loading_info_tv));

        mWaveDrawable=new YzWaveLoadingView(getContext(), R.drawable.ic_yunzan_loading_logo);
        mWaveDrawable.setIndeterminate(true);
        // Animates the root's alpha property from 1 to 0; startLoading resets alpha to 1 before
        // the next fade.
        anim=ObjectAnimator.ofFloat(yz_empty_loading_root_rl, "alpha",1, 0);
    }

    public void setAnimEnable(boolean animEnable) {
        this.animEnable = animEnable;
    }

    public boolean isAnimEnable() {
        return animEnable;
    }

    public void setVTitleBarVisable(Boolean visable){
        if (visable){
            yz_empty_loading_vtitlebar_img.setVisibility(VISIBLE);
        }else{
            yz_empty_loading_vtitlebar_img.setVisibility(GONE);
        }
    }

    public void invisableNoAnim(){

        // Hides at once, skipping the delay and fade; startLoading brings the root back when
        // animations are enabled.
        yz_empty_loading_root_rl.setVisibility(GONE);
    }

    public void startLoading() {
        if (animEnable){
            // An earlier loadingFinish left the root faded out to alpha 0.
            yz_empty_loading_root_rl.setAlpha(1);
            yz_empty_loading_root_rl.setVisibility(View.VISIBLE);
            yz_empty_loading_img.setImageDrawable(mWaveDrawable);
        }
    }

    public void loadingFinish() {
        if (animEnable) {
            // Posting on the view runs the fade on its UI thread after 350 ms, so from this call
            // to GONE takes about 700 ms.
            yz_empty_loading_root_rl.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startPropertyAnim(yz_empty_loading_root_rl);
                }
            }, 350);
        }
    }

    private void startPropertyAnim(final View targetView) {

        anim.setDuration(350);
        // The animator is reused, so the listener of an earlier fade is dropped first.
        anim.removeAllUpdateListeners();
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = (float) animation.getAnimatedValue();

                // Only the final frame reaches the end value 0, so the view leaves the layout
                // after the fade completes.
                if (percent == 0) {
                    targetView.clearAnimation();
                    targetView.setVisibility(View.GONE);
                }
            }
        });
        anim.start();
    }
}
