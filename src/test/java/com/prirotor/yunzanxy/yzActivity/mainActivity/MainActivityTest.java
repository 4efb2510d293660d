/*
 * Tests MainActivity for a user whom setUp signs in and gives a nickname, after the shared backend
 * is reset. start builds the screen and idles so its backend loads finish before any assertion.
 * opened takes the next started intent off Robolectric's queue and returns null when nothing was
 * started, and drawerItem pairs a drawer menu action with it. The dialog tests read the newest
 * showing MaterialDialog through latestDialog. version stores a VersionManagerBean together with a
 * temporary apk whose bytes name its version number, so the install intent can be traced back to
 * the exact file downloaded. The job-test and update-check preferences are set through their
 * singletons before start.
 */
package com.prirotor.yunzanxy.yzActivity.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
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
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.JobTestResultBean;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserResumeRefresh;
import com.prirotor.yunzanxy.yzSharePreference.YzJobTestStregy;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_CheckVersionStregy;
import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** The main screen after login: drawer, menu with the notices badge, update check, job-test tip, device token. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private YzUserBean user;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000001");
        user.put("userNicknameStr", "小明");
        user.save();
    }

    /**
     * Idling after setup lets the asynchronous queries started during creation complete before a
     * test reads views or dialogs.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        return main;
    }

    private static String opened(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static String drawerItem(MainActivity main, int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        return opened(main);
    }

    @Test
    public void drawerHeaderShowsNicknameAndOpensTheResumeUntilItIsSaved() {
        MainActivity main = start();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // Before a resume exists, the header joins the nickname with a prompt to complete the
        // resume, and tapping it opens the resume screen.
        assertTrue(Screens.texts(header), Screens.texts(header).contains("小明\n点击完善简历"));
        header.performClick();
        assertEquals(StuResumeActivity.class.getName(), opened(main));

        EventBus.getDefault().post(new YzEvent_UserResumeRefresh("")); // what the resume screen posts once saved
        // After the event the header reports full completeness and a tap opens nothing, so opened
        // returns null.
        assertTrue(Screens.texts(header).contains("简历完善程度100%"));
        header.performClick();
        assertNull(opened(main));
    }

    @Test
    public void drawerItemsOpenTheirScreensCertificationAndJobTestByTheUsersState() throws Exception {
        MainActivity main = start();
        assertEquals(UserPracticeActivity.class.getName(), drawerItem(main, R.id.nav_user_practice));
        assertEquals(UserSponsorActivity.class.getName(), drawerItem(main, R.id.nav_user_sponsor));
        assertEquals(GroupPlanActivity.class.getName(), drawerItem(main, R.id.nav_user_group_plan));
        assertEquals(StuResumeActivity.class.getName(), drawerItem(main, R.id.nav_user_resume));
        assertEquals(SysSettingActivity.class.getName(), drawerItem(main, R.id.nav_user_setting));
        assertEquals(UserCertificateSubmitActivity.class.getName(), drawerItem(main, R.id.nav_user_certificate));
        assertEquals(JobEvaluatingActivity.class.getName(), drawerItem(main, R.id.nav_user_jobtest));

        // The same screen is reused, so the items must read the user's fields at each tap: a
        // checking certificate and a job result change where they lead.
        GroupCertifyBean certify = new GroupCertifyBean();
        certify.put("groupCertifyStateInt", GroupCertifyBean.CERTIFY_STATE_CHECKING);
        user.setUserGroupCertifyPoi(certify);
        user.setUserJobResultPoi(new JobTestResultBean());
        user.save();
        assertEquals(UserCertificateCheckingActivity.class.getName(), drawerItem(main, R.id.nav_user_certificate));
        assertEquals(JobEvaluationShowActivity.class.getName(), drawerItem(main, R.id.nav_user_jobtest));
        // Only the local certificate object changes, with no save, and the item still follows the
        // new state.
        certify.put("groupCertifyStateInt", GroupCertifyBean.CERTIFY_STATE_PASSED);
        assertEquals(UserCertificatePassActivity.class.getName(), drawerItem(main, R.id.nav_user_certificate));
    }

    @Test
    public void noticesItemShowsTheUnreadCountAndOpensNoticesSearchOpensSearch() throws Exception {
        // Three notices belong to the user and one to another user, so the badge must count only
        // the user's three.
        YzUserBean other = new YzUserBean();
        other.save();
        for (YzUserBean owner : new YzUserBean[]{user, user, user, other}) {
            AppBroadcastMsgBean bc = new AppBroadcastMsgBean();
            bc.put("appBroadcastMsgUserPoi", owner);
            bc.save();
        }
        MainActivity main = start();
        MenuItem notices = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.main_menu_notification);
        assertEquals("3", Screens.texts(notices.getActionView()).trim());

        notices.getActionView().performClick();
        assertEquals(UserBroadcastActivity.class.getName(), opened(main));
        // Once the notices are opened, the item is expected to have no action view left.
        assertNull(notices.getActionView());
        shadowOf(main).clickMenuItem(R.id.main_menu_search);
        assertEquals(SearchActivity.class.getName(), opened(main));
        shadowOf(main).clickMenuItem(android.R.id.home); // another item opens nothing
        assertNull(opened(main));
    }

    /**
     * Writes "apk-v" followed by the number into a temporary file and attaches it as the version's
     * apk, together with its number, platform, force flag and note.
     */
    private static VersionManagerBean version(int number, int platform, boolean force) throws Exception {
        File apk = File.createTempFile("new", ".apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write("apk-v".concat(String.valueOf(number)).getBytes("UTF-8"));
        }
        VersionManagerBean v = new VersionManagerBean();
        v.put("versionNumberInt", number);
        v.put("versionPlatformInt", platform);
        v.put("versionForceInstallBool", force);
        v.put("versionInfoStr", "版本" + number + "的更新说明");
        v.put("versionApkFile", AVFile.withFile("yz.apk", apk));
        v.save();
        return v;
    }

    /**
     * Returns the latest dialog only when it is a MaterialDialog that is still showing, so a
     * dismissed dialog or one of another kind counts as none.
     */
    private static MaterialDialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof MaterialDialog && d.isShowing() ? (MaterialDialog) d : null;
    }

    @Test
    public void newerVersionShowsTheUpdateDialogAndTheDownloadStartsTheInstall() throws Exception {
        // Turning off the job-test tip first keeps its dialog from becoming the latest one, so
        // latestDialog returns the update dialog.
        YzJobTestStregy.yzJobTestStregy.setJobNotifyNoShow(RuntimeEnvironment.getApplication());
        version(1, 0, false);  // the installed versionCode
        version(5, 1, false);  // another platform
        // Version 1 equals the installed code and version 5 is on another platform, so 2 is the
        // only newer candidate and its note must appear.
        version(2, 0, false);
        MainActivity main = start();
        MaterialDialog dialog = latestDialog();
        String texts = Screens.texts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("云赞校园更新啦") && texts.contains("版本2的更新说明"));

        // The positive button starts the download; after idling, the file in the install intent
        // must hold exactly the bytes written for version 2, "apk-v2".
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        TestData.idle();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("apk-v2", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void withTheUpdateSwitchOffOnlyAForcedVersionIsShown() throws Exception {
        YzJobTestStregy.yzJobTestStregy.setJobNotifyNoShow(RuntimeEnvironment.getApplication());
        // With the automatic check off, a newer version that is not forced shows no dialog; once
        // the same version is saved as forced, a new start shows the important-update dialog.
        YzSetting_CheckVersionStregy.yzSetting_CheckVersionStregy.setCheckState(RuntimeEnvironment.getApplication(), false);
        VersionManagerBean v = version(2, 0, false);
        start();
        assertNull(latestDialog());
        v.put("versionForceInstallBool", true);
        v.save();
        start();
        assertTrue(Screens.texts(latestDialog().getWindow().getDecorView()).contains("检查到重要更新"));
    }

    @Test
    public void jobTestTipShowsUntilLaterIsChosen() {
        // The tip appears on start. The negative action dismisses it and must be remembered, so
        // after ShadowDialog.reset clears the dialog record a second start shows no dialog.
        start();
        MaterialDialog tip = latestDialog();
        assertTrue(Screens.texts(tip.getWindow().getDecorView()).contains("为你量身定制实习推荐"));
        tip.getActionButton(DialogAction.NEGATIVE).performClick();
        TestData.idle();
        assertFalse(tip.isShowing());
        ShadowDialog.reset();
        start();
        assertNull(latestDialog());
    }

    @Test
    public void theStartSavesThePushRegistrationIdOnTheUser() throws Exception {
        start();
        String id = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId();
        assertFalse(id.isEmpty());
        // The id is compared with deviceTokenId on the user fetched back from the backend, so it
        // must have been saved and not only set on the local object.
        YzUserBean stored = AVObject.getQuery(YzUserBean.class).get(user.getObjectId());
        assertEquals(id, stored.getString("deviceTokenId"));
    }
}
