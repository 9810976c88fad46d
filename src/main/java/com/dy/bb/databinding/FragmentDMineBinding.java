/*
 * Holds the nine views of the mine layout and the fragment variable, and provides inflate and bind
 * factories that all end in ViewDataBinding with R.layout.fragment_d_mine. The subclass supplies
 * setFragment, which has to assign mFragment for getFragment to return it. The overloads without a
 * component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * forms.
 */
package com.dy.bb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.MineFragment;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

/**
 * Binding for R.layout.fragment_d_mine. The nine fields are the views whose clicks go to
 * MineFragment.onViewClicked.
 */
public abstract class FragmentDMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView mySetting;

  @NonNull
  public final QMUIFrameLayout qmuiFrameLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacy1;

  @NonNull
  public final TextView tvStar;

  @Bindable
  protected MineFragment mFragment;

  protected FragmentDMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeadImage, ImageView ivVip, TextView mySetting, QMUIFrameLayout qmuiFrameLayout,
      TextView textView, TextView tvFeedback, TextView tvPrivacy, TextView tvPrivacy1,
      TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeadImage = ivHeadImage;
    this.ivVip = ivVip;
    this.mySetting = mySetting;
    this.qmuiFrameLayout = qmuiFrameLayout;
    this.textView = textView;
    this.tvFeedback = tvFeedback;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacy1 = tvPrivacy1;
    this.tvStar = tvStar;
  }

  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    // Returns whatever setFragment last stored, which is null before the first call.
    return mFragment;
  }

  @NonNull
  public static FragmentDMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the application's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class that gets built. The result is cast to this type, so
    // fragment_d_mine must resolve to a subclass of it.
    return ViewDataBinding.<FragmentDMineBinding>inflateInternal(inflater, R.layout.fragment_d_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means no parent layout params are applied to the root.
    return ViewDataBinding.<FragmentDMineBinding>inflateInternal(inflater, R.layout.fragment_d_mine, null, false, component);
  }

  public static FragmentDMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already recorded on the view or builds one. The view must be the root of
    // a fragment_d_mine layout for the cast to hold.
    return (FragmentDMineBinding)bind(component, view, R.layout.fragment_d_mine);
  }
}
