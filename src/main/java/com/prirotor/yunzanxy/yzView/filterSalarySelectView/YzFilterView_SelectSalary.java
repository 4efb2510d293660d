/*
 * Salary filter view with an amount field and a unit spinner; both listeners write into
 * resultBean_selectSalary as the user edits. The spinner listener maps positions to units in the
 * same order that YzFilterTypeEnum_SelectSalary.getIndex uses for the reverse. setSalaryResult and
 * reset first replace the bean, then set the widgets, whose listeners write the same values back
 * into the new bean.
 */
package com.prirotor.yunzanxy.yzView.filterSalarySelectView;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.prirotor.yunzanxy.R;

public class YzFilterView_SelectSalary extends LinearLayout {

    MaterialEditText filter_salary_input_met;
    AppCompatSpinner filter_salary_unit_spinner;

    YzFilterResultBean_SelectSalary resultBean_selectSalary;

    public YzFilterView_SelectSalary(Context context)
    {
        this(context, null);
    }

    public YzFilterView_SelectSalary(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_filter_select_salary, this, true);

        filter_salary_input_met=(MaterialEditText)findViewById(R.id.filter_salary_input_met);
        filter_salary_unit_spinner=(AppCompatSpinner)findViewById(R.id.filter_salary_unit_spinner);


        filter_salary_unit_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Must stay in step with getIndex; a position outside 0 to 4 leaves the unit
                // unchanged.
                switch (position) {
                    case 0:
                        //小时
                        resultBean_selectSalary.setEnum_selectSalary(YzFilterTypeEnum_SelectSalary.Hour);
                        break;
                    case 1:
                        //天
                        resultBean_selectSalary.setEnum_selectSalary(YzFilterTypeEnum_SelectSalary.Day);
                        break;
                    case 2:
                        //周
                        resultBean_selectSalary.setEnum_selectSalary(YzFilterTypeEnum_SelectSalary.Week);
                        break;
                    case 3:
                        //月
                        resultBean_selectSalary.setEnum_selectSalary(YzFilterTypeEnum_SelectSalary.Month);
                        break;
                    case 4:
                        //次
                        resultBean_selectSalary.setEnum_selectSalary(YzFilterTypeEnum_SelectSalary.Time);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Both listeners write into this bean without a null check, so it has to exist before
        // either one fires.
        resultBean_selectSalary = new YzFilterResultBean_SelectSalary();
        filter_salary_input_met.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // A field holding only "0" is cleared, so amount 0 always shows as an empty field;
                // clear() runs this watcher again with empty text, and both passes set the amount
                // to 0.
                if(s.toString().length()==1&&text.equals("0")==true)
                {
                    s.clear();
                }
                // The layout's maxLength of 9 keeps the digits within an int.
                if (s.toString().length() > 0) {
                    resultBean_selectSalary.setSalaryNum(Integer.parseInt(s.toString()));
                } else {
                    resultBean_selectSalary.setSalaryNum(0);
                }

            }
        });

    }

    /**
     * Returns the live bean, which later edits in this view keep changing.
     */
    public YzFilterResultBean_SelectSalary getSalaryResult()
    {
        return resultBean_selectSalary;
    }

    public void setSalaryResult(YzFilterResultBean_SelectSalary resultBean_selectSalary)
    {
        // An amount of 0 means no filter, so such a bean isn't kept: reset puts in a fresh one,
        // and a (Month, 0) bean becomes (Hour, 0).
        if (resultBean_selectSalary.getSalaryNum() != 0) {
            // The caller's bean is kept by reference, so later edits in this view change the
            // caller's object too.
            this.resultBean_selectSalary = resultBean_selectSalary;
            filter_salary_unit_spinner.setSelection(YzFilterTypeEnum_SelectSalary.getIndex(resultBean_selectSalary.getEnum_selectSalary()));
            filter_salary_input_met.setText(""+resultBean_selectSalary.getSalaryNum());
        }
        else
        {
            reset();
        }
    }

    private void reset()
    {
        resultBean_selectSalary = new YzFilterResultBean_SelectSalary();
        // Position 0 is Hour, matching the new bean's default unit; the empty text makes the
        // watcher set the amount to 0.
        filter_salary_unit_spinner.setSelection(0);
        filter_salary_input_met.setText("");
    }
}
