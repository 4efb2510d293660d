/*
 * Binds an ApplyPracticeBean into a practice-application row and forwards button clicks to
 * PracticeUserBrief_HolderListener. setData shows the practice name and the latest progress entry,
 * and shows or hides the contact, refuse and progress buttons and their dividers depending on the
 * application state. The holder itself is the click listener for four buttons; onClick casts the
 * owner adapter to YzEasyAdapter_PracticeUserBrief, so this holder only works inside that adapter.
 */
package com.prirotor.yunzanxy.viewHolder.practiceUserBrief;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeUserBrief;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

public class PracticeUserBrief_ViewHolder extends BaseViewHolder<ApplyPracticeBean> implements View.OnClickListener {

    /**
     * Views are found in field initializers, which run after super() has inflated
     * item_practice_brief into itemView and before the constructor body registers listeners on
     * them.
     */
    public TextView practice_brief_name_tv = (TextView) itemView.findViewById(R.id.practice_brief_name_tv);
    public TextView practice_brief_info_tv = (TextView) itemView.findViewById(R.id.practice_brief_info_tv);

    public AppCompatImageButton practice_brief_contact_ibt = (AppCompatImageButton) itemView.findViewById(R.id.practice_brief_contact_ibt);

    public Button practice_brief_detail_bt = (Button) itemView.findViewById(R.id.practice_brief_detail_bt);
    public Button practice_brief_refuse_bt = (Button) itemView.findViewById(R.id.practice_brief_refuse_bt);
    public ImageView practice_brief_diliver_detail = (ImageView) itemView.findViewById(R.id.practice_brief_diliver_detail);

    public Button practice_brief_progress_bt = (Button) itemView.findViewById(R.id.practice_brief_progress_bt);
    public ImageView practice_brief_diliver_progress = (ImageView) itemView.findViewById(R.id.practice_brief_diliver_progress);

    public PracticeUserBrief_ViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_practice_brief);

        practice_brief_detail_bt.setOnClickListener(this);
        practice_brief_refuse_bt.setOnClickListener(this);
        practice_brief_contact_ibt.setOnClickListener(this);
        practice_brief_progress_bt.setOnClickListener(this);
    }

    @Override
    public void setData(ApplyPracticeBean data) {
        if (data != null) {
            // States numerically above APPLY_PRACTICE_STATE_PASS hide the contact, refuse and
            // progress controls and both dividers, leaving only the detail button; states at or
            // below it show them all.
            if (data.getApplyPracticeStateInt() > ApplyPracticeBean.APPLY_PRACTICE_STATE_PASS) {
                practice_brief_contact_ibt.setVisibility(View.GONE);
                practice_brief_refuse_bt.setVisibility(View.GONE);
                practice_brief_diliver_detail.setVisibility(View.GONE);
                practice_brief_progress_bt.setVisibility(View.GONE);
                practice_brief_diliver_progress.setVisibility(View.GONE);
            } else {
                // Recycled holders may still have these hidden from a previous item
                practice_brief_contact_ibt.setVisibility(View.VISIBLE);
                practice_brief_refuse_bt.setVisibility(View.VISIBLE);
                practice_brief_diliver_detail.setVisibility(View.VISIBLE);
                practice_brief_progress_bt.setVisibility(View.VISIBLE);
                practice_brief_diliver_progress.setVisibility(View.VISIBLE);
            }
            practice_brief_name_tv.setText(data.getApplyPracticePoi().getPracticeNameStr());
            if (data.getApplyPracticeProgressArray() != null) {
                // Only the last entry of the progress list, taken as the newest, is shown after
                // passing through YzTimeProgressHelper.generateProgressWithoutTime; a null list
                // skips setting the info text.
                String infoProgress_index = data.getApplyPracticeProgressArray().get(data.getApplyPracticeProgressArray().size() - 1);

                practice_brief_info_tv.setText(YzTimeProgressHelper.generateProgressWithoutTime(infoProgress_index));
            }

        }
    }


    @Override
    public void onClick(View view) {
        // getDataPosition gives the item's index in the adapter's data, which the listener then
        // uses with adapter.getItem.
        PracticeUserBrief_HolderListener.onClick(
                (YzEasyAdapter_PracticeUserBrief) getOwnerAdapter(), view, getDataPosition());
    }
}
