/*
 * Binds the item_file_card layout, a CardView holding a lock icon and three text views, into a
 * holder with one field per view. inflate builds the tree, optionally adds it to a parent, and
 * calls bind, which resolves four IDs in order and throws on the first missing one. The single
 * inflate overload always takes a parent argument, which may be null.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ItemFileCardBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView followCountText;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final TextView linkCountText;

  /**
   * The lock icon comes second in the parameter list, though it is declared after two of the text
   * fields; callers must follow the parameter order, not the field order.
   */
  public ItemFileCardBinding(@NonNull CardView root, @NonNull ImageView lockIcon,
      @NonNull TextView fileNameText, @NonNull TextView followCountText,
      @NonNull TextView linkCountText) {
    this.root = root;
    this.fileNameText = fileNameText;
    this.followCountText = followCountText;
    this.lockIcon = lockIcon;
    this.linkCountText = linkCountText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent set layout params, while the call still returns
    // the card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_file_card, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ivLock, tvFile, tvFollowCount and tvLinkCount in that order; with tvFile and
   * tvLinkCount both absent, the message names "tvFile".
   */
  @NonNull
  public static ItemFileCardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "ivLock";
      ImageView lockIcon = rootView.findViewById(R.id.ivLock);
      if (lockIcon == null) {
        break missingId;
      }

      missingName = "tvFile";
      TextView fileNameText = rootView.findViewById(R.id.tvFile);
      if (fileNameText == null) {
        break missingId;
      }

      missingName = "tvFollowCount";
      TextView followCountText = rootView.findViewById(R.id.tvFollowCount);
      if (followCountText == null) {
        break missingId;
      }

      missingName = "tvLinkCount";
      TextView linkCountText = rootView.findViewById(R.id.tvLinkCount);
      if (linkCountText == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type makes this cast throw ClassCastException.
      return new ItemFileCardBinding((CardView) rootView, lockIcon, fileNameText, followCountText,
          linkCountText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
