/*
 * Lets a user set a new password. The user enters a phone number, requests a code through
 * SendCodeClickListener, types the code and a new password, and the submit button hands off to
 * FindKeyPresenter. The presenter is created in initPresenter, and the submit click reads it only
 * when tapped, so it just has to exist by then. A checkbox toggles whether the new password is
 * readable, and a contact button opens the dialer on a number from string resources.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.prirotor.base.BaseActivity;
import com.prirotor.g.FindKeyPresenter;
import com.prirotor.listener.SendCodeClickListener;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

public class FindKyeActivity extends BaseActivity {
    public Button sendCodeButton;
    public CircularProgressButton submitButton;

    public EditText codeInput;
    public EditText passwordInput;
    public EditText phoneInput;

    CheckBox showPasswordCheck;

    Button callButton;

    FindKeyPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new FindKeyPresenter(this , this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Unlike the screens that pass their layout to a title bar helper, this one sets it
        // directly, and every findView below depends on it coming first.
        setContentView(R.layout.activity_find_key);

        sendCodeButton = (Button) findView(R.id.findkey_search_code_btn);
        submitButton = (CircularProgressButton) findView(R.id.findkey_finish_btn);

        codeInput = (EditText) findView(R.id.key_text_input);

        phoneInput = (EditText) findView(R.id.phone_text_input);
        passwordInput = (EditText) findView(R.id.new_password_input);
        showPasswordCheck = (CheckBox) findView(R.id.show_password_check);
        callButton = (Button) findView(R.id.contact_me_btn);

        submitButton.setIndeterminateProgressMode(true);
        submitButton.setKill_target_activity(this);

        // The code request reads the phone input field given here.
        sendCodeButton.setOnClickListener(new SendCodeClickListener(phoneInput , this));
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No input is checked here; the click goes straight to the presenter.
                presenter.submit();
            }
        });

        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    // Both branches keep TYPE_CLASS_TEXT and only swap the variation: the
                    // visible-password variation shows the characters, while the password
                    // variation masks them.
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }else{
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        //联系我 按钮的触发事件
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It does not place
                // the call, so no CALL_PHONE permission is involved.
                Uri uri = Uri.parse("tel:" + getResources().getString(R.string.contact_number));
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {

    }
}
