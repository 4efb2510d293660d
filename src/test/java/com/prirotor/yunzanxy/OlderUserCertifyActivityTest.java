/*
 * Opens UserCertifyActivity with the same extras the person page sends, for an uncertified user
 * and for a passed one. An uncertified user sees the form. A malformed ID number must send
 * nothing. A valid one must save one request in the review state, linked to the user and the
 * user's club, then hide the form. A passed user sees the approval text with the review time and
 * no form.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.prirotor.bean.YZUserBean;
import com.prirotor.bean.YzUserCerBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.listener.FindListener;

/** The older UserCertifyActivity, opened from the person page's certification badge with its state. */
@RunWith(RobolectricTestRunner.class)
public class OlderUserCertifyActivityTest {
    @Before
    public void setUp() throws Exception {
        OlderData.reset();
    }

    /**
     * Builds the intent with certifyState and groupName, adding certifydate only when a date is
     * given, then idles so the screen's loading finishes.
     */
    private static UserCertifyActivity open(int state, String date) {
        Intent intent = new Intent(OlderData.app(), UserCertifyActivity.class)
                .putExtra("certifyState", state).putExtra("groupName", "云赞社");
        if (date != null) {
            intent.putExtra("certifydate", date);
        }
        UserCertifyActivity certify = Robolectric.buildActivity(UserCertifyActivity.class, intent).setup().get();
        TestData.idle();
        return certify;
    }

    /**
     * Queries every certification record without a filter, so the count holds only because setUp
     * clears the data before each test.
     */
    private static List<YzUserCerBean> requests() {
        final List<YzUserCerBean> found = new java.util.ArrayList<>();
        new BmobQuery<YzUserCerBean>().findObjects(OlderData.app(), new FindListener<YzUserCerBean>() {
            @Override
            public void onSuccess(List<YzUserCerBean> list) {
                found.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        TestData.idle();
        return found;
    }

    @Test
    public void uncertifiedUserSubmitsTheFormAPassedOneSeesTheStatement() {
        YZUserBean user = OlderData.signIn("13600000001", "云赞社");
        UserCertifyActivity certify = open(YzUserCerBean.CERTIFICATE_STATE_NO_FIND, null);
        String screen = Screens.texts(certify.getWindow().getDecorView());
        // The screen text is the failure message, so a failed check prints what was shown.
        assertTrue(screen, screen.contains("尚未通过认证"));
        assertEquals(View.VISIBLE, certify.findViewById(R.id.layout_certify_room).getVisibility());

        ((EditText) certify.findViewById(R.id.edit_user_real_name)).setText("张三");
        ((EditText) certify.findViewById(R.id.edit_user_id_card)).setText("12345");
        certify.findViewById(R.id.btn_submit_certify).performClick();
        TestData.idle();
        // The five-digit ID number is refused on the device, so no record reaches the server.
        assertEquals(0, requests().size()); // a wrong ID card number is not sent

        ((EditText) certify.findViewById(R.id.edit_user_id_card)).setText("33010219900101123X");
        certify.findViewById(R.id.btn_submit_certify).performClick();
        TestData.idle();
        List<YzUserCerBean> sent = requests();
        assertEquals(1, sent.size());
        assertEquals("张三", sent.get(0).getCerName());
        assertEquals(user.getObjectId(), sent.get(0).getCerUser().getObjectId());
        assertEquals(user.getUserGroup().getObjectId(), sent.get(0).getCerGroup().getObjectId());
        // The new request is stored in the review state, and the screen immediately switches to
        // the review message and hides the form.
        assertEquals(Integer.valueOf(YzUserCerBean.CERTIFICATE_STATE_CHECK), sent.get(0).getCerState());
        screen = Screens.texts(certify.getWindow().getDecorView());
        assertTrue(screen, screen.contains("认证审核中"));
        assertEquals(View.GONE, certify.findViewById(R.id.layout_certify_room).getVisibility());

        UserCertifyActivity passed = open(YzUserCerBean.CERTIFICATE_STATE_PASS, "2017-03-01 10:20:30");
        screen = Screens.texts(passed.getWindow().getDecorView());
        // The review time is shown to the minute, so the seconds of "2017-03-01 10:20:30" are
        // dropped.
        assertTrue(screen, screen.contains("认证审核通过") && screen.contains("审核于 : 2017-03-01 10:20"));
        assertEquals(View.GONE, passed.findViewById(R.id.layout_certify_room).getVisibility());
    }
}
