/*
 * Holds typed, non-null references to the views of the fragment_detail_d_smoke layout, plus one
 * bindable CigaretteFragment variable, and offers static factories that inflate or bind that
 * layout. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. The concrete subclass the data binding runtime builds then fills the final view
 * fields by position through the protected constructor. The fragment value lives in mFragment. It
 * is written by the abstract setFragment, which the subclass implements, and read back by
 * getFragment.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.CigaretteFragment;
import com.dy.bb.ui.CustomDScrollView;
import com.dy.bb.ui.ExpandableDTextView;
import com.dy.bb.ui.StarDRatingView;

public abstract class FragmentDetailDSmokeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView boxPriceIv;

  @NonNull
  public final LinearLayout collectLin;

  @NonNull
  public final CustomDScrollView customScrollView;

  @NonNull
  public final ExpandableDTextView expandableTextView;

  @NonNull
  public final LinearLayout fgHistoryDataLin;

  @NonNull
  public final LinearLayout fgHistoryLin;

  /**
   * fragmentContent receives the layout's root view, slot 0 in the implementation's mapping,
   * rather than a view looked up by id.
   */
  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final ImageView goodIv;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView priceIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView siteIv;

  @NonNull
  public final StarDRatingView starRatingView;

  @NonNull
  public final LinearLayout tableLine;

  @NonNull
  public final TableRow tableRow;

  @NonNull
  public final TextView tvArticleCode;

  @NonNull
  public final TextView tvArticlePrice;

  @NonNull
  public final TextView tvBoxCode;

  @NonNull
  public final TextView tvBoxPrice;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCo;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvLenght;

  @NonNull
  public final TextView tvMainColor;

  @NonNull
  public final TextView tvMonthLenght;

  @NonNull
  public final TextView tvMoreImg;

  @NonNull
  public final TextView tvMorePro;

  @NonNull
  public final TextView tvNicotine;

  @NonNull
  public final TextView tvNot;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPacking;

  @NonNull
  public final TextView tvPerimeter;

  @NonNull
  public final TextView tvProvince1;

  @NonNull
  public final TextView tvProvince2;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTar;

  @NonNull
  public final TextView tvTaste;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvViceColor;

  @Bindable
  protected CigaretteFragment mFragment;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0. The views are passed by position after casting from the mapped array, so this
   * parameter order must match the subclass's argument order exactly, or views land in the wrong
   * fields.
   */
  protected FragmentDetailDSmokeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView boxPriceIv, LinearLayout collectLin, CustomDScrollView customScrollView,
      ExpandableDTextView expandableTextView, LinearLayout fgHistoryDataLin,
      LinearLayout fgHistoryLin, FrameLayout fragmentContent, ImageView goodIv, TextView goodsName,
      TextView goodsPrice, ImageView leftIv, ImageView priceIv, RecyclerView recyclerView,
      ImageView siteIv, StarDRatingView starRatingView, LinearLayout tableLine, TableRow tableRow,
      TextView tvArticleCode, TextView tvArticlePrice, TextView tvBoxCode, TextView tvBoxPrice,
      TextView tvBrand, TextView tvCo, TextView tvDes1, TextView tvDes2, TextView tvLenght,
      TextView tvMainColor, TextView tvMonthLenght, TextView tvMoreImg, TextView tvMorePro,
      TextView tvNicotine, TextView tvNot, TextView tvNumber, TextView tvPacking,
      TextView tvPerimeter, TextView tvProvince1, TextView tvProvince2, TextView tvScore,
      TextView tvTar, TextView tvTaste, TextView tvTitle, TextView tvType, TextView tvViceColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boxPriceIv = boxPriceIv;
    this.collectLin = collectLin;
    this.customScrollView = customScrollView;
    this.expandableTextView = expandableTextView;
    this.fgHistoryDataLin = fgHistoryDataLin;
    this.fgHistoryLin = fgHistoryLin;
    this.fragmentContent = fragmentContent;
    this.goodIv = goodIv;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.leftIv = leftIv;
    this.priceIv = priceIv;
    this.recyclerView = recyclerView;
    this.siteIv = siteIv;
    this.starRatingView = starRatingView;
    this.tableLine = tableLine;
    this.tableRow = tableRow;
    this.tvArticleCode = tvArticleCode;
    this.tvArticlePrice = tvArticlePrice;
    this.tvBoxCode = tvBoxCode;
    this.tvBoxPrice = tvBoxPrice;
    this.tvBrand = tvBrand;
    this.tvCo = tvCo;
    this.tvDes1 = tvDes1;
    this.tvDes2 = tvDes2;
    this.tvLenght = tvLenght;
    this.tvMainColor = tvMainColor;
    this.tvMonthLenght = tvMonthLenght;
    this.tvMoreImg = tvMoreImg;
    this.tvMorePro = tvMorePro;
    this.tvNicotine = tvNicotine;
    this.tvNot = tvNot;
    this.tvNumber = tvNumber;
    this.tvPacking = tvPacking;
    this.tvPerimeter = tvPerimeter;
    this.tvProvince1 = tvProvince1;
    this.tvProvince2 = tvProvince2;
    this.tvScore = tvScore;
    this.tvTar = tvTar;
    this.tvTaste = tvTaste;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvViceColor = tvViceColor;
  }

  /**
   * The subclass decides whether storing a new fragment also marks the binding dirty and schedules
   * a rebind.
   */
  public abstract void setFragment(@Nullable CigaretteFragment fragment);

  /**
   * Returns the last value given to setFragment, or null before any call.
   */
  @Nullable
  public CigaretteFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil. As with LayoutInflater.inflate,
   * attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static FragmentDetailDSmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailDSmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_detail_d_smoke and returns the matching binding
    // instance with its views already mapped.
    return ViewDataBinding.<FragmentDetailDSmokeBinding>inflateInternal(inflater, R.layout.fragment_detail_d_smoke, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's XML layout params have no parent
   * to be resolved against.
   */
  @NonNull
  public static FragmentDetailDSmokeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailDSmokeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailDSmokeBinding>inflateInternal(inflater, R.layout.fragment_detail_d_smoke, null, false, component);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new tree.
   */
  public static FragmentDetailDSmokeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailDSmokeBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id lets the runtime pick the binding class for this layout, and the result
    // is cast to this type.
    return (FragmentDetailDSmokeBinding)bind(component, view, R.layout.fragment_detail_d_smoke);
  }
}
