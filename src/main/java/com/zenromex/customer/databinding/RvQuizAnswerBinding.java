/*
 * Holds the three views of the rv_quiz_answer layout for one answer row, together with a bindable
 * QuizAnswer item. The static inflate and bind methods pass that layout id to ViewDataBinding, and
 * the protected constructor stores the views it is handed, with clQuizAnswer as the layout's root.
 * getData returns the stored item, which is null until the subclass's setData is called.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.QuizAnswer;

public abstract class RvQuizAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clQuizAnswer;

  @NonNull
  public final TextView quizDes;

  @NonNull
  public final TextView quizNum;

  @Bindable
  protected QuizAnswer mData;

  /**
   * Arguments arrive in this order: root layout, description text, number text; both texts are
   * TextViews, so swapping them would still compile but fill the wrong fields.
   */
  protected RvQuizAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clQuizAnswer, TextView quizDes, TextView quizNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQuizAnswer = clQuizAnswer;
    this.quizDes = quizDes;
    this.quizNum = quizNum;
  }

  public abstract void setData(@Nullable QuizAnswer data);

  @Nullable
  public QuizAnswer getData() {
    return mData;
  }

  /**
   * Uses the default binding component; with attachToRoot false the caller stays responsible for
   * adding the row to its parent.
   */
  @NonNull
  public static RvQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvQuizAnswerBinding>inflateInternal(inflater, R.layout.rv_quiz_answer, root, attachToRoot, component);
  }

  @NonNull
  public static RvQuizAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvQuizAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvQuizAnswerBinding>inflateInternal(inflater, R.layout.rv_quiz_answer, null, false, component);
  }

  public static RvQuizAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from rv_quiz_answer for the cast to hold; component may be null.
   */
  @Deprecated
  public static RvQuizAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvQuizAnswerBinding)bind(component, view, R.layout.rv_quiz_answer);
  }
}
