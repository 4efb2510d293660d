/*
 * Home screen after login. It has a toolbar with a drawer toggle, a navigation drawer whose header
 * shows the nickname and resume state, and a pager with three tabs of home fragments.
 * YzPresent_MainActivity is created in initUserInterface. In initNetData it loads the unread
 * broadcast count, uploads the device token and checks for updates, then answers through the
 * YzAcInterface_Main callbacks, which draw the badge or drive the update dialogs. Drawer and menu
 * items open other screens through IntentJumpTool. EventBus registration in initUserInterface is
 * paired with unregistration in onDestroy, and a resume-refresh event updates the drawer header.
 */
package com.prirotor.yunzanxy.yzActivity.mainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.mikepenz.actionitembadge.library.ActionItemBadge;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzHomeFragmentAdapter;
import com.prirotor.yunzanxy.homeFragment.HomeBaseFragment;
import com.prirotor.yunzanxy.homeFragment.HomePracticeFragment;
import com.prirotor.yunzanxy.homeFragment.HomeSponsorFragment;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.UserCertificateCheckingActivity;
import com.prirotor.yunzanxy.yzActivity.UserCertificatePassActivity;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.jobEvaluationShowActivity.JobEvaluationShowActivity;
import com.prirotor.yunzanxy.yzActivity.jobvEaluatingActivity.JobEvaluatingActivity;
import com.prirotor.yunzanxy.yzActivity.searchActivity.SearchActivity;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.StuResumeActivity;
import com.prirotor.yunzanxy.yzActivity.sysSettingActivity.SysSettingActivity;
import com.prirotor.yunzanxy.yzActivity.userBroadcastActivity.UserBroadcastActivity;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzActivity.userPracticeActivity.UserPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.userSponsorActivity.UserSponsorActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzDialog.YzDialog_AppUpdateDialog;
import com.prirotor.yunzanxy.yzDialog.YzDialog_JobTestTipDialog;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserResumeRefresh;
import com.prirotor.yunzanxy.yzPresent.YzPresent_MainActivity;
import com.prirotor.yunzanxy.yzPushGuideHelper.YzPushGuideTransfer;
import com.prirotor.yunzanxy.yzSharePreference.YzJobTestStregy;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends YzBaseActivity
        implements NavigationView.OnNavigationItemSelectedListener , YzAcInterface_Main {

    DrawerLayout drawer;
    Toolbar toolbar;
    NavigationView nav_view;
    /**
     * Set only by onNavigationItemSelected, which clears it at the start of every call.
     */
    IntentJumpTool intentJumpTool;
    /**
     * Set only by onOptionsItemSelected, for the notification and search items.
     */
    IntentJumpTool menuJumpTool;
    HomeBaseFragment homeBaseFragment;
    HomePracticeFragment homePracticeFragment;
    HomeSponsorFragment homeSponsorFragment;
    /**
     * Root of the drawer header. It is kept as a field so onUserEvent can remove its click
     * listener later.
     */
    LinearLayout linearLayout;
    TextView nav_header_username_tv;
    TextView nav_header_resume_tv;
    YzPresent_MainActivity yzPresent_mainActivity;
    /**
     * The first item of the options menu, kept so the badge can be drawn on it. It stays null
     * until onCreateOptionsMenu runs.
     */
    private MenuItem bcMenuItem;
    /**
     * Shared by the count callback and onCreateOptionsMenu. The notification item resets it to 0.
     */
    private int unreadBcCount;



    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        //加载布局
        setContentView(R.layout.activity_main);
        toolbar = $(R.id.toolbar);
        nav_view=$(R.id.nav_view);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar here because setSupportActionBar was called
        // just before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //EventBus注册
        EventBus.getDefault().register(this);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer. syncState matches its
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        nav_view.setNavigationItemSelectedListener(this);
        //初始化FragMent
        homeBaseFragment= new HomeBaseFragment();
        homePracticeFragment=new HomePracticeFragment();
        homeSponsorFragment=new HomeSponsorFragment();
        //MVP形式的初始化
        yzPresent_mainActivity=new YzPresent_MainActivity(this);
        //初始化用户头像文字等
        linearLayout=(LinearLayout) nav_view.inflateHeaderView(R.layout.nav_header_main);
        nav_header_username_tv=(TextView) linearLayout.findViewById(R.id.nav_header_username_tv);
        nav_header_resume_tv=(TextView) linearLayout.findViewById(R.id.nav_header_resume_tv);
        // The current user is fetched again on each read, and it must be non-null here because
        // methods are called on it directly.
        nav_header_username_tv.setText(YzUserBean.getCurrentUser(YzUserBean.class).getUserNicknameStr());
        // With no resume pointer, the header shows a prompt and a click opens StuResumeActivity.
        // With a pointer, it shows the 100% text and has no click listener, which is the same
        // state onUserEvent sets.
        if (YzUserBean.getCurrentUser(YzUserBean.class).getUserResumePoi()==null){
            nav_header_resume_tv.setText("点击完善简历");
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent one = new Intent();
                    one.setClass(MainActivity.this, StuResumeActivity.class);
                    startActivity(one);
                }
            });
        }
        else{
            //简历百分百完成
            nav_header_resume_tv.setText("简历完善程度100%");
            linearLayout.setOnClickListener(null);
        }

    }

    @Override
    public void initLocalData() {

        //初始化 滑动布局 ViewPager
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Fragments and titles are matched by index, so both arrays must keep the same length and
        // order. Index 0 pairs homeBaseFragment with the first title.
        YzHomeFragmentAdapter yzHomeFragmentAdapter = new YzHomeFragmentAdapter(getSupportFragmentManager(),
                this,
                new Fragment[] {homeBaseFragment,homePracticeFragment,homeSponsorFragment} ,
                new String[] {"热点主页","实习兼职","社团赞助"} );
        viewPager.setAdapter(yzHomeFragmentAdapter);
        // With three pages, a limit of 2 keeps every page alive. From page 0, pages 1 and 2 are
        // both within two steps.
        viewPager.setOffscreenPageLimit(2);
        //初始化 TabLayout
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager builds the tabs from the adapter's page titles, which is why it runs
        // after setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        //传递PUSH推送的事件
        YzPushGuideTransfer.transfer(getIntent(), MainActivity.this);


    }

    @Override
    public void initNetData() {
        //获取用户未读广播条数
        yzPresent_mainActivity.getUserUnreadBcCount();
        //上传用户推送信息
        yzPresent_mainActivity.uploadUserDeviceToken();
        //检查更新
        yzPresent_mainActivity.checkUpdate();
        //检查是否进行能力测试
        if (YzJobTestStregy.yzJobTestStregy.getJobNotifyState(this)){
            // The tip dialog shows only when the stored notify state is true and the user has no
            // job test result yet.
            if (YzUserBean.getCurrentUser(YzUserBean.class).getUserJobResultPoi()==null){
               YzDialog_JobTestTipDialog.showDialog(this);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // The drawer is looked up again instead of using the drawer field, but both come from
        // R.id.drawer_layout.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // getItem(0) relies on the notification item being first in R.menu.main. The action view
        // is cleared first, and showUnreadBcBadge then draws a badge only if a count above 0 has
        // already arrived.
        bcMenuItem=menu.getItem(0);
        bcMenuItem.setActionView(null);
        showUnreadBcBadge();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        switch (id){
            case R.id.main_menu_notification:
                //清除bc的actionItemBadge
                if (item.getActionView()!=null){
                    item.setActionView(null);
                }
                // Resetting the count to 0 stops showUnreadBcBadge from drawing the badge again
                // when the menu is rebuilt.
                unreadBcCount=0;
                menuJumpTool=new IntentJumpTool(this,
                        UserBroadcastActivity.class, IntentJumpTool.JUMP_ONLY);
                break;

            case R.id.main_menu_search:
                menuJumpTool=new IntentJumpTool(this,
                        SearchActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
            default:
                // Other items return here without using menuJumpTool. The two handled cases break
                // out to jump and then still return the superclass result.
                return super.onOptionsItemSelected(item);
        }
        menuJumpTool.jump();
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        intentJumpTool = null;
        switch (id){
            case R.id.nav_user_practice:
                intentJumpTool =new IntentJumpTool(this,
                        UserPracticeActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
            case R.id.nav_user_sponsor:
                intentJumpTool =new IntentJumpTool(this,
                        UserSponsorActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
            case R.id.nav_user_group_plan:
                intentJumpTool =new IntentJumpTool(this,
                        GroupPlanActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
            case R.id.nav_user_resume:
                intentJumpTool =new IntentJumpTool(this,
                        StuResumeActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
            case R.id.nav_user_certificate:
                // A null certify pointer opens the submit form, CHECKING opens the waiting screen
                // and PASSED opens the show screen. Any other state leaves intentJumpTool null, so
                // this item only closes the drawer.
                if (AVUser.getCurrentUser(YzUserBean.class).getUserGroupCertifyPoi() == null) {
                    //提交社团认证表单
                    intentJumpTool = new IntentJumpTool(this, UserCertificateSubmitActivity.class,
                            IntentJumpTool.JUMP_ONLY);
                } else if (AVUser.getCurrentUser(YzUserBean.class).getUserGroupCertifyPoi().
                        getGroupCertifyStateInt() == GroupCertifyBean.CERTIFY_STATE_CHECKING) {
                    //提交社团认证表单，等待审核
                    intentJumpTool = new IntentJumpTool(this, UserCertificateCheckingActivity.class,
                            IntentJumpTool.JUMP_ONLY);
                } else if (AVUser.getCurrentUser(YzUserBean.class).getUserGroupCertifyPoi().
                        getGroupCertifyStateInt() == GroupCertifyBean.CERTIFY_STATE_PASSED) {
                    //已认证，跳转至SHOW界面
                    intentJumpTool = new IntentJumpTool(this, UserCertificatePassActivity.class,
                            IntentJumpTool.JUMP_ONLY);
                }
                break;
            case R.id.nav_user_jobtest:
                // With no job result yet this opens the test, and otherwise it opens the result
                // page.
                if (AVUser.getCurrentUser(YzUserBean.class).getUserJobResultPoi()==null){
                    intentJumpTool =new IntentJumpTool(this, JobEvaluatingActivity.class, IntentJumpTool.JUMP_ONLY);
                }
                else{
                    intentJumpTool =new IntentJumpTool(this,
                            JobEvaluationShowActivity.class, IntentJumpTool.JUMP_ONLY);
                }
                break;
            case R.id.nav_user_setting:
                intentJumpTool =new IntentJumpTool(this,
                        SysSettingActivity.class, IntentJumpTool.JUMP_ONLY);
                break;
        }
        // The field is cleared before the switch, so nothing jumps unless a case has set it. The
        // drawer closes either way.
        if (intentJumpTool!=null){
            intentJumpTool.jump();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void getUserUnreadBcCountSucceed(int count) {
        unreadBcCount=count;
        showUnreadBcBadge();
    }

    // The count may arrive before the menu exists; onCreateOptionsMenu draws it then.
    private void showUnreadBcBadge() {
        if(unreadBcCount >0 && bcMenuItem!=null){
            // The badge uses the notification icon, the red style and the count as its number. A
            // count of 0 or less draws nothing and leaves any earlier badge as it was.
            ActionItemBadge.update(this, bcMenuItem,
                    ContextCompat.getDrawable(this,R.drawable.ic_menu_notification),
                    ActionItemBadge.BadgeStyles.RED, unreadBcCount);
        }
    }

    /**
     * An error leaves unreadBcCount unchanged, so no new badge is drawn.
     */
    @Override
    public void getUserUnreadBcCountError(String errorMsg) {

    }

    @Override
    public void checkAppVersionUpdateSucceed(final VersionManagerBean versionManagerBean) {

        // A non-forced update gets the cancelable dialog and a forced one gets the forced dialog.
        // Both callbacks do the same work: they start the download through the presenter and show
        // the downloading dialog. updateAPPProgress, updateAPPSucceed and updateAPPError then
        // drive that dialog, and versionManagerBean is final so the callbacks can read it.
        if (versionManagerBean.getVersionForceInstall()==false){
            YzDialog_AppUpdateDialog.showDialog_Cancelable(this, versionManagerBean,new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    yzPresent_mainActivity.downloadNewApk(versionManagerBean.getVersionApkFile());
                    YzDialog_AppUpdateDialog.showDownloadingDialog(MainActivity.this);
                }
            });
        }
        else{
            YzDialog_AppUpdateDialog.showDialog_Force(this, versionManagerBean, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    yzPresent_mainActivity.downloadNewApk(versionManagerBean.getVersionApkFile());
                    YzDialog_AppUpdateDialog.showDownloadingDialog(MainActivity.this);
                }
            });
        }

    }

    @Override
    public void checkAppVersionUpdateError(String errorMsg) {

    }

    @Override
    public void updateAPPProgress(int progress) {
        // The progress value is passed unchanged to the open downloading dialog.
        YzDialog_AppUpdateDialog.refreshDialogProgress(progress);
    }

    @Override
    public void updateAPPSucceed(File file) {
        // The downloaded file is handed to the dialog helper, with this activity as the context
        // for the install step.
        YzDialog_AppUpdateDialog.dismissDownloadingDialogToInstall(this,file);
    }

    @Override
    public void updateAPPError(String errorMsg) {
        // The downloading dialog is dismissed and the error is only logged, so the user sees no
        // other message here.
        YzDialog_AppUpdateDialog.dismissDownloadingDialogError();
        Log.e("keke","更新失败"+errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initUserInterface, and after it
        // onUserEvent receives no more events.
        yzPresent_mainActivity=null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because it changes views. It puts the header into the same state as
     * the else branch in initUserInterface.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserResumeRefresh event){
        //重新设置个人简历头前
        nav_header_resume_tv.setText("简历完善程度100%");
        linearLayout.setOnClickListener(null);
    }
}
