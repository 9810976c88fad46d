/*
 * Checks the app's helper and data classes directly, each test feeding fixed input and asserting
 * the exact output. Topics are payment result maps, the generated price series, dates, JSON goods
 * and search results, shop tab order, link and number parsing, colours and pixels, the network
 * helper's failure and dialog handling, and the barcode vote. The last test decrypts the
 * common_data the app attaches to requests, using the private key file and the commonData and
 * decrypt helpers. That test writes the shared preference "one_opne_app" and removes it in finally
 * so other tests do not inherit it.
 */
package com.dy.bb;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;

import com.dy.bb.pojo.PayResult;
import com.dy.bb.pojo.PriceDataGenerator;
import com.dy.bb.pojo.Result;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBDateUtil;
import com.dy.bb.utils.BBGsonUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPixelUtil;
import com.dy.bb.utils.BBRSAEncrypt;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.pricedata.bijiag.BijiaBean;
import com.dy.pricedata.bijiag.GoodList;
import com.dy.pricedata.bijiag.Opt;
import com.dy.pricedata.bijiag.SiteBean;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, through the app's own classes. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void alipayResultMapGivesStatusResultAndMemo() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"trade_no\":\"1\"}");
        raw.put("memo", "ok");
        // PayResult reads the keys resultStatus, result and memo from the map.
        PayResult paid = new PayResult(raw);
        assertEquals("9000", paid.getResultStatus());
        assertEquals("{\"trade_no\":\"1\"}", paid.getResult());
        assertEquals("ok", paid.getMemo());
        // A null map gives a result whose fields are null instead of throwing.
        assertNull(new PayResult(null).getResultStatus());
    }

    @Test
    public void firstPriceSeriesIsNewestFirstOneDayApartAndLabelledByDate() {
        List<Float> prices = new ArrayList<>();
        List<Long> times = new ArrayList<>();
        // Taken before generation, so the newest timestamp must lie between this and the current
        // time.
        long before = System.currentTimeMillis();
        // The generator fills both lists in place, one time per price.
        new PriceDataGenerator().addTestDataWithPrice(99.9f, prices, times);
        assertTrue(prices.size() > 1);
        assertEquals(prices.size(), times.size());
        // The first, newest point carries the given price exactly (delta 0).
        assertEquals(99.9f, prices.get(0), 0f);
        assertTrue(times.get(0) >= before && times.get(0) <= System.currentTimeMillis());
        for (int i = 1; i < times.size(); i++) {
            // Each later point is exactly one day, 86,400,000 ms, older than the one before, so
            // the series runs newest first.
            assertEquals(24 * 60 * 60 * 1000L, times.get(i - 1) - times.get(i));
            assertTrue(prices.get(i) > 0);
        }
        // The chart's month view keeps the points of the last 30 days: all of them.
        assertTrue(times.get(times.size() - 1) >= before - 30 * 24 * 60 * 60 * 1000L);

        Calendar day = Calendar.getInstance();
        // Only the date matters for "MM-dd"; 7 March gives "03-07" with leading zeros.
        day.set(2023, Calendar.MARCH, 7, 9, 5, 2);
        assertEquals("03-07", BBDateUtil.getString(day.getTimeInMillis(), "MM-dd"));
        // getTodayTime formats to the second, as "yyyy-MM-dd HH:mm:ss" would.
        assertTrue(BBDateUtil.getTodayTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void resultDataStringParsesIntoGoodsAndSearchAnswers() {
        // The data field is itself a JSON string holding an array, so getOwnGoodList parses that
        // inner text into goods.
        String own = "{\"code\":200,\"data\":\"[{\\\"type_\\\":1,\\\"title\\\":\\\"松果 坚果\\\",\\\"img\\\":\\\"https://i/1.png\\\","
                + "\\\"price\\\":59.9,\\\"url\\\":\\\"https://detail.tmall.com/item.htm?id=7\\\",\\\"site_name\\\":\\\"淘宝\\\",\\\"sale_cnt\\\":1200}]\"}";
        Result result = BBGsonUtils.gson.fromJson(own, Result.class);
        assertTrue(result.isSuccess());
        GoodList good = BBCommunalUtils.getOwnGoodList(result.getData()).get(0);
        assertEquals(1, good.getType_());
        assertEquals("松果 坚果", good.getTitle());
        assertEquals("https://i/1.png", good.getImg());
        assertEquals(59.9f, good.getPrice(), 0f);
        assertEquals("https://detail.tmall.com/item.htm?id=7", good.getUrl());
        assertEquals("淘宝", good.getSite_name());
        assertEquals(1200, good.getSale_cnt());
        // A code of 500 makes isSuccess false, where 200 made it true.
        assertFalse(BBGsonUtils.gson.fromJson("{\"code\":500,\"data\":null}", Result.class).isSuccess());
        // An object where an array is expected makes getOwnGoodList throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> BBCommunalUtils.getOwnGoodList("{}"));

        String search = "{\"list\":[{\"title\":\"\\u534e\\u4e3a P60\",\"url\":\"https://item.jd.com/5.html\",\"price\":0,"
                + "\"e_site_name\":\"京东商城\",\"site_icon\":\"https://i/jd.png\",\"price_tag_str\":\"到手价\",\"sale_cnt\":8,"
                + "\"promo\":{\"current_price\":\"4988\"},\"coupon\":{\"price\":\"4888\"}}],"
                + "\"opt\":{\"category\":[{\"name\":\"手机\",\"category_id\":\"101\"}],\"brand\":[{\"brand_name\":\"华为\",\"brand_id\":11}],"
                + "\"attributes\":[{\"name\":\"颜色\",\"sub\":[{\"name\":\"黑色\",\"aid\":\"a1\"}]}]}}";
        // The search answer is read with its own Gson instance built with this date format, not
        // the shared one.
        BijiaBean bean = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").create().fromJson(search, BijiaBean.class);
        GoodList item = bean.getList().get(0);
        assertEquals("华为 P60", item.getTitle());
        assertEquals("京东商城", item.getE_site_name());
        assertEquals("https://i/jd.png", item.getSite_icon());
        assertEquals("到手价", item.getPrice_tag_str());
        assertEquals("4988", item.getPromo().getCurrent_price());
        assertEquals("4888", item.getCoupon().getPrice());
        Opt opt = bean.getOpt();
        assertEquals("101", opt.getCategory().get(0).getCategory_id());
        assertEquals("华为", opt.getBrand().get(0).getBrand_name());
        // brand_id is the number 11 in the JSON but is read as the string "11", which Gson allows
        // for a String field.
        assertEquals("11", opt.getBrand().get(0).getBrand_id());
        assertEquals("颜色", opt.getAttributes().get(0).getName());
        assertEquals("a1", opt.getAttributes().get(0).getSub().get(0).getAid());
    }

    @Test
    public void searchTabsKeepTheFixedShopOrderAndUnknownShopsFollow() {
        List<SiteBean> tabs = new ArrayList<>();
        // The input order differs from the expected one, so the assertion proves that
        // sortEngineList reorders by the show text.
        for (String show : new String[]{"唯品会", "京东", "全部", "苏宁", "淘宝", "淘宝2"}) {
            SiteBean site = new SiteBean();
            site.setShow(show);
            tabs.add(site);
        }
        List<String> order = new ArrayList<>();
        for (SiteBean site : BBGsonUtils.sortEngineList(tabs)) {
            order.add(site.getShow());
        }
        assertEquals(Arrays.asList("全部", "淘宝2", "淘宝", "京东", "唯品会", "苏宁"), order);
    }

    @Test
    public void clipboardAndCouponLinkRules() {
        // Each http or https link is taken in the order it appears, ending at the following space,
        // without the surrounding Chinese text.
        assertEquals(Arrays.asList("https://m.tb.cn/h.5abc?tk=xyz", "http://item.jd.com/1.html"),
                BBCommunalUtils.extractUrls("【淘宝】https://m.tb.cn/h.5abc?tk=xyz 「坚果」点击链接 http://item.jd.com/1.html 再看"));
        assertTrue(BBCommunalUtils.extractUrls("没有链接").isEmpty());

        Map<String, List<String>> query = BBCommunalUtils.getQueryParams(
                "https://detail.tmall.com/item.htm?spm=a%20b&id=680000000107&id=9&flag");
        assertEquals(Arrays.asList("680000000107", "9"), query.get("id"));
        assertEquals(Collections.singletonList("a b"), query.get("spm"));
        assertEquals(Collections.singletonList(""), query.get("flag"));
        // A link without a query gives an empty map, not null.
        assertTrue(BBCommunalUtils.getQueryParams("https://item.jd.com/1.html").isEmpty());

        assertTrue(BBCommunalUtils.isHttpUrl("https://detail.tmall.com/item.htm?id=680000000107"));
        assertTrue(BBCommunalUtils.isHttpUrl(" https://uland.taobao.com/coupon/edetail?e=abc&pid=mm_1 "));
        assertFalse(BBCommunalUtils.isHttpUrl("taobao://item.taobao.com/item.htm?id=1"));
        assertFalse(BBCommunalUtils.isHttpUrl("openapp.jdmobile://virtual?params=x"));
    }

    @Test
    public void colourTextPixelsAndArticleLinkRules() {
        // changeColor writes a colour resource as lowercase "#aarrggbb" text, so opaque black is
        // "#ff000000".
        assertEquals("#ff000000", BBCommunalUtils.changeColor(R.color.black, RuntimeEnvironment.getApplication()));
        // dip2px multiplies the dp value by the display density and rounds; at density 1.5, 24
        // gives 36.
        assertEquals(Math.round(24 * Resources.getSystem().getDisplayMetrics().density), BBPixelUtil.dip2px(24));
        // getJsonUrl returns the dataUrl field of the article JSON and ignores the rest.
        assertEquals("https://m.example.com/a/1",
                BBCommunalUtils.getJsonUrl("{\"dataUrl\":\"https://m.example.com/a/1\",\"title\":\"松岭\"}"));
    }

    @Test
    public void networkHelperReportsAFailedPageFetchAndShowsItsDialogOnTheCallingScreen() {
        // A set-up activity gives the helper a live screen to report to.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] failed = {false};
        // Nothing is expected to answer at localhost port 9, so only onError should run.
        BBNetWorkHelper.getInstance().synHisReq(first, "http://localhost:9/none", new BBNetWorkHelper.ICallBackString() {
            @Override
            public void onResponse(String json) {
            }

            @Override
            public void onError() {
                failed[0] = true;
            }
        });
        // The flag is a one-element array so the anonymous callback can set it; waitFor gives the
        // request time to fail.
        assertTrue(TestSupport.waitFor(() -> failed[0]));

        // As this test uses it, the true argument makes the helper show a dialog on the given
        // activity.
        BBNetWorkHelper.getInstance().requestByXutilsNotCheckResult(first, new RequestParams("http://localhost:9/none"), true, null);
        Dialog onFirst = ShadowDialog.getLatestDialog();
        first.finish();
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        BBNetWorkHelper.getInstance().requestByXutilsNotCheckResult(second, new RequestParams("http://localhost:9/none"), true, null);
        // Once the first screen has finished, a request from a second screen must show a new
        // dialog rather than the one tied to the finished screen.
        assertNotSame(onFirst, ShadowDialog.getLatestDialog());
    }

    @Test
    public void barcodeVoteAndPriceNumberRules() {
        // "6902" wins with 5 of the 9 readings against 3 for "6901".
        assertEquals("6902", BBCommunalUtils.getMaxNameFromList(
                Arrays.asList("6901", "6902", "6902", "6901", "6902", "6903", "6902", "6901", "6902")));
        // Each reading counts whole: a misread that is part of another, or one like "[", does not tip the vote.
        assertEquals("6901000000011", BBCommunalUtils.getMaxNameFromList(
                Arrays.asList("6901000000011", "690100000001", "6901000000011", "[")));
        // No readings give the empty string.
        assertEquals("", BBCommunalUtils.getMaxNameFromList(new ArrayList<>()));

        // Accepted are whole numbers, negatives, decimals and zero.
        for (String number : new String[]{"12", "-3", "12.50", "0.5", "0"}) {
            assertTrue(number, BBCommunalUtils.checkNumber(number));
        }
        // Rejected are null, empty text, a leading zero as in "01", letters, a unit suffix and a
        // thousands separator.
        for (String other : new String[]{null, "", "01", "abc", "12.5元", "1,299"}) {
            assertFalse(other, BBCommunalUtils.checkNumber(other));
        }
    }

    @Test
    public void commonDataDecryptsWithTheServerKeyAndCarriesTheConsentedDevice() throws Exception {
        // The key file is base64 text with line breaks, which the MIME decoder skips, and holds a
        // PKCS#8 DER private key.
        byte[] der = Base64.getMimeDecoder().decode(Files.readAllBytes(Paths.get("stubs/server/data/rsa_private_key.txt")));
        // PKCS#1 padding must match the app's encryption; with 128-byte blocks each block carries
        // at most 117 bytes of text.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
        try {
            // Before consent, "0", the device id is replaced by "notaccpri".
            BBSPXmlUtils.putData("one_opne_app", "0");
            assertEquals("notaccpri", commonData(cipher).get("deviceId").getAsString());
            BBSPXmlUtils.putData("one_opne_app", "1");
            JsonObject data = commonData(cipher);
            // After consent, "1", the real device id is sent.
            assertEquals(BBCommunalUtils.getDevice_id(), data.get("deviceId").getAsString());
            // The timestamp runs down to milliseconds.
            assertTrue(data.get("timestamp").getAsString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d:\\d{3}"));
            // Longer text goes in 117-byte blocks, split inside multi-byte characters too.
            String longText = String.join("", Collections.nCopies(60, "价格ab"));
            // 60 copies of 8 UTF-8 bytes make 480 bytes, which go into 5 blocks. The first block
            // ends at byte 117, inside the third byte of a character.
            assertEquals(longText, decrypt(cipher, BBRSAEncrypt.encrypt(longText)));
        } finally {
            // Uses a synchronous commit so the key is gone before the next test reads preferences.
            BBSPXmlUtils.sp.edit().remove("one_opne_app").commit();
        }
    }

    /** The common_data the app adds to a backend request, decrypted. */
    private static JsonObject commonData(Cipher cipher) throws Exception {
        // getXParams builds the parameters the app would send to this backend path, and
        // common_data holds a single base64 value.
        String sent = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/bbjg/config/query")
                .getParams("common_data").get(0).getValueStrOrNull();
        return JsonParser.parseString(decrypt(cipher, sent)).getAsJsonObject();
    }

    private static String decrypt(Cipher cipher, String base64) throws Exception {
        byte[] in = Base64.getDecoder().decode(base64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The ciphertext is a run of 128-byte RSA blocks, and each block is decrypted on its own.
        for (int i = 0; i < in.length; i += 128) {
            out.write(cipher.doFinal(in, i, 128));
        }
        // Decoding happens only after all blocks are joined, so characters split between blocks
        // become whole again.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
