/*
 * Static helpers shared across the app, grouped around a few jobs: parsing text and JSON into
 * values and lists, reading app and device state (version, channel, network, clipboard,
 * notification access), and opening product links in other apps or the browser. Most methods are
 * independent, but a few form chains: startUrl picks a launcher by URL content and falls back to
 * gotoShop when one fails, and showPriDialog gates priComplete on a persisted consent flag.
 * Several methods read the global AppBase context or the BBSPXmlUtils store rather than taking
 * them as arguments. Many methods swallow exceptions and return a default value such as "", 0,
 * "all" or "360" instead of failing.
 */
package com.dy.bb.utils;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dy.bb.AppBase;
import com.dy.bb.R;
import com.dy.bb.mvvm.dialog.PriDialog;
import com.dy.bb.pojo.Configs;
import com.dy.bb.pojo.RealDTime;
import com.dy.bb.pojo.SearchDHistoryBean;
import com.dy.bb.ui.GlideImageEngine;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.maning.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.KeyValue;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;

public class BBCommunalUtils {


    /**
     * Parses data as a JSON array and lets Gson map each element to a GoodList; input that is not
     * a JSON array makes getAsJsonArray throw instead of returning an empty list.
     */
    public static List<GoodList> getOwnGoodList(String data) {
        JsonArray goods_list = new JsonParser().parse(data).getAsJsonArray();
        Gson gson = new Gson();
        List<GoodList> lst = gson.fromJson(goods_list, new TypeToken<List<GoodList>>() {
        }.getType());
        LogUtils.d(lst.size());
        return lst;

    }

    /**
     * 邮箱验证
     *
     * @param email
     * @return
     */
    public static boolean checkEmail(String email) {
        // Stricter than isEmail in the local part, where word runs may be joined only by single
        // hyphens or dots, but laxer in the domain, whose last label may be digits; a null email
        // throws when matching.
        String check = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        return matcher.matches();
    }

    /**
     * 邮箱格式校验，空字符串返回false
     *
     * @param email
     * @return
     */
    public static boolean isEmail(String email) {
        if (StringUtils.isEmpty(email)) {
            return false;
        }
        String check = "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        Pattern regex = Pattern.compile(check);
        Matcher matcher = regex.matcher(email);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    //获取两日期之前分钟数
    public static String getDatePoor(Date endDate, Date nowDate) {
        // Keeps only the minutes left after removing whole days and whole hours, so a gap of 2 h
        // 35 min returns "35", not "155"; a negative gap gives a negative value because Java's %
        // keeps the sign.
        long diff = endDate.getTime() - nowDate.getTime();
        // 计算不足一小时部分差多少分钟
        long minutes = diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) / (1000 * 60);

        return minutes + "";
    }


    /**
     * 获取color对应的id
     *
     * @param context
     * @param value
     * @return
     */
    public static int getThemeColorId(Context context, String value) {

        // With value "blue" it looks up the color resource "blue_backup"; getIdentifier returns 0
        // when no such resource exists.
        String colorName = value + "_backup";

        return context.getResources().getIdentifier(colorName, "color", context.getPackageName());
    }

    /**
     * 获取主题
     *
     * @param context
     * @return
     */
    public static String getTheme(Context context) {
        String theme = null;

        // Maps theme codes 1 to 8 to color-name prefixes; any other code leaves theme null, so
        // callers such as getThemeColorId would look up "null_backup".
        if (BBMotifHelper.getTheme(context) == 3) {
            theme = "blue";
        } else if (BBMotifHelper.getTheme(context) == 2) {
            theme = "purple";
        } else if (BBMotifHelper.getTheme(context) == 4) {
            theme = "green";
        } else if (BBMotifHelper.getTheme(context) == 5) {
            theme = "green_light";
        } else if (BBMotifHelper.getTheme(context) == 6) {
            theme = "yellow";
        } else if (BBMotifHelper.getTheme(context) == 7) {
            theme = "orange";
        } else if (BBMotifHelper.getTheme(context) == 8) {
            theme = "red";
        } else if (BBMotifHelper.getTheme(context) == 1) {
            theme = "pink";
        }

        return theme;
    }

    public static int getCId(Context context) {

        // Defaults to blue, so an unknown theme code still returns a valid color resource.
        int cid = R.color.blue;

        if (BBMotifHelper.getTheme(context) == 3) {
            cid = R.color.blue;
        } else if (BBMotifHelper.getTheme(context) == 2) {
            cid = R.color.purple;
        } else if (BBMotifHelper.getTheme(context) == 4) {
            cid = R.color.green;
        } else if (BBMotifHelper.getTheme(context) == 5) {
            cid = R.color.green_light;
        } else if (BBMotifHelper.getTheme(context) == 6) {
            cid = R.color.yellow;
        } else if (BBMotifHelper.getTheme(context) == 7) {
            cid = R.color.orange;
        } else if (BBMotifHelper.getTheme(context) == 8) {
            cid = R.color.red;
        } else if (BBMotifHelper.getTheme(context) == 1) {
            cid = R.color.pink;
        }

        return cid;
    }


    public static String changeColor(int id, Context context) {
        StringBuffer sb = new StringBuffer();
        // Formats the color as alpha, red, green, blue in two-digit lowercase hex, so an opaque
        // pure red becomes "#ffff0000".
        int color = context.getResources().getColor(id);
        sb.append("#").append(String.format("%02x%02x%02x%02x", Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color)));

        return sb.toString();
    }


    /**
     * 判断文件是否存在
     *
     * @param strFile
     * @return
     */
    public static boolean fileIsExists(String strFile) {
        try {
            // A null path makes the File constructor throw, which the catch turns into false.
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }

        } catch (Exception e) {
            return false;
        }

        return true;
    }


    /**
     * Opens a full-screen image browser at index pos, using a custom overlay that carries a close
     * button and a "current/total" counter, and animates from the given view.
     */
    public static void lookImageView(Context context, ArrayList<String> imageList, View view, int pos) {
        //是否有转换动画
        ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
        ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
        //屏幕方向
        ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
        GlideImageEngine glideImageEngine = new GlideImageEngine();


        //自定义布局想要显示百分比的数据，看具体需求
        View customView = LayoutInflater.from(context).inflate(R.layout.layout_custom_view, null);
        ImageView iv_close = customView.findViewById(R.id.iv_close);
        TextView tv_number_indicator = customView.findViewById(R.id.tv_number_indicator);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNImageBrowser.finishImageBrowser();
            }
        });
        // The counter is 1-based while pos is 0-based, so pos 0 of 5 images shows "1/5".
        tv_number_indicator.setText((pos + 1) + "/" + imageList.size());


        MNImageBrowser.with(context)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomShadeView(customView)
                .setCustomProgressViewLayoutID(0)
                .setCurrentPosition(pos)
                .setImageEngine(glideImageEngine)
                .setImageList(imageList)
                .setScreenOrientationType(screenOrientationType)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(FragmentActivity activity, ImageView view, int pos, String url) {
                        //点击事件
                    }
                })
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, ImageView view, int pos, String url) {
                        //长按事件
                    }
                }).setOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                if (null != tv_number_indicator) {
                    // Re-reads the list size from the browser on each page change so the counter
                    // stays in step with what the browser shows.
                    tv_number_indicator.setText((pos + 1) + "/" + MNImageBrowser.getImageList().size());
                }
            }
        })
                .setFullScreenMode(true)
                .setOpenPullDownGestureEffect(true)
                .show(view);
    }


    /**
     * 唯一ID
     * @return
     */
    public static String getDevice_id(){
        return BBSPXmlUtils.getSingleValue();
    }

    /**
     * 获取当前时间ID(精确到毫秒）
     * @return
     */
    public static String getDeviceIdByDate(){
        // Builds a millisecond timestamp string, not a device identifier; fields are not
        // zero-padded, so minute 7 appears as "7" and strings are not of fixed length.
        Calendar now = Calendar.getInstance() ;
        String time="";
        time+=now.get(Calendar.YEAR);
        time+="";
        // Keeps only the last two year digits by taking characters 2 and 3 of the four-digit year.
        time=time.substring(2,4)+"";
        // Calendar.MONTH is zero-based, so one is added; month index 2 is written as 3.
        time+="/"+(now.get(Calendar.MONTH)+1);
        time+="/"+now.get(Calendar.DAY_OF_MONTH);
        time+="-"+now.get(Calendar.HOUR_OF_DAY);
        time+=":"+now.get(Calendar.MINUTE);
        time+=":"+now.get(Calendar.SECOND);
        time+=":"+now.get(Calendar.MILLISECOND);
        return time;
    }


    public static String getChannel() {


        try {


            // Reads the channel name written into the installed package by the Walle packaging
            // tool; a blank result or any exception falls through to the default "all".
            String channel = WalleChannelReader.getChannel(AppBase.mContext);
            if (org.apache.commons.lang3.StringUtils.isNotBlank(channel)) {

                return channel;

            }

        } catch (Exception e) {

            e.printStackTrace();

        }
        return "all";
    }

    /**
     * 获取应用程序版本名称信息
     *
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName() {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = AppBase.mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppBase.mContext.getPackageName(),
                    0);
            versionName = pi.versionName;
            // Both a missing and an empty version name give "", the same as the value returned
            // after a failed lookup.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            Log.w("Lxh", "getVersionName: " + e.getMessage());
        }
        return versionName;
    }


    public static int getAppVersionCode() {
        // Starts at 1 so a failed package lookup still yields a usable code.
        int versionCode = 1;
        try {
            PackageManager pm = AppBase.mContext.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(AppBase.mContext.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.w("getAppVersionName", "getVersionName: " + e.getMessage());
        }
        return versionCode;
    }


    /*
    * 以baseRate为百分比概率返回true
    * */
    public static boolean generateRandom(String baseRate) {
        Random random = new Random();
        // num is uniform in 1..100, so baseRate "30" returns true for 30 of the 100 values, about
        // 30 % of calls; "0" never passes, "100" or more always passes, and a non-numeric string
        // throws NumberFormatException.
        int num = random.nextInt(100) + 1;
        if (Integer.valueOf(baseRate) >= num) {
            return true;
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public static void hideInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 隐藏软键盘
        View v = activity.getWindow().peekDecorView();
        if (v != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 只是获取imgname
     *
     * @param imgUrl
     * @return
     */
    public static String getImgName(String imgUrl) {
        String imgName = null;

        if (StringUtils.isEmpty(imgUrl)) { //如果图片url为空
            return null;
        }

        // Returns everything after the last '/', or the whole string when there is none
        // (lastIndexOf gives -1, plus one is 0); a query string is kept, so "a/b.png?x=1" gives
        // "b.png?x=1".
        imgName = imgUrl.substring(imgUrl.lastIndexOf('/') + 1);

        return imgName;
    }

    /**
     * @param source 集合对象
     * @param n      每组不能超过的数量
     * @param <T>    对象类型
     * @class: 集合对象
     * @method: averageAssign
     * @Description: 将大的集合按照约定大小分成多个小的集合
     * @Return: List<List < T>>  集合对象的集合
     */
    public static <T> List<List<T>> averageAssign(List<T> source, int n) {
        List<List<T>> result = new ArrayList<>();
        if (source != null && source.size() > 0 && n > 0) {
            // Returns the source list itself rather than a copy when it already fits in one group.
            if (source.size() <= n) {
                //不需要分
                result.add(source);
                return result;
            } else {
                int size;
                // Rounds the group count up: 10 items with n = 3 give 10 / 3 + 1 = 4 groups.
                if (source.size() % n == 0) {
                    size = source.size() / n;
                } else {
                    size = source.size() / n + 1;
                }
                for (int i = 0; i < size; i++) {
                    if (i < size - 1) {
                        // Full groups are [i*n, (i+1)*n), so for 10 items and n = 3 they are
                        // [0,3), [3,6) and [6,9); the groups are subList views backed by source,
                        // so later changes to source affect them.
                        result.add(source.subList(i * n, (i + 1) * n));
                    } else {
                        // The last group takes whatever remains, here [9,10), and may be shorter
                        // than n.
                        result.add(source.subList(i * n, source.size()));
                    }
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 判断手机是否有网络连接
     *
     * @param context
     * @return 有网络连接返回true, 没有网络连接返回false
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null context, or no active network, both give false.
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    public static boolean isInteger(String str) {
        // Walks the string from the end and fails on the first non-digit; an empty string returns
        // true, signs and decimal points fail, and Character.isDigit also accepts non-ASCII
        // digits.
        int i = str.length();
        do {
            if (--i >= 0) {

                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            } else {
                return true;
            }
        } while (true);
    }

    public static boolean isHttpUrl(String httpUrl) {
        Pattern pattern = Pattern.compile(
                "(((https|http)?://)?([a-z0-9]+[.])|(www.))" +

                        "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+" +

                        "((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?([.][a-z0-9]{0,}+|/?)"
                //设置正则表达式
        );

        // The input is trimmed and must match in full; a null argument throws.
        boolean isUrl = pattern.matcher(httpUrl.trim()).matches();

        if (isUrl) {

            return true;

        }else {

            return isUrl;

        }

    }

    public static String getNumber(String text) {
        String str = text.trim();
        String digits = "";
        if (ObjectUtils.isNotEmpty(str)) {
            for (int i = 0; i < str.length(); i++) {
                // Keeps only ASCII '0' to '9' (codes 48 to 57) in order, so "a1b2.3" gives "123"
                // and text without digits gives "".
                if (str.charAt(i) >= 48 && str.charAt(i) <= 57) {
                    digits += str.charAt(i);
                }
            }
        }
        return digits;
    }

    public static Date stringToDate(String s) {
        // Expects comma-separated year, month and day; the ParsePosition overload returns null on
        // a mismatch instead of throwing.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy,MM,dd", Locale.CHINA);
        ParsePosition pos = new ParsePosition(0);
        return formatter.parse(s, pos);
    }

    public static List<Long> subListOfTime(List<Long> date, int num) {

        // Returns a view of the first num entries; num larger than the list size throws
        // IndexOutOfBoundsException.
        return date.subList(0, num);

    }

    /**
     * Same contract as subListOfTime: a backed view of the first num entries, throwing when num
     * exceeds the size.
     */
    public static List<Float> subListOfMoney(List<Float> list, int num) {

        return list.subList(0, num);

    }

    public static Map<String, List<String>> getQueryParams(String url) {
        try {
            Map<String, List<String>> params = new HashMap<String, List<String>>();
            // Only the text between the first and second '?' is treated as the query; a URL
            // without '?' gives an empty map.
            String[] urlParts = url.split("\\?");
            if (urlParts.length > 1) {
                String query = urlParts[1];
                for (String param : query.split("&")) {
                    // "a=b=c" splits into three parts and only "b" is kept as the value; a bare
                    // "a" becomes key "a" with value "".
                    String[] pair = param.split("=");
                    String key = null;
                    // A failed key decode leaves the key null, and the value is then stored under
                    // a null map key.
                    try {
                        key = URLDecoder.decode(pair[0], "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    String value = "";
                    if (pair.length > 1) {
                        value = URLDecoder.decode(pair[1], "UTF-8");
                    }

                    // Repeated keys collect their values in order, so "?a=1&a=2" gives a -> [1,
                    // 2].
                    List<String> values = params.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        params.put(key, values);
                    }
                    values.add(value);
                }
            }
            return params;
        } catch (UnsupportedEncodingException ex) {
            // UTF-8 is a required charset on every Java platform, so this path is not expected to
            // run.
            throw new AssertionError(ex);
        }
    }


    public static void toTaoBao(String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        // Targets one activity of another app directly by package and class, so the start fails
        // when that app is not installed; callers must handle that.
        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    public static void toTianMao(String goodsUrl) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // Pulls the "id" query parameter from goodsUrl and embeds it in the app scheme's JSON; a
        // missing id is written as the text "null".
        Uri content_url = Uri.parse("tmall://tmallclient/?{\"action\":\"item:id=" + getUrlParam(goodsUrl, "id") + "\"}");
        intent.setData(content_url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);


    }

    //到京东
    public static void toJingDong(Activity activity, String url) {

        Intent intentJd = new Intent();
        intentJd.setAction("android.intent.action.VIEW");
        // The URL must contain ".html" with the item id just before it, so ".../100012345.html"
        // yields "100012345"; without ".html" indexOf returns -1 and substring throws, which
        // startUrl catches.
        String skuId = url.substring(0, url.indexOf(".html"));
        skuId = skuId.substring(skuId.lastIndexOf("/") + 1);
        Uri contentUrl = Uri.parse("openapp.jdmobile://virtual?params=%7B%22sourceValue%22:%220_productDetail_97%22,%22des%22:%22productDetail%22,%22skuId%22:%22" + skuId + "%22,%22category%22:%22jump%22,%22sourceType%22:%22PCUBE_CHANNEL%22%7D");
        intentJd.setData(contentUrl);
        intentJd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intentJd);

    }

    public static String getUrlParam(String url, String key) {
        String param = null;
        if (ObjectUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        // getQueryParameter returns the decoded value, or null when the key is absent.
        param = uri.getQueryParameter(key);
        return param;
    }

    public static void startUrl(Activity activity, String url) {
        try {

            Log.e("open_url", url);
            // The coupon-page check has to come before the general domain branch below, because
            // those URLs also contain that domain and would otherwise go to the detail activity.
            if (url.contains("uland.taobao.com/coupon")) {
                gotoShop(activity, url);
            } else if (url.startsWith("taobao://s.click.taobao.com")) {
                //淘宝的优惠券
                startSchemes(activity, url);
            } else if (url.contains("tmall.com") || url.contains("taobao.com")) {

                // CLEAR_TOP with NEW_TASK opens the product in the other app's task rather than
                // stacking it on this app's activities.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.setClassName("com.taobao.taobao",
                        "com.taobao.tao.detail.activity.DetailActivity");
                intent.setData(Uri.parse(url));
                activity.startActivity(intent);

            } else if (url.contains("jd.com") || url.contains("jd.hk")) {
                toJingDong(activity, url);

            } else {
                gotoShop(activity, url);
            }
        } catch (Exception e) {
            // Any launch failure, including a missing target app or toJingDong's substring
            // exception, falls back to opening the URL with a plain VIEW intent.
            gotoShop(activity, url);

            e.printStackTrace();


        } finally {
            try {
                BBBaiduUtils.save(activity, "tz_shopping", new URL(url).getHost());
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * 用浏览器等外部应用打开链接
     *
     * @param context
     * @param url
     */

    public static void gotoShop(Activity context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);

            // Lets the system choose a handler, usually a browser; when no app can handle the URI,
            // the exception is logged and nothing opens.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * 获取剪切板的内容
     * */
    public static String getClipContent() {
        ClipboardManager cmb = (ClipboardManager) AppBase.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null
                && ObjectUtils.isNotEmpty(cmb.getPrimaryClip())
                && cmb.hasPrimaryClip()
                && cmb.getPrimaryClip().getItemCount() > 0
                && ObjectUtils.isNotEmpty(cmb.getPrimaryClip().getItemAt(0))) {
            // An item that holds no text makes String.valueOf produce the string "null", which is
            // non-empty and is returned as is.
            String clipBoardContentStr = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
            if (!TextUtils.isEmpty(clipBoardContentStr)) {
                return clipBoardContentStr;
            }
        }
        return "";
    }


    /**
     * 从一段文本里获取url地址
     */
    public static List<String> extractUrls(String text) {

        List<String> containedUrls = new ArrayList<String>();
        // Matches case-insensitively from the scheme up to the first character outside the allowed
        // set, such as a space or CJK text, and accepts backslashes as well as "//" after the
        // colon.
        String urlRegex = "((https?|http|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        Matcher urlMatcher = pattern.matcher(text);

        // Collects every match in the order it appears; text without a URL gives an empty list.
        while (urlMatcher.find()) {
            containedUrls.add(text.substring(urlMatcher.start(0),
                    urlMatcher.end(0)));
        }

        return containedUrls;
    }

    //在时间戳上增加指定的月数
    public static long addMonths(long time, int months) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(time));
            // Calendar clamps the day to the target month, so January 31 plus one month lands on
            // the last day of February; negative months go backwards.
            calendar.add(Calendar.MONTH, months);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 外部跳转
     *
     * @param context 当前上下文
     * @param uri     URI
     */
    public static void startSchemes(Context context, String uri) {
        // The context does not need to be an Activity, because NEW_TASK lets a plain context start
        // the activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Posts key=show to the config endpoint; the callback returns early on an empty result, and on
     * code 200 it parses data into Configs and logs it.
     */
    public static void requestConfig() {
        RequestParams params = BBNetWorkHelper.getInstance().getXParams(
                "http://203.0.113.10:8080/bbjg/config/query");
        params.addBodyParameter("key", "show");
        BBNetWorkHelper.getInstance().requestByXutils(params, (result) -> {
            if (ObjectUtils.isEmpty(result)) return;
            if (result.getCode() == 200) {
                Gson gson = new Gson();
                Configs configs = gson.fromJson(result.getData(), Configs.class);
                if (ObjectUtils.isNotEmpty(configs)) {
                    LogUtils.d("config:" + configs.toString());
                }
            }
        });
    }

    public static boolean checkNumber(String str) {
        if (ObjectUtils.isEmpty(str)) {
            System.out.println("字符串为空");
            return false;
        }
        // Integers may not have a leading zero, so "12" and "-3" pass and "01" fails both
        // patterns.
        Pattern pattern1 = Pattern.compile("^-?[1-9]\\d*$"); //整数
        // Decimals need either a non-zero integer part or a non-zero digit after "0.", except for
        // the zero forms "0", "0.0" and ".00"; so "-3.5" and "0.25" pass while "00.5" fails.
        Pattern pattern2 = Pattern.compile("^-?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$"); //浮点数
        Matcher isNum1 = pattern1.matcher(str);
        Matcher isNum2 = pattern2.matcher(str);
        // Both patterns are anchored, so find() here has the same effect as a full match.
        if (isNum1.find()) {
            System.out.println("字符串类型为int类型");
        } else if (isNum2.find()) {
            System.out.println("字符串类型为double类型");
        } else {
            System.out.println("字符串类型为其他类型");
            return false;
        }
        return true;
    }

    public static void addHistory(String content) {
        // Looks up an existing entry by exact name so a repeated search refreshes its timestamp
        // instead of adding a second row; only the first match is updated.
        List<SearchDHistoryBean> lis = LitePal.where("name = ?", content).find(SearchDHistoryBean.class);
        if (ObjectUtils.isNotEmpty(lis)) {
            SearchDHistoryBean bean = lis.get(0);
            bean.setTimestamp(System.currentTimeMillis());
            bean.update(bean.getId());
        } else {
            SearchDHistoryBean bean = new SearchDHistoryBean();
            bean.setName(content);
            bean.setTimestamp(System.currentTimeMillis());
            bean.save();
        }
    }

    public static List<RealDTime> getRealTimes() {
        List<RealDTime> times = new ArrayList<>();
        // Always builds the same four entries in order 0 to 3, each with a display name, an image
        // resource name and a page URL.
        for (int i = 0; i < 4; i++) {
            RealDTime realDTime = new RealDTime();
            switch (i) {
                case 0:
                    realDTime.setName("食品价格");
                    realDTime.setImgName("ic_real_1_1");
                    realDTime.setUrl("http://ncp.data777.com/");
                    break;
                case 1:
                    realDTime.setName("汽油价格");
                    realDTime.setImgName("ic_real_2_1");
                    realDTime.setUrl("http://youjia.data777.com/");
                    break;
                case 2:
                    realDTime.setName("黄金价格");
                    realDTime.setImgName("ic_real_3_1");
                    realDTime.setUrl("http://gold.data777.com/");
                    break;
                case 3:
                    realDTime.setName("实时汇率");
                    realDTime.setImgName("ic_real_4_1");
                    realDTime.setUrl("http://huilv.data777.com/");
                    break;
            }
            times.add(realDTime);
        }
        return times;
    }

    public static String unicodeDecode(String string) {
        // 将文本中的\\uXXXX转义替换为对应字符
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{4}))");
        // Captures each backslash-u escape with exactly four hex digits; group 1 is the whole
        // escape and group 2 the digits.
        Matcher matcher = pattern.matcher(string);

        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            // replace swaps every copy of that escape at once; the matcher keeps scanning the
            // original text, so later copies simply find nothing left to replace.
            string = string.replace(matcher.group(1), ch + "");
        }
        return string;
    }

    public static int getUserId() {
        // Returns 0 when no user id has been stored.
        return SPUtils.getInstance().getInt("user_id", 0);
    }
    /**
     * 返回列表中出现次数最多的字符串
     * @param list 字符串列表
     */
    public static String getMaxNameFromList(List<String> list) {
        try {
            int max = 0;  //单词出现最多的次数
            String key = "";   //出现最多的key
            String last = "";  //key不会重复出现,会重复出现的条件：last和后面的key不相同

            Iterator<String> it = list.iterator();
            while (it.hasNext()) {
                String current = it.next();
                // Skips an element equal to the one just before it, so runs of equal neighbours
                // are counted only once; equal values further apart are counted again with the
                // same result.
                if (last.equals(current)){
                    continue;
                }
                // Counting the whole list for each element makes this quadratic in the list size.
                int counter = Collections.frequency(list, current);  //每个key出现的次数

                // The strict comparison keeps the first value reached on a tie; an empty list
                // returns "", and a null list throws and is caught, also returning "".
                if (counter > max) {
                    max = counter;
                    key = current;
                }
                last = current;  //保存当前key
            }
            return key;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMetaData(Context context,String key) {
        // "360" is returned only when the lookup throws, including when the app has no metadata
        // bundle; a bundle without the key returns null.
        String value = "360";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value = info.metaData.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Sets up the analytics and web-view SDKs. It is reached from the consent callback and, when
     * consent is already stored, from AppBase at start-up, so none of it runs before consent.
     * StatService is skipped entirely for the "tencent" channel.
     */
    public static void priComplete(Context context) {
        //统计
        if (!BBSPXmlUtils.getChannel().equals("tencent")) {

            StatService.setAuthorizedState(context, false);

            StatService.setAppChannel(context, BBSPXmlUtils.getChannel(), true);

            StatService.start(context);

        }
        //友盟
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //腾讯
        HashMap<String, Object> map = new HashMap();
        // These TBS settings are passed before initX5Environment because the comment below
        // requires configuring QbSdk before TBS initialization and WebView creation.
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // X5 2G手机允许下载框架
        QbSdk.setDownloadWithoutWifi(true);
        // 在调用TBS初始化、创建WebView之前进行如下配置
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {

            }

            @Override
            public void onCoreInitFinished() {

            }
        });
    }

    public static boolean isPri() {
        // Consent is stored as the string "1" under "one_opne_app"; any other value, or none,
        // counts as not yet accepted.
        return BBSPXmlUtils.getData("one_opne_app", "0").equals("1");
    }

    public static void showPriDialog(Context context, Runnable runnable) {
        // Without stored consent the dialog's callback persists the flag, then initializes the
        // SDKs, then runs runnable, in that order; with consent the runnable runs at once and
        // priComplete is not called here.
        if (!isPri()) {
            PriDialog priDialog = new PriDialog(context, () -> {
                BBSPXmlUtils.putData("one_opne_app", "1");
                priComplete(context);
                runnable.run();
            });
            // Made non-cancelable so the callback is the only way out of the dialog with consent.
            priDialog.setCancelable(false);
            priDialog.show();
        } else {
            runnable.run();
        }

    }

    /**
     * 判断当前应用程序是否拥有通知读取权限
     *
     * @param context
     * @return
     */
    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The secure setting holds flattened component names separated by ':'; a null or empty
        // value means no listener is enabled.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                // Entries that cannot be parsed give null and are skipped; a match on the package
                // name alone is enough, whichever service class is listed.
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }



    /**
     * 检查权限
     *
     * @param context
     */
    public static void checkPermission(Context context) {
        // Opens the system's notification-access settings only when this package is not yet
        // enabled, and does not check the result.
        if (!isNotificationListenerEnabled(context)) {
            context.startActivity(new Intent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        }
    }

    public static void setSimulateClick(View view, float x, float y) {
        long downTime = SystemClock.uptimeMillis();
        // The down and up events are shifted slightly from (x, y) and their timestamps are 1000 ms
        // apart.
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, x + 2, y + 3, 0);
        downTime += 1000;
        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, x + 2.5f, y + 3.5f, 0);
        // Events go straight to the view's onTouchEvent, skipping dispatch through parents and
        // touch listeners, and are recycled only after both have been handled.
        view.onTouchEvent(downEvent);
        view.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

    /**
     * Adds pairs to map in place and returns it; the form of the pairs is taken from the first
     * element alone, so the others must match it or the casts throw ClassCastException.
     */
    public static <K, V> Map<Object, Object> putAll(final Map<Object, Object> map, final Object[] array) {
        Objects.requireNonNull(map, "The map must not be null");
        // A null or empty array leaves map unchanged.
        if (array == null || array.length == 0) {
            return map;
        }
        final Object obj = array[0];
        if (obj instanceof Map.Entry) {
            for (final Object object : array) {
                final Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
                map.put(entry.getKey(), entry.getValue());
            }
        } else if (obj instanceof KeyValue) {
            for (final Object object : array) {
                final KeyValue<?, ?> keyval = (KeyValue<?, ?>) object;
                map.put(keyval.getKey(), keyval.getValue());
            }
        } else if (obj instanceof Object[]) {
            for (int i = 0; i < array.length; ++i) {
                final Object[] pair = (Object[]) array[i];
                // Each nested array must hold at least a key and a value; extra items after index
                // 1 are ignored.
                if (pair == null || pair.length < 2) {
                    throw new IllegalArgumentException("Invalid array element: " + i);
                }
                map.put(pair[0], pair[1]);
            }
        } else {
            int i = 0;
            // A flat array alternates key and value, so {"a", 1, "b", 2} adds a -> 1 and b -> 2;
            // in an odd-length array the last key is dropped.
            while (i < array.length - 1) {
                map.put(array[i++], array[i++]);
            }
        }
        return map;
    }

    /**
     * Sums every "digits.digits" match, divides by 3 and rounds half-up to one decimal.
     * Example: "12.5 and 3.1" gives 15.6 / 3 = 5.2. Whole numbers without a decimal point are not
     * matched, so "12" gives 0.0.
     */
    public static Double getNumFloat(String spay_money) {
        if (ObjectUtils.isEmpty(spay_money)) {
            return Double.valueOf(0d);
        }

        Double price = Double.valueOf(0d);

        // 获取匹配器对象
        Matcher m = Pattern.compile("\\d+\\.+\\d+").matcher(spay_money);
        // A run with several dots such as "1..5" also matches, and parseDouble then throws
        // NumberFormatException.
        while (m.find()) {
            String str = m.group();
            price += Double.parseDouble(str);
        }
        BigDecimal bg = new BigDecimal(price / 3.0);
        return bg.setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Same matching as getNumFloat, but sums in float and subtracts 5 after dividing by 3: "12.5
     * and 3.1" gives 15.6 / 3 - 5 = 0.2, and input with no match gives -5.0.
     */
    public static Float getNumFloatSub(String spay_money) {
        if (ObjectUtils.isEmpty(spay_money)) {
            return Float.valueOf(0f);
        }

        Float price = Float.valueOf(0f);

        // 获取匹配器对象
        Matcher m = Pattern.compile("\\d+\\.+\\d+").matcher(spay_money);
        while (m.find()) {
            String str = m.group();
            price += Float.parseFloat(str);
        }
        // The float sum is widened to double before dividing, so float rounding error such as
        // 15.6f being 15.6000003 is kept and then removed by rounding to one decimal.
        BigDecimal bg = new BigDecimal(price / 3.0 - 5.0);
        return bg.setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    public static String getJsonUrl(String content){
        // Captures the text inside the quotes after "dataUrl": up to the next quote character, so
        // for "dataUrl":"a/b.json" it returns a/b.json; without a match the result is null.
        String regex = "\\\"dataUrl\\\":\\\"(.*?)\\\"" ; //正则表达式
        Pattern pattern = Pattern.compile(regex) ;
        Matcher matcher = pattern.matcher(content);
        if (matcher.find()) {
            System.out.println(matcher.group(1));
            return matcher.group(1);
        }
        return null;
    }
}
