/*
 * Tests the registration screen through AccountTestBase's helpers (open, view, click, text, toast,
 * tick, latestPopup, dragWheel, started), checking against ShopServer, which records each SMS code
 * it sends, and against the profile BaseApplication keeps after login. Each test opens
 * Register_Activity, fills fields and taps buttons, and waits with idleUntil wherever a server
 * answer has to arrive before the assertions.
 */
package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Test;

import java.util.Calendar;

import shopserver.ShopServer;

public class RegisterActivityTest extends AccountTestBase {

    /** J90-J93: a new number gets a code with a countdown; birthday and gender picked; registered and logged in. */
    @Test
    public void registerNewMember() {
        open(Register_Activity.class);
        view(R.id.nameInput).setText("王五");
        click(R.id.female_radio);
        view(R.id.phoneInput).setText("13600136000");
        click(R.id.nextButton);
        // Sending a code starts a countdown on the button; waiting for both the recorded code and
        // "59S" makes sure the request has returned, and tick(1) then moves the countdown one step
        // to "58S".
        idleUntil(() -> ShopServer.lastSmsCode("13600136000") != null && "59S".equals(text(R.id.nextButton)));
        tick(1);
        assertEquals("58S", text(R.id.nextButton));

        // On this screen loginText is the birthday field: it opens a date picker popup whose
        // confirm is refused until a wheel has been turned.
        click(R.id.loginText);
        PopupWindow picker = latestPopup();
        View confirm = picker.getContentView().findViewById(R.id.dp_confirm_btn);
        confirm.performClick();
        assertEquals("请选择出生日期!", toast());
        // Dragging the month wheel by 3 gives April 1st of the year 30 years back; the expected
        // date is computed the same way, so the test holds in any year.
        dragWheel(picker.getContentView().findViewById(R.id.dp_month), 3);
        confirm.performClick();
        assertFalse(picker.isShowing());
        String birthday = (Calendar.getInstance().get(Calendar.YEAR) - 30) + "-04-01";
        assertEquals(birthday, text(R.id.loginText));

        // The code the server recorded for this number is entered, so registration succeeds and
        // logs the member in; name, number, birthday and the sex chosen with female_radio are then
        // read back from BaseApplication.
        view(R.id.codeInput).setText(ShopServer.lastSmsCode("13600136000"));
        click(R.id.registerButton);
        idleUntil(a::isFinishing);
        assertEquals("注册成功", toast());
        assertEquals("王五", BaseApplication.getUserName());
        assertEquals("13600136000", BaseApplication.getMobile());
        assertEquals(birthday, BaseApplication.getBirthday());
        assertEquals("女", BaseApplication.getPrefs().getString("SexName", ""));
        assertEquals(MainActivity.class.getName(), started());
    }

    /** J90: an already registered number asks to log in instead, and hands the number back to login. */
    @Test
    public void registeredNumberGoesBackToLogin() {
        open(Register_Activity.class);
        view(R.id.phoneInput).setText("13900139000");
        click(R.id.nextButton);
        // Waits for the popup with a btn_confirm that the screen shows for a number the server
        // already knows; drainRequests then lets pending requests finish, so the null SMS code
        // means none was sent.
        idleUntil(() -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.btn_confirm) != null);
        TestSupport.drainRequests();
        assertNull(ShopServer.lastSmsCode("13900139000"));
        latestPopup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // Confirming finishes the screen with result code 0 and the number in the "number" extra,
        // for the login screen to take back.
        assertTrue(a.isFinishing());
        assertEquals(0, shadowOf(a).getResultCode());
        assertEquals("13900139000", shadowOf(a).getResultIntent().getStringExtra("number"));
    }

    /** The input checks in order, the malformed number that gets no code, and the server refusing a wrong code. */
    @Test
    public void badInputIsRefused() {
        open(Register_Activity.class);
        // A seven-digit number fails the format check with a toast, and no code is sent for it.
        view(R.id.phoneInput).setText("1380013");
        click(R.id.nextButton);
        assertEquals("手机号格式不正确!", toast());
        TestSupport.drainRequests();
        assertNull(ShopServer.lastSmsCode("1380013"));

        // Each register tap fails on the first unmet check, in order: empty name, empty phone,
        // empty code, then a five-character name over the limit of 4.
        view(R.id.phoneInput).setText("");
        click(R.id.registerButton);
        assertEquals("名字不能为空!", toast());
        view(R.id.nameInput).setText("王五");
        click(R.id.registerButton);
        assertEquals("手机号不能为空!", toast());
        view(R.id.phoneInput).setText("13600136000");
        click(R.id.registerButton);
        assertEquals("验证码不能为空!", toast());
        view(R.id.codeInput).setText("123456");
        view(R.id.nameInput).setText("欧阳王五六");
        click(R.id.registerButton);
        assertEquals("名字长度不能大于4位", toast());

        // With every local check passed, the made-up code 123456 reaches the server, which refuses
        // it, so nobody is logged in.
        view(R.id.nameInput).setText("王五");
        click(R.id.registerButton);
        idleUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(BaseApplication.isLoggedIn());
    }

    /** J94: the terms, clearing the phone field, going back. */
    @Test
    public void termsClearAndBack() {
        open(Register_Activity.class);
        click(R.id.agreementText);
        assertEquals(ServiceClause_Activity.class.getName(), started());
        view(R.id.phoneInput).setText("138");
        // On this screen sendCodeButton clears the phone field instead of sending a code.
        click(R.id.sendCodeButton);
        assertEquals("", text(R.id.phoneInput));
        click(R.id.nav_back);
        assertTrue(a.isFinishing());
    }
}
