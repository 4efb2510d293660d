package com.prirotor.yunzanxy.settingFragment;

/**
 * What the settings fragment asks of its host screen.
 */
public interface YzFgInterface_SysSetting {
    void sysSettingVersionUpdate();
}
