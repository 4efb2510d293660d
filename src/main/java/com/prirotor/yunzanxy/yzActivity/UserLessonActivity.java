/*
 * Shows the user's courses in two tabs, ongoing and ended, using a ViewPager linked to a
 * TabLayout. initUserInterface sets up the toolbar and creates both fragments. initLocalData needs
 * those fragments: it builds the pager adapter from them and their tab titles, then binds the
 * tabs. No network loading happens here.
 */
package com.prirotor.yunzanxy.yzActivity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzHomeFragmentAdapter;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.userLessonFragment.UserLessonEndingFragment;
import com.prirotor.yunzanxy.userLessonFragment.UserLessonGoingFragment;

public class UserLessonActivity extends YzBaseActivity{
    TabLayout user_lesson_tablayout;
    ViewPager user_lesson_fragment_vp;
    Toolbar user_lesson_toolbar;
    UserLessonGoingFragment userLessonGoingFragment;
    UserLessonEndingFragment userLessonEndingFragment;
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_lesson);
        user_lesson_toolbar=(Toolbar)findViewById(R.id.user_lesson_toolbar);
        user_lesson_toolbar.setTitle("我参加的课程");
        setSupportActionBar(user_lesson_toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Both fragments are created once here and reused by the pager adapter built in
        // initLocalData.
        userLessonEndingFragment=new UserLessonEndingFragment();
        userLessonGoingFragment=new UserLessonGoingFragment();
    }

    @Override
    public void initLocalData() {
        user_lesson_fragment_vp=(ViewPager)findViewById(R.id.user_lesson_fragment_vp);
        // Fragments and titles are paired by index, so both arrays must keep the same order and
        // length: index 0 is the ongoing-courses fragment with the title "进行中的课程".
        YzHomeFragmentAdapter yzHomeFragmentAdapter=new YzHomeFragmentAdapter(getSupportFragmentManager(),this,
                new Fragment[]{
                        userLessonGoingFragment,userLessonEndingFragment
                }
                ,new String[]{
                "进行中的课程","已结束的课程"
        });
        user_lesson_fragment_vp.setAdapter(yzHomeFragmentAdapter);
        user_lesson_tablayout=(TabLayout)findViewById(R.id.user_lesson_tablayout);
        // setupWithViewPager takes the tab titles from the pager's adapter, so it is called after
        // setAdapter.
        user_lesson_tablayout.setupWithViewPager(user_lesson_fragment_vp);
    }

    @Override
    public void initNetData() {

    }
}
