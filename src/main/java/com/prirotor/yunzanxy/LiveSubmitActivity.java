/*
 * Lets the user post an update for a live: some text, a cropped cover photo from the camera or the
 * gallery, and an optional share through weiboAuth. A pick runs the camera or gallery intent, then
 * onActivityResult hands the result to CropHelper with this activity as the CropHandler.
 * onPhotoCropped or onCompressed then sets photoFile and uploadFile. Submit checks the text, then
 * the photo, shows progress, may share, and sends the post through liveSubmitter with the "liveid"
 * extra. Auth outcomes update the sync row through Runnables posted on the Handler created in
 * initViews.
 */
package com.prirotor.yunzanxy;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.datatype.BmobFile;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prirotor.a.WeiboAuthCallback;
import com.prirotor.base.BaseActivity;
import com.prirotor.d.ErrorHelper;
import com.prirotor.e.SubmitCallback;
import com.prirotor.util.UriPathHelper;
import com.prirotor.photocropper.BitmapUtil;
import com.prirotor.photocropper.CropHandler;
import com.prirotor.photocropper.CropHelper;
import com.prirotor.photocropper.CropParams;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;
import com.prirotor.yunzanxy.yzView.coreYzSmoothCheckbox.SmoothCheckBox;

import java.io.File;

public class LiveSubmitActivity extends BaseActivity implements CropHandler{

    /** 界面中的元素定义 */
    SubmitTitleBar titleBar;
    EditText contentEdit;
    TextView photoTipText;
    ImageView coverImage;
    TextView cameraButton;
    TextView galleryButton;
    TextView photoStatusText;
    CircularProgressButton submitButton;
    TextView authText;
    SmoothCheckBox syncCheckBox;

    /** 业务类定义 */
    BmobFile uploadFile;
    File photoFile;
    CropParams cropParams;
    SubmitCallback liveSubmitter;
    WeiboAuthCallback weiboAuth;
    /**
     * Created in initViews; each weiboAuth callback posts one of the Runnables below on it instead
     * of touching views directly.
     */
    Handler handler=null;

    @Override
    public void onInitFinished() {

    }

    @Override
    public void initListeners() {
        contentEdit.addTextChangedListener(new PhotoTextWatcher(this));
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any crop file at the previous URI is deleted before refreshUri gives this pick a
                // new URI, so cached files do not pile up between picks.
                if (getCropParams() != null) {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();
                Intent intent = CropHelper.buildCameraIntent(cropParams);
                startActivityForResult(intent,CropHelper.REQUEST_CAMERA);
            }
        });

        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getCropParams() != null) {
                    CropHelper.clearCachedCropFile(getCropParams().uri);
                }
                cropParams.refreshUri();
                Intent intent=CropHelper.buildGalleryIntent(cropParams);
                startActivityForResult(intent, CropHelper.REQUEST_GALLERY);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //case text empty
                if (contentEdit.getText().toString().length() == 0) {
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(contentEdit);
                } else {
                    //case photo empty
                    if (uploadFile == null||photoFile==null) {
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(photoStatusText);
                    } else {
                        // With the indeterminate mode set in initViews, 50 shows the spinner;
                        // onSubmitted later sets 100 and both failure callbacks set -1.
                        submitButton.setProgress(50);
                        // The share starts before the submit and does not depend on its outcome;
                        // it uses the local photo path, not the uploaded file.
                        if (syncCheckBox.isChecked()){
                            weiboAuth.share(contentEdit.getText().toString(), photoFile.getPath());
                        }
                        // The live id comes from the launching intent's "liveid" extra; if the
                        // extra is missing, getStringExtra passes null.
                        liveSubmitter.submit(uploadFile, contentEdit.getText().toString(),getIntent().getStringExtra("liveid"));
                    }
                }
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        titleBar=new SubmitTitleBar(this);
        titleBar.initTitleBar(this,"发布活动动态", 2130968613, 3);
        /** helper config */
        cropParams = new CropParams(this,720,405,85);
        // Deletes any crop file already at the starting URI before the first pick.
        CropHelper.clearCachedCropFile(cropParams.uri);
        /** widget config */
        contentEdit=(EditText)findView(R.id.yzxy_a_livesubmit_content);
        coverImage=(ImageView)findView(R.id.yzxy_a_livein_coverimage);
        photoTipText =(TextView)findView(R.id.yzxy_a_livesubmit_phototip);
        galleryButton =(TextView)findView(R.id.yzxy_a_livesubmit_disk);
        cameraButton =(TextView)findView(R.id.yzxy_a_livesubmit_camera);
        photoStatusText=(TextView)findView(R.id.yzxy_a_livesubmit_photostate);
        submitButton=(CircularProgressButton)findView(R.id.yzxy_a_livesubmit_submit);
        submitButton.setIndeterminateProgressMode(true);
        submitButton.setKill_target_activity(this);
        /** init text show */
        photoStatusText.setText("请选择图片");

        // Success sets result 5007, so the caller's onActivityResult can react to it. Both failure
        // paths reset the button and show an error chosen by the numeric code only; the message is
        // ignored.
        liveSubmitter=new SubmitCallback(this) {
            @Override
            public void onSubmitted() {
                LiveSubmitActivity.this.setResult(5007);
                submitButton.setProgress(100);
            }

            @Override
            public void onSubmitFailed(int state, String message) {
                submitButton.setProgress(-1);
                ErrorHelper.showError(state,LiveSubmitActivity.this);
            }

            @Override
            public void onUploadFailed(int code, String message) {
                submitButton.setProgress(-1);
                ErrorHelper.showError(code, LiveSubmitActivity.this);
            }
        };
        /** 初始化weiboAuth */
        authText=(TextView)findView(R.id.yzxy_a_livesubmit_choicetip);
        syncCheckBox=(SmoothCheckBox)findView(R.id.yzxy_a_livesubmit_sync);
        handler=new Handler();
        // onComplete takes result 1 as a finished authorization and any other value as a finished
        // share; each outcome is handled by posting a Runnable on handler.
        weiboAuth=new WeiboAuthCallback(this) {
            @Override
            public void onComplete(int result) {
                Log.e("yzxy", "授权成功 : " + result);
                if(result == 1){
                    Log.e("yzxy", "授权成功后续");
                    handler.post(authSuccessTask);
                }else {
                    handler.post(shareSuccessTask);
                }
            }

            @Override
            public void onError(int arg, Throwable e) {
                Log.e("yzxy",e.toString()+"----"+arg);
                handler.post(authFailTask);
            }

            @Override
            public void onCancel(int arg) {
                handler.post(authCancelTask);
            }
        };
        // Sets up the sync row from the authorization state weiboAuth reports at start.
        updateAuthState();
    }

    /**
     * When not authorized, hides the checkbox and makes the hint text start authorization on a
     * tap. When authorized, shows the checkbox already checked and removes the click listener so
     * the hint is plain text.
     */
    private void updateAuthState() {
        // check auth
        if(!weiboAuth.isAuthorized()){
            syncCheckBox.setVisibility(View.INVISIBLE);
            authText.setText("点击授权后即可分享到微博");
            authText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    authText.setText("正在等待授权结果");
                    weiboAuth.authorize();
                }
            });
        }else {
            syncCheckBox.setVisibility(View.VISIBLE);
            syncCheckBox.setChecked(true);
            authText.setText("同步活动动态到新浪微博");
            authText.setOnClickListener(null);
        }
    }

    //this create a auth task to show state
    Runnable authSuccessTask=new Runnable() {
        @Override
        public void run() {
            syncCheckBox.setVisibility(View.VISIBLE);
            syncCheckBox.setChecked(true);
            authText.setText("同步活动动态到新浪微博");
            authText.setOnClickListener(null);
            Toast.makeText(LiveSubmitActivity.this,"成功授权",Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Failure and cancel leave the hint's click listener from updateAuthState in place, so tapping
     * it again retries authorization.
     */
    Runnable authFailTask=new Runnable() {
        @Override
        public void run() {
            syncCheckBox.setVisibility(View.INVISIBLE);
            authText.setText("授权失败 请重试");
            Toast.makeText(LiveSubmitActivity.this,"授权失败了哦",Toast.LENGTH_SHORT).show();
        }
    };
    Runnable authCancelTask=new Runnable() {
        @Override
        public void run() {
            syncCheckBox.setVisibility(View.INVISIBLE);
            authText.setText("授权被取消 请重试");
            Toast.makeText(LiveSubmitActivity.this,"授权被取消了哦",Toast.LENGTH_SHORT).show();
        }
    };
    Runnable shareSuccessTask=new Runnable() {
        @Override
        public void run() {
            Toast.makeText(LiveSubmitActivity.this,"分享成功",Toast.LENGTH_SHORT).show();
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, camera, gallery or crop, is passed to CropHelper with this activity as the
        // handler, which reports back through the CropHandler methods below.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Deletes the crop file at the current URI so a photo left over from this screen does not
        // stay cached.
        if (getCropParams() != null) {
            CropHelper.clearCachedCropFile(getCropParams().uri);
        }
        if (uploadFile!=null) {
            uploadFile=null;
        }
        super.onDestroy();
    }

    @Override
    public void onCompressed(Uri uri) {
        coverImage.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
        photoFile = new File(UriPathHelper.getPath(this, uri));
        uploadFile=new BmobFile(photoFile);
        photoStatusText.setText("已选择图片");
        photoStatusText.setTextColor(ContextCompat.getColor(this, R.color.yzxy_colorGreen));

    }
    @Override
    public void onPhotoCropped(Uri uri) {
        // When compression is on, this step is skipped and the same setup is left to onCompressed.
        if (!cropParams.compress) {
            coverImage.setImageBitmap(BitmapUtil.decodeUriAsBitmap(this, uri));
            photoFile = new File(UriPathHelper.getPath(this, uri));
            uploadFile = new BmobFile(photoFile);
            photoStatusText.setText("已选择图片");
            photoStatusText.setTextColor(ContextCompat.getColor(this, R.color.yzxy_colorGreen));
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public CropParams getCropParams() {
        return cropParams;
    }


}
