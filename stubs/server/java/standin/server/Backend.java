/* Stand-in for the app's own backend (/bbjg, /ccpirce, /price: config, users, VIP plans, orders and
   VIP state, barcodes, home categories, coupons, goods lists, union search, cigarettes) and for
   WeChat's OAuth endpoints (/sns). Answers use the backend's envelope; state lives in memory.
   Test code of this project, not part of the app. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Catalog.Product;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.enc;
import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.result;

/**
 * Answers the app's backend paths and WeChat's OAuth paths from HOME, SMOKES, the catalogue and
 * in-memory maps, and gives null for any other path. Logins keyed by username get ids counting up
 * from 1001. The two pay routes add WAIT_BUYER_PAY orders only for a known plan and a positive
 * user_id. markPaid sets that user's latest order to PAID, or uses the first plan when the user
 * has no order, and writes a VIP record that expires the plan's days from now. /sns/userinfo
 * accepts only a token handed out by /sns/oauth2/access_token, together with the openid o_ plus
 * its code.
 */
final class Backend {

    static final JsonObject HOME = StandInServer.read("/home.json", JsonObject.class);
    static final JsonObject SMOKES = StandInServer.read("/smokes.json", JsonObject.class);
    private static final Map<String, JsonObject> USERS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_USER = new AtomicLong(1000);
    private static final Map<Long, JsonObject> VIP = new ConcurrentHashMap<>();
    private static final List<JsonObject> ORDERS = new ArrayList<>();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    static Res route(Req r) {
        switch (r.path) {
            case "/bbjg/config/query": {
                JsonElement c = HOME.getAsJsonObject("configs").get(r.get("key"));
                return c == null ? result(404, "无此配置", null) : ok(c);
            }
            case "/bbjg/vip/getvipinfo":
                return ok(VIP.get(userId(r)));
            case "/bbjg/viptype/query":
                return ok(HOME.get("vip_types"));
            case "/bbjg/alipay/placeOreder":
                return alipay(r);
            case "/bbjg/wechat/apppay":
                return wechatPay(r);
            case "/bbjg/user/wechatlogin":
                return login(r);
            case "/ccpirce/barcode/query":
                return barcode(r.get("code"));
            case "/ccpirce/category/search":
                return ok(HOME.get("tbk_config"));
            case "/bbjg/category/query":
                return ok(HOME.get("home_categories"));
            case "/bbjg/coupon/query": {
                JsonArray out = new JsonArray();
                for (JsonElement e : HOME.getAsJsonArray("daily_coupons")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("name", c.get("name").getAsString());
                    o.addProperty("imageurl", r.abs(c.get("imageurl").getAsString()));
                    o.addProperty("itemurl", "https://uland.taobao.com/coupon/" + c.get("id").getAsInt()); // portless: BBCommunalUtils.isHttpUrl rejects a port
                    out.add(o);
                }
                return ok(out);
            }
            case "/price/goods/queryLimit": {
                JsonArray out = new JsonArray();
                List<Product> l = Catalog.match(r.get("title"), "83");
                for (Product p : Catalog.page(l, r.num("pageNum", 1), r.num("pageSize", 20))) {
                    out.add(Catalog.goods(p, r.base));
                }
                return ok(out);
            }
            case "/ccpirce/tbk/query":
                return tbk(r);
            case "/bbjg/smoke/querySmoke":
                return smokes(r);
            case "/bbjg/smoke/queryDetails": {
                JsonObject s = smoke(r.get("id"));
                return s == null ? result(404, "未找到该香烟", null) : ok(withUrls(s, r));
            }
            case "/sns/oauth2/access_token":
                return wechatToken(r.get("code"));
            case "/sns/userinfo":
                return wechatUser(r, r.get("access_token"), r.get("openid"));
            default:
                return null;
        }
    }

    private static long userId(Req r) {
        try {
            return Long.parseLong(r.get("user_id"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject plan(String name) {
        for (JsonElement e : HOME.getAsJsonArray("vip_types")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Creates an unpaid order for a logged-in user and a known plan; null otherwise. */
    private static JsonObject order(Req r, String planName) {
        JsonObject plan = plan(planName);
        long uid = userId(r);
        if (plan == null || uid <= 0) {
            return null;
        }
        JsonObject o = new JsonObject();
        synchronized (ORDERS) {
            o.addProperty("out_trade_no", "BB" + System.currentTimeMillis() + ORDERS.size());
            o.addProperty("user_id", uid);
            o.addProperty("viptype", planName);
            o.addProperty("total_amount", plan.get("money").getAsString());
            o.addProperty("status", "WAIT_BUYER_PAY");
            ORDERS.add(o);
        }
        return o;
    }

    private static Res alipay(Req r) {
        JsonObject o = order(r, r.get("goods_name"));
        if (o == null) {
            return result(400, "下单失败", null);
        }
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", o.get("out_trade_no").getAsString());
        biz.addProperty("total_amount", o.get("total_amount").getAsString());
        biz.addProperty("subject", o.get("viptype").getAsString());
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        // sign_type says RSA2, which Alipay computes as SHA256withRSA with the merchant key; in
        // this stub sign gives the 32 hex digits of a name-based UUID of s instead.
        String s = "app_id=2021000000000000&biz_content=" + enc(GSON.toJson(biz)) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + enc(now(0)) + "&version=1.0";
        return result(200, "ok", s + "&sign=" + sign(s));
    }

    private static Res wechatPay(Req r) {
        JsonObject o = order(r, r.get("viptype"));
        if (o == null) {
            return result(400, "下单失败", null);
        }
        JsonObject m = new JsonObject();
        m.addProperty("appid", "wx0000000000000000");
        m.addProperty("partnerid", "1900000000");
        m.addProperty("prepayid", "wx" + o.get("out_trade_no").getAsString());
        m.addProperty("package", "Sign=WXPay");
        m.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
        m.addProperty("extdata", o.get("viptype").getAsString());
        // WeChat Pay signs the sorted key=value fields with the merchant key; in this stub sign
        // hashes the Gson JSON of m, which does not hold sign yet, into name-based UUID hex.
        m.addProperty("sign", sign(GSON.toJson(m)));
        return ok(m);
    }

    static void markPaid(long userId) {
        JsonObject order = null;
        synchronized (ORDERS) {
            for (JsonObject o : ORDERS) {
                if (o.get("user_id").getAsLong() == userId) {
                    order = o;
                }
            }
        }
        JsonObject plan = order == null ? HOME.getAsJsonArray("vip_types").get(0).getAsJsonObject() : plan(order.get("viptype").getAsString());
        if (order != null) {
            order.addProperty("status", "PAID");
        }
        JsonObject vip = new JsonObject();
        vip.addProperty("user_id", userId);
        vip.addProperty("viptype", plan.get("name").getAsString());
        vip.addProperty("expire_time", now(plan.get("days").getAsLong()));
        VIP.put(userId, vip);
    }

    private static Res login(Req r) {
        String username = r.get("username");
        if (username.isEmpty()) {
            return result(400, "用户名为空", null);
        }
        JsonObject u = USERS.computeIfAbsent(username, k -> {
            JsonObject n = new JsonObject();
            n.addProperty("id", NEXT_USER.incrementAndGet());
            n.addProperty("username", k);
            return n;
        });
        synchronized (u) {
            for (String f : new String[]{"name", "handImg", "remark"}) {
                if (!r.get(f).isEmpty()) {
                    u.addProperty(f, r.get(f));
                }
            }
            if (!u.has("name")) {
                u.addProperty("name", "用户" + u.get("id").getAsLong());
            }
            return ok(u);
        }
    }

    private static Res barcode(String code) {
        JsonObject body = new JsonObject();
        Product hit = null;
        for (Product p : Catalog.DATA.products) {
            if (code.equals(p.barcode)) {
                hit = p;
            }
        }
        if (hit == null) {
            body.addProperty("ret_code", "-1");
            body.addProperty("remark", "未查询到该条形码对应的商品信息");
        } else {
            body.addProperty("ret_code", "0");
            body.addProperty("remark", "查询成功");
            body.addProperty("goodsName", hit.title);
            body.addProperty("spec", hit.spec);
            body.addProperty("ycg", hit.ycg);
            body.addProperty("manuAddress", hit.manuAddress);
            body.addProperty("price", Catalog.money(hit.price));
        }
        JsonObject o = new JsonObject();
        o.add("showapi_res_body", body);
        return ok(o);
    }

    private static Res tbk(Req r) {
        List<Product> l = Catalog.match(r.get("shopname"), "83");
        Catalog.sort(l, r.get("sort"));
        JsonArray items = new JsonArray();
        for (Product p : Catalog.page(l, r.num("page", 1), 20)) {
            String url = Catalog.url(p);
            JsonObject m = new JsonObject();
            m.addProperty("title", p.title);
            m.addProperty("pict_url", r.base + "/static/p" + p.id + ".png");
            m.addProperty("zk_final_price", Catalog.money(p.price));
            m.addProperty("item_url", url);
            m.addProperty("click_url", url);
            m.addProperty("url", url.substring(6));
            m.addProperty("item_id", p.id);
            m.addProperty("volume", p.sale_cnt);
            m.addProperty("shop_title", p.shop);
            m.addProperty("user_type", p.user_type);
            items.add(m);
        }
        JsonObject list = new JsonObject(), res = new JsonObject(), o = new JsonObject();
        list.add("map_data", items);
        res.add("result_list", list);
        o.add("tbk_dg_material_optional_response", res);
        return ok(o);
    }

    private static Res smokes(Req r) {
        String name = r.get("name").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : SMOKES.getAsJsonArray("smokes")) {
            JsonObject s = e.getAsJsonObject();
            if ((s.get("name").getAsString() + s.get("brand").getAsString()).toLowerCase(Locale.ROOT).contains(name)) {
                hits.add(s);
            }
        }
        int page = r.num("pageStart", 1);
        if (hits.isEmpty() && page <= 1) {
            return result(404, "该香烟暂未收录", null);
        }
        JsonArray out = new JsonArray();
        for (JsonObject s : Catalog.page(hits, page, 10)) {
            out.add(withUrls(s, r));
        }
        return ok(out);
    }

    static JsonObject smoke(String id) {
        for (JsonElement e : SMOKES.getAsJsonArray("smokes")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A copy of the cigarette with its cover, price picture and pictures as absolute URLs. */
    private static JsonObject withUrls(JsonObject s, Req r) {
        JsonObject o = s.deepCopy();
        o.addProperty("previewimg", r.base + "/static/smoke_" + s.get("id").getAsInt() + ".png");
        o.addProperty("remark2", r.base + "/static/smoke_" + s.get("id").getAsInt() + "_price.png");
        for (JsonElement e : o.getAsJsonArray("queryPictures")) {
            JsonObject pic = e.getAsJsonObject();
            pic.addProperty("imgurl", r.abs(pic.get("imgurl").getAsString()));
        }
        return o;
    }

    private static Res wechatToken(String code) {
        JsonObject o = new JsonObject();
        // WeChat takes a code only once, for a short time, and checks it with the appid and
        // secret; this stub ignores those and accepts any code other than empty or "null", any
        // number of times, and derives openid and unionid from it.
        if (code.isEmpty() || code.equals("null")) {
            o.addProperty("errcode", 40029);
            o.addProperty("errmsg", "invalid code");
            return json(GSON.toJson(o));
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, code);
        o.addProperty("access_token", token);
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        o.addProperty("openid", "o_" + code);
        o.addProperty("scope", "snsapi_userinfo");
        o.addProperty("unionid", "u_" + code);
        o.addProperty("errcode", 0);
        o.addProperty("errmsg", "ok");
        return json(GSON.toJson(o));
    }

    private static Res wechatUser(Req r, String token, String openid) {
        String code = TOKENS.get(token);
        JsonObject o = new JsonObject();
        if (code == null || !openid.equals("o_" + code)) {
            o.addProperty("errcode", 40001);
            o.addProperty("errmsg", "invalid credential, access_token is invalid");
            return json(GSON.toJson(o));
        }
        o.addProperty("openid", openid);
        // WeChat returns the profile the user set; here the nickname comes from the code's last
        // four characters (code abc12345 gives 微信用户2345), and sex is always 1.
        o.addProperty("nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)));
        o.addProperty("sex", 1);
        o.addProperty("headimgurl", r.base + "/static/avatar_" + openid + ".png");
        o.addProperty("unionid", "u_" + code);
        o.addProperty("errcode", 0);
        return json(GSON.toJson(o));
    }

    private static String now(long plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    private static String sign(String s) {
        return UUID.nameUUIDFromBytes(s.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
