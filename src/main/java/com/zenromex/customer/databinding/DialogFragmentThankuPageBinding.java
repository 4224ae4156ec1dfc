/*
 * Binds the dialog_fragment_thanku_page layout by holding references to 22 of its views. These are
 * text and image views, a button, card and constraint containers, two guidelines and a
 * RecyclerView. It declares no bindable variable, so callers fill and wire these views themselves
 * after inflating. The static factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, taking DataBindingUtil.getDefaultComponent() when no
 * component is given. The subclass supplies the view lookup.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenromex.customer.R;

public abstract class DialogFragmentThankuPageBinding extends ViewDataBinding {
  /**
   * Typed as TextView, not a button class, so only TextView methods are available without a cast;
   * the same holds for btnLocateUss.
   */
  @NonNull
  public final TextView btnCallNoww;

  @NonNull
  public final TextView btnLocateUss;

  @NonNull
  public final AppCompatButton btnSurveySubmit;

  /**
   * The enquiry, explore and relation sections are ConstraintLayouts, while the two fields after
   * clExplore are CardViews.
   */
  @NonNull
  public final ConstraintLayout clEnquiryForm;

  @NonNull
  public final ConstraintLayout clExplore;

  @NonNull
  public final CardView clMarutiDrivingSchool;

  @NonNull
  public final CardView clOnlineCourses;

  @NonNull
  public final ConstraintLayout clRelation;

  /**
   * Guidelines only position other views inside their ConstraintLayout and draw nothing.
   */
  @NonNull
  public final Guideline glMarutiDrivingSchool;

  @NonNull
  public final Guideline glOnlineCourses;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final ImageView ivEnquiryForm;

  @NonNull
  public final ImageView ivMarutiDrivingSchool;

  @NonNull
  public final ImageView ivOnlineCourses;

  @NonNull
  public final ImageView ivQuizImage;

  /**
   * The caller must set a layout manager and an adapter before this list shows any rows.
   */
  @NonNull
  public final RecyclerView rvRelationList;

  @NonNull
  public final TextView tvEnquiryForm;

  @NonNull
  public final TextView tvMarutiDrivingSchool;

  @NonNull
  public final TextView tvMarutiDrivingSchoolDes;

  @NonNull
  public final TextView tvOnlineCourses;

  @NonNull
  public final TextView tvOnlineCoursesDes;

  @NonNull
  public final TextView tvRelationHeading;

  /**
   * The 22 views arrive in field order and each is stored once in a final field; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected DialogFragmentThankuPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCallNoww, TextView btnLocateUss,
      AppCompatButton btnSurveySubmit, ConstraintLayout clEnquiryForm, ConstraintLayout clExplore,
      CardView clMarutiDrivingSchool, CardView clOnlineCourses, ConstraintLayout clRelation,
      Guideline glMarutiDrivingSchool, Guideline glOnlineCourses, ImageView ivCross,
      ImageView ivEnquiryForm, ImageView ivMarutiDrivingSchool, ImageView ivOnlineCourses,
      ImageView ivQuizImage, RecyclerView rvRelationList, TextView tvEnquiryForm,
      TextView tvMarutiDrivingSchool, TextView tvMarutiDrivingSchoolDes, TextView tvOnlineCourses,
      TextView tvOnlineCoursesDes, TextView tvRelationHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallNoww = btnCallNoww;
    this.btnLocateUss = btnLocateUss;
    this.btnSurveySubmit = btnSurveySubmit;
    this.clEnquiryForm = clEnquiryForm;
    this.clExplore = clExplore;
    this.clMarutiDrivingSchool = clMarutiDrivingSchool;
    this.clOnlineCourses = clOnlineCourses;
    this.clRelation = clRelation;
    this.glMarutiDrivingSchool = glMarutiDrivingSchool;
    this.glOnlineCourses = glOnlineCourses;
    this.ivCross = ivCross;
    this.ivEnquiryForm = ivEnquiryForm;
    this.ivMarutiDrivingSchool = ivMarutiDrivingSchool;
    this.ivOnlineCourses = ivOnlineCourses;
    this.ivQuizImage = ivQuizImage;
    this.rvRelationList = rvRelationList;
    this.tvEnquiryForm = tvEnquiryForm;
    this.tvMarutiDrivingSchool = tvMarutiDrivingSchool;
    this.tvMarutiDrivingSchoolDes = tvMarutiDrivingSchoolDes;
    this.tvOnlineCourses = tvOnlineCourses;
    this.tvOnlineCoursesDes = tvOnlineCoursesDes;
    this.tvRelationHeading = tvRelationHeading;
  }

  /**
   * With attachToRoot true the view is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogFragmentThankuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentThankuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentThankuPageBinding>inflateInternal(inflater, R.layout.dialog_fragment_thanku_page, root, attachToRoot, component);
  }

  /**
   * Uses the default component and inflates with no parent.
   */
  @NonNull
  public static DialogFragmentThankuPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogFragmentThankuPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root view.
    return ViewDataBinding.<DialogFragmentThankuPageBinding>inflateInternal(inflater, R.layout.dialog_fragment_thanku_page, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogFragmentThankuPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogFragmentThankuPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding under the dialog_fragment_thanku_page layout id and casts it to this
    // type.
    return (DialogFragmentThankuPageBinding)bind(component, view, R.layout.dialog_fragment_thanku_page);
  }
}
