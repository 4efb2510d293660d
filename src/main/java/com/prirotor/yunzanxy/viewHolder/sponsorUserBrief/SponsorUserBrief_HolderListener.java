/*
 * Routes a click on one sponsor-application row to the action for the clicked view's id, reading
 * that row's ApplySponsorBean from the adapter at the given position. The view holder sends its
 * clicks here with its data position. The detail and progress buttons open activities with extras.
 * The contact button records a mob event and then passes the sponsor's phone number to
 * ContactTelIntentHelper. The refuse button posts an event on the default EventBus for a
 * subscriber to handle.
 */
package com.prirotor.yunzanxy.viewHolder.sponsorUserBrief;

import android.content.Intent;
import android.view.View;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorUserBrief;
import com.prirotor.yunzanxy.appMobAgent.YzAppEventMobAgent;
import com.prirotor.yunzanxy.tools.ContactTelIntentHelper;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_UserRefuseSponsorReady;

import org.greenrobot.eventbus.EventBus;

/**
 * Stateless and package-private, so only classes in the holder's package can call it.
 */
class SponsorUserBrief_HolderListener {
    /**
     * 处理Holder的View点击事件，使得逻辑更为清晰
     */
    static void onClick(YzEasyAdapter_SponsorUserBrief adapter, View v, int position) {
        switch (v.getId()) {
            case R.id.sponsor_brief_detail_bt:
                // The detail screen receives only the sponsor POI's object id, under the key
                // "intent_sponsor_detail_id".
                new IntentJumpTool(adapter.getContext(), SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY).jump("intent_sponsor_detail_id", adapter.getItem(position).getApplySponsorPoi().getObjectId());
                break;
            case R.id.sponsor_brief_progress_bt:
                // The timeline screen gets its data as four extras: name, state string, simplified
                // progress array and formatted creation time. Any key changed here must also
                // change where DetailTimeLineActivity reads it.
                Intent intent = new Intent(adapter.getContext(), DetailTimeLineActivity.class);
                intent.putExtra("intent_data_progress_name", adapter.getItem(position).getApplySponsorPoi().getSponsorNameStr());
                intent.putExtra("intent_data_progress_state", adapter.getItem(position).getApplySponsorStateIntStr());
                intent.putExtra("intent_data_progress_array", adapter.getItem(position).getApplySponsorProgressArraySimple());
                intent.putExtra("intent_data_progress_created_at", adapter.getItem(position).getSponsorCreatedFormat());
                adapter.getContext().startActivity(intent);
                break;
            case R.id.sponsor_brief_contact_acib:
                // The event is recorded before the dial jump, labelled with the sponsor name.
                YzAppEventMobAgent.mobSponTel(adapter.getContext(),adapter.getItem(position).getApplySponsorPoi().getSponsorNameStr());
                ContactTelIntentHelper.contactJump(
                        adapter.getItem(position).getApplySponsorPoi().getSponsorContactTelStr(),
                        adapter.getContext());
                break;
            case R.id.sponsor_brief_refuse_bt:
                // Nothing is refused here. The event carries the application's object id and the
                // adapter position, so a subscriber can act on it and update that row.
                EventBus.getDefault().post(new YzEvent_UserRefuseSponsorReady(adapter.getItem(position).getObjectId(),position));
                break;
            // Clicks from any other view id are ignored.
            default:
                break;
        }
    }
}
