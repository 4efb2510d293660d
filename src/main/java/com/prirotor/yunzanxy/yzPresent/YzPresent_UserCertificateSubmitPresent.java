/*
 * Holds the context and the view interface for the certificate submission screen, receiving the
 * view as an explicit argument rather than casting the context.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.YzAcInterface_UserCertificateSubmit;

/**
 * <p>
 * 用户提交证明的P层
 */
public class YzPresent_UserCertificateSubmitPresent {
    Context context;

    YzAcInterface_UserCertificateSubmit yzAcInterface_userCertificateSubmit;


    public YzPresent_UserCertificateSubmitPresent(Context context, YzAcInterface_UserCertificateSubmit yzAcInterface_userCertificateSubmit) {
        this.context = context;
        this.yzAcInterface_userCertificateSubmit = yzAcInterface_userCertificateSubmit;
    }


}
