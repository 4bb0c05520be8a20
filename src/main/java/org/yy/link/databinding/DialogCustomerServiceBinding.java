/*
 * Binds a view tree that is already built and has a LinearLayout root; callers must inflate it
 * first, because only bind is offered. bind checks three IDs in order and throws a
 * NullPointerException naming the first one missing. When all three resolve, it builds a binding
 * exposing the root and one TextView.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class DialogCustomerServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnWechat;

  public DialogCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnWechat, @NonNull LinearLayout rootView2, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnWechat = btnWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerServiceBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnWechat";
      TextView btnWechat = (TextView) rootView.findViewById(R.id.btn_wechat);
      if (btnWechat == null) {
        break missingId;
      }

      // root_view is searched from rootView, and findViewById also matches the view it is called
      // on, so this can be the root itself if the root carries that ID; a missing one is reported
      // as rootView.
      missingId = "rootView";
      LinearLayout rootView2 = (LinearLayout) rootView.findViewById(R.id.root_view);
      if (rootView2 == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a tree with another root type fails here after the
      // lookups pass.
      return new DialogCustomerServiceBinding((LinearLayout) rootView, btnWechat, rootView2, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
