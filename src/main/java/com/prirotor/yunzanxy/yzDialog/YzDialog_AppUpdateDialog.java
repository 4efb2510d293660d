/*
 * Shows the app-update prompts and the download progress dialog, then starts the package
 * installer. Either showDialog_Cancelable or showDialog_Force stores its prompt in tips and gives
 * the positive button to the caller's updateCallback. showDownloadingDialog then closes that
 * prompt and stores a progress dialog in downloadDialog. refreshDialogProgress updates that
 * dialog, and dismissDownloadingDialogToInstall or dismissDownloadingDialogError closes it. All
 * state lives in the two static fields, so only one download dialog is tracked at a time.
 */
package com.prirotor.yunzanxy.yzDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.yzBean.VersionManagerBean;

import java.io.File;

public class YzDialog_AppUpdateDialog {
    /**
     * tips holds the latest prompt and downloadDialog holds the download dialog. A new prompt
     * overwrites tips without dismissing the previous one.
     */
    public static MaterialDialog tips,downloadDialog;

    /**
     * The user may decline this prompt: the negative button only dismisses it, and nothing else
     * happens until the prompt is shown again.
     */
    public static void showDialog_Cancelable(Context context, VersionManagerBean versionManagerBean, MaterialDialog.SingleButtonCallback updateCallback) {
        tips = new MaterialDialog.Builder(context)
                .title("云赞校园更新啦")
                .content(versionManagerBean.getVersionInfoStr())
                .positiveText("立即更新")
                .negativeText("下次再说")
                .contentLineSpacing((float) 1.5)
                .positiveColor(ContextCompat.getColor(context, R.color.primary))
                .negativeColor(ContextCompat.getColor(context, R.color.third_text))
                .onPositive(updateCallback)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * This prompt has no negative button and is built with cancelable(false), so back presses and
     * outside taps do not close it; the positive button and updateCallback are the only way
     * forward.
     */
    public static void showDialog_Force(Context context, VersionManagerBean versionManagerBean, MaterialDialog.SingleButtonCallback updateCallback) {
        tips = new MaterialDialog.Builder(context)
                .title("检查到重要更新")
                .content(versionManagerBean.getVersionInfoStr())
                .positiveText("立即更新")
                .cancelable(false)
                .positiveColor(ContextCompat.getColor(context, R.color.primary))
                .onPositive(updateCallback)
                .show();
    }

    private static void dismissTipsDialog() {
        if (tips != null && tips.isShowing()) tips.dismiss();
    }

    public static void showDownloadingDialog(Context context) {
        //显示这个dialog之前，先将之前的tips dismiss掉
        dismissTipsDialog();
        // The bar is determinate with a maximum of 100, so refreshDialogProgress expects values
        // from 0 to 100; for example, 40 fills two fifths of the bar.
        downloadDialog = new MaterialDialog.Builder(context)
                .title("正在更新")
                .content("正在下载更新数据，请稍等...")
                .cancelable(false)
                .progress(false, 100, true)
                .show();
    }

    /**
     * Does nothing when no download dialog was created or it is already closed, so progress
     * updates that arrive after an error are ignored.
     */
    public static void refreshDialogProgress(int  progress){
        if(downloadDialog!=null&&downloadDialog.isShowing())
            downloadDialog.setProgress(progress);
    }


    public static void dismissDownloadingDialogToInstall(Context context,File file){
        if (downloadDialog!=null&&downloadDialog.isShowing()){
            downloadDialog.dismiss();
        }
        // The installer is started even when no download dialog was showing.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//注意这里必须要写，否则后面就报错,这适用于application中使用intent来启动activity的情况
        intent.setAction(Intent.ACTION_VIEW);//打开安装包
        // The MIME type marks the file as an APK, so ACTION_VIEW resolves to the package
        // installer.
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static void dismissDownloadingDialogError(){
        if (downloadDialog!=null&&downloadDialog.isShowing()){
            downloadDialog.dismiss();
        }
    }

}
