/*
 * Declares the typed view fields and the fragment variable of the table layout, and gives static
 * ways to get a binding for it. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_table, and each bind overload ends in the library's bind for the same layout.
 * The overloads without a component pass DataBindingUtil's default component. setFragment is
 * abstract, so FragmentTableBindingImpl decides how a new fragment is stored.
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

import com.bin.david.form.core.SmartTable;
import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.TableFragment;

/**
 * Binding for R.layout.fragment_table: the back icon and the province price table.
 */
public abstract class FragmentTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final SmartTable smarttable;

  @Bindable
  protected TableFragment mFragment;

  protected FragmentTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIv, SmartTable smarttable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIv = leftIv;
    this.smarttable = smarttable;
  }

  public abstract void setFragment(@Nullable TableFragment fragment);

  @Nullable
  public TableFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the layout use root's layout params without adding
    // the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no parent layout params and is never attached; the caller must
    // add it to a container.
    return ViewDataBinding.<FragmentTableBinding>inflateInternal(inflater, R.layout.fragment_table, null, false, component);
  }

  public static FragmentTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_table layout.
    return (FragmentTableBinding)bind(component, view, R.layout.fragment_table);
  }
}
