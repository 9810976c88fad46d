/*
 * Drives the app's screens under Robolectric, from first launch and consent through the main tabs
 * and the mine tab in logged-out, logged-in and VIP states. It also covers logout and account
 * deletion, revoking consent in settings, the web pages, the coupon page, the loading dialog and
 * the round picture. Tests share state through preferences: IS_LOGIN_KEY, user_id, VIP_INFO and
 * one_opne_app. tearDown destroys launched screens and removes the first three keys. nextStarted
 * takes started intents one at a time, so each click's intent must be read before the next click.
 * Timed steps advance the main looper with idleFor instead of waiting.
 */
package com.dy.bb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.mvvm.act.AgreementAct;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.CollectAct;
import com.dy.bb.mvvm.act.FeedBackHelpAct;
import com.dy.bb.mvvm.act.FirstAct;
import com.dy.bb.mvvm.act.LoginAct;
import com.dy.bb.mvvm.act.MemberPayAct;
import com.dy.bb.mvvm.act.PrivacyAct;
import com.dy.bb.mvvm.act.SettingAct;
import com.dy.bb.mvvm.act.UserInfoAct;
import com.dy.bb.mvvm.dialog.PriDialog;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.dy.bb.mvvm.fragment.HomePageFragment;
import com.dy.bb.mvvm.fragment.MineFragment;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.ui.CirclePicView;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBSPXmlUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.StandInServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and consent, the mine tab, the account, settings and web pages, the coupon page. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @After
    public void tearDown() {
        // Destroys the activities started through TestSupport.launch so none carries into the next
        // test.
        TestSupport.destroyLaunched();
        SPUtils.getInstance().remove("IS_LOGIN_KEY");
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("VIP_INFO");
    }

    @Test
    public void launchAsksConsentThenOpensMainWithHomeAndMineTabs() {
        // Starts the test server; as later tests show, its return value is the base URL the pages
        // load from.
        TestSupport.server();
        // With no consent stored, FirstAct shows the consent dialog.
        BBSPXmlUtils.putData("one_opne_app", (String) null);
        TestSupport.launch(FirstAct.class, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PriDialog && dialog.isShowing());
        // Each of the dialog's texts and its close button opens its own screen without closing the
        // dialog.
        dialog.findViewById(R.id.dialog_pri_service_text).performClick();
        assertEquals(AgreementAct.class.getName(), nextStarted().getComponent().getClassName());
        dialog.findViewById(R.id.dialog_pri_pri_text).performClick();
        assertEquals(PrivacyAct.class.getName(), nextStarted().getComponent().getClassName());
        dialog.findViewById(R.id.dialog_pri_close_btn).performClick();
        assertEquals(FeedBackHelpAct.class.getName(), nextStarted().getComponent().getClassName());
        // Five seconds pass with nothing started, so no launch work is scheduled before consent.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull("nothing goes on before consent", nextStarted());

        // Accepting dismisses the dialog and stores consent; MainActivity starts once four more
        // seconds have passed.
        dialog.findViewById(R.id.dialog_pri_btn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(BBCommunalUtils.isPri());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The intent that FirstAct started is reused to launch MainActivity.
        MainActivity home = TestSupport.launch(MainActivity.class, main);
        String texts = TestSupport.texts(home.getWindow().getDecorView());
        assertTrue(texts, texts.contains("首页") && texts.contains("我的"));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentContent) instanceof HomePageFragment);
        ((BottomNavigationBar) home.findViewById(R.id.mBottomNavigationView)).selectTab(1);
        shadowOf(getMainLooper()).idle();
        MineFragment mine = (MineFragment) home.getSupportFragmentManager().findFragmentByTag("mMineFragment");
        assertTrue(mine.isVisible());
        ((BottomNavigationBar) home.findViewById(R.id.mBottomNavigationView)).selectTab(0);
        // The extra collectFragment "2", delivered after switching back to tab 0, must bring the
        // mine tab back.
        home.onNewIntent(new Intent().putExtra("collectFragment", "2"));
        shadowOf(getMainLooper()).idle();
        assertTrue("the intent opens the last tab", mine.isVisible());

        // With consent stored, a second launch shows no new dialog, and skip_view goes straight to
        // MainActivity.
        FirstAct again = TestSupport.launch(FirstAct.class, null);
        assertSame("consent is asked once", dialog, ShadowDialog.getLatestDialog());
        again.findViewById(R.id.skip_view).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void mineTabShowsUserAndVipStateAndOpensEntries() {
        TestSupport.server();
        // Sets up a consented but logged-out state with user_id 0 and no VIP answer stored.
        BBSPXmlUtils.putData("one_opne_app", "1");
        SPUtils.getInstance().remove("IS_LOGIN_KEY");
        SPUtils.getInstance().put("user_id", 0);
        SPUtils.getInstance().remove("VIP_INFO");
        MainActivity main = TestSupport.launch(MainActivity.class, null);
        // MainActivity asks for the VIP state on start; the test waits until the answer is stored.
        assertTrue(TestSupport.waitFor(() -> SPUtils.getInstance().getString("VIP_INFO", null) != null));
        ((BottomNavigationBar) main.findViewById(R.id.mBottomNavigationView)).selectTab(1);
        shadowOf(getMainLooper()).idle();
        View root = ((MineFragment) main.getSupportFragmentManager().findFragmentByTag("mMineFragment")).getView();
        TextView name = root.findViewById(R.id.textView);
        View vip = root.findViewById(R.id.ivVip);
        View upgrade = root.findViewById(R.id.qmuiFrameLayout);
        // Logged out, the name shows the app name, the upgrade entry shows and the VIP badge is
        // hidden.
        assertEquals(AppUtils.getAppName(), name.getText().toString());
        assertTrue(upgrade.isShown());
        assertFalse(vip.isShown());
        // ids and opens are parallel: clicking ids[i] must start opens[i]. While logged out, the
        // name, avatar and upgrade entry all lead to LoginAct.
        int[] ids = {R.id.tv_star, R.id.tv_privacy_1, R.id.tv_privacy, R.id.tv_feedback, R.id.mySetting, R.id.textView,
                R.id.ivHeadImage, R.id.qmuiFrameLayout};
        Class<?>[] opens = {CollectAct.class, PrivacyAct.class, AgreementAct.class, FeedBackHelpAct.class, SettingAct.class,
                LoginAct.class, LoginAct.class, LoginAct.class};
        for (int i = 0; i < ids.length; i++) {
            root.findViewById(ids[i]).performClick();
            assertEquals(opens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // signed in, as LoginAct stores the user and asks for the VIP state
        int userId = 97001;
        SPUtils.getInstance().put("IS_LOGIN_KEY", "{\"id\":" + userId + ",\"name\":\"小明\",\"handImg\":\"\"}");
        SPUtils.getInstance().put("user_id", userId);
        // askVip refreshes the mine tab with the stored login.
        askVip();
        assertEquals("小明", name.getText().toString());
        assertTrue(upgrade.isShown());
        upgrade.performClick();
        Intent pay = nextStarted();
        assertEquals(MemberPayAct.class.getName(), pay.getComponent().getClassName());
        // PAY_ID "myfg" tells MemberPayAct which entry opened it.
        assertEquals("myfg", pay.getStringExtra("PAY_ID"));

        // The server now reports this user as paid, so the next query shows the badge and hides
        // the upgrade entry.
        StandInServer.markPaid(userId);
        askVip();
        assertTrue(vip.isShown());
        assertFalse(upgrade.isShown());
        vip.performClick();
        assertEquals(UserInfoAct.class.getName(), nextStarted().getComponent().getClassName());
        name.performClick();
        // With VIP, both the badge and the name open UserInfoAct.
        assertEquals(UserInfoAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logoutClearsTheLogin() {
        signIn();
        UserInfoAct act = TestSupport.launch(UserInfoAct.class, null);
        // Exit asks for confirmation with "是", then clears the login to "" and user_id to 0 and
        // finishes the screen.
        act.findViewById(R.id.mExit).performClick();
        clickInLatestDialog("是");
        assertEquals("", SPUtils.getInstance().getString("IS_LOGIN_KEY"));
        assertEquals(0, SPUtils.getInstance().getInt("user_id"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void deleteIsRefusedWhileVipAndClearsTheLoginAfterItsDelay() {
        signIn();
        // A stored viptype blocks deletion: the dialog warns "VIP未取消", and confirming changes
        // nothing even four seconds later.
        SPUtils.getInstance().put("VIP_INFO", "{\"viptype\":\"年卡\"}");
        UserInfoAct act = TestSupport.launch(UserInfoAct.class, null);
        act.findViewById(R.id.mclose).performClick();
        assertTrue(TestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("VIP未取消"));
        clickInLatestDialog("确认");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(SPUtils.getInstance().getString("IS_LOGIN_KEY").length() > 0);
        assertFalse(act.isFinishing());

        // An empty VIP_INFO allows deletion; the login clears between two and four seconds after
        // confirming.
        SPUtils.getInstance().put("VIP_INFO", "");
        act.findViewById(R.id.mclose).performClick();
        clickInLatestDialog("确认");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue("cleared only after the delay", SPUtils.getInstance().getString("IS_LOGIN_KEY").length() > 0);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", SPUtils.getInstance().getString("IS_LOGIN_KEY"));
        assertEquals(0, SPUtils.getInstance().getInt("user_id"));
        assertTrue(act.isFinishing());
    }

    @Test
    public void settingsRevokeConsentAndThePages() {
        String base = TestSupport.server();
        // on a device one process holds one preferences file; here each test has its own application
        BBSPXmlUtils.sp = RuntimeEnvironment.getApplication().getSharedPreferences("initData", Context.MODE_PRIVATE);
        BBSPXmlUtils.putData("one_opne_app", "1");
        signIn();
        SettingAct setting = TestSupport.launch(SettingAct.class, null);
        // Confirming revocation clears consent and login, then restarts FirstAct with
        // FLAG_ACTIVITY_CLEAR_TASK.
        setting.findViewById(R.id.tvRevoke).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(BBCommunalUtils.isPri());
        assertNull(SPUtils.getInstance().getString("IS_LOGIN_KEY", null));
        Intent first = nextStarted();
        assertEquals(FirstAct.class.getName(), first.getComponent().getClassName());
        assertTrue((first.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Each page sets its title, and the privacy and agreement pages load their HTML from the
        // server base URL.
        Activity privacy = TestSupport.launch(PrivacyAct.class, null);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title_name_tv)).getText().toString());
        assertEquals(base + "/pri_html/privacy.html", shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity agreement = TestSupport.launch(AgreementAct.class, null);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.title_name_tv)).getText().toString());
        assertEquals(base + "/pri_html/agreement.html", shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
        Activity help = TestSupport.launch(FeedBackHelpAct.class, null);
        assertEquals("反馈帮助", ((TextView) help.findViewById(R.id.title_name_tv)).getText().toString());
    }

    @Test
    public void couponPageLoadsItsLink() {
        String link = TestSupport.server() + "/coupon/1";
        // With these two extras BearActivity shows text containing "领券" and loads KEY_LINK into
        // its WebView.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BearActivity.class)
                .putExtra("KEY_FRAGMENT_CONSTANTS", 35).putExtra("KEY_LINK", link);
        BearActivity act = TestSupport.launch(BearActivity.class, intent);
        assertTrue(TestSupport.texts(act.getWindow().getDecorView()).contains("领券"));
        assertEquals(link, shadowOf((WebView) act.findViewById(R.id.webView)).getLastLoadedUrl());
    }


    @Test
    public void loadingDialogStopsOnceDismissedAndRoundPictureDrawsAnyImage() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ViewLoadDialog loading = new ViewLoadDialog(act);
        loading.show();
        TextView text = loading.findViewById(R.id.tv);
        // The text is read right after dismissal and must stay the same across 2.5 s of real time
        // with the looper idled, so nothing keeps updating it.
        loading.dismiss();
        String shown = text.getText().toString();
        for (int i = 0; i < 25; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
            assertEquals(shown, text.getText().toString());
        }

        CirclePicView round = new CirclePicView(act);
        round.setImageDrawable(new ColorDrawable(Color.RED));
        // Sized 40 by 40 exactly, so layout and drawing use known bounds.
        round.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        round.layout(0, 0, 40, 40);
        Bitmap drawn = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        round.draw(new Canvas(drawn));
        // The centre pixel must be the drawable's red, so a plain colour drawable is drawn, not
        // only bitmaps.
        assertEquals(Color.RED, drawn.getPixel(20, 20));
    }

    private static Intent nextStarted() {
        // Removes and returns the oldest started intent not yet read, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void signIn() {
        // A login without handImg, enough for the account screens.
        SPUtils.getInstance().put("IS_LOGIN_KEY", "{\"id\":97002,\"name\":\"小红\"}");
        SPUtils.getInstance().put("user_id", 97002);
    }

    private static void askVip() {
        // Removing the old answer first makes the wait below end only on a fresh reply.
        SPUtils.getInstance().remove("VIP_INFO");
        MessageDEvent event = new MessageDEvent();
        event.setMessage("QUERY_INFO_VIP");
        // The mine screen reacts to the QUERY_INFO_VIP event by asking the server again.
        EventBus.getDefault().post(event);
        assertTrue(TestSupport.waitFor(() -> SPUtils.getInstance().getString("VIP_INFO", null) != null));
    }

    private static void clickInLatestDialog(String text) {
        // Finds the view in the newest dialog showing this text; idling afterwards runs work that
        // the click posted.
        View button = TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text, button);
        button.performClick();
        shadowOf(getMainLooper()).idle();
    }

}
