/*
 * Inflates a tab layout with a LinearLayout root and keeps its icon image and text view. inflate
 * creates the layout detached, adds it to parent only when asked, and passes it to bind. bind
 * resolves the icon and then the text by R ids and throws, naming the first missing one, before
 * any binding exists.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ViewIconTextTabBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public ViewIconTextTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconTextTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false leaves attaching to the branch below, while parent, when non-null,
    // still supplies layout params.
    View root = inflater.inflate(R.layout.view_icon_text_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconTextTabBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup sets missingId before running, so a break out of this block reports the view
    // that failed.
    missingId: {
      missingId = "icon";
      ImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingId = "text";
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The cast requires the tab layout's root to be a LinearLayout.
      return new ViewIconTextTabBinding((LinearLayout) rootView, icon, text);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
