/*
 * Opens YZLawActivity and checks that the visible text includes the agreement title line and its
 * first clause.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older YZLawActivity: the user agreement from R.raw.yunzan_business_law under its title. */
@RunWith(RobolectricTestRunner.class)
public class OlderYZLawActivityTest {

    @Test
    public void showsTheAgreementText() {
        // No extras are given; the agreement text comes from the activity alone.
        YZLawActivity law = Robolectric.buildActivity(YZLawActivity.class).setup().get();
        // The collected text is also the failure message, so a failed check prints what was shown.
        String texts = Screens.texts(law.getWindow().getDecorView());
        assertTrue(texts, texts.contains("云赞用户协议\n"));
        assertTrue(texts, texts.contains("一、注册本应用的账号，即表示你同意本协议。"));
    }
}
