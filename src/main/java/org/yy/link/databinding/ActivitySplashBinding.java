/*
 * Binds the activity_splash layout around a RelativeLayout root. bind looks up five child IDs in
 * order and stops at the first missing one with a NullPointerException naming it. Otherwise it
 * builds a binding exposing the root, a LinearLayout container, a Button and a ProgressBar. Both
 * inflate overloads route through bind, so a binding they return has passed every lookup.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Takes the views bind resolved and performs no checks of its own.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adContainer, @NonNull Button btnRetry, @NonNull ImageView ivPic,
      @NonNull LinearLayout logoContainer, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnRetry = btnRetry;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes do not yield LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root that bind casts;
    // attachment, when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in this order; e.g. if both iv_pic and progressBar are absent, only ivPic is
    // reported, because the first null breaks out.
    missingId: {
      missingId = "adContainer";
      LinearLayout adContainer = (LinearLayout) rootView.findViewById(R.id.ad_container);
      if (adContainer == null) {
        break missingId;
      }

      missingId = "btnRetry";
      Button btnRetry = (Button) rootView.findViewById(R.id.btn_retry);
      if (btnRetry == null) {
        break missingId;
      }

      missingId = "ivPic";
      ImageView ivPic = (ImageView) rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      missingId = "logoContainer";
      LinearLayout logoContainer = (LinearLayout) rootView.findViewById(R.id.logo_container);
      if (logoContainer == null) {
        break missingId;
      }

      missingId = "progressBar";
      // This ID is progressBar in camel case, unlike the snake-case IDs above.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout ties this binding to a layout whose top element is a
      // RelativeLayout; any other type throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, adContainer, btnRetry, ivPic,
          logoContainer, progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
