/* Stand-in for the outside pages and APIs the app reads besides its backend: the shop search API
   (/service/v2/search), the price-trend page (/m/disSitePro.aspx), the history and coupon pages
   (/his.php, /vv/dm/*.php), the product lookup page (/search), the authenticity search (/s) and
   its articles (/auth/{id}), the daily-coupon pages (/coupon/{id}) and the privacy, agreement and
   member-agreement pages (/pri_html/*.html). Test code of this project, not part of the app. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import standin.server.Catalog.Coupon;
import standin.server.Catalog.Product;
import standin.server.StandInServer.Req;
import standin.server.StandInServer.Res;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static standin.server.Catalog.DATA;
import static standin.server.Catalog.money;
import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.enc;
import static standin.server.StandInServer.esc;
import static standin.server.StandInServer.json;

/**
 * Answers outside-page paths with HTML through StandInServer.page or with JSON, built from the
 * catalogue, the SMOKES and HOME data and the pages.json texts. The history page links each coupon
 * to couponClick and holds two hidden images that request coupon.php and historynew.php. route
 * gives null when neither the path nor a listed id matches.
 */
final class Pages {

    private static final JsonObject TEXTS = StandInServer.read("/pages.json", JsonObject.class);

    static Res route(Req r) {
        String p = r.path;
        switch (p) {
            case "/service/v2/search":
                return search(r);
            case "/m/disSitePro.aspx":
                return trend(r);
            case "/his.php":
                return history(r);
            case "/vv/dm/coupon.php": {
                Product pr = Catalog.byId(r.get("code"));
                JsonObject o = new JsonObject();
                o.add("list", GSON.toJsonTree(pr == null ? new ArrayList<>() : pr.coupons));
                return json(GSON.toJson(o));
            }
            case "/vv/dm/historynew.php": {
                Product pr = Catalog.byId(r.get("code"));
                return new Res(200, "text/html;charset=utf-8",
                        ("<span class=\"n\">" + (pr == null ? "" : esc(pr.title)) + "</span>").getBytes(StandardCharsets.UTF_8));
            }
            case "/vv/dm/couponClick.php":
                return couponClick(r);
            case "/search":
                return lookup(r);
            case "/s":
                return authSearch(r);
            default:
                break;
        }
        if (p.startsWith("/auth/")) {
            for (JsonElement e : Backend.SMOKES.getAsJsonArray("auth")) {
                JsonObject a = e.getAsJsonObject();
                if (p.equals("/auth/" + a.get("id").getAsInt())) {
                    return article(a.get("title").getAsString(), "<img src=\"" + r.abs(a.get("img").getAsString()) + "\">", a.getAsJsonArray("body"));
                }
            }
        } else if (p.startsWith("/coupon/")) {
            for (JsonElement e : Backend.HOME.getAsJsonArray("daily_coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (p.equals("/coupon/" + c.get("id").getAsInt())) {
                    return dailyCoupon(c, r);
                }
            }
        } else if (p.startsWith("/pri_html/") && p.endsWith(".html")) {
            JsonObject t = TEXTS.getAsJsonObject(p.substring(10, p.length() - 5));
            if (t != null) {
                return article(t.get("title").getAsString(), "", t.getAsJsonArray("body"));
            }
        }
        return null;
    }

    /** Shop search: keyword and shop match, facets from that match, then category/brand/attribute filters, sort, page. */
    private static Res search(Req r) {
        List<Product> matched = Catalog.match(r.get("w"), r.get("site_id"));
        Map<String, String> cats = new LinkedHashMap<>();
        Map<Integer, String> brands = new LinkedHashMap<>();
        Set<String> aids = new HashSet<>();
        List<Product> hits = new ArrayList<>();
        String cat = r.get("category_id"), brand = r.get("brand_id");
        List<String> attrs = r.get("attrs").isEmpty() ? new ArrayList<>() : Arrays.asList(r.get("attrs").split(","));
        for (Product p : matched) {
            cats.put(p.category_id, DATA.categories.get(p.category_id));
            brands.put(p.brand_id, DATA.brands.get("" + p.brand_id));
            aids.addAll(p.aids);
            if ((cat.isEmpty() || cat.equals(p.category_id))
                    && (brand.isEmpty() || brand.equals("" + p.brand_id) || p.aids.contains(brand))
                    && p.aids.containsAll(attrs)) {
                hits.add(p);
            }
        }
        Catalog.sort(hits, r.get("sort"));
        JsonArray list = new JsonArray();
        for (Product p : Catalog.page(hits, r.num("pg", 1), r.num("ps", 30))) {
            list.add(Catalog.goods(p, r.base));
        }
        JsonArray category = new JsonArray(), brand_ = new JsonArray(), attributes = new JsonArray();
        cats.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("name", name);
            o.addProperty("category_id", id);
            category.add(o);
        });
        brands.forEach((id, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("brand_name", name);
            o.addProperty("brand_id", id);
            brand_.add(o);
        });
        DATA.attributes.forEach((name, subs) -> {
            JsonArray sub = new JsonArray();
            subs.forEach((aid, value) -> {
                if (aids.contains(aid)) {
                    JsonObject s = new JsonObject();
                    s.addProperty("name", value);
                    s.addProperty("aid", aid);
                    sub.add(s);
                }
            });
            if (sub.size() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("name", name);
                o.add("sub", sub);
                attributes.add(o);
            }
        });
        JsonObject opt = new JsonObject(), out = new JsonObject();
        opt.add("category", category);
        opt.add("brand", brand_);
        opt.add("attributes", attributes);
        out.add("list", list);
        out.add("opt", opt);
        return json(GSON.toJson(out));
    }

    private static String historyList(Product p) {
        StringBuilder s = new StringBuilder("<ul class=\"his\">");
        p.history.forEach((day, price) -> s.append("<li>").append(day).append(" ¥").append(money(price)).append("</li>"));
        return s.append("<li>今日券后 ¥").append(money(Catalog.finalPrice(p))).append("</li></ul>").toString();
    }

    /** Price trend: the chart call with [time, price] points (the last one now) is the last thing with digits on the page. */
    private static Res trend(Req r) {
        Product p = Catalog.find(r.rest("url"));
        String head = "<div class=\"logo\">价格走势</div>";
        if (p == null) {
            return StandInServer.page(200, "价格走势", head + "<p>暂无该商品的价格走势</p><div class=\"arrow\">返回</div>");
        }
        StringBuilder d = new StringBuilder("[");
        p.history.forEach((day, price) -> d.append('[').append(Catalog.ms(day)).append(',').append(money(price)).append("],"));
        d.append('[').append(System.currentTimeMillis()).append(',').append(money(Catalog.finalPrice(p))).append("]]");
        return StandInServer.page(200, "价格走势", head + "<p>" + esc(p.title) + "</p><div class=\"arrow\">返回</div>" + historyList(p)
                + "<script>function chart(d){}</script><script>chart('" + d + "')</script>");
    }

    /** History page: the coupon list the app polls (coupUl / etao-coupon) and the two sub-requests it watches. */
    private static Res history(Req r) {
        String link = r.rest("hisurl");
        Product p = Catalog.find(link);
        if (p == null) {
            return StandInServer.page(200, "历史价格", "<p>暂未收录该商品：" + esc(link) + "</p>");
        }
        String ud = Integer.toHexString(("ud" + p.id).hashCode()), reqid = "r" + System.currentTimeMillis();
        StringBuilder b = new StringBuilder("<h3>").append(esc(p.title)).append("</h3><p>").append(esc(p.shop)).append(" 当前价 ¥")
                .append(money(p.price)).append("</p>").append(historyList(p)).append("<ul id=\"coupUl\">");
        for (Coupon c : p.coupons) {
            b.append("<li class=\"etao-coupon\"><a href=\"").append(r.base).append("/vv/dm/couponClick.php?id=").append(p.id)
                    .append("&amp;aid=").append(c.aid).append("&amp;couponAmount=").append(c.couponAmount)
                    .append("&amp;minLimitPrice=").append(c.minLimitPrice).append("&amp;ud=").append(ud).append("&amp;reqid=").append(reqid)
                    .append("\">满").append(c.minLimitPrice).append("减").append(c.couponAmount).append("</a></li>");
        }
        b.append("</ul><img style=\"display:none\" src=\"").append(r.base).append("/vv/dm/coupon.php?code=").append(p.id)
                .append("\"><img style=\"display:none\" src=\"").append(r.base).append("/vv/dm/historynew.php?code=").append(p.id).append("\">");
        return StandInServer.page(200, "历史价格", b.toString());
    }

    private static Res couponClick(Req r) {
        Product p = Catalog.byId(r.get("id"));
        for (Coupon c : p == null ? new ArrayList<Coupon>() : p.coupons) {
            if (c.aid.equals(r.get("aid"))) {
                return StandInServer.page(200, "领券成功", "<h3>领券成功</h3><p>已领取" + esc(p.shop) + "满" + c.minLimitPrice + "减"
                        + c.couponAmount + "优惠券，下单时自动抵扣。</p><p>" + esc(p.title) + " 券后 ¥" + money(p.price - c.couponAmount) + "</p>");
            }
        }
        return StandInServer.page(200, "领券失败", "<p>优惠券不存在或已失效</p>");
    }

    /** Product lookup by link: title (.bar), picture (.main_image img) and price (.tips, ¥ then the number). */
    private static Res lookup(Req r) {
        String key = r.rest("keyword");
        Product p = Catalog.find(key);
        if (p == null) {
            return StandInServer.page(200, "搜索结果", "<div class=\"bar\">搜索结果</div><p>没有找到与" + esc(key) + "相关的商品</p>");
        }
        return StandInServer.page(200, p.title, "<div class=\"bar\">" + esc(p.title) + "</div><div class=\"main_image\">"
                + (p.no_picture ? "" : "<img src=\"" + r.base + "/static/p" + p.id + ".png\">") + "</div><div class=\"tips\">¥" + money(p.price) + " 包邮</div><div class=\"pl\">"
                + esc(p.shop) + "</div>");
    }

    /** Authenticity search: one result block per article whose cigarette name matches the searched name. */
    private static Res authSearch(Req r) {
        String wd = r.get("wd");
        String q = wd.replace("site:cnxiangyan.com", "").replace("真伪", "").trim().toLowerCase(Locale.ROOT);
        StringBuilder b = new StringBuilder("<div class=\"se-form\">").append(esc(wd)).append("</div>");
        int n = 0;
        for (JsonElement e : Backend.SMOKES.getAsJsonArray("auth")) {
            JsonObject a = e.getAsJsonObject();
            String name = a.get("name").getAsString().toLowerCase(Locale.ROOT);
            if (q.isEmpty() || !(q.contains(name) || name.contains(q))) {
                continue;
            }
            n++;
            b.append("<div class=\"c-result-content\"><div class=\"c-container\" rl-link-data-ivk='{\"dataUrl\":\"")
                    .append(r.base).append("/auth/").append(a.get("id").getAsInt()).append("\"}'><span class=\"c-title-text\">")
                    .append(esc(a.get("title").getAsString())).append(" - 香烟网</span><img class=\"c-img-img\" src=\"")
                    .append(r.abs(a.get("img").getAsString())).append("\"><div class=\"c-color\"><span>")
                    .append(esc(a.get("detail").getAsString())).append("</span></div></div></div>");
        }
        if (n == 0) {
            b.append("<p>抱歉，没有找到相关的网页</p>");
        }
        return StandInServer.page(200, wd, b.toString());
    }

    private static Res dailyCoupon(JsonObject c, Req r) {
        StringBuilder b = new StringBuilder("<img src=\"").append(r.abs(c.get("imageurl").getAsString())).append("\"><p>")
                .append(esc(c.get("detail").getAsString())).append("</p><ul>");
        for (Product p : Catalog.match(c.get("keyword").getAsString(), "")) {
            b.append("<li><a href=\"").append(r.base).append("/his.php?hisurl=").append(enc(Catalog.url(p))).append("\">")
                    .append(esc(p.title)).append("</a> ").append(esc(Catalog.platform(p))).append(" ¥").append(money(p.price)).append("</li>");
        }
        return StandInServer.page(200, c.get("name").getAsString(), "<h3>" + esc(c.get("name").getAsString()) + "</h3>" + b + "</ul>");
    }

    private static Res article(String title, String top, JsonArray body) {
        StringBuilder b = new StringBuilder("<h2>").append(esc(title)).append("</h2>").append(top);
        for (JsonElement e : body) {
            b.append("<p>").append(esc(e.getAsString())).append("</p>");
        }
        return StandInServer.page(200, title, b.toString());
    }
}
