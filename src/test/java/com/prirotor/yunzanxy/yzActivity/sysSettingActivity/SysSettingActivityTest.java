/*
 * Exercises the settings screen's preference rows through a helper that finds a row by title and
 * clicks it. The three switch rows are checked against the stores the app reads, and against the
 * push agent's enabled state. "Check for updates" is checked with no newer version, with two newer
 * ones, and with a download that cannot be written.
 */
package com.prirotor.yunzanxy.yzActivity.sysSettingActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.preference.Preference;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzDialog.YzDialog_AppUpdateDialog;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_CheckVersionStregy;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_FeedbackStregy;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_PushStregy;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Settings: the three switches kept where the app reads them, push switched off and on; "check for updates" gives the
 *  newest version's dialog or the "latest" toast. */
@RunWith(RobolectricTestRunner.class)
public class SysSettingActivityTest {
    private SysSettingActivity activity;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.signIn("13800000019");
        // The activity is built after sign-in, so it reads the switches for a fresh user; push
        // starts on.
        activity = Robolectric.buildActivity(SysSettingActivity.class).setup().get();
        TestData.idle();
    }

    /** Taps the settings row with this title. */
    private void tap(String title) {
        // The preferences live in the standard list, and each row's adapter item is its
        // Preference.
        ListView list = (ListView) activity.findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items that are not Preferences, such as category headers, are passed over, and only
            // an exact title match counts.
            if (item instanceof Preference && title.contentEquals(((Preference) item).getTitle())) {
                // The child view is looked up relative to the first visible row, because the
                // list's children hold only the rows on screen.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                TestData.idle();
                return;
            }
        }
        // A title with no row fails the test at once instead of letting later asserts fail for an
        // unclear reason.
        throw new AssertionError("no setting " + title);
    }

    @Test
    public void switchesAreKeptForTheAppAndCheckForUpdatesAnswers() throws Exception {
        String texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("接收推送消息") && texts.contains("自动检查更新") && texts.contains("用户反馈"));
        // Push is on before any tap, so one tap on its row must turn it off.
        assertTrue(YzSetting_PushStregy.yzSetting_PushStregy.getPushState(activity));
        // Each of the three switch rows is tapped once, which turns each of them off.
        tap("接收推送消息");
        tap("自动检查更新");
        tap("用户反馈");
        assertFalse(YzSetting_PushStregy.yzSetting_PushStregy.getPushState(activity));
        // Turning the switch off also turns off the push agent, not just the stored flag.
        assertFalse(PushAgent.getInstance(activity).isEnabled());
        assertFalse(YzSetting_CheckVersionStregy.yzSetting_CheckVersionStregy.getCheckState(activity));
        assertFalse(YzSetting_FeedbackStregy.yzSetting_FeedbackStregy.getFeedbackState(activity));

        tap("检查更新");
        // With no version rows saved yet, the check answers with the "latest version" toast.
        assertTrue("已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Saves versions 2 and 3 for platform 0; the dialog must pick the higher one.
        for (int number = 2; number <= 3; number++) {
            AVObject version = AVObject.create("VersionManagerBean");
            version.put("versionNumberInt", number);
            version.put("versionPlatformInt", 0);
            version.put("versionNameStr", "1." + number);
            version.put("versionInfoStr", "修复了问题 " + number);
            version.put("versionForceInstallBool", false);
            version.save();
        }
        // Asked by hand, the check answers even with the automatic check switched off, with the newest version.
        tap("检查更新");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String dialogTexts = Screens.texts(dialog.getWindow().getDecorView());
        // The dialog text holds the info of version 3, the newest, not version 2.
        assertTrue(dialogTexts, dialogTexts.contains("云赞校园更新啦") && dialogTexts.contains("修复了问题 3"));

        tap("接收推送消息");
        // A second tap turns push back on, and the agent follows it.
        assertTrue(PushAgent.getInstance(activity).isEnabled());
    }

    @Test
    public void aDownloadThatCantBeWrittenStartsNoInstall() throws Exception {
        AVObject version = AVObject.create("VersionManagerBean");
        version.put("versionNumberInt", 2);
        version.put("versionPlatformInt", 0);
        version.put("versionInfoStr", "修复了问题");
        version.put("versionForceInstallBool", false);
        version.put("versionApkFile", AVFile.withFile("yzxy.apk", File.createTempFile("new", ".apk")));
        version.save();
        // the storage can't take the file: a folder stands where it goes
        new File(Environment.getExternalStorageDirectory(), "yzxy.apk/in-the-way").mkdirs();
        tap("检查更新");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        TestData.idle();
        // After the failed write the progress dialog is closed, not left open.
        assertFalse(YzDialog_AppUpdateDialog.downloadDialog.isShowing());
        // No install activity was started for the file that could not be written.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
