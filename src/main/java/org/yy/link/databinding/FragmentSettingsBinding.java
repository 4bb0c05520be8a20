/*
 * Binds a settings layout whose root is a NestedScrollView, made up of rows typed ImgTitleItem and
 * RelativeLayout plus image views, text views and a SwitchView. inflate builds the tree
 * unattached, adds it to the parent only when requested, and calls bind. bind resolves twenty
 * child ids in order and throws at the first one missing. The ImgTitleItem and SwitchView lookups
 * are cast directly, so the layout must declare those classes, or subclasses of them, at those
 * ids.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.view.ImgTitleItem;
import org.yy.link.view.SwitchView;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ImgTitleItem itemAbout;

  @NonNull
  public final RelativeLayout itemGuanwang;

  @NonNull
  public final ImgTitleItem itemRate;

  @NonNull
  public final ImgTitleItem itemService;

  @NonNull
  public final ImgTitleItem itemShare;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SwitchView switchFloat;

  /**
   * Here titleBg is a RelativeLayout, while other bindings treat the same name as a plain View;
   * bind casts it, so this layout must place a RelativeLayout at that id.
   */
  @NonNull
  public final RelativeLayout titleBg;

  @NonNull
  public final TextView tvUrl;

  @NonNull
  public final TextView tvUserDes;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final RelativeLayout updateBtn;

  @NonNull
  public final TextView updateTV;

  /**
   * Arguments follow the lookup order in bind. Many share a type (RelativeLayout, ImgTitleItem,
   * ImageView, TextView), so a misordered call still compiles but attaches the wrong views to
   * fields.
   */
  public FragmentSettingsBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnBuy,
      @NonNull ImgTitleItem itemAbout, @NonNull RelativeLayout itemFloat,
      @NonNull RelativeLayout itemGuanwang, @NonNull ImgTitleItem itemRate,
      @NonNull ImgTitleItem itemService, @NonNull ImgTitleItem itemShare,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivFloat, @NonNull ImageView ivVip,
      @NonNull SwitchView switchFloat, @NonNull RelativeLayout titleBg, @NonNull TextView tvFloat,
      @NonNull TextView tvTitle, @NonNull TextView tvUrl, @NonNull TextView tvUserDes,
      @NonNull TextView tvUserName, @NonNull RelativeLayout updateBtn,
      @NonNull ImageView updateIV, @NonNull TextView updateTV) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.itemAbout = itemAbout;
    this.itemGuanwang = itemGuanwang;
    this.itemRate = itemRate;
    this.itemService = itemService;
    this.itemShare = itemShare;
    this.ivAvatar = ivAvatar;
    this.ivVip = ivVip;
    this.switchFloat = switchFloat;
    this.titleBg = titleBg;
    this.tvUrl = tvUrl;
    this.tvUserDes = tvUserDes;
    this.tvUserName = tvUserName;
    this.updateBtn = updateBtn;
    this.updateTV = updateTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to the parent only when attachToParent is true; in
    // that case parent must be non-null or addView fails.
    View root = inflater.inflate(2131427399, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block lets any of the twenty checks jump straight to the throw and skip
    // construction; missingId then holds the last name assigned.
    missingId: {
      missingId = "btnBuy";
      TextView btnBuy = (TextView) rootView.findViewById(2131230811);
      if (btnBuy == null) {
        break missingId;
      }

      missingId = "itemAbout";
      // If a different view type sits at this id, the cast throws ClassCastException rather than
      // the missing-view NullPointerException, and the same holds for the SwitchView lookup.
      ImgTitleItem itemAbout = (ImgTitleItem) rootView.findViewById(2131230930);
      if (itemAbout == null) {
        break missingId;
      }

      missingId = "itemFloat";
      RelativeLayout itemFloat = (RelativeLayout) rootView.findViewById(2131230931);
      if (itemFloat == null) {
        break missingId;
      }

      missingId = "itemGuanwang";
      RelativeLayout itemGuanwang = (RelativeLayout) rootView.findViewById(2131230932);
      if (itemGuanwang == null) {
        break missingId;
      }

      missingId = "itemRate";
      ImgTitleItem itemRate = (ImgTitleItem) rootView.findViewById(2131230934);
      if (itemRate == null) {
        break missingId;
      }

      missingId = "itemService";
      ImgTitleItem itemService = (ImgTitleItem) rootView.findViewById(2131230935);
      if (itemService == null) {
        break missingId;
      }

      missingId = "itemShare";
      ImgTitleItem itemShare = (ImgTitleItem) rootView.findViewById(2131230936);
      if (itemShare == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      ImageView ivAvatar = (ImageView) rootView.findViewById(2131230942);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "ivFloat";
      ImageView ivFloat = (ImageView) rootView.findViewById(2131230948);
      if (ivFloat == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = (ImageView) rootView.findViewById(2131230963);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "switchFloat";
      SwitchView switchFloat = (SwitchView) rootView.findViewById(2131231072);
      if (switchFloat == null) {
        break missingId;
      }

      missingId = "titleBg";
      RelativeLayout titleBg = (RelativeLayout) rootView.findViewById(2131231095);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "tvFloat";
      TextView tvFloat = (TextView) rootView.findViewById(2131231139);
      if (tvFloat == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(2131231173);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvUrl";
      TextView tvUrl = (TextView) rootView.findViewById(2131231174);
      if (tvUrl == null) {
        break missingId;
      }

      missingId = "tvUserDes";
      TextView tvUserDes = (TextView) rootView.findViewById(2131231176);
      if (tvUserDes == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(2131231177);
      if (tvUserName == null) {
        break missingId;
      }

      missingId = "updateBtn";
      RelativeLayout updateBtn = (RelativeLayout) rootView.findViewById(2131231182);
      if (updateBtn == null) {
        break missingId;
      }

      missingId = "updateIV";
      ImageView updateIV = (ImageView) rootView.findViewById(2131231183);
      if (updateIV == null) {
        break missingId;
      }

      missingId = "updateTV";
      TextView updateTV = (TextView) rootView.findViewById(2131231184);
      if (updateTV == null) {
        break missingId;
      }

      // Reached only when all twenty views are found; the cast on the root requires a
      // NestedScrollView.
      return new FragmentSettingsBinding((NestedScrollView) rootView, btnBuy, itemAbout, itemFloat,
          itemGuanwang, itemRate, itemService, itemShare, ivAvatar, ivFloat, ivVip, switchFloat,
          titleBg, tvFloat, tvTitle, tvUrl, tvUserDes, tvUserName, updateBtn, updateIV, updateTV);
    }
    // Example: if updateIV is absent, missingId was set to "updateIV" just before its lookup, so
    // the message ends with updateIV and updateTV is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
