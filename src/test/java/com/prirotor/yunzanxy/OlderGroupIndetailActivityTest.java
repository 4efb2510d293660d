/*
 * Opens the club page with the club's object id in the "group_id_intent_tag" extra and checks what
 * it renders from the stored club and its plans. The first test also follows the score area into
 * the score breakdown screen. It then checks that adding a plan is gated on CertifyStateHolder's
 * state, which OlderData.reset sets to 0: only state 2 makes the page start the plan form. The
 * second test shows that a signed-in user with no club only gets a refusal toast.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.helper.CertifyStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older GroupIndetailActivity (opened from the person page's club name): the club, its score and plans. */
@RunWith(RobolectricTestRunner.class)
public class OlderGroupIndetailActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void showsTheClubItsScoreAndLatestPlanACertifiedMemberAddsAPlan() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        GroupBean club = user.getUserGroup();
        club.setGroupIntro("热爱公益的学生社团");
        // Sign-up stored the club without an intro, so the intro is written to the stored club
        // afterwards.
        club.update(OlderData.app());
        OlderData.plan(club, "春季义卖", 2017, 3, "上旬", "50人以下");
        OlderData.plan(club, "秋季植树", 2017, 9, "中旬", "100-300人");

        Intent intent = new Intent(OlderData.app(), GroupIndetailActivity.class).putExtra("group_id_intent_tag", club.getObjectId());
        GroupIndetailActivity page = Robolectric.buildActivity(GroupIndetailActivity.class, intent).setup().get();
        TestData.idle();
        String screen = Screens.texts(page.getWindow().getDecorView());
        String created = club.getCreatedAt();
        // Year, month and day are cut from fixed positions 0-4, 5-7 and 8-10 of createdAt, so this
        // relies on a yyyy-MM-dd prefix.
        assertTrue(screen, screen.contains("云赞社\n入驻于 : " + created.substring(0, 4) + " 年 " + created.substring(5, 7) + " 月 " + created.substring(8, 10) + " 日"));
        assertTrue(screen, screen.contains("热爱公益的学生社团"));
        // an old club gets the default score parts: plan 0, feedback 0, error 100
        assertTrue(screen, screen.contains("100\n信用分\n2\n活动安排"));
        // Of the two plans of 2017, the September one is shown rather than the March one.
        assertTrue(screen, screen.contains("秋季植树\n活动覆盖规模 : 100-300人\n具体执行时间 : 2017 年 9 月 中旬"));

        page.findViewById(R.id.group_indetail_goal_layout).performClick();
        Intent goals = shadowOf(page).getNextStartedActivity();
        GroupGoalDetailActivity detail = Robolectric.buildActivity(GroupGoalDetailActivity.class, goals).setup().get();
        String parts = "";
        for (int id : new int[]{R.id.group_total_goal_text, R.id.group_plan_goal_text, R.id.group_feedback_goal_text, R.id.group_error_goal_text}) {
            parts += "|" + ((android.widget.TextView) detail.findViewById(id)).getText();
        }
        // The total of 100 is the error part of 100 plus 0 plan points and 0 feedback points.
        assertEquals("|100 分|+ 0 分|+ 0 分|100 分", parts);

        // adding a plan needs a passed certification
        page.findViewById(R.id.group_indetail_intro_clickBtn).performClick();
        // At certification state 0 the tap shows a dialog and starts no activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        CertifyStateHolder.getInstance().setCertifyState(2);
        page.findViewById(R.id.group_indetail_intro_clickBtn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(GroupPlanSubmitActivity.class.getName(), add.intent.getComponent().getClassName());
        // Request code 800 is the one the page must recognise when the plan form returns.
        assertEquals(800, add.requestCode);
    }

    @Test
    public void aUserOfNoClubMayNotPlanForAClub() {
        // A null club leaves the user without a group, so nothing ties the user to the club opened
        // below.
        OlderData.signIn("13600000002", null);
        GroupBean club = new GroupBean();
        club.setGroupName("云赞社");
        OlderData.save(club);
        Intent intent = new Intent(OlderData.app(), GroupIndetailActivity.class).putExtra("group_id_intent_tag", club.getObjectId());
        GroupIndetailActivity page = Robolectric.buildActivity(GroupIndetailActivity.class, intent).setup().get();
        TestData.idle();
        page.findViewById(R.id.group_indetail_intro_clickBtn).performClick();
        assertEquals("无权修改该社团的活动安排", ShadowToast.getTextOfLatestToast());
    }
}
