/*
 * Fills the plan form step by step and checks that each missing part stops the save. Name, then
 * date, then scale are left out in turn, and each time no plan is stored and the form stays open.
 * The date comes from a dialog of three number pickers, collected in layout order as year, month
 * and part of month, set directly and then confirmed. The complete form saves one plan matching
 * the choices and finishes with result 707. Handed that result, the club page must show the plan,
 * a count of 1 and a score of 101.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.GroupPlanItemBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.helper.CertifyStateHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;

/** The older GroupPlanSubmitActivity, opened by a certified member from the club page: a new plan for the club. */
@RunWith(RobolectricTestRunner.class)
public class OlderGroupPlanSubmitActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    /**
     * Counts stored plans that point at the club; used to prove the failed submits stored nothing.
     */
    private static int plans(GroupBean club) {
        BmobQuery<GroupPlanItemBean> query = new BmobQuery<>();
        query.addWhereEqualTo("planBelong", club);
        return OlderData.count(query, GroupPlanItemBean.class);
    }

    private static void submit(GroupPlanSubmitActivity form) {
        form.findViewById(R.id.plan_submit_btn).performClick();
        TestData.idle();
    }

    /**
     * Collects every NumberPicker under v depth-first in child order, so list positions follow the
     * dialog's layout.
     */
    private static void pickers(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                pickers(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aMissingPartStopsTheSaveACompleteFormAddsThePlanAndUpdatesTheClubPage() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        GroupBean club = user.getUserGroup();
        CertifyStateHolder.getInstance().setCertifyState(2);
        Intent intent = new Intent(OlderData.app(), GroupIndetailActivity.class).putExtra("group_id_intent_tag", club.getObjectId());
        GroupIndetailActivity page = Robolectric.buildActivity(GroupIndetailActivity.class, intent).setup().get();
        TestData.idle();
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("100\n信用分\n0\n活动安排"));
        page.findViewById(R.id.group_indetail_intro_clickBtn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(page).getNextStartedActivityForResult();
        GroupPlanSubmitActivity form = Robolectric.buildActivity(GroupPlanSubmitActivity.class, add.intent).setup().get();

        submit(form); // no name
        ((EditText) form.findViewById(R.id.plan_name_input)).setText("社区义诊");
        submit(form); // no date
        form.findViewById(R.id.plan_date_belong_bar).performClick();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        pickers(date.getWindow().getDecorView(), wheels);
        // Sets the month picker to 10 and the part picker to 2, which the form shows as the last
        // part of the month.
        wheels.get(1).setValue(10);
        wheels.get(2).setValue(2);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The year keeps its default and is read back, so the test does not depend on the current
        // date.
        int year = wheels.get(0).getValue();
        submit(form); // no scale
        assertEquals(0, plans(club));
        assertFalse(form.isFinishing());

        form.findViewById(R.id.plan_scale_bar).performClick();
        AlertDialog scale = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the fourth scale item, shown as 300-500人 and stored with planScaleInt 3.
        scale.getListView().performItemClick(scale.getListView().getChildAt(3), 3, 3);
        // This tap turns the delegate flag off; the saved plan must have planDelegete false.
        form.findViewById(R.id.plan_delegate_flag).performClick();
        String shown = Screens.texts(form.getWindow().getDecorView());
        assertTrue(shown, shown.contains(year + " 年 10 月 下旬") && shown.contains("300-500人"));
        submit(form);

        assertTrue(form.isFinishing());
        assertEquals(707, shadowOf(form).getResultCode());
        BmobQuery<GroupPlanItemBean> saved = new BmobQuery<>();
        saved.addWhereEqualTo("planName", "社区义诊");
        saved.addWhereEqualTo("planBelong", club);
        saved.addWhereEqualTo("planYear", year);
        saved.addWhereEqualTo("planMonth", 10);
        saved.addWhereEqualTo("planMonthDay", "下旬");
        saved.addWhereEqualTo("planScale", "300-500人");
        saved.addWhereEqualTo("planScaleInt", 3);
        saved.addWhereEqualTo("planDelegete", false);
        // planUniString must equal the university that OlderData.signIn gave the user.
        saved.addWhereEqualTo("planUniString", "浙江大学");
        assertEquals(1, OlderData.count(saved, GroupPlanItemBean.class));

        // Delivers 707 to the club page as the returning form would, which must make the page
        // reload.
        shadowOf(page).receiveResult(add.intent, 707, null);
        TestData.idle();
        String club2 = Screens.texts(page.getWindow().getDecorView());
        // The score rises from 100 to 101 with the one new plan.
        assertTrue(club2, club2.contains("101\n信用分\n1\n活动安排"));
        assertTrue(club2, club2.contains("社区义诊\n活动覆盖规模 : 300-500人\n具体执行时间 : " + year + " 年 10 月 下旬"));
    }
}
