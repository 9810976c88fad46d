/*
 * Gives typed access to the forty views of the fragment_d_goods_detail layout plus one bindable
 * GoodsDetailFragment variable. It also offers static factories that inflate that layout or wrap
 * an existing view tree of it. The views range from input and selection widgets through lists, a
 * ViewPager and a line chart to a Lottie animation and two web views of different classes. All
 * inflate and bind overloads reach ViewDataBinding, which returns the concrete subclass for the
 * layout id, and that subclass supplies the views to the protected constructor. Every view field
 * is final and set once there, and mFragment is the only non-final field.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.GoodsDetailFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.tencent.smtt.sdk.WebView;

public abstract class FragmentDGoodsDetailBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup acRg;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView buyBtnTwo;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final ImageView collectIv;

  @NonNull
  public final LinearLayout collectLin;

  @NonNull
  public final TextView collectTv;

  @NonNull
  public final LinearLayout ctRbLin;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final LinearLayout fgHistoryDataLin;

  @NonNull
  public final LinearLayout fgHistoryHintLin;

  @NonNull
  public final ViewPager fgHistoryHintVp;

  @NonNull
  public final LinearLayout fgHistoryLin;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout layoutLoad;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView maxTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbYear;

  @NonNull
  public final RecyclerView rvSimList;

  @NonNull
  public final TextView rvSimTv;

  @NonNull
  public final ImageView shareIv;

  @NonNull
  public final ImageView siteIv;

  @NonNull
  public final ImageView storeIv;

  @NonNull
  public final LinearLayout storeLayout;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RecyclerView ticketList;

  @NonNull
  public final LinearLayout topLowLine;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final WebView webView;

  /**
   * Written fully qualified because the imported short name WebView already refers to the
   * com.tencent.smtt.sdk class used by webView above. The two fields therefore hold different
   * classes.
   */
  @NonNull
  public final android.webkit.WebView webViewGo;

  @Bindable
  protected GoodsDetailFragment mFragment;

  /**
   * Parameters follow the alphabetical field order. Ten LinearLayouts, nine TextViews and seven
   * ImageViews share types, so a misordered call still compiles but binds the wrong view.
   */
  protected FragmentDGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup acRg, LottieAnimationView animationView, LinearLayout bottomLayout,
      TextView buyBtnTwo, LineChart chart, ImageView collectIv, LinearLayout collectLin,
      TextView collectTv, LinearLayout ctRbLin, EditText editSearch,
      LinearLayout fgHistoryDataLin, LinearLayout fgHistoryHintLin, ViewPager fgHistoryHintVp,
      LinearLayout fgHistoryLin, FrameLayout fragmentContent, ImageView goodIv,
      TextView goodsName, TextView goodsPrice, ImageView ivSearch, FrameLayout layoutLoad,
      ImageView leftIv, LinearLayout lineSearch, LinearLayout llEmpty, TextView maxTv,
      TextView minTv, RadioButton rbAll, RadioButton rbMonth, RadioButton rbYear,
      RecyclerView rvSimList, TextView rvSimTv, ImageView shareIv, ImageView siteIv,
      ImageView storeIv, LinearLayout storeLayout, TextView storeName, RecyclerView ticketList,
      LinearLayout topLowLine, TextView tvHint, WebView webView, android.webkit.WebView webViewGo) {
    // super records the root and the observed-field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.acRg = acRg;
    this.animationView = animationView;
    this.bottomLayout = bottomLayout;
    this.buyBtnTwo = buyBtnTwo;
    this.chart = chart;
    this.collectIv = collectIv;
    this.collectLin = collectLin;
    this.collectTv = collectTv;
    this.ctRbLin = ctRbLin;
    this.editSearch = editSearch;
    this.fgHistoryDataLin = fgHistoryDataLin;
    this.fgHistoryHintLin = fgHistoryHintLin;
    this.fgHistoryHintVp = fgHistoryHintVp;
    this.fgHistoryLin = fgHistoryLin;
    this.fragmentContent = fragmentContent;
    this.goodIv = goodIv;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.ivSearch = ivSearch;
    this.layoutLoad = layoutLoad;
    this.leftIv = leftIv;
    this.lineSearch = lineSearch;
    this.llEmpty = llEmpty;
    this.maxTv = maxTv;
    this.minTv = minTv;
    this.rbAll = rbAll;
    this.rbMonth = rbMonth;
    this.rbYear = rbYear;
    this.rvSimList = rvSimList;
    this.rvSimTv = rvSimTv;
    this.shareIv = shareIv;
    this.siteIv = siteIv;
    this.storeIv = storeIv;
    this.storeLayout = storeLayout;
    this.storeName = storeName;
    this.ticketList = ticketList;
    this.topLowLine = topLowLine;
    this.tvHint = tvHint;
    this.webView = webView;
    this.webViewGo = webViewGo;
  }

  /**
   * Left abstract, so the concrete binding decides whether storing the fragment also schedules a
   * rebind.
   */
  public abstract void setFragment(@Nullable GoodsDetailFragment fragment);

  @Nullable
  public GoodsDetailFragment getFragment() {
    // Returns the last value stored in mFragment, or null before any setFragment call.
    return mFragment;
  }

  @NonNull
  public static FragmentDGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root immediately. When it is false,
    // root only supplies layout parameters for the returned view.
    return ViewDataBinding.<FragmentDGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_d_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the XML root's layout parameters are not
    // applied and the caller attaches the view later.
    return ViewDataBinding.<FragmentDGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_d_goods_detail, null, false, component);
  }

  public static FragmentDGoodsDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view tree instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_d_goods_detail layout, or the mapper throws.
    return (FragmentDGoodsDetailBinding)bind(component, view, R.layout.fragment_d_goods_detail);
  }
}
