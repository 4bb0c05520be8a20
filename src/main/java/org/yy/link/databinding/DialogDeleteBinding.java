/*
 * Exposes a LinearLayout that callers assign to the public, mutable rootView field as the
 * ViewBinding root; nothing is inflated or looked up.
 */
package org.yy.link.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogDeleteBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
