/*
 * Holds the indicator and pager views of the popular layout together with the fragment variable,
 * and provides inflate and bind factories that resolve through ViewDataBinding with
 * R.layout.fragment_popular. The factories without a component argument pass DataBindingUtil's
 * default one. The subclass supplies setFragment.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.PopularFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binding for R.layout.fragment_popular: the title indicator and the pager below it.
 */
public abstract class FragmentPopularBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mIndicator;

  @NonNull
  public final ViewPager viewPager1;

  @Bindable
  protected PopularFragment mFragment;

  /**
   * Only stores the two views that the subclass cast from its slots.
   */
  protected FragmentPopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mIndicator, ViewPager viewPager1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIndicator = mIndicator;
    this.viewPager1 = viewPager1;
  }

  public abstract void setFragment(@Nullable PopularFragment fragment);

  @Nullable
  public PopularFragment getFragment() {
    // Returns the last stored fragment, or null before any set.
    return mFragment;
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires fragment_popular to map to a subclass of this type.
    return ViewDataBinding.<FragmentPopularBinding>inflateInternal(inflater, R.layout.fragment_popular, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<FragmentPopularBinding>inflateInternal(inflater, R.layout.fragment_popular, null, false, component);
  }

  public static FragmentPopularBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already recorded on the root view, or builds one.
    return (FragmentPopularBinding)bind(component, view, R.layout.fragment_popular);
  }
}
