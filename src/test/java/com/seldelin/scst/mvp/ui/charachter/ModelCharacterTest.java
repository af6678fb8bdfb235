/*
 * Covers the model-worker screens: setUp seeds one type 5 news row and two models, an individual
 * and a collective. openModels reaches their list from Home's service grid without logging in. One
 * test filters and searches that list and checks that opening an entry while logged out leads to
 * Login. The other logs in first, likes and unlikes a model through its detail and the 我的点赞 list,
 * then opens the model's pictures.
 */
package com.seldelin.scst.mvp.ui.charachter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.seldelin.scst.AppHost;
import com.seldelin.scst.R;
import com.seldelin.scst.mvp.ui.home.HomeActivity;
import com.seldelin.scst.mvp.ui.user.LoginActivity;
import com.seldelin.scst.mvp.ui.user.MyPraiseActivity;
import com.seldelin.scst.mvp.ui.user.PicDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.seldelin.scst.mvp.ui.active.ActiveTest.clickText;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.login;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.openService;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.popup;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.shows;
import static com.seldelin.scst.mvp.ui.active.ActiveTest.toast;
import static com.seldelin.scst.mvp.ui.consult.ConsultTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 模范人物: news tab (type 5), model list with search and filters, award detail with likes and pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ModelCharacterTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost();
        host.backend.seed("advice", "{\"type\":5,\"title\":\"劳模风采专访\",\"createTime\":1700000000}");
        // The two models differ in type (1 and 2) and rewardLevel (1 and 3), so each filter below
        // keeps exactly one of them; only the first has a description, bureau and two images.
        host.backend.seed("models", "[{\"name\":\"张师傅\",\"type\":1,\"rewardLevel\":1,\"awardName\":\"全国劳动模范\",\"awardTime\":1600000000,"
                + "\"affiliated\":\"第一机械厂\",\"rewardBureau\":\"全国总工会\",\"desc\":\"三十年扎根一线\",\"cover\":\"{base}files/pic.png\","
                + "\"images\":[\"{base}files/pic.png\",\"{base}files/pic.png\"]},"
                + "{\"name\":\"机修班组\",\"type\":2,\"rewardLevel\":3,\"awardName\":\"工人先锋号\",\"awardTime\":1600000000,\"images\":[]}]");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private ModelCharacterActivity openModels() {
        // Opens Home directly by Intent, skipping the launch flow; the third service entry leads
        // to the models screen.
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        openService(host, 2);
        ModelCharacterActivity models = host.waitFor(ModelCharacterActivity.class, 5000);
        // The news tab loads first and shows the type 5 row; ll_advanced switches to the model
        // list, whose rows are prefixed "个人姓名：" or "集体名称：" by type.
        assertTrue(host.runUntil(() -> shows(host, "劳模风采专访"), 5000));
        host.click(R.id.ll_advanced);
        assertTrue(host.runUntil(() -> shows(host, "个人姓名：张师傅") && shows(host, "集体名称：机修班组"), 5000));
        return models;
    }

    @Test
    public void listSearchesAndFilters() {
        ModelCharacterActivity models = openModels();
        assertTrue(shows(host, "先进模范") && shows(host, "获奖名称：全国劳动模范"));
        host.run(500); // both page-1 loads of the opening (refresh and resume) have landed: each model is listed once
        assertEquals(1, host.visibleTexts().stream().filter("个人姓名：张师傅"::equals).count());

        host.click(R.id.ll_man);
        // The type popup reuses the recy_man list; the short run lets its rows be laid out before
        // getChildAt.
        RecyclerView types = popup().getContentView().findViewById(R.id.recy_man);
        host.run(200);
        // Child 2 keeps only the type 2 collective, and child 0 restores both.
        types.getChildAt(2).performClick();
        assertTrue(host.runUntil(() -> !shows(host, "张师傅") && shows(host, "机修班组"), 5000));
        host.click(R.id.ll_man);
        ((RecyclerView) popup().getContentView().findViewById(R.id.recy_man)).getChildAt(0).performClick();
        assertTrue(host.runUntil(() -> shows(host, "张师傅") && shows(host, "机修班组"), 5000));
        host.click(R.id.ll_level);
        RecyclerView levels = popup().getContentView().findViewById(R.id.recy_man);
        host.run(200);
        // In the level popup, child 1 keeps only the rewardLevel 1 model.
        levels.getChildAt(1).performClick();
        assertTrue(host.runUntil(() -> shows(host, "张师傅") && !shows(host, "机修班组"), 5000));

        host.click(R.id.ll_level);
        ((RecyclerView) popup().getContentView().findViewById(R.id.recy_man)).getChildAt(0).performClick();
        assertTrue(host.runUntil(() -> shows(host, "张师傅") && shows(host, "机修班组"), 5000));
        ((EditText) models.findViewById(R.id.et_search)).setText("机修");
        host.click(R.id.tv_search);
        assertTrue(host.runUntil(() -> !shows(host, "张师傅") && shows(host, "机修班组"), 5000));

        // No one is logged in here, so opening an entry leads to LoginActivity.
        clickText(host, models.findViewById(R.id.view_pager), "集体名称：机修班组");
        host.waitFor(LoginActivity.class, 5000);
    }

    @Test
    public void detailLikesAndOpensPictures() {
        // Logs in first so that likes are allowed and kept for this phone.
        login(host, "13800138003");
        openModels();
        clickText(host, host.top().findViewById(R.id.view_pager), "个人姓名：张师傅");
        ModelItemActivity item = host.waitFor(ModelItemActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "三十年扎根一线"), 5000));
        // For the seeded rewardLevel 1 model, the detail is expected to show "国家级" and its bureau.
        assertTrue(shows(host, "国家级") && shows(host, "全国总工会") && shows(host, "个人名称："));

        host.click(R.id.ll_praise);
        assertTrue(host.runUntil(() -> "点赞成功".equals(toast()), 5000));
        item.finish(); // 我的点赞 lists the liked worker with its type and opens it, still liked
        host.waitFor(ModelCharacterActivity.class, 5000).finish();
        host.waitFor(HomeActivity.class, 5000);
        tab(host, R.id.home_rg_my);
        host.click(R.id.tv_my_praise);
        host.waitFor(MyPraiseActivity.class, 5000);
        // The like list shows the worker under the "先进个人：" prefix that matches its type 1.
        assertTrue(host.runUntil(() -> shows(host, "先进个人：") && shows(host, "张师傅"), 5000));
        clickText(host, host.top().findViewById(R.id.custom_recycler_view), "张师傅");
        item = host.waitFor(ModelItemActivity.class, 5000);
        assertTrue(host.runUntil(() -> shows(host, "三十年扎根一线"), 5000));
        // This second tap, on the detail reopened from the like list, cancels the earlier like, so
        // the like state carries across screens.
        host.click(R.id.ll_praise);
        assertTrue(host.runUntil(() -> "取消点赞成功".equals(toast()), 5000));

        RecyclerView images = item.findViewById(R.id.recy_img);
        // Matches the two seeded images; tapping the second passes index 1 and the URL list to
        // PicDetailActivity.
        assertEquals(2, images.getAdapter().getItemCount());
        host.run(200);
        images.getChildAt(1).performClick();
        PicDetailActivity pictures = host.waitFor(PicDetailActivity.class, 5000);
        assertEquals(1, pictures.getIntent().getIntExtra("index", -1));
        assertFalse(pictures.getIntent().getStringArrayListExtra("list").isEmpty());
    }
}
