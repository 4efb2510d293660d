/*
 * Binds one ApplySponsorBean to the item_user_sponsor row layout and collects the row's button
 * clicks. Views are looked up once in the constructor. The four clickable views share this holder
 * as their listener, and onClick hands the owning adapter, the view and the data position to
 * SponsorUserBrief_HolderListener. setData shows the progress, contact and refuse controls and two
 * image views only when the application's state equals APPLY_SPONSOR_STATE_ING. It also shows the
 * last progress entry as the status text.
 */
package com.prirotor.yunzanxy.viewHolder.sponsorUserBrief;

import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorUserBrief;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzTimeProgressHelper.YzTimeProgressHelper;

public class SponsorUserBrief_ViewHolder extends BaseViewHolder<ApplySponsorBean> implements View.OnClickListener {
    /**
     * 赞助商简介名称
     */
    public TextView sponsor_brief_name_tv;
    /**
     * 赞助商审核进展
     */
    public TextView sponsor_brief_progress_tv;
    /**
     * 赞助商联系方式，用系统级应用打开
     */
    public AppCompatImageButton sponsor_brief_contact_acib;
    /**
     * 跳转到赞助商详情查看
     */
    public Button sponsor_brief_detail_bt;
    /**
     * 跳转到赞助商时间线查看
     */
    public Button sponsor_brief_progress_bt;

    /**
     * 拒绝赞助商
     */
    public Button sponsor_brief_refuse_bt;

    /**
     * These two images are shown and hidden together with the controls that apply only to
     * applications in the ING state.
     */
    public ImageView diliver_detail,progress_detail;

    public SponsorUserBrief_ViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_user_sponsor);
        sponsor_brief_name_tv = (TextView) itemView.findViewById(R.id.sponsor_brief_name_tv);
        sponsor_brief_progress_tv = (TextView) itemView.findViewById(R.id.sponsor_brief_progress_tv);
        sponsor_brief_contact_acib = (AppCompatImageButton) itemView.findViewById(R.id.sponsor_brief_contact_acib);
        sponsor_brief_detail_bt = (Button) itemView.findViewById(R.id.sponsor_brief_detail_bt);
        sponsor_brief_progress_bt = (Button) itemView.findViewById(R.id.sponsor_brief_progress_bt);
        sponsor_brief_refuse_bt=(Button)itemView.findViewById(R.id.sponsor_brief_refuse_bt);
        diliver_detail=(ImageView)itemView.findViewById(R.id.diliver_detail);
        progress_detail=(ImageView)itemView.findViewById(R.id.progress_detail);

        // Only these four views get listeners, so taps on the name or progress text do nothing.
        sponsor_brief_contact_acib.setOnClickListener(this);
        sponsor_brief_detail_bt.setOnClickListener(this);
        sponsor_brief_progress_bt.setOnClickListener(this);
        sponsor_brief_refuse_bt.setOnClickListener(this);
    }

    @Override
    public void setData(ApplySponsorBean data) {
        // A null bean sets nothing, so a recycled row keeps whatever it showed for its previous
        // item.
        if (data != null) {
            // 状态100以外的申请不显示进展、联系与拒绝操作
            int visibility = data.getApplySponsorStateInt().intValue() != ApplySponsorBean.APPLY_SPONSOR_STATE_ING ? View.GONE : View.VISIBLE;
            // Visibility is set both ways on every bind because holders are reused. Otherwise a
            // GONE from an earlier row would carry over.
            sponsor_brief_progress_bt.setVisibility(visibility);
            sponsor_brief_contact_acib.setVisibility(visibility);
            sponsor_brief_refuse_bt.setVisibility(visibility);
            diliver_detail.setVisibility(visibility);
            progress_detail.setVisibility(visibility);
            sponsor_brief_name_tv.setText(data.getApplySponsorPoi().getSponsorNameStr());
            // With a null list the progress text is not reset and keeps the previous row's text. A
            // non-null list must hold at least one entry, because index size-1 is read.
            if (data.getApplySponsorProgressArray() != null) {
                //取列表中最后一条的进展显示
                String lastedInfo = data.getApplySponsorProgressArray().get(data.getApplySponsorProgressArray().size() - 1);
                sponsor_brief_progress_tv.setText(YzTimeProgressHelper.generateProgressWithoutTime(lastedInfo));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The data position matches the index the listener passes to adapter.getItem. The cast
        // requires this holder to be owned only by YzEasyAdapter_SponsorUserBrief.
        SponsorUserBrief_HolderListener.onClick((YzEasyAdapter_SponsorUserBrief) getOwnerAdapter(), v, getDataPosition());
    }
}
