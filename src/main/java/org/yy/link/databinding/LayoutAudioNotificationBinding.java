/*
 * Holds a RelativeLayout root that getRoot returns; the field is public and not final, and nothing
 * in this class assigns it.
 */
package org.yy.link.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutAudioNotificationBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
