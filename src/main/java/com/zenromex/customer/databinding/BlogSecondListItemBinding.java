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
 * Binding for blog_second_list_item. The adapter inflates the row plainly, so this
 * class only has to exist for the mapper; it exposes no views.
 */
public abstract class BlogSecondListItemBinding extends ViewDataBinding {
  protected BlogSecondListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BlogSecondListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BlogSecondListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BlogSecondListItemBinding>inflateInternal(inflater, R.layout.blog_second_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static BlogSecondListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BlogSecondListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BlogSecondListItemBinding>inflateInternal(inflater, R.layout.blog_second_list_item, null, false, component);
  }

  public static BlogSecondListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BlogSecondListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (BlogSecondListItemBinding)bind(component, view, R.layout.blog_second_list_item);
  }
}
