/*
 * Holds the ten views of the schedule_child_list_item layout plus a bindable SessionData item.
 * Views are located elsewhere and handed to the protected constructor, which only stores them; the
 * static inflate and bind methods are the entry points, and all of them name the same layout id.
 * vwTopLine, vwOval and vwBottomLine are typed as plain View, so callers get only View methods on
 * them. getData returns the stored session, which is null before setData.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.SessionData;

public abstract class ScheduleChildListItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLeftView;

  @NonNull
  public final ConstraintLayout clSlotTime;

  @NonNull
  public final CardView cvSlotDetail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvSlotDetail;

  @NonNull
  public final TextView tvSlotName;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final View vwBottomLine;

  @NonNull
  public final View vwOval;

  @NonNull
  public final View vwTopLine;

  /**
   * Written only by the subclass's setData.
   */
  @Bindable
  protected SessionData mData;

  /**
   * Argument order is alphabetical by field name, not layout order, so callers must pass views by
   * name; the four TextViews share a type, so a swap would still compile.
   */
  protected ScheduleChildListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLeftView, ConstraintLayout clSlotTime, CardView cvSlotDetail,
      TextView tvEndTime, TextView tvSlotDetail, TextView tvSlotName, TextView tvStartTime,
      View vwBottomLine, View vwOval, View vwTopLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLeftView = clLeftView;
    this.clSlotTime = clSlotTime;
    this.cvSlotDetail = cvSlotDetail;
    this.tvEndTime = tvEndTime;
    this.tvSlotDetail = tvSlotDetail;
    this.tvSlotName = tvSlotName;
    this.tvStartTime = tvStartTime;
    this.vwBottomLine = vwBottomLine;
    this.vwOval = vwOval;
    this.vwTopLine = vwTopLine;
  }

  public abstract void setData(@Nullable SessionData data);

  @Nullable
  public SessionData getData() {
    return mData;
  }

  /**
   * Default component; pass false for attachToRoot when a RecyclerView will add the row.
   */
  @NonNull
  public static ScheduleChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScheduleChildListItemBinding>inflateInternal(inflater, R.layout.schedule_child_list_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ScheduleChildListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScheduleChildListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScheduleChildListItemBinding>inflateInternal(inflater, R.layout.schedule_child_list_item, null, false, component);
  }

  public static ScheduleChildListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever ViewDataBinding.bind returns for this layout id to this type.
   */
  @Deprecated
  public static ScheduleChildListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScheduleChildListItemBinding)bind(component, view, R.layout.schedule_child_list_item);
  }
}
