package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the app under Robolectric: the manifest's LAUNCHER activity (or -Dlaunch.activity=<class>), lets it run
 * for up to -Dlaunch.millis (default 5000) of time, drawing its frames, follows the activities it starts, then prints each screen's
 * view tree with its texts and writes target/screenshots/launch.png of the last one. The manifest's permissions
 * are granted; -Dlaunch.tap=<id>,<id> taps those views in turn where a screen waits for the user.
 * Not a *Test: run it with  mvn test -Dtest=LaunchApp [-Dlaunch.activity=com.prirotor.yunzanxy.WelcomeActivity]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch.activity", "");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (name.isEmpty()) {
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            List<ResolveInfo> launchers = context.getPackageManager().queryIntentActivities(intent, 0);
            assertFalse("no LAUNCHER activity in the manifest", launchers.isEmpty());
            ActivityInfo info = launchers.get(0).activityInfo;
            name = info.name;
        }
        intent.setClassName(context.getPackageName(), name);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                context.getPackageManager().getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        long millis = Long.getLong("launch.millis", 5000);
        java.util.ArrayDeque<String> taps = new java.util.ArrayDeque<>();
        for (String tap : System.getProperty("launch.tap", "").split(",")) {
            if (!tap.isEmpty()) taps.add(tap);
        }
        for (int step = 0; step < 10; step++) {
            System.out.println("---- screen of " + activity.getClass().getName() + " (title \"" + activity.getTitle() + "\") ----");
            // stands in for the display: 100 ms steps of main-looper and real time, each drawing a frame
            View decor = activity.getWindow().getDecorView();
            Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            for (long t = 0; t < millis && !activity.isFinishing(); t += 100) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                decor.draw(new android.graphics.Canvas(frame));
            }
            System.out.print(Screens.dump(decor));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("---- started " + next.getComponent().getClassName());
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().get();
            } else if (!taps.isEmpty()) {
                // -Dlaunch.tap=<id>,<id>...: the user's taps, in order; a pager is swiped to its last page
                String tap = taps.poll();
                View view = activity.findViewById(activity.getResources().getIdentifier(tap, "id", activity.getPackageName()));
                System.out.println("---- tap " + tap);
                if (view instanceof android.support.v4.view.ViewPager) {
                    android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) view;
                    pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                } else {
                    view.performClick();
                }
            } else {
                break;
            }
        }
        View decor = activity.getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result.get());
        File png = new File(System.getProperty("launch.png", "target/screenshots/launch.png"));
        Screens.writePng(bitmap, png);
        System.out.println("---- screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + ": " + png.getAbsolutePath());
    }
}
