/*
 * Lets the user pick a province and a city with a CityPicker and normalizes each selection through
 * RegionUtils. On confirm it sets the selection as the activity result with code 1001 and commits
 * both values to preferences. RegisterActivity reads the province key back as its default.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.view.View;

import com.prirotor.base.BaseActivity;
import com.prirotor.com.yh.citypicker.CityPicker;
import com.prirotor.com.yh.citypicker.OnSelectingListener;
import com.prirotor.helper.RegionUtils;
import com.prirotor.preference.PreferenceHelper;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

public class SelectCityActivity extends BaseActivity {
    CityPicker cityPicker;
    CircularProgressButton btnOk;
    /**
     * Both default to 北京市, and these defaults are returned if the picker never reports a
     * selection.
     */
    String selectedProvince = "北京市";
    String selectedCity = "北京市";

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.commu_setup_select_province_);
        cityPicker= (CityPicker) findView(R.id.cp);
        btnOk= (CircularProgressButton) findView(R.id.btn_pro_select_ok);
        btnOk.setKill_target_activity(this);
        btnOk.setIndeterminateProgressMode(true);
        cityPicker.setOnSelectingListener(new OnSelectingListener() {
            @Override
            public void onSelected(boolean selected, String province, String city, String district, String zipCode) {
                // normalize returns the province at index 0 and the city at index 1; the district
                // and zip code are ignored.
                String regions[] = RegionUtils.normalize(province, city);
                selectedProvince = regions[0];
                selectedCity = regions[1];
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is set to half progress before the result and preferences are saved,
                // and to 100 after.
                btnOk.setProgress(50);
                setResult(1001, RegionUtils.buildResultIntent(selectedProvince, selectedCity, SelectCityActivity.this));
                // Each key uses its own editor and commit, so the two writes are saved
                // synchronously one after the other instead of in one batch.
                PreferenceHelper.getInstance().getEditor(SelectCityActivity.this).putString("yxzy_sp_location_city", selectedCity).commit();
                PreferenceHelper.getInstance().getEditor(SelectCityActivity.this).putString("yxzy_sp_location_province", selectedProvince).commit();
                btnOk.setProgress(100);
            }
        });
    }

    @Override
    public void initListeners() {

    }



    @Override
    public void initData() {

    }
}
