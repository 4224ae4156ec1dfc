/*
 * Binds the dashboard_courses_item layout. It holds five views the caller can reach, two
 * MaterialButtons, a RecyclerView and two TextViews, plus one bindable CourseChildDataList. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id. Overloads without a component first fetch DataBindingUtil.getDefaultComponent(). Callers
 * pass the item to setData, which the implementing subclass defines and uses to fill the two
 * TextViews.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.CourseChildDataList;

public abstract class DashboardCoursesItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnExploreNow;

  @NonNull
  public final MaterialButton btnIntrested;

  @NonNull
  public final RecyclerView clSessionCount;

  @NonNull
  public final TextView tvCourseDetail;

  @NonNull
  public final TextView tvCourseName;

  @Bindable
  protected CourseChildDataList mData;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument is stored once in a
   * final field, so the references stay fixed for the life of the binding.
   */
  protected DashboardCoursesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnExploreNow, MaterialButton btnIntrested, RecyclerView clSessionCount,
      TextView tvCourseDetail, TextView tvCourseName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExploreNow = btnExploreNow;
    this.btnIntrested = btnIntrested;
    this.clSessionCount = clSessionCount;
    this.tvCourseDetail = tvCourseDetail;
    this.tvCourseName = tvCourseName;
  }

  public abstract void setData(@Nullable CourseChildDataList data);

  @Nullable
  public CourseChildDataList getData() {
    return mData;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DashboardCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashboardCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DashboardCoursesItemBinding>inflateInternal(inflater, R.layout.dashboard_courses_item, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardCoursesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DashboardCoursesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<DashboardCoursesItemBinding>inflateInternal(inflater, R.layout.dashboard_courses_item, null, false, component);
  }

  public static DashboardCoursesItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DashboardCoursesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under the dashboard_courses_item layout id and casts it to
    // this type.
    return (DashboardCoursesItemBinding)bind(component, view, R.layout.dashboard_courses_item);
  }
}
