/*
 * Picks Zhejiang and Ningbo in SelectCityActivity and presses OK. The activity must then finish
 * with result code 1001 and return the province and city as extras. It must also store both in the
 * shared preferences file "yxzy_sp_file".
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older SelectCityActivity: the province and city chosen in the CityPicker are saved and returned. */
@RunWith(RobolectricTestRunner.class)
public class OlderSelectCityActivityTest {

    @Test
    public void theChosenProvinceAndCityAreSavedAndReturned() {
        // Built without an intent, so this covers the screen when no caller passes extras.
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestData.pickRegion(select, "浙江省", "宁波市");
        select.findViewById(R.id.btn_pro_select_ok).performClick();
        TestData.idle();

        assertTrue(select.isFinishing());
        assertEquals(1001, shadowOf(select).getResultCode());
        Intent result = shadowOf(select).getResultIntent();
        assertEquals("浙江省", result.getStringExtra("select_province_ac_tag"));
        assertEquals("宁波市", result.getStringExtra("select_city_ac_tag"));
        // Mode 0 is Context.MODE_PRIVATE; the file and keys are the ones other screens read the
        // saved place from.
        SharedPreferences prefs = select.getSharedPreferences("yxzy_sp_file", 0);
        assertEquals("浙江省", prefs.getString("yxzy_sp_location_province", null));
        assertEquals("宁波市", prefs.getString("yxzy_sp_location_city", null));
    }
}
