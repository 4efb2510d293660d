/*
 * Checks the resume attachment with native graphics, so cropped images have real pixel sizes.
 * openFromTheResume builds the resume screen, taps its attachment entry, checks the started intent
 * and builds the attachment screen from it, idling after each step so loads can finish. The test
 * calls TestData.reset and signIn first, and helpers from StuResumeActivityTest supply the stored
 * resume, a generated picture and the gallery pick. It then reads the uploaded file back through
 * the resume and checks its decoded size.
 */
package com.prirotor.yunzanxy.yzActivity.resumeUploadExtraActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVQuery;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.StuResumeActivity;
import com.prirotor.yunzanxy.yzActivity.stuResumeActivity.StuResumeActivityTest;
import com.prirotor.yunzanxy.yzBean.StuResumeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.io.InputStream;

/** The resume's attachment: picked, cropped 7:10, uploaded, linked through update_stuResumeExtra, then shown from the resume. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResumeUploadExtraActivityTest {

    private ResumeUploadExtraActivity openFromTheResume() {
        StuResumeActivity resume = Robolectric.buildActivity(StuResumeActivity.class).setup().get();
        TestData.idle();
        resume.findViewById(R.id.stu_resume_addition_file_ll).performClick();
        Intent next = shadowOf(resume).getNextStartedActivity();
        assertEquals(ResumeUploadExtraActivity.class.getName(), next.getComponent().getClassName());
        ResumeUploadExtraActivity extra = Robolectric.buildActivity(ResumeUploadExtraActivity.class, next).setup().get();
        TestData.idle();
        return extra;
    }

    @Test
    public void uploadsTheAttachmentAndTheResumeShowsIt() throws Exception {
        TestData.reset();
        YzUserBean user = TestData.signIn("13800000011");
        String resumeId = StuResumeActivityTest.storedResume(user).getObjectId();
        ResumeUploadExtraActivity extra = openFromTheResume();
        // On the first visit the resume has no attachment, so no URI extra is passed and the tip
        // stays hidden; submitting without a picture only shows a toast.
        assertNull(extra.getIntent().getStringExtra(ResumeUploadExtraActivity.EXTRA_URI_INTENT_DATA));
        assertEquals(View.GONE, extra.findViewById(R.id.resume_extra_tips_tv).getVisibility());
        extra.findViewById(R.id.resume_extra_submit_cpb).performClick();
        assertEquals("请选择新附件图片", ShadowToast.getTextOfLatestToast());

        // Picking a 1000 x 1000 picture shows the tip and allows a real upload.
        StuResumeActivityTest.pickFromGallery(extra, extra.findViewById(R.id.resume_extra_iv), StuResumeActivityTest.picture(1000, 1000));
        assertEquals(View.VISIBLE, extra.findViewById(R.id.resume_extra_tips_tv).getVisibility());
        extra.findViewById(R.id.resume_extra_submit_cpb).performClick();
        TestData.idle();
        assertEquals("上传成功", ((TextView) extra.findViewById(R.id.resume_extra_submit_cpb)).getText().toString());
        assertTrue(extra.isFinishing());

        // linked to the user's resume: the 1000 x 1000 picture cropped to 700 x 1000
        AVFile file = new AVQuery<StuResumeBean>("StuResumeBean").get(resumeId).getAVFile("resumeExtraFile");
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        try (InputStream in = new FileInputStream(file.getUrl().substring("file://".length()))) {
            BitmapFactory.decodeStream(in, null, size);
        }
        assertEquals(700, size.outWidth);
        assertEquals(1000, size.outHeight);

        // the resume hands the new attachment to the screen, which shows it
        extra = openFromTheResume();
        // The second visit receives the stored file's URL as the extra and shows the tip.
        assertEquals(file.getUrl(), extra.getIntent().getStringExtra(ResumeUploadExtraActivity.EXTRA_URI_INTENT_DATA));
        assertEquals(View.VISIBLE, extra.findViewById(R.id.resume_extra_tips_tv).getVisibility());
    }
}
