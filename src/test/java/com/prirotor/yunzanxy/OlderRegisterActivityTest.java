/*
 * Drives RegisterActivity through sign-up. The tests cover the SMS code request, the province
 * picker, the university suggestions tied to the province and the password visibility toggle. The
 * form is then submitted, either successfully or with a missing university or a wrong code. A
 * successful sign-up must finish the screen, log the user in with the chosen place and link the
 * user to the club named in the form. Each failure must leave the screen open and no user logged
 * in.
 */
package com.prirotor.yunzanxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.prirotor.bean.GroupBean;
import com.prirotor.bean.YZUserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.listener.FindListener;

import java.util.ArrayList;
import java.util.List;

/** The older RegisterActivity: SMS code, password, province (SelectCityActivity), university suggestions, field; sign-up. */
@RunWith(RobolectricTestRunner.class)
public class OlderRegisterActivityTest {

    /**
     * Joins every suggestion item from the university field's adapter, each followed by a space,
     * so tests can check membership with contains.
     */
    private static String suggestions(RegisterActivity register) {
        ListAdapter adapter = ((AutoCompleteTextView) register.findViewById(R.id.edit_input_province)).getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.append(adapter.getItem(i)).append(' ');
        }
        return names.toString();
    }

    private static void type(RegisterActivity register, int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /** Everything but the university. */
    private static RegisterActivity fill(String phone) {
        // Builds a fresh activity and requests a code for the phone number. After idling it reads
        // back the code TestData.bmobSmsCode holds for that phone. It then fills in password and
        // club name, leaving the university field empty.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edit_phone_number, phone);
        register.findViewById(R.id.btn_get_code).performClick();
        TestData.idle();
        type(register, R.id.edit_code_input, TestData.bmobSmsCode(phone));
        type(register, R.id.edit_password_input, "secret9");
        type(register, R.id.edit_text3, "云赞社");
        return register;
    }

    @Test
    public void theFilledFormCreatesTheUserAndLogsIn() {
        RegisterActivity register = fill("13900000001");
        // The toast confirms the code request that fill made.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Before any pick, the province button reads "北京市" and the suggestions are that province's
        // universities.
        assertEquals("北京市", ((Button) register.findViewById(R.id.btn_province)).getText().toString());
        assertTrue(suggestions(register).contains("清华大学"));

        register.findViewById(R.id.btn_province).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(register).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectCityActivity select = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        TestData.pickRegion(select, "浙江省", "杭州市");
        select.findViewById(R.id.btn_pro_select_ok).performClick();
        shadowOf(register).receiveResult(pick.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("浙江省", ((Button) register.findViewById(R.id.btn_province)).getText().toString());
        // Picking Zhejiang replaces the suggestion list rather than adding to it, so Beijing's
        // universities disappear.
        assertTrue(suggestions(register).contains("浙江大学"));
        assertFalse(suggestions(register).contains("清华大学"));

        EditText password = register.findViewById(R.id.edit_password_input);
        CheckBox show = register.findViewById(R.id.check_box_password);
        show.performClick();
        assertEquals(0x91, password.getInputType()); // text class, visible password
        show.performClick();
        // 0x81 is the text class with the password variation (0x80), so unchecking hides the
        // password again.
        assertEquals(0x81, password.getInputType());

        type(register, R.id.edit_input_province, "浙江大学");
        register.findViewById(R.id.btn_register).performClick();
        TestData.idle();
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        YZUserBean user = BmobUser.getCurrentUser(register, YZUserBean.class);
        assertEquals("13900000001", user.getMobilePhoneNumber());
        // Province and city come from the picker, and the university from the typed suggestion
        // field.
        assertEquals("浙江省 杭州市 浙江大学", user.getUserProvince() + " " + user.getUserCity() + " " + user.getUserUniversity());
        // Looks up the club by the name typed into the form. groups.get(0) below throws if no such
        // club was created during sign-up.
        final List<GroupBean> groups = new ArrayList<>();
        BmobQuery<GroupBean> query = new BmobQuery<>();
        query.addWhereEqualTo("groupName", "云赞社");
        query.findObjects(register, new FindListener<GroupBean>() {
            @Override
            public void onSuccess(List<GroupBean> list) {
                groups.addAll(list);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
        TestData.idle();
        assertEquals(groups.get(0).getObjectId(), user.getUserGroup().getObjectId());
    }

    @Test
    public void aMissingPartOrAWrongCodeIsRefused() {
        // Uses a different phone number from the first test, so the two sign-ups cannot collide.
        RegisterActivity register = fill("13900000002");
        // The university is still empty, so the submit is refused without finishing or logging
        // anyone in.
        register.findViewById(R.id.btn_register).performClick();
        TestData.idle();
        assertFalse(register.isFinishing());
        assertNull(BmobUser.getCurrentUser(register, YZUserBean.class));

        type(register, R.id.edit_input_province, "北京大学");
        // Chooses a code certain to differ from the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        type(register, R.id.edit_code_input, "000000".equals(TestData.bmobSmsCode("13900000002")) ? "111111" : "000000");
        register.findViewById(R.id.btn_register).performClick();
        TestData.idle();
        // With every field filled, the refusal now comes from the code check and is reported in a
        // toast.
        assertEquals("注册失败 : 验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
        assertNull(BmobUser.getCurrentUser(register, YZUserBean.class));
    }
}
