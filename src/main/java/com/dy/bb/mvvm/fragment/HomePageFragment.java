/*
 * Home screen fragment. `initData` binds the views, watches the collapsing app bar, wires the
 * search bar and starts two independent requests. The category request posts its list to
 * `handler`, which builds one `GainQuanFragment` per category, installs or reloads the pager
 * adapter and rebuilds the tab strip bound to the pager. The search request only caches its raw
 * data in SPUtils under "search_tbk". `onViewClicked` handles the scan icon: after camera
 * permission it runs a looping barcode scan, looks up the code and opens `SearchAct`. It also
 * handles the history icon.
 */
package com.dy.bb.mvvm.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentHomeDPageBinding;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.SearchAct;
import com.dy.bb.mvvm.adapter.CurrentPageAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.pojo.CateDgorys;
import com.dy.bb.pojo.Result;
import com.dy.bb.pojo.barcode.BarCodeBean;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBPermissionUtils;
import com.dy.bb.utils.BBPixelUtil;
import com.dy.bb.utils.BBSPXmlUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.maning.imagebrowserlibrary.utils.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomePageFragment extends BaseFragment<FragmentHomeDPageBinding> {

    private static final int REQUEST_CODE_SCAN = 1024;
    private static final int REQUEST_CODE = 1026;
    MagicIndicator mIndicator;

    QMUIViewPager qmuiViewPager;

    CurrentPageAdapter currentPageAdapter;

    LinearLayout linearLayout;

    /**
     * `isblack` and `iswhite` are flipped together by the offset listener, so exactly one of them
     * is true at any time; they start in the white state.
     */
    boolean isblack = false;
    boolean iswhite = true;

    AppBarLayout appBarLayout;

    public static HomePageFragment getInstance() {
        return new HomePageFragment();
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        linearLayout = mBinding.linearLayout;
        mIndicator = mBinding.mIndicator;
        qmuiViewPager = mBinding.qmuiViewPager;
        //设置百分比渐变
        appBarLayout = mBinding.appBarLayout;
        // `verticalOffset` is 0 when the bar is fully expanded and grows negative while it
        // collapses. Only an exact match with 320dp minus the status bar height counts as
        // collapsed: for example, 960px - 72px = 888px at 3x density. Every other offset takes the
        // else branch.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            //verticalOffset 渐变的距离

            if (Math.abs(verticalOffset) == (BBPixelUtil.dp2px(320)) - (BarUtils.getStatusBarHeight())) {
                if (iswhite) {
                    // The state moves to dark only when ImmersionBar reports that dark status bar
                    // fonts are supported; otherwise it stays white even when fully collapsed.
                    if (ImmersionBar.isSupportStatusBarDarkFont()) {
                        isblack = true;
                        iswhite = false;
                    }
                }
            } else {
                // Any offset other than the fully collapsed one returns the dark state to white,
                // once per transition.
                if (isblack) {
                    isblack = false;
                    iswhite = true;
                }
            }

        });

        mBinding.lineSearch.setOnClickListener(v -> //点击进入搜索页面
                ActivityUtils.startActivity(new Intent(getActivity(), SearchAct.class)));
        // The two requests are not ordered against each other; each callback works on its own
        // data.
        getCategory();
        getSearchTbk();
    }

    /**
     * Posts a fixed form to the product service with a fresh timestamp through xUtils. On success
     * it only logs the response body; on failure it logs the message and shows a short toast.
     */
    private void requestHistory() {
        RequestParams params = new RequestParams(BBHostUtils.url("https://app.bijiago.com/service/product"));
        params.addBodyParameter("opt", "priceTrend,snap");
        params.addBodyParameter("append_promo", "1");
        params.addBodyParameter("dp_id", "100017822500-3");
        params.addBodyParameter("url", "https://item.jd.com/100017822500.html");
        params.addBodyParameter("org_price", "7999");
        params.addBodyParameter("rid", "bijiago-2636241b-cd725d9-85800493");
        params.addBodyParameter("posi", "default");
        params.addBodyParameter("app_platform", "android");
        params.addBodyParameter("app_version", "102");
        params.addBodyParameter("device", "21411457972495");
        params.addBodyParameter("_channel", "HuaWeiMarket");
        // The timestamp is the current epoch time in milliseconds, sent as a decimal string.
        params.addBodyParameter("_timestamp", System.currentTimeMillis() + "");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                try {
                    LogUtils.d(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.w("onError", "onError: " + ex.getMessage());
                ToastUtils.showShort("网络请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Dispatches on the clicked view's id; ids other than the scan and history icons do nothing.
     */
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.scanIv) {
            //获取权限
            BBPermissionUtils.checkPermission(getActivity(), new BBPermissionUtils.OnPermissionListener() {
                @Override
                public void onGranted() {
                    // Both holders are created anew on each permission grant, so every scan
                    // session starts with an empty buffer and the QR-code warning armed. The
                    // looping scan callback captures them and keeps them across its repeated
                    // calls.
                    List<String> scannedCodes = new ArrayList<>();
                    AtomicBoolean showDialog = new AtomicBoolean(true);
                    //二维码与条形码配置
                    QrConfig qrConfig = new QrConfig.Builder()
                            .setDesText("(扫描条形码)")//扫描框下文字
                            .setShowDes(false)//是否显示扫描框下面文字
                            .setShowLight(true)//显示手电筒按钮
                            .setShowTitle(true)//显示title
                            .setShowAlbum(false)//显示从相册选择按钮
                            .setCornerColor(Color.WHITE)//设置扫描框颜色
                            .setLineColor(Color.WHITE)//设置扫描线颜色
                            .setLineSpeed(2000)//设置扫描线速度
                            .setScanType(3)//设置扫码类型
                            .setScanViewType(1)
                            .setCustombarcodeformat(25)//配置支持的条码格式，
                            .setPlaySound(false)//是否扫描成功后bi~的声音
                            .setNeedCrop(false)//从相册选择二维码之后再次截取二维码
                            .setDoubleEngine(false)//双引擎识别
                            .setIsOnlyCenter(true)//是否只识别框中内容(默认为全屏识别)
                            .setTitleText("扫描条形码")//设置Tilte文字
                            .setTitleBackgroudColor(getResources().getColor(R.color.purple_dark))//设置Title背景颜色
                            .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                            .setShowZoom(false)//是否手动调整焦距
                            .setAutoZoom(true)//自动缩放
                            .setFingerZoom(false)
                            .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置屏幕方向
                            .setOpenAlbumText("选择要识别的图片")//从相册选择文字
                            .setLooperScan(true)//循环扫描
                            .setLooperWaitTime(10)//设置循环扫描间隔
                            .setScanLineStyle(1)//设置线的动画样式
                            .setAutoLight(false)
                            .setShowVibrator(false)//设置扫码成功震动
                            .create();

                    //设置监听
                    QrManager.getInstance().init(qrConfig).startScan(getActivity(), new QrManager.OnScanResultCallback() {
                        //设置监听
                        @Override
                        public void onScanSuccess(ScanResult result) {
                            //进行连续扫码，必须要多者达成一致
                            if (result.getStatus() == 1) {
                                //拿到条形码，进行数据查询
                                Log.e("lxy_cc", "1");
                                // When the status is 1, the single read is used directly. When
                                // "real_state" (default 1) is 0, the lookup runs only inside the
                                // `BBPayHelper.isThrough` callback; any other value looks the code
                                // up at once.
                                if (BBSPXmlUtils.getData("real_state", 1) == 0) {
                                    BBPayHelper.getInstance().isThrough(getActivity(), () -> {
                                        BBNetWorkHelper.getInstance().getBarCodeData(getContext(), result.getContent(), new BBNetWorkHelper.IBarCodeCall() {
                                            @Override
                                            public void onCallBack(BarCodeBean barCodeBean) {
                                                // A goods name containing that marker text shows a
                                                // dialog and stays on the current screen instead of
                                                // opening the search page.
                                                if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                                    MessageDialog.show((AppCompatActivity) getContext(), "提示", "企业未公开条形码详细信息");
                                                } else {
                                                    // "free_number_state" is set to true just before the
                                                    // search page opens, and only on a successful, named
                                                    // result.
                                                    SPUtils.getInstance().put("free_number_state", true);
                                                    //进入显示页面
                                                    Intent intent = new Intent(context, SearchAct.class);
                                                    // `SearchAct` gets the whole bean, `source_good` = 1
                                                    // and the goods name as the search text.
                                                    intent.putExtra("barcodebean", barCodeBean);
                                                    intent.putExtra("source_good", 1);
                                                    intent.putExtra("search_data", barCodeBean.getShowapi_res_body().getGoodsName());
                                                    ActivityUtils.startActivity(intent);
                                                }

                                            }
                                        });
                                        // The scanner closes as soon as the lookup is started, so
                                        // the lookup callback arrives after `QRActivity` has been
                                        // finished.
                                        ActivityUtils.finishActivity(QRActivity.class);
                                    });
                                } else {
                                    // Same lookup and navigation as the gated branch above,
                                    // without going through `BBPayHelper`.
                                    BBNetWorkHelper.getInstance().getBarCodeData(getContext(), result.getContent(), new BBNetWorkHelper.IBarCodeCall() {
                                        @Override
                                        public void onCallBack(BarCodeBean barCodeBean) {
                                            if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                                MessageDialog.show((AppCompatActivity) getContext(), "提示", "企业未公开条形码详细信息");
                                            } else {
                                                SPUtils.getInstance().put("free_number_state", true);
                                                //进入显示页面
                                                Intent intent = new Intent(context, SearchAct.class);
                                                intent.putExtra("barcodebean", barCodeBean);
                                                intent.putExtra("source_good", 1);
                                                intent.putExtra("search_data", barCodeBean.getShowapi_res_body().getGoodsName());
                                                ActivityUtils.startActivity(intent);
                                            }

                                        }
                                    });
                                    // Finishing the scanner here ends the looping scan for this
                                    // session.
                                    ActivityUtils.finishActivity(QRActivity.class);
                                }

                            } else {
                                //扫到二维码时仅首次提示
                                if (ObjectUtils.isNotEmpty(result.getContent()) && result.getContent().startsWith("http") && showDialog.get()) {
                                    // Cleared on the first http read, so later http reads in the
                                    // same session skip this check and fall into the buffer below.
                                    showDialog.set(false);
                                    new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                                            .asConfirm("温馨提示", "请您扫描条形码查价，您当前扫描的是二维码。", "取消", "确定", () -> {
                                            }, null, true).show();
                                    // The scanner closes together with the warning, ending the
                                    // session.
                                    ActivityUtils.finishActivity(QRActivity.class);

                                } else {
                                    //添加数据
                                    if (scannedCodes.size() <= 8) {
                                        scannedCodes.add(result.getContent());
                                    } else {
                                        // Picks the value most of the nine buffered results agree
                                        // on; the request below looks that value up.
                                        String maxNameFromList = BBCommunalUtils.getMaxNameFromList(scannedCodes);
                                        // Clearing after the vote makes the next round collect
                                        // nine fresh reads.
                                        scannedCodes.clear();
                                        // An empty vote result does nothing, so the scan keeps
                                        // looping and refills the buffer.
                                        if (ObjectUtils.isNotEmpty(maxNameFromList)) {
                                            //开始请求网络
                                            Log.e("lxy_cc", "2");
                                            //判断真实状态
                                            if (BBSPXmlUtils.getData("real_state", 1) == 0) {
                                                // In this branch "real_state" 0 looks the code up
                                                // directly, the reverse of the status-1 branch
                                                // above.
                                                BBNetWorkHelper.getInstance().getBarCodeData(getContext(), maxNameFromList, new BBNetWorkHelper.IBarCodeCall() {
                                                    @Override
                                                    public void onCallBack(BarCodeBean barCodeBean) {
                                                        if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                                            MessageDialog.show((AppCompatActivity) getContext(), "提示", "企业未公开条形码详细信息");
                                                        } else {
                                                            SPUtils.getInstance().put("free_number_state", true);
                                                            //进入显示页面
                                                            Intent intent = new Intent(context, SearchAct.class);
                                                            intent.putExtra("barcodebean", barCodeBean);
                                                            intent.putExtra("source_good", 1);
                                                            intent.putExtra("search_data", barCodeBean.getShowapi_res_body().getGoodsName());
                                                            ActivityUtils.startActivity(intent);
                                                        }

                                                    }
                                                });
                                                // The scanner is closed right after the direct
                                                // lookup is started.
                                                ActivityUtils.finishActivity(QRActivity.class);
                                            } else {
                                                // Any "real_state" other than 0 goes through the
                                                // `BBPayHelper` gate; the lookup and the scanner
                                                // close happen only inside its callback.
                                                BBPayHelper.getInstance().isThrough(getActivity(), () -> {
                                                    BBNetWorkHelper.getInstance().getBarCodeData(getContext(), maxNameFromList, new BBNetWorkHelper.IBarCodeCall() {
                                                        @Override
                                                        public void onCallBack(BarCodeBean barCodeBean) {
                                                            if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                                                MessageDialog.show((AppCompatActivity) getContext(), "提示", "企业未公开条形码详细信息");
                                                            } else {
                                                                SPUtils.getInstance().put("free_number_state", true);
                                                                //进入显示页面
                                                                Intent intent = new Intent(context, SearchAct.class);
                                                                intent.putExtra("barcodebean", barCodeBean);
                                                                intent.putExtra("source_good", 1);
                                                                intent.putExtra("search_data", barCodeBean.getShowapi_res_body().getGoodsName());
                                                                ActivityUtils.startActivity(intent);
                                                            }

                                                        }
                                                    });
                                                    ActivityUtils.finishActivity(QRActivity.class);
                                                });

                                            }


                                        }
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onDenied() {
                    // On denial no scan starts and only a short toast is shown.
                    ToastUtils.showShort("暂无授权，无法扫描");
                }
            }, Manifest.permission.CAMERA);
        } else if (id == R.id.hisToryIv) {
            // Opens `BearActivity` with an empty `itemUrl` and `KEY_FRAGMENT_CONSTANTS` = 48.
            Intent intent = new Intent(getActivity(), BearActivity.class);
            intent.putExtra("itemUrl", "");
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 48);
            ActivityUtils.startActivity(intent);
            //跳转历史页面
        }
    }

    /**
     * Caches the category search data for later reads. A null result leaves the cache untouched. A
     * non-200 code, or data that parses to an empty object, stores an empty string.
     */
    private void getSearchTbk() {
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.10:8080/ccpirce/category/search");
        BBNetWorkHelper.getInstance().requestByXutils(xParams, new BBNetWorkHelper.INetCallBack() {
            @Override
            public void onResponse(Result result) {
                //处理结果
                if (ObjectUtils.isEmpty(result)) {
                    return;
                }
                if (result.getCode() == 200) {
                    //判断是否为空对象
                    CateDgorys cateDgorys = new Gson().fromJson(result.getData(), CateDgorys.class);
                    if (ObjectUtils.isNotEmpty(cateDgorys)) {
                        //保存数据
                        SPUtils.getInstance().put("search_tbk", result.getData());
                    } else {
                        SPUtils.getInstance().put("search_tbk", "");
                    }
                } else {
                    //清空数据
                    SPUtils.getInstance().put("search_tbk", "");
                }
            }
        });
    }

    /**
     * Loads the top category titles. A null result, a non-200 code or an empty list posts nothing,
     * so the tab area keeps whatever it showed before.
     */
    public void getCategory() {
        //获取顶部title
        RequestParams xParams = BBNetWorkHelper.getInstance().getXParams("http://203.0.113.20:8080/bbjg/category/query");
        BBNetWorkHelper.getInstance().requestByXutils(xParams, new BBNetWorkHelper.INetCallBack() {
            @Override
            public void onResponse(Result result) {
                //处理结果
                if (ObjectUtils.isEmpty(result)) {
                    return;
                }
                if (result.getCode() == 200) {
                    //判断是否为空对象
                    List<CateDgorys> categoryList = new Gson().fromJson(result.getData(), new TypeToken<List<CateDgorys>>() {
                    }.getType());
                    if (ObjectUtils.isNotEmpty(categoryList)) {
                        // The list is handed to `handler` under what 0x101 instead of touching
                        // views in this callback.
                        Message message = Message.obtain();
                        message.what = 0x101;
                        message.obj = categoryList;
                        handler.sendMessage(message);
                    }
                }
            }
        });
    }

    /**
     * The no-argument `Handler` binds to the Looper of the thread that constructs the fragment, so
     * `handleMessage` runs the view updates on that thread. Messages with any other `what` are
     * ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x101) {
                //设置适配器
                List<CateDgorys> categories = (List<CateDgorys>) msg.obj;
                //显示title
                linearLayout.setVisibility(View.VISIBLE);
                // Pages are built in category order, so tab i and page i refer to the same
                // category.
                List<Fragment> fragments = new ArrayList<>();
                for (CateDgorys category : categories) {
                    fragments.add(GainQuanFragment.newInstance(category));
                }
                // The first response creates the adapter, which resumes only the visible page.
                // Later responses reuse the same adapter and reload its page list.
                if (currentPageAdapter == null) {
                    currentPageAdapter = new CurrentPageAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
                    qmuiViewPager.setAdapter(currentPageAdapter);
                } else {
                    currentPageAdapter.reload(fragments);
                }
                // The tab strip is rebuilt on every response, so it always matches the current
                // page list.
                initMagicIndicator(categories);
                //预加载页面数量
                qmuiViewPager.setOffscreenPageLimit(5);
                // Each load resets the pager to the first category.
                qmuiViewPager.setCurrentItem(0);
            }

        }
    };

    @Override
    public int getRootViewId() {
        return R.layout.fragment_home_d_page;
    }

    /**
     * Only delegates to the superclass; no request code is handled here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called only with a non-empty list from `getCategory`. A single category shows the hint view
     * and hides the tab strip, but the navigator is still built and bound below.
     */
    private void initMagicIndicator(List<CateDgorys> list) {
        if (list.size() == 1) {
            mBinding.mHomeHint.setVisibility(View.VISIBLE);
            mIndicator.setVisibility(View.GONE);
        }
        mIndicator.setBackgroundResource(R.color.transparent);
        // When the fragment has no activity, the visibility and background changes above still
        // apply, but no navigator is attached.
        if (ObjectUtils.isEmpty(getActivity())) {
            return;
        }
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // While scrolling, the selected title is kept near 65% of the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read from the captured list, so it matches the number of pages
                // built in `handleMessage`.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(list.get(index).getName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#e94220"));
                // Tapping a title selects the page at the same index.
                simplePagerTitleView.setOnClickListener(v -> qmuiViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // `WrapPagerIndicator` draws a filled shape around the selected title.
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#ebe4e3"));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // The binding keeps the indicator in step with page swipes and selections.
        ViewPagerHelper.bind(mIndicator, qmuiViewPager);
    }


}
