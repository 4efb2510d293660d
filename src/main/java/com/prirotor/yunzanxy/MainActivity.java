/*
 * Hosts the main screen: a title bar, a ViewPager fed by four tab fragments, and a sliding menu
 * whose opening and closing swap the title bar's right icon. initAll sets up the views, the push
 * agent, the icon animations, the menu listener and the Bmob update check. loadData then registers
 * the signed-in user with the push service. createFragments fixes the pager order.
 * onAttachFragment fills the fragment fields from attached fragments of the four types while those
 * fields are still null.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.update.BmobUpdateAgent;

import com.prirotor.base.BasePagerActivity;
import com.prirotor.base.PageTracker;
import com.prirotor.bean.YZUserBean;
import com.prirotor.common.SlideMenuListener;
import com.prirotor.fragment.ActivityTabParentFragment;
import com.prirotor.fragment.LiveTabParentFragment;
import com.prirotor.fragment.PersonFragment;
import com.prirotor.fragment.SearchFragment;
import com.prirotor.slidingmenu.lib.SlidingMenu;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName: MainActivity
 * <p/>
 * Function: 主界面Activity
 * <p/>
 * Reason: 这个Activity用来承载主界面的所有功能
 */
public class MainActivity extends BasePagerActivity implements View.OnClickListener {

    ViewPager viewPager;

    List<Fragment> fragments;

    ActivityTabParentFragment activityTabFragment;

    LiveTabParentFragment liveTabFragment;

    SearchFragment searchFragment;

    PersonFragment personFragment;

    MainTitleBar titleBar;

    SlidingMenu slidingMenu;

    public SlideMenuListener slideMenuListener;

    PushAgent pushAgent;

    /**
     * Both animations load the same resource and differ only in their listeners: slideIn switches
     * the icon to minus when it starts, and slideOut switches it to plus.
     */
    Animation slideInAnimation;
    Animation slideOutAnimation;

    @Override
    public void initData() {

    }

    @Override
    public void initAll(Bundle bundle) {
        //初始化标题控件
        titleBar = new MainTitleBar(this);
        titleBar.initTitleBar(this, "云赞校园", R.layout.title_main, 2);
        //初始化ViewPagerView
        viewPager = findView(R.id.viewpager_main);
        //初始化PushAgent
        pushAgent = PushAgent.getInstance(this);
        //初始化Fragment
        initFragments();
        //设置ViewPager
        initViewPager();
        slideInAnimation = AnimationUtils.loadAnimation(this,
                R.anim.welcome_anim_alpha);
        slideOutAnimation = AnimationUtils.loadAnimation(this,
                R.anim.welcome_anim_alpha);
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                titleBar.rightImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.minus));

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                android.util.Log.d("yzxy", "anim_repeat");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing the animation when it ends detaches it from the image, so the view no
                // longer holds it once it has finished.
                titleBar.rightImage.clearAnimation();

            }
        });

        slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

                titleBar.rightImage.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.plus));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                android.util.Log.d("yzxy", "anim_repeat");
            }

            @Override
            public void onAnimationEnd(Animation animation) {

                titleBar.rightImage.clearAnimation();

            }
        });
        slidingMenu = new SlidingMenu(this);
        //设置SlideMenuListener
        slideMenuListener = new SlideMenuListener(slidingMenu, this) {


            @Override
            public void onSlideOpen() {

                titleBar.rightImage.startAnimation(slideInAnimation);

            }

            @Override
            public void onSlideClose() {
                titleBar.rightImage.startAnimation(slideOutAnimation);

            }
        };
        //初始化SlideMenuListener
        slideMenuListener.init();
        //自动更新
        BmobUpdateAgent.update(this);
        // Passing false lets the update check run on any network, not only on Wi-Fi.
        BmobUpdateAgent.setUpdateOnlyWifi(false);
    }

    //设置别名和Tag

    @Override
    public void loadData() {
        // currentUser is dereferenced without a null check, so loadData expects a signed-in user.
        // The alias is the user's mobile number under the alias type "bmobUserId".
        final YZUserBean currentUser = BmobUser
                .getCurrentUser(this, YZUserBean.class);
        pushAgent.setAlias(currentUser.getMobilePhoneNumber(), "bmobUserId");
        // Tag registration runs on its own thread, and any exception is swallowed, so a failure
        // here never reaches the UI. The three tags are the user's city, province and university.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    pushAgent.getTagManager().add(
                            currentUser.getUserCity(),
                            currentUser.getUserProvince(),
                            currentUser.getUserUniversity());
                } catch (Exception e) {
                    // 设置Tag失败时忽略
                }
            }
        }).start();
    }

    @Override
    public List<Fragment> createFragments() {
        // Pager order is activities, live, search, person, giving positions 0 to 3. Search is
        // added before person even though it is constructed after it.
        fragments = new ArrayList<>();
        activityTabFragment = new ActivityTabParentFragment();
        liveTabFragment = new LiveTabParentFragment();
        personFragment = new PersonFragment();
        searchFragment = new SearchFragment();
        fragments.add(activityTabFragment);
        fragments.add(liveTabFragment);
        fragments.add(searchFragment);
        fragments.add(personFragment);
        return fragments;
    }

    @Override
    public ViewPager getViewPager() {
        return viewPager;
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // A field takes an attached fragment of its type only while that field is still null, so a
        // second attachment of the same type does not replace it. At most one branch runs per
        // call.
        if (activityTabFragment == null
                && fragment instanceof ActivityTabParentFragment) {
            activityTabFragment = (ActivityTabParentFragment) fragment;
        } else if (liveTabFragment == null
                && fragment instanceof LiveTabParentFragment) {
            liveTabFragment = (LiveTabParentFragment) fragment;
        } else if (searchFragment == null
                && fragment instanceof SearchFragment) {
            searchFragment = (SearchFragment) fragment;
        } else if (personFragment == null
                && fragment instanceof PersonFragment) {
            personFragment = (PersonFragment) fragment;
        }
    }


    @Override
    protected void onDestroy() {


        super.onDestroy();
    }

    @Override
    public void onResume() {


        super.onResume();
        // Page tracking is reported after super.onResume, on every resume.
        PageTracker.onPageResume(this);

    }


}
