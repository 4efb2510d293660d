/*
 * Shows one QaShowBean as a collapsible Q&A row: the title stays visible and the answer sits in an
 * ExpandableLayout. setData fills both texts, resets the arrow and layout to collapsed, and makes
 * the holder the row's click listener; a tap is forwarded to QaInfo_HolderListener, which toggles
 * the layout and arrow.
 */
package com.prirotor.yunzanxy.viewHolder.qaItem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.zagum.expandicon.ExpandIconView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_QaShowItem;
import com.prirotor.yunzanxy.yzBean.QaShowBean;

import net.cachapa.expandablelayout.ExpandableLayout;

public class QaInfo_ViewHolder extends BaseViewHolder<QaShowBean> implements View.OnClickListener {

    /**
     * Views are looked up in field initializers, after super() has inflated item_qashow_normal
     * into itemView.
     */
    ExpandableLayout qa_expanable_item_expand_ell = (ExpandableLayout) itemView.findViewById(R.id.qa_expanable_item_expand_ell);
    TextView qa_show_item_expand_content_tv = (TextView) itemView.findViewById(R.id.qa_show_item_expand_content_tv);
    TextView qa_show_item_title_tv = (TextView) itemView.findViewById(R.id.qa_show_item_title_tv);
    ExpandIconView qa_show_item_arrow_eiv = (ExpandIconView) itemView.findViewById(R.id.qa_show_item_arrow_eiv);

    LinearLayout item_qashow_normal_ll = (LinearLayout) itemView.findViewById(R.id.item_qashow_normal_ll);


    public QaInfo_ViewHolder(ViewGroup itemView) {
        super(itemView, R.layout.item_qashow_normal);
    }

    @Override
    public void setData(QaShowBean data) {
        if (data != null) {
            qa_show_item_expand_content_tv.setText(data.getQaInfoStr());
            qa_show_item_title_tv.setText(data.getQaTitleStr());
            // The arrow is reset to MORE and the answer collapsed without animation on every bind,
            // so a recycled holder doesn't carry over the previous row's arrow or answer.
            qa_show_item_arrow_eiv.setState(ExpandIconView.MORE, false);
            qa_expanable_item_expand_ell.collapse(false);
            // The listener is set on each bind rather than in the constructor, and only when data
            // is non-null.
            item_qashow_normal_ll.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // The cast requires this holder to be owned by a YzEasyAdapter_QaShowItem.
        QaInfo_HolderListener.onClick((YzEasyAdapter_QaShowItem) getOwnerAdapter(), view, getDataPosition());
    }
}
