/*
 * Declares the two callbacks that report the timeline load to the screen: either a filled bean or
 * an error message.
 */
package com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity;

import com.prirotor.yunzanxy.yzBean.YzProgressTimelineBean;

/**
 * 约定汇报的接口
 */

public interface YzAcInterface_DetailTimeLineActivity {
    //获取进度后的汇报
    void loadTimeLineBeanSucceed(YzProgressTimelineBean bean);

    void loadTimeLineBeanError(String errorMsg);
}
