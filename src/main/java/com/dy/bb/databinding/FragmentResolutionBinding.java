/*
 * Holds six views of the resolution layout and nothing else. With no variable there is no setter
 * or getter, so a subclass only has to map the views and manage rebinds. Every factory ends in
 * ViewDataBinding with R.layout.fragment_resolution, using the default component unless one is
 * passed in.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.mingle.widget.LoadingView;
import com.tencent.smtt.sdk.WebView;

/**
 * Binding for R.layout.fragment_resolution: the title bar, the hidden X5 page that is scraped,
 * the loading view and the result list. The layout declares no variable.
 */
public abstract class FragmentResolutionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout acSearchLoadLin;

  @NonNull
  public final LoadingView acSearchLoadView;

  /**
   * This view is the com.tencent.smtt.sdk WebView rather than android.webkit.WebView, so code
   * using it goes through that SDK's API.
   */
  @NonNull
  public final WebView acthWv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleLeftIv;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Only stores the views that the subclass has already cast.
   */
  protected FragmentResolutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout acSearchLoadLin, LoadingView acSearchLoadView, WebView acthWv,
      RecyclerView recyclerView, ImageView titleLeftIv, TextView titleNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acSearchLoadLin = acSearchLoadLin;
    this.acSearchLoadView = acSearchLoadView;
    this.acthWv = acthWv;
    this.recyclerView = recyclerView;
    this.titleLeftIv = titleLeftIv;
    this.titleNameTv = titleNameTv;
  }

  @NonNull
  public static FragmentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires fragment_resolution to map to a subclass of this type.
    return ViewDataBinding.<FragmentResolutionBinding>inflateInternal(inflater, R.layout.fragment_resolution, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and without
    // parent layout params.
    return ViewDataBinding.<FragmentResolutionBinding>inflateInternal(inflater, R.layout.fragment_resolution, null, false, component);
  }

  public static FragmentResolutionBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResolutionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_resolution layout for the cast to succeed.
    return (FragmentResolutionBinding)bind(component, view, R.layout.fragment_resolution);
  }
}
