/*
 * Declares the binding for the act_d_main layout, which has no layout variables: three final
 * references to id-bearing views, a WindowDInsetsFrameLayout named fragmentContent, a
 * BottomNavigationBar and a WebView. Inflate overloads without a component forward to versions
 * that pass DataBindingUtil's default component to inflateInternal with R.layout.act_d_main. bind
 * wraps a view of that layout that is already inflated, and the concrete subclass decides which
 * mapped view fills each constructor argument.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.dy.bb.R;
import com.dy.bb.ui.WindowDInsetsFrameLayout;

public abstract class ActDMainBinding extends ViewDataBinding {
  @NonNull
  public final WindowDInsetsFrameLayout fragmentContent;

  @NonNull
  public final BottomNavigationBar mBottomNavigationView;

  @NonNull
  public final WebView webViewGo;

  /**
   * Parameter order is fragmentContent, mBottomNavigationView, webViewGo, which differs from the
   * order of their slots in the subclass's bindings array.
   */
  protected ActDMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WindowDInsetsFrameLayout fragmentContent, BottomNavigationBar mBottomNavigationView,
      WebView webViewGo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContent = fragmentContent;
    this.mBottomNavigationView = mBottomNavigationView;
    this.webViewGo = webViewGo;
  }

  @NonNull
  public static ActDMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActDMainBinding>inflateInternal(inflater, R.layout.act_d_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActDMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without
    // container layout params.
    return ViewDataBinding.<ActDMainBinding>inflateInternal(inflater, R.layout.act_d_main, null, false, component);
  }

  public static ActDMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_d_main layout, or the mapper throws.
    return (ActDMainBinding)bind(component, view, R.layout.act_d_main);
  }
}
