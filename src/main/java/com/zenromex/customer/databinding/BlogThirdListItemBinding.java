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
 * Binding for blog_third_list_item. The adapter inflates the row plainly, so this
 * class only has to exist for the mapper; it exposes no views.
 */
public abstract class BlogThirdListItemBinding extends ViewDataBinding {
  protected BlogThirdListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlogThirdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BlogThirdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogThirdListItemBinding>inflateInternal(inflater, R.layout.blog_third_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlogThirdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BlogThirdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlogThirdListItemBinding>inflateInternal(inflater, R.layout.blog_third_list_item, null, false, component);
  }

  public static BlogThirdListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BlogThirdListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlogThirdListItemBinding)bind(component, view, R.layout.blog_third_list_item);
  }
}
