/*
 * Single-method callback that passes an implementer the full list of selected
 * YzBeanInterface_CatalogSelectedCard items.
 */
package com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp;

import com.prirotor.yunzanxy.yzBean.selectCardBean.YzBeanInterface_CatalogSelectedCard;

import java.util.List;

/**
 * 当提交selectedSkill时的监听器，或是当技能选择的view刷新时的监听器
 *
 */

public interface OnSkillSelectedSubmitListener {
    void onSkillSelectedSubmit(List<YzBeanInterface_CatalogSelectedCard> selectedBeanList);
}
