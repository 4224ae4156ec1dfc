/*
 * Declares typed references to the views of the sub_learner_courses_item layout, two bindable
 * variables (a Boolean pos and a CourseChildDataList data) and static factories that build the
 * binding. The inflate overloads inflate the layout, and the bind overloads attach to a view
 * already inflated from it. The concrete SubLearnerCoursesItemBindingImpl stores each variable in
 * its setter and schedules a rebind that writes the variable into the views.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.CourseChildDataList;

@SuppressWarnings("unchecked")
public abstract class SubLearnerCoursesItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnExploreNow;

  @NonNull
  public final MaterialButton btnIntrested;

  @NonNull
  public final RecyclerView clSessionCount;

  @NonNull
  public final ConstraintLayout cvCourseItem;

  @NonNull
  public final MaterialCardView cvCourseName;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final ImageView txtRecom;

  /**
   * Written by setPos. Each binding pass reads it to make txtRecom VISIBLE or GONE, and a null
   * value counts as false.
   */
  @Bindable
  protected Boolean mPos;

  /**
   * Written by setData. Only its course description is read, to fill tvCourseDetail, so a null
   * value leaves that text empty.
   */
  @Bindable
  protected CourseChildDataList mData;

  /**
   * Receives views already found in the inflated layout. _localFieldCount is how many observable
   * fields the binding watches, and the implementation passes zero.
   */
  protected SubLearnerCoursesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnExploreNow, MaterialButton btnIntrested, RecyclerView clSessionCount,
      ConstraintLayout cvCourseItem, MaterialCardView cvCourseName, TextView tvCourseDetail,
      TextView tvCourseName, ImageView txtRecom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExploreNow = btnExploreNow;
    this.btnIntrested = btnIntrested;
    this.clSessionCount = clSessionCount;
    this.cvCourseItem = cvCourseItem;
    this.cvCourseName = cvCourseName;
    this.tvCourseDetail = tvCourseDetail;
    this.tvCourseName = tvCourseName;
    this.txtRecom = txtRecom;
  }

  /**
   * Implemented to store the value in mPos, mark it dirty and schedule a rebind that updates only
   * txtRecom's visibility.
   */
  public abstract void setPos(@Nullable Boolean pos);

  @Nullable
  public Boolean getPos() {
    return mPos;
  }

  public abstract void setData(@Nullable CourseChildDataList data);

  @Nullable
  public CourseChildDataList getData() {
    return mData;
  }

  @NonNull
  public static SubLearnerCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, then delegates to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubLearnerCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.sub_learner_courses_item under root, attaching it only
    // when attachToRoot is true, and returns the binding made for that layout.
    return ViewDataBinding.<SubLearnerCoursesItemBinding>inflateInternal(inflater, R.layout.sub_learner_courses_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SubLearnerCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubLearnerCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and never attaches, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<SubLearnerCoursesItemBinding>inflateInternal(inflater, R.layout.sub_learner_courses_item, null, false, bindingComponent);
  }

  public static SubLearnerCoursesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SubLearnerCoursesItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from R.layout.sub_learner_courses_item, because the result
    // is cast to this type.
    return (SubLearnerCoursesItemBinding)bind(bindingComponent, view, R.layout.sub_learner_courses_item);
  }
}
