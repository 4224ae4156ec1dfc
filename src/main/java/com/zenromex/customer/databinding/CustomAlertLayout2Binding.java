/*
 * Typed view holder for the custom_alert_layout2 dialog: a title, a body text, a single OK text
 * view, four guidelines, two plain views, and one AllDialogViewModel variable. Callers inflate or
 * bind through the static methods, then call setViewModel. On the next rebind the concrete
 * subclass reads the heading and subheading from that model and writes them into the title and
 * body. getViewModel only returns the value that was last set.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;
import com.zenromex.customer.views.alert_dialogs.AllDialogViewModel;

public abstract class CustomAlertLayout2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnOk;

  /**
   * The four glAlert guidelines only position other views; nothing is bound to them.
   */
  @NonNull
  public final Guideline glAlertB;

  @NonNull
  public final Guideline glAlertL;

  @NonNull
  public final Guideline glAlertR;

  @NonNull
  public final Guideline glAlertT;

  @NonNull
  public final TextView textviewText;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @Bindable
  protected AllDialogViewModel mViewModel;

  /**
   * The view arguments arrive in field order, and the subclass fills each one from its own array
   * slot.
   */
  protected CustomAlertLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOk, Guideline glAlertB, Guideline glAlertL, Guideline glAlertR,
      Guideline glAlertT, TextView textviewText, TextView textviewTitle, View view, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.glAlertB = glAlertB;
    this.glAlertL = glAlertL;
    this.glAlertR = glAlertR;
    this.glAlertT = glAlertT;
    this.textviewText = textviewText;
    this.textviewTitle = textviewTitle;
    this.view = view;
    this.viewLine = viewLine;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind. The texts change only
   * when that rebind runs, not during this call.
   */
  public abstract void setViewModel(@Nullable AllDialogViewModel viewModel);

  @Nullable
  public AllDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomAlertLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_alert_layout2, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CustomAlertLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.custom_alert_layout2 and returns its binding; the unchecked cast relies on
    // this layout id belonging to this type.
    return ViewDataBinding.<CustomAlertLayout2Binding>inflateInternal(inflater, R.layout.custom_alert_layout2, root, attachToRoot, component);
  }

  @NonNull
  public static CustomAlertLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params until the caller adds it
    // to a dialog or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.custom_alert_layout2, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CustomAlertLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomAlertLayout2Binding>inflateInternal(inflater, R.layout.custom_alert_layout2, null, false, component);
  }

  public static CustomAlertLayout2Binding bind(@NonNull View view) {
    // view must be the root of an already inflated custom_alert_layout2 tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CustomAlertLayout2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the layout id resolves to a different binding type.
    return (CustomAlertLayout2Binding)bind(component, view, R.layout.custom_alert_layout2);
  }
}
