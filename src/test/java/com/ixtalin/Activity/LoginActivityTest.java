/*
 * Robolectric tests of the phone-and-SMS-code login screen, built on AccountTestBase's helpers for
 * opening a screen, typing, clicking and moving the clock. One test runs the code request with its
 * per-second countdown and then a login with the code the test server issued. Another goes through
 * the local input checks and the server's refusals, and the third covers the registration round
 * trip, the terms screen, the clear-phone button and closing.
 */
package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

public class LoginActivityTest extends AccountTestBase {

    /** J85, J86: the SMS code with its countdown, then the login with the code the server sent. */
    @Test
    public void codeCountdownAndLogin() {
        open(Login_Activity.class);
        view(R.id.et_phone).setText("13800138000");
        click(R.id.bt_submit);
        // Waits both for the server to have recorded a code and for the success toast, so the
        // countdown is running before the clock is moved.
        idleUntil(() -> ShopServer.lastSmsCode("13800138000") != null && "获取成功,请稍后!".equals(toast()));
        // Trace: one tick shows 58S with the button disabled, 58 more show 1S, and one more ends
        // the countdown, putting back the 重新获取 label and clickability.
        tick(1);
        assertEquals("58S", text(R.id.bt_submit));
        assertFalse(view(R.id.bt_submit).isClickable());
        tick(58);
        assertEquals("1S", text(R.id.bt_submit));
        tick(1);
        assertEquals("重新获取", text(R.id.bt_submit));
        assertTrue(view(R.id.bt_submit).isClickable());

        view(R.id.et_code).setText(ShopServer.lastSmsCode("13800138000"));
        click(R.id.bt_sign_in);
        // The screen finishes only after the server accepts the code, so the test idles until then
        // before reading the stored account.
        idleUntil(a::isFinishing);
        assertEquals("1001", BaseApplication.getUid());
        assertEquals("张三", BaseApplication.getUserName());
        assertEquals("登录成功", toast());
        assertEquals(MainActivity.class.getName(), started());
    }

    /** The input checks and the server's refusals: empty phone or code, malformed number, no member, wrong code. */
    @Test
    public void badInputIsRefused() {
        open(Login_Activity.class);
        click(R.id.bt_sign_in);
        assertEquals("手机号不能为空!", toast());
        view(R.id.et_phone).setText("13800138000");
        click(R.id.bt_sign_in);
        assertEquals("验证码不能为空!", toast());
        // No click follows: the format toast comes from setting the text alone, so the number is
        // checked as it changes.
        view(R.id.et_phone).setText("12345678901");
        assertEquals("手机号格式不正确!", toast());

        view(R.id.et_phone).setText("13700000000");
        click(R.id.bt_submit);
        idleUntil(() -> a.getString(R.string.no_member).equals(toast()));
        // Any request still pending is let finish before checking that no code was recorded for
        // the unknown number.
        TestSupport.drainRequests();
        assertNull(ShopServer.lastSmsCode("13700000000"));

        view(R.id.et_phone).setText("13800138000");
        view(R.id.et_code).setText("000000");
        click(R.id.bt_sign_in);
        idleUntil(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(BaseApplication.isLoggedIn());
        assertFalse(a.isFinishing());
    }

    /** J87, J88, J89: to registration and back with a number, the terms, clearing the phone, closing. */
    @Test
    public void registerTermsClearAndClose() {
        open(Login_Activity.class);
        ShadowActivity shadow = shadowOf(a);
        click(R.id.tv_center);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(Register_Activity.class.getName(), forResult.intent.getComponent().getClassName());
        // Registration is started for result with request code 0; sending back an intent with a
        // number extra, here with result code 0, fills the phone field.
        assertEquals(0, forResult.requestCode);
        shadow.receiveResult(forResult.intent, 0, new Intent().putExtra("number", "13900139000"));
        assertEquals("13900139000", text(R.id.et_phone));

        click(R.id.tv_forget_password);
        assertEquals(ServiceClause_Activity.class.getName(), started());

        // The clear button is visible while the returned number is in the field; clicking it
        // empties the field and hides the button.
        assertEquals(View.VISIBLE, view(R.id.bt_get_code).getVisibility());
        click(R.id.bt_get_code);
        assertEquals("", text(R.id.et_phone));
        assertEquals(View.GONE, view(R.id.bt_get_code).getVisibility());
        click(R.id.ibt_center);
        assertTrue(a.isFinishing());
    }
}
