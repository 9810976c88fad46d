package com.dy.bb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.SearchAct;
import com.dy.bb.mvvm.fragment.GainQuanFragment;
import com.dy.bb.mvvm.fragment.GenTypeFragment;
import com.dy.bb.pojo.CateDgorys;
import com.dy.bb.pojo.SearchDHistoryBean;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.pricedata.bijiag.GoodList;
import com.dy.pricedata.bijiag.SiteBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's categories and goods, and the search page: history, shop tabs, sort, filter, paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        TestSupport.server();
        BBSPXmlUtils.putData("one_opne_app", "1");
        LitePal.deleteAll(SearchDHistoryBean.class);
    }

    @After
    public void tearDown() {
        TestSupport.destroyLaunched();
        LitePal.deleteAll(SearchDHistoryBean.class);
        SPUtils.getInstance().remove("search_tbk");
    }

    @Test
    public void homeCategoriesShowCouponsAndGoodsLoadMoreAndOpenTheDetail() {
        String base = TestSupport.server();
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        View tabs = main.findViewById(R.id.mIndicator);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(tabs).equals("每日领券\n手机\n电脑\n耳机\n零食\n个护\n")));
        RecyclerView coupons = list(main, "每日领券");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(coupons).contains("休闲零食 满49减5")));
        click(coupons, "休闲零食 满49减5");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent coupon = nextStarted();
        assertEquals(35, coupon.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://uland.taobao.com/coupon/2", coupon.getStringExtra("KEY_LINK"));
        BearActivity page = TestSupport.launch(BearActivity.class, coupon);
        assertEquals(base + "/coupon/2", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        click(tabs, "零食");
        RecyclerView goods = list(main, "零食");
        await("20", () -> goods.getAdapter().getItemCount());
        loadMore(goods);
        await("21", () -> goods.getAdapter().getItemCount());
        assertEquals("麦香坊 苏打饼干 1.2kg", texts(goods, R.id.nameTv).get(20));
        click(goods, "松果 每日坚果 混合果仁 500g 蜂蜜");
        Intent detail = nextStarted();
        assertEquals(BearActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(34, detail.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://detail.tmall.com/item.htm?id=680000000107", detail.getStringExtra("itemUrl"));
        GoodList pojo = (GoodList) detail.getSerializableExtra("pojo");
        assertEquals("松果 每日坚果 混合果仁 500g 蜂蜜", pojo.getTitle());
        assertEquals(69.9f, pojo.getPrice(), 0.001f);
    }

    @Test
    public void searchFromTheHomeBarSavesHistoryAndShowsTheShopTabs() {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.findViewById(R.id.line_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchAct.class.getName(), intent.getComponent().getClassName());
        SearchAct search = TestSupport.launch(SearchAct.class, intent);
        ((EditText) search.findViewById(R.id.edit_search)).setText("蓝牙耳机");
        search.findViewById(R.id.line_back).performClick();
        assertEquals("[蓝牙耳机]", history().toString());
        assertEquals("综合\n淘宝2\n淘宝\n京东\n", TestSupport.texts(search.findViewById(R.id.mIndicator)));
        RecyclerView all = results(search, "全部");
        await("2", () -> all.getAdapter().getItemCount());
        assertEquals("[米途 Buds 4 真无线蓝牙耳机 白色, 声悦 H8 头戴式蓝牙耳机 白色]", texts(all, R.id.nameTv).toString());
        click(search.findViewById(R.id.mIndicator), "淘宝");
        RecyclerView tb = results(search, "淘宝");
        await("1", () -> tb.getAdapter().getItemCount());
        click(tb, "声悦 H8 头戴式蓝牙耳机 白色");
        Intent detail = nextStarted();
        assertEquals(BearActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(34, detail.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://detail.tmall.com/item.htm?id=680000000106", detail.getStringExtra("itemUrl"));
    }

    @Test
    public void historyListsTenNewestFirstSkipsHintWordsAndEmptyKeywordsAndClears() {
        for (int i = 1; i <= 11; i++) {
            SearchDHistoryBean bean = new SearchDHistoryBean();
            bean.setName("词" + i);
            bean.setTimestamp(i * 1000L);
            bean.save();
        }
        SearchAct search = TestSupport.launch(SearchAct.class, null);
        assertEquals("[词11, 词10, 词9, 词8, 词7, 词6, 词5, 词4, 词3, 词2]", texts(search.findViewById(R.id.historyRv), R.id.searchTv).toString());
        ((EditText) search.findViewById(R.id.edit_search)).setText("");
        search.findViewById(R.id.line_back).performClick();
        assertTrue(toasted("请您输入搜索内容"));
        click(search.findViewById(R.id.acSearchHintRv), "电视");
        assertEquals("电视", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        assertEquals("neither an empty keyword nor a hint word is kept", 11, history().size());

        click(TestSupport.launch(SearchAct.class, null).findViewById(R.id.historyRv), "词10");
        search = TestSupport.launch(SearchAct.class, null);
        assertEquals("a search again moves it first", "[词10, 词11, 词9, 词8, 词7, 词6, 词5, 词4, 词3, 词2]",
                texts(search.findViewById(R.id.historyRv), R.id.searchTv).toString());
        assertEquals(11, history().size());
        search.findViewById(R.id.tvClear).performClick();
        assertEquals(0, history().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvEmptys).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.historyRv).getVisibility());
        assertTrue(toasted("已清除"));
    }

    @Test
    public void priceAndSalesSortReloadTheTabInThatOrder() {
        SPUtils.getInstance().put("search_tbk", "{\"adzoneId\":110200300,\"materialId\":6707,\"remark1\":\"tbk\"}");
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "手机"));
        RecyclerView all = results(search, "全部");
        await("4999.0 2999.0 5499.0 3299.0 899.0", () -> prices(all));
        String[] expected = {"899.0 2999.0 3299.0 4999.0 5499.0", "5499.0 4999.0 3299.0 2999.0 899.0",
                "899.0 5499.0 4999.0 3299.0 2999.0", "2999.0 3299.0 4999.0 5499.0 899.0"};
        int[] taps = {R.id.tv_price, R.id.tv_price, R.id.tv_sales, R.id.tv_sales};
        for (int i = 0; i < taps.length; i++) {
            fragmentView(all).findViewById(taps[i]).performClick();
            String order = expected[i];
            await(order, () -> prices(all));
        }
        click(search.findViewById(R.id.mIndicator), "淘宝");
        RecyclerView tb = results(search, "淘宝");
        await("3299.0 5499.0 899.0", () -> prices(tb)); // the sales sort picked on 综合 reached this tab too
        fragmentView(tb).findViewById(R.id.tv_price).performClick();
        await("899.0 3299.0 5499.0", () -> prices(tb));
        fragmentView(tb).findViewById(R.id.tv_sales).performClick();
        await("899.0 5499.0 3299.0", () -> prices(tb));
    }

    @Test
    public void filterDrawerNarrowsByCategoryBrandAndAttributeAndResets() {
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "512GB"));
        RecyclerView all = results(search, "全部");
        await("5699.0 4299.0 5499.0 5999.0 4599.0", () -> prices(all));
        fragmentView(all).findViewById(R.id.tv_filter).performClick();
        shadowOf(getMainLooper()).idle();
        View drawer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = TestSupport.texts(drawer);
        assertTrue(shown, shown.contains("笔记本\n手机\n") && shown.contains("星耀\n云帆\n") && shown.contains("蓝色"));
        click(drawer, "笔记本");
        await("5699.0 4299.0 5999.0 4599.0", () -> prices(all));
        click(drawer, "星耀");
        await("5699.0 4599.0", () -> prices(all));
        click(drawer, "蓝色");
        await("4299.0 4599.0", () -> prices(all));
        click(drawer, "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        await("5699.0 4299.0 5499.0 5999.0 4599.0", () -> prices(all));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndEmptyResultsShowTheHint() {
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "零食"));
        RecyclerView all = results(search, "全部");
        await("23", () -> all.getAdapter().getItemCount());
        loadMore(all);
        assertTrue(TestSupport.waitFor(() -> toasted("暂无更多数据")));
        assertEquals(23, all.getAdapter().getItemCount());
        click(search.findViewById(R.id.mIndicator), "淘宝2");
        RecyclerView tb2 = results(search, "淘宝2");
        await("20", () -> tb2.getAdapter().getItemCount());
        loadMore(tb2);
        await("21", () -> tb2.getAdapter().getItemCount());
        assertEquals("麦香坊 苏打饼干 1.2kg", texts(tb2, R.id.nameTv).get(20));

        ((EditText) search.findViewById(R.id.edit_search)).setText("冰箱");
        search.findViewById(R.id.line_back).performClick();
        RecyclerView none = results(search, "全部");
        View hint = fragmentView(none).findViewById(R.id.emptyHint);
        assertTrue(TestSupport.waitFor(hint::isShown));
        assertEquals(0, none.getAdapter().getItemCount());
    }


    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        for (SearchDHistoryBean b : LitePal.order("timestamp desc").find(SearchDHistoryBean.class)) {
            names.add(b.getName());
        }
        return names;
    }

    /** The goods or coupon list of the home page whose category has the name. */
    private static RecyclerView list(FragmentActivity act, String name) {
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof GainQuanFragment && f.getView() != null
                    && name.equals(((CateDgorys) f.getArguments().getSerializable("gen_type")).getName())) {
                return f.getView().findViewById(R.id.fg_coupon_rv);
            }
        }
        throw new AssertionError("no page " + name);
    }

    /** The result list of the newest search's shop tab with the show name. */
    private static RecyclerView results(SearchAct act, String show) {
        shadowOf(getMainLooper()).idle();
        RecyclerView found = null;
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenTypeFragment && f.getView() != null
                    && show.equals(((SiteBean) f.getArguments().getSerializable("gen_type")).getShow())) {
                found = f.getView().findViewById(R.id.rvtasklist);
            }
        }
        assertNotNull(show, found);
        return found;
    }

    private static View fragmentView(View inside) {
        View v = inside;
        while (v.findViewById(R.id.ll_filter) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Loads the next page as a pull at the end of the list does. */
    private static void loadMore(RecyclerView rv) {
        View v = rv;
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        assertTrue(((SmartRefreshLayout) v).autoLoadMore());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The text of the view with the id in every row of the list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView rv, int id) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(id)).getText().toString());
        }
        return out;
    }

    /** Waits until the value shows as expected, then compares (for a readable failure). */
    private static void await(String expected, Supplier<Object> actual) {
        TestSupport.waitFor(() -> expected.equals(String.valueOf(actual.get())));
        assertEquals(expected, String.valueOf(actual.get()));
    }

    private static String prices(RecyclerView rv) {
        return String.join(" ", texts(rv, R.id.priceTv));
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        View v = TestSupport.withText(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static boolean toasted(String text) {
        Toast t = ShadowToast.getLatestToast();
        return t != null && TestSupport.withText(t.getView(), text) != null;
    }

}
