/*
 * Exposes typed references to the twenty-one views of the fragment_d_general_task layout. It also
 * offers static factories that inflate that layout or attach to an already inflated one. Unlike
 * the gain binding it declares no bindable variable, so callers only read views from it and never
 * set data. Each inflate and bind overload ends in ViewDataBinding, which picks the concrete
 * subclass for the layout id. That subclass maps the tree and passes the views to the protected
 * constructor, which stores each one once in a final field.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mingle.widget.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDGeneralTaskBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView acSearchLoadView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button button;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyHint;

  @NonNull
  public final LinearLayout fgVipHintLin;

  @NonNull
  public final LinearLayout headAuth;

  /**
   * This field holds the layout's root view, which the subclass takes from slot 0 of its mapped
   * array rather than looking it up by id.
   */
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout loadlin;

  @NonNull
  public final RelativeLayout mSmokeTFHintRe;

  @NonNull
  public final LinearLayout mSmokeTFHintlin;

  @NonNull
  public final RecyclerView rvAuthList;

  @NonNull
  public final RecyclerView rvtasklist;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSales;

  /**
   * Arguments follow the alphabetical field order, not the layout order. Many of the twenty-one
   * views share the LinearLayout or TextView type, so swapping two of them still compiles but
   * silently binds the wrong view to a field.
   */
  protected FragmentDGeneralTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView acSearchLoadView, AppBarLayout appbar, Button button,
      CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinatorLayout,
      LinearLayout emptyHint, LinearLayout fgVipHintLin, LinearLayout headAuth,
      LinearLayout llContainer, LinearLayout llFilter, LinearLayout loadlin,
      RelativeLayout mSmokeTFHintRe, LinearLayout mSmokeTFHintlin, RecyclerView rvAuthList,
      RecyclerView rvtasklist, LinearLayout showMore, SmartRefreshLayout smartRefreshLayout,
      TextView tvAll, TextView tvFilter, TextView tvPrice, TextView tvSales) {
    // The subclass passes 0 for _localFieldCount because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.acSearchLoadView = acSearchLoadView;
    this.appbar = appbar;
    this.button = button;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyHint = emptyHint;
    this.fgVipHintLin = fgVipHintLin;
    this.headAuth = headAuth;
    this.llContainer = llContainer;
    this.llFilter = llFilter;
    this.loadlin = loadlin;
    this.mSmokeTFHintRe = mSmokeTFHintRe;
    this.mSmokeTFHintlin = mSmokeTFHintlin;
    this.rvAuthList = rvAuthList;
    this.rvtasklist = rvtasklist;
    this.showMore = showMore;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAll = tvAll;
    this.tvFilter = tvFilter;
    this.tvPrice = tvPrice;
    this.tvSales = tvSales;
  }

  @NonNull
  public static FragmentDGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so this three-argument form behaves like
    // the deprecated four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once. With false, root only
    // supplies layout parameters, and the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentDGeneralTaskBinding>inflateInternal(inflater, R.layout.fragment_d_general_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDGeneralTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGeneralTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout parameters are dropped and the caller
    // sizes the view when adding it.
    return ViewDataBinding.<FragmentDGeneralTaskBinding>inflateInternal(inflater, R.layout.fragment_d_general_task, null, false, component);
  }

  public static FragmentDGeneralTaskBinding bind(@NonNull View view) {
    // Wraps an existing view tree without inflating anything, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDGeneralTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // This returns a binding only when view is the root of an inflated fragment_d_general_task
    // layout. Otherwise the mapper throws.
    return (FragmentDGeneralTaskBinding)bind(component, view, R.layout.fragment_d_general_task);
  }
}
