/* Stand-in server data: the product catalogue behind the shop search, goods lists, barcode lookup
   and price/coupon pages (data/catalogue.json), with keyword matching, sorting, paging and link
   normalisation. Test code of this project, not part of the app. */
package standin.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalog {

    static final class Product {
        String id, site_id, shop, title, category_id, barcode, spec, ycg, manuAddress;
        int user_type, brand_id;
        boolean no_picture;
        float price;
        long sale_cnt;
        List<String> aids = new ArrayList<>();
        Map<String, Float> history = new LinkedHashMap<>();
        List<Coupon> coupons = new ArrayList<>();
    }

    static final class Coupon {
        String aid;
        int couponAmount, minLimitPrice;
    }

    Map<String, String> categories, brands;
    Map<String, Map<String, String>> attributes;
    List<Product> products;

    static final Catalog DATA = StandInServer.read("/catalogue.json", Catalog.class);
    private static final Pattern TB = Pattern.compile("(?:tmall|taobao)\\.com/.*[?&]id=(\\d+)");
    private static final Pattern JD = Pattern.compile("jd\\.(?:com|hk)/(?:product/)?(\\d+)\\.html");

    static String url(Product p) {
        if ("3".equals(p.site_id)) {
            return "https://item.jd.com/" + p.id + ".html";
        }
        return (p.user_type == 1 ? "https://detail.tmall.com/item.htm?id=" : "https://item.taobao.com/item.htm?id=") + p.id;
    }

    static String platform(Product p) {
        return "3".equals(p.site_id) ? "京东商城" : p.user_type == 1 ? "天猫" : "淘宝";
    }

    /** The price after the best coupon the price reaches. */
    static float finalPrice(Product p) {
        int off = 0;
        for (Coupon c : p.coupons) {
            if (p.price >= c.minLimitPrice) {
                off = Math.max(off, c.couponAmount);
            }
        }
        return Math.round((p.price - off) * 100) / 100f;
    }

    static String money(float f) {
        return String.format(Locale.ROOT, "%.2f", f);
    }

    static long ms(String date) {
        return LocalDate.parse(date).atStartOfDay(ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
    }

    static Product byId(String id) {
        for (Product p : DATA.products) {
            if (p.id.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Products of the shop (any shop when blank) whose title, category and brand hold every keyword token. */
    static List<Product> match(String keyword, String site) {
        String[] tokens = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        List<Product> out = new ArrayList<>();
        for (Product p : DATA.products) {
            if (!site.isEmpty() && !site.equals(p.site_id)) {
                continue;
            }
            String hay = (p.title + " " + DATA.categories.get(p.category_id) + " " + DATA.brands.get("" + p.brand_id)).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String t : tokens) {
                all &= hay.contains(t);
            }
            if (all) {
                out.add(p);
            }
        }
        return out;
    }

    /** The product a shop link names (Tmall/Taobao id, JD item number, exact link), or a plain text's first match. */
    static Product find(String link) {
        if (link == null || link.trim().isEmpty()) {
            return null;
        }
        Matcher m = TB.matcher(link);
        if (m.find()) {
            return byId(m.group(1));
        }
        m = JD.matcher(link);
        if (m.find()) {
            return byId(m.group(1));
        }
        if (!link.startsWith("http")) {
            List<Product> l = match(link, "");
            return l.isEmpty() ? null : l.get(0);
        }
        for (Product p : DATA.products) {
            if (url(p).equals(link)) {
                return p;
            }
        }
        return null;
    }

    /** Sorts by the sort codes of the search API, the JD tab and the union search; others keep data order. */
    static void sort(List<Product> l, String sort) {
        Comparator<Product> byPrice = Comparator.comparingDouble(p -> p.price);
        Comparator<Product> bySales = Comparator.comparingLong(p -> p.sale_cnt);
        switch (sort) {
            case "price asc": case "2": case "price_asc": l.sort(byPrice); break;
            case "price desc": case "1": case "price_des": l.sort(byPrice.reversed()); break;
            case "saleCnt asc": case "total_sales_asc": l.sort(bySales); break;
            case "saleCnt desc": case "3": case "total_sales_des": l.sort(bySales.reversed()); break;
            default: break;
        }
    }

    static <T> List<T> page(List<T> l, int pg, int ps) {
        int from = (Math.max(pg, 1) - 1) * ps;
        return ps <= 0 || from >= l.size() ? Collections.emptyList() : l.subList(from, Math.min(l.size(), from + ps));
    }

    /** A goods item as the app's goods list reads it; no quote or backslash in any text. */
    static JsonObject goods(Product p, String base) {
        float low = Float.MAX_VALUE;
        for (float f : p.history.values()) {
            low = Math.min(low, f);
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", p.title);
        o.addProperty("img", base + "/static/p" + p.id + ".png");
        o.addProperty("url", url(p));
        o.addProperty("price", p.price);
        o.addProperty("site_name", p.shop);
        o.addProperty("e_site_name", platform(p));
        o.addProperty("site_icon", base + "/static/site" + p.site_id + "_" + p.user_type + ".png");
        o.addProperty("sale_cnt", p.sale_cnt);
        o.addProperty("price_tag_str", p.price <= low ? "历史低价" : p.coupons.isEmpty() ? "" : "可领券");
        if (!p.coupons.isEmpty()) {
            JsonObject c = new JsonObject();
            c.addProperty("price", finalPrice(p));
            o.add("coupon", c);
        }
        return o;
    }
}
