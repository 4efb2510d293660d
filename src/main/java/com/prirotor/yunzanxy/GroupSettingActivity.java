/*
 * Edits a group's introduction and icon. The group id comes from the intent extra
 * "group_id_intent_tag"; when present, GroupLoader fills the intro field and the icon preview. The
 * camera and gallery buttons start crop flows through CropHelper, and this activity acts as the
 * CropHandler. Activity results are passed to CropHelper.handleResult, and onPhotoCropped or
 * onCompressed store the chosen image in iconFile. Save updates only the intro when iconFile is
 * null; otherwise it uploads the file first and then updates the intro and icon together, setting
 * result 600 and finishing on success. The cached crop file is cleared at start, before each new
 * pick and on destroy.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.listener.UploadFileListener;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.base.BaseActivity;
import com.prirotor.bean.GroupBean;
import com.prirotor.common.BaseUpdateListener;
import com.prirotor.loader.GroupLoader;
import com.prirotor.util.UriPathHelper;
import com.prirotor.yunzanxy.tools.ImgLoaderHelper;
import com.prirotor.photocropper.BitmapUtil;
import com.prirotor.photocropper.CropHandler;
import com.prirotor.photocropper.CropHelper;
import com.prirotor.photocropper.CropParams;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

/**
 * 社团信息修改设置
 */
public class GroupSettingActivity extends BaseActivity implements CropHandler
{
    GroupSettingTitleBar header;
    CircleImageView iconView;
    TextView cameraButton, galleryButton, hintText;
    EditText introInput;
    DisplayImageOptions displayOptions;
    ImageLoader imageLoader;
    /**
     * Stays null until a crop or compress callback sets it, and its value selects which save path
     * the button takes.
     */
    BmobFile iconFile;

    CircularProgressButton saveButton;

    /*
   * crop callback
   */
    CropParams cropParams;
    /**
     * CropHelper reads the crop settings through this method, so it must not be used before
     * initView assigns cropParams.
     */
    @Override
    public CropParams getCropParams()
    {
        return cropParams;
    }
    /**
     * Starts intents handed over by the crop flow with their own request code, so the results come
     * back through onActivityResult.
     */
    @Override
    public void handleIntent(Intent intent, int requestCode)
    {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setListeners()
    {
        cameraButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The cached file at the old uri is deleted before refreshUri runs, so clearing
                // must come first.
                if (getCropParams() != null)
                {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();
                Intent intent = CropHelper.buildCameraIntent(cropParams);
                // REQUEST_CAMERA lets CropHelper.handleResult tell this result apart from the
                // gallery one.
                GroupSettingActivity.this.startActivityForResult(intent,
                        CropHelper.REQUEST_CAMERA);
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (getCropParams() != null)
                {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();
                Intent intent = CropHelper.buildGalleryIntent(cropParams);
                GroupSettingActivity.this.startActivityForResult(intent,
                        CropHelper.REQUEST_GALLERY);
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        header = new GroupSettingTitleBar(this);
        header.initTitleBar(this, "设置社团资料", 2130968610, 3);

        imageLoader = ImgLoaderHelper.imgHelper.getYzImgLoader(this);
        // Caches icons in memory and on disk, honours EXIF orientation and waits 100 ms before
        // loading. RGB_565 uses 2 bytes per pixel instead of 4. One default drawable covers
        // loading, empty uri and failure.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .delayBeforeLoading(100)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(ContextCompat.getDrawable(this, R.drawable.self_default))
                .showImageForEmptyUri(ContextCompat.getDrawable(this, R.drawable.self_default))
                .showImageOnFail(ContextCompat.getDrawable(this, R.drawable.self_default))
                .build();

        cameraButton = (TextView)findView(R.id.change_icon_camera_entry);
        galleryButton = (TextView)findView(R.id.change_icon_gallery_entry);
        iconView = (CircleImageView)findView(R.id.change_icon_preview);

        introInput = (EditText)findView(R.id.change_intro_input);
        hintText = (TextView)findView(R.id.change_intro_counter);

        saveButton = (CircularProgressButton)findView(R.id.save_btn);
        saveButton.setIndeterminateProgressMode(true);

        cropParams = new CropParams(this);
        // Removes any crop file left at this uri by an earlier session before a new pick can reuse
        // it.
        CropHelper.clearCachedCropFile(cropParams.uri);

        introInput.addTextChangedListener(new IntroTextWatcher(this));

        // Without the extra nothing is preloaded; the save handlers read the same extra again for
        // the group's objectId.
        if(getIntent().getStringExtra("group_id_intent_tag") != null)
        {
            new GroupLoader(this)
            {
                @Override
                public void onGroupLoaded(GroupBean group)
                {
                    // A null or empty intro leaves the input as it is, so the hint stays visible.
                    if(group.getGroupIntro() != null && group.getGroupIntro().toString().length() != 0)
                    {
                        introInput.setText(group.getGroupIntro());
                    }
                    // A group without an icon shows a fixed drawable instead of going through the
                    // image loader.
                    if(group.getGroupIcon() != null)
                    {
                        imageLoader.displayImage(group.getGroupIcon().getFileUrl(GroupSettingActivity.this),
                                iconView);
                    }
                    else
                    {
                        iconView.setImageDrawable(ContextCompat.getDrawable(GroupSettingActivity.this, 2130903059));
                    }
                }
            }.load(getIntent().getStringExtra("group_id_intent_tag"));
        }

        /**上传按钮点击监听器
         */
        saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Progress 50 shows the request in flight; each failure path sets -1 and each
                // success path sets 100.
                saveButton.setProgress(50);
                if(iconFile == null)//不涉及头像变更 仅是text改了 需要修改
                {
                    // A fresh bean carrying only the objectId and the intro, so the update sends
                    // just those fields and leaves the icon unchanged.
                    final GroupBean group = new GroupBean();
                    group.setObjectId(getIntent().getStringExtra("group_id_intent_tag"));
                    group.setGroupIntro(introInput.getText() + "");
                    group.update(GroupSettingActivity.this, new BaseUpdateListener(GroupSettingActivity.this)
                    {
                        @Override
                        public void onFailure(int i, String s)
                        {
                            super.onFailure(i, s);
                            saveButton.setProgress(-1);
                        }

                        @Override
                        public void onSuccess()
                        {
                            saveButton.setProgress(100);
                            // Result 600 tells the caller that the group was saved.
                            setResult(600);
                            finish();
                        }
                    });
                }
                else if(iconFile != null)//涉及头像变更 更新图片
                {
                    // The file is uploaded first; if the upload fails the group is not updated and
                    // the server message is shown.
                    iconFile.upload(GroupSettingActivity.this, new UploadFileListener()
                    {
                        @Override
                        public void onFailure(int i, String s)
                        {
                            saveButton.setProgress(-1);
                            Toast.makeText(GroupSettingActivity.this, "上传社团标志失败 " + s, Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onSuccess()
                        {
                            // Runs only after a successful upload, so the icon attached here is
                            // the file that was just uploaded.
                            final GroupBean group = new GroupBean();
                            group.setObjectId(getIntent().getStringExtra("group_id_intent_tag"));
                            group.setGroupIntro(introInput.getText() + "");
                            group.setGroupIcon(iconFile);
                            group.update(GroupSettingActivity.this, new BaseUpdateListener(GroupSettingActivity.this)
                            {
                                @Override
                                public void onFailure(int i, String s)
                                {
                                    super.onFailure(i, s);
                                    saveButton.setProgress(-1);
                                }

                                @Override
                                public void onSuccess()
                                {
                                    saveButton.setProgress(100);
                                    setResult(600);
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData()
    {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to CropHelper, which uses the request and result codes to decide which
        // handler method to call.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onCancel()
    {
        // Cancelling only logs, so any earlier iconFile and preview stay as they were.
        Log.e("yzxy", "cancel");
    }

    @Override
    public void onCompressed(Uri uri)
    {
        // The compressed image replaces both the preview and iconFile, the same way onPhotoCropped
        // does when compression is off.
        iconView.setImageBitmap(
                BitmapUtil.decodeUriAsBitmap(GroupSettingActivity.this, uri));
        iconFile = new BmobFile(new File(UriPathHelper.getPath(GroupSettingActivity.this, uri)));
    }

    @Override
    protected void onDestroy()
    {
        // Deletes the cached crop file before the activity goes away, so repeated visits do not
        // leave files behind.
        if (getCropParams() != null)
        {
            CropHelper.clearCachedCropFile(getCropParams().uri);
        }
        super.onDestroy();
    }

    @Override
    public void onFailed(String message)
    {
        Log.e("yzxy", message);
    }

    @Override
    public void onPhotoCropped(Uri uri)
    {
        // When compression is enabled this callback leaves the preview and iconFile alone, leaving
        // onCompressed to set them.
        if (!cropParams.compress)
        {
            iconView.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
            iconFile = new BmobFile(new File(UriPathHelper.getPath(this, uri)));
            Log.e("udo", uri.toString());
        }
    }
}
