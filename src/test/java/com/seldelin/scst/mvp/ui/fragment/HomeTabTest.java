/*
 * Tests Home and its news and service tabs. Each test gets a fresh host whose backend holds its
 * default rows plus any the test seeds. Private helpers open Home and wait for its icons, log in
 * over the top screen with the backend's SMS code, find and tap shown text, switch bottom tabs,
 * and find the news lists. The tests check what Home shows and hides, where each icon, badge and
 * list item leads, how the news tabs page and refresh their own rows, and which service entries
 * ask for login or membership.
 */
package com.seldelin.scst.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.bean.AdviceItem;
import com.seldelin.scst.mvp.ui.active.ActiveTest;
import com.seldelin.scst.mvp.ui.adapter.AdviceAdapter;
import com.seldelin.scst.mvp.ui.charachter.ModelCharacterActivity;
import com.seldelin.scst.mvp.ui.consult.ConsultTabActivity;
import com.seldelin.scst.mvp.ui.consult.InfoServiceActivity;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.home.HomeNavigationActivity;
import com.seldelin.scst.mvp.ui.investigation.InvestigationActivity;
import com.seldelin.scst.mvp.ui.law.LawServiceActivity;
import com.seldelin.scst.mvp.ui.message.MsgTypeActivity;
import com.seldelin.scst.mvp.ui.psych.PsychHomeActivity;
import com.seldelin.scst.mvp.ui.serve.ImageTextActivity;
import com.seldelin.scst.mvp.ui.setting.SetPayPwdActivity;
import com.seldelin.scst.mvp.ui.suggestion.SuggestionActivity;
import com.seldelin.scst.mvp.ui.topic.TopicListActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.web.WebActivity;
import com.seldelin.scst.widget.CustomRecyclerView;
import com.seldelin.scst.widget.MySwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home, news and service tabs: what they show from the stand-in and the screens their entries open. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private static final String PHONE = "13700137000";
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private HomeActivity openHome() {
        HomeActivity home = host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        // 法律服务 is one of the default icons, so seeing its text means the grid has loaded.
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("法律服务"), 5000));
        return home;
    }

    /** Logs in over the screen on top, as a login-gated entry does, and comes back to it. */
    private void login() {
        // The caller is kept so the test can check that login returns to exactly this screen.
        Activity caller = host.top();
        // Opened directly with whereFrom 10001, the value a gated icon passes (see
        // loginIconsAskForLoginFirst).
        LoginActivity login = host.open(new Intent(caller, LoginActivity.class).putExtra("whereFrom", 10001));
        ((EditText) login.findViewById(R.id.et_phone)).setText(PHONE);
        host.click(R.id.tl_get_code);
        assertTrue(host.runUntil(() -> host.backend.smsCode(PHONE) != null, 5000));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(host.backend.smsCode(PHONE));
        ((CheckBox) login.findViewById(R.id.cbx_agree)).setChecked(true);
        host.click(R.id.btn_login);
        // Login is done when the caller is back on top.
        assertTrue(host.runUntil(() -> host.top() == caller, 5000));
    }

    private static TextView find(View v, String text) {
        // Unlike ConsultTest.find, this checks isShown on the match itself and compares the text
        // as a String; the first match in child order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown item holding this text, as a finger on it would. */
    private void tap(String text) {
        // Waits for the text without asserting; if it never shows, the null check below fails and
        // lists the shown texts.
        host.runUntil(() -> find(host.top().getWindow().getDecorView(), text) != null, 5000);
        View v = find(host.top().getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no " + text + " in " + host.visibleTexts());
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        host.run(200);
    }

    /**
     * The tab is pressed around the click as a finger would press it; the 500 ms run lets the
     * tab's fragment load.
     */
    private void switchTab(HomeActivity home, int id) {
        View tab = home.findViewById(id);
        tab.setPressed(true);
        tab.performClick();
        tab.setPressed(false);
        host.run(500);
    }

    private static String day(long seconds) {
        // Multiplies the seconds by 1000 for Date and formats the day as yyyy.MM.dd with a Chinese
        // locale, in the JVM's default time zone.
        return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    @Test
    public void homeShowsBannerIconsNewsActivitiesCoverAndPhotos() {
        // A topic with its picture path on the backend, expected to show as 职工书屋 on Home.
        host.backend.seed("topics", "{\"title\":\"职工书屋\",\"path\":\"{base}files/pic.png\"}");
        host.backend.seed("pics", "{\"typ\":1,\"username\":\"小明\",\"age\":5,\"sex\":1,\"praiseNum\":3}");
        openHome();
        List<String> expected = Arrays.asList("法律服务", "更多", "工会官网", "工会活动一", "职工书屋", "小明", "男/5岁");
        // The wait's result is ignored; the assert below fails with the full text list if anything
        // is missing.
        host.runUntil(() -> host.visibleTexts().containsAll(expected), 5000);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(expected));
        // The banner's text view must show the first news item and be on screen.
        TextView bannerTitle = host.top().findViewById(R.id.home_banner_view).findViewById(R.id.text_view);
        host.runUntil(() -> "工会新闻一".contentEquals(bannerTitle.getText()), 3000);
        assertEquals("工会新闻一", bannerTitle.getText().toString());
        assertTrue(AppHost.onScreen(bannerTitle));
        TextSwitcher news = host.top().findViewById(R.id.auto_text_1);
        // A TextSwitcher holds two children and either one may be current, so both are checked.
        assertTrue("工会新闻二".contentEquals(((TextView) news.getChildAt(0)).getText()) || "工会新闻二".contentEquals(((TextView) news.getChildAt(1)).getText()));
        List<String> texts = host.visibleTexts();
        // Times come in seconds: the activity's date is its own day, not one in 1970.
        assertTrue(texts.toString(), texts.contains(day(1700000200)));
        // Tapping the cover picture opens the topic list.
        host.top().findViewById(R.id.homeCoverView).findViewById(R.id.image_view).performClick();
        host.waitFor(TopicListActivity.class, 3000);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real view sizes, as on a device
    public void homeOpensAtItsTopWithAFullIconGrid() {
        // Seven icons, 服务1 to 服务7, with px from 10 to 16.
        StringBuilder icons = new StringBuilder("[");
        for (int i = 1; i <= 7; i++) {
            icons.append(i > 1 ? "," : "").append("{\"titles\":\"服务").append(i)
                    .append("\",\"img\":\"{base}files/pic.png\",\"urls\":\"\",\"px\":").append(9 + i).append(",\"jumpType\":1}");
        }
        host.backend.seed("homeIcons", icons.append("]").toString());
        HomeActivity home = openHome();
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("服务7"), 5000));
        host.run(500);
        // Once the icons are in and another 500 ms has run, Home must still be scrolled to the
        // top.
        assertEquals(0, home.findViewById(R.id.scroll_view).getScrollY());
    }

    @Test
    public void showHomeFlagsHideSections() {
        // Every flag except PersonShow is false.
        host.backend.seed("showHome", "{\"PersonShow\":true,\"BabySpace\":false,\"LiteraryArts\":false,\"LaborUnionShow\":false}");
        HomeActivity home = openHome();
        // Only the showHome answer hides the activity section (its list is not empty); the photo views' empty lists
        // hide them before that answer lands.
        assertTrue(host.runUntil(() -> home.findViewById(R.id.home_activity_view).getVisibility() == View.GONE, 3000));
        assertEquals(View.GONE, home.findViewById(R.id.homeBabyPhotoView).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.goodPhotoView).getVisibility());
        // The hidden section's item must not be among the visible texts.
        assertFalse(host.visibleTexts().contains("工会活动一"));
    }

    @Test
    public void iconsOpenTheirScreens() {
        openHome();
        // Logging in first lets the gated icons open their own screens instead of login.
        login();
        Object[][] icons = {{"法律服务", LawServiceActivity.class}, {"心理咨询", PsychHomeActivity.class},
                {"咨询服务", ConsultTabActivity.class}, {"建言献策", SuggestionActivity.class},
                {"问卷调查", InvestigationActivity.class}, {"信息服务", InfoServiceActivity.class},
                {"工会官网", WebActivity.class}, {"更多", HomeNavigationActivity.class}};
        // Each icon's screen is awaited and finished, and Home is awaited again before the next
        // tap.
        for (Object[] icon : icons) {
            tap((String) icon[0]);
            // The array holds Objects, so the class is cast back.
            @SuppressWarnings("unchecked") Class<? extends Activity> screen = (Class<? extends Activity>) icon[1];
            host.waitFor(screen, 3000).finish();
            host.waitFor(HomeActivity.class, 3000);
        }
        // The pay code first asks for a pay password the user has not set (cmd 128).
        tap("付款码");
        // The pay code entry opens the pay password screen with whereFrom 341.
        assertEquals(341, host.waitFor(SetPayPwdActivity.class, 3000).getIntent().getIntExtra("whereFrom", 0));
    }

    @Test
    public void loginIconsAskForLoginFirst() {
        openHome();
        // While logged out, a gated icon opens login with whereFrom 10001.
        tap("法律服务");
        assertEquals(10001, host.waitFor(LoginActivity.class, 3000).getIntent().getIntExtra("whereFrom", 0));
        host.top().finish();
        host.waitFor(HomeActivity.class, 3000);
        // 问卷调查 opens without login.
        tap("问卷调查");
        host.waitFor(InvestigationActivity.class, 3000);
    }

    @Test
    public void navigationGridListsTheIconsAndOpensThem() {
        openHome();
        tap("更多");
        HomeNavigationActivity nav = host.waitFor(HomeNavigationActivity.class, 3000);
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("问卷调查"), 3000));
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("更多", "法律服务", "付款码", "工会官网")));
        // The grid lists 更多 exactly once.
        assertEquals(1, texts.stream().filter("更多"::equals).count());
        tap("问卷调查");
        host.waitFor(InvestigationActivity.class, 3000);
    }

    @Test
    public void openingAnActivityItemShowsItsPageAndRecordsIt() {
        openHome();
        tap("工会活动一");
        // The item's url is files/news.html under the backend's base URL.
        assertEquals(host.backend.baseUrl() + "files/news.html", host.waitFor(WebActivity.class, 3000).getIntent().getStringExtra("url"));
        // The third row of the advice table must reach seeNum 1.
        assertTrue(host.runUntil(() -> host.backend.table("advice").get(2).get("seeNum").getAsInt() == 1, 3000));
    }

    @Test
    public void messageBadgeShowsUnreadMessagesOfTheLoggedInUser() {
        host.backend.seed("messageTypes", "{\"typeId\":1,\"typeName\":\"系统消息\"}");
        host.backend.seed("messages", "{\"typeId\":1,\"title\":\"欢迎\",\"createTime\":1700000000}");
        HomeActivity home = openHome();
        // While logged out the badge stays hidden, even with a message seeded.
        assertEquals(View.GONE, home.findViewById(R.id.msg_point_tv).getVisibility());
        login();
        // After login the message makes the badge visible.
        assertTrue(host.runUntil(() -> home.findViewById(R.id.msg_point_tv).getVisibility() == View.VISIBLE, 3000));
        host.click(R.id.home_msg_view);
        host.waitFor(MsgTypeActivity.class, 3000);
    }

    @Test
    public void pullingDownReloadsTheSections() {
        HomeActivity home = openHome();
        // These rows are seeded after Home has loaded, so only a reload can show them.
        host.backend.seed("advice", "{\"type\":4,\"title\":\"工会活动二\",\"createTime\":1700000500,\"jumpUrl\":\"\"}");
        host.backend.seed("advice", "{\"type\":4,\"title\":\"工会活动三\",\"createTime\":1700000400}"); // no link at all
        ((MySwipeRefreshLayout) home.findViewById(R.id.home_refresh_layout)).startRefresh();
        // startRefresh acts as the pull-down; the new item must appear.
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("工会活动二"), 3000));
        // 工会活动三 has no jumpUrl at all, so tapping it must leave Home on top.
        tap("工会活动三");
        assertTrue(host.top() == home);
    }

    @Test
    public void newsTabListsHotNewsUnionCharmAndPovertyRelief() {
        HomeActivity home = openHome();
        switchTab(home, R.id.home_rg_news);
        // The news fragment is looked up by its tag.
        View news = home.getSupportFragmentManager().findFragmentByTag("NewsFragment").getView();
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("热点资讯", "工会风采", "精准扶贫")));
        ViewPager pager = news.findViewById(R.id.service_view_pager);
        // The pager starts on its second page.
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(host.runUntil(() -> host.visibleTexts().containsAll(Arrays.asList("工会新闻一", "工会新闻二")), 3000));
        pager.setCurrentItem(2);
        assertTrue(host.runUntil(() -> host.visibleTexts().contains("精准扶贫一"), 3000));
        tap("精准扶贫一");
        host.waitFor(WebActivity.class, 3000);
    }

    /** A news tab's list, once its first page (of articles titled prefix1, prefix2, ...) is in and its refresh done. */
    private CustomRecyclerView articles(View pager, String prefix) {
        // A one-element array lets the lambda store the match.
        CustomRecyclerView[] found = new CustomRecyclerView[1];
        assertTrue(host.runUntil(() -> {
            for (View v : ActiveTest.views(pager, CustomRecyclerView.class)) {
                RecyclerView rows = ((CustomRecyclerView) v).getRecycler();
                // Skips lists with another adapter, lists with no items yet, and lists still
                // refreshing.
                if (!(rows.getAdapter() instanceof AdviceAdapter) || ((AdviceAdapter) rows.getAdapter()).getItems() == null
                        || ((CustomRecyclerView) v).isRefreshing()) continue;
                for (Object item : ((AdviceAdapter) rows.getAdapter()).getItems()) {
                    // Any item starting with the prefix marks its list; if several lists match,
                    // the last one wins.
                    if (((AdviceItem) item).getTitle().startsWith(prefix)) found[0] = (CustomRecyclerView) v;
                }
            }
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    @Test
    public void articleTabsShowOnlyTheirOwnRows() {
        // type takes the values 1 and 3: 23 资讯 rows for type 1 and 15 帮扶 rows for type 3.
        // createTime falls as i grows, so row 1 is the newest.
        for (int type = 1; type <= 3; type += 2) {
            StringBuilder rows = new StringBuilder("[");
            for (int i = 1; i <= (type == 1 ? 23 : 15); i++) {
                rows.append(i > 1 ? "," : "").append("{\"type\":").append(type).append(",\"isBanner\":0,\"catId\":").append(type)
                        .append(",\"title\":\"").append(type == 1 ? "资讯" : "帮扶").append(i).append("\",\"createTime\":").append(1800000000 - i).append("}");
            }
            host.backend.seed("advice", rows.append("]").toString());
        }
        HomeActivity home = openHome();
        switchTab(home, R.id.home_rg_news);
        ViewPager pager = home.findViewById(R.id.service_view_pager);
        pager.setCurrentItem(2);
        // The relief list is on the pager's third page.
        CustomRecyclerView relief = articles(pager, "帮扶");
        RecyclerView reliefRows = relief.getRecycler();
        reliefRows.scrollBy(0, 100000);
        // 15 rows arrive as a page of 10 and then 5.
        assertTrue(host.runUntil(() -> reliefRows.getAdapter().getItemCount() >= 15, 5000));
        reliefRows.scrollBy(0, 100000);
        relief.autoRefresh(); // pulled down: back to its first page
        // After the refresh only the first page of 10 remains.
        assertTrue(host.runUntil(() -> reliefRows.getAdapter().getItemCount() == 10, 5000));
        pager.setCurrentItem(0);
        RecyclerView hot = articles(pager, "资讯").getRecycler();
        // Two rounds on the hot list: first past 10 rows, then past 20 of its 23.
        for (int i = 1; i <= 2; i++) {
            // A new final local each round, for use in the lambda.
            int rows = 10 * i;
            hot.scrollBy(0, 100000);
            assertTrue(host.runUntil(() -> hot.getAdapter().getItemCount() > rows, 5000));
            hot.scrollBy(0, 100000);
            // No text view anywhere in the hot list may hold a relief title.
            for (View title : ActiveTest.views(hot, TextView.class)) {
                assertFalse(((TextView) title).getText().toString(), ((TextView) title).getText().toString().startsWith("帮扶"));
            }
        }
    }

    /** Taps the n-th entry of the service grid (its entries are pictures: 会员评佳, 工会活动, 模范人物, 生活慰问, 素质提升). */
    private void tapService(HomeActivity home, int n) {
        // The grid is found among the child fragments of the service pager fragment; if several
        // are ServiceFragments, the last one wins.
        ViewGroup grid = null;
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().findFragmentByTag("ServicePagerFragment")
                .getChildFragmentManager().getFragments()) {
            if (f instanceof ServiceFragment) grid = ((CustomRecyclerView) f.getView().findViewById(R.id.custom_recycler_view)).getmRecycler();
        }
        List<View> entries = new ArrayList<>();
        // Only the grid's children that have click listeners count as entries; 5 are expected,
        // indexed from 0 by n.
        for (int i = 0; i < grid.getChildCount(); i++) if (grid.getChildAt(i).hasOnClickListeners()) entries.add(grid.getChildAt(i));
        assertEquals(5, entries.size());
        entries.get(n).performClick();
        host.run(200);
    }

    @Test
    public void serviceTabOpensItsScreensWithItsChecks() {
        HomeActivity home = openHome();
        switchTab(home, R.id.home_rg_service);
        View service = home.getSupportFragmentManager().findFragmentByTag("ServicePagerFragment").getView();
        ((ViewPager) service.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The service pager moves to its second page before the grid is read.
        host.run(300);
        // Entry 2 opens the model character screen, and entry 4 opens the image-text screen with
        // its 素质提升 content.
        tapService(home, 2);
        host.waitFor(ModelCharacterActivity.class, 3000).finish();
        host.waitFor(HomeActivity.class, 3000);
        tapService(home, 4);
        host.waitFor(ImageTextActivity.class, 3000);
        host.runUntil(() -> host.visibleTexts().containsAll(Arrays.asList("素质提升", "素质提升一")), 5000);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().containsAll(Arrays.asList("素质提升", "素质提升一")));
        host.top().finish();
        host.waitFor(HomeActivity.class, 3000);
        // While logged out, entry 0 asks for login.
        tapService(home, 0);
        host.waitFor(LoginActivity.class, 3000).finish();
        host.waitFor(HomeActivity.class, 3000);
        // An enterprise user (source 2) may not open the members-only consolation.
        host.backend.updateUser(PHONE, "{\"source\":2}");
        // Logs in as a source 2 user before tapping the consolation entry.
        login();
        tapService(home, 3);
        assertEquals("该模块仅工会员工查看", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof HomeActivity);
    }
}
