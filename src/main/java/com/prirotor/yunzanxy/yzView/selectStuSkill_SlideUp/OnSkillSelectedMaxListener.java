/*
 * Argument-free callback signalling that the skill selection hit its maximum.
 */
package com.prirotor.yunzanxy.yzView.selectStuSkill_SlideUp;

/**
 * 当选择的技能目录最大化的时候的监听器
 */

public interface OnSkillSelectedMaxListener {
    void onSkillMaxListener();
}
