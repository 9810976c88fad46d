/*
 * Sends one Baidu Mobile Stats event with count 1, unless the stored channel is exactly "tencent".
 */
package com.dy.bb.utils;

import android.content.Context;

import com.baidu.mobstat.StatService;

/**
 * 百度统计事件（tencent 渠道不统计）
 */
public class BBBaiduUtils {

    public static void save(Context context, String event, String label) {
        if (!BBSPXmlUtils.getChannel().equals("tencent")) {
            StatService.onEvent(context, event, label, 1);
        }
    }
}
