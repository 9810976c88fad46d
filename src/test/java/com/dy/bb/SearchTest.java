/*
 * Robolectric tests drive the app's home page and search screen against a local HTTP server,
 * checking categories, coupons, goods paging, search history, shop tabs, sorting, the filter
 * drawer and row recycling. Each test launches activities through TestSupport.launch so that
 * tearDown can destroy them. Because HTTP answers arrive on other threads, checks wait through
 * TestSupport.waitFor or await instead of asserting at once. setUp and tearDown both empty the
 * LitePal search history, so counts and lists reflect only the current test's searches. Helpers
 * find a tab's fragment by its "gen_type" argument and read rows by binding each one through the
 * adapter, so rows off screen count as well.
 */
package com.dy.bb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.bb.mvvm.adapter.AttributesAdapter;
import com.dy.bb.mvvm.adapter.CiggieAdapter;
import com.dy.bb.mvvm.adapter.MatterAdapter;
import com.dy.bb.pojo.select.MapData;
import com.dy.bb.pojo.smoke.Productlist;
import com.dy.pricedata.bijiag.Attributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's categories and goods, and the search page: history, shop tabs, sort, filter, paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs before each test, before any activity is launched, so the app reads these settings on
     * start.
     */
    @Before
    public void setUp() {
        // Sets the "bb.server" system property to the local server before launch, so requests made
        // while an activity starts already go there.
        TestSupport.server();
        // Stores "1" under "one_opne_app" in the app's preferences, so every test starts with that
        // key present.
        BBSPXmlUtils.putData("one_opne_app", "1");
        LitePal.deleteAll(SearchDHistoryBean.class);
    }

    /**
     * Runs even after a failed test, so a failure leaves no activity, history or preference behind
     * for the next test.
     */
    @After
    public void tearDown() {
        // Pauses, stops and destroys every activity launched through TestSupport, then forgets
        // them, so none stays registered on the event bus.
        TestSupport.destroyLaunched();
        LitePal.deleteAll(SearchDHistoryBean.class);
        // Only the sort test sets "search_tbk"; removing it keeps later searches from reading that
        // value.
        SPUtils.getInstance().remove("search_tbk");
    }

    /**
     * One long flow through the home page: the category tabs, a coupon, the coupon page, goods
     * paging across a pause and resume, and the goods detail intent.
     */
    @Test
    public void homeCategoriesShowCouponsAndGoodsLoadMoreAndOpenTheDetail() {
        // The base address is kept to compare with the URL the coupon page loads.
        String base = TestSupport.server();
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        View tabs = main.findViewById(R.id.mIndicator);
        // The indicator must show exactly these six tabs in this order; the texts arrive with the
        // category answer, hence the wait.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(tabs).equals("每日领券\n手机\n电脑\n耳机\n零食\n个护\n")));
        // list() only finds fragments whose view exists, so the coupon tab must already be
        // created.
        RecyclerView coupons = list(main, "每日领券");
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(coupons).contains("休闲零食 满49减5")));
        click(coupons, "休闲零食 满49减5");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog's positive button starts the coupon page; nextStarted removes the intent it
        // reads, so each call sees the next start.
        Intent coupon = nextStarted();
        // The coupon intent carries 35 as its fragment code, and the detail intent below carries
        // 34.
        assertEquals(35, coupon.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://uland.taobao.com/coupon/2", coupon.getStringExtra("KEY_LINK"));
        BearActivity page = TestSupport.launch(BearActivity.class, coupon);
        // The page loads the coupon link's path, "/coupon/2", on the local server's base address
        // instead of the original host.
        assertEquals(base + "/coupon/2", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        click(tabs, "零食");
        RecyclerView goods = list(main, "零食");
        // The first page holds 20 goods; one load-more brings the count to 21, so index 20 is the
        // only item from the second page.
        await("20", () -> goods.getAdapter().getItemCount());
        loadMore(goods);
        await("21", () -> goods.getAdapter().getItemCount());
        assertEquals("麦香坊 苏打饼干 1.2kg", texts(goods, R.id.nameTv).get(20));
        // Leaving and coming back, plus a second of looper time, must neither reload nor append,
        // so the count stays 21.
        TestSupport.pauseAndResume(main);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("coming back loads nothing twice", 21, goods.getAdapter().getItemCount());
        // A further load-more finds no more goods: the footer must leave Loading and the count
        // must stay at 21.
        SmartRefreshLayout footer = loadMore(goods);
        assertTrue("the last page ends the loading", TestSupport.waitFor(() -> footer.getState() != RefreshState.Loading));
        assertEquals(21, goods.getAdapter().getItemCount());
        click(goods, "松果 每日坚果 混合果仁 500g 蜂蜜");
        Intent detail = nextStarted();
        assertEquals(BearActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(34, detail.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://detail.tmall.com/item.htm?id=680000000107", detail.getStringExtra("itemUrl"));
        // The tapped row's GoodList travels as a Serializable extra; its price is a float,
        // compared within 0.001.
        GoodList pojo = (GoodList) detail.getSerializableExtra("pojo");
        assertEquals("松果 每日坚果 混合果仁 500g 蜂蜜", pojo.getTitle());
        assertEquals(69.9f, pojo.getPrice(), 0.001f);
    }

    /**
     * Covers the search flow from the home bar: saving the keyword, the shop tabs, a tab's detail
     * intent, and a title that contains quotes.
     */
    @Test
    public void searchFromTheHomeBarSavesHistoryAndShowsTheShopTabs() {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        // Robolectric records a started activity without running it, so the recorded intent is
        // launched by hand.
        main.findViewById(R.id.line_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchAct.class.getName(), intent.getComponent().getClassName());
        SearchAct search = TestSupport.launch(SearchAct.class, intent);
        ((EditText) search.findViewById(R.id.edit_search)).setText("蓝牙耳机");
        // After the keyword is typed, line_back starts the search, which saves the keyword as
        // history.
        search.findViewById(R.id.line_back).performClick();
        assertEquals("[蓝牙耳机]", history().toString());
        assertEquals("综合\n淘宝2\n淘宝\n京东\n", TestSupport.texts(search.findViewById(R.id.mIndicator)));
        // The tab shown as "综合" is found by its SiteBean show name "全部".
        RecyclerView all = results(search, "全部");
        await("2", () -> all.getAdapter().getItemCount());
        assertEquals("[米途 Buds 4 真无线蓝牙耳机 白色, 声悦 H8 头戴式蓝牙耳机 白色]", texts(all, R.id.nameTv).toString());
        // withText needs an exact match, so "淘宝" does not pick the "淘宝2" tab.
        click(search.findViewById(R.id.mIndicator), "淘宝");
        RecyclerView tb = results(search, "淘宝");
        await("1", () -> tb.getAdapter().getItemCount());
        click(tb, "声悦 H8 头戴式蓝牙耳机 白色");
        Intent detail = nextStarted();
        assertEquals(BearActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(34, detail.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://detail.tmall.com/item.htm?id=680000000106", detail.getStringExtra("itemUrl"));

        // a title with quotes in it reads as it is
        ((EditText) search.findViewById(R.id.edit_search)).setText("鼠标");
        // A second search in the same activity makes new tabs; results() keeps the last match, so
        // it reads the new "全部" list.
        search.findViewById(R.id.line_back).performClick();
        RecyclerView mouse = results(search, "全部");
        await("1", () -> mouse.getAdapter().getItemCount());
        assertEquals("云帆 \"静音\" 无线鼠标", texts(mouse, R.id.nameTv).get(0));
    }

    /**
     * Uses AttributesAdapter on its own in a plain activity, with two rows of 8 and 7 values; a
     * collapsed row shows 6 values.
     */
    @Test
    public void filterAttributeRowsExpandAndCollapseEachOnItsOwn() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        Type rowsType = new TypeToken<List<Attributes>>() {
        }.getType();
        // Gson parses the JSON into Attributes rows; the TypeToken keeps the list's element type
        // for that.
        List<Attributes> rows = new Gson().fromJson("[{\"name\":\"颜色\",\"sub\":" + subs(8) + "},{\"name\":\"容量\",\"sub\":" + subs(7) + "}]", rowsType);
        RecyclerView rv = new RecyclerView(act);
        rv.setLayoutManager(new LinearLayoutManager(act));
        rv.setAdapter(new AttributesAdapter(rows));
        act.setContentView(rv);
        shadowOf(getMainLooper()).idle();
        // Expanding both rows shows every value: [8, 7].
        rv.getChildAt(0).findViewById(R.id.tvAll).performClick();
        rv.getChildAt(1).findViewById(R.id.tvAll).performClick();
        assertEquals("[8, 7]", shownSubs(rv));
        // Collapsing the first row back to 6 leaves the second at 7, so each row keeps its own
        // state.
        rv.getChildAt(0).findViewById(R.id.tvAll).performClick();
        assertEquals("[6, 7]", shownSubs(rv));
        // A full rebind shows both rows collapsed, [6, 6], with the second row's arrow unrotated.
        rv.getAdapter().notifyDataSetChanged();
        shadowOf(getMainLooper()).idle();
        assertEquals("[6, 6]", shownSubs(rv));
        assertEquals(0f, rv.getChildAt(1).findViewById(R.id.ivAttr).getRotationX(), 0f);
        // The arrow icon also expands its row, taking the second row to 7 again.
        rv.getChildAt(1).findViewById(R.id.ivAttr).performClick();
        assertEquals("[6, 7]", shownSubs(rv));
    }

    /**
     * Builds a JSON array of n values "项1".."项n" with aids "a1".."an"; List.toString joins them as
     * "[x, y]", which is still valid JSON.
     */
    private static String subs(int n) {
        List<String> out = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            out.add("{\"name\":\"项" + i + "\",\"aid\":\"a" + i + "\"}");
        }
        return out.toString();
    }

    /**
     * Reads how many values each laid-out row's inner list shows, so only rows currently attached
     * as children count.
     */
    private static String shownSubs(RecyclerView rv) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((RecyclerView) rv.getChildAt(i).findViewById(R.id.rvAttrs)).getAdapter().getItemCount());
        }
        return out.toString();
    }

    /**
     * Binds one holder to several items in turn, as a RecyclerView reuses a row, and checks that
     * no earlier item's picture or text stays behind.
     */
    @Test
    public void recycledRowsShowOnlyTheirOwnProduct() {
        String base = TestSupport.server();
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView parent = new RecyclerView(act);
        parent.setLayoutManager(new LinearLayoutManager(act));
        Gson gson = new Gson();
        // The first item has a picture and a price; the second has neither.
        MatterAdapter goods = new MatterAdapter(Arrays.asList(
                gson.fromJson("{\"title\":\"有图\",\"pict_url\":\"" + base + "/static/p100020001001.png\",\"zk_final_price\":\"19.9\"}", MapData.class),
                gson.fromJson("{\"title\":\"无图无价\"}", MapData.class)));
        BaseViewHolder row = goods.onCreateViewHolder(parent, 0);
        goods.onBindViewHolder(row, 0);
        ImageView picture = row.getView(R.id.goodIv);
        // The picture is fetched from the local server, so the test waits until the drawable is
        // set.
        assertTrue(TestSupport.waitFor(() -> picture.getDrawable() != null));
        goods.onBindViewHolder(row, 1);
        // The condition is already true, so this just idles the looper once, letting a late
        // callback for the first picture run before the check.
        TestSupport.waitFor(() -> true);
        // Rebinding to the item without a picture must clear the old drawable and leave the price
        // text empty.
        assertNull(picture.getDrawable());
        assertEquals("", ((TextView) row.getView(R.id.priceTv)).getText().toString());

        // Three cigarette rows: typemark 2 uses tar as an image address, and the two typemark 1
        // rows carry a box price or a pack price.
        CiggieAdapter smokes = new CiggieAdapter(Arrays.asList(
                gson.fromJson("{\"productname\":\"图片行\",\"typemark\":2,\"tar\":\"" + base + "/static/smoke_1_a.png\"}", Productlist.class),
                gson.fromJson("{\"productname\":\"盒价\",\"typemark\":1,\"tar\":\"10mg\",\"boxprice\":23}", Productlist.class),
                gson.fromJson("{\"productname\":\"包价\",\"typemark\":1,\"tar\":\"10mg\",\"packprice\":\"12\"}", Productlist.class)));
        BaseViewHolder smoke = smokes.onCreateViewHolder(parent, 0);
        // All three rows are bound into the same holder, so the asserts see the pack-price row
        // with nothing left from the image row.
        for (int i = 0; i < 3; i++) {
            smokes.onBindViewHolder(smoke, i);
        }
        assertEquals(View.GONE, smoke.getView(R.id.contiv).getVisibility());
        assertEquals(View.GONE, smoke.getView(R.id.moneyiv).getVisibility());
        assertEquals("一包价格：", ((TextView) smoke.getView(R.id.tvNames)).getText().toString());
        assertEquals("12元", ((TextView) smoke.getView(R.id.moneyTV)).getText().toString());
    }

    /**
     * Checks the history list: the ten newest first, empty keywords and hint words not saved, a
     * repeated search moved to the front, and clearing.
     */
    @Test
    public void historyListsTenNewestFirstSkipsHintWordsAndEmptyKeywordsAndClears() {
        // Timestamps 1000 to 11000 make 词11 the newest and 词1 the oldest.
        for (int i = 1; i <= 11; i++) {
            SearchDHistoryBean bean = new SearchDHistoryBean();
            bean.setName("词" + i);
            bean.setTimestamp(i * 1000L);
            bean.save();
        }
        SearchAct search = TestSupport.launch(SearchAct.class, null);
        // Ten of the eleven entries are shown, newest first, so 词1 is left out.
        assertEquals("[词11, 词10, 词9, 词8, 词7, 词6, 词5, 词4, 词3, 词2]", texts(search.findViewById(R.id.historyRv), R.id.searchTv).toString());
        ((EditText) search.findViewById(R.id.edit_search)).setText("");
        // Searching with an empty box shows a toast and saves nothing.
        search.findViewById(R.id.line_back).performClick();
        assertTrue(toasted("请您输入搜索内容"));
        // Tapping a hint word fills the search box with it.
        click(search.findViewById(R.id.acSearchHintRv), "电视");
        assertEquals("电视", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        assertEquals("neither an empty keyword nor a hint word is kept", 11, history().size());

        // Tapping 词10 in a fresh screen searches it again; a new launch then shows it first while
        // the count stays 11, so it is moved, not added twice.
        click(TestSupport.launch(SearchAct.class, null).findViewById(R.id.historyRv), "词10");
        search = TestSupport.launch(SearchAct.class, null);
        assertEquals("a search again moves it first", "[词10, 词11, 词9, 词8, 词7, 词6, 词5, 词4, 词3, 词2]",
                texts(search.findViewById(R.id.historyRv), R.id.searchTv).toString());
        assertEquals(11, history().size());
        // Clearing deletes every entry, shows the empty text, hides the list and shows a toast.
        search.findViewById(R.id.tvClear).performClick();
        assertEquals(0, history().size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvEmptys).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.historyRv).getVisibility());
        assertTrue(toasted("已清除"));
    }

    /**
     * Sorts the "全部" tab by price and sales, then checks that the "淘宝" tab starts with the sort
     * picked there.
     */
    @Test
    public void priceAndSalesSortReloadTheTabInThatOrder() {
        // Stores a "search_tbk" setting before launch; tearDown removes it.
        SPUtils.getInstance().put("search_tbk", "{\"adzoneId\":110200300,\"materialId\":6707,\"remark1\":\"tbk\"}");
        // The SEARCH_DATA extra starts a search for "手机" as the screen opens.
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "手机"));
        RecyclerView all = results(search, "全部");
        await("4999.0 2999.0 5499.0 3299.0 899.0", () -> prices(all));
        // The first price tap sorts ascending and the second descending; each sales tap likewise
        // flips between an order and its exact reverse.
        String[] expected = {"899.0 2999.0 3299.0 4999.0 5499.0", "5499.0 4999.0 3299.0 2999.0 899.0",
                "899.0 5499.0 4999.0 3299.0 2999.0", "2999.0 3299.0 4999.0 5499.0 899.0"};
        int[] taps = {R.id.tv_price, R.id.tv_price, R.id.tv_sales, R.id.tv_sales};
        for (int i = 0; i < taps.length; i++) {
            // The sort buttons belong to the tab's fragment layout, so fragmentView climbs up from
            // the list to reach them.
            fragmentView(all).findViewById(taps[i]).performClick();
            // The lambda cannot capture the changing i, so the expected text is copied into a
            // local first.
            String order = expected[i];
            await(order, () -> prices(all));
        }
        click(search.findViewById(R.id.mIndicator), "淘宝");
        RecyclerView tb = results(search, "淘宝");
        await("3299.0 5499.0 899.0", () -> prices(tb)); // the sales sort picked on 综合 reached this tab too
        // From the second sales order, a price tap gives ascending prices, and a sales tap then
        // gives 899, 5499, 3299, the first sales order seen on 综合 limited to these three prices.
        fragmentView(tb).findViewById(R.id.tv_price).performClick();
        await("899.0 3299.0 5499.0", () -> prices(tb));
        fragmentView(tb).findViewById(R.id.tv_sales).performClick();
        await("899.0 5499.0 3299.0", () -> prices(tb));
    }

    /**
     * Opens the filter drawer on a five-item search and taps a category, a brand and a colour,
     * then 确定.
     */
    @Test
    public void filterDrawerNarrowsByCategoryBrandAndAttributeAndResets() {
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "512GB"));
        RecyclerView all = results(search, "全部");
        await("5699.0 4299.0 5499.0 5999.0 4599.0", () -> prices(all));
        // The drawer is a dialog, so the test idles until it shows and then reads its window.
        fragmentView(all).findViewById(R.id.tv_filter).performClick();
        shadowOf(getMainLooper()).idle();
        View drawer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = TestSupport.texts(drawer);
        // The message is the whole drawer text, so a failure shows what was listed instead.
        assertTrue(shown, shown.contains("笔记本\n手机\n") && shown.contains("星耀\n云帆\n") && shown.contains("蓝色"));
        // 笔记本 drops 5499 and 星耀 keeps 5699 and 4599; after 蓝色 the list shows 4299 and 4599.
        click(drawer, "笔记本");
        await("5699.0 4299.0 5999.0 4599.0", () -> prices(all));
        click(drawer, "星耀");
        await("5699.0 4599.0", () -> prices(all));
        click(drawer, "蓝色");
        await("4299.0 4599.0", () -> prices(all));
        // 确定 closes the drawer, and the list then shows all five results again.
        click(drawer, "确定");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        await("5699.0 4299.0 5499.0 5999.0 4599.0", () -> prices(all));
    }

    /**
     * Checks paging on two tabs, a tab reset when its view is rebuilt, and the empty hint.
     */
    @Test
    public void loadMoreAppendsTheNextPageAndEmptyResultsShowTheHint() {
        SearchAct search = TestSupport.launch(SearchAct.class, new Intent(RuntimeEnvironment.getApplication(), SearchAct.class)
                .putExtra(SearchAct.SEARCH_DATA, "零食"));
        RecyclerView all = results(search, "全部");
        // "全部" has 23 results and no second page: loading more shows a toast and the count stays
        // 23.
        await("23", () -> all.getAdapter().getItemCount());
        loadMore(all);
        assertTrue(TestSupport.waitFor(() -> toasted("暂无更多数据")));
        assertEquals(23, all.getAdapter().getItemCount());
        // The "淘宝2" tab pages by 20: 20 at first, then 21 after one load-more.
        click(search.findViewById(R.id.mIndicator), "淘宝2");
        RecyclerView tb2 = results(search, "淘宝2");
        await("20", () -> tb2.getAdapter().getItemCount());
        loadMore(tb2);
        await("21", () -> tb2.getAdapter().getItemCount());
        assertEquals("麦香坊 苏打饼干 1.2kg", texts(tb2, R.id.nameTv).get(20));
        // a tab whose view is dropped and made again starts over at the first page
        Fragment tab = tabOf(search, "淘宝2");
        // Detaching and attaching with commitNow rebuilds the tab's view at once; the list then
        // shows only the first page's 20.
        search.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        search.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // The old RecyclerView went with the dropped view, so the new one is looked up again.
        RecyclerView again = results(search, "淘宝2");
        await("20", () -> again.getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.edit_search)).setText("冰箱");
        // A search for "冰箱" finds nothing; the tab's empty hint must show and the list stays at 0.
        search.findViewById(R.id.line_back).performClick();
        RecyclerView none = results(search, "全部");
        // The empty hint is in the tab's layout, not in the list, hence the climb up.
        View hint = fragmentView(none).findViewById(R.id.emptyHint);
        assertTrue(TestSupport.waitFor(hint::isShown));
        assertEquals(0, none.getAdapter().getItemCount());
    }


    /**
     * Removes and returns the oldest intent recorded as started, or null if there is none.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * History names from LitePal, newest timestamp first.
     */
    private static List<String> history() {
        List<String> names = new ArrayList<>();
        for (SearchDHistoryBean b : LitePal.order("timestamp desc").find(SearchDHistoryBean.class)) {
            names.add(b.getName());
        }
        return names;
    }

    /** The goods or coupon list of the home page whose category has the name. */
    private static RecyclerView list(FragmentActivity act, String name) {
        // Category pages are child fragments of the "mHomeFragment" fragment; one without a view
        // has no list yet and is skipped.
        for (Fragment f : act.getSupportFragmentManager().findFragmentByTag("mHomeFragment").getChildFragmentManager().getFragments()) {
            if (f instanceof GainQuanFragment && f.getView() != null
                    && name.equals(((CateDgorys) f.getArguments().getSerializable("gen_type")).getName())) {
                return f.getView().findViewById(R.id.fg_coupon_rv);
            }
        }
        // An AssertionError fails the test with the missing page name.
        throw new AssertionError("no page " + name);
    }

    /** The result list of the newest search's shop tab with the show name. */
    private static RecyclerView results(SearchAct act, String show) {
        // The tab must have a view, or getView returns null.
        return tabOf(act, show).getView().findViewById(R.id.rvtasklist);
    }

    /** The newest search's shop tab with the show name. */
    private static Fragment tabOf(SearchAct act, String show) {
        // Idles first so that fragment transactions from a new search have run before the lookup.
        shadowOf(getMainLooper()).idle();
        Fragment found = null;
        // The loop keeps the last match, not the first, when several fragments share the show
        // name.
        for (Fragment f : act.getSupportFragmentManager().getFragments()) {
            if (f instanceof GenTypeFragment && f.getView() != null
                    && show.equals(((SiteBean) f.getArguments().getSerializable("gen_type")).getShow())) {
                found = f;
            }
        }
        assertNotNull(show, found);
        return found;
    }

    /**
     * Climbs from a view inside a tab to the layout that contains ll_filter; the start view must
     * lie inside such a layout.
     */
    private static View fragmentView(View inside) {
        View v = inside;
        while (v.findViewById(R.id.ll_filter) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Loads the next page as a pull at the end of the list does. */
    private static SmartRefreshLayout loadMore(RecyclerView rv) {
        View v = rv;
        while (!(v instanceof SmartRefreshLayout)) {
            v = (View) v.getParent();
        }
        // autoLoadMore returns false when loading cannot start, which fails here.
        assertTrue(((SmartRefreshLayout) v).autoLoadMore());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (SmartRefreshLayout) v;
    }

    /** The text of the view with the id in every row of the list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    private static List<String> texts(RecyclerView rv, int id) {
        // The raw cast lets createViewHolder and bindViewHolder run on the adapter's own holder
        // type.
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
        // The wait's result is ignored; on timeout the assert below fails with the expected and
        // actual text.
        TestSupport.waitFor(() -> expected.equals(String.valueOf(actual.get())));
        assertEquals(expected, String.valueOf(actual.get()));
    }

    /**
     * Joins the price texts of all rows with spaces, such as "899.0 2999.0".
     */
    private static String prices(RecyclerView rv) {
        return String.join(" ", texts(rv, R.id.priceTv));
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks. */
    private static void click(View root, String text) {
        // The search is depth first and returns the first exact match.
        View v = TestSupport.withText(root, text);
        assertNotNull(text, v);
        // The text itself often has no click listener, so the tap goes to the nearest ancestor
        // that has one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles so that what the click starts, such as a tab switch or a dialog, runs before the
        // caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Only the latest toast is checked, so a later toast hides an earlier one.
     */
    private static boolean toasted(String text) {
        Toast t = ShadowToast.getLatestToast();
        return t != null && TestSupport.withText(t.getView(), text) != null;
    }

}
