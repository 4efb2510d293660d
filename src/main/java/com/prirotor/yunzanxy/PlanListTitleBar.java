package com.prirotor.yunzanxy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.prirotor.bean.YzUserCerBean;
import com.prirotor.common.CertifyHintDialog;
import com.prirotor.helper.CertifyStateHolder;
import com.prirotor.n.TitleBarHelper;

/**
 * Title bar of the plan list: its action opens the plan form for request 700, which the list
 * reloads on; like the delete, only for certify state 2.
 */
class PlanListTitleBar extends TitleBarHelper {

    PlanListTitleBar(Activity activity) {
        super(activity);
    }

    @Override
    protected void onActionClick(View v) {
        if (CertifyStateHolder.getInstance().getState() == YzUserCerBean.CERTIFICATE_STATE_PASS) {
            activity.startActivityForResult(new Intent(activity, GroupPlanSubmitActivity.class), 700);
        } else {
            CertifyHintDialog.create(activity).show();
        }
    }
}
