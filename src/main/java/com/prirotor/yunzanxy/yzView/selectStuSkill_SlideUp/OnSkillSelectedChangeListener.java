/*
 * Callback that hands a listener the current list of selected skill cards, each a
 * YzBeanInterface_CatalogSelectedCard.
 */
package com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp;

import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;

import java.util.List;

/**
 * 当选择技能的view数据改变是的监听器
 *
 */

public interface OnSkillSelectedChangeListener {
    void onSkillSelectedChange(List<YzBeanInterface_CatalogSelectedCard> selectedBeanList);

}
