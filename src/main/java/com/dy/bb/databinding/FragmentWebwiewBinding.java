/*
 * Gives typed access to the title icon, title text and platform WebView of fragment_webwiew, plus
 * static inflate and bind entry points. The inflate overloads pass R.layout.fragment_webwiew to
 * inflateInternal, and the ones without a component use DataBindingUtil's default component. bind
 * casts the library's result for the same layout. The layout declares no variable, so only the
 * three view fields are exposed.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;

/**
 * Binding for R.layout.fragment_webwiew: a title bar above a platform WebView. The layout
 * declares no variable.
 */
public abstract class FragmentWebwiewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleNameTv;

  /**
   * This is android.webkit.WebView, whereas FragmentResolutionBindingImpl casts its web view to
   * the Tencent one.
   */
  @NonNull
  public final WebView webView;

  protected FragmentWebwiewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView titleLeftIv, TextView titleNameTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLeftIv = titleLeftIv;
    this.titleNameTv = titleNameTv;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebwiewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebwiewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebwiewBinding>inflateInternal(inflater, R.layout.fragment_webwiew, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebwiewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebwiewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root.
    return ViewDataBinding.<FragmentWebwiewBinding>inflateInternal(inflater, R.layout.fragment_webwiew, null, false, component);
  }

  public static FragmentWebwiewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebwiewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebwiewBinding)bind(component, view, R.layout.fragment_webwiew);
  }
}
