/*
 * Runs the law, psych and suggestion forms against the backend of an AppHost, checking what each
 * submit stores in the backend's forms table and what the form's history screen lists. Each test
 * builds its own host with the shared consult helpers, signs in and opens the form's icon. The
 * send helper types text, taps commit and waits for the success toast. One test ends the session
 * from outside by logging the same phone in again over plain HTTP, then checks that the typed
 * question is kept through the forced login.
 */
package com.seldelin.scst.mvp.ui.suggestion;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.law.LawHistoryActivity;
import com.seldelin.scst.mvp.ui.law.LawServiceActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHistoryActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.seldelin.scst.mvp.ui.consult.ConsultTest.PHONE;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.home;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.login;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.openIcon;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.rows;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.shows;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.signIn;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The three service forms (法律服务, 心理驿站, 建言献策): sending what the user typed, and the history. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFormTest {
    /**
     * Stays null until a test assigns it from home(), so tearDown checks for null; a test that
     * fails before that line would otherwise throw a second time in tearDown.
     */
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    /** Types the text into the form and sends it, waiting for the form to take it. */
    private void send(String text) {
        // The helper's text goes into the same edit box that content() reads back.
        type(host, R.id.content_edit, text);
        host.click(R.id.commit_btn);
        // The result of the wait is not asserted, so send returns after 5000 ms even without the
        // toast; callers check the effect themselves through content() and the forms table.
        host.runUntil(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    /**
     * Always reads the form on top, so it follows whichever form screen is showing, including the
     * one restored after a new login.
     */
    private String content() {
        return ((EditText) host.top().findViewById(R.id.content_edit)).getText().toString();
    }

    @Test
    public void lawQuestionIsSentAndListedWithTheReply() throws Exception {
        host = home();
        signIn(host);
        openIcon(host, "law", LawServiceActivity.class);
        assertTrue(shows(host, "法律服务"));

        host.click(R.id.commit_btn);
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());
        // Builds 400 NUL characters and turns each into 字; the field keeps only 300 of them and
        // its counter reads 300/300, so the form caps input at 300 characters.
        type(host, R.id.content_edit, new String(new char[400]).replace('\0', '字'));
        assertEquals(300, content().length());
        assertEquals("300/300", ((TextView) host.top().findViewById(R.id.count_view)).getText().toString());

        send("加班费怎么算");
        // A successful submit empties the edit box.
        assertEquals("", content());
        List<JsonObject> forms = host.backend.table("forms");
        assertEquals(1, forms.size());
        // Law questions are stored with types 2; the psych and suggestion tests below expect 3 and
        // 1.
        assertEquals(2, forms.get(0).get("types").getAsInt());
        assertEquals("加班费怎么算", forms.get(0).get("content").getAsString());

        long userId = host.backend.user(PHONE).get("userId").getAsLong();
        // Seeds a reply row for the same user with isReply and unRead set, so the history has two
        // rows: the seeded reply and the question just sent.
        host.backend.seed("forms", "{\"userId\":" + userId + ",\"types\":2,\"content\":\"按工资的1.5倍\",\"isReply\":true,"
                + "\"imgUrl\":\"\",\"temp\":1700000000,\"unRead\":true}");
        host.click(R.id.right_view);
        host.waitFor(LawHistoryActivity.class, 5000);
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 2, 5000));
        assertTrue(shows(host, "按工资的1.5倍") && shows(host, "加班费怎么算"));
        // Compares positions in the visible texts: the seeded reply must be listed above the
        // earlier question.
        assertTrue(host.visibleTexts().indexOf("按工资的1.5倍") < host.visibleTexts().indexOf("加班费怎么算"));
        // Row 1 is the seeded reply; opening the history must have cleared its unRead flag in the
        // backend.
        assertEquals(false, host.backend.table("forms").get(1).get("unRead").getAsBoolean());
    }

    @Test
    public void psychQuestionIsSentAndListed() throws Exception {
        host = home();
        signIn(host);
        openIcon(host, "psych", PsychHomeActivity.class);
        send("最近总是失眠");
        assertEquals("", content());
        host.click(R.id.right_view);
        host.waitFor(PsychHistoryActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "最近总是失眠"), 5000));
        assertEquals(3, host.backend.table("forms").get(0).get("types").getAsInt());
    }

    @Test
    public void suggestionIsSentAndListed() throws Exception {
        host = home();
        signIn(host);
        openIcon(host, "suggestion", SuggestionActivity.class);
        send("增设职工书屋");
        assertEquals("", content());
        host.click(R.id.right_view);
        host.waitFor(SuggestionHistoryActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "增设职工书屋"), 5000));
        assertEquals(1, host.backend.table("forms").get(0).get("types").getAsInt());
    }

    /** The same phone logs in elsewhere (as another device would, straight against the server): this session ends. */
    private void loginElsewhere() throws Exception {
        // The second post carries the code the backend recorded for PHONE, so it has to follow the
        // first; after both, the host's own session is no longer the current one.
        post(119, "{\"account\":\"" + PHONE + "\"}");
        post(101, "{\"telephone\":\"" + PHONE + "\",\"verificationCode\":\"" + host.backend.smsCode(PHONE) + "\"}");
    }

    /**
     * Wraps data as a JSON string inside an envelope with an empty sid and the given cmd, posts it
     * synchronously to baseUrl plus "api", and closes the response without reading it.
     */
    private void post(int cmd, String data) throws Exception {
        JsonObject request = new JsonObject();
        request.addProperty("sid", "");
        request.addProperty("cmd", cmd);
        request.addProperty("data", data);
        new OkHttpClient().newCall(new Request.Builder().url(host.backend.baseUrl() + "api")
                .post(RequestBody.create(MediaType.parse("application/json"), request.toString())).build()).execute().close();
    }

    @Test
    public void expiredSessionKeepsTheQuestionUntilLoggedInAgain() throws Exception {
        host = home();
        signIn(host);
        openIcon(host, "law", LawServiceActivity.class);
        loginElsewhere();
        type(host, R.id.content_edit, "工伤怎么认定");
        host.click(R.id.commit_btn);
        // The commit is made with the ended session, and the app answers by opening the login
        // screen instead of sending.
        host.waitFor(LoginActivity.class, 5000);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        // Nothing reached the forms table, because the expired request was refused.
        assertTrue(host.backend.table("forms").isEmpty());
        login(host, PHONE, LoginActivity.class);
        host.click(R.id.iv_close); // each open screen (Home too) opened a login screen for the ended session
        host.waitFor(LawServiceActivity.class, 5000);
        // The question typed before the expiry is still in the box once the law screen is back on
        // top.
        assertEquals("工伤怎么认定", content());
        send("工伤怎么认定");
        // Exactly one row after the resend, so the refused attempt left nothing behind.
        assertEquals(1, host.backend.table("forms").size());
    }
}
