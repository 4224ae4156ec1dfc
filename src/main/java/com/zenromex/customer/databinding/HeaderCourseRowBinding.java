package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenromex.customer.R;

/**
 * Binding for the header row of the course list. Its only view, btnRecom, opens the
 * course recommendation questions.
 */
public abstract class HeaderCourseRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnRecom;

  protected HeaderCourseRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnRecom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecom = btnRecom;
  }

  @NonNull
  public static HeaderCourseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderCourseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderCourseRowBinding>inflateInternal(inflater, R.layout.header_course_row, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderCourseRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static HeaderCourseRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderCourseRowBinding>inflateInternal(inflater, R.layout.header_course_row, null, false, component);
  }

  public static HeaderCourseRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static HeaderCourseRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderCourseRowBinding)bind(component, view, R.layout.header_course_row);
  }
}
