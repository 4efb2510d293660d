package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OlderMainActivityTest {
    @Test
    public void explore() {
        OlderData.signIn("13600000001", "云赞社");
        OlderData.activity("植树活动", "浙江杭州", 50, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        System.out.println(Screens.dump(main.getWindow().getDecorView()));
    }
}
