/*
 * Inflates an item layout whose root is a CardView and keeps typed references to its two image
 * views and five text views. inflate builds the layout detached from a fixed resource id, adds it
 * to the parent only when asked, and always finishes in bind. bind looks up each child in a fixed
 * order and either returns a binding with every field filled or throws before any binding exists.
 * Callers never receive a binding with a missing view.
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

public final class ItemLinkBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no null checks of its own; bind is the path that
   * ensures each one was actually found.
   */
  public ItemLinkBinding(@NonNull CardView rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSource, @NonNull TextView tvFile, @NonNull TextView tvLabel,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.ivSource = ivSource;
    this.tvFile = tvFile;
    this.tvLabel = tvLabel;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps attaching under this method's control, while a non-null parent
    // still supplies layout params during inflation; the root is added to parent only in the
    // branch below.
    View root = inflater.inflate(2131427409, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLinkBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // Each failed lookup jumps out of this labeled block to the single throw after it, so reaching
    // the return proves all seven lookups succeeded.
    missing: {
      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(2131230960);
      if (ivSelect == null) {
        break missing;
      }

      missingId = "ivSource";
      ImageView ivSource = rootView.findViewById(2131230962);
      if (ivSource == null) {
        break missing;
      }

      missingId = "tvFile";
      TextView tvFile = rootView.findViewById(2131231136);
      if (tvFile == null) {
        break missing;
      }

      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(2131231145);
      if (tvLabel == null) {
        break missing;
      }

      missingId = "tvSource";
      TextView tvSource = rootView.findViewById(2131231165);
      if (tvSource == null) {
        break missing;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(2131231166);
      if (tvTime == null) {
        break missing;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(2131231173);
      if (tvTitle == null) {
        break missing;
      }

      // The cast assumes the layout's root is a CardView; any other root type fails here with a
      // ClassCastException instead of the NullPointerException below.
      return new ItemLinkBinding((CardView) rootView, ivSelect, ivSource, tvFile, tvLabel, tvSource,
          tvTime, tvTitle);
    }
    // Only the first missing view is reported, because later lookups never run: a layout that has
    // ivSelect, ivSource and tvFile but lacks tvLabel reports "Missing required view with ID:
    // tvLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
