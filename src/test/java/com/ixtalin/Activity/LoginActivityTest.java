package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.Base.MainActivity;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private Login_Activity activity;

    @Before
    public void setUp() {
        TestSupport.freshStart();
        activity = Robolectric.buildActivity(Login_Activity.class, new Intent()).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /** J85, J86: the SMS code with its countdown, then the login with the code the server sent. */
    @Test
    public void codeCountdownAndLogin() {
        field(R.id.et_phone).setText("13800138000");
        click(R.id.bt_submit);
        idleUntil(() -> ShopServer.lastSmsCode("13800138000") != null && "获取成功,请稍后!".equals(ShopToast()));
        Button submit = activity.findViewById(R.id.bt_submit);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58S", submit.getText().toString());
        assertFalse(submit.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals("1S", submit.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新获取", submit.getText().toString());
        assertTrue(submit.isClickable());

        field(R.id.et_code).setText(ShopServer.lastSmsCode("13800138000"));
        click(R.id.bt_sign_in);
        idleUntil(activity::isFinishing);
        assertEquals("1001", BaseApplication.getUid());
        assertEquals("张三", BaseApplication.getUserName());
        assertEquals("登录成功", ShopToast());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String ShopToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The input checks and the server's refusals: empty phone or code, malformed number, no member, wrong code. */
    @Test
    public void badInputIsRefused() {
        click(R.id.bt_sign_in);
        assertEquals("手机号不能为空!", ShopToast());
        field(R.id.et_phone).setText("13800138000");
        click(R.id.bt_sign_in);
        assertEquals("验证码不能为空!", ShopToast());

        field(R.id.et_phone).setText("12345678901");
        assertEquals("手机号格式不正确!", ShopToast());

        field(R.id.et_phone).setText("13700000000");
        click(R.id.bt_submit);
        idleUntil(() -> activity.getString(R.string.no_member).equals(ShopToast()));
        assertNull(ShopServer.lastSmsCode("13700000000"));

        field(R.id.et_phone).setText("13800138000");
        field(R.id.et_code).setText("000000");
        click(R.id.bt_sign_in);
        idleUntil(() -> "验证码错误或已过期".equals(ShopToast()));
        assertFalse(BaseApplication.isLoggedIn());
        assertFalse(activity.isFinishing());
    }

    /** J87, J88, J89: to registration and back with a number, the terms, clearing the phone, closing. */
    @Test
    public void registerTermsClearAndClose() {
        ShadowActivity shadow = shadowOf(activity);
        click(R.id.tv_center);
        ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
        assertEquals(Register_Activity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(0, forResult.requestCode);
        shadow.receiveResult(forResult.intent, 0, new Intent().putExtra("number", "13900139000"));
        assertEquals("13900139000", field(R.id.et_phone).getText().toString());

        click(R.id.tv_forget_password);
        assertEquals(ServiceClause_Activity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_get_code).getVisibility());
        click(R.id.bt_get_code);
        assertEquals("", field(R.id.et_phone).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_get_code).getVisibility());

        click(R.id.ibt_center);
        assertTrue(activity.isFinishing());
    }
}
