/*
 * Binds the exam_instructionlist_item layout, keeping two TextViews, tvId and tvInstruction, and
 * one bindable ExamInstruction. The static factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. They use DataBindingUtil.getDefaultComponent() when no
 * component is passed, and setData is left abstract for a subclass.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.ExamInstruction;

public abstract class ExamInstructionlistItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInstruction;

  @Bindable
  protected ExamInstruction mData;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the two TextViews are stored once in
   * final fields.
   */
  protected ExamInstructionlistItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvId, TextView tvInstruction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvId = tvId;
    this.tvInstruction = tvInstruction;
  }

  /**
   * Declared without a body, so the concrete subclass decides how the value reaches the views.
   */
  public abstract void setData(@Nullable ExamInstruction data);

  @Nullable
  public ExamInstruction getData() {
    return mData;
  }

  /**
   * With attachToRoot true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static ExamInstructionlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ExamInstructionlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExamInstructionlistItemBinding>inflateInternal(inflater, R.layout.exam_instructionlist_item, root, attachToRoot, component);
  }

  @NonNull
  public static ExamInstructionlistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ExamInstructionlistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<ExamInstructionlistItemBinding>inflateInternal(inflater, R.layout.exam_instructionlist_item, null, false, component);
  }

  public static ExamInstructionlistItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ExamInstructionlistItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding under the exam_instructionlist_item layout id and casts it to this
    // type.
    return (ExamInstructionlistItemBinding)bind(component, view, R.layout.exam_instructionlist_item);
  }
}
