/*
 * Robolectric test that walks the live-item submit page step by step. It authorises Weibo from the
 * tip, makes two submits that are refused, returns a camera photo and then a gallery photo, and
 * ends with a post that succeeds. Photos are written as real JPEG files, so the page can decode
 * and scale them. Saved items are read back with a Bmob query. setUp registers a MediaStore
 * provider so the page's media calls resolve. The share is seen through the toasts and the "Weibo"
 * log tag.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.bean.LiveBean;
import com.prirotor.bean.LiveItemBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The older LiveSubmitActivity: text and a cropped photo from camera or gallery are posted to the live, shared on Weibo. */
@RunWith(RobolectricTestRunner.class)
public class OlderLiveSubmitActivityTest {

    private static void photo(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank 1600×1200 bitmap saved as JPEG at quality 90. It is wider than the 720
            // checked after upload, so any scaling shows.
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Finds every LiveItemBean with no filter, so the count covers all stored items.
     */
    private static List<LiveItemBean> items() {
        final List<LiveItemBean> items = new ArrayList<>();
        new BmobQuery<LiveItemBean>().findObjects(OlderData.app(), new FindListener<LiveItemBean>() {
            @Override
            public void onSuccess(List<LiveItemBean> list) {
                items.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        // Idling lets the findObjects callback fill the list before it is returned; onError leaves
        // it empty.
        TestData.idle();
        return items;
    }

    @Before
    public void setUp() throws Exception {
        OlderData.reset();
        // TestData.MediaScanner answers for the MediaStore authority during this test.
        Robolectric.setupContentProvider(TestData.MediaScanner.class, MediaStore.AUTHORITY);
    }

    @Test
    public void textAndACroppedPhotoArePostedAndSharedOnWeibo() throws Exception {
        // The live starts with heat 0 and an ongoing state; its publisher is the signed-in user.
        LiveBean live = OlderData.live("植树直播", "浙江杭州", 0, LiveBean.LIVE_STATE_ING, OlderData.signIn("13600000008", "云赞社"));
        Intent intent = new Intent(OlderData.app(), LiveSubmitActivity.class).putExtra("liveid", live.getObjectId());
        LiveSubmitActivity page = Robolectric.buildActivity(LiveSubmitActivity.class, intent).setup().get();
        assertEquals("点击授权后即可分享到微博", text(page, R.id.yzxy_a_livesubmit_choicetip));
        // Tapping the tip authorises Weibo; the toast and the changed tip text confirm it.
        page.findViewById(R.id.yzxy_a_livesubmit_choicetip).performClick();
        TestData.idle();
        assertEquals("成功授权", ShadowToast.getTextOfLatestToast());
        assertEquals("同步活动动态到新浪微博", text(page, R.id.yzxy_a_livesubmit_choicetip));

        page.findViewById(R.id.yzxy_a_livesubmit_submit).performClick(); // no text yet: nothing is posted
        ((EditText) page.findViewById(R.id.yzxy_a_livesubmit_content)).setText("种下第一棵树");
        page.findViewById(R.id.yzxy_a_livesubmit_submit).performClick(); // no photo yet
        TestData.idle();
        // Neither click stored anything: the first had no text, the second had no photo.
        assertEquals(0, items().size());

        page.findViewById(R.id.yzxy_a_livesubmit_camera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Writes a photo to the path the page put in EXTRA_OUTPUT, as a camera app would, before
        // replying RESULT_OK.
        photo(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals("已选择图片", text(page, R.id.yzxy_a_livesubmit_photostate));

        page.findViewById(R.id.yzxy_a_livesubmit_disk).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = File.createTempFile("gallery", ".jpg");
        photo(picked);
        // The gallery reply carries the chosen image as a file Uri in its data.
        shadowOf(page).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals("已选择图片", text(page, R.id.yzxy_a_livesubmit_photostate));

        page.findViewById(R.id.yzxy_a_livesubmit_submit).performClick();
        TestData.idle();
        List<LiveItemBean> items = items();
        assertEquals(1, items.size());
        assertEquals("种下第一棵树", items.get(0).getLiveItemContent());
        assertEquals(live.getObjectId(), items.get(0).getBelongLiveBean().getObjectId());
        // Here the uploaded image's URL is a file path, so the stored file can be read back and
        // checked as non-empty.
        File uploaded = new File(Uri.parse(items.get(0).getLiveItemImg().getUrl()).getPath());
        assertTrue(uploaded.length() > 0);
        // The 1600-wide source comes back 720 wide, so the page scales the photo before upload.
        assertEquals(720, android.graphics.BitmapFactory.decodeFile(uploaded.getPath()).getWidth());
        // Result code 5007 together with finishing is what the detail page test feeds back to make
        // its list reload.
        assertEquals(5007, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Weibo")) {
            // Any "Weibo" entry starting with the shared text and an image counts. The |= keeps
            // the flag true once a match is found.
            shared |= item.msg.startsWith("share: 种下第一棵树 image: ");
        }
        assertTrue(shared);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
