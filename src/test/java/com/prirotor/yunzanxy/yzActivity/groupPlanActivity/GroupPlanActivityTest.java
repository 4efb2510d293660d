/*
 * Tests the club plan screen with a signed-in user: which plans it lists and in what order, what a
 * row's action sheet does, where the QA menu leads, and how the add button behaves for each
 * certification state. plan saves a plan with a publisher pointer. certify saves a certification
 * object with a state and points the user at it. start builds the screen and idles, and rowAction
 * taps a row and clicks a named item in the latest dialog. Each test saves its plans or
 * certification before it calls start.
 */
package com.prirotor.yunzanxy.yzActivity.groupPlanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity.SubmitGroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBean.serliHelper.GroupPlanSerializableHelperBean;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The club's plans: the own list, a row's sheet (republish, delete), the add button by certification. */
@RunWith(RobolectricTestRunner.class)
public class GroupPlanActivityTest {
    private YzUserBean user;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // Kept for plan and certify, which attach data to this user.
        user = TestData.signIn("13800000013");
    }

    private GroupPlanBean plan(String name, AVObject publisher) throws Exception {
        GroupPlanBean plan = new GroupPlanBean();
        plan.setGroupPlanNameStr(name);
        plan.setGroupPlanDate(new Date());
        plan.setGroupPlanBudgetInt(3000);
        plan.setGroupPlanCatalogInt(1);
        // The publisher pointer decides which plans the screen lists, as the first test checks
        // with a plan by another user.
        plan.put("groupPlanPublisherPoi", publisher);
        Thread.sleep(2); // distinct createdAt, the list is newest first
        plan.save();
        return plan;
    }

    private void certify(int state) throws Exception {
        GroupCertifyBean certify = new GroupCertifyBean();
        // The state is stored as an int, and the tests pass the bean's passed and checking
        // constants.
        certify.put("groupCertifyStateInt", state);
        certify.save();
        // The user is saved again so that the stored user, not only the local object, carries the
        // pointer.
        user.setUserGroupCertifyPoi(certify);
        user.save();
    }

    private GroupPlanActivity start() {
        GroupPlanActivity activity = Robolectric.buildActivity(GroupPlanActivity.class).setup().get();
        TestData.idle();
        return activity;
    }

    /** Taps the row at position and picks the sheet's item with that title. */
    private void rowAction(GroupPlanActivity activity, int position, String action) {
        RecyclerView list = ((YzBaseEasyRecycleView) activity.findViewById(R.id.group_plan_erv)).getRecyclerView();
        // The row must already be bound, so the position has to be among the rows laid out after
        // start.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The sheet is taken as the most recently shown dialog, so no other dialog may open
        // between the tap and this call.
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
        TestData.idle();
    }

    @Test
    public void listShowsOwnPlansAndTheSheetRepublishesOrDeletes() throws Exception {
        // A second user with a plan of its own, which must not appear in the list.
        AVObject other = AVObject.create("_User");
        other.put("username", "13800000099");
        other.save();
        plan("别人的讲座", other);
        // older and newer are saved in that order with the sleep between them, so newer is row 0
        // and older is row 1.
        GroupPlanBean older = plan("迎新晚会", user);
        GroupPlanBean newer = plan("篮球联赛", user);
        GroupPlanActivity activity = start();
        String texts = Screens.texts(activity.getWindow().getDecorView());
        // indexOf >= 0 is checked first so that a missing name, which gives -1, cannot pass the
        // ordering check.
        assertTrue(texts, texts.indexOf("篮球联赛") >= 0 && texts.indexOf("篮球联赛") < texts.indexOf("迎新晚会"));
        // Catalog 1 and budget 3000, both set in plan, appear in this row line.
        assertTrue(texts.contains("活动分类：体育竞赛      活动预算：3000"));
        assertFalse(texts.contains("别人的讲座"));

        rowAction(activity, 0, "重新发布");
        Intent republish = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitGroupPlanActivity.class.getName(), republish.getComponent().getClassName());
        GroupPlanSerializableHelperBean extra = (GroupPlanSerializableHelperBean)
                republish.getSerializableExtra(SubmitGroupPlanActivity.SUBMIT_PLAN_INTENT_DATA);
        assertEquals(newer.getObjectId(), extra.getObjectId());
        assertEquals("篮球联赛", extra.getGroupPlanNameStr());

        rowAction(activity, 1, "删除");
        // Three plans were saved, and deleting row 1 leaves 2, none of which has the older plan's
        // id.
        assertEquals(2, new AVQuery<>("GroupPlanBean").count());
        assertEquals(0, new AVQuery<>("GroupPlanBean").whereEqualTo("objectId", older.getObjectId()).count());
        assertFalse(Screens.texts(activity.getWindow().getDecorView()).contains("迎新晚会"));

        shadowOf(activity).clickMenuItem(R.id.qa_entrance_jump);
        Intent qa = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAShowActivity.class.getName(), qa.getComponent().getClassName());
        // The default of 0 means this only passes when the extra was put with value 5.
        assertEquals(5, qa.getIntExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, 0));
    }

    @Test
    public void addButtonLeadsACertifiedUserToTheFormAndOthersToTheCertificationTip() throws Exception {
        certify(GroupCertifyBean.CERTIFY_STATE_PASSED);
        GroupPlanActivity activity = start();
        View fab = activity.findViewById(R.id.group_plan_fab);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();
        // 500 ms of looper time covers any delayed start after the click.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(SubmitGroupPlanActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        certify(GroupCertifyBean.CERTIFY_STATE_CHECKING);
        activity = start();
        activity.findViewById(R.id.group_plan_fab).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // In the checking state no screen starts, and the tip dialog appears instead.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        View tip = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.texts(tip).contains("进行社团实名认证"));
        Screens.clickText(tip, "去进行认证");
        assertEquals(UserCertificateSubmitActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Choosing the tip's action both starts certification and finishes the plan screen.
        assertTrue(activity.isFinishing());
    }
}
