/*
 * Shows PracticeSubjectBean items as rows that hold only an image. Each row is one
 * RoundedImageView filled with a thumbnail of the subject's image, loaded through the shared
 * loader and options from ImgLoaderHelper.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.yunzanxy.yzBean.PracticeSubjectBean;

public class YzEasyAdapter_PracticeSubject extends RecyclerArrayAdapter<PracticeSubjectBean> {
    public YzEasyAdapter_PracticeSubject(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(parent);
    }

    private static class PracticeViewHolder extends BaseViewHolder<PracticeSubjectBean> {
        /**
         * Looked up after the super constructor has inflated item_practice_subject, because field
         * initializers run after super() returns.
         */
        public RoundedImageView item_practice_subject = (RoundedImageView) itemView.findViewById(R.id.item_practice_subject);

        public PracticeViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_practice_subject);
        }

        @Override
        public void setData(PracticeSubjectBean data) {
            // A null bean leaves the image from the last bound item in place.
            if (data != null) {
                // Requests a 400 by 240 thumbnail, a 5 to 3 shape, and the subject's image file
                // must be non-null.
                ImgLoaderHelper.imgHelper.getYzImgLoader(getContext())
                        .displayImage(data.getSubjectShowImgFile().
                                        getThumbnailUrl(true, 400, 240),
                                item_practice_subject,
                                ImgLoaderHelper.imgHelper.getYzImgOpt());
            }


        }
    }
}
