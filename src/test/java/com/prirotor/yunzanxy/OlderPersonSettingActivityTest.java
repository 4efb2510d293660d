/*
 * Opens PersonSettingActivity for a signed-in user and checks that the form is prefilled from the
 * user. It then feeds the activity a gallery picture and a city-picker result through
 * Robolectric's result delivery. After editing the nickname and intro and pressing save, it
 * re-reads the current user. That user must hold the new nickname, intro, province, city and an
 * icon file.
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
import android.widget.EditText;
import android.widget.TextView;

import com.prirotor.bean.YZUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.bmob.v3.BmobUser;

/** The older PersonSettingActivity (opened from the person page): avatar from the gallery, nickname, intro, place; saved on the user. */
@RunWith(RobolectricTestRunner.class)
public class OlderPersonSettingActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    @Test
    public void changedAvatarNameIntroAndPlaceAreSavedOnTheUser() throws Exception {
        // The nickname is saved before the activity opens, so the form can prefill it. The intro
        // was never set, so it starts empty.
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        user.setUserNickname("小赞");
        user.update(OlderData.app(), null);
        PersonSettingActivity setting = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        TestData.idle();
        EditText name = setting.findViewById(R.id.input_name_person_setting);
        EditText intro = setting.findViewById(R.id.input_intro_person_setting);
        TextView place = setting.findViewById(R.id.location_text_view_person_setting);
        assertEquals("小赞", name.getText().toString());
        assertEquals("", intro.getText().toString());
        // The place comes from the signed-in user, joined with two spaces.
        assertEquals("浙江  杭州", place.getText().toString());

        // a picture from the gallery, cropped
        File photo = File.createTempFile("photo", ".png");
        // Writes a real 600x400 single-colour PNG to a temp file, so the activity has actual image
        // bytes to load and crop.
        Bitmap picture = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        setting.findViewById(R.id.text_view_gallery_person_setting).performClick();
        // The gallery button starts an ACTION_GET_CONTENT request for a result. receiveResult then
        // hands back the temp file's URI as if the user had picked it.
        ShadowActivity.IntentForResult pick = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(setting).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // the place from the city picker
        setting.findViewById(R.id.select_city_button_person_setting).performClick();
        ShadowActivity.IntentForResult city = shadowOf(setting).getNextStartedActivityForResult();
        // A real SelectCityActivity is built from the request intent. Its result code and intent
        // can then be forwarded unchanged to the settings screen.
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, city.intent).setup().get();
        TestData.pickRegion(select, "浙江省", "宁波市");
        select.findViewById(R.id.btn_pro_select_ok).performClick();
        shadowOf(setting).receiveResult(city.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        // The place label updates as soon as the picker result arrives, before anything is saved.
        assertEquals("浙江省  宁波市", place.getText().toString());

        name.setText("新昵称");
        intro.setText("喜欢摄影");
        setting.findViewById(R.id.save_button_person_setting).performClick();
        TestData.idle();

        // A successful save finishes the screen.
        assertTrue(setting.isFinishing());
        YZUserBean saved = BmobUser.getCurrentUser(setting, YZUserBean.class);
        assertEquals("新昵称", saved.getUserNickname());
        assertEquals("喜欢摄影", saved.getUserIntro());
        assertEquals("浙江省", saved.getUserProvince());
        assertEquals("宁波市", saved.getUserCity());
        assertNotNull(saved.getUserIcon());
        // The stored icon's URL parses to a local file path. That file must be non-empty, meaning
        // the cropped picture was actually written.
        assertTrue(new File(Uri.parse(saved.getUserIcon().getUrl()).getPath()).length() > 0);
    }
}
