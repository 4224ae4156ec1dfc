package com.zenromex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.R;

/**
 * Binding for one home banner page. It has no variables and exposes no views: the fragment
 * reaches bannerPB and imageViewBanner with findViewById.
 */
public abstract class BannerHomeDashbordBinding extends ViewDataBinding {
  protected BannerHomeDashbordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BannerHomeDashbordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BannerHomeDashbordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerHomeDashbordBinding>inflateInternal(inflater, R.layout.banner_home_dashbord, root, attachToRoot, component);
  }

  @NonNull
  public static BannerHomeDashbordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static BannerHomeDashbordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerHomeDashbordBinding>inflateInternal(inflater, R.layout.banner_home_dashbord, null, false, component);
  }

  public static BannerHomeDashbordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BannerHomeDashbordBinding bind(@NonNull View view, @Nullable Object component) {
    return (BannerHomeDashbordBinding)bind(component, view, R.layout.banner_home_dashbord);
  }
}
