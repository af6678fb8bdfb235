/*
 * Holds the consult tests together with static helpers that other tests import, all driven through
 * an AppHost and its backend. The helpers start the app to Home, log in with the backend's SMS
 * code, switch bottom tabs, tap entries by their shown text, count and scroll CustomRecyclerView
 * rows, and answer the picture picker. The tests create a theme and its thread, page a user's
 * seeded threads by fifteen, and send text, a picture and detail input into the advice thread.
 * They also check that older messages load in front of the newest and that the info service's two
 * tabs post into separate threads.
 */
package com.seldelin.scst.mvp.ui.consult;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.fragment.FragmentFactory;
import com.seldelin.scst.mvp.ui.fragment.InfoFragment;
import com.seldelin.scst.mvp.ui.fragment.InfoTwoFragment;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomePrivacyToastActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.widget.CustomRecyclerView;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consult threads: the theme list and a new theme (job 1), the thread itself (job 2). */
@RunWith(RobolectricTestRunner.class)
public class ConsultTest {
    /**
     * Public so other tests can log in as the same user; seedThreads ties this phone to userId
     * 4242.
     */
    public static final String PHONE = "13800000010";
    /**
     * Set by each test through home(); tearDown checks for null because a test can fail before the
     * host is made.
     */
    private AppHost host;

    @After
    public void tearDown() {
        if (host != null) host.stop();
    }

    /** Starts the app from its launcher intent and runs it to Home, privacy accepted. */
    public static AppHost home() throws Exception {
        FragmentFactory.clear(); // a new process: no tab fragment kept from an earlier test's app
        AppHost host = new AppHost();
        host.launch();
        // Waits up to 15 s for either the privacy screen or Home. The result is not asserted,
        // because the waitFor below fails if Home never comes.
        host.runUntil(() -> host.top() instanceof HomePrivacyToastActivity || host.top() instanceof HomeActivity, 15000);
        // The privacy screen may or may not be on top here, so agree is tapped only when it is.
        if (host.top() instanceof HomePrivacyToastActivity) host.click(R.id.agree_view);
        host.waitFor(HomeActivity.class, 15000);
        return host;
    }

    /** On the login screen a guarded entry opened: asks for the code, consents and logs in. */
    public static void login(AppHost host, String phone) {
        // Uses Home as the screen to return to.
        login(host, phone, HomeActivity.class);
    }

    /** The same, for a login screen opened from a screen the app then goes back to. */
    public static void login(AppHost host, String phone, Class<? extends android.app.Activity> back) {
        LoginActivity login = host.waitFor(LoginActivity.class, 5000);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        // Asking for a code makes the backend hold one for this phone; the test waits for it and
        // types it into the code field.
        host.click(R.id.tl_get_code);
        assertTrue(host.runUntil(() -> host.backend.smsCode(phone) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        // Login is clicked only after the phone, the code and the consent box are all set.
        host.click(R.id.btn_login);
        // Success means the login screen is finishing and the given screen then comes back on top.
        assertTrue(host.runUntil(login::isFinishing, 5000));
        host.waitFor(back, 5000);
    }

    /** Taps the home icon (of seed.json) with this valueKey. */
    public static <T extends android.app.Activity> T openIcon(AppHost host, String valueKey, Class<T> screen) {
        // Takes the titles of the first homeIcons row whose valueKey matches; the null check skips
        // any later match.
        String title = null;
        for (com.google.gson.JsonObject icon : host.backend.table("homeIcons")) {
            if (title == null && valueKey.equals(icon.get("valueKey").getAsString())) title = icon.get("titles").getAsString();
        }
        // Failing here names the missing key instead of ending in a timeout later.
        if (title == null) throw new AssertionError("seed.json has no home icon " + valueKey);
        // Copied into an effectively final local for the lambda.
        String shown = title;
        // Waits until the title is shown, because the icons arrive after Home is already open.
        assertTrue(host.runUntil(() -> find(host.top().getWindow().getDecorView(), shown) != null, 5000));
        clickText(host, title);
        return host.waitFor(screen, 5000);
    }

    /** Logs in through the My tab's guarded profile entry and comes back to the Home tab. */
    public static void signIn(AppHost host) {
        // The profile entry on the My tab is guarded, so tapping it opens the login screen. After
        // login the app returns to Home, and the Home tab is selected again.
        tab(host, R.id.home_rg_my);
        host.click(R.id.info_layout);
        login(host, PHONE);
        tab(host, R.id.home_rg_home);
    }

    /** Switches Home's bottom tab as a finger does (the tabs switch only while pressed). */
    public static void tab(AppHost host, int id) {
        View tab = host.top().findViewById(id);
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        // A 300 ms run gives the new tab's content time to come up.
        host.run(300);
    }

    /** Clicks the row/entry showing this text on the top screen. */
    public static void clickText(AppHost host, String text) {
        // Searches the whole window of the top screen, not a single list.
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no \"" + text + "\" on " + host.describe() + ": " + host.visibleTexts());
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The loop above climbs from the matched text to the nearest ancestor with a click
        // listener, so a text inside a clickable row taps the row.
        v.performClick();
        host.run(200);
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given string. A view
     * that is not VISIBLE cuts off its whole subtree, so text under a GONE or INVISIBLE parent is
     * never found. The first match in child order wins.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static boolean shows(AppHost host, String text) {
        // Matches whole texts only, as the host reports them.
        return host.visibleTexts().contains(text);
    }

    public static void type(AppHost host, int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
    }

    /**
     * Counts the rows of the CustomRecyclerView with this id on the top screen. It reads 0 while
     * no adapter is set, so waits can poll it before the list has loaded.
     */
    public static int rows(AppHost host, int listId) {
        RecyclerView.Adapter adapter = ((CustomRecyclerView) host.top().findViewById(listId)).getRecycler().getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Scrolls a CustomRecyclerView to its end, which asks for the next page. */
    public static void scrollToEnd(AppHost host, int listId) {
        // 100000 px is far past the length of any list here, so one scroll reaches the end; the
        // 200 ms run lets the page request go out.
        RecyclerView recycler = ((CustomRecyclerView) host.top().findViewById(listId)).getRecycler();
        recycler.scrollBy(0, 100000);
        host.run(200);
    }

    /** Home → My tab → 咨询 (logging in on the way) → the theme list. */
    private ConsultThemeListActivity themeList() throws Exception {
        // Assigns the field, so tearDown stops this host.
        host = home();
        tab(host, R.id.home_rg_my);
        // The first tap opens login instead of the list; after logging in, the entry is tapped
        // again to reach the theme list.
        host.click(R.id.tv_consult);
        login(host, PHONE);
        host.click(R.id.tv_consult);
        return host.waitFor(ConsultThemeListActivity.class, 5000);
    }

    @Test
    public void newThemeOpensItsThreadAndJoinsTheList() throws Exception {
        themeList();
        // A new user has no themes yet, so the empty text shows.
        assertTrue(host.runUntil(() -> shows(host, "暂无主题"), 5000));
        host.click(R.id.iv_edit);
        host.waitFor(SendConsultActivity.class, 5000);
        type(host, R.id.et_theme, "食堂饭菜");
        // Sending the theme opens its thread straight away.
        host.click(R.id.tv_send);
        host.waitFor(ConsultDetailListActivity.class, 5000);
        assertTrue(shows(host, "沟通咨询") && shows(host, "食堂饭菜"));
        type(host, R.id.et_input, "饭菜太咸");
        host.click(R.id.tv_send);
        assertTrue(host.runUntil(() -> shows(host, "饭菜太咸"), 5000));
        // Closing the thread returns to the list, which must now hold the one new theme.
        host.top().finish();
        host.waitFor(ConsultThemeListActivity.class, 5000);
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 1 && shows(host, "食堂饭菜"), 5000));

        // An answer in the theme lights 通知 (type 4), not 建议 (the user's own advice thread, type 1).
        host.backend.updateUser(PHONE, "{\"source\":1}");
        // Replies to the only consult, the theme created above.
        host.backend.replyConsult(host.backend.table("consults").get(0).get("id").getAsInt(), "已转交食堂");
        // Finishing the list leaves Home on top, where the dots are checked.
        host.top().finish();
        HomeActivity home = host.waitFor(HomeActivity.class, 5000);
        assertTrue(host.runUntil(() -> home.findViewById(R.id.notic_opt_view).findViewById(R.id.opt_point_view).isShown(), 5000));
        assertFalse(home.findViewById(R.id.advice_opt_view).findViewById(R.id.opt_point_view).isShown());
        // The advice entry opens a thread of its own that starts empty and holds none of the
        // theme's messages.
        host.click(R.id.tv_advice);
        host.waitFor(ConsultDetailListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "职工建言") && shows(host, "无数据"), 5000));
        assertFalse(shows(host, "饭菜太咸"));
        type(host, R.id.et_input, "多开窗口");
        host.click(R.id.tv_send);
        assertTrue(host.runUntil(() -> shows(host, "多开窗口"), 5000));
        host.top().finish();
        host.waitFor(HomeActivity.class, 5000);
        // Back on the theme list, the advice message has added no theme, so the list still has one
        // row.
        host.click(R.id.tv_consult);
        host.waitFor(ConsultThemeListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "食堂饭菜"), 5000));
        assertEquals(1, rows(host, R.id.custom_recycler_view));
    }

    /** The user's own threads, seeded as the server holds them (the user's id fixed through "users"). */
    public static void seedThreads(AppHost host, int count) {
        // The users row fixes this phone's userId at 4242, so the consults seeded below belong to
        // the logged-in user.
        host.backend.seed("users", "{\"telephone\":\"" + PHONE + "\",\"userId\":4242}");
        for (int i = 1; i <= count; i++) {
            // Thread ids start at 501, all type 4, titled 主题1 to 主题N, with createTime one second
            // apart. With a count of 20, the ids run from 501 to 520.
            host.backend.seed("consults", "{\"id\":" + (500 + i) + ",\"userId\":4242,\"type\":4,\"title\":\"主题" + i
                    + "\",\"createTime\":" + (1700000000 + i) + ",\"lastMsg\":\"\",\"orgName\":\"\",\"readStatus\":true}");
        }
    }

    @Test
    public void tabListsThreadsInPagesAndOpensOne() throws Exception {
        host = home();
        // The threads are seeded before sign-in, so the first load already sees them.
        seedThreads(host, 20);
        signIn(host);
        openIcon(host, "consult", ConsultTabActivity.class);
        // 20 threads in pages of 15: the first page shows 15 rows, with the newest, 主题20, among
        // them.
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 15, 5000));
        assertTrue(shows(host, "收件箱") && shows(host, "主题20"));
        scrollToEnd(host, R.id.custom_recycler_view);
        // The second page adds the remaining 5.
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 20, 5000));
        scrollToEnd(host, R.id.custom_recycler_view);
        host.run(500);
        assertEquals(21, rows(host, R.id.custom_recycler_view)); // the empty third page adds only the end footer
        // The reply to thread 501 (主题1) is made before the thread is opened, so the thread must
        // load it from the backend.
        host.backend.replyConsult(501, "已转交食堂");
        clickText(host, "主题1");
        host.waitFor(ConsultDetailListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "已转交食堂"), 5000));
        assertTrue(shows(host, "主题1"));
    }

    /** Picks one picture in the gallery the screen opened (the picker answers with a file Uri). */
    public static void pickPicture(AppHost host, View button) throws Exception {
        // Grants the app read and write access to external storage before the button is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The screen is captured before the click, because the pick result is delivered back to
        // it.
        android.app.Activity screen = host.top();
        button.performClick();
        // Takes the next activity the screen started for a result and checks that it is a
        // get-content pick.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The fixed bytes below are written to photo.png in the screen's cache directory, and that
        // file's Uri becomes the pick result.
        File png = new File(screen.getCacheDir(), "photo.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGO4YGUFAAMiAUUd4kQUAAAAAElFTkSuQmCC"));
        // Answers the pick with RESULT_OK and the file Uri, as a gallery returning its choice
        // would.
        shadowOf(screen).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    @Test
    public void threadSendsTextPicturesAndInput() throws Exception {
        host = home();
        tab(host, R.id.home_rg_my);
        host.click(R.id.tv_advice);
        // The first tap opens login and the second, after login, opens the advice thread.
        login(host, PHONE);
        host.click(R.id.tv_advice);
        host.waitFor(ConsultDetailListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "职工建言") && shows(host, "无数据"), 5000));

        type(host, R.id.et_input, "食堂太咸");
        host.click(R.id.tv_send);
        assertTrue(host.runUntil(() -> shows(host, "食堂太咸"), 5000));

        pickPicture(host, host.top().findViewById(R.id.iv_select_pic));
        // The text message and the picture make two rows.
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 2, 5000));
        // The second stored message is the picture; its img must be a URL under the backend's
        // files/ path rather than the local file.
        String img = host.backend.table("consultMessages").get(1).get("img").getAsString();
        assertTrue(img.startsWith(host.backend.baseUrl() + "files/"));

        // The detail input screen is opened directly. Sending from it returns to the thread, which
        // must then show the text as a third row.
        host.open(new Intent(host.top(), InputDetailActivity.class));
        type(host, R.id.et_input, "希望少放盐");
        host.click(R.id.tv_send);
        host.waitFor(ConsultDetailListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "希望少放盐") && rows(host, R.id.custom_recycler_view) == 3, 5000));
        // All three messages went into a single consult.
        assertEquals(1, host.backend.table("consults").size());
    }

    @Test
    public void olderPagesComeBeforeTheNewest() throws Exception {
        host = home();
        seedThreads(host, 1);
        // Twenty-five messages in thread 501, from 第1条 up to 第25条, with createTime one second
        // apart.
        for (int i = 1; i <= 25; i++) {
            host.backend.seed("consultMessages", "{\"chatId\":501,\"from\":1,\"content\":\"第" + i + "条\",\"img\":\"\","
                    + "\"createTime\":" + (1700000000 + i) + "}");
        }
        tab(host, R.id.home_rg_my);
        host.click(R.id.tv_consult);
        login(host, PHONE);
        host.click(R.id.tv_consult);
        host.waitFor(ConsultThemeListActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "主题1"), 5000));
        clickText(host, "主题1");
        host.waitFor(ConsultDetailListActivity.class, 5000);
        // The newest messages load first and sit at the bottom, so the last row is 第25条.
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) >= 20, 5000));
        assertEquals("第25条", content(host, rows(host, R.id.custom_recycler_view) - 1));
        scrollToEnd(host, R.id.custom_recycler_view); // the list's end asks for the older page
        // With all 25 loaded, row 0 is 第1条, row 5 is 第6条 and row 24 is 第25条, so the older page
        // went in front and the rows read oldest first.
        assertTrue(host.runUntil(() -> rows(host, R.id.custom_recycler_view) == 25, 5000));
        assertEquals("第1条", content(host, 0));
        assertEquals("第6条", content(host, 5));
        assertEquals("第25条", content(host, 24));
    }

    /**
     * Reads a row's text without needing it on screen: it creates a fresh holder for that
     * position's view type, binds it, and reads tv_content. This way rows scrolled out of view can
     * still be checked.
     */
    private static String content(AppHost host, int row) {
        RecyclerView recycler = ((CustomRecyclerView) host.top().findViewById(R.id.custom_recycler_view)).getRecycler();
        RecyclerView.ViewHolder holder = recycler.getAdapter().createViewHolder(recycler, recycler.getAdapter().getItemViewType(row));
        recycler.getAdapter().bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    @Test
    public void infoServiceTabsSendToTheirOwnThreads() throws Exception {
        host = home();
        signIn(host);
        openIcon(host, "info_service", InfoServiceActivity.class);
        // Both tab pages are found among the activity's fragments and kept, so the second tab's
        // view can be used after switching to it.
        View law = page(host, InfoFragment.class), psych = page(host, InfoTwoFragment.class);
        assertTrue(host.runUntil(() -> shows(host, "无数据"), 5000));
        ((EditText) law.findViewById(R.id.et_input)).setText("劳动合同问题");
        law.findViewById(R.id.tv_send).performClick();
        assertTrue(host.runUntil(() -> shows(host, "劳动合同问题"), 5000));
        // Switches to the second tab, then sends a picture from its page.
        host.click(R.id.tv_two);
        pickPicture(host, psych.findViewById(R.id.iv_select_pic));
        // One text and one picture are stored.
        assertTrue(host.runUntil(() -> host.backend.table("consultMessages").size() == 2, 5000));
        List<com.google.gson.JsonObject> threads = host.backend.table("consults");
        // Each tab made its own consult: the first is type 2 and the second is type 3.
        assertEquals(2, threads.size());
        assertEquals(2, threads.get(0).get("type").getAsInt());
        assertEquals(3, threads.get(1).get("type").getAsInt());
        // The second tab's list shows only its own single message.
        assertTrue(host.runUntil(() -> ((CustomRecyclerView) psych.findViewById(R.id.custom_recycler_view))
                .getRecycler().getAdapter().getItemCount() == 1, 5000));
    }

    /**
     * Returns the view of the first support fragment of this class on the top screen, which must
     * be a FragmentActivity; fragments nested in other fragments are not searched.
     */
    private static View page(AppHost host, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }
}
