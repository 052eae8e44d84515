package com.ixtalin.Activity;

import static com.ixtalin.Activity.AccountTestKit.dragWheel;
import static com.ixtalin.Activity.AccountTestKit.latestPopup;
import static com.ixtalin.Activity.AccountTestKit.started;
import static com.ixtalin.Activity.AccountTestKit.toast;
import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private Register_Activity activity;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        activity = Robolectric.buildActivity(Register_Activity.class, new Intent()).setup().get();
    }

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    /** J90-J93: a new number gets a code with a countdown; birthday and gender picked; registered and logged in. */
    @Test
    public void registerNewMember() {
        view(R.id.nameInput).setText("王五");
        activity.findViewById(R.id.female_radio).performClick();
        view(R.id.phoneInput).setText("13600136000");
        view(R.id.nextButton).performClick();
        idleUntil(() -> ShopServer.lastSmsCode("13600136000") != null && "59S".equals(view(R.id.nextButton).getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58S", view(R.id.nextButton).getText().toString());

        view(R.id.loginText).performClick();
        PopupWindow picker = latestPopup();
        picker.getContentView().findViewById(R.id.dp_confirm_btn).performClick();
        assertEquals("请选择出生日期!", toast());
        dragWheel(picker.getContentView().findViewById(R.id.dp_month), 3);
        picker.getContentView().findViewById(R.id.dp_confirm_btn).performClick();
        assertFalse(picker.isShowing());
        String birthday = view(R.id.loginText).getText().toString();
        assertEquals((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-04-01", birthday);

        view(R.id.codeInput).setText(ShopServer.lastSmsCode("13600136000"));
        view(R.id.registerButton).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("王五", BaseApplication.getUserName());
        assertEquals("13600136000", BaseApplication.getMobile());
        assertEquals(birthday, BaseApplication.getBirthday());
        assertEquals("女", BaseApplication.getPrefs().getString("SexName", ""));
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    /** J90: an already registered number asks to log in instead, and hands the number back to login. */
    @Test
    public void registeredNumberGoesBackToLogin() {
        view(R.id.phoneInput).setText("13900139000");
        view(R.id.nextButton).performClick();
        idleUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.btn_confirm) != null);
        assertNull(ShopServer.lastSmsCode("13900139000"));
        latestPopup().getContentView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
        assertEquals("13900139000", shadowOf(activity).getResultIntent().getStringExtra("number"));
    }

    /** The input checks in order, the malformed number that gets no code, and the server refusing a wrong code. */
    @Test
    public void badInputIsRefused() {
        view(R.id.phoneInput).setText("1380013");
        view(R.id.nextButton).performClick();
        assertEquals("手机号格式不正确!", toast());
        assertNull(ShopServer.lastSmsCode("1380013"));

        view(R.id.phoneInput).setText("");
        view(R.id.registerButton).performClick();
        assertEquals("名字不能为空!", toast());
        view(R.id.nameInput).setText("王五");
        view(R.id.registerButton).performClick();
        assertEquals("手机号不能为空!", toast());
        view(R.id.phoneInput).setText("13600136000");
        view(R.id.registerButton).performClick();
        assertEquals("验证码不能为空!", toast());
        view(R.id.codeInput).setText("123456");
        view(R.id.nameInput).setText("欧阳王五六");
        view(R.id.registerButton).performClick();
        assertEquals("名字长度不能大于4位", toast());

        view(R.id.nameInput).setText("王五");
        view(R.id.registerButton).performClick();
        idleUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(BaseApplication.isLoggedIn());
    }

    /** J94: the terms, clearing the phone field, going back. */
    @Test
    public void termsClearAndBack() {
        view(R.id.agreementText).performClick();
        assertEquals(ServiceClause_Activity.class.getName(), started(activity));
        view(R.id.phoneInput).setText("138");
        view(R.id.sendCodeButton).performClick();
        assertEquals("", view(R.id.phoneInput).getText().toString());
        view(R.id.nav_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
