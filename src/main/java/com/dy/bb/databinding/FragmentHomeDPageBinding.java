/*
 * Holds typed references to the views of the fragment_home_d_page layout and a bindable
 * HomePageFragment variable, with static factories that inflate or bind that layout. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id. The
 * concrete subclass fills the final view fields through the protected constructor. In the
 * implementation, setting the fragment is what wires the click listeners on hisToryIv and scanIv,
 * so clicks reach a fragment only after setFragment has been called and a rebind has run.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.HomePageFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeDPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView editHist;

  /**
   * Receives the fragment's click listener on each rebind, and a null listener while no fragment
   * is set.
   */
  @NonNull
  public final ImageView hisToryIv;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout lineSearch;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView mHomeHint;

  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final QMUIViewPager qmuiViewPager;

  /**
   * Shares the same click listener instance as hisToryIv.
   */
  @NonNull
  public final ImageView scanIv;

  /**
   * Read by executeBindings to build the click listener. It is null until setFragment is called.
   */
  @Bindable
  protected HomePageFragment mFragment;

  /**
   * Views arrive by position, so this parameter order must match the order in which the subclass
   * passes its mapped slots.
   */
  protected FragmentHomeDPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, TextView editHist,
      ImageView hisToryIv, ImageView ivSearch, LinearLayout lineSearch, LinearLayout linearLayout,
      ImageView mHomeHint, MagicIndicator mIndicator, QMUIViewPager qmuiViewPager,
      ImageView scanIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.editHist = editHist;
    this.hisToryIv = hisToryIv;
    this.ivSearch = ivSearch;
    this.lineSearch = lineSearch;
    this.linearLayout = linearLayout;
    this.mHomeHint = mHomeHint;
    this.mIndicator = mIndicator;
    this.qmuiViewPager = qmuiViewPager;
    this.scanIv = scanIv;
  }

  /**
   * The implementation sets a dirty bit, notifies observers and requests a rebind, so the new
   * fragment reaches the click listeners on the next pass.
   */
  public abstract void setFragment(@Nullable HomePageFragment fragment);

  @Nullable
  public HomePageFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default DataBindingComponent, and attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static FragmentHomeDPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home_d_page and returns the binding with its views mapped.
    return ViewDataBinding.<FragmentHomeDPageBinding>inflateInternal(inflater, R.layout.fragment_home_d_page, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentHomeDPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeDPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeDPageBinding>inflateInternal(inflater, R.layout.fragment_home_d_page, null, false, component);
  }

  /**
   * Binds an existing view of this layout instead of inflating a new one.
   */
  public static FragmentHomeDPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeDPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeDPageBinding)bind(component, view, R.layout.fragment_home_d_page);
  }
}
