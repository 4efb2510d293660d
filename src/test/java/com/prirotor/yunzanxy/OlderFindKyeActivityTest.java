/*
 * Walks the password reset screen end to end. A stored user asks for an SMS code, the code issued
 * for that phone is typed back with a new password, and finishing must make a fresh login with the
 * new password produce a current user. The show-password box must switch the field to a
 * visible-password input type. The contact button must start a dial intent, not a call, to the
 * app's contact number string.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.prirotor.bean.YZUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobUser;

/** The older FindKyeActivity: a new password with phone, SMS code and password; "contact me" dials the service number. */
@RunWith(RobolectricTestRunner.class)
public class OlderFindKyeActivityTest {

    private static void type(FindKyeActivity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeSentToThePhoneSetsANewPasswordContactMeDials() {
        TestData.bmobUser("13700000001", "old-secret");
        FindKyeActivity page = Robolectric.buildActivity(FindKyeActivity.class).setup().get();
        type(page, R.id.phone_text_input, "13700000001");
        page.findViewById(R.id.findkey_search_code_btn).performClick();
        TestData.idle();
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // TestData.bmobSmsCode reads back the code issued by the send step, so the send tap must
        // come first.
        type(page, R.id.key_text_input, TestData.bmobSmsCode("13700000001"));
        type(page, R.id.new_password_input, "new-secret");
        page.findViewById(R.id.show_password_check).performClick();
        // 0x91 is TYPE_CLASS_TEXT (0x01) combined with TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        // (0x90).
        assertEquals(0x91, ((EditText) page.findViewById(R.id.new_password_input)).getInputType()); // text class, visible password
        page.findViewById(R.id.findkey_finish_btn).performClick();
        TestData.idle();
        assertEquals("密码已重置 请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        YZUserBean user = new YZUserBean();
        user.setUsername("13700000001");
        user.setPassword("new-secret");
        // Logging in with the new password must leave a current user; a login with the old
        // password is not tried.
        user.login(page, null);
        TestData.idle();
        assertNotNull(BmobUser.getCurrentUser(page, YZUserBean.class));

        page.findViewById(R.id.contact_me_btn).performClick();
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + page.getString(R.string.contact_number), dial.getDataString());
    }
}
