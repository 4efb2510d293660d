/*
 * Filter view with two check boxes that exclude each other, "all cities" and "single city", a text
 * showing the picked city, and a row that opens SelectCityActivity. The picked city comes back as
 * a YzEvent_UserSelectCityInFilter over EventBus, which the view only receives while attached to a
 * window. The state lives in resultBean_selectCity, which stays null until setDisplayState runs.
 * setDisplayState must therefore come before any check box change or city event, or their handlers
 * throw NullPointerException. getResult hands out that same bean.
 */
package com.prirotor.yunzanxy.yzView.filterLocationSelectView;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzActivity.resumeSelectCity.SelectCityActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserSelectCityInFilter;
import com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox.SmoothCheckBox;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YzFilterView_SelectCity extends LinearLayout implements SmoothCheckBox.OnCheckedChangeListener {
    SmoothCheckBox filter_select_city_all_scb;
    SmoothCheckBox filter_select_city_single_scb;
    TextView filter_select_city_result_tv;
    LinearLayout filter_select_city_ll;

    /**
     * Replaced by reset and resetCity, changed in place by onCheckedChanged and onUserEvent, and
     * returned by reference from getResult.
     */
    YzFilterResultBean_SelectCity resultBean_selectCity;

    public YzFilterView_SelectCity(Context context) {
        this(context, null);
    }

    /**
     * Inflates the layout; the one-arg constructor comes here without attributes.
     */
    public YzFilterView_SelectCity(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_filter_select_city, this, true);

        filter_select_city_all_scb = (SmoothCheckBox) findViewById(R.id.filter_select_city_all_scb);
        filter_select_city_single_scb = (SmoothCheckBox) findViewById(R.id.filter_select_city_single_scb);
        filter_select_city_result_tv = (TextView) findViewById(R.id.filter_select_city_result_tv);
        filter_select_city_ll=(LinearLayout)findViewById(R.id.filter_select_city_ll);

        filter_select_city_result_tv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The single-city box is shown only while a city name is displayed, so it can't be
                // picked with no city; clearing the text, as reset does, hides it again.
                if (s.toString().length() > 0) {
                    filter_select_city_single_scb.setVisibility(VISIBLE);
                } else {
                    filter_select_city_single_scb.setVisibility(GONE);
                }
            }
        });

        filter_select_city_all_scb.setOnCheckedChangeListener(this);
        filter_select_city_single_scb.setOnCheckedChangeListener(this);

        filter_select_city_ll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started without a request code, so the chosen city arrives
                // through onUserEvent, not as an activity result.
                Intent mIntent=new Intent(getContext(), SelectCityActivity.class);
                mIntent.putExtra("selected_city_and_uni",false);
                mIntent.putExtra("selected_city_display_head",false);
                getContext().startActivity(mIntent);
            }
        });
    }


    @Override
    public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
        // Disabling the box just chosen makes the pair act like radio buttons: it can't be tapped
        // off, and it is enabled again only when the other box is chosen.
        checkBox.setEnabled(false);
        switch (checkBox.getId()) {
            case R.id.filter_select_city_all_scb:
                resultBean_selectCity.setCityResult("");
                // setCheckedNoListener changes the other box without calling back into this
                // method, which would otherwise overwrite the result just set.
                filter_select_city_single_scb.setCheckedNoListener(false);
                filter_select_city_single_scb.setEnabled(true);
                break;

            case R.id.filter_select_city_single_scb:
                // The single box is visible only when this text is non-empty, so setCityResult
                // normally yields SingleCity here.
                resultBean_selectCity.setCityResult(filter_select_city_result_tv.getText().toString());
                filter_select_city_all_scb.setCheckedNoListener(false);
                filter_select_city_all_scb.setEnabled(true);
                break;
            default:
                break;
        }
    }

    private void reset() {
        // Restores the all-cities state: All is checked and locked, and the cleared text hides the
        // single box through the watcher.
        resultBean_selectCity = new YzFilterResultBean_SelectCity("");

        filter_select_city_all_scb.setCheckedNoListener(true);
        filter_select_city_all_scb.setEnabled(false);

        filter_select_city_result_tv.setText("");
        filter_select_city_single_scb.setCheckedNoListener(false);
        filter_select_city_single_scb.setEnabled(true);
    }

    private void resetCity(String cityname)
    {
        // Called by setDisplayState only for a SingleCity bean, whose text is non-empty by the
        // bean's rules, so the new bean is SingleCity too; a fresh bean is built rather than
        // keeping the caller's.
        resultBean_selectCity = new YzFilterResultBean_SelectCity(cityname);

        filter_select_city_all_scb.setCheckedNoListener(false);
        filter_select_city_all_scb.setEnabled(true);

        filter_select_city_result_tv.setText(cityname);
        filter_select_city_single_scb.setCheckedNoListener(true);
        filter_select_city_single_scb.setEnabled(false);
    }


    public void setDisplayState(YzFilterResultBean_SelectCity resultBean_selectCity) {
        // Either branch builds a new bean from the incoming values, so later edits in this view
        // don't reach the caller's object.
        switch (resultBean_selectCity.getEnum_selectCity()) {
            case All:
                reset();
                break;
            case SingleCity:
                resetCity(resultBean_selectCity.getCityResult());
                break;
            default:
                break;
        }
    }

    /**
     * A caller holding this bean sees later check box changes and city events until the next
     * setDisplayState replaces it.
     */
    public YzFilterResultBean_SelectCity getResult() {
        return resultBean_selectCity;
    }

    /**
     * Delivered on the main thread because it updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_UserSelectCityInFilter event)
    {
        // The text is set first so the watcher shows the single box before it is clicked; the bean
        // is updated directly so the result is right even when the box is already checked and no
        // click follows.
        filter_select_city_result_tv.setText(event.getCityName());
        resultBean_selectCity.setCityResult(event.getCityName());
        if(filter_select_city_single_scb.isChecked()==false)
        {
            // When the box is not yet checked, the click runs the same path as a tap, which
            // unchecks All and locks the single box.
            filter_select_city_single_scb.performClick();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so a view attached again hears
        // the city picks again.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
