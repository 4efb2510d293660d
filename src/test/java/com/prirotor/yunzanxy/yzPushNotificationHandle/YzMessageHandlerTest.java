/*
 * Drives a push-notification tap end to end and checks where it lands for each "nt_target" value.
 * click builds a UMessage with the given custom JSON and passes it to the PushAgent's click
 * handler. It then walks the app through WelcomeActivity and MainActivity with Robolectric,
 * asserting each hop, and returns the last intent MainActivity starts. setUp runs before every
 * test, so each run starts from reset data with a signed-in user.
 */
package com.prirotor.yunzanxy.yzPushNotificationHandle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.jaredrummler.android.widget.AnimatedSvgView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzActivity.userPracticeActivity.UserPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.userSponsorActivity.UserSponsorActivity;
import com.prirotor.yunzanxy.yzActivity.welcomeActivity.WelcomeActivity;
import com.prirotor.yunzanxy.yzSharePreference.YzSpFirstUseStregy;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A click on a push notification: splash, main screen, then the screen the message names. */
@RunWith(RobolectricTestRunner.class)
public class YzMessageHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // Marking first use as done and signing in put the app in the state in which the splash is
        // asserted below to lead to MainActivity.
        YzSpFirstUseStregy.yzCoreFirstUseStregy.setFirstUseAlready(app);
        TestData.signIn("13800000031");
    }

    /** Clicks a notification with this custom JSON and returns what MainActivity opens after the splash. */
    private Intent click(String custom) {
        UMessage msg = new UMessage();
        msg.custom = custom;
        // The click handler is called directly, so the test needs no real notification or tap.
        PushAgent.getInstance(app).getNotificationClickHandler().dealWithCustomAction(app, msg);
        // getNextStartedActivity takes the oldest queued start from the shadow and removes it, so
        // the queue is empty before the next step.
        Intent toWelcome = shadowOf(app).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), toWelcome.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, toWelcome).setup().get();
        TestData.idle();
        ((AnimatedSvgView) welcome.findViewById(R.id.animated_svg_view)).setToFinishedFrame();
        TestData.idle();
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TestData.idle();
        // This is null when MainActivity starts nothing further; the first case in the test relies
        // on that.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void eachTargetOpensItsScreenWithItsIdOrTab() {
        // For target 10 the test expects no screen beyond MainActivity, so click returns null.
        assertNull(click("{\"nt_target\":10}"));

        Intent practice = click("{\"nt_target\":21,\"nt_param_id\":\"p1\"}");
        assertEquals(PracticeDetailActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("p1", practice.getStringExtra(PracticeDetailActivity.INTENT_PRACTICE_DETAIL_ID));

        Intent sponsor = click("{\"nt_target\":22,\"nt_param_id\":\"s1\"}");
        assertEquals(SponsorDetailActivity.class.getName(), sponsor.getComponent().getClassName());
        assertEquals("s1", sponsor.getStringExtra(SponsorDetailActivity.INTENT_SPONSOR_DETAIL_ID));

        Intent userPractice = click("{\"nt_target\":31,\"nt_param_index\":1}");
        assertEquals(UserPracticeActivity.class.getName(), userPractice.getComponent().getClassName());
        // -1 as the default makes a missing extra fail the check instead of passing as 0.
        assertEquals(1, userPractice.getIntExtra(UserPracticeActivity.INTENT_DATA_DISPLAY_INDEX, -1));

        Intent userSponsor = click("{\"nt_target\":32,\"nt_param_index\":1}");
        assertEquals(UserSponsorActivity.class.getName(), userSponsor.getComponent().getClassName());
        assertEquals(1, userSponsor.getIntExtra(UserSponsorActivity.INTENT_DATA_DISPLAY_INDEX, -1));
    }
}
