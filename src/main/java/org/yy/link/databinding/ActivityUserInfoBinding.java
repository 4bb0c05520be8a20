/*
 * Exposes whatever ConstraintLayout a caller stores in the public, non-final rootView field as the
 * ViewBinding root, with no inflation or lookup.
 */
package org.yy.link.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
