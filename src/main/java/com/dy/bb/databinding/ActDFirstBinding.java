/*
 * Declares the binding for the act_d_first layout, which has no layout variables. It only exposes
 * seven final references to views with ids, among them a Lottie animation view, text views and a
 * TextCountDown, so callers reach them without findViewById. The four inflate overloads funnel
 * into inflateInternal with R.layout.act_d_first. The shorter ones supply DataBindingUtil's
 * default component and, in the one-argument form, a null parent with attachToRoot false. The bind
 * pair instead wraps an act_d_first view that is already inflated, and the concrete subclass
 * chooses which inflated view fills each constructor argument.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dy.bb.R;
import com.dy.bb.ui.TextCountDown;

public abstract class ActDFirstBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout relativeLayout1;

  @NonNull
  public final TextCountDown skipView;

  @NonNull
  public final TextView splanshTextName;

  @NonNull
  public final TextView splanshTextVer;

  /**
   * Arguments arrive in alphabetical order of field name, not in layout order; the subclass picks
   * each one from its own slot in the bindings array, and the constructor only stores what it is
   * given.
   */
  protected ActDFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, ImageView imageView1, LinearLayout layoutContent,
      LinearLayout relativeLayout1, TextCountDown skipView, TextView splanshTextName,
      TextView splanshTextVer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.imageView1 = imageView1;
    this.layoutContent = layoutContent;
    this.relativeLayout1 = relativeLayout1;
    this.skipView = skipView;
    this.splanshTextName = splanshTextName;
    this.splanshTextVer = splanshTextVer;
  }

  @NonNull
  public static ActDFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root, if any, only
    // supplies layout params for the new root view.
    return ViewDataBinding.<ActDFirstBinding>inflateInternal(inflater, R.layout.act_d_first, root, attachToRoot, component);
  }

  @NonNull
  public static ActDFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // add.
    return ViewDataBinding.<ActDFirstBinding>inflateInternal(inflater, R.layout.act_d_first, null, false, component);
  }

  public static ActDFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an act_d_first layout, or the mapper throws.
    return (ActDFirstBinding)bind(component, view, R.layout.act_d_first);
  }
}
