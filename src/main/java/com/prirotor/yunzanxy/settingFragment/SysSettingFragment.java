/*
 * Binds the settings XML to a named preferences file and wires two items. Toggling the push switch
 * applies the new state through the push strategy, and tapping the update item calls back into the
 * host.
 */
package com.prirotor.yunzanxy.settingFragment;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzSharePreference.YzSetting_PushStregy;

/**
 * The settings screen: the three switches live in the app's SharedPreferences file
 * "yzxy_sp_file", where the yzSharePreference strategies read them; the update item asks the host
 * to check for a new version.
 */
public class SysSettingFragment extends PreferenceFragment {

    /**
     * Stays null until the host calls the setter, and the update click does nothing while it is
     * unset.
     */
    private YzFgInterface_SysSetting yzFgInterface_sysSetting;

    public void setYzFgInterface_SysSetting(YzFgInterface_SysSetting yzFgInterface_sysSetting) {
        this.yzFgInterface_sysSetting = yzFgInterface_sysSetting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before addPreferencesFromResource, or the items would read and write the
        // default preferences file instead.
        getPreferenceManager().setSharedPreferencesName("yzxy_sp_file");
        addPreferencesFromResource(R.xml.yz_sys_setting_preference);
        // Returning true lets the framework store the new value. The cast needs this key to be a
        // two-state item whose value is a Boolean.
        findPreference("sys_setting_receivepush_bool").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                YzSetting_PushStregy.yzSetting_PushStregy.setPushState(getActivity(), (Boolean) newValue);
                return true;
            }
        });
        findPreference("sys_setting_checkupdate").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (yzFgInterface_sysSetting != null) {
                    yzFgInterface_sysSetting.sysSettingVersionUpdate();
                }
                return true;
            }
        });
    }
}
