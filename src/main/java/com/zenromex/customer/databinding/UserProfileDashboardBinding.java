/*
 * Holds a typed reference to each id-bearing view of the user_profile_dashboard layout, plus one
 * bindable UserProfileDashboardViewModel. Static factories inflate the layout or bind to a view
 * already inflated from it. The view fields are final and set once in the constructor, so callers
 * reach views through them instead of looking them up by id. The concrete binding stores the view
 * model through its setter, and each binding pass reads the loading state to show or hide
 * progressBar. No other view receives a bound value, so the code holding the binding drives the
 * rest directly.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenromex.customer.R;
import com.zenromex.customer.utils.SmoothSeekBar;
import com.zenromex.customer.views.user_profile_dashboard.UserProfileDashboardViewModel;

@SuppressWarnings("unchecked")
public abstract class UserProfileDashboardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCourseSuspended;

  @NonNull
  public final MaterialButton btnDownloadNow;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final MaterialButton btnViewProgressCard;

  @NonNull
  public final ConstraintLayout clShareNow;

  @NonNull
  public final CardView cvCongratulation;

  @NonNull
  public final CardView cvCourseSuspended;

  @NonNull
  public final CardView cvDrivingDetail;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivBckLoader;

  @NonNull
  public final ImageView ivCongratulation;

  @NonNull
  public final ImageView ivCourseSuspended;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NestedScrollView nvMainLayout;

  /**
   * The binding assigns this and the other two SmoothSeekBar fields but never sets their values,
   * so callers update them directly.
   */
  @NonNull
  public final SmoothSeekBar progBar;

  @NonNull
  public final SmoothSeekBar progBarCompleted;

  @NonNull
  public final SmoothSeekBar progBarSuspended;

  /**
   * A plain View whose visibility follows the view model's loading state: VISIBLE while loading
   * and INVISIBLE otherwise, so it keeps its space in the layout.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final ConstraintLayout rlCongratulationModuele;

  @NonNull
  public final ConstraintLayout rlCourseSuspended;

  @NonNull
  public final ConstraintLayout rlDrivingCource;

  /**
   * The binding attaches no adapter or layout manager, so whoever holds it must supply them.
   */
  @NonNull
  public final RecyclerView rvSession;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvCongratulationDes;

  @NonNull
  public final TextView tvCourseSuspended;

  @NonNull
  public final TextView tvCourseSuspendedDes;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDlCource;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEnrolled;

  @NonNull
  public final TextView tvEnrollementId;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvSpreadSocial;

  @NonNull
  public final TextView tvYourProgress;

  @NonNull
  public final TextView tvYourProgressPercent;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Written only by setViewModelDashboard and read by getViewModelDashboard and by each binding
   * pass. It may be null, and then loading counts as false.
   */
  @Bindable
  protected UserProfileDashboardViewModel mViewModelDashboard;

  /**
   * Receives views already located in the inflated layout, in the order of this parameter list.
   * The implementation casts each argument from a fixed array slot, so reordering these parameters
   * without changing those casts would put views in the wrong fields. _localFieldCount is the
   * number of observable fields watched, and the implementation passes zero.
   */
  protected UserProfileDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnCourseSuspended, MaterialButton btnDownloadNow, TextView btnText,
      MaterialButton btnViewProgressCard, ConstraintLayout clShareNow, CardView cvCongratulation,
      CardView cvCourseSuspended, CardView cvDrivingDetail, FrameLayout flProgress,
      ImageView ivBckLoader, ImageView ivCongratulation, ImageView ivCourseSuspended,
      ImageView ivLogo, NestedScrollView nvMainLayout, SmoothSeekBar progBar,
      SmoothSeekBar progBarCompleted, SmoothSeekBar progBarSuspended, View progressBar,
      ConstraintLayout rlCongratulationModuele, ConstraintLayout rlCourseSuspended,
      ConstraintLayout rlDrivingCource, RecyclerView rvSession, TextView tvCongratulation,
      TextView tvCongratulationDes, TextView tvCourseSuspended, TextView tvCourseSuspendedDes,
      TextView tvDealer, TextView tvDlCource, TextView tvEndDate, TextView tvEnrolled,
      TextView tvEnrollementId, TextView tvNoDataFound, TextView tvSessionName,
      TextView tvSpreadSocial, TextView tvYourProgress, TextView tvYourProgressPercent, View view1,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCourseSuspended = btnCourseSuspended;
    this.btnDownloadNow = btnDownloadNow;
    this.btnText = btnText;
    this.btnViewProgressCard = btnViewProgressCard;
    this.clShareNow = clShareNow;
    this.cvCongratulation = cvCongratulation;
    this.cvCourseSuspended = cvCourseSuspended;
    this.cvDrivingDetail = cvDrivingDetail;
    this.flProgress = flProgress;
    this.ivBckLoader = ivBckLoader;
    this.ivCongratulation = ivCongratulation;
    this.ivCourseSuspended = ivCourseSuspended;
    this.ivLogo = ivLogo;
    this.nvMainLayout = nvMainLayout;
    this.progBar = progBar;
    this.progBarCompleted = progBarCompleted;
    this.progBarSuspended = progBarSuspended;
    this.progressBar = progressBar;
    this.rlCongratulationModuele = rlCongratulationModuele;
    this.rlCourseSuspended = rlCourseSuspended;
    this.rlDrivingCource = rlDrivingCource;
    this.rvSession = rvSession;
    this.tvCongratulation = tvCongratulation;
    this.tvCongratulationDes = tvCongratulationDes;
    this.tvCourseSuspended = tvCourseSuspended;
    this.tvCourseSuspendedDes = tvCourseSuspendedDes;
    this.tvDealer = tvDealer;
    this.tvDlCource = tvDlCource;
    this.tvEndDate = tvEndDate;
    this.tvEnrolled = tvEnrolled;
    this.tvEnrollementId = tvEnrollementId;
    this.tvNoDataFound = tvNoDataFound;
    this.tvSessionName = tvSessionName;
    this.tvSpreadSocial = tvSpreadSocial;
    this.tvYourProgress = tvYourProgress;
    this.tvYourProgressPercent = tvYourProgressPercent;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Implemented to store the view model, flag it dirty and schedule a rebind. The view model is
   * not observed afterwards, so a change in its loading state reaches progressBar only after
   * another call to this setter or a full invalidation.
   */
  public abstract void setViewModelDashboard(@Nullable UserProfileDashboardViewModel viewModelDashboard);

  @Nullable
  public UserProfileDashboardViewModel getViewModelDashboard() {
    return mViewModelDashboard;
  }

  @NonNull
  public static UserProfileDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Takes the default binding component from DataBindingUtil, then inflates through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.user_profile_dashboard under root, attaching only when
    // attachToRoot is true, and returns the binding made for that layout. root supplies layout
    // parameters even when the view is not attached.
    return ViewDataBinding.<UserProfileDashboardBinding>inflateInternal(inflater, R.layout.user_profile_dashboard, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserProfileDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attach, the root view gets no layout parameters from a parent, and
    // the caller must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<UserProfileDashboardBinding>inflateInternal(inflater, R.layout.user_profile_dashboard, null, false, bindingComponent);
  }

  public static UserProfileDashboardBinding bind(@NonNull View view) {
    // Binds to an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileDashboardBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from R.layout.user_profile_dashboard, because the result is cast to this
    // type.
    return (UserProfileDashboardBinding)bind(bindingComponent, view, R.layout.user_profile_dashboard);
  }
}
