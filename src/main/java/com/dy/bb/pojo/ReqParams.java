package com.dy.bb.pojo;

import java.util.Date;

/**
 * Common request data sent (as encrypted JSON) with every backend call.
 */
public class ReqParams {
    private final Date timestamp;
    private final String deviceId;
    private final String appVersion;
    private final String channel;

    public ReqParams(long timestampMs, String deviceId, String appVersion, String channel) {
        this.timestamp = new Date(timestampMs);
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.channel = channel;
    }
}
