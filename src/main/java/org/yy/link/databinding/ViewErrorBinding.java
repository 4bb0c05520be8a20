/*
 * Binds a layout with a ConstraintLayout root and a single message text view. The one-argument
 * inflate uses no parent and no attach. The three-argument form inflates detached, adds the root
 * to parent only when asked, and passes it to bind, which throws if the message view is absent.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds view_error, the page LoadSir shows when a load failed; a tap retries.
 */
public final class ViewErrorBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  public ViewErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from inflation; whatever container
    // receives it later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the root is added to parent only in the branch below.
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewErrorBinding bind(@NonNull View rootView) {
    String missingId;
    // The label and the String share a name without conflict, since Java keeps labels and
    // variables apart.
    missingId: {
      missingId = "tvMessage";
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; a different root type fails
      // here before the binding is built.
      return new ViewErrorBinding((ConstraintLayout) rootView, tvMessage);
    }
    // The only possible message here ends in tvMessage, the single view this method looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
