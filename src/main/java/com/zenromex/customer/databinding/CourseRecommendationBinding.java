/*
 * Holds typed references to every view with an id in the course_recommendation layout, so callers
 * reach the three rating groups, the OK and Cancel buttons and the text views without calling
 * findViewById. Instances come only from the static inflate or bind methods, which pass the layout
 * id to ViewDataBinding. The concrete subclass then fills the final fields once, through the
 * protected constructor. The layout has no bindable variable, so the class only exposes views and
 * has no setters or getters.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenromex.customer.R;

/**
 * Abstract because the concrete subclass supplies the dirty-flag and rebind logic; callers should
 * hold references of this type.
 */
public abstract class CourseRecommendationBinding extends ViewDataBinding {
  /**
   * bottom, end, start and top are Guideline anchors for positioning other views; no data is ever
   * written to them.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final ConstraintLayout const3;

  @NonNull
  public final Guideline end;

  @NonNull
  public final AppCompatImageView ivMeter;

  /**
   * rd1 and rd3 are RadioGroups, so at most one checked button is kept in each by the framework.
   */
  @NonNull
  public final RadioGroup rd1;

  /**
   * rd2 is typed as a ConstraintLayout rather than a RadioGroup, so it does not itself keep
   * rgb2Rate1 to rgb2Rate4 mutually exclusive.
   */
  @NonNull
  public final ConstraintLayout rd2;

  @NonNull
  public final RadioGroup rd3;

  @NonNull
  public final MaterialRadioButton rgb1Rate1;

  @NonNull
  public final MaterialRadioButton rgb1Rate2;

  @NonNull
  public final MaterialRadioButton rgb1Rate3;

  @NonNull
  public final MaterialRadioButton rgb2Rate1;

  @NonNull
  public final MaterialRadioButton rgb2Rate2;

  @NonNull
  public final MaterialRadioButton rgb2Rate3;

  @NonNull
  public final MaterialRadioButton rgb2Rate4;

  @NonNull
  public final MaterialRadioButton rgb3Rate1;

  @NonNull
  public final MaterialRadioButton rgb3Rate2;

  @NonNull
  public final Guideline start;

  @NonNull
  public final Guideline top;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final AppCompatTextView tvDriverExp;

  @NonNull
  public final AppCompatTextView tvLicense;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view parameters follow the fields' alphabetical order, not their order in the layout. The
   * subclass must pass each view in exactly this position, because same-typed arguments such as
   * const1 to const3, or the four guidelines, cannot be told apart by type. _localFieldCount is
   * the number of observable fields the binding watches.
   */
  protected CourseRecommendationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottom, MaterialButton btnCancel, MaterialButton btnOk, ConstraintLayout const1,
      ConstraintLayout const2, ConstraintLayout const3, Guideline end, AppCompatImageView ivMeter,
      RadioGroup rd1, ConstraintLayout rd2, RadioGroup rd3, MaterialRadioButton rgb1Rate1,
      MaterialRadioButton rgb1Rate2, MaterialRadioButton rgb1Rate3, MaterialRadioButton rgb2Rate1,
      MaterialRadioButton rgb2Rate2, MaterialRadioButton rgb2Rate3, MaterialRadioButton rgb2Rate4,
      MaterialRadioButton rgb3Rate1, MaterialRadioButton rgb3Rate2, Guideline start, Guideline top,
      AppCompatTextView tvAge, AppCompatTextView tvDriverExp, AppCompatTextView tvLicense,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.const1 = const1;
    this.const2 = const2;
    this.const3 = const3;
    this.end = end;
    this.ivMeter = ivMeter;
    this.rd1 = rd1;
    this.rd2 = rd2;
    this.rd3 = rd3;
    this.rgb1Rate1 = rgb1Rate1;
    this.rgb1Rate2 = rgb1Rate2;
    this.rgb1Rate3 = rgb1Rate3;
    this.rgb2Rate1 = rgb2Rate1;
    this.rgb2Rate2 = rgb2Rate2;
    this.rgb2Rate3 = rgb2Rate3;
    this.rgb2Rate4 = rgb2Rate4;
    this.rgb3Rate1 = rgb3Rate1;
    this.rgb3Rate2 = rgb3Rate2;
    this.start = start;
    this.top = top;
    this.tvAge = tvAge;
    this.tvDriverExp = tvDriverExp;
    this.tvLicense = tvLicense;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default DataBindingComponent registered on DataBindingUtil, which may be null. With
   * attachToRoot true the inflated tree is added to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static CourseRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.course_recommendation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CourseRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.course_recommendation and returns the binding made for it.
    // The cast is unchecked, so the layout id must belong to this binding type.
    return ViewDataBinding.<CourseRecommendationBinding>inflateInternal(inflater, R.layout.course_recommendation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no parent layout params
   * until the caller adds it to a container.
   */
  @NonNull
  public static CourseRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.course_recommendation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CourseRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CourseRecommendationBinding>inflateInternal(inflater, R.layout.course_recommendation, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated; view must be the root of a course_recommendation
   * layout.
   */
  public static CourseRecommendationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CourseRecommendationBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast fails
    // if the id maps to another binding type.
    return (CourseRecommendationBinding)bind(component, view, R.layout.course_recommendation);
  }
}
