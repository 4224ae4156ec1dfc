package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

/**
 * Binding for the test-drive enquiry form. It has no variables and exposes no views: the
 * fragment reaches its fields with findViewById.
 */
public abstract class BottomEnquireBtdBinding extends ViewDataBinding {
  protected BottomEnquireBtdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomEnquireBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomEnquireBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomEnquireBtdBinding>inflateInternal(inflater, R.layout.bottom_enquire_btd, root, attachToRoot, component);
  }

  @NonNull
  public static BottomEnquireBtdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomEnquireBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomEnquireBtdBinding>inflateInternal(inflater, R.layout.bottom_enquire_btd, null, false, component);
  }

  public static BottomEnquireBtdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomEnquireBtdBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomEnquireBtdBinding)bind(component, view, R.layout.bottom_enquire_btd);
  }
}
