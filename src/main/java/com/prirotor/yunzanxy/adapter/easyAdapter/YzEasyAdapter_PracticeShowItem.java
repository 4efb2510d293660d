/*
 * Shows full PracticeBean cards with an icon, a company name, the title, the recruit count and a
 * row of skill tags that cannot be selected. Each bind builds a fresh YzTagAdapter_PracticeSkill
 * from the bean's skill tags and attaches it to the FlowTagLayout. Views are looked up once per
 * holder and refilled on every bind.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.YzTagAdapter_PracticeSkill;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;

public class YzEasyAdapter_PracticeShowItem extends RecyclerArrayAdapter<PracticeBean> {
    public YzEasyAdapter_PracticeShowItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(parent);
    }

    private static class PracticeViewHolder extends BaseViewHolder<PracticeBean> {
        /**
         * These initializers run after super() inflates item_practice_show, so itemView is already
         * available.
         */
        public ImageView practice_show_item_iv = (ImageView) itemView.findViewById(R.id.practice_show_item_iv);
        public TextView practice_show_item_busname_tv = (TextView) itemView.findViewById(R.id.practice_show_item_busname_tv);
        public TextView practice_show_item_title_tv = (TextView) itemView.findViewById(R.id.practice_show_item_title_tv);
        public TextView practice_show_item_maxnum_tv = (TextView) itemView.findViewById(R.id.practice_show_item_maxnum_tv);
        public FlowTagLayout practice_show_item_skilltag_ltg = (FlowTagLayout) itemView.findViewById(R.id.practice_show_item_skilltag_ltg);

        public PracticeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_practice_show);

        }

        @Override
        public void setData(PracticeBean data) {
            if (data != null) {
                //代理名称过短时，显示发布者的企业名称
                if (data.getPracticeDelegeteNameStr().length() <= 1) {
                    practice_show_item_busname_tv.setText(data.getPracticePublishUserPoi().getUserBusinessPoi().getBusinessNameStr());
                } else {
                    practice_show_item_busname_tv.setText(data.getPracticeDelegeteNameStr());
                }
                practice_show_item_title_tv.setText(data.getPracticeNameStr());
                practice_show_item_maxnum_tv.setText("招聘 " + data.getPracticeMaxCouponInt() + " 人");
                // A new tag adapter on every bind means tags from the bean that last used this
                // recycled row never carry over.
                YzTagAdapter_PracticeSkill yzTagAdapter_practiceSkill = new YzTagAdapter_PracticeSkill(getContext());
                yzTagAdapter_practiceSkill.clearAndAddAll(data.getPracticeSkillTagArray());
                // The no-check mode is set before the adapter is attached, so the tags are shown
                // only for display.
                practice_show_item_skilltag_ltg.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
                practice_show_item_skilltag_ltg.setAdapter(yzTagAdapter_practiceSkill);
                // Refreshes the layout from the tags loaded into the adapter before it was
                // attached.
                yzTagAdapter_practiceSkill.notifyDataSetChanged();
                // The icon is requested as a 300 by 300 thumbnail, larger than the 150 by 150 used
                // on the brief card.
                ImgLoaderHelper.imgHelper.getYzImgLoader(getContext()).displayImage(data.getPracticeShowIconFile().getThumbnailUrl(true, 300, 300),practice_show_item_iv,ImgLoaderHelper.imgHelper.getYzImgOpt());
            }

        }
    }
}
