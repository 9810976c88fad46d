/*
 * Gives typed access to the RecyclerView of fragment_tuck, plus static inflate and bind entry
 * points for it. Every inflate overload ends in inflateInternal with R.layout.fragment_tuck, and
 * the ones without a component use DataBindingUtil's default component. bind casts the library's
 * result for the same layout. With no variable, the class has no setter or getter beyond the view
 * field.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;

/**
 * Binding for R.layout.fragment_tuck: one list. The layout declares no variable.
 */
public abstract class FragmentTuckBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observed fields; FragmentTuckBindingImpl passes 0.
   */
  protected FragmentTuckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentTuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTuckBinding>inflateInternal(inflater, R.layout.fragment_tuck, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentTuckBinding>inflateInternal(inflater, R.layout.fragment_tuck, null, false, component);
  }

  public static FragmentTuckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTuckBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_tuck layout.
    return (FragmentTuckBinding)bind(component, view, R.layout.fragment_tuck);
  }
}
