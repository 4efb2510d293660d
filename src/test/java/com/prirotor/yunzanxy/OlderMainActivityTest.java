package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OlderMainActivityTest {
    @Test
    public void explore() throws Exception {
        OlderData.signIn("13600000001", "云赞社");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        ImageView icon = main.findViewById(R.id.title_right);
        System.out.println("icon " + shadowOf(icon.getDrawable()).getCreatedFromResId() + " plus " + R.drawable.plus + " minus " + R.drawable.minus);
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("icon " + shadowOf(icon.getDrawable()).getCreatedFromResId() + " menu " + main.slideMenuListener);
        Thread.sleep(200);
        System.out.println(com.umeng.message.PushAgent.getInstance(main).getTagManager().getTags() + " " + com.umeng.message.PushAgent.getInstance(main).getAlias("bmobUserId"));
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println(item.tag + ": " + item.msg);
    }
}
