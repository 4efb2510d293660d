/*
 * Drives the plan form against a live plan list: it checks the form's required-field messages, a
 * date taken from the dialog's wheels, the budget bar and the catalog spinner, then what is saved
 * and how the list changes. Each case starts by resetting data, signing in a user whose group
 * certification has passed, and opening the plan list, so the list is already running when the
 * form finishes. The helpers share the fields `list` and `form`: open() must run first, because
 * pickDate, dragBudget and submit all look up views in `form`.
 */
package com.prirotor.yunzanxy.yzActivity.submitGroupPlanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.GroupPlanBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBean.serliHelper.GroupPlanSerializableHelperBean;
import com.wx.wheelview.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** Publishing a plan (name, date from the wheels, budget, catalog) and republishing one; the plan list follows. */
@RunWith(RobolectricTestRunner.class)
public class SubmitGroupPlanActivityTest {
    /**
     * Read once when the class loads; the wheels default to and display the current year, so
     * expected dates are built from it.
     */
    private static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
    private GroupPlanActivity list;
    private SubmitGroupPlanActivity form;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        YzUserBean user = TestData.signIn("13800000014");
        GroupCertifyBean certify = new GroupCertifyBean();
        certify.put("groupCertifyStateInt", GroupCertifyBean.CERTIFY_STATE_PASSED);
        certify.save();
        user.setUserGroupCertifyPoi(certify);
        user.save();
        // The list is built before any form is opened, so it is already showing when a submit adds
        // or replaces a plan in it.
        list = Robolectric.buildActivity(GroupPlanActivity.class).setup().get();
        TestData.idle();
    }

    private void open(Intent intent) {
        // Replaces `form`, so each call to open() leaves the helpers working on the newest form.
        form = Robolectric.buildActivity(SubmitGroupPlanActivity.class, intent).setup().get();
        TestData.idle();
    }

    /** Opens the date dialog, taps the given wheel rows (data index, or -1 to leave a wheel) and confirms. */
    private String pickDate(int month, int third) {
        // Tapping the time row opens the date dialog, which is then taken as the latest dialog
        // shown.
        form.findViewById(R.id.submit_group_plan_time_ll).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapWheel(dialog, R.id.dialog_plan_select_month, month);
        tapWheel(dialog, R.id.dialog_plan_select_date, third);
        Screens.clickText(dialog, "提交选择");
        TestData.idle();
        // Returns the form's time label after the dialog closes, which is the date as the form
        // will save it.
        return ((TextView) form.findViewById(R.id.submit_group_plan_time_tv)).getText().toString();
    }

    private void tapWheel(View dialog, int wheelId, int index) {
        // A negative index leaves the wheel on whatever it already shows, so pickDate(-1, -1)
        // confirms the defaults.
        if (index >= 0) {
            // The wheel's rows have a blank row above the first item.
            ((WheelView) dialog.findViewById(wheelId)).performItemClick(null, index + 1, 0);
        }
    }

    /** Drags the budget bar from its start to the given share of its width. */
    private void dragBudget(float share) {
        SeekBar bar = (SeekBar) form.findViewById(R.id.submit_group_plan_budget_bsk);
        // Touches run along the vertical middle and start at the left padding, where progress is
        // zero.
        float y = bar.getHeight() / 2f;
        float left = bar.getPaddingLeft();
        // Maps the share onto the track between the paddings: with share 0.5, x lands halfway
        // along the usable width.
        float x = left + share * (bar.getWidth() - left - bar.getPaddingRight());
        long t = SystemClock.uptimeMillis();
        // Down, move and up with rising times form one drag, so the bar handles it as a drag and
        // reports the new progress.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void submit() {
        form.findViewById(R.id.submit_group_plan_submit_cpb).performClick();
        TestData.idle();
    }

    private String listTexts() {
        return Screens.texts(list.getWindow().getDecorView());
    }

    @Test
    public void newPlanIsCheckedSavedWithTheDateShownAndListed() throws Exception {
        open(new Intent());
        // An empty name is refused first: the error is set on the name field and nothing is saved.
        submit();
        assertEquals("请输入活动名称", ((EditText) form.findViewById(R.id.submit_group_plan_met)).getError().toString());
        ((EditText) form.findViewById(R.id.submit_group_plan_met)).setText("迎新晚会");
        // With a name but no date chosen, the form refuses again, with a toast.
        submit();
        assertEquals("请选择预期时间", ShadowToast.getTextOfLatestToast());
        // Confirming the wheels untouched keeps the date they show.
        assertEquals(YEAR + "年 1月 上旬", pickDate(-1, -1));
        ((Spinner) form.findViewById(R.id.submit_group_plan_catalog_spinner)).setSelection(2);
        dragBudget(0.5f);
        TestData.idle();
        submit();

        List<AVObject> plans = new AVQuery<>("GroupPlanBean").find();
        assertEquals(1, plans.size());
        GroupPlanBean plan = (GroupPlanBean) plans.get(0);
        assertEquals("迎新晚会", plan.getGroupPlanNameStr());
        assertEquals(YEAR + "-1-1", plan.getGroupPlanDateFormatStr());
        assertEquals(2, plan.getGroupPlanCatalogInt());
        // Halfway along the bar gives about 5000; the tolerance of 200 covers rounding of the
        // touch position to a progress step.
        assertEquals(5000, plan.getGroupPlanBudgetInt(), 200);
        // A successful submit finishes the form, which is what hands control back to the list.
        assertTrue(form.isFinishing());
        // The list shows the new plan without being reopened, so the form's result reaches the
        // running list.
        assertTrue(listTexts(), listTexts().contains("迎新晚会") && listTexts().contains("学术讲座"));
    }

    @Test
    public void republishedPlanIsChangedInPlaceAndReplacedInTheList() throws Exception {
        GroupPlanBean plan = new GroupPlanBean();
        plan.setGroupPlanNameStr("篮球联赛");
        Calendar date = Calendar.getInstance();
        date.set(YEAR, Calendar.MAY, 15);
        plan.setGroupPlanDate(date.getTime());
        plan.setGroupPlanBudgetInt(3000);
        plan.setGroupPlanCatalogInt(1);
        plan.put("groupPlanPublisherPoi", YzUserBean.getCurrentUser());
        plan.save();
        // The list is rebuilt after the plan is saved, so its load includes that plan and the
        // later replacement can be checked.
        list.finish();
        list = Robolectric.buildActivity(GroupPlanActivity.class).setup().get();
        TestData.idle();

        // A plan passed in the extra puts the form in republish mode, and each field starts from
        // that plan's values.
        open(new Intent().putExtra(SubmitGroupPlanActivity.SUBMIT_PLAN_INTENT_DATA, new GroupPlanSerializableHelperBean(plan)));
        assertEquals("篮球联赛", ((EditText) form.findViewById(R.id.submit_group_plan_met)).getText().toString());
        // The 15th of May shows as the middle third of the month.
        assertEquals(YEAR + "年 5月 中旬", ((TextView) form.findViewById(R.id.submit_group_plan_time_tv)).getText().toString());
        assertEquals(3000, ((SeekBar) form.findViewById(R.id.submit_group_plan_budget_bsk)).getProgress());
        ((EditText) form.findViewById(R.id.submit_group_plan_met)).setText("篮球决赛");
        // Row 2 of the month wheel is March and row 2 of the third wheel is its last third; that
        // third is saved as the 27th.
        assertEquals(YEAR + "年 3月 下旬", pickDate(2, 2));
        submit();

        GroupPlanBean saved = AVObject.getQuery(GroupPlanBean.class).get(plan.getObjectId());
        // Still one plan in total, so republishing changed the existing object and did not create
        // a second one.
        assertEquals(1, new AVQuery<>("GroupPlanBean").count());
        assertEquals("篮球决赛", saved.getGroupPlanNameStr());
        assertEquals(YEAR + "-3-27", saved.getGroupPlanDateFormatStr());
        // Fields left alone keep the plan's values: budget 3000 and catalog 1 come through
        // unchanged.
        assertEquals(3000, saved.getGroupPlanBudgetInt());
        assertEquals(1, saved.getGroupPlanCatalogInt());
        assertTrue(listTexts().contains("篮球决赛"));
        // The list replaced the old row instead of adding a second row, so the old name is gone.
        assertFalse(listTexts().contains("篮球联赛"));
    }
}
