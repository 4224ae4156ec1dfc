package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;
import com.zenromex.customer.views.datamodel.ExpertCoachesModel;

/**
 * Binding for one expert-coach card of the home carousel. The adapter loads the photo into
 * imageCoaches itself; the coach's name and heading are bound from data.
 */
public abstract class BannerExpertCoachesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageCoaches;

  @Bindable
  protected ExpertCoachesModel mData;

  protected BannerExpertCoachesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageCoaches) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCoaches = imageCoaches;
  }

  public abstract void setData(@Nullable ExpertCoachesModel data);

  @Nullable
  public ExpertCoachesModel getData() {
    return mData;
  }

  @NonNull
  public static BannerExpertCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BannerExpertCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerExpertCoachesBinding>inflateInternal(inflater, R.layout.banner_expert_coaches, root, attachToRoot, component);
  }

  @NonNull
  public static BannerExpertCoachesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BannerExpertCoachesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerExpertCoachesBinding>inflateInternal(inflater, R.layout.banner_expert_coaches, null, false, component);
  }

  public static BannerExpertCoachesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BannerExpertCoachesBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerExpertCoachesBinding)bind(component, view, R.layout.banner_expert_coaches);
  }
}
