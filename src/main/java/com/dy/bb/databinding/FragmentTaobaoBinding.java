/*
 * Declares the single view field and the fragment variable of the taobao help layout, and provides
 * static inflate and bind entry points for it. The inflate overloads funnel into inflateInternal
 * with R.layout.fragment_taobao. The ones without a component pass DataBindingUtil's default
 * component, and the two-argument variant inflates with a null parent and no attach.
 * FragmentTaobaoBindingImpl decides how the fragment is stored, through the abstract setFragment.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.TaoBaoHelpFragment;

/**
 * Binding for R.layout.fragment_taobao. linearLayout is the "try it" entry of the help page.
 */
public abstract class FragmentTaobaoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @Bindable
  protected TaoBaoHelpFragment mFragment;

  protected FragmentTaobaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }

  public abstract void setFragment(@Nullable TaoBaoHelpFragment fragment);

  @Nullable
  public TaoBaoHelpFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params and, when attachToRoot is true, becomes the parent that the
    // new view is added to.
    return ViewDataBinding.<FragmentTaobaoBinding>inflateInternal(inflater, R.layout.fragment_taobao, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaobaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTaobaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaobaoBinding>inflateInternal(inflater, R.layout.fragment_taobao, null, false, component);
  }

  public static FragmentTaobaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaobaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_taobao layout.
    return (FragmentTaobaoBinding)bind(component, view, R.layout.fragment_taobao);
  }
}
