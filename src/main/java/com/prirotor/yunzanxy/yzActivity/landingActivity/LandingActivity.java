/*
 * First-run intro screen. initUserInterface sets the layout and finds the pager and the go button.
 * initLocalData, which needs both of those, fills the pager with four inflated image pages, ties a
 * page indicator to it and wires the button. Tapping the button records that first use is done and
 * moves to LoginActivity with the JUMP_KILL_BEFORE_ACTIVITY mode.
 */
package com.prirotor.yunzanxy.yzActivity.landingActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.rd.PageIndicatorView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzViewPagerAdapter_Normal;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.loginActivity.LoginActivity;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;

import java.util.Arrays;

public class LandingActivity extends YzBaseActivity{


    ParallaxViewPager landing_activity_bg_vp;
    YzViewPagerAdapter_Normal yzViewPagerAdapterNormal;
    ImageView landing_iv_one;
    ImageView landing_iv_two;
    ImageView landing_iv_three;
    ImageView landing_iv_four;
    Button landing_activity_go_bt;
    /**
     * Created only inside the go button's click handler, and a new one is built on each tap.
     */
    IntentJumpTool jumpTool;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_landing);
        landing_activity_bg_vp= $(R.id.landing_activity_bg_vp);
        landing_activity_go_bt= $(R.id.landing_activity_go_bt);
    }

    @Override
    public void initLocalData() {
        LayoutInflater inflater=getLayoutInflater();
        // The null parent returns the inflated root on its own so the adapter can attach it, and
        // the cast requires each layout's root to be an ImageView.
        landing_iv_one= (ImageView) inflater.inflate(R.layout.viewpager_landing_iv_one,null);
        landing_iv_two= (ImageView) inflater.inflate(R.layout.viewpager_landing_iv_two,null);
        landing_iv_three= (ImageView) inflater.inflate(R.layout.viewpager_landing_iv_three,null);
        landing_iv_four= (ImageView) inflater.inflate(R.layout.viewpager_landing_iv_four,null);

        // The list order sets the page order, one to four, and the indicator counts these same
        // pages.
        yzViewPagerAdapterNormal=new YzViewPagerAdapter_Normal<ImageView>(Arrays.asList(landing_iv_one,
                landing_iv_two,landing_iv_three,landing_iv_four));
        landing_activity_bg_vp.setAdapter(yzViewPagerAdapterNormal);

        PageIndicatorView pageIndicatorView = (PageIndicatorView) findViewById(R.id.landing_activity_pageIndicatorView);
        // Radius, padding and stroke width are plain ints. setViewPager is called last, after the
        // pager already has its adapter.
        pageIndicatorView.setRadius(4);
        pageIndicatorView.setPadding(8);
        pageIndicatorView.setStrokeWidth(3);
        pageIndicatorView.setViewPager(landing_activity_bg_vp);


        //设置下个页面接口
        landing_activity_go_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-use flag is written before the jump, so the intro is marked as seen
                // before LoginActivity opens.
                YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(LandingActivity.this);
                jumpTool=new IntentJumpTool(LandingActivity.this,
                        LoginActivity.class, IntentJumpTool.JUMP_KILL_BEFORE_ACTIVITY);
                jumpTool.jump();
            }
        });
    }

    @Override
    public void initNetData() {

    }
}
