/*
 * Holds the single LinearLayout view of the fragment_jd_d_help layout and a bindable
 * HelpJingDFragment variable, with static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id.
 * The concrete subclass the runtime builds assigns the view field and implements setFragment.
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
import com.dy.bb.mvvm.fragment.HelpJingDFragment;

public abstract class FragmentJdDHelpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout fgHistoryHintLin;

  /**
   * Null until setFragment is called, and getFragment returns it exactly as stored.
   */
  @Bindable
  protected HelpJingDFragment mFragment;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields to
   * track.
   */
  protected FragmentJdDHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fgHistoryHintLin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fgHistoryHintLin = fgHistoryHintLin;
  }

  /**
   * The subclass decides whether storing the fragment also schedules a rebind.
   */
  public abstract void setFragment(@Nullable HelpJingDFragment fragment);

  @Nullable
  public HelpJingDFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default DataBindingComponent, and attachToRoot true adds the inflated tree to root.
   */
  @NonNull
  public static FragmentJdDHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJdDHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJdDHelpBinding>inflateInternal(inflater, R.layout.fragment_jd_d_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJdDHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJdDHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentJdDHelpBinding>inflateInternal(inflater, R.layout.fragment_jd_d_help, null, false, component);
  }

  public static FragmentJdDHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view inflated from fragment_jd_d_help, and the result is cast to this type.
   */
  @Deprecated
  public static FragmentJdDHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentJdDHelpBinding)bind(component, view, R.layout.fragment_jd_d_help);
  }
}
