/*
 * Callback that hands a host the sponsor tag names chosen in the slide-up card.
 */
package com.prirotor.yunzanxy.yzView.selectSponsorTag_SlideUp;

import java.util.List;

/**
 * 选择的赞助标签改变时的监听器
 */

public interface OnSponsorTagSelectedChangeListener {
    void onSponsorTagSelectedChangeListener(List<String> list_selected);
}
