/*
 * Hosts the system-settings fragment under a toolbar and acts as the view for the app-update flow
 * that YzPresent_SysSettingActivity drives. A tap in the fragment calls the presenter's
 * checkUpdate, and the presenter answers through the YzAcInterface_SysSetting methods below. When
 * a newer version is found, a cancelable or a forced dialog opens. Its confirm button starts the
 * APK download and opens a downloading dialog, which the progress, success and error callbacks
 * then refresh or dismiss. The presenter lives in a static field that initUserInterface sets and
 * onDestroy clears.
 */
package com.prirotor.yunzanxy.yzActivity.sysSettingActivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.settingFragment.SysSettingFragment;
import com.prirotor.yunzanxy.settingFragment.YzFgInterface_SysSetting;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;
import com.prirotor.yunzanxy.yzDialog.YzDialog_AppUpdateDialog;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SysSettingActivity;

import java.io.File;

public class SysSettingActivity extends YzBaseActivity implements YzAcInterface_SysSetting {

    /**
     * Static and reassigned on every initUserInterface call, cleared at destroy; the fragment
     * callback reads it only when tapped, so it reaches the latest presenter.
     */
    public static YzPresent_SysSettingActivity yzPresent_sysSettingActivity;
    SysSettingFragment sysSettingFragment;
    Toolbar mToolbar;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);

        mToolbar = $(R.id.toolbar_preference);

        // The presenter is built with this activity as its view, which is why its results arrive
        // through the interface methods implemented here.
        yzPresent_sysSettingActivity = new YzPresent_SysSettingActivity(this);
        sysSettingFragment = new SysSettingFragment();
        // The fragment only forwards the update tap; the result comes back through
        // checkAppVersionUpdateSucceed, checkAppVersionLatest or checkAppVersionUpdateError.
        sysSettingFragment.setYzFgInterface_SysSetting(new YzFgInterface_SysSetting() {
            @Override
            public void sysSettingVersionUpdate() {
                yzPresent_sysSettingActivity.checkUpdate();
            }
        });

        initToolbar();
        // commit schedules the replace instead of running it at once, so the fragment is attached
        // after initUserInterface returns, not inside it.
        getFragmentManager().beginTransaction().replace(R.id.setting_content, sysSettingFragment).commit();
    }

    @Override
    public void initLocalData() {
    }

    @Override
    public void initNetData() {
    }

    private void initToolbar() {
        mToolbar.setTitle(getResources().getString(R.string.title_activity_setting));
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(mToolbar);
        // getSupportActionBar can still return null by its contract, hence the check before
        // setting the up arrow.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and it closes the screen; returning false for every
        // other item leaves it unhandled by this method.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void checkAppVersionUpdateSucceed(final VersionManagerBean versionManagerBean) {
        // The force-install flag picks the dialog: false gives showDialog_Cancelable and true
        // gives showDialog_Force. For example, a bean whose getVersionForceInstall is true takes
        // the else branch. Both confirm callbacks do the same two steps.
        if (!versionManagerBean.getVersionForceInstall()) {
            YzDialog_AppUpdateDialog.showDialog_Cancelable(this, versionManagerBean, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // The presenter is read from the static field at click time, not captured when
                    // the dialog is built. The download is requested before the downloading dialog
                    // is shown.
                    yzPresent_sysSettingActivity.downloadNewApk(versionManagerBean.getVersionApkFile());
                    YzDialog_AppUpdateDialog.showDownloadingDialog(SysSettingActivity.this);
                }
            });
        } else {
            YzDialog_AppUpdateDialog.showDialog_Force(this, versionManagerBean, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    yzPresent_sysSettingActivity.downloadNewApk(versionManagerBean.getVersionApkFile());
                    YzDialog_AppUpdateDialog.showDownloadingDialog(SysSettingActivity.this);
                }
            });
        }
    }

    @Override
    public void checkAppVersionUpdateError(String errorString) {
    }

    @Override
    public void checkAppVersionLatest() {
        // Shown only when the presenter reports that no newer version exists.
        Toast.makeText(this, "已经是最新版本", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateAPPProgress(int progress) {
        // The progress value is passed to the dialog helper unchanged; no range is checked here.
        YzDialog_AppUpdateDialog.refreshDialogProgress(progress);
    }

    @Override
    public void updateAPPSucceed(File apkFile) {
        // The downloaded apkFile and this activity as context go to the dialog helper, which
        // closes the downloading dialog.
        YzDialog_AppUpdateDialog.dismissDownloadingDialogToInstall(this, apkFile);
    }

    @Override
    public void updateAPPError(String errorString) {
        // errorString is not passed on; only the downloading dialog is closed.
        YzDialog_AppUpdateDialog.dismissDownloadingDialogError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and drops the class-wide reference to the presenter that was
        // built with this activity, so the static field no longer points at it.
        yzPresent_sysSettingActivity = null;
    }
}
