/*
 * Declares the binding for the act_d_search layout, which has no layout variables and instead
 * exposes thirty final references to views with ids: containers, lists, text views, an edit field,
 * a loading view, an indicator and a view pager. Callers get an instance from one of the static
 * factories and then reach views through these fields. The short inflate overloads add
 * DataBindingUtil's default component and, in the one-argument form, a null parent with
 * attachToRoot false; every path then reaches inflateInternal with R.layout.act_d_search. The bind
 * pair instead wraps an act_d_search view inflated elsewhere, and the concrete subclass maps each
 * inflated view to the matching constructor argument.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.mingle.widget.LoadingView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActDSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acHistLin;

  @NonNull
  public final LinearLayout acSearchDataLin;

  @NonNull
  public final LinearLayout acSearchHintLin;

  @NonNull
  public final RecyclerView acSearchHintRv;

  @NonNull
  public final LinearLayout acSearchLoadLin;

  @NonNull
  public final LoadingView acSearchLoadView;

  @NonNull
  public final LinearLayout acSearchMoneyLin;

  @NonNull
  public final ImageView deleteIV;

  @NonNull
  public final EditText editSearch;

  /**
   * Typed LinearLayout here, unlike the field of the same name in the act_d_main binding, which is
   * a WindowDInsetsFrameLayout, so code shared between the two screens cannot treat them alike.
   */
  @NonNull
  public final LinearLayout fragmentContent;

  @NonNull
  public final CardView headCardView;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView lineBack;

  @NonNull
  public final RelativeLayout lineSearch;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final RecyclerView rvTaskList;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEmptys;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  @NonNull
  public final TextView tvSpc;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Thirty view parameters follow the three base ones in alphabetical order of name, from
   * acHistLin to viewPager. Several share a type (eleven TextViews, seven LinearLayouts), so
   * passing two of the same type in swapped positions would still compile, and the subclass must
   * supply each slot in exactly this order.
   */
  protected ActDSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout acHistLin, LinearLayout acSearchDataLin, LinearLayout acSearchHintLin,
      RecyclerView acSearchHintRv, LinearLayout acSearchLoadLin, LoadingView acSearchLoadView,
      LinearLayout acSearchMoneyLin, ImageView deleteIV, EditText editSearch,
      LinearLayout fragmentContent, CardView headCardView, RecyclerView historyRv, ImageView ivLeft,
      ImageView ivSearch, TextView lineBack, RelativeLayout lineSearch, LinearLayout llContainer,
      MagicIndicator mIndicator, RecyclerView rvTaskList, TextView tvAddress, TextView tvAll,
      TextView tvClear, TextView tvEmptys, TextView tvFilter, TextView tvGoodName, TextView tvMoney,
      TextView tvPrice, TextView tvSales, TextView tvSpc, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acHistLin = acHistLin;
    this.acSearchDataLin = acSearchDataLin;
    this.acSearchHintLin = acSearchHintLin;
    this.acSearchHintRv = acSearchHintRv;
    this.acSearchLoadLin = acSearchLoadLin;
    this.acSearchLoadView = acSearchLoadView;
    this.acSearchMoneyLin = acSearchMoneyLin;
    this.deleteIV = deleteIV;
    this.editSearch = editSearch;
    this.fragmentContent = fragmentContent;
    this.headCardView = headCardView;
    this.historyRv = historyRv;
    this.ivLeft = ivLeft;
    this.ivSearch = ivSearch;
    this.lineBack = lineBack;
    this.lineSearch = lineSearch;
    this.llContainer = llContainer;
    this.mIndicator = mIndicator;
    this.rvTaskList = rvTaskList;
    this.tvAddress = tvAddress;
    this.tvAll = tvAll;
    this.tvClear = tvClear;
    this.tvEmptys = tvEmptys;
    this.tvFilter = tvFilter;
    this.tvGoodName = tvGoodName;
    this.tvMoney = tvMoney;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
    this.tvSpc = tvSpc;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActDSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActDSearchBinding>inflateInternal(inflater, R.layout.act_d_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActDSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the result stays detached until the caller adds its root view
    // somewhere.
    return ViewDataBinding.<ActDSearchBinding>inflateInternal(inflater, R.layout.act_d_search, null, false, component);
  }

  public static ActDSearchBinding bind(@NonNull View view) {
    // Used when the layout was inflated without data binding and the caller only holds its root
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_d_search layout, or the mapper throws.
    return (ActDSearchBinding)bind(component, view, R.layout.act_d_search);
  }
}
