/*
 * Wraps a ConstraintLayout root that getRoot returns. The field is public and not final, and this
 * class has no inflate or bind, so any value it holds must be assigned from outside.
 */
package org.yy.link.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemShareBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
