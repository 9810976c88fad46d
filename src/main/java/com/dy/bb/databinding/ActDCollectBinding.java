/*
 * Declares the binding for the act_d_collect layout: two final view references, an indicator and a
 * view pager, plus one bindable variable of type CollectAct that getFragment reads and the
 * abstract setFragment writes. Each inflate overload without a component argument forwards to its
 * twin with DataBindingUtil's default component. Both twins call inflateInternal with
 * R.layout.act_d_collect, so the object returned is whatever concrete binding the data binding
 * mapper creates for that layout. The bind pair attaches to a view of the same layout that is
 * already inflated, instead of inflating.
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

import com.dy.bb.R;
import com.dy.bb.mvvm.act.CollectAct;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActDCollectBinding extends ViewDataBinding {
  /**
   * Backing field for the layout variable fragment: only the subclass's setFragment writes it
   * (setVariable routes BR.fragment there), and getFragment returns it, null until set.
   */
  @Bindable
  protected CollectAct mFragment;

  public final MagicIndicator mIndicator;

  public final QMUIViewPager mViewPager;

  protected ActDCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mIndicator, QMUIViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIndicator = mIndicator;
    this.mViewPager = mViewPager;
  }

  public abstract void setFragment(@Nullable CollectAct fragment);

  @Nullable
  public CollectAct getFragment() {
    return mFragment;
  }

  @NonNull
  public static ActDCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root, if given, only
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActDCollectBinding>inflateInternal(inflater, R.layout.act_d_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActDCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no container layout params and stays detached
    // until the caller adds it.
    return ViewDataBinding.<ActDCollectBinding>inflateInternal(inflater, R.layout.act_d_collect, null, false, component);
  }

  public static ActDCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_d_collect layout, or the mapper throws.
    return (ActDCollectBinding)bind(component, view, R.layout.act_d_collect);
  }
}
