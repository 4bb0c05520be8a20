/*
 * Binds the item_follow_file layout, a CardView showing an avatar, a file name, a nickname and a
 * time, into a typed holder. inflate builds the tree, adds it to a parent when asked, and calls
 * bind. bind requires five child IDs, checked in a fixed order, and throws on the first absent one
 * before any holder exists. getRoot returns the card.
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

public final class ItemFollowFileBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView timeText;

  /**
   * Six views come in, in the order bind finds them; four of them plus the root become public
   * fields.
   */
  public ItemFollowFileBinding(@NonNull CardView root, @NonNull ImageView avatarImage,
      @NonNull TextView fileNameText, @NonNull TextView linkCountText,
      @NonNull TextView nicknameText, @NonNull TextView timeText) {
    this.root = root;
    this.avatarImage = avatarImage;
    this.fileNameText = fileNameText;
    this.nicknameText = nicknameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemFollowFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the card, not the parent; a non-null
    // parent still determines the card's layout params.
    View root = inflater.inflate(R.layout.item_follow_file, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides the message when several views are missing: with tvNickName and
   * tvTime both absent, the exception names "tvNickName".
   */
  @NonNull
  public static ItemFollowFileBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      missingName = "ivAvatar";
      ImageView avatarImage = rootView.findViewById(R.id.ivAvatar);
      if (avatarImage == null) {
        break missingId;
      }

      missingName = "tvFile";
      TextView fileNameText = rootView.findViewById(R.id.tvFile);
      if (fileNameText == null) {
        break missingId;
      }

      // The layout must contain tvLinkCount even though no public field exposes it; removing that
      // view makes bind throw.
      missingName = "tvLinkCount";
      TextView linkCountText = rootView.findViewById(R.id.tvLinkCount);
      if (linkCountText == null) {
        break missingId;
      }

      // The ID spells the nickname view as tvNickName, and that spelling, not nicknameText,
      // appears in the error message.
      missingName = "tvNickName";
      TextView nicknameText = rootView.findViewById(R.id.tvNickName);
      if (nicknameText == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView timeText = rootView.findViewById(R.id.tvTime);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast throws ClassCastException instead of reaching
      // the exception below.
      return new ItemFollowFileBinding((CardView) rootView, avatarImage, fileNameText,
          linkCountText, nicknameText, timeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
