/*
 * Presenter for the sponsor detail screen, with two flows. Loading chains two requests: the
 * sponsor record is fetched first, then the current user's state for that sponsor, and only when
 * both succeed does the view get the record and the state together. Registration sends an
 * application and maps the biz layer's error text onto separate view outcomes. The view is the
 * constructor's Context cast to the sponsor-detail interface.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.YzAcInterface_SponsorDetail;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBiz.getSponsorDetail.YzBiz_GetSponsorDetail;
import com.prirotor.yunzanxy.yzBiz.getSponsorDetail.YzCallback_GetSponsorDetail;
import com.prirotor.yunzanxy.yzBiz.getUserSponsorState.YzBiz_GetSponsorUserState;
import com.prirotor.yunzanxy.yzBiz.getUserSponsorState.YzCallback_GetSponsorUserState;
import com.prirotor.yunzanxy.yzBiz.registerSponsorBiz.YzBiz_RegisterSponsorBiz;
import com.prirotor.yunzanxy.yzBiz.registerSponsorBiz.YzCallback_RegisterSponsorBiz;

public class YzPresent_SponsorDetailActivity {

    Context context;
    YzAcInterface_SponsorDetail yzAcInterface_sponsorDetail;
    YzBiz_GetSponsorDetail yzBiz_getSponsorDetail;
    YzBiz_RegisterSponsorBiz yzBiz_registerSponsorBiz;
    YzBiz_GetSponsorUserState yzBiz_getSponsorUserState;

    public YzPresent_SponsorDetailActivity(Context context) {
        yzBiz_getSponsorDetail = new YzBiz_GetSponsorDetail(context);
        yzBiz_registerSponsorBiz = new YzBiz_RegisterSponsorBiz(context);
        yzBiz_getSponsorUserState = new YzBiz_GetSponsorUserState(context);
        this.context = context;
        yzAcInterface_sponsorDetail = (YzAcInterface_SponsorDetail) context;
    }

    public void getSponsorDetail(String sponsorID) {
        yzBiz_getSponsorDetail.getSponsorDetail(sponsorID, new YzCallback_GetSponsorDetail() {
            // sponsorBean is final so the inner state callback can capture it and deliver it with
            // the state; the state lookup dereferences AVUser.getCurrentUser(), so a logged-in
            // user is required.
            @Override
            public void getSponsorDetailSucceed(final SponsorBean sponsorBean) {
                //  加载赞助详情成功后，后台加载当前用户对此活动的状态
                yzBiz_getSponsorUserState.getSponsorUserState(AVUser.getCurrentUser().getObjectId(), sponsorBean.getObjectId(), new YzCallback_GetSponsorUserState() {
                    @Override
                    public void getSponsorUserStateSucceed(Integer sponsorUserState) {
                        yzAcInterface_sponsorDetail.getSponsorDetailSucceed(sponsorBean, sponsorUserState);
                    }

                    // If the state lookup fails, the record already loaded is dropped: the view
                    // gets only the state error, never getSponsorDetailSucceed.
                    @Override
                    public void getSponsorUserStateError(String err) {
                        yzAcInterface_sponsorDetail.getSponsorUserStateError(err);
                    }
                });

            }

            @Override
            public void getSponsorDetailError(String err) {
                yzAcInterface_sponsorDetail.getSponsorDetailError(err);
            }
        });
    }

    public void registerSponsor(ApplySponsorBean applySponsorBean) {
        yzBiz_registerSponsorBiz.registerSponsor(applySponsorBean, new YzCallback_RegisterSponsorBiz() {
            @Override
            public void registerSponsorSucceed() {
                yzAcInterface_sponsorDetail.registerSponsorSucceed();
            }

            @Override
            public void registerSponsorError(String err) {
                // The exact error text "exist" is treated as an already-registered case and routed
                // to registerSponsorExist; every other text goes to the general registration
                // error.
                if (err.equals("exist")) {
                    yzAcInterface_sponsorDetail.registerSponsorExist();
                } else {
                    yzAcInterface_sponsorDetail.registerSponsorError(err);
                }
            }
        });
    }
}
