/*
 * Initialises the process-wide application: it keeps itself and its application context in statics
 * for global access, then sets up helper libraries, Umeng pre-init, the LitePal database, MMKV
 * storage and the default dialog button colour. MultiDex is installed in attachBaseContext, which
 * runs before onCreate.
 */
package com.dy.bb;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBSPXmlUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import jonathanfinerty.once.Once;

import org.litepal.LitePal;
import org.xutils.x;

public class AppBase extends Application {

    static AppBase appBase;
    public static Context mContext;
    public void initTbs(){

    }
    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        appBase = this;
        Utils.init(this);//初始化工具类
        Once.initialise(this);
        x.Ext.init(this);
        // Pre-init reads the app key from manifest meta-data, and priComplete is called only when
        // isPri() returns true.
        UMConfigure.preInit(this, BBCommunalUtils.getMetaData(this,"UMENG_APPKEY"), BBSPXmlUtils.getChannel());
        if(BBCommunalUtils.isPri()){
            BBCommunalUtils.priComplete(this);
        }

        //初始化数据库
        LitePal.initialize(this);
        //初始化MMKV
        MMKV.initialize(this);

        //修改对话框默认配置
        DialogSettings.buttonTextInfo = new TextInfo().setFontColor(Color.parseColor("#ff1aa9f7"));

    }

    public AppBase() {
        super();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Returns the instance stored in onCreate, so it is null until onCreate has run.
     */
    public static AppBase getApp() {
        return appBase;
    }
}
