/*
 * Runs a product search screen. It binds the layout views, shows nine fixed hint words and up to
 * ten stored history terms, and takes queries typed, tapped, passed in the launching intent, or
 * read from a scanned barcode. Each query goes through search and searchData, which record
 * history, hide the start panels and call initTab; initTab builds one GenTypeFragment per engine
 * site and hands them to setPageAdapters with a matching tab strip. The query handlers share
 * sourceType, siteListFinal, hintWords and pageAdapter. A barcode scan goes through a camera
 * permission check, the scanner, a pay check and a barcode lookup, then reopens this screen with
 * the product data and finishes the current one.
 */
package com.dy.bb.mvvm.act;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import cn.bertsir.zbar.QRActivity;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.ActDSearchBinding;
import com.dy.bb.mvvm.adapter.CueWordAdapter;
import com.dy.bb.mvvm.adapter.CurrentPageAdapter;
import com.dy.bb.mvvm.base.BaseActivity;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.mvvm.fragment.GenTypeFragment;
import com.dy.bb.pojo.Engines;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.SearchDHistoryBean;
import com.dy.bb.pojo.barcode.BarCodeBean;
import com.dy.bb.ui.CustomDrawerPopupView;
import com.dy.bb.ui.ScaleDTitleView;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBGsonUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.bb.utils.BBPermissionUtils;
import com.dy.bb.utils.BBSPXmlUtils;
import com.dy.bb.utils.BBStatusBarUtil;
import com.dy.bb.utils.BBSystemUtils;
import com.dy.pricedata.bijiag.Opt;
import com.dy.pricedata.bijiag.SiteBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.v3.MessageDialog;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.litepal.LitePal;

/**
 * 搜索类型页
 *
 */
@UserEvent
public class SearchAct extends BaseActivity<ActDSearchBinding> {
    /**
     * Intent extra key for the search term; getIntentData searches with it only when it is
     * non-empty.
     */
    public static final String SEARCH_DATA = "search_data";
    /**
     * Intent extra key for a serialized BarCodeBean that fills the product card above the results.
     */
    public static final String BARCODEBEAN = "barcodebean";
    ImageView deleteiv;
    EditText editSearch;
    TextView tvemptys;
    QMUIViewPager qmuiViewPager;
    TextView tvclear;
    MagicIndicator mIndicator;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;
    CardView cardView;
    LinearLayout llContainer;
    TextView tvall, tvfilter, tvsales, tvprice;

    /**
     * Side drawer view created in initEvent and re-created in Event if it is missing; Event feeds
     * it the Opt that arrives with a CHANGE_ATTR message.
     */
    private CustomDrawerPopupView drawerPopupView;

    /**
     * Lets another component take over key handling; passing null gives keys back to the default
     * handling in onKeyDown.
     */
    public void setmOnBackPressListener(OnBackPressListener onBackPressListener) {
        mOnBackPressListener = onBackPressListener;
    }

    private OnBackPressListener mOnBackPressListener;


    /**
     * Callback that decides what a key press does while it is registered; its return value becomes
     * the result of onKeyDown.
     */
    public interface OnBackPressListener {
        boolean onBackPress(int keyCode, KeyEvent event);
    }

    /**
     * While a listener is set it receives every key code, not only back, and super.onKeyDown is
     * skipped entirely.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 拦截返回按钮的逻辑
        if (mOnBackPressListener != null) {
            return mOnBackPressListener.onBackPress(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Show name of the tab last selected in the pager; set in the page-change listener from the
     * site list passed to setPageAdapters.
     */
    String selectedShow;
    /**
     * Source marker copied into every SiteBean by initTab; each search entry point resets it to 2
     * before calling search.
     */
    int sourceType = 2;
    CurrentPageAdapter pageAdapter;
    /**
     * Site list behind the current tabs; searchData replaces it with a fixed two-site list and
     * setFragmentData with the parsed or default list.
     */
    List<SiteBean> siteListFinal = new ArrayList<>();
    /**
     * Filled once by initHintRv; searchData uses it to keep hint-word searches out of history.
     */
    List<String> hintWords = new ArrayList<>();
    /**
     * Activity reference used by the scanner, pay and network callbacks, which run inside
     * anonymous classes and lambdas.
     */
    Activity mActivity;

    /**
     * View fields must be assigned before initHintRv and initHistRv run, because both touch
     * tvclear, tvemptys, recyclerView and cardView. The intent is read last, so the hint list and
     * the history grid already exist when getIntentData starts a search.
     */
    @Override
    public void initEvent() {
        BBStatusBarUtil.setStatusBarDarkTheme(this, true);
        BarUtils.setStatusBarColor(this, getResColor(R.color.searchBg));
        tvclear = mBinding.tvClear;
        mIndicator = mBinding.mIndicator;
        qmuiViewPager = mBinding.viewPager;


        editSearch = mBinding.editSearch;
        deleteiv = mBinding.deleteIV;
        recyclerView = mBinding.historyRv;
        tvemptys = mBinding.tvEmptys;

        relativeLayout = mBinding.lineSearch;
        cardView = mBinding.headCardView;
        llContainer = mBinding.llContainer;

        tvall = mBinding.tvAll;//综合
        tvfilter = mBinding.tvFilter;//筛选
        tvsales = mBinding.tvSales;//销量
        tvprice = mBinding.tvPrice;//价格

        //显示输入框
        BBSystemUtils.showInput(mBinding.editSearch);

        // Assigned before any listener is registered, because ScanCode passes mActivity to the
        // permission and scanner calls.
        mActivity = this;


        // Hint words must be loaded before the first search, or searchData's hintWords check would
        // let a hint word into history.
        initHintRv();
        initHistRv();

        // Made up front so that Event, which only re-creates it when empty, normally finds it
        // already built.
        drawerPopupView = new CustomDrawerPopupView(this);


        // Same three cases as setImg, so the action always matches the icon: empty text scans,
        // focused non-empty text clears, unfocused non-empty text scans.
        deleteiv.setOnClickListener(view -> {
            String text = editSearch.getText().toString();
            if (text.isEmpty()) {
                //跳转到扫描界面
                ScanCode();
            } else if (!text.isEmpty() && editSearch.hasFocus()) {//有焦点，且不为空，点击这一个相当于就是清空
                // Clearing fires the TextWatcher, which calls setImg with an empty string and
                // switches the icon back to scan.
                editSearch.setText("");

            } else if (!text.isEmpty() && !editSearch.hasFocus()) {//没有焦点的时候，跳转到扫描界面
                ScanCode();

            }

        });
        //搜索
        mBinding.lineBack.setOnClickListener(view -> {
            // Unlike the keyboard search action, this button refuses an empty query with a toast
            // before hiding the product card.
            String text = editSearch.getText().toString();

            if (ObjectUtils.isEmpty(text)) {
                ToastUtils.showShort("请您输入搜索内容");
                return;
            }
            //收起推荐
            cardView.setVisibility(View.GONE);
            sourceType = 2;
            search(text, null);

        });
        //清除
        tvclear.setOnClickListener(view -> {
            // Removes every stored history row, then initHistRv finds none and shows the empty
            // text instead of the grid.
            LitePal.deleteAll(SearchDHistoryBean.class);
            initHistRv();
            ToastUtils.showShort("已清除");
        });

        //返回
        mBinding.ivLeft.setOnClickListener(view -> {
            finish();
        });

        // Only sets the clear icon when focus is gained with text present; when focus is lost, the
        // icon is corrected later by setImg in searchData or onResume.
        editSearch.setOnFocusChangeListener((view, hasFocus) -> {
            String text = editSearch.getText().toString();
            if (hasFocus && !ObjectUtils.isEmpty(text)) {
                //有焦点
                //显示清空的标识
                deleteiv.setImageResource(R.drawable.ic_baseline_close_24_dy);
            }
        });
        // Each edit calls setImg, so the scan/clear icon follows the text as it changes.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setImg(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.d(editable);
            }
        });

        // Runs only for the keyboard search action; any other editor action returns false and
        // keeps the default handling.
        editSearch.setOnEditorActionListener((textView, actionId, keyEvent) -> {

            // This path does not check for empty text, so an empty query reaches search and
            // searchData.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = editSearch.getText().toString();
                cardView.setVisibility(View.GONE);
                sourceType = 2;
                search(text, null);

                //切换搜索关键词为比价1触发事件
                BBBaiduUtils.save(this, "fun_id", "比价1");
                // Records the query under the key "search_data" as an analytics event, right after
                // the "fun_id" event.
                BBBaiduUtils.save(this, "search_data", text);


                // Returning true marks the action as handled, so the keyboard performs no default
                // action of its own.
                return true;
            }
            return false;
        });


        // Both extras may be absent; getIntentData then does nothing and the screen stays on the
        // hint and history panels.
        String searchData = getIntent().getStringExtra(SEARCH_DATA);
        BarCodeBean barcodebean = (BarCodeBean) getIntent().getSerializableExtra(BARCODEBEAN);
        // Set before getIntentData, because its search call reaches initTab, which stamps
        // sourceType onto every site.
        sourceType = 2;
        getIntentData(searchData, barcodebean);


    }


    /**
     * Nothing happens when searchTerm is empty, even if a bean is passed. With a bean, each blank
     * field shows as "未知", including a whitespace-only search term.
     */
    public void getIntentData(String searchTerm, BarCodeBean barcodebean) {
        // isNotEmpty passes a whitespace-only term, which is why the bean branch still checks
        // isBlank below.
        if (ObjectUtils.isNotEmpty(searchTerm)) {
            Log.e("dev_test", searchTerm + "----" + barcodebean);
            //基本信息
            if (ObjectUtils.isNotEmpty(barcodebean)) {
                String spec = barcodebean.getShowapi_res_body().getSpec();
                String ycg = barcodebean.getShowapi_res_body().getYcg();
                String address = barcodebean.getShowapi_res_body().getManuAddress();
                String price = barcodebean.getShowapi_res_body().getPrice();
                if (StringUtils.isBlank(address)) {
                    address = "未知";
                }
                if (StringUtils.isBlank(searchTerm)) {
                    searchTerm = "未知";
                }
                if (StringUtils.isBlank(spec)) {
                    spec = "未知";
                }
                if (StringUtils.isBlank(ycg)) {
                    ycg = "未知";
                }

                if (StringUtils.isBlank(price)) {
                    price = "未知";
                }

                // Only the placeholder hides the price row, so a blank price from the bean is
                // first turned into "未知" and then hidden here.
                if (price.equals("未知")) {

                    mBinding.acSearchMoneyLin.setVisibility(View.GONE);
                }

                mBinding.tvGoodName.setText("名称：" + searchTerm);
                // setText fires the TextWatcher; unlike the branch without a bean, the cursor is
                // not moved to the end here.
                editSearch.setText(searchTerm);
                mBinding.tvSpc.setText("包装：" + spec + "/" + ycg);//包装
                mBinding.tvAddress.setText("产地：" + address);//产地
                relativeLayout.setVisibility(View.VISIBLE);
                mBinding.tvMoney.setText(price);
                cardView.setVisibility(View.VISIBLE);

            } else {
                cardView.setVisibility(View.GONE);
                //收起推荐
                relativeLayout.setVisibility(View.VISIBLE);
                editSearch.setText(searchTerm);
                // Puts the cursor after the last character; for a 4-character term the selection
                // index is 4.
                editSearch.setSelection(searchTerm.length());

            }
            // Runs for both branches, so an intent term is always searched and, unless it is a
            // hint word, stored in history.
            search(searchTerm, null);
        }
    }

    /**
     * Picks the icon from the text and the current focus. Example: "tv" with focus shows the close
     * icon; after searchData calls clearFocus, the same "tv" shows the scan icon.
     */
    public void setImg(String s) {
        if (s.isEmpty()) {
            //扫码
            deleteiv.setImageResource(R.drawable.ic_scan_txm_dy);
        } else if (!s.isEmpty() && editSearch.hasFocus()) {
            //清除
            deleteiv.setImageResource(R.drawable.ic_baseline_close_24_dy);
        } else if (!s.isEmpty() && !editSearch.hasFocus()) {
            deleteiv.setImageResource(R.drawable.ic_scan_txm_dy);
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.act_d_search;
    }

    //扫描条形码
    public void ScanCode() {
        // Requests the camera permission; the scanner is set up and started only in onGranted, and
        // onDenied only shows a toast.
        BBPermissionUtils.checkPermission(mActivity, new BBPermissionUtils.OnPermissionListener() {
            @Override
            public void onGranted() {
                // A lambda can only capture effectively final locals, so this mutable holder lets
                // the callback show the QR-code notice just once per scanner session.
                AtomicBoolean showQrNotice = new AtomicBoolean(true);
                // Raw barcode readings collected during continuous scanning; the most frequent one
                // is looked up once enough have been gathered.
                List<String> readings = new ArrayList<>();
                // Continuous scan mode is on, so the result callback below fires many times per
                // session instead of once.
                QrConfig qrConfig = new QrConfig.Builder()
                        .setDesText("(扫描条形码)")//扫描框下文字
                        .setShowDes(false)//是否显示扫描框下面文字
                        .setShowLight(true)//显示手电筒按钮
                        .setShowTitle(true)//显示Title
                        .setShowAlbum(true)//显示从相册选择按钮
                        .setCornerColor(Color.WHITE)//设置扫描框颜色
                        .setLineColor(Color.WHITE)//设置扫描线颜色
                        .setLineSpeed(2000)//设置扫描线速度
                        .setScanType(3)//设置扫码类型
                        .setScanViewType(1)//设置扫描框类型
                        .setCustombarcodeformat(25)//自定义识别的格式，TYPE_CUSTOM时生效
                        .setPlaySound(false)//是否扫描成功后bi~的声音
                        .setNeedCrop(false)//是否需要识别后裁剪图片
                        .setIsOnlyCenter(true)//是否只识别框内区域(暂不支持二维码)
                        .setTitleText("扫描条形码")//设置Tilte文字
                        .setTitleBackgroudColor(R.color.purple_dark)//设置Title颜色
                        .setTitleTextColor(Color.WHITE)//设置Title文字颜色
                        .setShowZoom(false)//是否开启手动缩放功能
                        .setAutoZoom(true)//是否开启自动缩放功能（仅对低于Android 9.0以下的设备有效）
                        .setFingerZoom(false)//是否开启双指缩放功能（仅对Android 9.0以上的设备有效）
                        .setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//设置屏幕方向
                        .setDoubleEngine(false)//是否开启双引擎识别（同时开启ZXing和ZBar识别，仅对识别二维码有效）
                        .setOpenAlbumText("选择要识别的图片")//打开相册按钮下的文字。
                        .setLooperScan(true)//连扫模式
                        .setLooperWaitTime(10)//连扫模式开启后的循环扫码间隔时间
                        .setScanLineStyle(1)//扫描线样式
                        .setAutoLight(false)//光线过暗是否开启自动手电筒
                        .setShowVibrator(false)//识别成功是否开启震动反馈
                        .create();
                // Every scan result comes back through this callback while the scanner keeps
                // running.
                QrManager.getInstance().init(qrConfig).startScan(mActivity, scanResult -> {

                    // A status of 1 uses the scanned content directly; any other status goes
                    // through the QR check or the reading buffer below.
                    if (scanResult.getStatus() == 1) {
                        Log.e("dev_cc", "1");

                        // The barcode lookup runs only inside the isThrough callback, so a failed
                        // pay check stops the scan flow here.
                        BBPayHelper.getInstance().isThrough(mActivity, () -> {

                            // A goods name containing the undisclosed-details text is reported in
                            // a dialog; any other result reopens this screen with the product.
                            BBNetWorkHelper.getInstance().getBarCodeData(mActivity, scanResult.getContent(), barCodeBean -> {
                                //若不是真实条形码
                                if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                    MessageDialog.show((AppCompatActivity) mActivity, "提示", "企业未公开条形码详细信息");

                                } else {//是真实条形码
                                    // Stores a true flag under "free_number_state" in shared
                                    // preferences once a product is found.
                                    SPUtils.getInstance().put("free_number_state", true);

                                    // Starts a fresh SearchAct whose initEvent reads BARCODEBEAN
                                    // and SEARCH_DATA and fills the product card.
                                    Intent intent = new Intent(context, SearchAct.class);
                                    intent.putExtra(BARCODEBEAN, barCodeBean);
                                    intent.putExtra("source_good", 1);//来源
                                    //名字
                                    intent.putExtra(SEARCH_DATA, barCodeBean.getShowapi_res_body().getGoodsName());
                                    ActivityUtils.startActivity(intent);
                                    // Finishes the current screen so only the new SearchAct with
                                    // the product remains.
                                    finish();

                                }
                            });

                            // Called right after getBarCodeData returns, so the scanner screen is
                            // closed without waiting for the lookup result.
                            ActivityUtils.finishActivity(QRActivity.class);

                        });


                    } else {
                        // Content starting with "http" counts as a QR code; after the first notice
                        // the flag is false, so later http readings fall through to the reading
                        // buffer.
                        if (ObjectUtils.isNotEmpty(scanResult.getContent()) && scanResult.getContent().startsWith("http") && showQrNotice.get()) {

                            // Cleared before the popup is shown, so a second http result in the
                            // same session shows no second notice.
                            showQrNotice.set(false);//只走第一次
                            //提示扫描的是二维码
                            new XPopup.Builder(mActivity)
                                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗对象，推荐设置这个
                                    .asConfirm("温馨提示", "请您扫描条形码查价，您当前扫描的是二维码。", "取消", "确定", () -> {

                                    }, null, true)
                                    .show();

                            // Closes the scanner right after showing the notice.
                            ActivityUtils.finishActivity(QRActivity.class);


                        } else {//条形码

                            // Stores readings until the list holds nine; the tenth result triggers
                            // the majority pick and is itself dropped. Example: nine reads with
                            // six of one code and three of another look up the code read six
                            // times.
                            if (readings.size() <= 8) {
                                readings.add(scanResult.getContent());
                            } else {
                                //查询list中出现最多的条形码
                                String mostFrequentCode = BBCommunalUtils.getMaxNameFromList(readings);
                                // Cleared so the next nine readings start a new round.
                                readings.clear();

                                // Nothing is looked up when no most-frequent code comes back, and
                                // the clear above has already emptied the buffer.
                                if (ObjectUtils.isNotEmpty(mostFrequentCode)) {
                                    Log.e("dev_cc", "2");
                                    // Same pay check, lookup and relaunch as the status-1 path,
                                    // but with the majority code.
                                    BBPayHelper.getInstance().isThrough(mActivity, () -> {
                                        BBNetWorkHelper.getInstance().getBarCodeData(mActivity, mostFrequentCode, barCodeBean -> {
                                            //若不是真实条形码
                                            if (barCodeBean.getShowapi_res_body().getGoodsName().contains("企业未公开详细信息")) {
                                                MessageDialog.show((AppCompatActivity) mActivity, "提示", "企业未公开条形码详细信息");

                                            } else {//是真实条形码
                                                SPUtils.getInstance().put("free_number_state", true);

                                                Intent intent = new Intent(context, SearchAct.class);
                                                intent.putExtra(BARCODEBEAN, barCodeBean);
                                                intent.putExtra("source_good", 1);//来源
                                                //名字
                                                intent.putExtra(SEARCH_DATA, barCodeBean.getShowapi_res_body().getGoodsName());
                                                ActivityUtils.startActivity(intent);
                                                finish();

                                            }
                                        });

                                        ActivityUtils.finishActivity(QRActivity.class);

                                    });

                                }

                            }


                        }
                    }

                });
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort("暂无授权，无法扫描");
            }
        }, Manifest.permission.CAMERA);


    }



    /**
     * EventBus delivers this on the main thread, so the drawer can be updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageDEvent event) {
        // Only CHANGE_ATTR messages are handled; their payload is cast to Opt without a type
        // check.
        if (ObjectUtils.equals("CHANGE_ATTR", event.getMessage())) {
            Opt opt = (Opt) event.getObj();
            // Creates the drawer if it is missing, so setData always has a view to act on.
            if (ObjectUtils.isEmpty(drawerPopupView)) {
                drawerPopupView = new CustomDrawerPopupView(this);
            }
            drawerPopupView.setData(opt);
            drawerPopupView.reload();
        }

    }

    /**
     * 搜索入口
     *
     * @param keyword
     * @param sort
     */
    public void search(String keyword, String sort) {
        // Every entry point calls this with a null sort and flag false.
        searchData(keyword, sort, false);
    }

    /**
     * 记录搜索历史，并用默认引擎列表加载搜索结果页
     *
     * @param keyword
     * @param sort
     * @param flag
     */
    public void searchData(String keyword, String sort, boolean flag) {
        // hintWords holds only the nine hint words, so searching for a hint word is never written
        // to history. Any other term is added and the history grid is rebuilt.
        if (!hintWords.contains(keyword)) {
            BBCommunalUtils.addHistory(keyword);
            initHistRv();
        }
        // Filled with the query and passed to nothing else in this method, since initTab builds
        // its tabs from siteListFinal.
        SiteBean siteBean = new SiteBean();
        siteBean.setSearchContent(keyword);
        siteBean.setTab(null);
        siteBean.setSort(sort);
        siteBean.setShow("全部");

        // Hides the hint, history and result panels and shows the loading panel until initTab has
        // run.
        mBinding.acSearchHintLin.setVisibility(View.GONE);
        mBinding.acHistLin.setVisibility(View.GONE);
        mBinding.acSearchDataLin.setVisibility(View.GONE);
        mBinding.acSearchLoadLin.setVisibility(View.VISIBLE);
        BBSystemUtils.goneInput(this);
        editSearch.clearFocus();
        // TypeToken keeps the generic type List<SiteBean> so Gson can build a list of SiteBean
        // rather than raw maps.
        Type type = new TypeToken<List<SiteBean>>() {
        }.getType();
        // Every search replaces the site list with these two fixed entries, "全部" and "淘宝2", before
        // the tabs are built.
        siteListFinal = new Gson().fromJson("[{\"tab\":\"\",\"show\":\"全部\",\"opt\":{\"sort\":1,\"sort_promo\":\"到手价\",\"filter\":1,\"self\":\"自营\",\"coupon\":\"优惠券\",\"price_tag\":1}},{\"tab\":\"83\",\"show\":\"淘宝2\",\"opt\":{\"sort\":1,\"filter\":1,\"self\":\"天猫\",\"coupon\":\"优惠券\"}}]", type);
        // initTab catches its own exceptions, so the result panel is shown here even when the tabs
        // could not be built.
        try {
            initTab(keyword, siteListFinal, flag);
            mBinding.acSearchDataLin.setVisibility(View.VISIBLE);
            if (mBinding.acSearchLoadView != null)
                mBinding.acSearchLoadLin.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after clearFocus, so a non-empty query shows the scan icon and an empty one shows
        // it too.
        setImg(keyword);
    }


    /**
     * Reapplies the icon on return to the screen, using trimmed text so whitespace-only input
     * counts as empty and shows the scan icon.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String trim = editSearch.getText().toString().trim();
        setImg(trim);
    }


    /**
     * Turns a server response into tabs. The sites come from opt.site in the JSON unless the data
     * contains the network-error text or an empty list; an empty or missing result falls back to
     * three default sites.
     */
    public void setFragmentData(String data, String title, boolean flag) {
        List<SiteBean> sites = null;

        try {
            // These are plain substring checks; JSON that passes them but lacks "opt" or "site"
            // throws a JSONException, which is caught below.
            if (!data.contains("网络错误") && !data.contains("{\"list\":[]}")) {

                JSONObject object = new JSONObject(data);
                JSONObject opt = (JSONObject) object.get("opt");
                // Reads the "site" array from the "opt" object and lets Gson map it onto SiteBean.
                JSONArray jsonArray = opt.getJSONArray("site");
                Type type = new TypeToken<List<SiteBean>>() {
                }.getType();
                sites = new Gson().fromJson(jsonArray.toString(), type);
            }
            // Also covers the skipped-parse case, where sites is still null.
            if (ObjectUtils.isEmpty(sites)) {
                Type type = new TypeToken<List<SiteBean>>() {
                }.getType();
                String defaultData = "[{\"tab\":\"\",\"show\":\"全部\",\"opt\":{\"sort\":1,\"sort_promo\":\"到手价\",\"filter\":1,\"self\":\"自营\",\"coupon\":\"优惠券\",\"price_tag\":1}},{\"tab\":\"83\",\"show\":\"淘宝\",\"opt\":{\"sort\":1,\"filter\":1,\"self\":\"天猫\",\"coupon\":\"优惠券\"}},{\"tab\":\"3\",\"show\":\"京东\",\"opt\":{\"sort\":1,\"sort_promo\":\"到手价\",\"filter\":1,\"self\":\"自营\",\"coupon\":\"优惠券\",\"price_tag\":1}}]";
                sites = new Gson().fromJson(defaultData, type);
            }

            // Saves the list before initTab filters it, so siteListFinal keeps the unfiltered
            // sites.
            siteListFinal = sites;
            // Here title is the search term that initTab writes into each site.
            initTab(title, sites, flag);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 按引擎数据生成页签与页面
     *
     * @param title
     * @param list
     * @param flag
     */
    public void initTab(String title, List<SiteBean> list, boolean flag) {

        try {

            // Lists of two or more are copied, so the clear and addAll below rewrite the copy; a
            // shorter list is filtered in place in the caller's list.
            if (list.size() >= 2) {
                List<SiteBean> listCopy = new ArrayList<>(); // 要添加的新对象列表
                for (SiteBean siteBean : list) {
                    listCopy.add(siteBean);
                }
                list = listCopy;
            }

            // fragments and listFinal are filled in step, one fragment per site, so tab index i
            // shows fragment i.
            List<Fragment> fragments = new ArrayList<>();
            List<SiteBean> listFinal = new ArrayList<>();

            // Every "淘宝" in the saved engine JSON becomes "淘宝2", so those engine names match the
            // "淘宝2" site that searchData uses.
            String enginesJson = BBSPXmlUtils.getData("ENGINES_DATA", "").replace("淘宝", "淘宝2");
            //引擎数据不为空时，按引擎名进行筛选
            if (ObjectUtils.isNotEmpty(enginesJson)) {


                Type type2 = new TypeToken<List<Engines>>() {
                }.getType();
                // Only engine names are used, to choose which sites stay as tabs.
                List<Engines> allList = new Gson().fromJson(enginesJson, type2);
                List<String> enginesStr = new ArrayList<>();
                for (Engines engine : allList) {
                    enginesStr.add(engine.getName());
                }
                // Keeps sites whose show name is among the engine names. Example: engines "淘宝" and
                // "京东" become "淘宝2" and "京东"; the searchData list "全部","淘宝2" then leaves only
                // "淘宝2".
                for (SiteBean siteBean : list) {
                    if (enginesStr.contains(siteBean.getShow())) {
                        listFinal.add(siteBean);
                    }
                }
                // Replaces the list contents with the kept sites, in their original order.
                list.clear();
                list.addAll(listFinal);
                // Counter over the sites; each branch below adds exactly one fragment for the
                // current site whatever the list size.
                int i = 1;
                // Each site gets the search term and sourceType before its fragment is created
                // from it.
                for (SiteBean siteBean : list) {

                    siteBean.setSearchContent(title);
                    siteBean.setSourceType(sourceType);
                    if (list.size() == 5) {
                        fragments.add(GenTypeFragment.newInstance(siteBean));
                    } else if (list.size() > 5) {
                        if (i <= 5) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        }
                    } else if (list.size() < 5) {//小于五个
                        if (list.size() == 1) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (list.size() == 2) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (list.size() == 3) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (list.size() == 4) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        }
                    }
                    i++;
                }

            } else {
                // With no saved engine data, the incoming sites are merged with two default sites.
                Type type = new TypeToken<List<SiteBean>>() {
                }.getType();
                //默认数据:淘宝，京东
                String defaultData = "[{\"tab\":\"83\",\"show\":\"淘宝\",\"opt\":{\"sort\":1,\"filter\":1,\"self\":\"天猫\",\"coupon\":\"优惠券\"}},{\"tab\":\"3\",\"show\":\"京东\",\"opt\":{\"sort\":1,\"sort_promo\":\"到手价\",\"filter\":1,\"self\":\"自营\",\"coupon\":\"优惠券\",\"price_tag\":1}}]";
                List<SiteBean> defaultSites = new Gson().fromJson(defaultData, type);
                //用Map去重，
                Map<String, SiteBean> objectMap = new HashMap<>();

                // Keyed by show name, so duplicates collapse to one entry per name.
                for (SiteBean siteBean : list) {
                    objectMap.put(siteBean.getShow(), siteBean);
                }
                // Defaults are put last, so a default replaces an incoming site with the same show
                // name. Example: "全部","淘宝2" plus "淘宝","京东" gives four tabs.
                for (SiteBean item : defaultSites) {
                    objectMap.put(item.getShow(), item);
                }
                // HashMap values come in no fixed order, so the list is passed to sortEngineList
                // for the tab order.
                List<SiteBean> engineList = new ArrayList<>(objectMap.values());

                // Tabs and fragments are built in the order this call returns.
                List<SiteBean> sortedEngineList = BBGsonUtils.sortEngineList(engineList);

                int i = 1;
                // Unlike the engine branch, listFinal is filled here inside the loop, one site per
                // fragment.
                for (SiteBean siteBean : sortedEngineList) {

                    siteBean.setSearchContent(title);
                    siteBean.setSourceType(sourceType);
                    listFinal.add(siteBean);

                    if (sortedEngineList.size() == 5) {
                        fragments.add(GenTypeFragment.newInstance(siteBean));
                    } else if (sortedEngineList.size() > 5) {
                        if (i <= 5) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        }
                    } else if (sortedEngineList.size() < 5) {//小于五个
                        if (sortedEngineList.size() == 1) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (sortedEngineList.size() == 2) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (sortedEngineList.size() == 3) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        } else if (sortedEngineList.size() == 4) {
                            fragments.add(GenTypeFragment.newInstance(siteBean));
                        }
                    }

                    i++;
                }
            }


            //刷新并显示
            setPageAdapters(listFinal, fragments);
        } catch (Exception e) {

            // Any failure, such as null or malformed engine JSON, is only logged, and the pager
            // keeps its previous pages.
            e.printStackTrace();

        }


    }


    /**
     * title and fragments must have the same size and order, because the page listener reads title
     * at the selected page index.
     */
    public void setPageAdapters(List<SiteBean> title, List<Fragment> fragments) {
        // The adapter is created once; later searches only reload it with the new fragments.
        if (pageAdapter == null) {
            //初始化
            pageAdapter = new CurrentPageAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
            qmuiViewPager.setAdapter(pageAdapter);
        } else {
            // Swaps in the new fragment list on the existing adapter instead of setting a new
            // adapter.
            pageAdapter.reload(fragments);
        }

        // Runs before the listener below, because initMagicIndicator clears the pager's added
        // listeners before binding the indicator again.
        initMagicIndicator(title);
        // Keeps up to three pages on each side of the current one alive, so switching nearby tabs
        // does not rebuild them.
        qmuiViewPager.setOffscreenPageLimit(3);
        qmuiViewPager.setCurrentItem(0);
        // The single listener set this way is separate from the added list that
        // clearOnPageChangeListeners empties, so each call replaces it instead of stacking a new
        // one.
        qmuiViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.d("切换：" + position);
                // Reads the same index in title, which matches the fragment order built in
                // initTab.
                selectedShow = title.get(position).getShow();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Builds the tab strip from the site show names and binds it to the pager.
     */
    private void initMagicIndicator(List<SiteBean> list) {
        mIndicator.setBackgroundColor(Color.TRANSPARENT);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Puts the scroll pivot at 65% of the strip width, so the selected tab settles right of
        // center.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives an empty strip instead of throwing.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleDTitleView titleView = new ScaleDTitleView(context);
                String show = list.get(index).getShow();
                // The site named "全部" is labelled "综合"; any other name is shown as it is.
                titleView.setText(show.equals("全部")?"综合":show);
                titleView.setNormalColor(Color.parseColor("#000000"));
                // Normal and selected colors are both black, so the line indicator alone marks the
                // selected tab.
                titleView.setSelectedColor(Color.parseColor("#000000"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qmuiViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // An exact-size line, 10dp wide and 6dp high with a 3dp corner radius, that
                // accelerates out and decelerates in.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }
        });
        mIndicator.setNavigator(commonNavigator);
        // Removes the listener added by the previous bind, so repeated searches do not stack
        // indicator listeners on the pager.
        qmuiViewPager.clearOnPageChangeListeners();
        ViewPagerHelper.bind(mIndicator, qmuiViewPager);
    }


    /**
     * Adds to hintWords without clearing it, so it must run once per activity or the words appear
     * twice in the grid and in the history check.
     */
    public void initHintRv() {
        hintWords.add("洗碗机");
        hintWords.add("电视");
        hintWords.add("白酒");
        hintWords.add("美妆");
        hintWords.add("扫地机器人");
        hintWords.add("母婴");
        hintWords.add("耳机");
        hintWords.add("平板");
        hintWords.add("大衣");


        // Tapping a hint fills the field, hides the product card and searches; searchData then
        // skips history because the word is in hintWords.
        CueWordAdapter cueWordAdapter = new CueWordAdapter(hintWords, new BBNetWorkHelper.ICallBack() {
            @Override
            public void onCallBack(String value) throws Exception {
                editSearch.setText(value);
                editSearch.setSelection(value.length());
                cardView.setVisibility(View.GONE);
                sourceType = 2;
                search(value, null);
            }

            @Override
            public void onError() {

            }
        });

        // Two-column staggered grid with vertical scrolling off, so the grid scrolls with the page
        // around it.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 禁止垂直滚动
            }
        };


        // Hints use their own RecyclerView from the binding; recyclerView holds the history grid.
        mBinding.acSearchHintRv.setLayoutManager(staggeredGridLayoutManager);
        mBinding.acSearchHintRv.setAdapter(cueWordAdapter);

    }

    /**
     * Rebuilt after each new history entry and after clearing, with a new adapter each time.
     */
    private void initHistRv() {
        // Newest first by timestamp, so the ten rows kept below are the most recent searches.
        List<SearchDHistoryBean> allList = LitePal.order("timestamp desc").find(SearchDHistoryBean.class);
        List<SearchDHistoryBean> list = null;
        // With no rows, the clear button and grid are hidden, the empty text is shown, and no
        // adapter is set.
        if (ObjectUtils.isEmpty(allList)) {
            tvclear.setVisibility(View.GONE);
            tvemptys.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        // Example: 14 stored rows show rows 0 to 9, the ten newest.
        if (allList.size() > 10) {
            list = allList.subList(0, 10);
        } else {
            list = allList;

        }

        // Reverses the empty state, in case a previous call hid the grid.
        tvemptys.setVisibility(View.GONE);
        tvclear.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);


        // History names go only to this adapter; hintWords keeps just the hint words that
        // searchData checks against.
        List<String> historyNames = new ArrayList<>();
        for (SearchDHistoryBean searchHistoryBean : list) {
            historyNames.add(searchHistoryBean.getName());
        }
        // A tapped history term is searched again, which adds it to history once more through
        // BBCommunalUtils.addHistory.
        CueWordAdapter cueWordAdapter = new CueWordAdapter(historyNames, new BBNetWorkHelper.ICallBack() {
            @Override
            public void onCallBack(String value) throws Exception {
                editSearch.setText(value);
                editSearch.setSelection(value.length());
                cardView.setVisibility(View.GONE);
                sourceType = 2;
                search(value, null);
            }

            @Override
            public void onError() {

            }
        });


        // Same fixed two-column, non-scrolling grid as the hint list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;  // 禁止垂直滚动
            }
        };


        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        recyclerView.setAdapter(cueWordAdapter);




    }

}
