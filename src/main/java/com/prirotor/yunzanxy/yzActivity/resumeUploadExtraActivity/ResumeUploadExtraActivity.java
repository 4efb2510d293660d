/*
 * Lets the user pick one image as a resume attachment, preview it and upload it. Tapping the image
 * opens a single-picture dialog backed by the take-photo helper. takeSuccess then previews the
 * picture, compresses it and keeps it as an AVFile in currentExtraAvFile, the state shared with
 * the submit button. Submit hands that file to the presenter, which is built with this activity as
 * its YzAcInterface_UploadResumeExtra, and the two callbacks of that interface move the button to
 * its success or error state. An optional URI extra shows an existing attachment when the screen
 * opens.
 */
package com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.AVFile;
import com.jph.takephoto.model.TResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity_TakePhoto;
import com.prirotor.yunzanxy.tools.ImgCompressTool;
import com.prirotor.yunzanxy.yzDialog.YzDialog_SelectSinglePicDialog;
import com.prirotor.yunzanxy.yzPresent.YzPresent_ResumeExtraActivity;
import com.prirotor.yunzanxy.yzView.yzCircleButton.CircularProgressButton;

import java.io.File;
import java.io.FileNotFoundException;

public class ResumeUploadExtraActivity extends YzBaseActivity_TakePhoto implements YzAcInterface_UploadResumeExtra {

    /**
     * Optional intent extra holding the image URI of an existing attachment; initNetData reads it
     * and passes it straight to ImageLoader.
     */
    public final static String EXTRA_URI_INTENT_DATA = "extra_uri_intent_data";
    Toolbar resume_extra_toolbar;
    ImageView resume_extra_iv;
    CircularProgressButton resume_extra_submit_cpb;
    TextView resume_extra_tips_tv;

    /**
     * Null until a picture has been picked and compressed; submit refuses to upload while it is
     * null, and each new pick replaces it.
     */
    AVFile currentExtraAvFile;

    YzPresent_ResumeExtraActivity yzPresent_resumeExtraActivity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_resume_upload_extra);

        resume_extra_toolbar = $(R.id.resume_extra_toolbar);
        resume_extra_iv = $(R.id.resume_extra_iv);
        resume_extra_submit_cpb = $(R.id.resume_extra_submit_cpb);
        resume_extra_tips_tv = $(R.id.resume_extra_tips_tv);

        initToolbar();

        // This activity drives the button with three progress values: 50 while uploading, 100 on
        // success and -1 on error.
        resume_extra_submit_cpb.setIndeterminateProgressMode(true);
        resume_extra_submit_cpb.setIntent(null, true);

        yzPresent_resumeExtraActivity = new YzPresent_ResumeExtraActivity(this);
    }

    @Override
    public void initLocalData() {
        resume_extra_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YzDialog_SelectSinglePicDialog.showDialog(ResumeUploadExtraActivity.this,getTakePhoto(), 7, 10);
            }
        });

        resume_extra_submit_cpb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a picked file only a toast is shown and no upload request starts.
                if(currentExtraAvFile!=null){
                    resume_extra_submit_cpb.setProgress(50);
                    yzPresent_resumeExtraActivity.uploadResumeExtra(currentExtraAvFile);
                }else{
                    Toast.makeText(ResumeUploadExtraActivity.this,"请选择新附件图片",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initNetData() {
        String uri = getIntent().getStringExtra(EXTRA_URI_INTENT_DATA);
        // Without the extra nothing is loaded here; the tips text becomes visible either when an
        // existing attachment is shown or after a new picture is picked.
        if(uri!=null){
            resume_extra_tips_tv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(uri,resume_extra_iv);
        }
    }

    private void initToolbar() {
        resume_extra_toolbar.setTitle("上传简历附件");
        resume_extra_toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white_color));
        setSupportActionBar(resume_extra_toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // 拍照回调
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        try {
            ImageLoader.getInstance().displayImage("file://" +result.getImage().getOriginalPath(),resume_extra_iv);
            // The compressed file is named from the current time in milliseconds plus "_pressed",
            // so picks made at different milliseconds get distinct names; that name is reused for
            // the AVFile.
            File newFile = ImgCompressTool.pressImgFile(this, System.currentTimeMillis() + "_pressed", result.getImage().getOriginalPath(),2);
            currentExtraAvFile = AVFile.withFile(newFile.getName(), newFile);
            resume_extra_tips_tv.setVisibility(View.VISIBLE);
        } catch (FileNotFoundException e) {
            // If compression throws, the trace is printed and currentExtraAvFile and the tips text
            // keep their previous state, even though the preview already shows the new picture.
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it closes the screen; any other item returns
        // false without calling super.
        boolean r = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                r = true;
                break;
            default:
                break;
        }
        return r;
    }

    @Override
    public void uploadResumeExtraSucceed() {
        resume_extra_submit_cpb.setProgress(100);
    }

    @Override
    public void uploadResumeExtraError(String message) {
        resume_extra_submit_cpb.setErrorText(message);
        // The value -1 switches the button to its error state, which shows the message set on the
        // line before.
        resume_extra_submit_cpb.setProgress(-1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        yzPresent_resumeExtraActivity = null;
    }
}
