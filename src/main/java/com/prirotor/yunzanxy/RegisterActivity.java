/*
 * Builds the sign-up screen: it binds the phone, code, password, group and university fields,
 * hands registration and code sending to separate click listeners, and fills the university
 * field's suggestions from a bundled XML asset filtered by province. The province starts from the
 * "yxzy_sp_location_province" preference that SelectCityActivity writes, falling back to 北京市, and
 * is replaced when SelectCityActivity returns with the province extra. Each province change
 * reloads the suggestions through loadUniversities.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.base.BaseActivity;
import com.prirotor.bean.UniversityBean;
import com.prirotor.helper.ProvinceLoader;
import com.prirotor.listener.SendCodeClickListener;
import com.prirotor.preference.PreferenceHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.util.UniversityXmlParser;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegisterActivity extends BaseActivity {
    public EditText editPhone;
    public EditText editCode;
    ProvinceLoader provinceLoader;
    CheckBox checkBoxPassword;
    public EditText editPassword;
    public EditText editGroupName;
    public AutoCompleteTextView editUniversity;//学校
    TextView textLaw;//用户使用协议条款
    public Button btn_get_code;
    public Button btn_province;
    public CircularProgressButton btn_register;

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.commu_setup_register_);
        editPhone= (EditText) findView(R.id.edit_phone_number);
        editCode= (EditText) findView(R.id.edit_code_input);
        btn_get_code= (Button) findView(R.id.btn_get_code);
        editPassword= (EditText) findView(R.id.edit_password_input);
        btn_register= (CircularProgressButton) findView(R.id.btn_register);
        btn_province= (Button) findView(R.id.btn_province);
        editUniversity= (AutoCompleteTextView) findView(R.id.edit_input_province);
        editGroupName= (EditText) findView(R.id.edit_text3);
        textLaw= (TextView) findView(R.id.text_law_password);
        checkBoxPassword= (CheckBox) findView(R.id.check_box_password);
        btn_register.setIndeterminateProgressMode(true);
        btn_register.setKill_target_activity(this);
        btn_register.setOnClickListener(new SignUpClickListener(this));
        // The code listener is given the phone field itself rather than its current text, so it
        // can read whatever number is typed when the button is clicked.
        btn_get_code.setOnClickListener(new SendCodeClickListener(editPhone, this));
        btn_province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(RegisterActivity.this, SelectCityActivity.class);
                // Request code 1001 is passed here, but onActivityResult below does not check it
                // and reacts only to the returned extra.
                startActivityForResult(intent, 1001);
            }
        });
        textLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(RegisterActivity.this, YZLawActivity.class, 0).jump();
            }
        });
        checkBoxPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Checked shows the password as plain text (text class plus visible-password
                    // variation, 0x01 | 0x90 = 0x91).
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    // Unchecking restores masked input, using the text class plus the password
                    // variation.
                    editPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // SelectCityActivity commits this same key on confirm, so the last confirmed province
        // comes back on the next visit; 北京市 is used until one has been saved.
        String s = PreferenceHelper.getInstance().getPreferences(this).getString("yxzy_sp_location_province", "北京市");
        provinceLoader = new ProvinceLoader(this, this);
        btn_province.setText(s);
        loadUniversities(editUniversity, s);
    }

    /**
     * Replaces the view's adapter with the names of the universities the parser returns for the
     * given province, kept in the parser's order.
     */
    public void loadUniversities (AutoCompleteTextView view, String province) {
        List<UniversityBean> list = new ArrayList<>();
        // try-with-resources closes the asset stream even when parsing fails.
        try (InputStream inputStream = getAssets().open("university.xml")) {
            UniversityXmlParser parser = new UniversityXmlParser(this);
            list = parser.parse(province, inputStream);
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("yzxy", "pull_error");
        }
        // A null result from the parser skips the update, which leaves the previous adapter and
        // its suggestions in place.
        if (list != null) {
            String[] u_nams = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                u_nams[i] = list.get(i).getUniversity_name();
            }
            // The names are already copied into the array, so clearing the bean list does not
            // empty the adapter.
            list.clear();
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.item_university_dropdown, u_nams);
            view.setAdapter(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If there is no data or no province extra, the current province and suggestions stay
        // unchanged; the result code is not checked.
        if (data != null && data.getStringExtra("select_province_ac_tag") != null) {
            btn_province.setText(data.getStringExtra("select_province_ac_tag"));
            loadUniversities(editUniversity, data.getStringExtra("select_province_ac_tag"));
        }
    }
}
