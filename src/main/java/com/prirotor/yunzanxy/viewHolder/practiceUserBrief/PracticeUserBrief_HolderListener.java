/*
 * Routes clicks from a practice-application row's buttons by the clicked view's id;
 * PracticeUserBrief_ViewHolder passes in its owner adapter and data position, and each branch
 * reads the row's ApplyPracticeBean through adapter.getItem(pos). The contact button records an
 * event with YzAppEventMobAgent and hands the practice's phone number to ContactTelIntentHelper.
 * Refuse posts an EventBus event, detail opens PracticeDetailActivity, and progress opens
 * DetailTimeLineActivity with the application's progress data.
 */
package com.prirotor.yunzanxy.viewHolder.practiceUserBrief;

import android.content.Intent;
import android.view.View;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeUserBrief;
import com.prirotor.yunzanxy.appMobAgent.YzAppEventMobAgent;
import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefusePracticeReady;

import org.greenrobot.eventbus.EventBus;

class PracticeUserBrief_HolderListener {
    static void onClick(YzEasyAdapter_PracticeUserBrief adapter, View v, int pos) {
        YzLogUtil.d("点击了按钮" + pos);
        // An id matching no case does nothing after the log line.
        switch (v.getId()) {
            case R.id.practice_brief_contact_ibt:
                YzAppEventMobAgent.mobPracTel(adapter.getContext(), adapter.getItem(pos).getApplyPracticePoi().getPracticeNameStr());
                ContactTelIntentHelper.contactJump(adapter.getItem(pos).getApplyPracticePoi().getPracticeContactTelStr(), adapter.getContext());
                break;
            case R.id.practice_brief_refuse_bt:
                // The refusal is not handled here; the event carries the application's objectId
                // and the row position for whichever EventBus subscriber receives it.
                EventBus.getDefault().post(
                        new YzEvent_UserRefusePracticeReady(adapter.getItem(pos).getObjectId(), pos)
                );
                break;
            case R.id.practice_brief_detail_bt:
                // The id passed is that of the practice inside the application, not the
                // application's own objectId.
                new IntentJumpTool(adapter.getContext(), PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_practice_detail_id",
                                adapter.getItem(pos)
                                        .getApplyPracticePoi().getObjectId());
                break;
            case R.id.practice_brief_progress_bt:
                // The four extras below are read by key, so their names must match the ones
                // DetailTimeLineActivity looks up.
                Intent intent_progress =
                        new Intent(adapter.getContext(), DetailTimeLineActivity.class);
                intent_progress.putExtra("intent_data_progress_name",
                        adapter.getItem(pos)
                                .getApplyPracticePoi().getPracticeNameStr());
                intent_progress.putExtra("intent_data_progress_state",
                        adapter.getItem(pos)
                                .getApplyPracticeStateIntStr());
                intent_progress.putExtra("intent_data_progress_array",
                        adapter.getItem(pos)
                                .getApplyPracticeProgressArraySimple());
                intent_progress.putExtra("intent_data_progress_created_at",
                        adapter.getItem(pos)
                                .getPracticeCreatedFormat());

                adapter.getContext().startActivity(intent_progress);

                break;
        }
    }
}
