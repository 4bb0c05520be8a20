/*
 * Binds the about-screen layout to typed fields. inflate builds the view tree and passes it to
 * bind. bind checks nine children by id in a fixed order and throws on the first one absent. The
 * instance keeps the root, the back button and the privacy, user and version text views. ivPic,
 * titleBg, titleTV, tvLabel and tvOfficial must exist, but they are only checked, never kept.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView user;

  @NonNull
  public final TextView versionTV;

  /**
   * Accepts every view that bind found but stores only four children besides the root; the other
   * five arguments are dropped when the constructor returns.
   */
  public ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageView ivPic, @NonNull TextView privacy, @NonNull View titleBg,
      @NonNull TextView titleTV, @NonNull TextView tvLabel, @NonNull TextView tvOfficial,
      @NonNull TextView user, @NonNull TextView versionTV) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.privacy = privacy;
    this.user = user;
    this.versionTV = versionTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching stays false here
    // and is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each step sets missingId before its lookup. A break therefore leaves missingId naming the
    // first view not found and jumps past the return to the throw. For example, with backBtn and
    // iv_pic present but privacy absent, the message ends in "privacy".
    missingId: {
      id = R.id.backBtn;
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      missingId = "ivPic";
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.privacy;
      missingId = "privacy";
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.title_bg;
      missingId = "titleBg";
      View titleBg = rootView.findViewById(id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.titleTV;
      missingId = "titleTV";
      TextView titleTV = rootView.findViewById(id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.tv_label;
      missingId = "tvLabel";
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_official;
      missingId = "tvOfficial";
      TextView tvOfficial = rootView.findViewById(id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.user;
      missingId = "user";
      TextView user = rootView.findViewById(id);
      if (user == null) {
        break missingId;
      }

      id = R.id.versionTV;
      missingId = "versionTV";
      TextView versionTV = rootView.findViewById(id);
      if (versionTV == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, backBtn, ivPic, privacy,
          titleBg, titleTV, tvLabel, tvOfficial, user, versionTV);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
