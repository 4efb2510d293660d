/*
 * Shows PracticeBean items as compact cards with an icon, the delegate name, the practice name and
 * the recruit count. Each holder looks up its views once, and setData fills them again every time
 * the row is bound to another bean.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.PracticeBean;

public class YzEasyAdapter_PracticeBriefShowItem extends RecyclerArrayAdapter<PracticeBean> {
    public YzEasyAdapter_PracticeBriefShowItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(parent);
    }

    private static class PracticeViewHolder extends BaseViewHolder<PracticeBean> {
        /**
         * Field initializers run after the super constructor has inflated the layout, so itemView
         * is already set when findViewById runs.
         */
        public ImageView practice_brief_show_item_iv = (ImageView) itemView.findViewById(R.id.practice_brief_show_item_iv);
        public TextView practice_brief_show_item_busname_tv = (TextView) itemView.findViewById(R.id.practice_brief_show_item_busname_tv);
        public TextView practice_brief_show_item_title_tv = (TextView) itemView.findViewById(R.id.practice_brief_show_item_title_tv);
        public TextView practice_brief_show_item_maxnum_tv = (TextView) itemView.findViewById(R.id.practice_brief_show_item_maxnum_tv);

        public PracticeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_practice_brief_show);

        }

        @Override
        public void setData(PracticeBean data) {
            // A null bean leaves the views showing what they held before.
            if (data != null) {
                practice_brief_show_item_busname_tv.setText(data.getPracticeDelegeteNameStr());
                practice_brief_show_item_title_tv.setText(data.getPracticeNameStr());
                // For example, a maximum of 5 gives "招聘 5 人".
                practice_brief_show_item_maxnum_tv.setText("招聘 " + data.getPracticeMaxCouponInt() + " 人");
                // Loads a 150 by 150 thumbnail of the icon file through the shared loader and
                // display options from ImgLoaderHelper; the icon file must be non-null.
                ImgLoaderHelper.imgHelper.getYzImgLoader(getContext()).displayImage(data.getPracticeShowIconFile().getThumbnailUrl(true, 150, 150),practice_brief_show_item_iv,ImgLoaderHelper.imgHelper.getYzImgOpt());
            }

        }
    }
}
