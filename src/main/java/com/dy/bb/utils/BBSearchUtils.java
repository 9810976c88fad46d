/*
 * Normalises product links on two recognised shop hosts to a short item URL.
 */
package com.dy.bb.utils;

/**
 * 搜索工具类
 */
public class BBSearchUtils {
    /**
     * A URL on either host is rebuilt keeping only its id, so id=123&spm=x reduces to id=123 on
     * that host's item page. Other URLs, and any error such as a missing id, return the input
     * unchanged.
     */
    public static String getUrl(String url) {
        String queryUrl = url;
        try {
            if (queryUrl.contains("detail.tmall.com")) {
                String id = BBCommunalUtils.getQueryParams(queryUrl).get("id").get(0);
                queryUrl = "https://detail.tmall.com/item.htm?id=" + id;
            } else if (queryUrl.contains("item.taobao.com")) {
                String id = BBCommunalUtils.getQueryParams(queryUrl).get("id").get(0);
                queryUrl = "https://item.taobao.com/item.htm?id=" + id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queryUrl;
    }
}
