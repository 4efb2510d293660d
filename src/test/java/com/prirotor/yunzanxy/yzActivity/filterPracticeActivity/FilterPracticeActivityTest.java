/*
 * Exercises the practice filter form end to end: the list screen opens it from its menu, the
 * form's choices are submitted, and the list screen's adapter is read again to see which practices
 * remain. setUp resets the filter singleton and seeds four practices that differ by city, amount
 * and the fourth TestData.practice argument, so each filter field excludes a known subset.
 * openFilter wraps the menu path, and submit wraps the submit button and also requires the form to
 * finish. Both tests keep one list screen alive across visits to the form.
 */
package com.prirotor.yunzanxy.yzActivity.filterPracticeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.AppCompatSpinner;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.singleton.YzSingleton_PracticeFilter;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.AllPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.resumeSelectCity.SelectCityActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The practice filter: a city from the city picker and a minimum salary with its unit narrow the list; reset clears the form. */
@RunWith(RobolectricTestRunner.class)
public class FilterPracticeActivityTest {
    private AllPracticeActivity all;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // The filter is held in a static field, so without this reset a city or salary from an
        // earlier test would reach the list's first load.
        YzSingleton_PracticeFilter.filter.reset();
        TestData.signIn("13800000062");
        // The first two practices share city and fourth argument and differ only by amount. The
        // third differs by the fourth argument, and the fourth by city.
        TestData.practice("北京日薪200", "北京市", 200, 2);
        TestData.practice("北京日薪100", "北京市", 100, 2);
        TestData.practice("北京月薪3000", "北京市", 3000, 4);
        TestData.practice("杭州日薪300", "杭州市", 300, 2);
        all = Robolectric.buildActivity(AllPracticeActivity.class).setup().get();
        TestData.idle();
    }

    @SuppressWarnings("unchecked")
    private List<String> shown() {
        YzBaseEasyRecycleView list = all.findViewById(R.id.all_prac_easy_recycleview);
        List<String> names = new ArrayList<>();
        for (PracticeBean p : ((RecyclerArrayAdapter<PracticeBean>) list.getAdapter()).getAllData()) {
            names.add(p.getPracticeNameStr());
        }
        return names;
    }

    /** Opens the filter from the list's menu, as the user does. */
    private FilterPracticeActivity openFilter() {
        // Going through the menu checks the intent the list screen builds, and that intent is the
        // one used to start the form.
        shadowOf(all).clickMenuItem(R.id.menu_filter_data);
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(FilterPracticeActivity.class.getName(), intent.getComponent().getClassName());
        FilterPracticeActivity filter = Robolectric.buildActivity(FilterPracticeActivity.class, intent).setup().get();
        TestData.idle();
        return filter;
    }

    private void submit(FilterPracticeActivity filter) {
        filter.findViewById(R.id.filter_practice_submit_cpb).performClick();
        // One second of main-looper time lets the submit's queued work run before the finishing
        // check.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(filter.isFinishing());
    }

    private static String text(FilterPracticeActivity filter, int id) {
        return ((TextView) filter.findViewById(id)).getText().toString();
    }

    @Test
    public void cityAndSalaryNarrowTheListAndResetClearsTheForm() {
        assertEquals(4, shown().size());
        FilterPracticeActivity filter = openFilter();

        // the city row opens the picker without the university step; a hot city comes back to the form
        filter.findViewById(R.id.filter_select_city_ll).performClick();
        Intent pick = shadowOf(filter).getNextStartedActivity();
        assertEquals(SelectCityActivity.class.getName(), pick.getComponent().getClassName());
        // The default passed is true, so this only passes when the extra is present and false.
        assertFalse(pick.getBooleanExtra(SelectCityActivity.SELECTED_CITY_AND_UNIVERSITY, true));
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        TestData.idle();
        cities.findViewById(R.id.select_city_hotcity_bj_bt).performClick();
        TestData.idle();
        assertTrue(cities.isFinishing());
        // No activity is started from the picker and no result is fed back to the form here, yet
        // the form is expected to show the chosen city.
        assertEquals(null, shadowOf(cities).getNextStartedActivity());
        assertEquals("北京市", text(filter, R.id.filter_select_city_result_tv));

        // at least 150 yuan a day
        ((EditText) filter.findViewById(R.id.filter_salary_input_met)).setText("150");
        ((AppCompatSpinner) filter.findViewById(R.id.filter_salary_unit_spinner)).setSelection(1);
        // Worked case: amount 150 with spinner item 1 in the chosen city keeps the 200 practice
        // and drops the 100 one. The third practice falls out on its fourth argument and the
        // fourth on city, which leaves one name.
        TestData.idle();
        submit(filter);
        assertEquals("[北京日薪200]", shown().toString());

        // the form opens with the current filter; reset clears it, and submitting lists everything again
        filter = openFilter();
        assertEquals("北京市", text(filter, R.id.filter_select_city_result_tv));
        assertEquals("150", text(filter, R.id.filter_salary_input_met));
        // This menu item is the one that clears the form, as the asserts on the empty fields that
        // follow show.
        shadowOf(filter).clickMenuItem(R.id.menu_filter_submit);
        TestData.idle();
        assertEquals("", text(filter, R.id.filter_select_city_result_tv));
        assertEquals("", text(filter, R.id.filter_salary_input_met));
        submit(filter);
        // Submitting the cleared form brings back all 4 practices.
        assertEquals(4, shown().size());
    }

    @Test
    public void aSalaryTooLongForANumberStopsAtNineDigits() {
        FilterPracticeActivity filter = openFilter();
        ((EditText) filter.findViewById(R.id.filter_salary_input_met)).setText("9999999999");
        // Ten nines are cut to nine. 999999999 still fits an int, whose maximum is 2147483647,
        // while ten nines would not.
        assertEquals("999999999", text(filter, R.id.filter_salary_input_met));
        submit(filter);
        // No seeded amount reaches 999999999, so the list ends empty.
        assertEquals(0, shown().size());
    }
}
