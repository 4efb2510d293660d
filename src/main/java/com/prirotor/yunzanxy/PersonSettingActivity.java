/*
 * Lets the user edit avatar, name, intro and location. The avatar comes from the camera or gallery
 * through CropHelper, whose results return via onActivityResult to the CropHandler callbacks;
 * these show the image and keep it as avatarFile. The save button uploads that file through
 * FileUploadTask, whose callbacks drive the button's progress. The location is picked in
 * SelectCityActivity and read back from its result into province and city. initData reads views
 * and currentUser that initAll assigns, so it depends on initAll running first.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobFile;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.YZUserBean;
import com.prirotor.common.FileUploadTask;
import com.prirotor.photocropper.BitmapUtil;
import com.prirotor.photocropper.CropHandler;
import com.prirotor.photocropper.CropHelper;
import com.prirotor.photocropper.CropParams;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.prirotor.n.TitleBarHelper;
import com.prirotor.util.UriPathHelper;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

/**
 * 修改个人信息
 */
public class PersonSettingActivity extends BaseActivity implements CropHandler {
    TitleBarHelper titleBar;
    CircleImageView avatarView;
    TextView cameraButton, galleryButton;
    public EditText nameInput, introInput;
    TextView locationView;
    TextView cityButton;
    CropParams cropParams;
    /**
     * Set only by onCompressed or onPhotoCropped, and stays null until a photo has been picked and
     * processed.
     */
    BmobFile avatarFile;
    public YZUserBean currentUser;
    ImageLoader imageLoader;
    DisplayImageOptions displayOptions;
    CircularProgressButton saveButton;
    FileUploadTask uploadTask;
    /**
     * province and city are set only from a SelectCityActivity result and are null until then.
     */
    public String province;
    public String city;

    @Override
    public void initData() {
        // Upload state is mirrored on the save button: 50 while uploading, 100 on success and -1
        // on failure.
        uploadTask = new FileUploadTask(this, this) {
            @Override
            public void onUploadFailed() {
                saveButton.setProgress(-1);
            }

            @Override
            public void onUploadSuccess() {
                saveButton.setProgress(100);
            }

            @Override
            public void onUploading() {
                saveButton.setProgress(50);
            }
        };
        cropParams = new CropParams(this);
        // Removes any crop file at the default output uri before a new pick starts.
        CropHelper.clearCachedCropFile(cropParams.uri);
        nameInput.setText(currentUser.displayUserName());
        // When displayUserIntro returns the placeholder text compared here, the intro field is
        // left empty instead of showing that text.
        if (!currentUser.displayUserIntro().equals("暂无个人简介")) {
            introInput.setText(currentUser.displayUserIntro());
        }
        locationView.setText(currentUser.displayUserLoc());
    }

    @Override
    public void initAll(Bundle bundle) {
        titleBar = new PersonSettingTitleBar(this);
        titleBar.initTitleBar(this, "修改个人信息", R.layout.title_person_setting, 3);
        currentUser = BmobUser.getCurrentUser(this, YZUserBean.class);
        avatarView = findView(R.id.avatar_view_person_setting);
        cameraButton = findView(R.id.text_view_camera_person_setting);
        galleryButton = findView(R.id.text_view_gallery_person_setting);
        saveButton = findView(R.id.save_button_person_setting);
        nameInput = findView(R.id.input_name_person_setting);
        introInput = findView(R.id.input_intro_person_setting);
        saveButton.setKill_target_activity(this);
        saveButton.setIndeterminateProgressMode(true);
        locationView = findView(R.id.location_text_view_person_setting);
        cityButton = findView(R.id.select_city_button_person_setting);
        cameraButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The previous crop file is deleted and a fresh output uri is made before every
                // pick; the gallery button runs the same steps.
                if (getCropParams() != null) {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();// 记得更新裁剪参数的输出路径
                Intent intent = CropHelper.buildCameraIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_CAMERA);
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getCropParams() != null) {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();// 记得更新裁剪参数的输出路径
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_GALLERY);
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传用户设置的头像
                try {
                    // On an IOException the button is set to -1, matching onUploadFailed, and a
                    // toast is shown.
                    uploadTask.upload(avatarFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    saveButton.setProgress(-1);
                    Toast.makeText(PersonSettingActivity.this, "IO状态异常", Toast.LENGTH_LONG).show();
                }
            }
        });
        cityButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(PersonSettingActivity.this, SelectCityActivity.class);
                // 1002 is the request code that onActivityResult checks together with result code
                // 1001.
                startActivityForResult(intent, 1002);
            }
        });

    }


    @Override
    public void loadData() {
        // The loader and display options come from the shared ImgLoaderHelper instance and are
        // used to load the stored icon into avatarView.
        imageLoader = ImgLoaderHelper.imgHelper.getYzImgLoader(this);
        displayOptions = ImgLoaderHelper.imgHelper.getYzImgOpt();
        currentUser.loadUserIcon(avatarView, imageLoader, displayOptions, this);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a city result (request 1002 with result 1001) is handled here. Every other result,
        // including a city pick that ends with another result code, goes to
        // CropHelper.handleResult with this activity as the CropHandler.
        if (requestCode == 1002 && resultCode == 1001) {
            province = data.getExtras().getString("select_province_ac_tag");
            city = data.getExtras().getString("select_city_ac_tag");
            // The two values are joined with two spaces; for example, province A and city B give
            // "A  B".
            locationView.setText(province + "  " + city);
        } else {
            CropHelper.handleResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCancel() {
        Log.e("yzxy", "cancel");
    }

    @Override
    public void onCompressed(Uri uri) {
        // Shows the image at uri and makes that same file the upload file.
        avatarView.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
        avatarFile = new BmobFile(new File(UriPathHelper.getPath(PersonSettingActivity.this, uri)));

    }

    @Override
    protected void onDestroy() {
        // Deletes the current crop file on exit, before the base teardown.
        if (getCropParams() != null) {
            CropHelper.clearCachedCropFile(getCropParams().uri);
        }
        super.onDestroy();
    }

    @Override
    public void onFailed(String message) {
        Log.e("yzxy", message);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Acts only when cropParams.compress is false; with compression on, the image and the
        // upload file are taken in onCompressed instead.
        if (!cropParams.compress) {
            avatarView.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
            avatarFile = new BmobFile(new File(UriPathHelper.getPath(PersonSettingActivity.this, uri)));
            Log.e("udo", uri.toString());
        }
    }
}
