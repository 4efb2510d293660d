/*
 * Handles a tap on a Q&A row by toggling its expandable answer and flipping the arrow icon, both
 * animated.
 */
package com.prirotor.yunzanxy.viewHolder.qaItem;

import android.view.View;

import com.github.zagum.expandicon.ExpandIconView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_QaShowItem;

import net.cachapa.expandablelayout.ExpandableLayout;

class QaInfo_HolderListener {
    static void onClick(YzEasyAdapter_QaShowItem adapter, View view, int itemPos) {
        // Both views are searched for beneath the clicked view, not the whole row.
        ExpandableLayout expandableLinearLayout = (ExpandableLayout) view.findViewById(R.id.qa_expanable_item_expand_ell);
        expandableLinearLayout.toggle(true);
        ExpandIconView qa_show_item_arrow_eiv = (ExpandIconView) view.findViewById(R.id.qa_show_item_arrow_eiv);
        qa_show_item_arrow_eiv.switchState(true);
    }
}
