/*
 * Turns a launching Intent into a YzProgressTimelineBean for the timeline screen and hands it to
 * the view interface. The bean is either built straight from the Intent's extras or fetched by id
 * through the practice or sponsor biz. initProgress is the single entry point and picks the path
 * from which extras are present; getProgressFromNet then picks the biz from a target string. Every
 * success, local or fetched, ends in loadTimeLineBeanSucceed, and fetch failures pass their error
 * text to loadTimeLineBeanError.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;
import android.content.Intent;

import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.YzAcInterface_DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzProgressTimelineBean;
import com.prirotor.yunzanxy.yzBiz.getPracticeTimeLineProgress.YzBiz_GetPracticeProgress;
import com.prirotor.yunzanxy.yzBiz.getPracticeTimeLineProgress.YzCallback_GetPracticeProgress;
import com.prirotor.yunzanxy.yzBiz.getSponsorTimeLineProgress.YzBiz_GetSponsorProgress;
import com.prirotor.yunzanxy.yzBiz.getSponsorTimeLineProgress.YzCallback_GetSponsorProgress;

/**
 *
 *  DetailTimeLineActivity P层
 */
public class YzPresent_TimeProgressActivity {

    Context context;

    YzAcInterface_DetailTimeLineActivity yzAcInterface_detailTimeLineActivity;

    YzBiz_GetPracticeProgress yzBiz_getPracticeProgress;
    YzBiz_GetSponsorProgress yzBiz_getSponsorProgress;


    public YzPresent_TimeProgressActivity(Context context) {

        this.context = context;
        // The context must be the activity that implements the view interface; any other context
        // makes this cast throw ClassCastException at construction.
        yzAcInterface_detailTimeLineActivity = (YzAcInterface_DetailTimeLineActivity) context;

        yzBiz_getPracticeProgress = new YzBiz_GetPracticeProgress(context);
        yzBiz_getSponsorProgress = new YzBiz_GetSponsorProgress(context);

    }


    /**
     *  initProgress
     * @param intent  intent
     * @return is from local ?
     * @throws Exception   从intent在获取信息时
     */
    public boolean initProgress(Intent intent) throws Exception {
        // The name extra takes priority: when both name and id are present, the local path wins
        // and the id is ignored.
        if (intent.getStringExtra("intent_data_progress_name") != null
                ) {

            // The view receives its bean inside this call, so by the time true is returned the
            // timeline has already been delivered.
            getProgressFromLocal(intent);

            return true;

        } else if (intent.getStringExtra("intent_data_progress_id") != null
                ) {
            // Returns false because delivery is left to the biz callback rather than done here.
            getProgressFromNet(intent);
            return false;
        } else {
            // When neither extra is present, the caller gets a checked Exception and no view
            // method is called.
            throw new Exception("intent have not contain progress msg");

        }
    }


    /**
     *  从Intent中获取 实习Bean生成 yzProgressTimelineBean
     * @param intent Intent
     */
    private void getProgressFromLocal(Intent intent) {

        yzAcInterface_detailTimeLineActivity
                .loadTimeLineBeanSucceed(new YzProgressTimelineBean(intent));

    }

    /**
     *  从网络中加载
     * @param intent Intent
     */
    private void getProgressFromNet(Intent intent) {
        // Switching on a String throws NullPointerException when the target extra is absent. A
        // value other than practice or sponsor matches no case, so no request is sent and the view
        // gets no callback.
        switch (intent.getStringExtra("intent_data_progress_target_id")) {
            case "practice":
                yzBiz_getPracticeProgress.getTimeLineProgress(
                        intent.getStringExtra("intent_data_progress_id"),
                        new YzCallback_GetPracticeProgress() {
                            @Override
                            public void getTimeLineProgressSucceed(ApplyPracticeBean applyPracticeBean) {
                                yzAcInterface_detailTimeLineActivity
                                        .loadTimeLineBeanSucceed(new YzProgressTimelineBean(applyPracticeBean));
                            }

                            @Override
                            public void getTimeLineProgressError(String error) {
                                yzAcInterface_detailTimeLineActivity.loadTimeLineBeanError(error);
                            }
                        });
                break;
            case "sponsor":
                yzBiz_getSponsorProgress.getTimeLineProgress(
                        intent.getStringExtra("intent_data_progress_id"),
                        new YzCallback_GetSponsorProgress() {
                            @Override
                            public void getTimeLineProgressSucceed(ApplySponsorBean applySponsorBean) {
                                yzAcInterface_detailTimeLineActivity
                                        .loadTimeLineBeanSucceed(new YzProgressTimelineBean(applySponsorBean));
                            }

                            @Override
                            public void getTimeLineProgressError(String error) {
                                yzAcInterface_detailTimeLineActivity.loadTimeLineBeanError(error);
                            }
                        });
                break;
        }
    }

}
