/*
 * Drives the club certification screen under Robolectric against the TestData store. Each test
 * starts from a reset store, one signed-in user and one saved university row, then fills the form
 * through the helpers. typeId enters characters by touching keys on the screen's own KeyboardView,
 * pickPhoto answers the gallery request with a real PNG file, and submit presses the button and
 * runs queued main-thread work. Results are read back from GroupCertifyBean rows, from the
 * refreshed current user and from whether the screen is finishing.
 */
package com.prirotor.yunzanxy.yzActivity.userCertificateSubmit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Club certification: the form with its own ID keyboard, two 16:9 photos, the checks and the upload. */
@RunWith(RobolectricTestRunner.class)
public class UserCertificateSubmitActivityTest {
    /**
     * The valid ID used by the passing tests; the checks test enters the same digits ending in "1"
     * instead of "X" and expects that number to be refused.
     */
    private static final String ID = "11010519491231002X";
    private YzUserBean user;
    private UserCertificateSubmitActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clears stored rows and the session first, so each test counts only the certificates it
        // creates itself.
        TestData.reset();
        user = TestData.signIn("13800000011");
        // The saved university name, 北京大学, is the prefix of the group name the passing test uses;
        // the checks test shows that a bare "动漫社" is refused even when every other field is valid.
        AVObject university = AVObject.create("UniversityBean");
        university.put("universityName", "北京大学");
        university.save();
        // setup() runs the activity through create, start and resume, so the views the helpers
        // look up already exist.
        activity = Robolectric.buildActivity(UserCertificateSubmitActivity.class).setup().get();
    }

    /** Types on the app's ID keypad: the ID field shows it, "done" hides it. */
    private void typeId(String id) {
        EditText pid = (EditText) activity.findViewById(R.id.group_cer_pid_met);
        View keyboard = activity.findViewById(R.id.stu_resume_keyboard_rootview);
        // Focusing the ID field must show the app's keypad. getShowSoftInputOnFocus being false
        // shows the field keeps the system soft keyboard from appearing on focus.
        pid.requestFocus();
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        assertFalse(pid.getShowSoftInputOnFocus());
        // Runs pending main-thread work before any key is read, so the keypad is in place before
        // touches are sent to it.
        TestData.idle();
        KeyboardView keys = (KeyboardView) activity.findViewById(R.id.stu_resume_keyboardview);
        // Each char is passed as an int key code, so every character of the ID needs a key with
        // that exact code; for the trailing 'X' that is 88.
        for (char c : id.toCharArray()) {
            tap(keys, c);
        }
        // Keyboard.KEYCODE_DONE is the keypad's done key; pressing it must hide the keypad
        // container again.
        tap(keys, Keyboard.KEYCODE_DONE);
        assertEquals(View.GONE, keyboard.getVisibility());
    }

    /**
     * Finds the first key whose first code matches and sends a down/up pair at that key's centre.
     * Key positions do not include the view's padding, so the padding is added. For example, a key
     * at x 0 with width 100 inside 10 px of left padding is touched at x 60.
     */
    private void tap(KeyboardView keyboardView, int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            if (key.codes[0] == code) {
                float x = keyboardView.getPaddingLeft() + key.x + key.width / 2f;
                float y = keyboardView.getPaddingTop() + key.y + key.height / 2f;
                long t = android.os.SystemClock.uptimeMillis();
                // Both events share the same down time t, and the up event is stamped 50 ms later,
                // so together they form one short press on the same spot.
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        // Fails the test with the missing code, for example "no key -4" if the keypad has no done
        // key.
        throw new AssertionError("no key " + code);
    }

    /** Taps the photo button and picks a picture from the gallery. */
    private void pickPhoto(int buttonId) throws Exception {
        // The photo button opens a dialog, and its gallery option is found by its visible text
        // rather than by an id.
        activity.findViewById(buttonId).performClick();
        Screens.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // The gallery request is read from the shadow's queue of activities started for a result,
        // and the test asserts that it is a pick request.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The activity receives an actual decodable file in its own cache dir: a 400x400 PNG
        // written at full quality.
        File picture = new File(activity.getCacheDir(), "gallery.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the result to the activity as if the gallery had answered with OK and the file's
        // Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    private void setText(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns all text under the window's decor view, so messages the screen shows after a submit
     * can be matched with contains.
     */
    private String submit() {
        activity.findViewById(R.id.group_cer_submit_cpb).performClick();
        // Lets 500 ms of main-looper time pass, so work the submit posts with a delay runs before
        // anything is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        return Screens.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void completeFormUploadsBothPhotosAndPutsTheCertificateInReview() throws Exception {
        setText(R.id.group_cer_group_name_met, "北京大学动漫社");
        typeId(ID);
        assertEquals(ID, ((EditText) activity.findViewById(R.id.group_cer_pid_met)).getText().toString());
        setText(R.id.group_cer_stu_met, "1701210001");
        pickPhoto(R.id.group_cer_group_pid_bt);
        pickPhoto(R.id.group_cer_group_stu_bt);
        // Once its photo is chosen, the student-card photo button becomes INVISIBLE rather than
        // GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.group_cer_group_stu_bt).getVisibility());

        submit();
        List<AVObject> certs = new AVQuery<>("GroupCertifyBean").find();
        // A single submit must store exactly one certificate row.
        assertEquals(1, certs.size());
        AVObject cert = certs.get(0);
        assertEquals("北京大学动漫社", cert.getString("groupCertifyGroupNameStr"));
        assertEquals(ID, cert.getString("groupCertifyIdStr"));
        assertEquals("1701210001", cert.getString("groupCertifyStuIdStr"));
        // A newly stored certificate has state 0, and the session check below expects the same
        // value on the user's pointer.
        assertEquals(0, cert.getInt("groupCertifyStateInt"));
        assertTrue(cert.getAVFile("groupCertifyIdFile") != null && cert.getAVFile("groupCertifyPasserFile") != null);
        // The refreshed session knows the certificate in review, and the screen has closed.
        YzUserBean current = AVUser.getCurrentUser(YzUserBean.class);
        assertEquals(cert.getObjectId(), current.getUserGroupCertifyPoi().getObjectId());
        assertEquals(0, (int) current.getUserGroupCertifyPoi().getGroupCertifyStateInt());
        assertTrue(activity.isFinishing());
    }

    /**
     * The checks run in a fixed order: ID, then student number, then group name, then photos, then
     * the server's name rule. Each step corrects only the field that was just refused, so the next
     * check in line is reached.
     */
    @Test
    public void checksRefuseAWrongIdOrAMissingPartAndTheServerWantsTheUniversityName() throws Exception {
        typeId("110105194912310021");
        submit();
        assertEquals("请输入正确身份证号", ((EditText) activity.findViewById(R.id.group_cer_pid_met)).getError().toString());
        // setText skips the keypad; the ID check reads the field text however it was entered.
        setText(R.id.group_cer_pid_met, ID);
        submit();
        assertEquals("请输入正确学生证号", ((EditText) activity.findViewById(R.id.group_cer_stu_met)).getError().toString());
        setText(R.id.group_cer_stu_met, "1701210001");
        submit();
        assertEquals("请输入组织全称", ((EditText) activity.findViewById(R.id.group_cer_group_name_met)).getError().toString());
        setText(R.id.group_cer_group_name_met, "动漫社");
        assertTrue(submit().contains("请上传相关图片"));
        pickPhoto(R.id.group_cer_group_pid_bt);
        pickPhoto(R.id.group_cer_group_stu_bt);
        assertTrue(submit().contains("请输入带大学全称的社团名"));
        // None of the refused submits stored a row, including the last one, which got past every
        // check on the device.
        assertEquals(0, new AVQuery<>("GroupCertifyBean").count());

        shadowOf(activity).clickMenuItem(R.id.menu_qa_contact);
        Intent qa = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAShowActivity.class.getName(), qa.getComponent().getClassName());
        // The help menu opens the QA screen with catalog 4; the practice and sponsor screens pass
        // 2 and 1.
        assertEquals(4, qa.getIntExtra("qa_intent_data_catalog_int", 0));
    }

    @Test
    public void aPhotoThatCantBeUploadedFailsEachSubmit() throws Exception {
        setText(R.id.group_cer_group_name_met, "北京大学动漫社");
        setText(R.id.group_cer_pid_met, ID);
        setText(R.id.group_cer_stu_met, "1701210001");
        pickPhoto(R.id.group_cer_group_pid_bt);
        // Deletes the file the activity wrote for the first photo. The second photo is picked
        // after this loop, so only the first photo's file is gone.
        for (File pressed : activity.getCacheDir().listFiles()) {
            if (pressed.getName().endsWith("_pressed.jpg")) pressed.delete();
        }
        pickPhoto(R.id.group_cer_group_stu_bt);
        // Submitting twice shows that a failed upload does not leave a state in which a repeat
        // submit stores anything.
        submit();
        submit();
        assertEquals(0, new AVQuery<>("GroupCertifyBean").count());
        // After the failures the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
