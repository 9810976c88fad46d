/*
 * Stores app settings in one SharedPreferences file and derives device and install details from it
 * and from the system. The file is opened in a static field as the class loads, so
 * AppBase.mContext must already be set or class initialisation fails. A device code is built once
 * and saved with its creation time. Channel and version come from the APK, and login, audit and
 * first-launch states are read from stored strings. Every write uses a fresh editor and commit, so
 * it is on disk when the call returns.
 */
package com.dy.bb.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.dy.bb.AppBase;
import com.meituan.android.walle.WalleChannelReader;

import java.io.File;
import java.util.Calendar;
import java.util.Set;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 读写sharePreferences
 */
public class BBSPXmlUtils {


    /**
     * Shared by every method here; all keys live in the "initData" file.
     */
    public static SharedPreferences sp = AppBase.mContext.getSharedPreferences("initData", Context.MODE_PRIVATE);
    public static final String NAVIGATION_KEY = "NAVIGATION_KEY";

    /**
     * 获取唯一码
     *
     * @return singleValue
     */
    public static String getSingleValue() {
        // The first call generates and saves the code and later calls reuse it. It stays stable
        // until app data is cleared, even when getAndroidId falls back to a time-based value that
        // changes per call.
        String singleValue = sp.getString("singleValue", null);
        if (singleValue == null) {
            //如果为空，由机型和android id生成并写入
            singleValue = Build.MODEL + ":" + getAndroidId();
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("singleValue", singleValue);
            editor.putString("createTime", BBDateUtil.getTodayTime());
            editor.commit();
            editor.clear();
        }
        return singleValue;
    }

    public static String getCreateTime() {
        return sp.getString("createTime", "");
    }

    public static String getCreateTimeAndChannel() {
        // Joined with "%%%": with no stored time and no channel this is "%%%all".
        return getCreateTime() + "%%%" + getChannel();
    }

    /**
     * 获取渠道
     */
    public static String getChannel() {
        try {
            // Reads the channel written into the APK by Walle; a blank result or any error gives
            // "all".
            String channel = WalleChannelReader.getChannel(AppBase.mContext);
            if (StringUtils.isNotBlank(channel)) {
                return channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "all";
    }

    public static String getSavePath() {
        // The default is a YQDownload folder under the public DCIM directory, used until
        // setSavePath stores another path.
        String pack = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "YQDownload";
        return getData("rootDataPath", pack);
    }

    public static void setSavePath(String path) {
        putData("rootDataPath", path);
    }

    /**
     * 获取app版本号
     *
     * @return 版本名称字符串
     */
    public static String getAppVersionName() {
        String verName = "";
        try {
            // ---get the package info---
            PackageManager pm = AppBase.mContext.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(AppBase.mContext.getPackageName(), 0);
            verName = packageInfo.versionName;

            // A null or empty versionName, or any lookup error, gives "".
            if (verName == null || verName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            BBLogcatUtils.getInstance().log(e);
        }
        return verName;
    }

    /**
     * 获取android Id
     *
     * @return
     */
    public static String getAndroidId() {
        String sAndroidId = null;
        try {
            sAndroidId = Settings.Secure.getString(AppBase.mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            BBLogcatUtils.getInstance().log("get android id error");
        }
        // A missing value, one fixed listed value, or one shorter than 5 characters is replaced
        // with "a" plus the current time, so the fallback differs on each call.
        if (sAndroidId == null || sAndroidId.equals("9774d56d682e549c") || sAndroidId.length() < 5) {
            sAndroidId = "a" + getDeviceIdByDate();
        }
        return sAndroidId;
    }

    /**
     * 获取当前时间拼接
     *
     * @return
     */
    public static String getDeviceIdByDate() {
        Calendar now = Calendar.getInstance();

        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        int millisecond = now.get(Calendar.MILLISECOND);

        // substring(2, 4) keeps the last two digits of a four-digit year. Month gets +1 because
        // Calendar months start at 0. No field is zero-padded, so month 3 appears as "3".
        return ((year + "").substring(2, 4)) + "/" + month + "/" + day + "-" + hour + ":" + minute + ":" + second + ":" + millisecond;
    }

    /**
     * 获取软件版本名
     *
     * @return 版本名按数字读出的值
     */
    public static Double getLocalVersionName(Context context) {
        double verName = 0.0;
        try {
            // ---get the package info---
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            // Parses versionName as a number, so "1.5" gives 1.5; only NameNotFoundException is
            // caught, which leaves 0.0.
            verName = Double.valueOf(packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            BBLogcatUtils.getInstance().log(e);
        }
        return verName;
    }

    /**
     * 获取手机型号
     * @return
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isLogin() {
        boolean isLogin = false;
        String loginInfo = getData("login_info", null);
        // Logged in means a stored login_info other than the "未登录" marker. quitLogin stores null,
        // which SharedPreferences treats as removing the key.
        if (loginInfo != null && !loginInfo.equals("未登录")) {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * 是否审核服
     * @return
     */
    public static boolean isAudit() {
        try {
            // Audit mode is on when the stored audit_state JSON has a comma-separated cValue
            // containing this build's channel%%%version. Example: cValue "c1%%%1.2,c2%%%1.3" with
            // channel c2 and version 1.3 matches "c2%%%1.3" and returns true. Missing data, bad
            // JSON or no match give false.
            String data = getData("audit_state", "");
            if (StringUtils.isEmpty(data)) {
                return false;
            }
            JSONObject jsonObject = new JSONObject(data);

            String cValue = (String) jsonObject.get("cValue");
            String[] sValue = cValue.split(",");
            String channel = getChannel();
            String appVersionName = getAppVersionName();
            for (String s : sValue) {
                if (ObjectUtils.equals(s, channel + "%%%" + appVersionName)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取剪贴板内容
     *
     * @return
     */
    private static String paste() {
        ClipboardManager cmb = (ClipboardManager) AppBase.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            if (cmb.hasPrimaryClip() && cmb.getPrimaryClip().getItemCount() > 0) {
                // Only the first item is read. A non-text item has null text, which String.valueOf
                // turns into the string "null", so that value is returned rather than "".
                String resultString = String.valueOf(cmb.getPrimaryClip().getItemAt(0).getText());
                if (!TextUtils.isEmpty(resultString)) {
                    return resultString;
                }
            }
        }
        return "";
    }

    /**
     * 例如： >0.0<a target="_blank" href="http://www.baidu.com" style="color: red;">百度</a>百科：<a target="_blank" href="http://www.baidu.baike.com"
     * style="color: red;">百度百科</a></p>
     *
     * @param mkey   百度
     * @param mValue <a target="_blank" href="http://www.baidu.com" style="color: red;">百度</a>
     */
    public static void setCurrentSearch(String mkey, String mValue) {
        // Key and value are joined by four percent signs, one more than the separators used
        // elsewhere here.
        putData("current_search_", mkey + "%%%%" + mValue);
    }

    public static void quitLogin() {
        putData("login_info", null);
    }

    public static String getPackageName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isOneOpenApp() {
        // True until "one_opne_app" holds "1"; the key is matched exactly as spelled.
        String data = getData("one_opne_app", "0");
        return !data.equals("1");
    }

    public static boolean isVivoOneOpen() {
        // On vivo devices the first call stores "1" and returns true, and later calls return
        // false. Other devices always get false and nothing is written.
        String data = getData("one_open_vivo", "");
        if (BBSystemUtils.isVivo()) {
            if (StringUtils.isBlank(data)) {
                putData("one_open_vivo", "1");
                return true;
            }
        }
        return false;
    }

    /**
     * Only this String overload is synchronized. commit writes synchronously and blocks the caller
     * until the write finishes.
     */
    public synchronized static void putData(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
        editor.clear();
    }

    public static void putData(String key, long value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
        editor.clear();
    }

    public static void putData(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
        editor.clear();
    }

    public static void putSetData(String key, Set<String> value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet(key, value);
        editor.commit();
        editor.clear();
    }

    public static String getData(String key) {
        return sp.getString(key, null);
    }

    public static String getData(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public static long getData(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public static int getData(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public static String getDataNotNull(String key) {
        // A missing key yields the literal text "not null" instead of null.
        return sp.getString(key, "not null");
    }
}
