/*
 * Drives the phone-rebinding screen and the two web-page screens, reading state back from
 * ShopServer and BaseApplication. Each test opens its screen with open(), types into views found
 * by id and clicks them, then waits with idleUntil for toasts or labels that only appear once a
 * request has been answered. tick() moves the main looper's clock so the code button's countdown
 * can be watched second by second. The rebinding test logs in first, while the checks test stays
 * logged out, so asking for a code must not make the server issue one.
 */
package com.ixtalin.Activity;

import static com.ixtalin.TestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtalin.Base.BaseApplication;
import com.ixtalin.R;
import com.ixtalin.TestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

public class BoundPhoneAndPagesTest extends AccountTestBase {

    /** J106, J107: a code for the new number with its countdown, a wrong code refused, then the number bound. */
    @Test
    public void bindNewPhone() {
        // The mobile that must still be there after the refused code is the one BaseApplication
        // holds after this login.
        TestSupport.logIn();
        open(Setting_Bound_Phone_Activity.class);
        view(R.id.phoneInput).setText("13700137000");
        click(R.id.getCodeButton);
        // Waits for the success toast and the first count, 59S, together, because the countdown
        // starts only after the reply; one tick then shows 58S, one second per step.
        idleUntil(() -> "获取成功,请稍后!".equals(toast()) && "59S".equals(text(R.id.getCodeButton)));
        tick(1);
        assertEquals("58S", text(R.id.getCodeButton));

        // A code of zeros must be refused, and the stored mobile must stay the old one, so a
        // failed bind changes nothing in BaseApplication.
        view(R.id.codeText).setText("000000");
        click(R.id.bindButton);
        idleUntil(() -> "修改手机号失败,请重试!".equals(toast()));
        assertEquals("13800138000", BaseApplication.getMobile());

        // lastSmsCode reads back the code the server issued for this number, so this second try
        // uses the right one.
        view(R.id.codeText).setText(ShopServer.lastSmsCode("13700137000"));
        click(R.id.bindButton);
        idleUntil(() -> "修改手机号成功!".equals(toast()));
        assertEquals("13700137000", BaseApplication.getMobile());
        // One tick after the successful bind the button shows its ask-again label rather than a
        // count, and the screen stays open.
        tick(1);
        assertEquals("重新获取", text(R.id.getCodeButton));
        assertFalse(a.isFinishing());
    }

    /** The checks: empty phone or code, and no code for a logged-out user. J108: the service popup and back. */
    @Test
    public void checksServiceAndBack() {
        open(Setting_Bound_Phone_Activity.class);
        // Both buttons check the phone field before anything else, so with it empty each shows the
        // same toast; the empty-code check is reached only once a number is typed.
        click(R.id.getCodeButton);
        assertEquals("手机号不能为空", toast());
        click(R.id.bindButton);
        assertEquals("手机号不能为空", toast());
        view(R.id.phoneInput).setText("13700137000");
        click(R.id.bindButton);
        assertEquals("验证码不能为空", toast());
        // Logged out, the request leads to no code: after drainRequests has run the pending work,
        // lastSmsCode for the number is still null.
        click(R.id.getCodeButton);
        TestSupport.drainRequests();
        assertNull(ShopServer.lastSmsCode("13700137000"));

        // latestPopup takes the newest popup from the application's shadow, here the one the
        // region label opens with the service phone entry.
        click(R.id.regionText);
        assertTrue(latestPopup().isShowing());
        assertNotNull(latestPopup().getContentView().findViewById(R.id.menu_phone_text));
        click(R.id.nav_back);
        assertTrue(a.isFinishing());
    }

    /** J95, J109: the service terms (a redirect's loading dialog closed too) and the About page, each a page of the server, and back. */
    @Test
    public void termsAndAboutPages() {
        open(ServiceClause_Activity.class);
        assertEquals("送酒郎服务条款", text(R.id.nav_title));
        WebView web = a.findViewById(R.id.webView);
        assertEquals(SERVER + "/appset.html", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The callbacks are played by hand as a redirect fires them: a second start before any
        // finish, then one finish for the later URL, after which the first loading dialog must be
        // closed too.
        client.onPageStarted(web, SERVER + "/appset.html", null);
        Dialog first = ShadowDialog.getLatestDialog();
        client.onPageStarted(web, SERVER + "/appset.html?r=1", null);
        client.onPageFinished(web, SERVER + "/appset.html?r=1");
        assertFalse(first.isShowing());
        click(R.id.nav_back);
        assertTrue(a.isFinishing());

        open(Setting_About_Activity.class);
        assertEquals("关于我们", text(R.id.nav_title));
        assertEquals(SERVER + "/about.html", shadowOf((WebView) a.findViewById(R.id.aboutWebView)).getLastLoadedUrl());
        click(R.id.nav_back);
        assertTrue(a.isFinishing());
    }
}
