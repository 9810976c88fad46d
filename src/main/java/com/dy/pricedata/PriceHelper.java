package com.dy.pricedata;

import com.dy.bb.utils.BBHostUtils;
import com.dy.pricedata.bijiag.BijiaBean;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Searches one shop's products through the price-comparison search service. Blocking: call it
 * off the main thread.
 */
public class PriceHelper {
    private static final String SEARCH_URL = "https://app.bijiago.com/service/v2/search";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String siteId;

    private PriceHelper(String siteId) {
        this.siteId = siteId;
    }

    /** The helper for a shop named as in the search tabs ("京东"); other names search all shops. */
    public static PriceHelper getInstance(String site) {
        return new PriceHelper("京东".equals(site) ? "3" : "");
    }

    /** One page (1-based) of products for the keyword, in the given sort; empty on any failure. */
    public List<GoodList> parse(String keyword, int page, String sort) {
        FormBody.Builder form = new FormBody.Builder()
                .add("w", keyword == null ? "" : keyword)
                .add("pg", String.valueOf(page))
                .add("ps", "30");
        if (!siteId.isEmpty()) {
            form.add("site_id", siteId);
        }
        if (sort != null && !sort.isEmpty()) {
            form.add("sort", sort);
        }
        Request request = new Request.Builder().url(BBHostUtils.url(SEARCH_URL)).post(form.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                BijiaBean bean = new Gson().fromJson(response.body().string(), BijiaBean.class);
                if (bean != null && bean.getList() != null) {
                    return bean.getList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }
}
