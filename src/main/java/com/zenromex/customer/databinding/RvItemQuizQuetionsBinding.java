/*
 * Holds direct references to the views of the rv_item_quiz_quetions layout, plus one bindable
 * QuizListData item for a quiz question row. Callers get an instance through the static inflate or
 * bind methods, which pass that layout id to ViewDataBinding. The protected constructor then
 * receives the located views and stores them in the final fields. setData stays abstract, so the
 * subclass decides what storing an item does, and getData returns whatever was stored, which is
 * null before the first setData.
 */
package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.QuizListData;

public abstract class RvItemQuizQuetionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageButton ibVideo;

  @NonNull
  public final ImageView ivQuizImage;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final RecyclerView rvQuizAnswer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvQuesNumber;

  @NonNull
  public final VideoView vvQuiz;

  /**
   * Set only through the subclass's setData; getData returns this reference as is.
   */
  @Bindable
  protected QuizListData mData;

  /**
   * Each view argument must already be the matching view of this layout, in the alphabetical order
   * of the field names; the count and component go to ViewDataBinding unchanged.
   */
  protected RvItemQuizQuetionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, FrameLayout flVideo, ImageButton ibVideo, ImageView ivQuizImage,
      LinearLayout llMedia, RecyclerView rvQuizAnswer, TextView tvDesc, TextView tvQuesNumber,
      VideoView vvQuiz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.flVideo = flVideo;
    this.ibVideo = ibVideo;
    this.ivQuizImage = ivQuizImage;
    this.llMedia = llMedia;
    this.rvQuizAnswer = rvQuizAnswer;
    this.tvDesc = tvDesc;
    this.tvQuesNumber = tvQuesNumber;
    this.vvQuiz = vvQuiz;
  }

  public abstract void setData(@Nullable QuizListData data);

  @Nullable
  public QuizListData getData() {
    return mData;
  }

  /**
   * With attachToRoot false the parent only lends layout parameters, which suits a RecyclerView
   * adapter that adds the row itself.
   */
  @NonNull
  public static RvItemQuizQuetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemQuizQuetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemQuizQuetionsBinding>inflateInternal(inflater, R.layout.rv_item_quiz_quetions, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater has nothing to resolve the root's layout_ size attributes
   * against, so they are not applied.
   */
  @NonNull
  public static RvItemQuizQuetionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemQuizQuetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemQuizQuetionsBinding>inflateInternal(inflater, R.layout.rv_item_quiz_quetions, null, false, component);
  }

  /**
   * For a view already inflated from rv_item_quiz_quetions; the cast in the overload below relies
   * on that.
   */
  public static RvItemQuizQuetionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemQuizQuetionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemQuizQuetionsBinding)bind(component, view, R.layout.rv_item_quiz_quetions);
  }
}
