/*
 * Robolectric tests that drive sign-in, VIP payment, barcode scanning, the cigarette pages and the
 * authenticity search end to end against the HTTP server from TestSupport. They assert on stored
 * preferences, toasts, dialogs, loaded URLs and started intents. Each page is reached by taking
 * the intent the app queued on the application shadow and launching it through TestSupport, so
 * nextStarted and waitStarted carry a flow from page to page. Results that depend on a network
 * answer are polled with TestSupport.waitFor, and the main looper is idled where UI work was only
 * posted.
 */
package com.dy.bb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.HintWebAct;
import com.dy.bb.mvvm.act.LoginAct;
import com.dy.bb.mvvm.act.MemberPayAct;
import com.dy.bb.mvvm.act.SearchAct;
import com.dy.bb.mvvm.act.SeniorWebViewAct;
import com.dy.bb.mvvm.dialog.CommonDialog;
import com.dy.bb.mvvm.fragment.MineFragment;
import com.dy.bb.mvvm.fragment.ResolutionFragment;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.bb.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr;
import cn.bertsir.zbar.QrManager;
import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in (J9), VIP purchase (J10), barcode lookup (J7) and the cigarette pages (J14) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Its shadow queues every activity the app starts, and the helpers read that queue in order.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Root URL of the test server; the expected URLs are built from it.
     */
    private String base;

    @Before
    public void setUp() {
        base = TestSupport.server();
        // one_opne_app is set before any activity launches, so every test starts with the same
        // value.
        BBSPXmlUtils.putData("one_opne_app", "1");
        // Login and VIP keys are cleared first, so no earlier test's user carries over.
        signOut();
    }

    @After
    public void tearDown() {
        // Launched activities are destroyed and the user is signed out again, so the next test
        // starts clean.
        TestSupport.destroyLaunched();
        signOut();
    }

    @Test
    public void wechatSignInLogsInAtTheBackendAndTheMineTabShowsTheUser() throws Exception {
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        View mine = mineTab(main);
        // Tapping the name on the Mine tab while signed out leads to LoginAct.
        mine.findViewById(R.id.textView).performClick();
        LoginAct login = TestSupport.launch(LoginAct.class, nextStarted(LoginAct.class));
        login.findViewById(R.id.ivWechat).performClick();
        // The SDK's auth request goes out as an intent to WeChat's own entry activity; its scope
        // extra shows that user info was requested.
        Intent toWechat = nextStarted("com.tencent.mm.plugin.base.stub.WXEntryActivity");
        assertEquals("snsapi_userinfo", toWechat.getStringExtra("_wxapi_sendauth_req_scope"));
        // Code wx7391 is sent back, and the backend is expected to create user o_wx7391 shown as
        // 微信用户7391.
        wechatAnswers("wx7391");
        assertTrue(TestSupport.waitFor(login::isFinishing));
        JSONObject user = new JSONObject(SPUtils.getInstance().getString("IS_LOGIN_KEY"));
        assertEquals("o_wx7391", user.getString("username"));
        // user_id is stored beside the JSON login record and must equal its id.
        assertEquals(user.getInt("id"), SPUtils.getInstance().getInt("user_id"));
        assertEquals("登录成功", toast());
        TextView name = mine.findViewById(R.id.textView);
        // The Mine tab updates on its own after login, and the update may come later, hence
        // waitFor.
        assertTrue(TestSupport.waitFor(() -> "微信用户7391".contentEquals(name.getText())));
        // A new user has no VIP information.
        assertEquals("", SPUtils.getInstance().getString("VIP_INFO"));
    }

    @Test
    public void signInBranches() throws Exception {
        // a cancelled WeChat sign-in sends no code: the OAuth error is shown and nobody is logged in
        LoginAct login = TestSupport.launch(LoginAct.class, null);
        login.findViewById(R.id.ivWechat).performClick();
        // A null code makes wechatAnswers send ERR_USER_CANCEL with no code.
        wechatAnswers(null);
        assertTrue(TestSupport.waitFor(() -> "invalid code".equals(toast())));
        assertFalse(login.isFinishing());
        // The null default tells an absent key apart from a stored empty string.
        assertNull(SPUtils.getInstance().getString("IS_LOGIN_KEY", null));

        // QQ sign-in asked for by the VIP gate: backend login, then on to the VIP page
        Intent toPay = new Intent(app, LoginAct.class).putExtra(LoginAct.TO_PAY_VALUE, LoginAct.TO_PAY);
        LoginAct qq = TestSupport.launch(LoginAct.class, toPay);
        qq.findViewById(R.id.ivQQ).performClick();
        // The login page must close by itself after the QQ backend login.
        assertTrue(TestSupport.waitFor(qq::isFinishing));
        JSONObject user = new JSONObject(SPUtils.getInstance().getString("IS_LOGIN_KEY"));
        assertTrue(user.getString("name").startsWith("QQ用户"));
        assertEquals(user.getInt("id"), SPUtils.getInstance().getInt("user_id"));
        // waitStarted is used because MemberPayAct starts only after the HTTP login answer.
        waitStarted(MemberPayAct.class);
    }

    @Test
    public void vipPurchaseChoosesAPlanPlacesOrdersAndStaysUnpaidUntilTheBackendHoldsThePayment() throws Exception {
        // A fixed id, so that markPaid below can mark this very user's payment on the server.
        int userId = 97110;
        // Signs in by writing the login keys directly and skips the login pages.
        signIn(userId);
        MemberPayAct pay = TestSupport.launch(MemberPayAct.class, null);
        RecyclerView grid = pay.findViewById(R.id.recyclerView);
        TextView button = pay.findViewById(R.id.buttonPay);
        TextView hint = pay.findViewById(R.id.mviphinttv);
        // Three plan cards are expected from the backend's plan list.
        assertTrue(TestSupport.waitFor(() -> grid.getChildCount() == 3));
        // Advances the main looper by 400 ms so that delayed UI posts run before the text checks.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(TestSupport.texts(grid).startsWith("月卡会员\n￥9.90\n￥19.90\n年卡会员"));
        assertEquals("立即支付9.9元", button.getText().toString());
        assertEquals("开通后31天内可无限次扫码查价、查香烟", hint.getText().toString());
        // The second card selects the yearly plan; the button and the hint switch to its price and
        // term.
        grid.getChildAt(1).performClick();
        assertEquals("立即支付68元", button.getText().toString());
        assertEquals("开通后一年内可无限次扫码查价、查香烟", hint.getText().toString());

        // Each payment option is chosen and pay is pressed; the only outside sign expected is a
        // log under that option's tag, msp first and lxy_t second.
        pay.findViewById(R.id.mzfbre).performClick();
        button.performClick();
        assertTrue(TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("msp").isEmpty()));
        pay.findViewById(R.id.relativeLayout).performClick();
        button.performClick();
        assertTrue(TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("lxy_t").isEmpty()));
        shadowOf(getMainLooper()).idle();
        // No payment is confirmed yet, so no VIP info is stored, no toast appears and the page
        // stays open.
        assertNull(SPUtils.getInstance().getString("VIP_INFO", null));
        assertNull(toast());
        assertFalse(pay.isFinishing());

        // The server now records this user as paid, and isThrough must then run its callback.
        StandInServer.markPaid(userId);
        // A one-element array lets the lambda set a flag that waitFor can read.
        boolean[] through = {false};
        BBPayHelper.getInstance().isThrough(pay, () -> through[0] = true);
        assertTrue(TestSupport.waitFor(() -> through[0]));
        // A new MainActivity is expected to fetch the VIP info, store the yearly plan and show the
        // VIP badge on the Mine tab.
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        assertTrue(TestSupport.waitFor(() -> SPUtils.getInstance().getString("VIP_INFO").contains("年卡会员")));
        assertTrue(mineTab(main).findViewById(R.id.ivVip).isShown());
    }

    @Test
    public void memberPageLeaveDialogAgreementAndOrderRefusedWhenSignedOut() {
        MemberPayAct pay = TestSupport.launch(MemberPayAct.class, null);
        assertTrue(TestSupport.waitFor(() -> ((RecyclerView) pay.findViewById(R.id.recyclerView)).getChildCount() == 3));
        // While signed out, pressing pay with the relativeLayout option chosen must fail at order
        // creation.
        pay.findViewById(R.id.relativeLayout).performClick();
        pay.findViewById(R.id.buttonPay).performClick();
        assertTrue(TestSupport.waitFor(() -> "创建订单失败".equals(toast())));

        // The agreement link opens HintWebAct with the agreement page on the test server.
        pay.findViewById(R.id.button_xy).performClick();
        HintWebAct agreement = TestSupport.launch(HintWebAct.class, nextStarted(HintWebAct.class));
        assertEquals("会员协议", ((TextView) agreement.findViewById(R.id.title_name_tv)).getText().toString());
        assertEquals(base + "/pri_html/bbjg.html", shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // Back asks through a CommonDialog: the no button keeps the page, and the yes button
        // finishes it.
        pay.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonDialog && dialog.isShowing());
        dialog.findViewById(R.id.dialog_common_no_tv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(pay.isFinishing());
        pay.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_yes_tv).performClick();
        assertTrue(pay.isFinishing());
        // Leaving through the dialog must set result code 265.
        assertEquals(265, shadowOf(pay).getResultCode());
    }

    @Test
    public void homeScanLooksUpAKnownBarcodeAndSearchShowsTheProductCard() {
        // The scan icon needs the camera permission, so it is granted up front.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.findViewById(R.id.scanIv).performClick();
        // This barcode is known to the server; its product must fill the card and the search box.
        QRActivity scanner = scan("6901000000011");
        // SearchAct starts only after the HTTP lookup answers, hence waitStarted.
        SearchAct search = TestSupport.launch(SearchAct.class, waitStarted(SearchAct.class));
        assertTrue(scanner.isFinishing());
        String title = "星耀 X60 Pro 5G手机 12GB+256GB 曜石黑";
        String texts = TestSupport.texts(search.getWindow().getDecorView());
        assertTrue(texts, texts.contains("名称：" + title + "\n"));
        assertTrue(texts, texts.contains("包装：12GB+256GB/星耀通讯设备有限公司\n"));
        assertTrue(texts, texts.contains("产地：广东省深圳市\n"));
        assertTrue(texts, texts.contains("4999.00\n"));
        assertEquals(title, ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
        // Results load later; the title under 筛选 shows that the product search ran with the
        // scanned name.
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(search.getWindow().getDecorView()).contains("筛选\n" + title + "\n")));
    }

    @Test
    public void barcodeBranches() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        main.findViewById(R.id.scanIv).performClick();
        // The third character is the letter O, so the code is rejected as not a barcode before any
        // lookup.
        scan("69O1000000011");
        assertEquals("不是条形码数据", toast());
        main.findViewById(R.id.scanIv).performClick();
        // A valid barcode the server has no product for gives a dialog that shows the code, and no
        // page is opened.
        scan("6900000000001");
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        String shown = TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("未查询到该条形码对应的商品信息") && shown.contains("当前条形码为：6900000000001"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // the search page's scan icon is for VIPs: a signed-in non-VIP is sent to the VIP page
        signIn(97111);
        SearchAct search = TestSupport.launch(SearchAct.class, null);
        search.findViewById(R.id.deleteIV).performClick();
        scan("6901000000011");
        waitStarted(MemberPayAct.class);
    }

    @Test
    public void cigaretteDetailOpensItsProvinceTableAndPictures() {
        // Key 23 with id 1 opens the detail page of the cigarette the server knows.
        BearActivity detail = TestSupport.launch(BearActivity.class, bear(23).putExtra("id", "1"));
        View root = detail.getWindow().getDecorView();
        assertTrue(TestSupport.waitFor(() -> TestSupport.texts(root).contains("松岭(软蓝)")));
        String texts = TestSupport.texts(root);
        // Two provinces are shown on the page, and a link counts the remaining 2.
        for (String s : new String[]{"烤烟型", "84mm", "单盒价\n23", "条盒价\n230", "北京", "零售价23元\n批发价21元", "湖南", "点击查看剩余2个省份数据",
                "口感顺滑，回味干净"}) {
            assertTrue(s + " in " + texts, texts.contains(s));
        }
        detail.findViewById(R.id.tvMorePro).performClick();
        Intent tableIntent = nextStarted(BearActivity.class);
        // The provinces link reopens BearActivity with key 40, the full table.
        assertEquals(40, tableIntent.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        BearActivity table = TestSupport.launch(BearActivity.class, tableIntent);
        // SmartTable paints its cells on a canvas, so the text is read from the canvas draw
        // history instead of from TextViews.
        String drawn = drawnText(table.findViewById(R.id.smarttable));
        assertTrue(drawn, drawn.contains("四川") && drawn.contains("零售价24元"));

        detail.findViewById(R.id.tvMoreImg).performClick();
        Intent picsIntent = nextStarted(BearActivity.class);
        // Key 41 is the picture page, titled with the cigarette's name and holding its two
        // pictures.
        assertEquals(41, picsIntent.getIntExtra("KEY_FRAGMENT_CONSTANTS", 0));
        BearActivity pics = TestSupport.launch(BearActivity.class, picsIntent);
        assertEquals("松岭(软蓝)", ((TextView) pics.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, ((RecyclerView) pics.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // a picture without a link is skipped by the browser, and a tap after it opens the tapped one
        SmokeMain gap = new Gson().fromJson("{\"name\":\"松岭(软蓝)\",\"queryPictures\":[{\"imgurl\":\"\"},{\"imgurl\":\"" + base
                + "/static/smoke_1_a.png\"},{\"imgurl\":\"" + base + "/static/smoke_1_b.png\"}]}", SmokeMain.class);
        BearActivity gaps = TestSupport.launch(BearActivity.class, bear(41).putExtra("mainBean", gap));
        ((RecyclerView) gaps.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(getMainLooper()).idle();
        String browsed = TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(browsed, browsed.contains("1/2"));

        // an unknown cigarette ends the loading with a notice
        TestSupport.launch(BearActivity.class, bear(23).putExtra("id", "999"));
        assertTrue(TestSupport.waitFor(() -> "暂无数据".equals(toast())));
        // The loading dialog must be closed once the notice shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loopScanLooksUpTheReadingMostScansAgreeOn() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // real_state 0 puts the scanner into the loop scan; finally sets it back to 1 for the
        // other tests.
        BBSPXmlUtils.putData("real_state", 0);
        try {
            MainActivity main = TestSupport.launch(MainActivity.class, null);
            main.findViewById(R.id.scanIv).performClick();
            TestSupport.launch(QRActivity.class, nextStarted(QRActivity.class));
            // the camera's side: the scanner's callback gets each reading of the loop scan
            Field callback = QrManager.class.getDeclaredField("callback");
            callback.setAccessible(true);
            // Qr.ScanResult has a non-public constructor, so readings are built by reflection.
            Constructor<Qr.ScanResult> reading = Qr.ScanResult.class.getDeclaredConstructor(String.class, int.class);
            reading.setAccessible(true);
            QrManager.OnScanResultCallback camera = (QrManager.OnScanResultCallback) callback.get(QrManager.getInstance());
            // Ten readings, seven of 6901000000011 and three of 6900000000001; the lookup must use
            // the majority one.
            for (String code : new String[]{"6901000000011", "6900000000001", "6901000000011", "6901000000011", "6900000000001",
                    "6901000000011", "6901000000011", "6901000000011", "6901000000011", "6900000000001"}) {
                camera.onScanSuccess(reading.newInstance(code, 0));
            }
            assertEquals("星耀 X60 Pro 5G手机 12GB+256GB 曜石黑", waitStarted(SearchAct.class).getStringExtra("search_data"));
        } finally {
            BBSPXmlUtils.putData("real_state", 1);
        }
    }

    @Test
    public void authenticityResultsComeFromTheSearchPageAndOpenTheirArticle() throws Exception {
        // Key 38 with auth_name opens the authenticity page, which loads a site-restricted search
        // for the name in an X5 WebView.
        BearActivity act = TestSupport.launch(BearActivity.class, bear(38).putExtra("auth_name", "松岭"));
        com.tencent.smtt.sdk.WebView x5 = act.findViewById(R.id.acthWv);
        // The X5 view's inner view is cast to the platform WebView so its Robolectric shadow can
        // be read.
        android.webkit.WebView web = (android.webkit.WebView) x5.getView();
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base + "/s?wd=site:cnxiangyan.com 松岭 真伪", url);
        URL u = new URL(url);
        String page;
        // The URL is rebuilt through URI to percent-encode the spaces and Chinese text before the
        // same page is fetched from the test server.
        try (InputStream in = new URL(new URI(u.getProtocol(), null, u.getHost(), u.getPort(), u.getPath(), u.getQuery(), null)
                .toASCIIString()).openStream()) {
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        // The page's JavaScript bridge, registered as java_obj, is called directly with the
        // fetched HTML.
        ResolutionFragment.InJavaScriptLocalObj bridge = (ResolutionFragment.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("java_obj");
        // a result with no link of any kind is left out, and the others still show
        String broken = "<div class=\"c-result-content\"><div class=\"c-color\"><span>1</span>无链接</div></div>";
        // showSource runs on its own thread, like a JavaScript callback, and the main looper is
        // then idled for the UI work it posts.
        Thread js = new Thread(() -> bridge.showSource("<head>" + broken + page + "</head>"));
        js.start();
        js.join();
        shadowOf(getMainLooper()).idle();
        RecyclerView list = act.findViewById(R.id.recyclerView);
        String texts = TestSupport.texts(list);
        // The first real result leads the list, so the broken entry added nothing.
        assertTrue(texts, texts.startsWith("松岭(软蓝)真伪鉴别方法\n从包装印刷"));
        assertTrue(texts, texts.contains("松岭系列香烟防伪码查询指南\n"));
        list.getChildAt(0).performClick();
        SeniorWebViewAct article = TestSupport.launch(SeniorWebViewAct.class, nextStarted(SeniorWebViewAct.class));
        // Tapping a result opens its link in SeniorWebViewAct.
        assertEquals(base + "/auth/1", shadowOf((android.webkit.WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    // ---- helpers ----

    private Intent bear(int key) {
        // The fragment key picks which page BearActivity shows.
        return new Intent(app, BearActivity.class).putExtra("KEY_FRAGMENT_CONSTANTS", key);
    }

    /** WeChat's part of the sign-in: its auth answer delivered to the app's WXEntryActivity as WeChat sends it. */
    private void wechatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // A null code stands for the user cancelling, and any other code means success.
        resp.errCode = code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // The SDK only queues an intent to the app's WXEntryActivity, so the test launches that
        // activity next.
        assertTrue(MMessageActV2.send(app, args));
        WXEntryActivity entry = TestSupport.launch(WXEntryActivity.class, nextStarted(WXEntryActivity.class));
        // The entry activity must finish as soon as it has passed the answer on.
        assertTrue(entry.isFinishing());
    }

    /** Types the code into the camera stand-in the scan icon opened and confirms it. */
    private QRActivity scan(String code) {
        QRActivity scanner = TestSupport.launch(QRActivity.class, nextStarted(QRActivity.class));
        View root = scanner.getWindow().getDecorView();
        // The scanner page offers a text box and a button: the code is typed, confirmed, and the
        // main looper is idled so the result is handled.
        EditText input = find(root, EditText.class);
        input.setText(code);
        find(root, android.widget.Button.class).performClick();
        shadowOf(getMainLooper()).idle();
        return scanner;
    }

    private View mineTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.mBottomNavigationView)).selectTab(1);
        shadowOf(getMainLooper()).idle();
        return ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("mMineFragment")).getView();
    }


    /** The next started activity, which must be of the class. */
    private Intent nextStarted(Class<?> cls) {
        return nextStarted(cls.getName());
    }

    private Intent nextStarted(String cls) {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Skips started activities of other classes, and a null component counts as no match.
        while (i != null && !cls.equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
            i = shadowOf(app).getNextStartedActivity();
        }
        // Fails with the class name when the queue runs out without a match.
        assertTrue(cls, i != null);
        return i;
    }

    /** Waits for an activity of the class to be started (from an HTTP answer); others started before it are passed over. */
    private Intent waitStarted(Class<?> cls) {
        Intent[] out = {null};
        // Each poll takes one intent off the queue, so those of other classes are dropped on the
        // way.
        assertTrue(cls.getName(), TestSupport.waitFor(() -> (out[0] = shadowOf(app).getNextStartedActivity()) != null
                && cls.getName().equals(out[0].getComponent().getClassName())));
        return out[0];
    }

    private static String toast() {
        // Returns the first TextView inside the latest toast's view, or null when no toast has
        // been shown.
        return ShadowToast.getLatestToast() == null ? null : find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }

    private static String drawnText(View view) {
        // At least 1×1 pixels, because createBitmap rejects a zero size for a view that was never
        // laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            sb.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        }
        return sb.toString();
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null when
     * there is none.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                V v = find(g.getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static void signIn(int userId) {
        // Writes the same keys a real login stores, with a minimal JSON record.
        SPUtils.getInstance().put("IS_LOGIN_KEY", "{\"id\":" + userId + ",\"name\":\"测试用户\"}");
        SPUtils.getInstance().put("user_id", userId);
    }

    private static void signOut() {
        SPUtils.getInstance().remove("IS_LOGIN_KEY");
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("VIP_INFO");
    }
}
