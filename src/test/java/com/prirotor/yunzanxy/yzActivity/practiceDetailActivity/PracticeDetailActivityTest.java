/*
 * Tests PracticeDetailActivity, which receives a practice's object id through its intent. setUp
 * resets the backend, signs a user in and creates one practice through TestData. giveResume links
 * a saved StuResumeBean to the user, which the apply flow needs before it offers the form. open
 * builds the page and idles the main looper so its loads and the cloud call that decides the
 * button can finish, and button and applications read the results. The tests walk the button
 * through its states and the apply form, checking both the screen and the stored ApplyPracticeBean
 * rows.
 */
package com.prirotor.yunzanxy.yzActivity.practiceDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.StuResumeActivity;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/** A practice's page: its details, and the button the user's state (cloud function) gives: apply, resume first, applied, refused, closed. */
@RunWith(RobolectricTestRunner.class)
public class PracticeDetailActivityTest {
    private YzUserBean user;
    private PracticeBean practice;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000064");
        practice = TestData.practice("周末助教", "杭州市", 150, 2, "教育");
    }

    private void giveResume() throws Exception {
        StuResumeBean resume = new StuResumeBean();
        // The resume is saved first so the user's pointer refers to a stored object.
        resume.save();
        user.put("userResumePoi", resume);
        user.save();
    }

    private PracticeDetailActivity open(PracticeBean p) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PracticeDetailActivity.class)
                .putExtra(PracticeDetailActivity.INTENT_PRACTICE_DETAIL_ID, p.getObjectId());
        PracticeDetailActivity activity = Robolectric.buildActivity(PracticeDetailActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return activity;
    }

    private static CircularProgressButton button(PracticeDetailActivity activity) {
        return activity.findViewById(R.id.practice_detail_register_cpb);
    }

    /**
     * Queries by class name and returns raw AVObjects, so the count covers every stored
     * application by any user.
     */
    private static List<AVObject> applications() throws Exception {
        return new AVQuery<>("ApplyPracticeBean").find();
    }

    @Test
    public void showsThePracticeAndAsksForAResumeFirst() {
        PracticeDetailActivity activity = open(practice);
        String texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts, texts.contains("周末助教") && texts.contains("云赞实习公司") && texts.contains("杭州市中山路 1 号")
                && texts.contains("150") && texts.contains("/ 元 每天 （按天数计薪）") && texts.contains("招聘截止至"));

        // Without a resume the button asks for one; confirming opens the resume screen and
        // finishes this page.
        button(activity).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("完善你的简历"));
        dialog.findViewById(R.id.yz_dialog_bottom_positive_bt).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StuResumeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The cloud function's rules: an ongoing application (dial the contact), an ended one, a closed practice. */
    @Test
    public void theButtonFollowsTheApplicationAndTheRecruiting() throws Exception {
        giveResume();
        // refused gets an application in the company-refused state and closed is marked as ended,
        // while practice itself gets one still under review.
        PracticeBean refused = TestData.practice("已拒实习", "杭州市", 100, 2);
        PracticeBean closed = TestData.practice("已关实习", "杭州市", 100, 2);
        closed.put("practiceStateInt", PracticeBean.PRACTICE_STATE_ED);
        closed.save();
        for (PracticeBean p : new PracticeBean[]{practice, refused}) {
            ApplyPracticeBean apply = new ApplyPracticeBean();
            apply.setApplyPracticePoi(p);
            apply.setApplyPracticeUserPoi(user);
            apply.put("applyPracticeStateInt", p == practice ? ApplyPracticeBean.APPLY_PRACTICE_STATE_CHECKING
                    : ApplyPracticeBean.APPLY_PRACTICE_STATE_COM_REFUSE);
            apply.save();
        }

        // A refused application and an ended practice each leave the button disabled with its own
        // label.
        CircularProgressButton button = button(open(refused));
        assertFalse(button.isEnabled());
        assertEquals("已经应聘过本实习", button.getText().toString());
        button = button(open(closed));
        assertFalse(button.isEnabled());
        assertEquals("抱歉，实习招聘已结束", button.getText().toString());

        // applied: the button calls the practice's contact
        PracticeDetailActivity activity = open(practice);
        assertEquals("已应聘，联系企业", button(activity).getText().toString());
        button(activity).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188887777", dial.getData().toString());
    }

    @Test
    public void applyingWithAMessageStoresOneApplication() throws Exception {
        giveResume();
        PracticeDetailActivity activity = open(practice);
        // This second page is opened before the application exists, so it still offers the form;
        // it is used at the end to reach the duplicate check.
        PracticeDetailActivity again = open(practice);

        button(activity).performClick();
        TestData.idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.practice_register_sc_rootview_rl).getVisibility());
        ((EditText) activity.findViewById(R.id.practice_register_sc_info_met)).setText("周末都有空");
        activity.findViewById(R.id.practice_register_sc_send_resume_cpt).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

        // The application is read back from the backend: one row in the registered state, with the
        // message, both pointers and one progress entry.
        List<AVObject> stored = applications();
        assertEquals(1, stored.size());
        ApplyPracticeBean apply = AVObject.getQuery(ApplyPracticeBean.class).get(stored.get(0).getObjectId());
        assertEquals(ApplyPracticeBean.APPLY_PRACTICE_STATE_REGISTED, (int) apply.getApplyPracticeStateInt());
        assertEquals("周末都有空", apply.getApplyPracticeInfoMsgStr());
        assertEquals(user.getObjectId(), apply.getApplyPracticeUserPoi().getObjectId());
        assertEquals(practice.getObjectId(), apply.getApplyPracticePoi().getObjectId());
        assertEquals(1, apply.getApplyPracticeProgressArray().size());
        assertTrue(apply.getApplyPracticeProgressArray().get(0).toString().endsWith(" 简历已投递"));
        assertEquals("已应聘，联系企业", button(activity).getText().toString());
        // After a successful send, the form is hidden and the button switches to the contact
        // label.
        assertEquals(View.GONE, activity.findViewById(R.id.practice_register_sc_rootview_rl).getVisibility());

        // a second page opened before the application: its try gets the "exist" answer
        button(again).performClick();
        again.findViewById(R.id.practice_register_sc_send_resume_cpt).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // The stale page's attempt ends in the duplicate-application toast, and the stored count
        // stays at one.
        assertEquals("请勿重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(1, applications().size());
    }
}
