/*
 * Runs WelcomeActivity three times. With location permissions granted, the first start shows the
 * guide pages and the last page's image leads to LoginActivity. A later start goes straight to
 * LoginActivity. The location service, started by the activity and run by the test, saves province
 * and city to "yxzy_sp_file". If both permissions are denied, a dialog about location permission
 * shows and no service starts.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;

import com.prirotor.com.baidu.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The older version's start: the guide pages on the first start, then its LoginActivity; later starts go straight on;
 * the location service saves the place, or the privacy dialog shows when the permissions are denied. */
@RunWith(RobolectricTestRunner.class)
public class OlderWelcomeActivityTest {

    @Test
    public void firstStartShowsTheGuideThenLoginLaterStartsGoStraightOn() {
        // Granting both location permissions up front lets the start go ahead without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TestData.idle();
        // The first start waits on the guide and does not move on by itself.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Jumps to the last guide page, the only place the test expects the welcome image to show.
        welcome.viewPager.setCurrentItem(welcome.viewPager.getAdapter().getCount() - 1);
        TestData.idle();
        assertEquals(View.VISIBLE, welcome.imageWelcome.getVisibility());
        welcome.imageWelcome.performClick();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // A second start in the same test skips the guide, so the first start's completion is
        // remembered outside the activity.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withThePermissionsGrantedTheLocationServiceSavesTheProvinceAndCity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The expected province and city are set before the service runs. They are cleared in
        // finally so they cannot reach later tests even if an assertion fails.
        System.setProperty("baidu.location.province", "浙江省");
        System.setProperty("baidu.location.city", "杭州市");
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            // The activity only starts the service, and Robolectric does not run it. The test
            // therefore builds LocationService from the same intent and calls startCommand with
            // flags 0 and start id 1.
            Intent service = shadowOf(welcome).getNextStartedService();
            assertEquals(LocationService.class.getName(), service.getComponent().getClassName());
            Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
            TestData.idle();
        } finally {
            System.clearProperty("baidu.location.province");
            System.clearProperty("baidu.location.city");
        }
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("yxzy_sp_file", 0);
        assertEquals("浙江省", prefs.getString("yxzy_sp_location_province", null));
        assertEquals("杭州市", prefs.getString("yxzy_sp_location_city", null));
    }

    @Test
    public void withThePermissionsDeniedThePrivacyDialogShows() {
        // Nothing is granted, so the activity asks for permissions. The test answers that request
        // with two denials through onRequestPermissionsResult.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        TestData.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains("定位权限"));
        // After the denial, the location service is never started.
        assertNull(shadowOf(welcome).getNextStartedService());
    }
}
