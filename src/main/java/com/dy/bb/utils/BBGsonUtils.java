package com.dy.bb.utils;

import com.dy.pricedata.bijiag.SiteBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BBGsonUtils {

    public static Gson gson = new Gson();

    /**
     * Tab order of SearchAct's own site lists: "全部" and "淘宝2" (searchData), then the defaults "淘宝", "京东".
     */
    private static final List<String> ENGINE_ORDER = Arrays.asList("全部", "淘宝2", "淘宝", "京东");

    /**
     * Restores the fixed tab order lost by the HashMap de-duplication in SearchAct.initTab. Unknown
     * names follow in their current order (the sort is stable).
     */
    public static List<SiteBean> sortEngineList(List<SiteBean> list) {
        List<SiteBean> sorted = new ArrayList<>(list);
        Collections.sort(sorted, Comparator.comparingInt(BBGsonUtils::rank));
        return sorted;
    }

    private static int rank(SiteBean siteBean) {
        int i = ENGINE_ORDER.indexOf(siteBean.getShow());
        return i < 0 ? ENGINE_ORDER.size() : i;
    }
}
