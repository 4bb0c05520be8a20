/*
 * Binds an existing view whose root is a RelativeLayout; no inflate method exists, so callers pass
 * a view they already inflated. bind resolves a nested RelativeLayout, an image view and two text
 * views in a fixed order and throws, naming the name recorded before the failed lookup. The
 * constructor keeps only the root and the two text views, so the nested layout and image are
 * checked for presence but not exposed.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import org.yy.link.R;
import androidx.viewbinding.ViewBinding;

public final class ViewChooseItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  /**
   * Only rootView, textView and title are stored; rowRoot and icon must be non-null arguments yet
   * are dropped after the constructor returns.
   */
  public ViewChooseItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowRoot, @NonNull ImageView icon, @NonNull TextView textView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.textView = textView;
    this.title = title;
  }

  @NonNull
  public static ViewChooseItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    missing: {
      missingId = "rootView";
      RelativeLayout rowRoot = rootView.findViewById(2131231019);
      if (rowRoot == null) {
        break missing;
      }

      missingId = "row";
      ImageView icon = rootView.findViewById(2131231020);
      if (icon == null) {
        break missing;
      }

      missingId = "text";
      // These two lookups use R constants while the first two use literal ids; findViewById takes
      // a plain int either way.
      TextView textView = rootView.findViewById(R.id.text);
      if (textView == null) {
        break missing;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missing;
      }

      // All four lookups succeeded; the cast requires the root passed to bind to be a
      // RelativeLayout.
      return new ViewChooseItemBinding((RelativeLayout) rootView, rowRoot, icon, textView, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
