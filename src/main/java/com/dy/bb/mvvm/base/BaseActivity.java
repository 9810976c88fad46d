/*
 * Base activity that subclasses extend with their binding type. onCreate sets the orientation,
 * calls initWindowConfig, inflates getRootViewId() through data binding into mBinding and then
 * calls initEvent, so mBinding exists before initEvent runs. Classes annotated with UserEvent are
 * registered with the default EventBus in onCreate and unregistered in onDestroy. On each resume
 * it reads the clipboard, and for a link with a listed keyword that was not seen within a day it
 * offers a dialog that opens the link in BearActivity.
 */
package com.dy.bb.mvvm.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.dy.bb.R;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.mvvm.dialog.BaseDialog;
import com.dy.bb.mvvm.dialog.CopyUrlDialog;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBSPXmlUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @description: Activity 基类，执行了数据绑定
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Assigned in onCreate after initWindowConfig, so it is still null inside initWindowConfig.
     */
    public T mBinding;
    protected Context context;
    /**
     * The bundle passed to onCreate, kept for subclasses; it is null on a fresh start.
     */
    public Bundle savedInstanceState;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // isPortrait() returns true here. A subclass may override it to lock landscape instead.
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        context =this;
        this.savedInstanceState=savedInstanceState;
        //初始化配置
        initWindowConfig();
          mBinding = DataBindingUtil.setContentView(this, getRootViewId());
        //初始化视图等数据，处理点击等事件操作
        initEvent();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            // EventBus throws if the same subscriber registers twice, hence the isRegistered
            // check.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }





    }
    //初始化配置
    public void initWindowConfig() {



    }



    public void startActivity(Class<?> cls){
        startActivity(new Intent(context,cls));
    }

    //加载布局
    public abstract int getRootViewId();

    //初始化视图等数据
    public abstract void initEvent();


    /**
     * Has the single View parameter that an XML onClick handler needs, and simply finishes the
     * activity.
     */
    public void back(View view){
        finish();
    }
  public   boolean isPortrait() {
        return true;
    }
    public int getResColor(int color) {
        return ContextCompat.getColor(context, color);
    }

    public void setStatusViewColor(int color) {
        // A color of -1 leaves the status bar unchanged. Opaque white also packs to -1 as an int,
        // so white leaves it unchanged too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && color != -1) {
            getWindow().setStatusBarColor(color);
        }
    }
    public void setStatusBarDarkMode() {
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The light-status-bar flag needs API 23. setSystemUiVisibility replaces the decor view's
        // other system UI flags rather than adding to them.
        if  (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //状态栏使用深色图标
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.getClass().isAnnotationPresent(UserEvent.class)) {
            EventBus.getDefault().unregister(this);
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        // The check is posted to the decor view, so it runs later on the main thread instead of
        // inside onResume.
        getWindow().getDecorView().post(() -> {
            // Nothing happens while BBSPXmlUtils reports the first app open.
            if (BBSPXmlUtils.isOneOpenApp()){
                return;
            }
            String clipText = BBCommunalUtils.getClipContent();
            if (ObjectUtils.isNotEmpty(clipText)){
                List<String> list = BBCommunalUtils.extractUrls(clipText);
                if (ObjectUtils.isNotEmpty(list)) {
                    // Only the first extracted URL is considered.
                    String clipUrl=list.get(0);
                    LogUtils.d("urls:"+clipUrl);

                    // The URL itself is the preference key. The value is 0 when the URL was never
                    // seen, so a first sighting always passes the one-day check.
                    long oldTime=  SPUtils.getInstance().getLong(clipUrl,0);
                    //保存最新的
                    SPUtils.getInstance().put(clipUrl,System.currentTimeMillis());
                    //同一链接一天内只提醒一次
                    if (86400000L>(System.currentTimeMillis()-oldTime)){
                        // The timestamp is stored before this check, so each sighting restarts the
                        // 86400000 ms (24 h) window. A link copied at 10:00 and seen again at
                        // 09:00 the next day stays silent, and that second sighting pushes the
                        // next prompt back by another day.
                        return;
                    }


                    //只处理电商链接
                    if (clipUrl.contains("tb")||clipUrl.contains("taobao")||clipUrl.contains("jd")||clipUrl.contains("pinduoduo")){
                        // These are plain substring checks on the whole URL, so a keyword
                        // anywhere, even in the path or query, qualifies the link.
                        CopyUrlDialog dialog = new CopyUrlDialog(BaseActivity.this, new BaseDialog.OnDialogCopyClickListener() {
                            @Override
                            public void Confirm(String url) {
                                String itemUrl=url;
                                String id ="";
                                //天猫、淘宝链接只保留 id 重新拼接
                                if (itemUrl.contains("detail.tmall.com")){
                                    // Rebuilds the link from its id parameter alone and drops
                                    // every other query parameter; a link without an id stays as
                                    // it is.
                                    Map<String, List<String>> map=   BBCommunalUtils.getQueryParams(itemUrl);
                                    if (map.containsKey("id")) {
                                        id=map.get("id").get(0);
                                        itemUrl="https://detail.tmall.com/item.htm?id="+id;
                                    }
                                }else     if (itemUrl.contains("item.taobao.com")){
                                    Map<String, List<String>> map=   BBCommunalUtils.getQueryParams(itemUrl);
                                    if (map.containsKey("id")) {
                                        id=map.get("id").get(0);
                                        itemUrl="https://item.taobao.com/item.htm?id="+id;
                                    }
                                }


                                // A link that fails isHttpUrl is dropped after the confirm, with
                                // no feedback.
                                if (BBCommunalUtils.isHttpUrl(itemUrl)){
                                    // Saves the fixed pair sou_type and the clipboard label
                                    // through BBBaiduUtils.save before launching.
                                    BBBaiduUtils.save(BaseActivity.this,"sou_type","剪切板");
                                    Intent   intent = new Intent(BaseActivity.this.context, BearActivity.class);
                                    intent.putExtra("itemUrl", itemUrl);//路径
                                    intent.putExtra("KEY_FRAGMENT_CONSTANTS", 34);
                                    ActivityUtils.startActivity(intent);


                                }

                            }

                            @Override
                            public void Cancel(String url) {

                            }
                        },clipUrl);
                        // Cancel does nothing, and the timestamp is already saved, so dismissing
                        // the dialog still silences the link for a day.
                        dialog.setCancelable(true);
                      dialog.show();
                    }


                }

            }



        });



    }

    public void setTitle(String name){
       // The layout must contain title_name_tv and title_left_iv: findViewById returns null
       // otherwise, and the next call would throw.
       TextView textView = findViewById(R.id.title_name_tv);
       textView.setText(name);
       ImageView imageView = findViewById(R.id.title_left_iv);
       imageView.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });

}
}
