/*
 * Shows SponsorBean items as compact cards with a coverage line, the sponsor name, the places left
 * and the sponsor's form tags. The views are looked up once per holder. setData turns the province
 * and city into coverage text, turns the maximum and current counts into the quota text, and
 * attaches a fresh tag adapter to the FlowTagLayout.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_PracticeSkill;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;

public class YzEasyAdapter_SponsorBriefShowItem extends RecyclerArrayAdapter<SponsorBean> {
    public YzEasyAdapter_SponsorBriefShowItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(parent);
    }

    private static class SponsorViewHolder extends BaseViewHolder<SponsorBean> {
        /**
         * These initializers run after super() inflates item_sponsor_brief_show, so itemView can
         * be searched.
         */
        public FlowTagLayout sponsor_brief_show_tag_taglayout = (FlowTagLayout) itemView.findViewById(R.id.sponsor_brief_show_tag_taglayout);
        public TextView sponsor_brief_show_range_tv = (TextView) itemView.findViewById(R.id.sponsor_brief_show_range_tv);
        public TextView sponsor_brief_show_lastnum_tv = (TextView) itemView.findViewById(R.id.sponsor_brief_show_lastnum_tv);
        public TextView sponsor_brief_show_title_tv = (TextView) itemView.findViewById(R.id.sponsor_brief_show_title_tv);

        public SponsorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sponsor_brief_show);

        }

        @Override
        public void setData(SponsorBean data) {
            if (data != null) {
                // The province must be non-null, and the city must be too unless the province
                // already matches. Otherwise the text reads, for example, "赞助 P C 高校" for province
                // P and city C.
                if (data.getSponsorProvinceStr().equals("全国") || data.getSponsorCityStr().equals("全国")) {
                    sponsor_brief_show_range_tv.setText("赞助 全国范围内 高校 ");
                } else {
                    sponsor_brief_show_range_tv.setText("赞助 " + data.getSponsorProvinceStr() + " " + data.getSponsorCityStr() + " 高校");
                }
                sponsor_brief_show_title_tv.setText(data.getSponsorNameStr());
                // A maximum of 0 means the quota has no limit. Any other value shows the places
                // left.
                if (data.getSponsorMaxCoInt() == 0) {
                    sponsor_brief_show_lastnum_tv.setText("名额不限");
                } else {
                    // For example, a maximum of 10 with 3 taken gives "余剩 7 名额".
                    sponsor_brief_show_lastnum_tv.setText("余剩 " + (data.getSponsorMaxCoInt() - data.getSponsorCurrentCoInt()) + " 名额");
                }
                // The form tags reuse the practice skill tag adapter. A new adapter on each bind
                // keeps tags from an earlier bean off this row, and the no-check mode is set
                // before setAdapter.
                YzTagAdapter_PracticeSkill yzTagAdapter_practiceSkill = new YzTagAdapter_PracticeSkill(getContext());
                yzTagAdapter_practiceSkill.clearAndAddAll(data.getSponsorFormTagArray());
                sponsor_brief_show_tag_taglayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
                sponsor_brief_show_tag_taglayout.setAdapter(yzTagAdapter_practiceSkill);
                yzTagAdapter_practiceSkill.notifyDataSetChanged();
            }

        }
    }
}
