/*
 * Empty callback interface implemented by the practice filter screen.
 */
package com.prirotor.yunzanxy.yzActivity.filterPracticeActivity;

public interface YzAcInterface_FilterPracticeActivity {
}
