/*
 * Holds typed references to the four views of the fragment_d_gain layout and one bindable
 * GainQuanFragment variable. It also offers static factories that inflate that layout or attach to
 * an existing view tree of it. Every inflate and bind overload ends in ViewDataBinding, which
 * builds the concrete subclass for the layout id and hands the mapped views to the protected
 * constructor. The constructor stores each view once in a final field, so the fields stay fixed
 * for the life of the binding. Setting the fragment is left abstract, and getFragment reads back
 * whatever the subclass stored in mFragment.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.GainQuanFragment;
import com.mingle.widget.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentDGainBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView fgCouponLv;

  @NonNull
  public final RecyclerView fgCouponRv;

  @NonNull
  public final ImageView fgCouponTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Written only by the subclass's setFragment. It stays null until that is called, and
   * getFragment returns it unchanged.
   */
  @Bindable
  protected GainQuanFragment mFragment;

  /**
   * The view arguments follow the field order declared above, not the layout order, so the
   * subclass must pass them in exactly this sequence.
   */
  protected FragmentDGainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView fgCouponLv, RecyclerView fgCouponRv, ImageView fgCouponTitle,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgCouponLv = fgCouponLv;
    this.fgCouponRv = fgCouponRv;
    this.fgCouponTitle = fgCouponTitle;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setFragment(@Nullable GainQuanFragment fragment);

  @Nullable
  public GainQuanFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil, so this form behaves like
    // the four-argument one called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDGainBinding>inflateInternal(inflater, R.layout.fragment_d_gain, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDGainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDGainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the layout parameters of the XML root
    // are not applied and the caller must add the returned view itself.
    return ViewDataBinding.<FragmentDGainBinding>inflateInternal(inflater, R.layout.fragment_d_gain, null, false, component);
  }

  public static FragmentDGainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDGainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_d_gain layout, or the mapper throws.
    return (FragmentDGainBinding)bind(component, view, R.layout.fragment_d_gain);
  }
}
