/*
 * Holds the tvDay and tvDate texts and the nested RecyclerView rvScheduleChild of the
 * schedule_list_header_item layout, with a bindable SessionsList item. The static inflate and bind
 * methods resolve that layout through ViewDataBinding, and the protected constructor stores the
 * views in its final fields. getData returns the item kept by the subclass's setData, or null.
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

import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.SessionsList;

public abstract class ScheduleListHeaderItemBinding extends ViewDataBinding {
  /**
   * Inner list inside this item; it needs its own adapter and layout manager to show rows, and
   * nothing in this binding sets them.
   */
  @NonNull
  public final RecyclerView rvScheduleChild;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  /**
   * Item set through setData; reads return the same reference.
   */
  @Bindable
  protected SessionsList mData;

  /**
   * Parameters arrive in alphabetical order: list, date text, day text.
   */
  protected ScheduleListHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvScheduleChild, TextView tvDate, TextView tvDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvScheduleChild = rvScheduleChild;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
  }

  public abstract void setData(@Nullable SessionsList data);

  @Nullable
  public SessionsList getData() {
    return mData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleListHeaderItemBinding>inflateInternal(inflater, R.layout.schedule_list_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleListHeaderItemBinding>inflateInternal(inflater, R.layout.schedule_list_header_item, null, false, component);
  }

  public static ScheduleListHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from schedule_list_header_item for the cast to hold.
   */
  @Deprecated
  public static ScheduleListHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleListHeaderItemBinding)bind(component, view, R.layout.schedule_list_header_item);
  }
}
