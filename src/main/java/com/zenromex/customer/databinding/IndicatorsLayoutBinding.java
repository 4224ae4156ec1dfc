package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

/**
 * Binding for one page dot. The root view is the dot itself, and the adapter swaps its
 * background between the blue and the gray circle.
 */
public abstract class IndicatorsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicatorImage;

  protected IndicatorsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicatorImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorImage = indicatorImage;
  }

  @NonNull
  public static IndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndicatorsLayoutBinding>inflateInternal(inflater, R.layout.indicators_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static IndicatorsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndicatorsLayoutBinding>inflateInternal(inflater, R.layout.indicators_layout, null, false, component);
  }

  public static IndicatorsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static IndicatorsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndicatorsLayoutBinding)bind(component, view, R.layout.indicators_layout);
  }
}
