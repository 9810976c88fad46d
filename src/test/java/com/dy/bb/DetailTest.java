/*
 * Exercises product detail, the history-price query, the clipboard link offer, favourites and the
 * background price check under Robolectric, against the server from TestSupport. Consent is set on
 * before each test, and the LitePal tables, three preference keys and the clipboard are cleared
 * both before and after, so rows from one test cannot reach the next. Detail screens are
 * BearActivity with a fragment picked by the KEY_FRAGMENT_CONSTANTS extra: 34 for a product, 48
 * for the history query. Favourites are written by collect() and read back by stored(). The
 * price-check tests drive MainActivity's hidden WebView by hand, calling onPageFinished and
 * feeding page HTML to its script bridge.
 */
package com.dy.bb;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.CollectAct;
import com.dy.bb.mvvm.dialog.CopyUrlDialog;
import com.dy.bb.mvvm.fragment.GoodsDetailFragment;
import com.dy.bb.pojo.CollectDBean;
import com.dy.bb.pojo.HistoryDBean;
import com.dy.bb.pojo.HistoryPrice;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Product detail (J4), history-price query (J5), clipboard offer (J6), favourites and the price check (J12). */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Product link used as both the detail URL and a favourite's key; its numeric id reappears in
     * the coupon click URL the coupon test expects.
     */
    private static final String JD_LINK = "https://item.jd.com/100020001002.html";
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    @Before
    public void setUp() {
        // Called for its effect of having the server running before any screen loads from it.
        TestSupport.server();
        // A value of "1" counts as consent given; the no-consent test sets "0" and sees no
        // clipboard offer.
        BBSPXmlUtils.putData("one_opne_app", "1");
        clean();
    }

    @After
    public void clean() {
        LitePal.deleteAll(CollectDBean.class);
        LitePal.deleteAll(HistoryDBean.class);
        LitePal.deleteAll(HistoryPrice.class);
        // IS_MAN_MAN_ONE is set by the price-check tests; the time and price list keys are removed
        // so that stored chart data cannot carry over.
        for (String key : new String[]{"IS_MAN_MAN_ONE", "mListTime", "mListMoney"}) {
            SPUtils.getInstance().remove(key);
        }
        clipboard().clearPrimaryClip();
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * The key picks the fragment, itemUrl the link and pojo the product shown at once; the history
     * query passes an empty URL and a null product.
     */
    private static Intent detailIntent(int key, String itemUrl, GoodList pojo) {
        return new Intent(RuntimeEnvironment.getApplication(), BearActivity.class)
                .putExtra("KEY_FRAGMENT_CONSTANTS", key).putExtra("itemUrl", itemUrl).putExtra("pojo", pojo);
    }

    private static Activity launch(Intent intent) {
        Activity a = Robolectric.buildActivity(BearActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static GoodList good(String title, float price, String url) {
        GoodList g = new GoodList();
        g.setTitle(title);
        g.setPrice(price);
        g.setUrl(url);
        return g;
    }


    /**
     * Clicks a button of the latest dialog, which must be an AppCompat AlertDialog or the cast
     * fails.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    @Test
    public void productDetailShowsInfoChartAndCollects() {
        Activity a = launch(detailIntent(34, JD_LINK, good("米途 14 5G手机", 2999f, JD_LINK)));
        assertEquals("米途 14 5G手机", text(a, R.id.goodsName));
        assertEquals("2999.0", text(a, R.id.goodsPrice));
        // Opening the detail stores a HistoryPrice row for the URL with 30 prices from the server.
        // The expected max and min start at the current 2999, so the range covers both the history
        // and the current price.
        HistoryPrice hp = LitePal.where("url = ?", JD_LINK).findFirst(HistoryPrice.class);
        assertEquals(30, hp.getmListMoney().size());
        float max = 2999f, min = 2999f;
        for (float f : hp.getmListMoney()) {
            max = Math.max(max, f);
            min = Math.min(min, f);
        }
        assertEquals("最高：¥" + max, text(a, R.id.maxTv));
        assertEquals("最低：¥" + min, text(a, R.id.minTv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.chart).getVisibility());
        // This buy button copies the product link to the clipboard.
        a.findViewById(R.id.buyBtnTwo).performClick();
        assertEquals(JD_LINK, clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // The first click saves one favourite. After the dialog is confirmed with its positive
        // button, a second click removes it and the label goes back.
        a.findViewById(R.id.collectLin).performClick();
        assertEquals(1, LitePal.where("url = ?", JD_LINK).find(CollectDBean.class).size());
        assertEquals("收藏成功", text(a, R.id.collectTv));
        press(DialogInterface.BUTTON_POSITIVE);
        a.findViewById(R.id.collectLin).performClick();
        assertTrue(LitePal.findAll(CollectDBean.class).isEmpty());
        assertEquals("降价收藏", text(a, R.id.collectTv));
    }

    @Test
    public void productDetailCouponsFromHistoryPageAndShare() throws Exception {
        Activity a = launch(detailIntent(34, JD_LINK, good("米途 14 5G手机", 2999f, JD_LINK)));
        com.tencent.smtt.sdk.WebView x5 = a.findViewById(R.id.webView);
        // Fetches the same page the WebView loaded, to find the coupon image URL and the coupon
        // list HTML that the page's script would hand over.
        Document page = Jsoup.connect(x5.getUrl()).get();
        Uri coupons = Uri.parse(page.select("img[src*=vv/dm/coupon.php?code=]").attr("abs:src"));
        // Runs the coupon image request through the client's interceptor as the WebView would,
        // described as a GET subresource with no gesture and no headers.
        x5.getWebViewClient().shouldInterceptRequest(x5, new WebResourceRequest() {
            public Uri getUrl() {
                return coupons;
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        });
        ((GoodsDetailFragment.InJavaScriptLocalObj) shadowOf((WebView) x5.getView()).getJavascriptInterface("java_obj"))
                .showSource(page.getElementById("coupUl").html());
        // After the interceptor and showSource have both run, the ticket list holds exactly one
        // coupon row.
        RecyclerView tickets = a.findViewById(R.id.ticketList);
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(tickets).equals("满2000减100\n")));
        tickets.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The coupon opens a view intent on the server's couponClick path whose id, ud and reqid
        // match the page's own link; other parameters are not compared.
        Uri click = Uri.parse(page.select("#coupUl a").attr("abs:href"));
        assertTrue(open.getDataString(), open.getDataString().startsWith(TestSupport.server() + "/vv/dm/couponClick.php?id=100020001002&aid=c1002&"));
        for (String key : new String[]{"id", "ud", "reqid"}) {
            assertEquals(click.getQueryParameter(key), open.getData().getQueryParameter(key));
        }

        // Share wraps an ACTION_SEND carrying the product link inside a chooser intent.
        a.findViewById(R.id.shareIv).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(JD_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void historyQueryFromHelpLinkAndPastedLink() {
        // Key 48 with an empty URL and no product opens the history query with its help hint
        // showing.
        Activity a = launch(detailIntent(48, "", null));
        assertEquals(View.VISIBLE, a.findViewById(R.id.fgHistoryHintLin).getVisibility());
        // The help link hides the hint, shows the data area and loads the history page for an
        // example product.
        a.findViewById(R.id.linearLayout).performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(View.GONE, a.findViewById(R.id.fgHistoryHintLin).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.fg_history_data_lin).getVisibility());
        assertTrue(((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.webView)).getUrl()
                .endsWith("/his.php?hisurl=https://detail.tmall.com/item.htm?id=622966874369"));

        // A pasted link with an extra spm parameter is submitted through the keyboard's search
        // action; the title, price and chart come back from the server.
        Activity b = launch(detailIntent(48, "", null));
        EditText search = b.findViewById(R.id.edit_search);
        search.setText("https://detail.tmall.com/item.htm?spm=a1&id=680000000102");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.waitFor(() -> text(b, R.id.goodsName).length() > 0));
        assertEquals("米途 14 5G手机 12GB+256GB 蓝色", text(b, R.id.goodsName));
        assertEquals("3299.0", text(b, R.id.goodsPrice));
        assertTrue(TestSupport.waitFor(() -> b.findViewById(R.id.chart).getVisibility() == View.VISIBLE));
        // These values come from server data, so only their format is checked.
        assertTrue(text(b, R.id.maxTv).matches("最高：¥\\d+\\.\\d+"));
        assertTrue(text(b, R.id.minTv).matches("最低：¥\\d+\\.\\d+"));

        // a product page without a picture still gives its title and price
        Activity c = launch(detailIntent(48, "", null));
        ((EditText) c.findViewById(R.id.edit_search)).setText("https://item.jd.com/100020001013.html");
        ((EditText) c.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(TestSupport.waitFor(() -> text(c, R.id.goodsName).length() > 0));
        assertEquals("云帆 \"静音\" 无线鼠标", text(c, R.id.goodsName));
        assertEquals("99.0", text(c, R.id.goodsPrice));
    }

    @Test
    public void clipboardShopLinkOfferedOnceAndOpensCleanedDetail() {
        // The link carries spm and ns besides id; the detail must open with only the id kept.
        String link = "https://item.taobao.com/item.htm?spm=a1z10&id=680000000103&ns=1";
        // Removing the key lets this link be offered; the second launch below shows no new dialog,
        // so the app remembers offered links.
        SPUtils.getInstance().remove(link);
        // The link sits between other words, so the app has to find it inside the clip text.
        clipboard().setPrimaryClip(ClipData.newPlainText("l", "好物 " + link + " 快看"));
        Activity a = Robolectric.buildActivity(CollectAct.class).setup().get();
        TestSupport.waitFor(() -> true);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CopyUrlDialog && d.isShowing());
        d.findViewById(R.id.btnHist).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // btnHist opens the product detail (key 34) with the shortened link.
        assertEquals(34, next.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        assertEquals("https://item.taobao.com/item.htm?id=680000000103", next.getStringExtra("itemUrl"));

        // Comparing the count of shown dialogs before and after a second launch checks that the
        // same clip is not offered twice.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(CollectAct.class).setup();
        TestSupport.waitFor(() -> true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        SPUtils.getInstance().remove(link);

        // a shop link without an id opens as it is
        String noId = "https://item.taobao.com/item.htm?spm=a1z10";
        SPUtils.getInstance().remove(noId);
        clipboard().setPrimaryClip(ClipData.newPlainText("l", noId));
        Activity b = Robolectric.buildActivity(CollectAct.class).setup().get();
        TestSupport.waitFor(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnHist).performClick();
        // The link opens exactly as it was copied.
        assertEquals(noId, shadowOf(b).getNextStartedActivity().getStringExtra("itemUrl"));
        SPUtils.getInstance().remove(noId);
    }

    @Test
    public void favouritesNewestFirstOpenDetailAndHistoryTab() {
        // Timestamps 1000 and 2000 set the order; the favourites list must show the newer one
        // first.
        collect(good("旧收藏 耳机", 199f, "https://item.jd.com/100020001005.html"), 1000L);
        collect(good("新收藏 手机", 2999f, JD_LINK), 2000L);
        // A HistoryDBean row holds only the product as JSON; it feeds the history tab.
        HistoryDBean seen = new HistoryDBean();
        seen.setInfoJson(new Gson().toJson(good("看过的 坚果", 59f, "https://item.jd.com/100020001007.html")));
        seen.save();
        FragmentActivity a = Robolectric.buildActivity(CollectAct.class).setup().get();
        TestSupport.waitFor(() -> true);
        // Type 1 selects the favourites list fragment and type 2 the history one, matched by the
        // type in their arguments.
        RecyclerView favourites = list(a, 1);
        String shown = TestSupport.texts(favourites);
        assertTrue(shown, shown.contains("新收藏 手机") && shown.indexOf("新收藏 手机") < shown.indexOf("旧收藏 耳机"));
        favourites.getChildAt(0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JD_LINK, next.getStringExtra("itemUrl"));
        // Launching the recorded intent shows the title from the favourite's stored product.
        Activity detail = launch(next);
        assertEquals("新收藏 手机", text(detail, R.id.goodsName));

        // Clicking the tab label moves the pager to page 1, whose list contains the viewed
        // product.
        TestSupport.withText(a.getWindow().getDecorView(), "浏览历史").performClick();
        TestSupport.waitFor(() -> true);
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
        assertTrue(TestSupport.texts(list(a, 2)).contains("看过的 坚果"));
    }

    @Test
    public void priceCheckLowersFavouriteAndKeepsLowerOne() throws Exception {
        String other = "https://item.jd.com/100020001001.html";
        // The server's page lowers the first favourite from 3500 to 2899, so its drop price is
        // 3500 − 2899 = 601. The other favourite, at only 100, keeps its lower price.
        WebView web = priceCheck(other, 100f).get().findViewById(R.id.webViewGo);
        bridge(web, JD_LINK);
        GoodList lowered = stored(JD_LINK);
        assertEquals(2899f, lowered.getPrice(), 0.001f);
        assertEquals(601f, lowered.getDropPrice(), 0.001f);
        bridge(web, other);
        assertEquals(100f, stored(other).getPrice(), 0.001f);
    }

    /** Two favourites, the JD phone at 3500 and the other link at its price, and the main screen that checks their prices. */
    private static ActivityController<MainActivity> priceCheck(String other, float otherPrice) {
        SPUtils.getInstance().put("IS_MAN_MAN_ONE", true);
        // One hour in the past, so the favourites are older than the server's price points; the
        // stale-page test stamps a day ahead and sees no change.
        long then = System.currentTimeMillis() - 3600000L;
        collect(good("米途 14 5G手机", 3500f, JD_LINK), then);
        // A second older than the first favourite; the later test sees the first link's page load
        // before this one's.
        collect(good("星耀 X60 Pro", otherPrice, other), then - 1000L);
        // With IS_MAN_MAN_ONE true, setting up the main screen starts the check in its hidden
        // webViewGo.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Waits until the hidden WebView loads the price page of the link, then hands the page to the app's bridge as its script does. */
    private static void bridge(WebView web, String link) throws Exception {
        String page = pricePage(web, link);
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand before the
        // fetched head HTML goes to the bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        showSource(web, "<head>" + Jsoup.connect(page).get().child(0).html() + "</head>");
    }

    /** Waits until the hidden WebView loads the price page of the link, whose link it carries encoded. */
    private static String pricePage(WebView web, String link) {
        // The loaded URL ends with url= and the link encoded by Uri.encode; String.valueOf turns a
        // not-yet-loaded null into text so endsWith cannot fail on it.
        assertTrue(TestSupport.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("url=" + Uri.encode(link))));
        return shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void priceCheckWritesEachPageToItsOwnFavouriteAndStopsWithTheScreen() throws Exception {
        String other = "https://item.jd.com/100020001001.html";
        ActivityController<MainActivity> main = priceCheck(other, 9999f);
        WebView web = main.get().findViewById(R.id.webViewGo);
        String jdPage = pricePage(web, JD_LINK);
        shadowOf(web).getWebViewClient().onPageFinished(web, jdPage);
        String jdHtml = Jsoup.connect(jdPage).get().child(0).html();
        // the first page's answer comes late, when the next favourite's page is already loading
        pricePage(web, other);
        // A late answer for the first link arrives while the second link's page is loading.
        showSource(web, "<head>" + jdHtml + "</head>");
        // Neither favourite changes: the second keeps 9999, although the late page holds lower
        // prices, and the first keeps 3500, because its answer came after its turn.
        assertEquals(9999f, stored(other).getPrice(), 0.001f);
        assertEquals(3500f, stored(JD_LINK).getPrice(), 0.001f);
        // Destroying the screen ends this check.
        main.pause().stop().destroy();

        // A main screen destroyed straight after setup: after two seconds of real time and a
        // looper pass its WebView has loaded no URL at all.
        MainActivity gone = Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy().get();
        Thread.sleep(2000);
        TestSupport.waitFor(() -> true);
        assertEquals(null, shadowOf((WebView) gone.findViewById(R.id.webViewGo)).getLastLoadedUrl());
    }

    private static void showSource(WebView web, String html) {
        ((MainActivity.InJavaScriptLocalObjHist) shadowOf(web).getJavascriptInterface("java_obj")).showSource(html);
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void priceCheckIgnoresStaleAndCaptchaPages() throws Exception {
        SPUtils.getInstance().put("IS_MAN_MAN_ONE", true);
        // A day ahead, so the page's price points are older than the favourite and the check
        // leaves 3500.
        long later = System.currentTimeMillis() + DAY;
        collect(good("米途 14 5G手机", 3500f, JD_LINK), later);
        WebView web = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webViewGo);
        bridge(web, JD_LINK);
        assertEquals(3500f, stored(JD_LINK).getPrice(), 0.001f);
        // A verification page whose chart point is even newer and cheaper, at 99, still leaves the
        // price unchanged.
        showSource(web, "<head><p>请进行如下人机验证</p><script>chart('[[" + (later + DAY) + ",99.00]]')</script></head>");
        assertEquals(3500f, stored(JD_LINK).getPrice(), 0.001f);
    }

    private static GoodList stored(String url) {
        // Reads back a favourite's product JSON; findFirst returns no row when the URL is absent,
        // and the call fails here.
        return new Gson().fromJson(LitePal.where("url = ?", url).findFirst(CollectDBean.class).getInfoJson(), GoodList.class);
    }

    @Test
    public void reopenedDetailDrawsStoredHistoryByRangeAndKnowsFavouriteByTitle() {
        long now = System.currentTimeMillis();
        HistoryPrice hp = new HistoryPrice();
        hp.setUrl(JD_LINK);
        hp.setmListMoney(Arrays.asList(3000f, 2000f, 1000f));
        // Points 1, 60 and 400 days old at 3000, 2000 and 1000. The default range and the month
        // range see only 3000 plus the current 2999, the year range adds 2000, and the all range
        // adds 1000.
        hp.setmListTime(Arrays.asList(now - DAY, now - 60 * DAY, now - 400 * DAY));
        hp.save();
        // A favourite with a different URL but the same title still shows the product as
        // collected, so favourites are matched by title.
        collect(good("米途 14 5G手机", 2999f, "https://item.jd.com/1.html"), now);
        Activity a = launch(detailIntent(34, JD_LINK, good("米途 14 5G手机", 2999f, JD_LINK)));
        assertEquals("收藏成功", text(a, R.id.collectTv));
        assertEquals("最高：¥3000.0|最低：¥2999.0", range(a));
        a.findViewById(R.id.rbAll).performClick();
        assertEquals("最高：¥3000.0|最低：¥1000.0", range(a));
        a.findViewById(R.id.rbYear).performClick();
        assertEquals("最高：¥3000.0|最低：¥2000.0", range(a));
        a.findViewById(R.id.rbMonth).performClick();
        assertEquals("最高：¥3000.0|最低：¥2999.0", range(a));
    }

    private static String range(Activity a) {
        return text(a, R.id.maxTv) + "|" + text(a, R.id.minTv);
    }

    @Test
    public void clipboardNotOfferedWithoutConsentOrForOtherLinks() {
        String link = "https://item.jd.com/100020001001.html";
        SPUtils.getInstance().remove(link);
        clipboard().setPrimaryClip(ClipData.newPlainText("l", link));
        // With consent set to "0" the shop link is not offered, and the dialog count stays the
        // same.
        BBSPXmlUtils.putData("one_opne_app", "0");
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(CollectAct.class).setup();
        TestSupport.waitFor(() -> true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        BBSPXmlUtils.putData("one_opne_app", "1");
        // With consent back on, a link that is not a shop link is not offered either.
        clipboard().setPrimaryClip(ClipData.newPlainText("l", "http://news.example.com/a.html"));
        Robolectric.buildActivity(CollectAct.class).setup();
        TestSupport.waitFor(() -> true);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        SPUtils.getInstance().remove("http://news.example.com/a.html");
    }

    private static void collect(GoodList g, long time) {
        // Stores a favourite as the app reads it back: the product as JSON, the URL for lookups
        // and the timestamp that orders the list.
        CollectDBean row = new CollectDBean();
        row.setInfoJson(new Gson().toJson(g));
        row.setTimestamp(time);
        row.setUrl(g.getUrl());
        row.save();
    }

    private static RecyclerView list(FragmentActivity a, int type) {
        // Returns the recyclerView of the fragment whose arguments hold the given type, or null
        // when none does, so the caller fails at its first use.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
