/*
 * Edits a club's intro and icon through the settings screen, which the club page's card opens with
 * request code 600. The camera step is simulated: the test writes a JPEG to the file the capture
 * intent asked for, then returns RESULT_OK. The screen is expected to crop the icon from that
 * file. Saving must finish the screen with result 600 and store the new intro and a non-empty icon
 * on the club. Handed that result, the club page must show the new intro.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.GetListener;

/** The older GroupSettingActivity, opened by a member from the club page's card: the club's intro and icon. */
@RunWith(RobolectricTestRunner.class)
public class OlderGroupSettingActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
        // Registered before any screen is built, so MediaStore calls from the camera flow reach
        // TestData's provider.
        Robolectric.setupContentProvider(TestData.MediaScanner.class, MediaStore.AUTHORITY);
    }

    @Test
    public void introAndCameraIconAreSavedOnTheClubAndItsPageReloads() throws Exception {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        GroupBean club = user.getUserGroup();
        club.setGroupIntro("旧的简介");
        club.update(OlderData.app());
        Intent intent = new Intent(OlderData.app(), GroupIndetailActivity.class).putExtra("group_id_intent_tag", club.getObjectId());
        GroupIndetailActivity page = Robolectric.buildActivity(GroupIndetailActivity.class, intent).setup().get();
        TestData.idle();
        page.findViewById(R.id.group_indetail_card_layout).performClick();
        ShadowActivity.IntentForResult open = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(600, open.requestCode);
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class, open.intent).setup().get();
        TestData.idle();
        EditText intro = setting.findViewById(R.id.change_intro_input);
        TextView counter = setting.findViewById(R.id.change_intro_counter);
        assertEquals("旧的简介", intro.getText().toString());
        intro.setText("热爱公益的学生社团");
        // The counter counts characters: the new intro is nine characters long.
        assertEquals("已输入 9 字", counter.getText().toString());

        // the camera writes its photo where it was asked to; the icon is cropped from it
        setting.findViewById(R.id.change_icon_camera_entry).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Any non-empty image does; a solid 800x600 bitmap compressed to JPEG gives the crop real
        // pixels.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF33AA66);
        // The output extra is treated as a file URI, so its path is written directly.
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK comes with no data, so the screen must read the photo from the output URI it
        // chose, not from the result intent.
        shadowOf(setting).receiveResult(camera.intent, Activity.RESULT_OK, null);
        setting.findViewById(R.id.save_btn).performClick();
        TestData.idle();

        assertTrue(setting.isFinishing());
        assertEquals(600, shadowOf(setting).getResultCode());
        shadowOf(page).receiveResult(open.intent, 600, null);
        TestData.idle();
        assertTrue(Screens.texts(page.getWindow().getDecorView()).contains("热爱公益的学生社团"));
        final GroupBean[] stored = new GroupBean[1];
        new BmobQuery<GroupBean>().getObject(OlderData.app(), club.getObjectId(), new GetListener<GroupBean>() {
            @Override
            public void onSuccess(GroupBean group) {
                stored[0] = group;
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
        TestData.idle();
        assertEquals("热爱公益的学生社团", stored[0].getGroupIntro());
        assertNotNull(stored[0].getGroupIcon());
        // The stored icon URL is parsed as a file URI whose file must hold bytes, showing that the
        // cropped image was written.
        assertTrue(new File(Uri.parse(stored[0].getGroupIcon().getUrl()).getPath()).length() > 0);
    }
}
