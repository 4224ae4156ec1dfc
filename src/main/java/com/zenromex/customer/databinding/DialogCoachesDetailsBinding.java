/*
 * Binds the dialog_coaches_details layout, exposing its close image view and one bindable String.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. They use DataBindingUtil.getDefaultComponent() when no
 * component is passed. setData is left to the subclass, which puts the string into a TextView.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

public abstract class DialogCoachesDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewClose;

  @Bindable
  protected String mData;

  /**
   * imageViewClose is the only view kept as a public field; the TextView that shows the string
   * stays private to the subclass.
   */
  protected DialogCoachesDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewClose = imageViewClose;
  }

  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return mData;
  }

  @NonNull
  public static DialogCoachesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCoachesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<DialogCoachesDetailsBinding>inflateInternal(inflater, R.layout.dialog_coaches_details, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCoachesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogCoachesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached.
    return ViewDataBinding.<DialogCoachesDetailsBinding>inflateInternal(inflater, R.layout.dialog_coaches_details, null, false, component);
  }

  public static DialogCoachesDetailsBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogCoachesDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view under the dialog_coaches_details layout id
    // and casts it to this type.
    return (DialogCoachesDetailsBinding)bind(component, view, R.layout.dialog_coaches_details);
  }
}
