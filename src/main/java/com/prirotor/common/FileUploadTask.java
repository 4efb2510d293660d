/*
 * Saves the profile form in two steps. First it uploads the new avatar, if there is one. Then it
 * updates the current user with the form fields and the avatar. The subclass is told onUploading
 * at the start. It is then told exactly one of onUploadSuccess or onUploadFailed, unless upload
 * throws first.
 */
package com.prirotor.common;

import android.content.Context;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

import com.prirotor.bean.YZUserBean;
import com.prirotor.yunzanxy.PersonSettingActivity;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Saves the profile form: uploads the picked avatar first (if any), then stores the nickname, the
 * intro, the picked province and city and the avatar on the current user.
 */
public abstract class FileUploadTask {
    final PersonSettingActivity activity;
    final Context context;

    public FileUploadTask(PersonSettingActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public abstract void onUploadFailed();

    public abstract void onUploadSuccess();

    public abstract void onUploading();

    /**
     * avatar may be null (no new picture). Throws when the picked picture's file is gone.
     */
    public void upload(final BmobFile avatar) throws IOException {
        // This check runs before onUploading, so a missing file throws without the subclass ever
        // being told that an upload started.
        if (avatar != null && !avatar.getLocalFile().isFile()) {
            throw new FileNotFoundException(avatar.getLocalFile().getPath());
        }
        onUploading();
        // With no new avatar, the upload step is skipped and the user is updated straight away.
        if (avatar == null) {
            updateUser(null);
            return;
        }
        avatar.upload(context, new UploadFileListener() {
            @Override
            public void onSuccess() {
                // The user is updated only after the file upload succeeds, so the stored avatar is
                // the uploaded file.
                updateUser(avatar);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed avatar upload shows its own toast and never reaches updateUser.
                Toast.makeText(context, "上传头像失败 : " + msg, Toast.LENGTH_SHORT).show();
                onUploadFailed();
            }
        });
    }

    void updateUser(BmobFile avatar) {
        // A fresh bean carries only the form's values, and update applies them to the current
        // user's object ID.
        YZUserBean user = new YZUserBean();
        user.setUserNickname(activity.nameInput.getText().toString());
        user.setUserIntro(activity.introInput.getText().toString());
        // Without a picked province, neither the province nor the city is set on the bean.
        if (activity.province != null) {
            user.setUserProvince(activity.province);
            user.setUserCity(activity.city);
        }
        user.setUserIcon(avatar);
        user.update(context, BmobUser.getCurrentUser(context, YZUserBean.class).getObjectId(), new BaseUpdateListener(context) {
            @Override
            public void onSuccess() {
                onUploadSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                // The base listener shows the toast. The subclass is then told of the failure.
                super.onFailure(code, msg);
                onUploadFailed();
            }
        });
    }
}
