package com.dy.bb.utils;

/**
 * The one place that reads the server setting: the system property "bb.server" (for example
 * http://127.0.0.1:18080). When it is set, the outside addresses the app names are sent there,
 * path and query kept; when it is not, every address stays as the code names it.
 */
public class BBHostUtils {

    public static String url(String url) {
        String server = System.getProperty("bb.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        return url.replaceFirst("^https?://[^/?#]+", server);
    }
}
