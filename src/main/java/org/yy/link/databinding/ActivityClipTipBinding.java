/*
 * Binding for a layout whose root is a LinearLayout, with no child lookups and no inflate method;
 * the caller must already hold the root view.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityClipTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ActivityClipTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipTipBinding bind(@NonNull View rootView) {
    // Nothing is checked beyond the cast, which throws ClassCastException for a root of another
    // type.
    return new ActivityClipTipBinding((LinearLayout) rootView);
  }
}
