/*
 * Builds typed references to a dialog's views, either from a fresh inflation or from an existing
 * view. Both inflate overloads end in bind. bind searches the root for five ids in a fixed order
 * and throws NullPointerException naming the first missing one. The one-argument inflate passes no
 * parent, so the layout comes back detached, and the caller must place getRoot in a window or
 * container itself.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

/**
 * Binds dialog_privacy: title, privacy text, the privacy-policy link and the agree and cancel
 * buttons under a LinearLayout root. SplashActivity shows the layout through CommonDialog by id.
 */
public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrivacy;

  public DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnCancel, @NonNull TextView title, @NonNull TextView tvContent,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.title = title;
    this.tvContent = tvContent;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout root itself, while a
   * non-null parent still supplies its layout params. When attachToParent is true, parent must be
   * non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a lookup fails the inflated view stays attached to parent
    // even though the exception propagates.
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View view) {
    // Each lookup records its view name first, so a failed lookup can report it.
    String missingId;
    missingId: {
      missingId = "btnAgree";
      Button btnAgree = view.findViewById(R.id.btn_agree);
      if (btnAgree == null) {
        break missingId;
      }

      missingId = "btnCancel";
      Button btnCancel = view.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = view.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = view.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvPrivacy";
      TextView tvPrivacy = view.findViewById(R.id.tv_privacy);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new DialogPrivacyBinding((LinearLayout) view, btnAgree, btnCancel, title, tvContent,
          tvPrivacy);
    }
    // For example, if tv_content is missing, btn_agree, btn_cancel and title are found first and
    // the message ends with "tvContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
