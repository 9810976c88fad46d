/*
 * Shows one category's items in one of two list forms, chosen by the category passed in the
 * arguments. For the fixed daily-coupon category name, a two-column grid of coupons is loaded in
 * full on each resume by a background thread. Tapping a coupon asks for confirmation, then opens
 * its link either in BearActivity or as an app scheme. For any other category, a vertical list
 * fills page by page from a goods query, and tapping a row builds a GoodList that BearActivity
 * opens. Network callbacks pass results to a Handler by message code, and that handler updates the
 * shared lists and adapters.
 */
package com.dy.bb.mvvm.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.bb.R;
import com.dy.bb.databinding.FragmentDGainBinding;
import com.dy.bb.mvvm.act.BearActivity;
import com.dy.bb.mvvm.adapter.LedCouponAdapter;
import com.dy.bb.mvvm.adapter.MatterAdapter;
import com.dy.bb.mvvm.base.BaseFragment;
import com.dy.bb.mvvm.dialog.ViewLoadDialog;
import com.dy.bb.pojo.CateDgorys;
import com.dy.bb.pojo.LedDCoupon;
import com.dy.bb.pojo.Result;
import com.dy.bb.pojo.select.MapData;
import com.dy.bb.pojo.select.SelectBean;
import com.dy.bb.utils.BBBaiduUtils;
import com.dy.bb.utils.BBCommunalUtils;
import com.dy.bb.utils.BBNetWorkHelper;
import com.dy.pricedata.bijiag.GoodList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class GainQuanFragment extends BaseFragment<FragmentDGainBinding> {

    /**
     * Only one of the two adapters is created in initData, depending on the category name; the
     * other stays null.
     */
    LedCouponAdapter ledCouponAdapter;
    MatterAdapter matterAdapter;
    /**
     * Backing list for the coupon grid; each 258 message replaces its whole contents.
     */
    List<LedDCoupon> ledCouponArrayList = new ArrayList<>();
    CateDgorys category;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    /**
     * Page last requested. It starts at 1 and load-more increments it before each request, so the
     * first load-more asks for page 2.
     */
    long page = 1;
    /**
     * Rows for the goods list. The handler appends each page here and never clears it, so the list
     * grows with every page loaded.
     */
    List<MapData> mapDataArrayList = new ArrayList<>();
    /**
     * Loading dialog shown right after leaving for a coupon link; onResume dismisses it when the
     * user comes back.
     */
    ViewLoadDialog viewLoadDialog;

    /**
     * initData reads the category back from the "gen_type" key, so both places must use the same
     * key.
     */
    public static GainQuanFragment newInstance(final CateDgorys bean) {
        Bundle args = new Bundle();
        GainQuanFragment fragment = new GainQuanFragment();
        args.putSerializable("gen_type", bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        mBinding.setFragment(this);
        smartRefreshLayout = mBinding.refreshLayout;
        recyclerView = mBinding.fgCouponRv;
        // Pull-to-refresh is turned off. Load-more is the only gesture wired here, and onResume
        // switches it on or off per category.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page counter moves only when a connection exists, so an offline attempt does not
            // skip a page.
            if (BBCommunalUtils.isNetworkConnected(context)) {
                page++;
                requestSelect(page);
            } else {
                ToastUtils.showShort("网络异常，请检查网络");
            }
        });
        // Without a category, neither adapter is set up and initData stops here.
        category = (CateDgorys) getArguments().getSerializable("gen_type");
        if (ObjectUtils.isEmpty(category)) {
            return;
        }
        // Only an exact match on this category name picks the coupon grid; any other name gets the
        // goods list.
        if (ObjectUtils.equals("每日领券", category.getName())) {
            ledCouponAdapter = new LedCouponAdapter(ledCouponArrayList);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(ledCouponAdapter);
            ledCouponAdapter.setOnItemClickListener((adapter, view, position) -> {
                MessageDialog.show((AppCompatActivity) getActivity(), "提示", "即将跳转至第三方应用进行领劵，是否确认跳转？", "确认", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The coupon is looked up when OK is pressed, using the position
                                // captured at tap time.
                                final LedDCoupon ledDCoupon = ledCouponArrayList.get(position);
                                // A coupon with an empty link does nothing further.
                                if (ObjectUtils.isEmpty(ledDCoupon.getItemurl())) {
                                    return false;
                                }
                                BBBaiduUtils.save(getContext(), "fun_id", "每日领劵");
                                try {
                                    // Links that pass the http check open inside BearActivity with
                                    // fragment constant 35, and all others go to startSchemes. An
                                    // exception from either path is caught and answered with a
                                    // not-installed message, and in that case the loading dialog
                                    // is not shown.
                                    if (BBCommunalUtils.isHttpUrl(ledDCoupon.getItemurl())) {
                                        Intent intent = new Intent(context, BearActivity.class);
                                        intent.putExtra("KEY_FRAGMENT_CONSTANTS", 35);
                                        intent.putExtra("KEY_LINK", ledDCoupon.getItemurl());
                                        getActivity().startActivity(intent);
                                    } else {
                                        // Non-http links are opened as app schemes
                                        BBCommunalUtils.startSchemes(getActivity(), ledDCoupon.getItemurl());
                                    }
                                    // Reached only when the launch call returns without throwing.
                                    viewLoadDialog = new ViewLoadDialog(context);
                                    viewLoadDialog.show();
                                } catch (Exception e) {
                                    MessageDialog.show((AppCompatActivity) getActivity(), "提示", "您还没有安装该应用");
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });

            });
        } else {
            matterAdapter = new MatterAdapter(mapDataArrayList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(matterAdapter);
            matterAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Builds the detail page's GoodList from the tapped row's fields.
                MapData mapData = mapDataArrayList.get(position);
                GoodList goodsBean = new GoodList();
                String img = mapData.getPict_url();
                if (!img.contains("http")) {
                    img = "https:" + img;
                }
                goodsBean.setImg(img);
                goodsBean.setTitle(mapData.getTitle());
                Intent intent = new Intent(getActivity(), BearActivity.class);
                // The price is set only when the string passes checkNumber; otherwise the GoodList
                // keeps its default price.
                if (BBCommunalUtils.checkNumber(mapData.getZk_final_price())) {
                    goodsBean.setPrice(new Float(mapData.getZk_final_price()));
                }
                // URL choice, in order: item_url, prefixed like the image; otherwise a detail URL
                // built from item_id; otherwise click_url with the same prefixing.
                if (ObjectUtils.isNotEmpty(mapData.getItem_url())) {
                    String url = mapData.getItem_url();
                    if (!url.contains("http")) {
                        url = "https:" + url;
                    }
                    goodsBean.setUrl(url);
                } else if (ObjectUtils.isNotEmpty(mapData.getItem_id())) {
                    goodsBean.setUrl("https://detail.tmall.com/item.htm?id=" + mapData.getItem_id());
                } else {
                    String url = mapData.getClick_url();
                    if (!url.contains("http")) {
                        url = "https:" + url;
                    }
                    goodsBean.setUrl(url);
                }
                goodsBean.setType_(101);
                // A user_type of 0 maps to the first site name, and every other value maps to the
                // second.
                if (mapData.getUser_type() == 0) {
                    goodsBean.setSite_name("淘宝");
                } else {
                    goodsBean.setSite_name("天猫");
                }
                // url_crc takes url, or click_url when url is empty, and adds the scheme prefix
                // unless the text already contains it.
                if (ObjectUtils.isNotEmpty(mapData.getUrl())) {
                    String url = mapData.getUrl();
                    if (!url.contains("taobao:")) url = "taobao:" + url;
                    goodsBean.setUrl_crc(url);
                } else {
                    String url = mapData.getClick_url();
                    if (!url.contains("taobao:")) url = "taobao:" + url;
                    goodsBean.setUrl_crc(url);
                }
                goodsBean.setPtype(mapData.getUser_type());
                intent.putExtra("pojo", goodsBean);
                // The chosen URL goes into its own extra next to the whole GoodList, with fragment
                // constant 34.
                intent.putExtra("itemUrl", goodsBean.getUrl());
                intent.putExtra("KEY_FRAGMENT_CONSTANTS", 34);
                ActivityUtils.startActivity(intent);
                // Records the category name under the tbk_open_id key after the activity has been
                // started.
                BBBaiduUtils.save(getContext(), "tbk_open_id", category.getName());
            });
        }
    }

    private void requestSelect(long page) {
        // Fetches only while the fragment reports itself visible to the user. The body sends the
        // field page, not the parameter; for the callers shown here, both hold the same value.
        if (getUserVisibleHint()) {
            String url = "http://203.0.113.10:8080/price/goods/queryLimit";
            RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams(url);
            requestParams.addBodyParameter("pageNum", String.valueOf(this.page));
            // The category's shop name is the search title, and results come 20 per page with sort
            // 1.
            requestParams.addBodyParameter("title", category.getShopname());
            requestParams.addBodyParameter("pageSize", "20");
            requestParams.addBodyParameter("sort", "1");
            BBNetWorkHelper.getInstance().requestByXutilsNotCheckResultVip(context, requestParams, false, new BBNetWorkHelper.ICallBackByString() {
                @Override
                public void onCallBack(final Result bean) {
                    // Every outcome, including empty data or a parse failure, posts message 263,
                    // so the handler always stops the load-more spinner. Failures carry a null
                    // obj, which the handler treats as an empty page.
                    final String data = bean.getData();
                    if (ObjectUtils.isNotEmpty(data)) {
                        try {
                            final List<GoodList> goodLists = BBCommunalUtils.getOwnGoodList(data);
                            Message message = Message.obtain();
                            message.obj = goodLists;
                            message.what = 263;
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            e.printStackTrace();
                            handler.sendEmptyMessage(263);
                        }
                    } else {
                        handler.sendEmptyMessage(263);
                    }
                }
            });
        }
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_d_gain;
    }

    // 258: coupon list, 262: material search result, 263: own goods list page
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages run on the Looper of the thread that created the fragment, so list and view
            // changes happen there and not on network threads. Any exception during handling is
            // caught and printed, and the views stay as they were.
            try {
                if (msg.what == 258) {
                    // Code 258 replaces the whole coupon list, because each resume reloads every
                    // coupon.
                    ledCouponArrayList.clear();
                    final List<LedDCoupon> coupons = (List<LedDCoupon>) msg.obj;
                    ledCouponArrayList.addAll(coupons);
                    ledCouponAdapter.setNewData(ledCouponArrayList);
                    if (mBinding.fgCouponLv != null) {
                        mBinding.fgCouponLv.setVisibility(View.GONE);
                    }
                    mBinding.fgCouponRv.setVisibility(View.VISIBLE);
                } else if (msg.what == 262) {
                    final SelectBean selectBean = (SelectBean) msg.obj;
                    // Code 262 appends search results. Category source 1 and source 2 read
                    // different response branches, and any other source adds nothing.
                    smartRefreshLayout.finishLoadMore();
                    if (mBinding.fgCouponLv != null) {
                        mBinding.fgCouponLv.setVisibility(View.GONE);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    if (category.getSource() == 1) {
                        if (ObjectUtils.isEmpty(selectBean.getTbk_dg_optimus_material_response())) {
                            return;
                        }
                        mapDataArrayList.addAll(selectBean.getTbk_dg_optimus_material_response()
                                .getResult_list().getMap_data());
                        matterAdapter.setNewData(mapDataArrayList);

                    } else if (category.getSource() == 2) {
                        if (ObjectUtils.isEmpty(selectBean.getTbk_dg_material_optional_response())) {
                            return;
                        }
                        mapDataArrayList.addAll(selectBean.getTbk_dg_material_optional_response()
                                .getResult_list().getMap_data());
                        matterAdapter.setNewData(mapDataArrayList);
                    }
                } else if (msg.what == 263) {
                    final List<GoodList> goodList = (List<GoodList>) msg.obj;
                    // An empty or missing page only stops the spinner; the list and view
                    // visibility stay unchanged.
                    if (ObjectUtils.isEmpty(goodList)) {
                        smartRefreshLayout.finishLoadMore();
                        return;
                    }
                    // Each GoodList becomes a MapData, with its url copied into both url and
                    // click_url. With no item_url or item_id set, the click handler then falls
                    // back to that click_url.
                    for (GoodList good : goodList) {
                        MapData mapData = new MapData();
                        mapData.setTitle(good.getTitle());
                        mapData.setUrl(good.getUrl());
                        mapData.setPict_url(good.getImg());
                        // The float price becomes text, so 12.5 gives "12.5", which the click
                        // handler checks and parses back.
                        mapData.setZk_final_price(good.getPrice() + "");
                        mapData.setShop_title(good.getSite_name());
                        mapData.setClick_url(good.getUrl());
                        // The sale count is cast to int, which drops any fraction.
                        mapData.setVolume((int) good.getSale_cnt());
                        mapDataArrayList.add(mapData);
                    }
                    smartRefreshLayout.finishLoadMore();
                    if (mBinding.fgCouponLv != null) {
                        mBinding.fgCouponLv.setVisibility(View.GONE);
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    matterAdapter.setNewData(mapDataArrayList);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Returning from a coupon link closes the loading dialog that was opened before leaving.
        if (viewLoadDialog != null && viewLoadDialog.isShowing()) {
            viewLoadDialog.dismiss();
        }
        // Coupons are fetched again on every resume with load-more off. The goods list turns
        // load-more on and fetches only while nothing has been loaded yet.
        if (ObjectUtils.equals("每日领券", category.getName())) {
            request();
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
            // Pages already shown stay; only an empty list loads again.
            if (ObjectUtils.isEmpty(mapDataArrayList)) {
                requestSelect(page);
            }
        }

    }

    private void request() {
        // The request starts from a new thread, and the coupons reach the grid only through
        // message 258.
        Thread thread = new Thread(() -> {
            String url = "http://203.0.113.11:8080/bbjg/coupon/query";
            RequestParams requestParams = BBNetWorkHelper.getInstance().getXParams(url);
            BBNetWorkHelper.getInstance().requestByXutils(requestParams, new BBNetWorkHelper.INetCallBack() {
                @Override
                public void onResponse(Result bean) {
                    // A null result, a code other than 200 or an empty parsed list only shows a
                    // toast and leaves the current coupons in place.
                    if (ObjectUtils.isEmpty(bean)) {
                        ToastUtils.showShort("暂未查询数据");
                        return;
                    }
                    int code = bean.getCode();
                    if (code == 200) {
                        Gson gson = new Gson();
                        // The data string is parsed as a JSON array of LedDCoupon through a Gson
                        // TypeToken.
                        List<LedDCoupon> coupons = gson.fromJson(bean.getData(), new TypeToken<List<LedDCoupon>>() {
                        }.getType());
                        if (ObjectUtils.isNotEmpty(coupons)) {
                            Message message = Message.obtain();
                            message.what = 258;
                            message.obj = coupons;
                            handler.sendMessage(message);
                        } else {
                            ToastUtils.showShort("暂未查询到商品信息");
                        }
                    } else {
                        ToastUtils.showShort("暂未查询到商品信息");
                    }
                }
            });
        });
        thread.start();
    }
}
