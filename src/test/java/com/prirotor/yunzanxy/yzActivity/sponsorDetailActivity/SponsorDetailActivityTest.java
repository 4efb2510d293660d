/*
 * Exercises the sponsor detail screen, opened with a sponsor's object id, where the signed-in
 * user's state decides the register button's text and whether it is enabled. Applying opens a
 * slide-up card with preference and form tags. Sending writes one ApplySponsorBean, shows one
 * fewer place and turns the button into a dial action. Certification is a GroupCertifyBean pointed
 * to from the user, and ApplySponsorBean records with chosen state numbers are saved directly to
 * put the user in each state. Without certification, the button's dialog starts the certification
 * screen and finishes the detail screen.
 */
package com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/** A sponsor's detail: the user's state sets the button; apply with the slide-up card; certify first; call the company. */
@RunWith(RobolectricTestRunner.class)
public class SponsorDetailActivityTest {
    /**
     * Returned by signIn; certify and apply attach records to this user.
     */
    private YzUserBean user;
    private SponsorBean sponsor;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000002");
        // Seeded with two form tags; the saved application's info string holds both, joined by a
        // comma.
        sponsor = TestData.sponsor("校园音乐节赞助", "现金", "物资");
    }

    /** The user's club certification, in state 1 (passed) or 0 (in review). */
    private void certify(int state) throws Exception {
        // Each call creates a new certification object and repoints the user at it, so a later
        // call replaces the state an earlier one set.
        AVObject certify = AVObject.create("GroupCertifyBean");
        certify.put("groupCertifyStateInt", state);
        user.put("userGroupCertifyPoi", certify);
        user.save();
    }

    private SponsorDetailActivity open(SponsorBean s) {
        // The object id is the only extra; the screen loads everything else itself.
        Intent intent = new Intent().putExtra(SponsorDetailActivity.INTENT_SPONSOR_DETAIL_ID, s.getObjectId());
        SponsorDetailActivity activity = Robolectric.buildActivity(SponsorDetailActivity.class, intent).setup().get();
        // The idle lets the screen's loading finish before callers read the button.
        TestData.idle();
        return activity;
    }

    private static TextView button(SponsorDetailActivity activity) {
        return activity.findViewById(R.id.sponsor_detail_register_cpb);
    }

    private static void send(SponsorDetailActivity activity) {
        // Clicks the card's send button, then moves the looper 1000 ms so the save and its
        // callbacks complete.
        activity.findViewById(R.id.sponsor_slidecard_register_send_cpt).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void appliesWithPreferenceAndFormTagsThenCallsTheCompany() throws Exception {
        // State 1 means certification passed, so the button offers to apply.
        certify(1);
        SponsorDetailActivity activity = open(sponsor);
        // This second screen is opened before anything is applied and is kept for the duplicate
        // attempt at the end.
        SponsorDetailActivity second = open(sponsor);
        // the loading cover goes once the title image has loaded (or failed: the image loader works on its own threads)
        View loading = activity.findViewById(R.id.yz_empty_loading_root_rl);
        // Polls at most 50 rounds, each sleeping 100 ms of real time for the image loader's
        // threads and advancing the looper 100 ms, so it waits about five seconds at most.
        for (int i = 0; i < 50 && loading.getVisibility() != View.GONE; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, loading.getVisibility());
        String texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("校园音乐节赞助的内容") && texts.contains("云赞科技")
                && texts.contains("剩余名额 7") && texts.contains("浙江 杭州 5所高校") && texts.contains("申请赞助"));

        // Tapping the enabled button shows the slide-up card.
        button(activity).performClick();
        View card = activity.findViewById(R.id.slideview_sponsor_detail_rl);
        assertEquals(View.VISIBLE, card.getVisibility());
        ((ViewGroup) activity.findViewById(R.id.sponsor_slidecard_perfer_tag_ftl)).getChildAt(0).performClick();
        ((ViewGroup) activity.findViewById(R.id.sponsor_slidecard_form_tag_ftl)).getChildAt(1).performClick();
        // Preference child 0 and form child 1 were tapped before sending.
        send(activity);

        List<ApplySponsorBean> applies = AVObject.getQuery(ApplySponsorBean.class).find();
        // Exactly one application exists after a single send.
        assertEquals(1, applies.size());
        ApplySponsorBean apply = applies.get(0);
        assertEquals(user.getObjectId(), apply.getApplySponsorUserPoi().getObjectId());
        assertEquals(sponsor.getObjectId(), apply.getApplySponsorPoi().getObjectId());
        // The preference tapped first, at index 0, is stored as 0.
        assertEquals(0, apply.getInt("applySponsorPreferStateInt"));
        assertEquals("现金,物资", apply.getApplySponsorInfoMsgStr());
        // A new application is saved with state 100, the same state the limit test below uses for
        // ongoing applications.
        assertEquals(100, (int) apply.getApplySponsorStateInt());
        assertEquals(1, apply.getApplySponsorProgressArray().size());
        // The shown place count drops from 7 to 6 after sending.
        assertTrue(Screens.texts(activity.getWindow().getDecorView()).contains("余剩名额 6"));
        assertEquals(View.GONE, card.getVisibility());

        // After applying, the button stays enabled and starts ACTION_DIAL with the sponsor's tel:
        // number.
        assertEquals("已申请赞助，点击联系企业", button(activity).getText().toString());
        button(activity).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188886666", dial.getDataString());

        // the screen opened before the application sends a second one: refused as "exist"
        button(second).performClick();
        send(second);
        // The second screen still shows the apply path, but the send is refused with a toast and
        // the count stays 1.
        assertEquals("请勿重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AVObject.getQuery(ApplySponsorBean.class).count());
    }

    @Test
    public void withoutCertificationTheDialogLeadsToTheCertificationScreen() throws Exception {
        // No certify call, so the user has no certification object.
        SponsorDetailActivity activity = open(sponsor);
        button(activity).performClick();
        // The latest dialog's positive button starts UserCertificateSubmitActivity and finishes
        // the detail screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("进行社团实名认证"));
        dialog.findViewById(R.id.yz_dialog_bottom_positive_bt).performClick();
        assertEquals(UserCertificateSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Querying by class name reads the same table as the typed query; nothing was saved.
        assertEquals(0, new AVQuery<>("ApplySponsorBean").count());
    }

    /** The cloud function's states: certification in review, full, the user's limit, refusals, ended. */
    @Test
    public void theUserStateSetsTheButton() throws Exception {
        // State 0 (in review) disables the button on the main sponsor.
        certify(0);
        assertDisabled(sponsor, "你的认证还在审核中");
        // From here on certification has passed, so each remaining case is decided by sponsor or
        // application state.
        certify(1);
        SponsorBean full = TestData.sponsor("满员赞助", "现金");
        // A current count of 10 makes this sponsor full.
        full.put("sponsorCurrentCoInt", 10);
        full.save();
        assertDisabled(full, "本项目名额已满，看看其他赞助吧");
        SponsorBean ended = TestData.sponsor("过期赞助", "现金");
        // A deadline one second in the past marks the sponsor ended.
        ended.put("sponsorDeadlineDate", new Date(System.currentTimeMillis() - 1000));
        ended.save();
        assertDisabled(ended, "抱歉，本次赞助已结束");
        // State 301 on the main sponsor gives the refused-by-company text.
        apply(sponsor, 301);
        assertDisabled(sponsor, "抱歉，企业已拒绝继续合作");
        SponsorBean declined = TestData.sponsor("婉拒赞助", "现金");
        // State 302 gives the declined-by-user text.
        apply(declined, 302);
        assertDisabled(declined, "抱歉，你已经婉拒本次合作");
        SponsorBean going = null;
        // Three applications in state 100; going keeps the last of them, assigned inside the
        // call's argument.
        for (int i = 0; i < 3; i++) {
            apply(going = TestData.sponsor("进行中" + i, "现金"), 100);
        }
        // A sponsor with an ongoing application still shows the enabled contact button.
        TextView applied = button(open(going));
        assertEquals("已申请赞助，点击联系企业", applied.getText().toString());
        assertTrue(applied.isEnabled());
        // With three state-100 applications saved, plus the 301 and 302 ones, a fresh sponsor
        // shows the cooperation-limit text.
        assertDisabled(TestData.sponsor("第四个赞助", "现金"), "你的合作数量已达上限");
    }

    @Test
    public void aSponsorWithoutFormTagsIsShownAndAppliedFor() throws Exception {
        certify(1);
        // Created with no form tags, the sponsor is still shown with its content text.
        SponsorBean noTags = TestData.sponsor("无形式赞助");
        assertTrue(Screens.texts(open(noTags).getWindow().getDecorView()).contains("无形式赞助的内容"));
        // The tag array is then set explicitly to null; the card still sends and saves one
        // application.
        noTags.put("sponsorFormTagArray", null);
        noTags.save();
        SponsorDetailActivity activity = open(noTags);
        button(activity).performClick();
        send(activity);
        assertEquals(1, AVObject.getQuery(ApplySponsorBean.class).count());
    }

    /**
     * Saves an application straight to the store, bypassing the screen, for this test's user and
     * the given sponsor and state.
     */
    private void apply(SponsorBean s, int state) throws Exception {
        ApplySponsorBean apply = new ApplySponsorBean();
        apply.setApplySponsorPoi(s);
        apply.setApplySponsorUserPoi(user);
        apply.put("applySponsorStateInt", state);
        apply.save();
    }

    /**
     * A fresh screen is opened on each call, so each check sees the records as they stand at that
     * moment.
     */
    private void assertDisabled(SponsorBean s, String text) {
        TextView button = button(open(s));
        assertEquals(text, button.getText().toString());
        assertFalse(button.isEnabled());
    }
}
