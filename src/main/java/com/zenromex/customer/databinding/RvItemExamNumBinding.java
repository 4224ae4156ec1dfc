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
import com.zenromex.customer.views.exam_session.ExamQuestionList;

/**
 * Binding for one exam question number. The adapter styles tvNum itself; data holds the
 * question of the row.
 */
public abstract class RvItemExamNumBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View viewOverlayExam;

  @Bindable
  protected ExamQuestionList mData;

  protected RvItemExamNumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNum, View viewOverlayExam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNum = tvNum;
    this.viewOverlayExam = viewOverlayExam;
  }

  public abstract void setData(@Nullable ExamQuestionList data);

  @Nullable
  public ExamQuestionList getData() {
    return mData;
  }

  @NonNull
  public static RvItemExamNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvItemExamNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemExamNumBinding>inflateInternal(inflater, R.layout.rv_item_exam_num, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemExamNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RvItemExamNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemExamNumBinding>inflateInternal(inflater, R.layout.rv_item_exam_num, null, false, component);
  }

  public static RvItemExamNumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RvItemExamNumBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemExamNumBinding)bind(component, view, R.layout.rv_item_exam_num);
  }
}
