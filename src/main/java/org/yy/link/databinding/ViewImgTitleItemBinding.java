/*
 * Binds an existing view whose root is a RelativeLayout and keeps its image and text views; there
 * is no inflate, so the caller supplies the inflated view. bind looks up the image, a nested
 * RelativeLayout and the text in that order and throws, naming the first missing one. The nested
 * layout must exist but is not stored.
 */
package org.yy.link.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewImgTitleItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * rowRoot is a required argument but is not assigned to any field, so only the root, image and
   * text are reachable afterwards.
   */
  public ViewImgTitleItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull RelativeLayout rowRoot, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ViewImgTitleItemBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    missing: {
      missingId = "iv";
      ImageView imageView = rootView.findViewById(2131230938);
      if (imageView == null) {
        break missing;
      }

      missingId = "rootView";
      // findViewById checks the view it is called on first, so this succeeds if either the root
      // itself or one of its children carries this id.
      RelativeLayout rowRoot = rootView.findViewById(2131231019);
      if (rowRoot == null) {
        break missing;
      }

      missingId = "tv";
      TextView textView = rootView.findViewById(2131231115);
      if (textView == null) {
        break missing;
      }

      // All three lookups succeeded; the cast requires the root passed in to be a RelativeLayout.
      return new ViewImgTitleItemBinding((RelativeLayout) rootView, imageView, rowRoot, textView);
    }
    // If the image is found but the nested layout is not, the message ends in rootView and the
    // text lookup is skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
