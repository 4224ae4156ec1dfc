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
 * Binding for the thank-you bottom sheet shown after a test-drive enquiry. The sheet finds
 * btnOk with findViewById, so no view is exposed here.
 */
public abstract class BottomSheetThankyouBtdBinding extends ViewDataBinding {
  protected BottomSheetThankyouBtdBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetThankyouBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetThankyouBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetThankyouBtdBinding>inflateInternal(inflater, R.layout.bottom_sheet_thankyou_btd, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetThankyouBtdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BottomSheetThankyouBtdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetThankyouBtdBinding>inflateInternal(inflater, R.layout.bottom_sheet_thankyou_btd, null, false, component);
  }

  public static BottomSheetThankyouBtdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BottomSheetThankyouBtdBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetThankyouBtdBinding)bind(component, view, R.layout.bottom_sheet_thankyou_btd);
  }
}
