/*
 * Shows the user's identity certification status and lets them submit a real name and ID card
 * number. The state comes from the launching intent's "certifyState" extra, and showCertifyState
 * sets the title, description, submit button and form visibility for the review, passed and
 * not-found states. Submission is handed to CertifySubmitter. Its callback switches the screen to
 * the under-review look, with the button at progress 100, and the click handler checks that value
 * to block repeat submissions.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirotor.base.BaseActivity;
import com.prirotor.bean.YzUserCerBean;
import com.prirotor.callback.CertifySubmitCallback;
import com.prirotor.helper.CertifySubmitter;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import net.cachapa.expandablelayout.ExpandableLinearLayout;

public class UserCertifyActivity extends BaseActivity {
    LinearLayout layoutCertifyRoom;
    public CircularProgressButton btnSubmit;
    public EditText editRealName;
    public EditText editIdCard;
    ExpandableLinearLayout expandableLayout;
    RelativeLayout layoutOwnLaw;
    RelativeLayout layoutCertifyLaws;
    CertifyTitleBar titleBar;
    TextView titleCertifyState;
    TextView descCertifyState;
    CertifySubmitter certifySubmitter;
    /**
     * Set in initData from the "groupName" extra; it stays null when the extra is absent.
     */
    public String groupName;
    CertifySubmitCallback certifyCallback;

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar = new CertifyTitleBar(this);
        titleBar.initTitleBar(this, "我的认证", R.layout.view_certify_title_bar, 3);
        layoutCertifyRoom = (LinearLayout) findView(R.id.layout_certify_room);
        titleCertifyState = (TextView) findView(R.id.title_certify_statement);
        descCertifyState = (TextView) findView(R.id.desc_certify_statement);
        btnSubmit = (CircularProgressButton) findView(R.id.btn_submit_certify);
        btnSubmit.setIndeterminateProgressMode(true);
        editRealName = (EditText) findView(R.id.edit_user_real_name);
        editIdCard = (EditText) findView(R.id.edit_user_id_card);
        expandableLayout = (ExpandableLinearLayout) findView(R.id.expandable_layout);
        layoutOwnLaw = (RelativeLayout) findView(R.id.layout_own_law);
        layoutCertifyLaws = (RelativeLayout) findView(R.id.layout_certify_lawslayout_certify_room);
        // Mirrors the review branch of showCertifyState with slightly different wording: it hides
        // the form and locks the button at full progress.
        certifyCallback = new CertifySubmitCallback() {
            @Override
            public void onSubmitted() {
                btnSubmit.setProgress(100);
                btnSubmit.setClickable(false);
                layoutCertifyRoom.setVisibility(View.GONE);
                titleCertifyState.setText("认证审核中");
                descCertifyState.setText("将在8小时内与您联系");
            }
        };
        // Runs after all views are bound, because every branch writes to them; it does not use the
        // submitter, which is created afterwards.
        showCertifyState();
        certifySubmitter = new CertifySubmitter(this, this, certifyCallback);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress 100 is set both by the review state and by onSubmitted, so a pending or
                // just-submitted certification is not sent again.
                if (btnSubmit.getProgress() != 100) {
                    certifySubmitter.submit();
                }
            }
        });
        layoutOwnLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the own-law row expands or collapses the expandable section.
                expandableLayout.toggle();
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        if (getIntent().getStringExtra("groupName") != null) {
            groupName = getIntent().getStringExtra("groupName");
            Log.e("yzxy", groupName + "从缓存拿到组织名称");
        }
    }

    public void showCertifyState () {
        // A missing extra reads as 10 and leaves the layout's default texts and an active form; a
        // value matching none of the three constants has the same effect.
        if (getIntent().getIntExtra("certifyState", 10) != 10) {
            int certifystate = getIntent().getIntExtra("certifyState", 10);
            if (certifystate == YzUserCerBean.CERTIFICATE_STATE_CHECK) {
                titleCertifyState.setText("认证审核中");
                descCertifyState.setText("我们将在8小时内联系您");
                btnSubmit.setProgress(100);
                btnSubmit.setClickable(false);
                layoutCertifyRoom.setVisibility(View.GONE);
            } else if (certifystate == YzUserCerBean.CERTIFICATE_STATE_PASS) {
                titleCertifyState.setText("认证审核通过");
                if (getIntent().getStringExtra("certifydate") != null) {
                    // Keeps the first 16 characters of the date string, which must be at least
                    // that long or substring throws.
                    descCertifyState.setText("审核于 : " + getIntent().getStringExtra("certifydate").substring(0, 16));
                } else {
                    descCertifyState.setText("审核已通过");
                }
                btnSubmit.setText("认证已通过");
                // The passed state disables the button instead of setting progress 100, so the
                // progress check in the click handler does not apply here.
                btnSubmit.setEnabled(false);
                layoutCertifyRoom.setVisibility(View.GONE);
            } else if (certifystate == YzUserCerBean.CERTIFICATE_STATE_NO_FIND) {
                titleCertifyState.setText("尚未通过认证");
                // Not-found leaves the form visible and the button active so the user can submit.
                descCertifyState.setText("提交资料以便为您服务");
            }
        }
    }

}
