/*
 * Checks that the drawer's certification item picks its target screen from the certificate state
 * linked to the signed-in user. Each call to openCertificateItem builds a new MainActivity, so the
 * state that certify saved just before is read afresh. Clearing the started-activities queue after
 * idling keeps anything the start itself opened from being taken for the item's target. certify
 * writes into the user from setUp, so it relies on signIn having run first.
 */
package com.prirotor.yunzanxy.yzActivity.mainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.UserCertificateCheckingActivity;
import com.prirotor.yunzanxy.yzActivity.UserCertificatePassActivity;
import com.prirotor.yunzanxy.yzActivity.userCertificateSubmit.UserCertificateSubmitActivity;
import com.prirotor.yunzanxy.yzBean.GroupCertifyBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer's "club certification" item opens the form, the review screen or the passed screen by the certificate's state. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityCertificateTest {
    private YzUserBean user;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        user = TestData.signIn("13800000012");
    }

    private String openCertificateItem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        shadowOf(main).clearNextStartedActivities();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_user_certificate, 0);
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Saves the certificate before linking it, so the user's pointer refers to a stored object;
     * state is one of the GroupCertifyBean constants.
     */
    private void certify(int state) throws Exception {
        GroupCertifyBean certify = new GroupCertifyBean();
        certify.put("groupCertifyStateInt", state);
        certify.save();
        user.setUserGroupCertifyPoi(certify);
        user.save();
    }

    @Test
    public void certificateItemOpensTheScreenOfTheCertificatesState() throws Exception {
        // With no certificate linked, the item leads to the submit form.
        assertEquals(UserCertificateSubmitActivity.class.getName(), openCertificateItem());
        certify(GroupCertifyBean.CERTIFY_STATE_CHECKING);
        assertEquals(UserCertificateCheckingActivity.class.getName(), openCertificateItem());
        certify(GroupCertifyBean.CERTIFY_STATE_PASSED);
        assertEquals(UserCertificatePassActivity.class.getName(), openCertificateItem());
    }
}
