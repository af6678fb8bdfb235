/*
 * Drives the app's launch flow under Robolectric through an AppHost whose backend is seeded before
 * launch to choose the path: update prompt, privacy consent, advert screen, then Login or Home.
 * Each test builds a fresh host in setUp and stops it in tearDown, so seeded rows and open
 * activities do not carry over between tests. The cases that end the app check that host.top() is
 * null after a short run, meaning no activity is left.
 */
package com.seldelin.scst.mvp.ui;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomePrivacyToastActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.UpdateActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.util.PreferenceHelper;
import network.AppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher: version check, privacy consent, advert, and where each leads. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Seeds one advert row; url and go_type vary per test, and an empty url with go_type 0 gives
     * an advert that tests only skip or let run out.
     */
    private void seedAdvert(String url, int goType) {
        host.backend.seed("adverts", "{\"slot\":132,\"img\":\"{base}files/pic.png\",\"url\":\"" + url + "\",\"go_type\":" + goType + "}");
    }

    /**
     * Consent comes before both the advert and Home, so the tests that need either of them go
     * through this first.
     */
    private void launchAndAccept() {
        host.launch();
        host.waitFor(HomePrivacyToastActivity.class, 5000);
        host.click(R.id.agree_view);
    }

    /**
     * With an advert seeded, accepting consent leads to StartAdvActivity, whose skip label starts
     * at "跳过 5"; the consent flag is checked once the advert shows, and skipping goes to Login.
     */
    @Test
    public void firstRunAcceptsPrivacyThenShowsTheAdvertAndSkipsToLogin() {
        seedAdvert("", 0);
        launchAndAccept();
        StartAdvActivity adv = host.waitFor(StartAdvActivity.class, 5000);
        assertEquals("跳过 5", ((TextView) adv.findViewById(R.id.text_jump)).getText().toString());
        assertTrue(HomePrivacyToastActivity.isPrivacyAccepted());
        host.click(R.id.text_jump);
        host.waitFor(LoginActivity.class, 3000);
    }

    /**
     * With no advert seeded here, consent leads straight to Home, which is checked through its
     * five visible tab labels.
     */
    @Test
    public void withoutAnAdvertTheStartGoesHome() {
        launchAndAccept();
        host.waitFor(HomeActivity.class, 5000);
        assertTrue(host.visibleTexts().containsAll(java.util.Arrays.asList("资讯", "服务", "首页", "发现", "我的")));
    }

    @Test
    public void advertLoadFailureStillGoesHome() {
        // Presetting the consent preference skips HomePrivacyToastActivity, so launch goes
        // straight to the advert request.
        PreferenceHelper.getInstance().putBoolean("PRIVACY_KEY_11", true);
        // Points the client at a local port where the connection fails, so the advert load errors;
        // the longer wait covers the failed request before Home.
        AppComponent.setBaseUrl("http://127.0.0.1:1/");
        host.launch();
        host.waitFor(HomeActivity.class, 8000);
    }

    @Test
    public void advertTimesOutToLogin() {
        // Nothing is tapped here; the longer second wait lets the advert countdown finish on its
        // own and open Login.
        seedAdvert("", 0);
        launchAndAccept();
        host.waitFor(StartAdvActivity.class, 5000);
        host.waitFor(LoginActivity.class, 7000);
    }

    @Test
    public void tappingTheAdvertFollowsItsPageThenLogsIn() {
        // A non-empty url with go_type 0: tapping the image opens that page in WebActivity, and
        // finishing the page continues to Login.
        seedAdvert("{base}files/news.html", 0);
        launchAndAccept();
        host.waitFor(StartAdvActivity.class, 5000);
        host.click(R.id.image_main);
        host.waitFor(WebActivity.class, 3000).finish();
        host.waitFor(LoginActivity.class, 3000);
    }

    @Test
    public void advertOfGoType4OpensLoginOnce() {
        // With go_type 4 the tap goes to Login instead of a web page; once Login is finished no
        // activity may remain, so the advert must not open a second screen.
        seedAdvert("{base}files/news.html", 4);
        launchAndAccept();
        host.waitFor(StartAdvActivity.class, 5000);
        host.click(R.id.image_main);
        host.waitFor(LoginActivity.class, 3000).finish();
        host.run(500);
        assertNull(host.describe(), host.top());
    }

    @Test
    public void privacyLinkOpensTheServedAgreement() throws Exception {
        host.launch();
        TextView content = host.waitFor(HomePrivacyToastActivity.class, 5000).findViewById(R.id.content_view);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[1].onClick(content);
        WebActivity page = host.waitFor(WebActivity.class, 3000);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Fetches the URL the WebView loaded and checks the served page contains "隐私政策", so this
        // test needs that URL to be reachable from the test JVM.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(url, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }
    }

    @Test
    public void decliningPrivacyEndsTheApp() {
        host.launch();
        host.waitFor(HomePrivacyToastActivity.class, 5000);
        // Declining shows a follow-up prompt, and its know_view button is what ends the app.
        host.click(R.id.no_agree_view);
        host.click(R.id.know_view);
        host.run(500);
        assertNull(host.describe(), host.top());
    }

    @Test
    public void cancellingAForcedUpdateEndsTheApp() {
        // The third putVersion argument is 1 here and 0 in the optional case; with 1, cancelling
        // leaves no activity. The update check runs before consent, since the optional case then
        // reaches HomePrivacyToastActivity.
        host.backend.putVersion(2, "2.0", 1, "必须更新", "");
        host.launch();
        UpdateActivity update = host.waitFor(UpdateActivity.class, 5000);
        assertEquals("必须更新", ((TextView) update.findViewById(R.id.tv_content)).getText().toString());
        host.click(R.id.btn_cancel);
        host.run(500);
        assertNull(host.describe(), host.top());
    }

    @Test
    public void cancellingAnOptionalUpdateGoesOn() {
        host.backend.putVersion(2, "2.0", 0, "可选更新", "");
        host.launch();
        host.waitFor(UpdateActivity.class, 5000);
        host.click(R.id.btn_cancel);
        host.waitFor(HomePrivacyToastActivity.class, 3000);
    }
}
