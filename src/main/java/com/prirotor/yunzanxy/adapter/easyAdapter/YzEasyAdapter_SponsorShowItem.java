/*
 * Shows full SponsorBean cards with the publishing business's logo and name, the publish time, the
 * sponsor name, the coverage and count of schools, a quota or finished status, and form tags. Each
 * bind reads the business name and logo through the publisher and its business, so both must be
 * present. The status line checks the finished state first and then shows either the places left
 * or an unlimited note.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_PracticeSkill;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class YzEasyAdapter_SponsorShowItem extends RecyclerArrayAdapter<SponsorBean> {
    public YzEasyAdapter_SponsorShowItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(parent);
    }

    private static class SponsorViewHolder extends BaseViewHolder<SponsorBean> {
        /**
         * Field initializers run after the super constructor has inflated item_sponsor_show, so
         * itemView is set.
         */
        public CircleImageView sponsor_item_bus_logo_civ = (CircleImageView) itemView.findViewById(R.id.sponsor_item_bus_logo_civ);
        public TextView sponsor_item_bus_name_tv = (TextView) itemView.findViewById(R.id.sponsor_item_bus_name_tv);
        public TextView sponsor_item_bus_create_tv = (TextView) itemView.findViewById(R.id.sponsor_item_bus_create_tv);
        public TextView sponsor_item_name_tv = (TextView) itemView.findViewById(R.id.sponsor_item_name_tv);
        public TextView sponsor_item_range_tv = (TextView) itemView.findViewById(R.id.sponsor_item_range_tv);
        public TextView sponsor_item_lastnum_tv = (TextView) itemView.findViewById(R.id.sponsor_item_lastnum_tv);
        public FlowTagLayout sponsor_item_tag_taglayout = (FlowTagLayout) itemView.findViewById(R.id.sponsor_item_tag_taglayout);

        public SponsorViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_sponsor_show);

        }

        @Override
        public void setData(SponsorBean data) {
            if (data != null) {
                // The publisher and its business must both be non-null, since the chain is
                // followed without checks; the logo load below relies on the same chain.
                sponsor_item_bus_name_tv.setText(data.getSponsorPublishUserPoi().getUserBusinessPoi().getBusinessNameStr());
                sponsor_item_bus_create_tv.setText(data.getSponsorPublishTime());
                sponsor_item_name_tv.setText(data.getSponsorNameStr());
                // For example, province P, city C and 5 schools give "P C 5所高校". There is no
                // nationwide wording here, unlike the brief card.
                sponsor_item_range_tv.setText(data.getSponsorProvinceStr()+" "+data.getSponsorCityStr()+" "+data.getSponsorNumberInt()+"所高校");
                //401：赞助已结束
                if (data.getSponsorStateInt()==SponsorBean.SPONSOR_STATE_FINISH){
                    // This branch sets the text colour to third_text as well as the text.
                    sponsor_item_lastnum_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.third_text));
                    sponsor_item_lastnum_tv.setText("赞助已结束");
                }else {
                    // A maximum above 0 shows the places left, so a maximum of 20 with 12 taken
                    // gives "剩余名额 8"; a maximum of 0 or less shows the unlimited text.
                    if (data.getSponsorMaxCoInt() > 0) {
                        sponsor_item_lastnum_tv.setText("剩余名额 " + (data.getSponsorMaxCoInt() - data.getSponsorCurrentCoInt()));
                    } else {
                        sponsor_item_lastnum_tv.setText("申请名额不限");
                    }
                }
                // A fresh tag adapter on each bind keeps a recycled row from showing an earlier
                // sponsor's tags, and checking is turned off before the adapter is attached.
                YzTagAdapter_PracticeSkill yzTagAdapter_practiceSkill = new YzTagAdapter_PracticeSkill(getContext());
                yzTagAdapter_practiceSkill.clearAndAddAll(data.getSponsorFormTagArray());
                sponsor_item_tag_taglayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
                sponsor_item_tag_taglayout.setAdapter(yzTagAdapter_practiceSkill);
                yzTagAdapter_practiceSkill.notifyDataSetChanged();
                // Loads a 200 by 200 thumbnail of the business's brand file into the round logo
                // view.
                ImgLoaderHelper.imgHelper.getYzImgLoader(getContext()).displayImage(data.getSponsorPublishUserPoi().getUserBusinessPoi().getBusinessBrandFile().getThumbnailUrl(true, 200, 200),sponsor_item_bus_logo_civ,ImgLoaderHelper.imgHelper.getYzImgOpt());
            }

        }
    }
}
