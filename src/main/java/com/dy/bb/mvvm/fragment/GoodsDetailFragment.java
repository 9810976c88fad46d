/*
 * Shows one product's price history, header details, similar items and coupons, and records it as
 * viewed or collected. initData resolves the product URL from the intent, an optional "pojo"
 * object, the search box or a help event, then fills the header and starts loading a price-history
 * page in the web view. Background threads, network callbacks and the JavaScript bridge hand their
 * results to mHandler as coded messages, and all view updates happen there. Price history, view
 * history and collections are LitePal rows keyed by mDataUrl. initView has to bind the view fields
 * before any other step, and mDataUrl has to be resolved before initUI chooses between the search
 * layout and the detail layout.
 */
package com.dy.bb.mvvm.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDGoodsDetailBinding;
import com.dy.bb.mvvm.adapter.CurrentPageAdapter;
import com.dy.bb.mvvm.adapter.GoodsTicketAdapter;
import com.dy.bb.mvvm.adapter.SimilarAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.pojo.CollectDBean;
import com.dy.bb.pojo.HandlerDArg;
import com.dy.bb.pojo.HistoryDBean;
import com.dy.bb.pojo.HistoryPrice;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.PriceDataGenerator;
import com.dy.bb.pojo.SimShopDBean;
import com.dy.bb.pojo.YourMarkerView;
import com.dy.bb.ui.CommonItemDDecoration;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBDateUtil;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBNotifyPermissionUtils;
import com.dy.bb.utils.BBSearchUtils;
import com.dy.bb.utils.BBShareUtils;
import com.dy.bb.utils.BBStatusBarUtil;
import com.dy.bb.utils.BBSystemUtils;
import com.dy.bb.utils.BBToastUtil;
import com.dy.bb.utils.BBWebUtils;
import com.dy.pricedata.bijiag.GoodList;
import com.dy.pricedata.bijiag.TicketBean;
import com.dy.pricedata.bijiag.TicketList;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.google.gson.Gson;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.litepal.LitePal;
import org.xutils.http.RequestParams;

/**
 * 类简述：历史价格Fragment
 */
@UserEvent
public class GoodsDetailFragment extends BaseFragment<FragmentDGoodsDetailBinding> {

    /**
     * Message codes for mHandler's switch. The handler tells messages apart only by these values,
     * so each must stay distinct. Any new code also needs a case there, or its message is dropped
     * silently.
     */
    private static final int DETAIL_DATA = 32;
    private static final int SIM_DATA = 22;
    private static final int TICKET_DATA = 37;
    private static final int TICKET_URL = 40;
    private static final int SHOW_VIEW = 50;
    private static final int HIDE_VIEW = 54;
    private static final int OLD_HIDE_VIEW = 55;
    private static final int RELOAD_HIST = 53;

    /**
     * These view fields are copied from the binding in initView and stay null until it runs.
     * initUI calls initView first for that reason.
     */
    RadioGroup radioGroup;
    LinearLayout llEmpty;
    RadioButton rbYear, rbMonth, rbAll;
    WebView webView;
    android.webkit.WebView webViewGo;
    LineChart chart;
    LottieAnimationView lottieAnimationView;
    FrameLayout layoutLoad;
    TextView maxTv, minTv;
    TextView goodsPrice, storeName, goodsName;
    ImageView storeIv, goodIv;
    RecyclerView rvSimList;
    /**
     * Backing list for similarAdapter. SIM_DATA appends to it, and the item click listener indexes
     * it by adapter position, so the two must stay in step.
     */
    List<SimShopDBean> simShopBeans = new ArrayList<>();
    LinearLayout storeLayout;
    SimilarAdapter similarAdapter;
    RecyclerView ticketList;
    GoodsTicketAdapter ticketAdapter;
    TextView buyBtnTwo;
    LinearLayout bottomLayout;
    Activity mActivity;
    /**
     * The current product. It comes from the intent's "pojo" extra or is replaced by a DETAIL_DATA
     * message, and it is null until one of these happens. Its type_ decides the search URL, which
     * URL the buy button copies, and whether coupon requests are fetched.
     */
    GoodList bean;
    /**
     * Set only by a TICKET_URL message. The coupon click handler reads its id, ud and reqid query
     * parameters.
     */
    private String ticketUrl = null;
    /**
     * Built by startSearch, and loaded again when a RELOAD_HIST message arrives.
     */
    private String historyPriceUrl;
    /**
     * The product URL currently shown. It is the lookup key for HistoryPrice, HistoryDBean and
     * CollectDBean rows.
     */
    String mDataUrl;
    Dialog dialog;
    /**
     * Set to false by requestDetail when the scraped title shows a results page rather than one
     * product.
     */
    boolean reqDetail = true;
    private boolean isManSucceeded = true;
    /**
     * Volatile because polling threads read it while the JavaScript bridge thread and onDestroy
     * write it. The shown code sets it to true only here, so once it is cleared, every later
     * polling thread exits at once.
     */
    volatile boolean isGetTicket = true;

    public static GoodsDetailFragment newInstance() {
        return new GoodsDetailFragment();
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        mActivity = getActivity();
        layoutLoad = mBinding.layoutLoad;
        BBStatusBarUtil.setTranslucentStatus(getActivity());
        BBStatusBarUtil.setStatusBarDarkTheme(getActivity(), true);
        BarUtils.transparentStatusBar(getActivity());
        // Expects an "itemUrl" extra: the contains check just below dereferences it without a null
        // test.
        mDataUrl = getIntent().getStringExtra("itemUrl");

        String jdUrl = "";
        // A link that wraps the real product URL in a target_url parameter is unwrapped. For
        // example, a link ending in ?target_url=X continues as X when X is non-empty.
        if (mDataUrl.contains("target_url")) {
            jdUrl = BBCommunalUtils.getUrlParam(mDataUrl, "target_url");
        }

        if (ObjectUtils.isNotEmpty(jdUrl)) {
            mDataUrl = jdUrl;
        }

        // URLs containing this marker are parsed as a Uri and replaced by their target_url query
        // parameter. That can be null, which the later emptiness checks treat as no URL.
        if (ObjectUtils.isNotEmpty(mDataUrl) && mDataUrl.contains("bijiago")) {
            Uri uri = Uri.parse(mDataUrl);
            mDataUrl = uri.getQueryParameter("target_url");
        }

        // Runs only after mDataUrl is settled, because initUI shows the search box when the URL is
        // blank and the detail layout otherwise.
        initUI();
        bean = (GoodList) this.getIntent().getSerializableExtra("pojo");

        // A bean of any type other than 1 fills the header from its own fields. A type-1 bean
        // skips this and is posted as DETAIL_DATA further down.
        if (ObjectUtils.isNotEmpty(bean) && bean.getType_() != 1) {
            storeName.setText(bean.getSite_name());
            // 淘宝
            if (bean.getType_() == 101) {
                // 淘宝
                if (bean.getPtype() == 0) {
                    Glide.with(getActivity()).load(R.drawable.type_tb_icon)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                            .into(storeIv);
                }
                // 天猫
                else if (bean.getPtype() == 1) {
                    Glide.with(getActivity()).load(R.drawable.type_tm_icon)
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                            .into(storeIv);
                }
            } else {
                Glide.with(getActivity()).load(bean.getSite_icon()).into(storeIv);
            }

            Glide.with(getActivity()).load(bean.getImg()).into(goodIv);
            goodsName.setText(bean.getTitle());
            // Price fallback chain. A non-zero price is shown as is. Otherwise, with no coupon the
            // promo's current price is used if a promo exists, and with a coupon the coupon price
            // is used. Example: price 0 and coupon price 59 shows "59". With no price, coupon or
            // promo the field stays empty.
            if (ObjectUtils.isNotEmpty(bean.getPrice()) && bean.getPrice() != 0) {
                goodsPrice.setText(String.valueOf(bean.getPrice()));
            } else {
                if (ObjectUtils.isEmpty(bean.getCoupon())) {
                    if (ObjectUtils.isNotEmpty(bean.getPromo())) {
                        goodsPrice.setText(bean.getPromo().getCurrent_price());
                    }
                } else {
                    goodsPrice.setText(String.valueOf(bean.getCoupon().getPrice()));
                }
            }
            // Every type except 101 searches the bean's own URL and makes it the current mDataUrl.
            // Type 101 searches a URL rebuilt from url_crc and leaves mDataUrl unchanged.
            if (bean.getType_() != 101) {
                mDataUrl = bean.getUrl();
                startSearch(mDataUrl);
            }

            if (bean.getType_() == 101) {
                String crcUrl = "";
                if (bean.getUrl_crc().startsWith("taobao:")) {
                    crcUrl = bean.getUrl_crc().replace("taobao:", "https:");
                } else {
                    crcUrl = "https:" + bean.getUrl_crc();
                }
                startSearch(crcUrl);
            }
            // Called after mDataUrl may have been replaced by the bean URL, so the history row is
            // keyed by the URL actually shown.
            saveHistory();
        } else {
            // Reached with no bean or a type-1 bean. requestDetail returns early whenever bean is
            // set, so a type-1 bean only starts the history search here.
            if (ObjectUtils.isNotEmpty(mDataUrl)) {
                requestDetail();
                startSearch(mDataUrl);
            }
        }
        // Posting instead of a direct call means the header update runs after initData returns,
        // through the same DETAIL_DATA path that scraped details use.
        if (ObjectUtils.isNotEmpty(bean) && bean.getType_() == 1) {
            Message message = Message.obtain();
            message.what = DETAIL_DATA;
            message.obj = bean;
            mHandler.sendMessage(message);
        }
        // Uses whatever price the header shows at this point, which is empty when no bean supplied
        // one. SHOW_VIEW then waits for requestDetail to send a price.
        String price = goodsPrice.getText().toString().trim();
        showView(price, goodsName.getText().toString().trim());
        isCollect();

        // 相似商品列表
        LinearLayoutManager manager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSimList.setLayoutManager(manager);
        rvSimList.addItemDecoration(new CommonItemDDecoration(mActivity, manager.getOrientation()));
        similarAdapter = new SimilarAdapter(simShopBeans);
        rvSimList.setAdapter(similarAdapter);
        similarAdapter.setOnItemClickListener((adapter, view, position) -> {
            String itemUrl = simShopBeans.get(position).getItemUrl();
            // 获取商品优惠券
            if (itemUrl.contains("ProductDetail.aspx")) {
                String targetUrl = "http://www.b1bj.com/" + itemUrl;

                new Thread(() -> {
                    try {
                        Document doc = Jsoup.connect(BBHostUtils.url(targetUrl)).get();
                        Element couponButton = doc.getElementsByClass("couponbtn").first();
                        if (ObjectUtils.isNotEmpty(couponButton)) {
                            String couponUrl = couponButton.attr("href");
                            BBCommunalUtils.startUrl(getActivity(), couponUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
            } else {
                BBCommunalUtils.startUrl(getActivity(), itemUrl);
            }
        });

        // 底部购买按钮
        buyBtnTwo.setOnClickListener(v -> {
            String buyUrl = mDataUrl;
            // Type-101 beans copy url_crc as stored, without the https rewrite that initData
            // applies before searching.
            if (bean != null && bean.getType_() == 101) {
                buyUrl = bean.getUrl_crc();
            }
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", buyUrl);
            Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT).show();
            clipboard.setPrimaryClip(clipData);
        });

    }

    /**
     * 判断此商品是否收藏
     */
    private void isCollect() {
        // Looks for an exact URL match first. Without one, it falls back to comparing titles from
        // each stored collection JSON, and the last matching row wins. With no bean, the fallback
        // matches nothing and the button shows its uncollected state. A blank mDataUrl leaves the
        // button untouched.
        if (ObjectUtils.isNotEmpty(mDataUrl)) {
            CollectDBean dBean = LitePal.where("url=?", mDataUrl).findFirst(CollectDBean.class);
            if (ObjectUtils.isNotEmpty(dBean)) {
                // 已收藏此商品
                mBinding.collectLin.setBackgroundResource(R.drawable.text_edit_success);
                mBinding.collectTv.setTextColor(getResources().getColor(R.color.app_def));
                mBinding.collectTv.setText("收藏成功");
            } else {
                CollectDBean collectDBean = null;
                List<CollectDBean> collectDBeans = LitePal.findAll(CollectDBean.class);
                for (CollectDBean db : collectDBeans) {
                    String json = db.getInfoJson();
                    GoodList collected = new Gson().fromJson(json, GoodList.class);
                    if (ObjectUtils.isNotEmpty(bean)) {
                        if (ObjectUtils.equals(collected.getTitle(), bean.getTitle())) {
                            collectDBean = db;
                        }
                    }
                }
                if (ObjectUtils.isNotEmpty(collectDBean)) {
                    // 已收藏此商品
                    mBinding.collectTv.setText("收藏成功");
                    mBinding.collectLin.setBackgroundResource(R.drawable.text_edit_success);
                    mBinding.collectTv.setTextColor(getResources().getColor(R.color.app_def));
                } else {
                    mBinding.collectTv.setText("降价收藏");
                    mBinding.collectLin.setBackgroundResource(R.drawable.text_edit);
                    mBinding.collectTv.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Inserts at most one history row per URL, so a later visit keeps the first timestamp and
     * JSON. With a null bean, Gson writes the JSON text "null". The event is posted only when a
     * row was actually added.
     */
    public void saveHistory() {
        if (ObjectUtils.isEmpty(mDataUrl)) {
            return;
        }
        HistoryDBean dBean = LitePal.where("url=?", mDataUrl).findFirst(HistoryDBean.class);
        if (ObjectUtils.isEmpty(dBean)) {
            HistoryDBean pojo = new HistoryDBean();
            pojo.setInfoJson(new Gson().toJson(bean));
            pojo.setTimestamp(System.currentTimeMillis());
            pojo.setUrl(mDataUrl);
            pojo.save();
            MessageDEvent dEvent = new MessageDEvent();
            dEvent.setMessage("load_data_collect");
            EventBus.getDefault().post(dEvent);
        }
    }

    /**
     * 以该价格和标题显示 mDataUrl 的历史价格走势
     */
    private void showView(String price, String title) {
        // Only packs the arguments into a SHOW_VIEW message, so requestDetail's background thread
        // can call it. The lookup and drawing happen when mHandler handles the message. The URL is
        // read from mDataUrl at call time.
        Message message = Message.obtain();
        message.what = SHOW_VIEW;
        HandlerDArg handlerDArg = new HandlerDArg();
        handlerDArg.setMoney(price);
        handlerDArg.setTime(System.currentTimeMillis());
        handlerDArg.setTitle(title);
        handlerDArg.setUrl(mDataUrl);
        message.obj = handlerDArg;
        mHandler.sendMessage(message);	//将消息发送到message queue
    }

    /**
     * 请求商品详情
     */
    private void requestDetail() {
        // Returns early when there is no URL or a bean already exists, so an existing bean is
        // never replaced by scraped data.
        if (ObjectUtils.isEmpty(mDataUrl)) {
            return;
        }
        if (ObjectUtils.isNotEmpty(bean)) {
            return;
        }
        // Scrapes the search page on a new thread, because Jsoup's connect blocks on network I/O.
        // Only IOException is caught, so other exceptions end the thread uncaught.
        new Thread(() -> {
            try {
                String url = BBHostUtils.url("https://www.vvebz.com/search?keyword=" + mDataUrl);
                Document doc = Jsoup.connect(url).get();
                String img = null;
                // The image is the src of the img inside the first child of the first main_image
                // element. It stays null when either is missing, and DETAIL_DATA then shows the
                // placeholder drawable.
                if (ObjectUtils.isNotEmpty(doc.getElementsByClass("main_image").first()) &&
                        ObjectUtils.isNotEmpty(doc.getElementsByClass("main_image").first().children().first())) {
                    img = doc.getElementsByClass("main_image").first().children().first().select("img").attr("src");
                }
                String price = "";
                if (ObjectUtils.isNotEmpty(doc.getElementsByClass("tips").first())) {
                    price = doc.getElementsByClass("tips").first().text();
                }
                String title = "";
                if (ObjectUtils.isNotEmpty(doc.getElementsByClass("bar").first())) {
                    title = doc.getElementsByClass("bar").first().text();
                }
                // If the tips text carries no currency sign, the second element with class pl is
                // used instead, provided at least two exist.
                if (!price.contains("¥")) {
                    if (ObjectUtils.isNotEmpty(doc.getElementsByClass("pl")) && doc.getElementsByClass("pl").size() >= 2) {
                        price = doc.getElementsByClass("pl").get(1).text();
                    }
                }
                GoodList goodBean = new GoodList();
                // Example: "券后 ¥99.00 起" splits on the sign into ["券后 ", "99.00 起"], and the
                // second part splits on space to give "99.00", which becomes the price. Text with
                // no sign is taken whole and kept only if checkNumber accepts it. An empty string
                // gives "", which is skipped.
                String[] priceArr = price.split("¥");
                if (ObjectUtils.isNotEmpty(priceArr)) {
                    String[] priceParts = priceArr;
                    if (priceArr.length > 1 && ObjectUtils.isNotEmpty(priceArr[1])) {
                        priceParts = priceArr[1].split(" ");
                    }
                    String str = priceParts[0];
                    if (ObjectUtils.isNotEmpty(str) && BBCommunalUtils.checkNumber(str)) {
                        goodBean.setPrice(Float.parseFloat(str));
                    }
                }

                // A results-page title stops the thread before any message is posted, so the
                // header and chart keep waiting.
                if (title.contains("搜索结果")) {
                    reqDetail = false;
                    return;
                }
                goodBean.setTitle(title);
                goodBean.setImg(img);
                goodBean.setUrl(mDataUrl);
                // DETAIL_DATA is queued before the SHOW_VIEW from showView, and the handler takes
                // messages in order. SHOW_VIEW therefore finds bean already set and does not post
                // a second DETAIL_DATA.
                Message message = Message.obtain();
                message.what = DETAIL_DATA;
                message.obj = goodBean;
                mHandler.sendMessage(message);
                showView(String.valueOf(goodBean.getPrice()), title);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void initUI() {
        // Binds the view fields that every later step in this method uses.
        initView();
        // With a blank URL, the fragment shows the help pager and search box and opens the
        // keyboard. Otherwise it shows the history panel and bottom bar at once.
        if (StringUtils.isBlank(mDataUrl)) {
            initVP();
            mBinding.fgHistoryDataLin.setVisibility(View.GONE);
            mBinding.fgHistoryHintLin.setVisibility(View.VISIBLE);
            mBinding.shareIv.setVisibility(View.GONE);
            BBSystemUtils.showInput(mBinding.editSearch);
        } else {
            mBinding.lineSearch.setVisibility(View.GONE);
            mBinding.fgHistoryDataLin.setVisibility(View.VISIBLE);
            mBinding.fgHistoryHintLin.setVisibility(View.GONE);
            mBinding.shareIv.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
        initWebView();

        // Submitting a search makes the typed text the current URL, then follows the same
        // detail-and-history path as a URL passed in the intent.
        mBinding.editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mDataUrl = mBinding.editSearch.getText().toString().trim();
                requestDetail();
                startSearch(mDataUrl);
                BBBaiduUtils.save(getContext(), "fun_id", "历史价格查询");
                mBinding.lineSearch.setVisibility(View.GONE);
                return true;
            }
            return false;
        });

        // Redraws the chart from the stored history of the current URL. With no HistoryPrice row,
        // the getter call throws and the catch leaves the chart as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            int type = 2;
            try {
                HistoryPrice price = LitePal.where("url = ?", mDataUrl).findFirst(HistoryPrice.class);
                List<Float> list = price.getmListMoney();
                List<Long> timeList = price.getmListTime();
                // Button to window code: year gives 1 (180 days), month gives 0 (30 days), all
                // gives 2. Any other id gives 30. initAppRunningChart filters only for 0 and 1, so
                // 2 and 30 both draw the full history.
                switch (checkedId) {
                    case R.id.rbYear:
                        rbYear.setChecked(true);
                        type = 1;
                        break;
                    case R.id.rbMonth:
                        rbMonth.setChecked(true);
                        type = 0;
                        break;
                    case R.id.rbAll:
                        rbAll.setChecked(true);
                        break;
                    default:
                        type = 30;
                        break;
                }
                initAppRunningChart(timeList, list, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mBinding.shareIv.setOnClickListener(v -> BBShareUtils.shareText(getActivity(), mDataUrl));
        // 收藏监听
        mBinding.collectLin.setOnClickListener(view -> {
            if (bean == null) {
                return;
            }
            CollectDBean collectDBean = null;
            List<CollectDBean> collectDBeans = LitePal.findAll(CollectDBean.class);
            for (CollectDBean db : collectDBeans) {
                String info = db.getInfoJson();
                GoodList collected = new Gson().fromJson(info, GoodList.class);
                if (ObjectUtils.isNotEmpty(collected) && ObjectUtils.isNotEmpty(bean.getTitle())) {
                    if (ObjectUtils.equals(collected.getTitle(), bean.getTitle())) {
                        collectDBean = db;
                    }
                }
            }

            // Un-collecting deletes the matched row, which may have been saved under a different
            // URL with the same title.
            if (ObjectUtils.isNotEmpty(collectDBean)) {
                BBToastUtil.showToast(getContext(), "取消收藏");
                mBinding.collectLin.setBackgroundResource(R.drawable.text_edit);
                mBinding.collectTv.setTextColor(Color.WHITE);
                mBinding.collectTv.setText("降价收藏");
                collectDBean.delete();
            } else {
                if (ObjectUtils.isNotEmpty(bean)) {
                    mBinding.collectTv.setText("收藏成功");
                    mBinding.collectLin.setBackgroundResource(R.drawable.text_edit_success);
                    mBinding.collectTv.setTextColor(getResources().getColor(R.color.app_def));

                    CollectDBean pojo = new CollectDBean();
                    pojo.setTimestamp(System.currentTimeMillis());
                    pojo.setInfoJson(new Gson().toJson(bean));
                    pojo.setUrl(mDataUrl);
                    pojo.save();
                    BBBaiduUtils.save(getContext(), "fun_id", "收藏商品");
                    // Without notification permission, the dialog's confirm button opens the
                    // system notification settings. With permission, it only confirms.
                    if (!BBNotifyPermissionUtils.checkNotifyPermission(getActivity())) {
                        MessageDialog.show((AppCompatActivity) getContext(), "提示", "收藏成功，商品降价后将第一时间通知您", "打开权限", "下次再说").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                BBNotifyPermissionUtils.tryJumpNotifyPage(getActivity());
                                return false;
                            }
                        });
                    } else {
                        MessageDialog.show((AppCompatActivity) getContext(), "提示", "收藏成功，商品降价后将第一时间通知您");
                    }
                }
            }
            // Posted after both collecting and un-collecting, so subscribers reload collection
            // data either way.
            MessageDEvent dEvent = new MessageDEvent();
            dEvent.setMessage("load_data_collect");
            EventBus.getDefault().post(dEvent);
        });

        // 返回键
        mBinding.leftIv.setOnClickListener(v -> finish());
    }

    private void initWebView() {
        BBWebUtils.init(webView, getActivity());
        // The bridge name must match "window.java_obj" in the script that CouponPageClient
        // injects.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        webView.setWebViewClient(new CouponPageClient(webView));
    }

    /**
     * 开始查询
     */
    public void startSearch(String search) {

        // Blank input is ignored. Any other value switches the layout to the history panel, hides
        // the coupon list until a coupon URL arrives, closes the keyboard, and loads the history
        // page in the web view.
        if (StringUtils.isBlank(search)) {
            return;
        }

        String encodeUrl = BBSearchUtils.getUrl(search);
        mBinding.fgHistoryDataLin.setVisibility(View.VISIBLE);
        mBinding.fgHistoryHintLin.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        ticketList.setVisibility(View.GONE);
        BBSystemUtils.goneInput(getActivity());

        // The search value is first transformed by BBSearchUtils.getUrl and then passed as the
        // hisurl parameter. The full URL goes through BBHostUtils.url and is kept for RELOAD_HIST.
        historyPriceUrl = BBHostUtils.url("http://www.hisprice.cn/his.php?hisurl=" + encodeUrl);
        webView.loadUrl(historyPriceUrl);
        isManSucceeded = false;
    }

    /****
     * 相似商品数据
     */
    private void requestSim(String search) {
        String searchUrl = "http://www.b1bj.com/s.aspx?ac=t&key=" + search;
        RequestParams params = new RequestParams(BBHostUtils.url(searchUrl));
        BBNetWorkHelper.getInstance().requestByXString(params, new BBNetWorkHelper.ICallBackString() {
            @Override
            public void onResponse(String result) throws Exception {
                // The response wraps the HTML in a script call. The slice starts 3 characters
                // after the first l(" and ends before the first "); so for l("<div>…</div>"); only
                // <div>…</div> is kept. If either marker is missing, substring throws, and that
                // happens outside the try below.
                String html = result.substring(result.indexOf("l(\"") + 3, result.indexOf("\");"));
                LogUtils.d("xxx->" + html);
                try {
                    // Parses once, undoes Java-style escapes in the serialized HTML, then parses
                    // again, so the escaped markup becomes real elements.
                    Document doc = Jsoup.parse(StringEscapeUtils.unescapeJava(Jsoup.parse(html).toString()));
                    Elements elementsByClass = doc.getElementsByClass("sppicclass");
                    List<SimShopDBean> simShops = new ArrayList<SimShopDBean>();
                    Message message = new Message();
                    // Reads the same index i from several class lists. This assumes each result
                    // contributes exactly one element of each class, in the same order.
                    for (int i = 0; i < elementsByClass.size(); i++) {
                        SimShopDBean pojo = new SimShopDBean();
                        String imgUrl = doc.getElementsByClass("sppicclass").get(i).attr("src").replace("\"", "");
                        String comment = doc.getElementsByClass("divcomment2").get(i).text();
                        Element logo = doc.getElementsByClass("divlogo").get(i);
                        String shopUrl = logo.child(0).attr("src").replace("\"", "");
                        String money = doc.getElementsByClass("priceword").get(i).text();
                        String shopTitle = doc.getElementsByClass("divtitle").get(i).child(0).text().replace(" ", "");
                        // Item links are URL-decoded with the platform default charset before
                        // being stored.
                        String itemUrl = URLDecoder.decode(doc.getElementsByClass("divtitle").get(i).select("a").first().attr("href").replace("\"", ""));
                        pojo.setComment(comment);
                        pojo.setImgurl(imgUrl);
                        pojo.setItemUrl(itemUrl);
                        pojo.setMoney(money);
                        pojo.setShopName(logo.text());
                        pojo.setShopTitle(shopTitle);
                        pojo.setShopUrl(shopUrl);
                        simShops.add(pojo);
                    }

                    // With no results, the section title is hidden and no message is sent, so the
                    // list keeps what it had.
                    if (ObjectUtils.isEmpty(simShops)) {
                        mBinding.rvSimTv.setVisibility(View.GONE);
                        return;
                    }

                    mBinding.rvSimTv.setVisibility(View.VISIBLE);

                    message.what = SIM_DATA;
                    message.obj = simShops;
                    mHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {

            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case SHOW_VIEW:
                        HandlerDArg handlerDArg = (HandlerDArg) msg.obj;
                        SPUtils.getInstance().put("IS_MAN_MAN_ONE", true);
                        String money = handlerDArg.getMoney();
                        HistoryPrice price = LitePal.where("url = ?", handlerDArg.getUrl()).findFirst(HistoryPrice.class);
                        List<Float> list = new ArrayList<>();
                        List<Long> timeList = new ArrayList<>();
                        // With no stored history and no price yet there is nothing to draw; the
                        // page sends this again once requestDetail has found the price.
                        if (ObjectUtils.isEmpty(price) && ObjectUtils.isEmpty(money)) {
                            break;
                        }
                        // Without a stored row, the generator fills both lists from the current
                        // price alone. The result is saved to SPUtils and a new HistoryPrice row,
                        // so later visits and the range buttons read it back. A non-numeric price
                        // makes parseFloat throw, and the outer catch skips drawing.
                        if (ObjectUtils.isEmpty(price)) {
                            PriceDataGenerator generator = new PriceDataGenerator();
                            generator.addTestDataWithPrice(Float.parseFloat(money), list, timeList);

                            SPUtils.getInstance().put("mListTime", new Gson().toJson(timeList));
                            SPUtils.getInstance().put("mListMoney", new Gson().toJson(list));
                            HistoryPrice hp = new HistoryPrice();
                            hp.setTitle(handlerDArg.getTitle());
                            hp.setTime(handlerDArg.getTime());
                            hp.setUrl(handlerDArg.getUrl());
                            hp.setmListMoney(list);
                            hp.setmListTime(timeList);
                            hp.save();
                        } else {
                            list = price.getmListMoney();
                            timeList = price.getmListTime();
                        }

                        // The first draw uses type 0, the 30-day window, without changing which
                        // range button is checked.
                        initAppRunningChart(timeList, list, 0);
                        lottieAnimationView.setVisibility(View.GONE);
                        chart.setVisibility(View.VISIBLE);
                        layoutLoad.setVisibility(View.GONE);
                        mBinding.ctRbLin.setVisibility(View.VISIBLE);

                        rvSimList.setVisibility(View.VISIBLE);
                        // With no bean yet, a header bean is built from the title and the first
                        // price in the list, then sent through DETAIL_DATA. That also records the
                        // view in history.
                        if (ObjectUtils.isEmpty(bean)) {
                            GoodList dataBean = new GoodList();
                            dataBean.setTitle(handlerDArg.getTitle());
                            dataBean.setPrice(list.get(0));
                            dataBean.setUrl(mDataUrl);
                            Message message = Message.obtain();
                            message.what = DETAIL_DATA;
                            message.obj = dataBean;
                            mHandler.sendMessage(message);
                        }
                        break;

                    case RELOAD_HIST:
                        webView.loadUrl(historyPriceUrl);
                        break;
                    case SIM_DATA:
                        // Shows at most four similar items. For example, seven results add only
                        // the first four. Items are appended to the existing list, and an empty
                        // list hides the section title and returns.
                        List<SimShopDBean> simList = (List<SimShopDBean>) msg.obj;
                        if (ObjectUtils.isEmpty(simList)) {
                            mBinding.rvSimTv.setVisibility(View.GONE);
                            return;
                        }
                        mBinding.rvSimTv.setVisibility(View.VISIBLE);
                        if (simList.size() > 4) {
                            simShopBeans.addAll(simList.subList(0, 4));
                        } else {
                            simShopBeans.addAll(simList);
                        }
                        similarAdapter.setNewData(simShopBeans);
                        break;
                    case DETAIL_DATA:

                        // This local shadows the field, so the assignment below has to name the
                        // outer instance explicitly.
                        GoodList bean = (GoodList) msg.obj;

                        // The collected state is refreshed only when an image is present. A
                        // missing image loads the placeholder drawable instead.
                        if (ObjectUtils.isNotEmpty(mActivity) && ObjectUtils.isNotEmpty(bean.getImg())) {
                            Glide.with(mActivity).load(bean.getImg()).into(goodIv);
                            isCollect();
                        } else {
                            Glide.with(mActivity).load(R.drawable.dy_empty_img).into(goodIv);
                        }
                        goodsName.setText(bean.getTitle());
                        goodsPrice.setText(bean.getPrice() + "");
                        storeLayout.setVisibility(View.GONE);
                        // Marking the bean as type 1 makes later checks treat it as scraped
                        // detail. The buy button copies mDataUrl, and coupon requests are fetched
                        // because the type is not 101.
                        bean.setType_(1);
                        GoodsDetailFragment.this.bean = bean;
                        mBinding.collectIv.setVisibility(View.VISIBLE);
                        mBinding.shareIv.setVisibility(View.VISIBLE);
                        saveHistory();
                        break;
                    case TICKET_DATA:
                        TicketBean ticketBean = (TicketBean) msg.obj;
                        if (ObjectUtils.isEmpty(ticketBean)) {
                            return;
                        }
                        List<TicketList> tickets = ticketBean.getList();
                        if (ObjectUtils.isNotEmpty(tickets)) {
                            ticketAdapter = new GoodsTicketAdapter(tickets);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GoodsDetailFragment.this.context) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            ticketList.setLayoutManager(linearLayoutManager);
                            ticketList.setAdapter(ticketAdapter);

                            // The click expects ticketUrl to have been set by an earlier
                            // TICKET_URL message, with id, ud and reqid query parameters. The
                            // first value of each is copied into the coupon URL, together with the
                            // ticket's aid, amount and minimum price.
                            ticketAdapter.setOnItemClickListener((adapter, view, position) -> {
                                TicketList ticketList = tickets.get(position);
                                Map<String, List<String>> params = BBCommunalUtils.getQueryParams(ticketUrl);
                                LogUtils.d(params.get("ud"));

                                String url = BBHostUtils.url("http://go.hisprice.cn/vv/dm/couponClick.php?id=" + params.get("id").get(0) + "&aid=" + ticketList.getAid() + "&couponAmount=" + ticketList.getCouponAmount()
                                        + "&minLimitPrice=" + ticketList.getMinLimitPrice() + "&t=" + "&ud=" + params.get("ud").get(0) + "&reqid=" + params.get("reqid").get(0));
                                BBCommunalUtils.startUrl(getActivity(), url);
                            });
                        }
                        break;
                    case TICKET_URL:
                        // Only stores the coupon link and reveals the list. The list's contents
                        // come from TICKET_DATA.
                        ticketList.setVisibility(View.VISIBLE);
                        ticketUrl = (String) msg.obj;
                        break;
                    // Empty state: hides the loader, chart, range buttons and low-price line, and
                    // shows the empty view. The similar-items list stays visible.
                    case HIDE_VIEW:
                        llEmpty.setVisibility(View.VISIBLE);
                        lottieAnimationView.setVisibility(View.GONE);
                        layoutLoad.setVisibility(View.GONE);
                        mBinding.ctRbLin.setVisibility(View.GONE);
                        chart.setVisibility(View.GONE);
                        mBinding.topLowLine.setVisibility(View.GONE);
                        rvSimList.setVisibility(View.VISIBLE);
                        break;
                    // Leaves the loading state with the chart and range buttons visible and the
                    // empty view hidden.
                    case OLD_HIDE_VIEW:
                        lottieAnimationView.setVisibility(View.GONE);
                        layoutLoad.setVisibility(View.GONE);
                        chart.setVisibility(View.VISIBLE);
                        mBinding.ctRbLin.setVisibility(View.VISIBLE);
                        llEmpty.setVisibility(View.GONE);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 得到优惠券数据
     */
    class CouponPageClient extends WebViewClient {

        /**
         * The view argument is ignored, because every callback receives its own WebView.
         */
        public CouponPageClient(WebView view) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Each finished page starts one more polling thread. While isGetTicket is true, it
            // asks the page for its coupon markup at most once every 2000 ms. Between checks it
            // loops without sleeping. All these threads stop together when showSource or onDestroy
            // clears the flag.
            new Thread(() -> {
                long timestamp = 0;
                while (isGetTicket) {
                    long now = System.currentTimeMillis();
                    if (now - timestamp > 2000) {
                        // WebView calls must run on the UI thread. The injected script passes the
                        // innerHTML of the coupUl element to showSource through the java_obj
                        // bridge.
                        mActivity.runOnUiThread(() -> view.loadUrl("javascript:window.java_obj.showSource(document.getElementById('coupUl').innerHTML);"));
                        timestamp = now;
                    }
                }
            }).start();

            super.onPageFinished(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest req) {
            String url = req.getUrl().toString();
            // Coupon API requests seen by the history page are fetched a second time through
            // BBNetWorkHelper, and the JSON body is posted as TICKET_DATA. This happens only for a
            // non-null bean whose type is not 101.
            if (url.contains("vv/dm/coupon.php?code")) {
                if (bean != null && bean.getType_() != 101) {
                    LogUtils.d("quanwebview:" + url);
                    RequestParams params = new RequestParams(url);
                    BBNetWorkHelper.getInstance().requestByXString(params, new BBNetWorkHelper.ICallBackString() {
                        @Override
                        public void onResponse(String result) throws Exception {
                            if (ObjectUtils.isNotEmpty(result)) {
                                TicketBean ticketBean = new Gson().fromJson(result, TicketBean.class);
                                LogUtils.d(ticketBean);
                                Message message = Message.obtain();
                                message.what = TICKET_DATA;
                                message.obj = ticketBean;
                                mHandler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
            }
            LogUtils.d("url:" + url);
            // Returns the default response, so the page's own request goes ahead either way.
            return super.shouldInterceptRequest(webView, req);
        }

    }


    /****
     * 绘制历史价格走势图
     * @param timeList
     * @param moneyList
     */
    private void initAppRunningChart(List<Long> timeList, List<Float> moneyList, int type) {
        // Type 1 keeps timestamps from the last 180 days, 15,552,000,000 ms, and type 0 keeps the
        // last 30 days, 2,592,000,000 ms. Every other type keeps all of them.
        if (type == 1) {
            // 180天
            long time = System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L;
            // On API levels below N, streams are unavailable, so the list stays unfiltered for
            // every type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                timeList = timeList.stream().filter(o -> o >= time).collect(Collectors.toList());
            }
        } else if (type == 0) {
            // 30天
            long time = System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                timeList = timeList.stream().filter(o -> o >= time).collect(Collectors.toList());
            }
        }
        // The money list is cut to match the filtered time count, so both lists have the same
        // length before drawing.
        moneyList = BBCommunalUtils.subListOfMoney(moneyList, timeList.size());
        // timeList is sorted ascending, but moneyList is only reversed, not sorted. Chart point i
        // pairs the i-th reversed price with the date label of the i-th sorted time. Without
        // filtering, these calls change the caller's time list in place.
        Collections.sort(timeList);
        Collections.reverse(moneyList);

        String priceString = goodsPrice.getText().toString().trim();
        if (StringUtils.isNotBlank(priceString)) {
            try {
                // Appends the header price as the newest point, dated now. timeList grows before
                // the parse, so a non-numeric header price leaves timeList one entry longer than
                // moneyList.
                timeList.add(new Date().getTime());
                moneyList.add(Float.parseFloat(priceString));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(true);
        XAxis xAxis;
        {   // // X-Axis Style
            xAxis = chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setAxisLineWidth(2f);
            xAxis.setAxisLineColor(Color.parseColor("#6b55fb"));
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

            // X values are list indexes, not times. The formatter maps index i back to timeList's
            // date as MM-dd and returns an empty label outside the list.
            final List<Long> finalXValue = timeList;
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int position = (int) value;
                    if (position >= 0 && position < finalXValue.size()) {
                        return BBDateUtil.getString(finalXValue.get(position), "MM-dd");
                    } else {
                        return "";
                    }
                }
            });

            // Granularity 1 puts labels only at whole indexes, so each label matches one stored
            // timestamp.
            xAxis.setGranularity(1f);
            xAxis.setGridColor(getResources().getColor(R.color.gray));
            xAxis.setTextColor(getResources().getColor(R.color.app_def));
            xAxis.setLabelCount(7);
        }

        YAxis yAxis;
        {   // // Y-Axis Style
            yAxis = chart.getAxisLeft();
            yAxis.setAxisMinimum(0f);
            yAxis.setAxisLineWidth(2f);
            yAxis.setAxisLineColor(Color.parseColor("#6b55fb"));
            yAxis.setDrawGridLines(false);
            yAxis.setEnabled(true);
            // An empty moneyList makes Collections.max throw. Both callers catch it. The axis top
            // is 20% above the highest price: a maximum of 100 gives 120.
            Float maxMoney = Collections.max(moneyList);
            Float minMoney = Collections.min(moneyList);
            maxTv.setText("最高：" + "¥" + maxMoney);
            minTv.setText("最低：" + "¥" + minMoney);
            yAxis.setAxisMaximum(maxMoney + maxMoney * 0.2f);
        }

        {   // // Right Y-Axis: hidden
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setAxisMinimum(0f);
            rightAxis.setEnabled(false);
        }
        {   // // Legend and description Style
            Legend legend = chart.getLegend();
            legend.setEnabled(false);
            legend.setForm(Legend.LegendForm.LINE);
        }

        {   // // Add data
            // Each price becomes an entry at its list index. The sort by x keeps the order already
            // given by the loop.
            ArrayList<Entry> dataVals = new ArrayList<>();
            for (int i = 0; i < moneyList.size(); i++) {
                dataVals.add(new Entry(i, moneyList.get(i)));
            }
            Collections.sort(dataVals, new EntryXComparator());

            LineDataSet set1 = new LineDataSet(dataVals, "历史价格");
            set1.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return value + "";
                }
            });
            set1.setDrawValues(false);
            set1.setLineWidth(2.8f);
            set1.setCircleColor(getResources().getColor(R.color.app_def));
            set1.setDrawFilled(true);
            set1.setDrawCircles(false);
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.chart_fill_dy);
            set1.setFillDrawable(drawable);
            set1.setColor(Color.BLACK);
            set1.setHighlightEnabled(true);
            set1.setColors(new int[]{Color.parseColor("#6b55fb")});
            set1.setHighLightColor(Color.parseColor("#6b55fb"));
            set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);     // 曲线

            // // Create a data object with the datasets
            LineData data = new LineData(set1);
            chart.setBackgroundColor(Color.WHITE);
            chart.setData(data);
            // The marker receives the same timeList, so a highlighted point can be matched with
            // its timestamp.
            chart.setMarker(new YourMarkerView(getActivity(), R.layout.marker_content, timeList));
            chart.invalidate();
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {

                }

                @Override
                public void onNothingSelected() {

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageDEvent event) {
        // Reads the message and ignores it. helpTest handles the one event this fragment acts on.
        event.getMessage();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Copies the binding's views into fields. This must run before any method that uses those
     * fields.
     */
    private void initView() {
        webViewGo = mBinding.webViewGo;
        llEmpty = mBinding.llEmpty;
        webView = mBinding.webView;
        rvSimList = mBinding.rvSimList;
        maxTv = mBinding.maxTv;
        minTv = mBinding.minTv;
        chart = mBinding.chart;
        lottieAnimationView = mBinding.animationView;
        radioGroup = mBinding.acRg;
        rbYear = mBinding.rbYear;
        rbMonth = mBinding.rbMonth;
        rbAll = mBinding.rbAll;
        goodsPrice = mBinding.goodsPrice;
        storeName = mBinding.storeName;
        goodsName = mBinding.goodsName;
        storeIv = mBinding.storeIv;
        goodIv = mBinding.goodIv;
        buyBtnTwo = mBinding.buyBtnTwo;
        storeLayout = mBinding.storeLayout;
        ticketList = mBinding.ticketList;
        bottomLayout = mBinding.bottomLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ends the threads that ask the history page for its coupons
        isGetTicket = false;
        // 关闭显示
        if (ObjectUtils.isNotEmpty(dialog)) {
            dialog.dismiss();
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_d_goods_detail;
    }

    public void initVP() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new TaoBaoHelpFragment());
        // The help pager holds one page and uses the activity's fragment manager, not the child
        // manager.
        CurrentPageAdapter pageAdapter = new CurrentPageAdapter(getActivity().getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments);
        mBinding.fgHistoryHintVp.setAdapter(pageAdapter);
    }

    // 帮助页测试链接事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helpTest(MessageDEvent event) {
        // A "help_test" event carries a sample URL in its object. It runs the same detail, search
        // and collected-state steps as a typed search.
        if (event.getMessage().equals("help_test")) {
            mDataUrl = event.getObj().toString();
            requestDetail();
            startSearch(mDataUrl);
            mBinding.lineSearch.setVisibility(View.GONE);
            isCollect();
        }
    }

    /**
     * 得到优惠券数据
     */
    public final class InJavaScriptLocalObj {
        /**
         * Called from injected script with the coupon list's HTML, on the bridge's thread, so
         * results go to mHandler. The first markup containing etao-coupon clears isGetTicket,
         * which stops every polling thread. The href posted as TICKET_URL comes from the first
         * anchor inside the first .etao-coupon element that has one.
         */
        @JavascriptInterface
        public void showSource(String html) {
            if (html.contains("etao-coupon")) {
                LogUtils.d("get_coupon:" + html);
                isGetTicket = false;
                Elements ticketLink = Jsoup.parse(html).select(".etao-coupon");
                if (ObjectUtils.isNotEmpty(ticketLink)) {
                    LogUtils.d(ticketLink.html());
                    Elements urlElement = ticketLink.first().getElementsByTag("a");
                    if (ObjectUtils.isNotEmpty(urlElement)) {
                        String url = urlElement.attr("href");
                        LogUtils.d("end地址：" + url);
                        Message message = Message.obtain();
                        message.what = TICKET_URL;
                        message.obj = url;
                        mHandler.sendMessage(message);
                    }
                }
            }
        }
    }

}
