/*
 * Shows one search-result tab for a single SiteBean. It fetches goods or product rows from a
 * source chosen by the bean's show label and tab, and renders them in a two-column grid with
 * load-more paging. newInstance stores the bean in the arguments. initData binds views and
 * listeners and calls initUI, which picks the adapter; onResume then starts the first lazyLoad
 * while isfirstload is set. Most lazyLoad branches finish by posting a Message to handler, which
 * appends to the shared lists, refreshes adapters, switches panel visibility and hides the loading
 * panel. The sort and filter controls post a reload_data MessageDEvent through EventBus, and the
 * Event subscriber copies sort and filter values into mData, resets paging and reloads; a VIP gate
 * decides whether the "1888" tab loads or shows the upgrade hint.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDGeneralTaskBinding;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.act.LoginAct;
import com.dy.bb.mvvm.act.MemberPayAct;
import com.dy.bb.mvvm.act.SearchAct;
import com.dy.bb.mvvm.act.SeniorWebViewAct;
import com.dy.bb.mvvm.adapter.CiggieAdapter;
import com.dy.bb.mvvm.adapter.ResolutionAdapter;
import com.dy.bb.mvvm.adapter.WaresItemAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.base.anno.UserEvent;
import com.dy.bb.pojo.AuthDBean;
import com.dy.bb.pojo.CateDgorys;
import com.dy.bb.pojo.MessageDEvent;
import com.dy.bb.pojo.Result;
import com.dy.bb.pojo.SmokeMain;
import com.dy.bb.pojo.select.MapData;
import com.dy.bb.pojo.select.SelectBean;
import com.dy.bb.pojo.smoke.Productlist;
import com.dy.bb.pojo.smoke.Resultyan;
import com.dy.bb.pojo.smoke.SmokeBean;
import com.dy.bb.ui.CustomDrawerPopupView;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBGsonUtils;
import com.dy.bb.utils.BBHostUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.bb.utils.BBPayHelper;
import com.dy.pricedata.PriceHelper;
import com.dy.pricedata.bijiag.BijiaBean;
import com.dy.pricedata.bijiag.GoodList;
import com.dy.pricedata.bijiag.Opt;
import com.dy.pricedata.bijiag.SiteBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import me.jingbin.web.ByWebView;
import me.jingbin.web.OnByWebClientCallback;
import me.jingbin.web.OnTitleProgressCallback;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * The page counter drives every request: load-more increments it before calling lazyLoad, while a
 * reload_data event and the first onResume load reset it to 1.
 */
@UserEvent
public class GenTypeFragment extends BaseFragment<FragmentDGeneralTaskBinding> implements SearchAct.OnBackPressListener {
    @Override
    public int getRootViewId() {
        return R.layout.fragment_d_general_task;
    }

    /**
     * Holds the page HTML handed back by the JavaScript bridge after the WebView branch finishes
     * loading; here it is only stored and logged.
     */
    String htmlData;
    /**
     * Returns the search text. content is filled from mData in onResume when the bean has search
     * content, or replaced by a set_data event.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Puts the SiteBean into the arguments under gen_type, the key initUI reads back. Building the
     * fragment this way keeps the bean in the arguments, which the framework restores when it
     * re-creates the fragment.
     */
    public static GenTypeFragment newInstance(SiteBean siteBean) {
        Bundle args = new Bundle();
        GenTypeFragment fragment = new GenTypeFragment();
        args.putSerializable("gen_type", siteBean);
        fragment.setArguments(args);
        return fragment;
    }

    LinearLayout emptyHint;
    RecyclerView rvtasklist;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * 1-based page index sent to each source; checkVip and the VIP-gated branch also pass it to
     * requestSmoke as pageStart.
     */
    int page = 1;
    /**
     * Page size passed only to getSearchALLData; the queryLimit branch sends its own fixed 20
     * instead.
     */
    int pageSize = 30;
    /**
     * Request state read on every load: show label and tab pick the source, and sort, category,
     * brand and attrs are overwritten by reload_data events before the next request.
     */
    SiteBean mData;
    WaresItemAdapter waresItemAdapter;
    LinearLayout loadlin;
    LinearLayout llContainer;
    RecyclerView rvAuthList;
    LinearLayout showMore;
    LinearLayout llFilter;
    TextView tvAll, tvFilter, tvSales, tvPrice;
    ResolutionAdapter resolutionAdapter;
    LinearLayout headAuth;
    CoordinatorLayout coordinatorLayout;
    /**
     * Search text exposed through getContent; null until onResume or a set_data event fills it.
     */
    String content = null;
    /**
     * Copy of mData's tab, taken in initUI and again on each onResume.
     */
    String site = null;
    /**
     * Goods accumulated across pages for tabs other than "1888"; each page is appended, and the
     * list is cleared on reload_data and on a first-load onResume.
     */
    List<GoodList> goodLists = new ArrayList<>();
    Button button;
    LinearLayout fgVipHintLin;

    @Override
    public void initData() {
        emptyHint = mBinding.emptyHint;
        rvtasklist = mBinding.rvtasklist;
        smartRefreshLayout = mBinding.smartRefreshLayout;
        loadlin = mBinding.loadlin;
        llContainer = mBinding.llContainer;
        rvAuthList = mBinding.rvAuthList;
        showMore = mBinding.showMore;
        llFilter = mBinding.llFilter;
        tvAll = mBinding.tvAll;
        tvFilter = mBinding.tvFilter;
        tvSales = mBinding.tvSales;
        tvPrice = mBinding.tvPrice;
        headAuth = mBinding.headAuth;
        coordinatorLayout = mBinding.coordinatorLayout;
        button = mBinding.button;
        fgVipHintLin = mBinding.fgVipHintLin;

        // Pull-to-refresh is off, so fresh loads come only from the sort tabs, reload_data events
        // or a first-load onResume; the layout is used for load-more alone.
        smartRefreshLayout.setEnableRefresh(false);
        // Without a network connection page is not advanced, so the next load-more asks for the
        // same page again.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (BBCommunalUtils.isNetworkConnected(context)) {
                page++;
                // Marks the load as an append; the fresh-load paths set it back to false.
                isLoad = true;
                lazyLoad();
            } else {
                ToastUtils.showShort("网络异常，请检查网络");
            }
        });
        initUI();
        // Built once and reused on every filter tap; the handler fills it with the Opt filter
        // options from a getSearchALLData response.
        customDrawerPopupView = new CustomDrawerPopupView(getActivity());
        // The popup is destroyed on dismiss, yet the same CustomDrawerPopupView instance is shown
        // again on the next tap.
        tvFilter.setOnClickListener(v -> {
            new XPopup.Builder(getActivity())
                    .isDestroyOnDismiss(true)
                    .popupPosition(PopupPosition.Right)
                    .asCustom(customDrawerPopupView)
                    .show();
        });
        // Opens BearActivity with constant 38 and the search text as auth_name.
        showMore.setOnClickListener(v -> {
            Intent intent = new Intent(context, BearActivity.class);
            intent.putExtra("auth_name", mData.getSearchContent());
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 38);
            ActivityUtils.startActivity(intent);

        });
        // Same target as showMore, but an analytics event is saved through BBBaiduUtils first.
        mBinding.mSmokeTFHintlin.setOnClickListener(v -> {
            BBBaiduUtils.save(getContext(), "smoke_en_id", "点击查真伪");
            Intent intent = new Intent(context, BearActivity.class);
            intent.putExtra("auth_name", mData.getSearchContent());
            intent.putExtra("KEY_FRAGMENT_CONSTANTS", 38);
            ActivityUtils.startActivity(intent);
        });
        // A non-empty IS_LOGIN_KEY counts as logged in and opens the pay screen; otherwise login
        // opens with reqcode 136. Both use request code 264, and onActivityResult re-runs the VIP
        // gate only when that request returns 265.
        button.setOnClickListener(v -> {
            Intent intent;
            String info = SPUtils.getInstance().getString("IS_LOGIN_KEY", null);
            if (ObjectUtils.isNotEmpty(info)) {
                intent = new Intent(getActivity(), MemberPayAct.class);
                intent.putExtra("PAY_ID", "genTypeFrag");
                BBBaiduUtils.save(getActivity(), "open_vip_page", "genTypeFrag");
            } else {
                intent = new Intent(getActivity(), LoginAct.class);
                intent.putExtra("reqcode", 136);
            }
            startActivityForResult(intent, 264);
        });

        // Each tap flips salesSort and picks the sort value the current source expects; false→true
        // asks ascending, true→false descending. E.g. the first tap on a fresh tab, with salesSort
        // false, sends saleCnt asc for a generic source and shows the up arrow.
        tvSales.setOnClickListener(v -> {
            fgVipHintLin.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.GONE);
            loadlin.setVisibility(View.VISIBLE);
            MessageDEvent event = new MessageDEvent();
            Drawable drawable;
            if (salesSort) {
                salesSort = false;
                // Two show labels get their own sort codes; the second of them receives 3 in both
                // directions, so it has no up/down choice and its arrow is removed below.
                if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
                    event.setObj("total_sales_des");
                } else if (ObjectUtils.equals(mData.getShow(), "京东")) {
                    event.setObj("3");
                } else {
                    event.setObj("saleCnt desc");
                }
                drawable = context.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24_dy);
            } else {
                salesSort = true;
                if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
                    event.setObj("total_sales_asc");
                } else if (ObjectUtils.equals(mData.getShow(), "京东")) {
                    event.setObj("3");
                } else {
                    event.setObj("saleCnt asc");
                }
                drawable = context.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up_24_dy);
            }

            // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing unless
            // the drawable has bounds, so a 56x56 box is set first.
            drawable.setBounds(0, 0, 56, 56);
            tvSales.setCompoundDrawables(null, null, drawable, null);
            tvPrice.setCompoundDrawables(null, null, null, null);
            // Clears the arrow set just above for the source whose sales code does not depend on
            // direction.
            if (ObjectUtils.equals(mData.getShow(), "京东")) {
                tvSales.setCompoundDrawables(null, null, null, null);
            }
            tvSales.setTextColor(getResources().getColor(R.color.app_def));
            tvPrice.setTextColor(getResources().getColor(R.color.black));
            tvAll.setTextColor(getResources().getColor(R.color.black));
            // The reload goes through EventBus so the Event subscriber applies the sort to mData
            // and resets paging in one place; the loading panel shown above stays until the
            // handler hides it.
            event.setMessage("reload_data");
            EventBus.getDefault().post(event);
        });
        // Mirrors the sales tab with priceSort; for the source with numeric codes, descending is 1
        // and ascending 2. Tapping price clears the sales arrow but leaves salesSort as it was, so
        // the next sales tap continues its own toggle.
        tvPrice.setOnClickListener(v -> {
            fgVipHintLin.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.GONE);
            loadlin.setVisibility(View.VISIBLE);
            MessageDEvent event = new MessageDEvent();
            Drawable drawable;
            if (priceSort) {
                priceSort = false;
                if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
                    event.setObj("price_des");
                } else if (ObjectUtils.equals(mData.getShow(), "京东")) {
                    event.setObj("1");
                } else {
                    event.setObj("price desc");
                }
                drawable = context.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_down_24_dy);
            } else {
                priceSort = true;
                if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
                    event.setObj("price_asc");
                } else if (ObjectUtils.equals(mData.getShow(), "京东")) {
                    event.setObj("2");
                } else {
                    event.setObj("price asc");
                }
                drawable = context.getResources().getDrawable(R.drawable.ic_baseline_arrow_drop_up_24_dy);
            }
            drawable.setBounds(0, 0, 56, 56);
            tvPrice.setCompoundDrawables(null, null, drawable, null);
            tvSales.setCompoundDrawables(null, null, null, null);
            tvPrice.setTextColor(getResources().getColor(R.color.app_def));
            tvSales.setTextColor(getResources().getColor(R.color.black));
            tvAll.setTextColor(getResources().getColor(R.color.black));
            event.setMessage("reload_data");
            EventBus.getDefault().post(event);
        });
        // Posts a null sort, which the Event subscriber turns into mData.setSort(null); both sort
        // flags keep their values, so the next sales or price tap continues from where it was.
        tvAll.setOnClickListener(v -> {
            fgVipHintLin.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.GONE);
            loadlin.setVisibility(View.VISIBLE);
            tvAll.setTextColor(getResources().getColor(R.color.app_def));
            tvSales.setTextColor(getResources().getColor(R.color.black));
            tvPrice.setTextColor(getResources().getColor(R.color.black));
            tvPrice.setCompoundDrawables(null, null, null, null);
            tvSales.setCompoundDrawables(null, null, null, null);

            MessageDEvent event = new MessageDEvent();
            event.setObj(null);
            event.setMessage("reload_data");
            EventBus.getDefault().post(event);
        });

    }

    /**
     * The host activity must be a SearchAct because of the cast, and the gen_type argument must be
     * set; with no bean the method returns before any adapter is attached. It also clears the
     * activity's back-press listener.
     */
    public void initUI() {
        ((SearchAct) getActivity()).setmOnBackPressListener(null);
        mData = (SiteBean) getArguments().getSerializable("gen_type");
        if (ObjectUtils.isEmpty(mData)) {
            return;
        }
        site = mData.getTab();

        // On the "1888" tab the main grid uses CiggieAdapter over productlistArrayList, and a
        // second grid lists auth entries; the VIP gate picks the first panels.
        if (ObjectUtils.equals("1888", mData.getTab())) {
            String info = SPUtils.getInstance().getString("VIP_INFO", null);
            boolean freeState = SPUtils.getInstance().getBoolean("free_number_state", true);
            // With sourceType 1 the hint shows only when VIP_INFO is empty and free_number_state
            // was stored as false, since it defaults to true; any other sourceType shows the hint
            // whenever VIP_INFO is empty. lazyLoad and checkVip repeat this three-way test, so
            // changes must be made in all three.
            if (mData.getSourceType() == 1 && ObjectUtils.isEmpty(info) && !freeState) {
                fgVipHintLin.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                loadlin.setVisibility(View.GONE);
            } else if (mData.getSourceType() != 1 && ObjectUtils.isEmpty(info)) {
                fgVipHintLin.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                loadlin.setVisibility(View.GONE);
            } else {
                fgVipHintLin.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                loadlin.setVisibility(View.VISIBLE);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rvtasklist.setLayoutManager(gridLayoutManager);
            adapter = new CiggieAdapter(productlistArrayList);
            rvtasklist.setAdapter(adapter);
            // Clicks read by position from productlistArrayList, the same list later handed to
            // setNewData, so positions line up with the rows shown.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Productlist productlist = productlistArrayList.get(position);
                Intent intent = new Intent(getActivity(), BearActivity.class);
                intent.putExtra("id", productlist.getProductid());
                intent.putExtra("KEY_FRAGMENT_CONSTANTS", 23);
                ActivityUtils.startActivity(intent);
            });

            GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            rvAuthList.setLayoutManager(gridLayoutManager1);
            resolutionAdapter = new ResolutionAdapter(authDBeanArrayList);
            rvAuthList.setAdapter(resolutionAdapter);
            // Opens the entry's URL in SeniorWebViewAct with its name as the title.
            resolutionAdapter.setOnItemClickListener((adapter, view, position) -> {
                AuthDBean authDBean = authDBeanArrayList.get(position);
                SeniorWebViewAct.loadUrl(getActivity(), authDBean.getUrl(), authDBean.getName(), 0);
            });
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            rvtasklist.setLayoutManager(gridLayoutManager);
            // Bound to goodLists; the handler later passes that same list to setNewData, so click
            // positions index it directly.
            waresItemAdapter = new WaresItemAdapter(goodLists);
            rvtasklist.setAdapter(waresItemAdapter);
            // Opens the detail screen with constant 34, then logs the item's host. A malformed or
            // null URL makes new URL throw after the screen has already started, and the catch
            // only prints the trace.
            waresItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                try {
                    GoodList goodList = goodLists.get(position);
                    Intent intent = new Intent(getActivity(), BearActivity.class);
                    intent.putExtra("itemUrl", goodList.getUrl());
                    intent.putExtra("pojo", goodList);
                    intent.putExtra("KEY_FRAGMENT_CONSTANTS", 34);
                    ActivityUtils.startActivity(intent);

                    String url = goodList.getUrl();
                    URL myURL = new URL(url);
                    String host = myURL.getHost();
                    BBBaiduUtils.save(getContext(), "sou_type", host);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageDEvent messageEvent) {
        // Runs on the main thread through EventBus. reload_data resets paging and refetches,
        // set_data only stores the search text, and QUERY_TYPE_VIP asks BBPayHelper, then either
        // re-runs the VIP gate through the handler or opens the pay screen.
        String message = messageEvent.getMessage();
        if (ObjectUtils.equals("reload_data", message)) {
            // Set again here, so the following onResume also clears the lists and loads page 1.
            isfirstload = true;
            String sort = (String) messageEvent.getObj();
            goodLists.clear();
            // Type 1 clears category, brand and attrs but keeps the current sort. Other types
            // replace the sort, null when absent, and overwrite only the filter fields that are
            // present, so an absent field keeps its earlier value.
            if (messageEvent.getType() == 1) {
                mData.setCategory_id(null);
                mData.setBrand_id(null);
                mData.setAttrs(null);
            } else {
                if (ObjectUtils.isNotEmpty(sort)) {
                    mData.setSort(sort);
                } else {
                    mData.setSort(null);
                }
                if (ObjectUtils.isNotEmpty(messageEvent.getId())) {
                    mData.setCategory_id(messageEvent.getId());
                }
                if (ObjectUtils.isNotEmpty(messageEvent.getAttrs())) {
                    mData.setAttrs(messageEvent.getAttrs());
                }
                if (ObjectUtils.isNotEmpty(messageEvent.getBrand_id())) {
                    mData.setBrand_id(messageEvent.getBrand_id());
                }
            }
            isLoad = false;
            // pageSize is put back to 30 along with page 1 before the fresh request.
            page = 1;
            pageSize = 30;
            lazyLoad();
        } else if (ObjectUtils.equals("set_data", message)) {
            content = (String) messageEvent.getObj();
        } else if (ObjectUtils.equals(message, "QUERY_TYPE_VIP")) {
            if (ObjectUtils.equals("1888", mData.getTab())) {
                // On VIP the result data is stored as VIP_INFO and QUERY_CHECK_VIP goes through
                // the handler to run checkVip. Otherwise VIP_INFO becomes an empty string, which
                // the gate treats as no VIP, and the pay screen opens with request code 264.
                BBPayHelper.getInstance().isVIP(getActivity(), (isVip, result) -> {
                    if (isVip) {
                        SPUtils.getInstance().put("VIP_INFO", result.getData());
                        Message vipMessage = Message.obtain();
                        vipMessage.what = QUERY_CHECK_VIP;
                        handler.sendMessage(vipMessage);
                    } else {
                        SPUtils.getInstance().put("VIP_INFO", "");
                        Intent intent = new Intent(getActivity(), MemberPayAct.class);
                        intent.putExtra("PAY_ID", "genTypeFrag");
                        BBBaiduUtils.save(getActivity(), "open_vip_page", "genTypeFrag");
                        startActivityForResult(intent, 264);
                    }
                });
            }
        }
    }

    /**
     * Rows for the "1888" tab, appended by SEARCH_SMOKE_DATA and QUERY_SMOKE_DATA and cleared on a
     * first-load onResume.
     */
    List<Productlist> productlistArrayList = new ArrayList<>();
    /**
     * Auth rows appended by QUERY_SMOKE_AUTH and shown in rvAuthList.
     */
    List<AuthDBean> authDBeanArrayList = new ArrayList<>();
    CiggieAdapter adapter;

    /**
     * Scratch list for one SEARCH_ALL_DATA_REST page; it is cleared and refilled for each message
     * before its rows are appended to goodLists.
     */
    List<GoodList> goodListArrayList = new ArrayList<>();
    /**
     * what codes for handler; each producer sets obj to the payload type that the matching branch
     * casts to.
     */
    private static final int SEARCH_ALL_DATA = 24;
    private static final int QUERY_TB = 25;
    private static final int SEARCH_ALL_DATA_REST = 32;
    private static final int QUERY_SMOKE_DATA = 37;
    private static final int QUERY_SMOKE_AUTH = 38;
    private static final int QUERY_CHECK_VIP = 39;
    private static final int SEARCH_JD_DATA = 40;
    private static final int SEARCH_SMOKE_DATA = 41;

    /**
     * Built with the no-argument Handler constructor, so messages run on the Looper of the thread
     * that creates the fragment; every branch touches views, so that must be the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Sent by the getSearchALLData branch after its rows were already appended there; obj
            // is the Opt filter set, or absent after a parse failure, which hides the filter
            // button.
            if (msg.what == SEARCH_ALL_DATA) {
                if (ObjectUtils.equals("1888", mData.getTab())) {
                    llContainer.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.GONE);
                } else {
                    // With goodLists still empty, the list panels are hidden and the empty hint is
                    // shown instead.
                    if (ObjectUtils.isNotEmpty(goodLists)) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        emptyHint.setVisibility(View.GONE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        emptyHint.setVisibility(View.VISIBLE);
                    }
                }
                Opt opt = (Opt) msg.obj;
                if (ObjectUtils.isEmpty(opt)) {
                    tvFilter.setVisibility(View.GONE);
                } else {
                    customDrawerPopupView.setData(opt);
                }
                rvAuthList.setVisibility(View.GONE);
                headAuth.setVisibility(View.GONE);
                smartRefreshLayout.finishLoadMore();
            } else if (msg.what == SEARCH_ALL_DATA_REST) {
                // obj must be a List<GoodList>, possibly empty; an empty page appends nothing and,
                // on a tab other than "1888" with no earlier rows, shows the empty hint.
                goodListArrayList.clear();//清空保存数据的ArrayList
                goodListArrayList.addAll((List<GoodList>) msg.obj);
                goodLists.addAll(goodListArrayList);
                waresItemAdapter.setNewData(goodLists);
                smartRefreshLayout.finishLoadMore();
                rvAuthList.setVisibility(View.GONE);
                headAuth.setVisibility(View.GONE);
                if (ObjectUtils.equals("1888", mData.getTab())) {
                    llContainer.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.GONE);
                } else {
                    if (ObjectUtils.isNotEmpty(goodLists)) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        emptyHint.setVisibility(View.GONE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        emptyHint.setVisibility(View.VISIBLE);
                    }
                }
            } else if (msg.what == QUERY_SMOKE_DATA) {
                // Expects a SmokeBean; rows are added only when both its result and that result's
                // product list are non-empty.
                SmokeBean smokeBean = (SmokeBean) msg.obj;
                headAuth.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                Resultyan resultyan = smokeBean.getResultyan();
                if (ObjectUtils.isNotEmpty(resultyan)) {
                    List<Productlist> productlistList = resultyan.getProductlist();
                    if (ObjectUtils.isNotEmpty(productlistList)) {
                        productlistArrayList.addAll(productlistList);
                        adapter.setNewData(productlistArrayList);
                    }
                }
                smartRefreshLayout.finishLoadMore();
            } else if (msg.what == QUERY_SMOKE_AUTH) {
                // An empty auth list returns before the loading panel is hidden at the end of this
                // method.
                List<AuthDBean> authDBeans = (List<AuthDBean>) msg.obj;
                authDBeanArrayList.addAll(authDBeans);
                if (ObjectUtils.isEmpty(authDBeanArrayList)) {
                    return;
                }
                rvAuthList.setVisibility(View.VISIBLE);
                headAuth.setVisibility(View.VISIBLE);
                showMore.setVisibility(View.VISIBLE);
                resolutionAdapter.setNewData(authDBeanArrayList);
            } else if (msg.what == QUERY_CHECK_VIP) {
                checkVip();
            } else if (msg.what == SEARCH_JD_DATA) {
                // Sent from the worker-thread branch of lazyLoad; rows are appended, then the same
                // visibility rules as the other goods pages apply.
                List<GoodList> pageGoods = (List<GoodList>) msg.obj;
                goodLists.addAll(pageGoods);
                waresItemAdapter.setNewData(goodLists);
                smartRefreshLayout.finishLoadMore();
                if (ObjectUtils.equals("1888", mData.getTab())) {
                    llContainer.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.GONE);
                } else {
                    if (ObjectUtils.isNotEmpty(goodLists)) {
                        coordinatorLayout.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setVisibility(View.VISIBLE);
                        emptyHint.setVisibility(View.GONE);
                    } else {
                        coordinatorLayout.setVisibility(View.GONE);
                        smartRefreshLayout.setVisibility(View.GONE);
                        emptyHint.setVisibility(View.VISIBLE);
                    }
                }
                rvAuthList.setVisibility(View.GONE);
                headAuth.setVisibility(View.GONE);
            } else if (msg.what == SEARCH_SMOKE_DATA) {
                // Sent by requestSmoke with the mapped Productlist rows; the header and list
                // panels are shown even when the page is empty.
                List<Productlist> lists = (List<Productlist>) msg.obj;
                headAuth.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                if (ObjectUtils.isNotEmpty(lists)) {
                    productlistArrayList.addAll(lists);
                    adapter.setNewData(productlistArrayList);
                }
                smartRefreshLayout.finishLoadMore();
            }
            // Reached for every what value, including codes with no branch above, except the
            // empty-auth early return.
            loadlin.setVisibility(View.GONE);
        }
    };
    /**
     * True on creation, after onDestroyView and after reload_data; onResume loads page 1 only
     * while it is true, then clears it.
     */
    private boolean isfirstload = true;

    /**
     * Picks one source from mData's show label, falls back to the "1888" tab and then to
     * getSearchALLData, and requests page. It does nothing while getUserVisibleHint is false, so a
     * tab that is not shown skips loading until a later onResume or event.
     */
    private void lazyLoad() {
        if (!getUserVisibleHint()) {
            return;
        }
        if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
            // This source needs the search_tbk config saved in SPUtils as CateDgorys JSON; without
            // it no request is made and the panels stay as they are.
            String searchTbk = SPUtils.getInstance().getString("search_tbk", null);
            if (ObjectUtils.isEmpty(searchTbk)) {
                return;
            }
            CateDgorys cateDgorys = new Gson().fromJson(searchTbk, CateDgorys.class);
            if (ObjectUtils.isEmpty(cateDgorys)) return;
            String url = "http://203.0.113.1:8080/ccpirce/tbk/query";
            // The body carries source 2, the page, ids from the stored config, the search text as
            // shopname and mData's current sort.
            RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams(url);
            requestParams.addBodyParameter("source", "2");
            requestParams.addBodyParameter("page", "" + page);
            requestParams.addBodyParameter("adzoneId", "" + cateDgorys.getAdzoneId());
            requestParams.addBodyParameter("materialId", "" + cateDgorys.getMaterialId());
            requestParams.addBodyParameter("shopname", mData.getSearchContent());
            requestParams.addBodyParameter("remark1", cateDgorys.getRemark1());
            requestParams.addBodyParameter("sort", mData.getSort());
            // When isSuccess is false nothing is posted to the handler.
            BBNetWorkHelper.getInstance().requestByXutils(requestParams, bbResult -> {
                if (bbResult.isSuccess()) {
                    // An empty response body posts an empty page to the handler.
                    if (ObjectUtils.isEmpty(bbResult.getData())) {
                        handler.obtainMessage(SEARCH_ALL_DATA_REST, new ArrayList<GoodList>()).sendToTarget();
                        return;
                    }
                    try {
                        SelectBean selectBean = BBGsonUtils.gson.fromJson(bbResult.getData(), SelectBean.class);
                        Message message = Message.obtain();
                        List<MapData> mapDatas = new ArrayList<>();
                        // A missing response or result list leaves mapDatas empty, so the loop
                        // yields an empty page instead of throwing.
                        if (ObjectUtils.isNotEmpty(selectBean.getTbk_dg_material_optional_response())
                                && ObjectUtils.isNotEmpty(selectBean.getTbk_dg_material_optional_response().getResult_list())) {
                            mapDatas = selectBean.getTbk_dg_material_optional_response().getResult_list().getMap_data();
                        }
                        List<GoodList> goodListList = new ArrayList<>();
                        for (MapData data : mapDatas) {
                            GoodList goodList = new GoodList();
                            String imgUrl = data.getPict_url();
                            // Blank picture URLs fall back to a fixed image. A value with no http
                            // in it, such as one starting with //, gets https: prepended.
                            if (StringUtils.isBlank(imgUrl)) {
                                imgUrl = BBHostUtils.url("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fn.sinaimg.cn%2Fspider202129%2F579%2Fw1079h1900%2F20210209%2F8de9-kiweitv7611549.jpg&refer=http%3A%2F%2Fn.sinaimg.cn&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1666411357&t=3c1e196e45270bcfb598827f10530c2e");
                            }
                            if (!imgUrl.contains("http")) {
                                imgUrl = "https:" + imgUrl;
                            }
                            goodList.setImg(imgUrl);
                            goodList.setTitle(data.getTitle());

                            String zk_final_price = data.getZk_final_price();
                            // Price is set only when checkNumber accepts the string; otherwise the
                            // GoodList keeps its default price.
                            if (BBCommunalUtils.checkNumber(zk_final_price)) {
                                goodList.setPrice(new Float(zk_final_price));
                            }
                            // The item URL is preferred and the click URL is the fallback; both
                            // get the same https: prefixing.
                            if (ObjectUtils.isNotEmpty(data.getItem_url())) {
                                String htmlUrl = data.getItem_url();
                                if (!htmlUrl.contains("http")) {
                                    htmlUrl = "https:" + htmlUrl;
                                }
                                goodList.setUrl(htmlUrl);
                            } else {
                                String htmlUrl = data.getClick_url();
                                if (!htmlUrl.contains("http")) {
                                    htmlUrl = "https:" + htmlUrl;
                                }
                                goodList.setUrl(htmlUrl);
                            }

                            // Tags these rows with type 101. url_crc takes the data URL or, when
                            // that is empty, the click URL, prefixed with the scheme string
                            // checked here unless it already contains it.
                            goodList.setType_(101);
                            goodList.setSale_cnt(data.getVolume());
                            goodList.setSite_name(data.getShop_title());
                            if (ObjectUtils.isNotEmpty(data.getUrl())) {
                                String weburl = data.getUrl();
                                if (!weburl.contains("taobao:")) {
                                    weburl = "taobao:" + weburl;
                                }
                                goodList.setUrl_crc(weburl);
                            } else {
                                String weburl = data.getClick_url();
                                if (!weburl.contains("taobao:")) {
                                    weburl = "taobao:" + weburl;
                                }
                                goodList.setUrl_crc(weburl);
                            }
                            goodList.setPtype(data.getUser_type());
                            goodListList.add(goodList);
                        }

                        message.obj = goodListList;
                        message.what = SEARCH_ALL_DATA_REST;
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(SEARCH_ALL_DATA_REST, new ArrayList<GoodList>()).sendToTarget();
                    }
                }
            });

        } else if (ObjectUtils.equals(mData.getShow(), "===京东====")) {
            // Runs PriceHelper's parse on a new thread and posts its list as SEARCH_JD_DATA.
            new Thread(() -> {
                // Page p above 1 becomes 2p−1: page 2 requests 3 and page 3 requests 5, while page
                // 1 stays 1.
                int requestPage = page;
                if (requestPage != 1) {
                    requestPage = requestPage + (requestPage - 1);
                }
                List<GoodList> goodListList = PriceHelper.getInstance("京东").parse(mData.getSearchContent(), requestPage, mData.getSort());
                LogUtils.d(goodListList.toString());
                Message message = Message.obtain();
                message.obj = goodListList;
                message.what = SEARCH_JD_DATA;
                handler.sendMessage(message);
            }).start();
        } else if (ObjectUtils.equals("1888", mData.getTab())) {
            // Same VIP gate as initUI; requestSmoke runs only in the allowed case, and otherwise
            // the hint panel replaces the list.
            String info = SPUtils.getInstance().getString("VIP_INFO", null);
            boolean freeState = SPUtils.getInstance().getBoolean("free_number_state", true);
            if (mData.getSourceType() == 1 && ObjectUtils.isEmpty(info) && !freeState) {
                fgVipHintLin.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                loadlin.setVisibility(View.GONE);
            } else if (mData.getSourceType() != 1 && ObjectUtils.isEmpty(info)) {
                fgVipHintLin.setVisibility(View.VISIBLE);
                coordinatorLayout.setVisibility(View.GONE);
                loadlin.setVisibility(View.GONE);
            } else {
                fgVipHintLin.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                loadlin.setVisibility(View.VISIBLE);
                requestSmoke(mData.getSearchContent(), page);
            }

        } else if (ObjectUtils.equals(mData.getShow(), "--唯品会--")) {
            // Loads a fixed search page into llContainer with java_obj registered. Its results
            // reach htmlData through onPageFinished, not through the handler, so this branch never
            // hides loadlin.
            String url = BBHostUtils.url("https://category.vip.com/suggest.php?keyword=" + mData.getSearchContent() + "&page=2&orderId=3");
            byWebView = ByWebView.with(getActivity())
                    .setWebParent(llContainer, new LinearLayout.LayoutParams(-1, -1))
                    .useWebProgress(ContextCompat.getColor(getActivity(), R.color.wheat))
                    .setOnTitleProgressCallback(onTitleProgressCallback)
                    .setOnByWebClientCallback(onByWebClientCallback)
                    .addJavascriptInterface("java_obj", new InJavaScriptLocalObj())
                    .loadUrl(url);
            webView = byWebView.getWebView();
        } else if (ObjectUtils.equals(mData.getShow(), "淘宝2")) {
            // Sends pageNum, the title, a fixed pageSize of 20 and sort 1. Empty data or a parse
            // failure posts an empty page, so load-more is still finished.
            String url = "http://203.0.113.2:8080/price/goods/queryLimit";
            RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams(url);
            requestParams.addBodyParameter("pageNum", String.valueOf(page));
            requestParams.addBodyParameter("title", mData.getSearchContent());
            requestParams.addBodyParameter("pageSize", "20");
            requestParams.addBodyParameter("sort", "1");
            BBNetWorkHelper.getInstance().requestByXutilsNotCheckResultVip(context, requestParams, false, bbResult -> {
                String data = bbResult.getData();
                if (ObjectUtils.isNotEmpty(data)) {
                    try {
                        List<GoodList> goodListList = BBCommunalUtils.getOwnGoodList(data);
                        Message message = Message.obtain();
                        message.obj = goodListList;
                        message.what = SEARCH_ALL_DATA_REST;
                        message.arg1 = 2;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.obtainMessage(SEARCH_ALL_DATA_REST, new ArrayList<GoodList>()).sendToTarget();
                    }
                } else {
                    handler.obtainMessage(SEARCH_ALL_DATA_REST, new ArrayList<GoodList>()).sendToTarget();
                }
            });
        } else {
            // getSearchALLData hands back BijiaBean JSON; rows are appended to goodLists inside
            // this callback, and the Opt filter set follows as SEARCH_ALL_DATA.
            BBNetWorkHelper.getInstance().getSearchALLData(getContext(), page, mData, pageSize, new BBNetWorkHelper.ICallBack() {
                @Override
                public void onCallBack(String resultData) throws Exception {
                    // The date pattern is set so that any date fields in the response parse with
                    // millisecond precision.
                    Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss:SSS").create();
                    try {
                        BijiaBean bijiaBean = gson.fromJson(resultData, BijiaBean.class);
                        List<GoodList> list = bijiaBean.getList();
                        if (ObjectUtils.equals(mData.getShow(), "淘宝")) {
                            Message message = Message.obtain();
                            message.obj = list;
                            message.what = QUERY_TB;
                            message.arg1 = 1;
                            handler.sendMessage(message);
                        } else {
                            // An empty page leaves the list as it was and only shows a toast.
                            if (ObjectUtils.isNotEmpty(list)) {
                                goodLists.addAll(list);
                                waresItemAdapter.setNewData(goodLists);
                            } else {
                                ToastUtils.showShort("暂无更多数据");
                            }
                            Message message = Message.obtain();
                            message.what = SEARCH_ALL_DATA;
                            message.obj = bijiaBean.getOpt();
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An unreadable page still ends the loading, as an empty one with no filters.
                        handler.sendEmptyMessage(SEARCH_ALL_DATA);
                    }
                }

                @Override
                public void onError() {

                }
            });
        }

    }

    /**
     * Hides the filter row for one show label and removes the sales arrow for another; onResume
     * calls it every time.
     */
    public void changeTab() {
        if (ObjectUtils.equals(mData.getShow(), "查香烟")) {
            llFilter.setVisibility(View.GONE);
        }
        if (ObjectUtils.equals(mData.getShow(), "京东")) {
            tvSales.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Runs the request from a new thread with name and pageStart. It maps each SmokeMain to a
     * Productlist, with id and price as strings, typemark 1 and the taste score through
     * getNumFloat, then posts the list as SEARCH_SMOKE_DATA.
     */
    private void requestSmoke(String name, int pageStart) {
        new Thread(() -> {
            String url = "http://203.0.113.3:8080/bbjg/smoke/querySmoke";
            RequestParams params = new RequestParams(BBHostUtils.url(url));
            params.addBodyParameter("name", name);
            params.addBodyParameter("pageStart", "" + pageStart);
            BBNetWorkHelper.getInstance().requestByXString(params, new BBNetWorkHelper.ICallBackString() {
                @Override
                public void onResponse(String json) {
                    // An empty response only logs, and a failed result shows a toast. Neither
                    // posts a message, so the loading panel set visible before the call stays
                    // visible.
                    if (ObjectUtils.isNotEmpty(json)) {
                        Result result = new Gson().fromJson(json, Result.class);
                        if (result.isSuccess()) {
                            LogUtils.d(result);
                            List<SmokeMain> smokeMains = new Gson().fromJson(result.getData(), new TypeToken<List<SmokeMain>>() {}.getType());
                            List<Productlist> productlistList = new ArrayList<>();
                            for (SmokeMain smokeMain : smokeMains) {
                                Productlist productlist = new Productlist();
                                productlist.setProductid("" + smokeMain.getId());
                                productlist.setProductname(smokeMain.getName());
                                productlist.setTypemark(1);
                                productlist.setTar(smokeMain.getTar());
                                productlist.setPackprice("" + smokeMain.getArticleprice());
                                productlist.setComscore(BBCommunalUtils.getNumFloat(smokeMain.getTaste()));
                                productlist.setCoverpic_thumb400x300(smokeMain.getPreviewimg());
                                productlist.setBoxprice(smokeMain.getBoxprice());
                                productlistList.add(productlist);
                            }
                            Message message = Message.obtain();
                            message.what = SEARCH_SMOKE_DATA;
                            message.obj = productlistList;
                            handler.sendMessage(message);

                        } else {
                            LogUtils.d("查询失败");
                            ToastUtils.showShort("该香烟暂未收录");
                        }
                    } else {
                        LogUtils.d("查询失败");
                    }
                }

                @Override
                public void onError() {

                }
            });

        }).start();
    }


    /**
     * Refreshes site, loads page 1 once while isfirstload is true, then updates the tab
     * decorations and copies the search text to content.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.d(mData.getShow() + "onResume");
        site = mData.getTab();
        // E.g. after returning with a new view, both lists are cleared, page goes back to 1 and
        // lazyLoad fetches fresh rows.
        if (isfirstload) {
            page = 1;
            goodLists.clear();
            productlistArrayList.clear();
            isLoad = false;
            lazyLoad();
            isfirstload = false;
        }
        changeTab();
        if (ObjectUtils.isNotEmpty(mData.getSearchContent())) {
            content = mData.getSearchContent();
        }

    }

    @Override
    public void onDestroyView() {
        // Makes the next onResume act as a first load again.
        isfirstload = true;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only request 264 coming back with 265 runs checkVip; every result is still passed on to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 264) {
            if (resultCode == 265) {
                checkVip();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Same three-way gate as initUI. When allowed it fetches the current page through requestSmoke
     * without clearing productlistArrayList, so the rows are appended to those already shown.
     */
    private void checkVip() {
        String info = SPUtils.getInstance().getString("VIP_INFO", null);
        boolean freeState = SPUtils.getInstance().getBoolean("free_number_state", true);
        if (mData.getSourceType() == 1 && ObjectUtils.isEmpty(info) && !freeState) {
            fgVipHintLin.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            loadlin.setVisibility(View.GONE);
        } else if (mData.getSourceType() != 1 && ObjectUtils.isEmpty(info)) {
            fgVipHintLin.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            loadlin.setVisibility(View.GONE);
        } else {
            fgVipHintLin.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            loadlin.setVisibility(View.VISIBLE);
            requestSmoke(mData.getSearchContent(), page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true, so the host treats each back press it forwards here as handled.
     */
    @Override
    public boolean onBackPress(int keyCode, KeyEvent event) {
        return true;
    }

    private ByWebView byWebView;
    WebView webView;
    private CustomDrawerPopupView customDrawerPopupView;
    /**
     * Logs each page title the WebView reports.
     */
    OnTitleProgressCallback onTitleProgressCallback = new OnTitleProgressCallback() {
        @Override
        public void onReceivedTitle(String title) {
            Log.e("---title", title);
        }
    };

    private OnByWebClientCallback onByWebClientCallback = new OnByWebClientCallback() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("---onPageStarted", url);
        }

        @Override
        public boolean onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            return super.onReceivedSslError(view, handler, error);

        }

        // After each page load, injects a script that passes the html element's innerHTML to
        // java_obj.showSource.
        @Override
        public void onPageFinished(WebView view, String url) {
            view.loadUrl("javascript:window.java_obj.showSource(document.getElementsByTagName('html')[0].innerHTML);");
        }

        @Override
        public boolean isOpenThirdApp(String url) {
            LogUtils.e("---url", url);
            return false;
        }
    };

    /**
     * True for load-more appends, false for fresh loads from events, onResume or the sort tabs.
     */
    private boolean isLoad = false;
    int filterPosition = 0;

    /**
     * Registered under the name java_obj. The WebView calls showSource on its own background
     * thread, not the main thread, so it only stores and logs the string.
     */
    public final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void showSource(String html) {
            //获取html文件
            htmlData = html;
            LogUtils.d("htmlData:" + htmlData);
        }
    }

    /**
     * True means the last tap on that tab asked for ascending order; both start false, so the
     * first tap asks ascending.
     */
    boolean priceSort = false;
    boolean salesSort = false;
}
