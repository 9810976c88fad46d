/*
 * Holds the back icon, title and list views of the picture layout together with the fragment
 * variable, and offers inflate and bind factories that pass R.layout.fragment_d_pic to
 * ViewDataBinding. The overloads without a component argument use DataBindingUtil's default
 * component. The subclass implements setFragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dy.bb.R;
import com.dy.bb.mvvm.fragment.ListPicFragment;

/**
 * Binding for R.layout.fragment_d_pic: the back icon, the title and the picture grid.
 */
public abstract class FragmentDPicBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ListPicFragment mFragment;

  /**
   * Only stores the views the subclass has already cast.
   */
  protected FragmentDPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIv, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIv = leftIv;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public abstract void setFragment(@Nullable ListPicFragment fragment);

  @Nullable
  public ListPicFragment getFragment() {
    // Returns the last stored fragment, or null if none has been set.
    return mFragment;
  }

  @NonNull
  public static FragmentDPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so fragment_d_pic must map to a subclass of it.
    return ViewDataBinding.<FragmentDPicBinding>inflateInternal(inflater, R.layout.fragment_d_pic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentDPicBinding>inflateInternal(inflater, R.layout.fragment_d_pic, null, false, component);
  }

  public static FragmentDPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDPicBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already recorded on the view, or builds one; the view must be the root of
    // this layout.
    return (FragmentDPicBinding)bind(component, view, R.layout.fragment_d_pic);
  }
}
