/*
 * Inflates an item layout with a CardView root and exposes three image views, a RelativeLayout and
 * four text views through final fields. inflate creates the layout detached, attaches it only on
 * request, and hands the root to bind. bind resolves eleven child ids in a fixed order and throws,
 * naming the first absent one, before any binding is constructed. So the account, extra and
 * password title views must exist in the layout even though the finished binding offers no field
 * for them.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ItemPwdBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivAccountCopy;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPwdCopy;

  @NonNull
  public final RelativeLayout layoutExtral;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvExtral;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTitle;

  // The title views are required but not kept.
  public ItemPwdBinding(@NonNull CardView rootView, @NonNull ImageView ivAccountCopy,
      @NonNull ImageView ivMore, @NonNull ImageView ivPwdCopy,
      @NonNull RelativeLayout layoutExtral, @NonNull TextView tvAccount,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvExtral,
      @NonNull TextView tvExtralTitle, @NonNull TextView tvPwd,
      @NonNull TextView tvPwdTitle, @NonNull TextView tvTitle) {
    // Eight child views are assigned here; the three title arguments are used only as parameters
    // and are unreachable once the constructor returns.
    this.rootView = rootView;
    this.ivAccountCopy = ivAccountCopy;
    this.ivMore = ivMore;
    this.ivPwdCopy = ivPwdCopy;
    this.layoutExtral = layoutExtral;
    this.tvAccount = tvAccount;
    this.tvExtral = tvExtral;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params, while the
    // actual addView happens only when attachToParent is true.
    View root = inflater.inflate(2131427410, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPwdBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported when it is missing.
    String missingId;
    // Each lookup below records its name first, so a break from this labeled block leaves
    // missingId naming the view that was not found.
    missing: {
      missingId = "ivAccountCopy";
      ImageView ivAccountCopy = rootView.findViewById(2131230939);
      if (ivAccountCopy == null) {
        break missing;
      }

      missingId = "ivMore";
      ImageView ivMore = rootView.findViewById(2131230953);
      if (ivMore == null) {
        break missing;
      }

      missingId = "ivPwdCopy";
      ImageView ivPwdCopy = rootView.findViewById(2131230959);
      if (ivPwdCopy == null) {
        break missing;
      }

      missingId = "layoutExtral";
      RelativeLayout layoutExtral = rootView.findViewById(2131230969);
      if (layoutExtral == null) {
        break missing;
      }

      missingId = "tvAccount";
      TextView tvAccount = rootView.findViewById(2131231116);
      if (tvAccount == null) {
        break missing;
      }

      // Title lookups still decide success: a layout lacking tvAccountTitle throws here even
      // though the binding never exposes that view.
      missingId = "tvAccountTitle";
      TextView tvAccountTitle = rootView.findViewById(2131231117);
      if (tvAccountTitle == null) {
        break missing;
      }

      missingId = "tvExtral";
      TextView tvExtral = rootView.findViewById(2131231134);
      if (tvExtral == null) {
        break missing;
      }

      missingId = "tvExtralTitle";
      TextView tvExtralTitle = rootView.findViewById(2131231135);
      if (tvExtralTitle == null) {
        break missing;
      }

      missingId = "tvPwd";
      TextView tvPwd = rootView.findViewById(2131231160);
      if (tvPwd == null) {
        break missing;
      }

      missingId = "tvPwdTitle";
      TextView tvPwdTitle = rootView.findViewById(2131231163);
      if (tvPwdTitle == null) {
        break missing;
      }

      missingId = "tvTitle";
      // The same id number is used for tvTitle in ItemLinkBinding and ItemRssBinding, because a
      // view id belongs to the name and is shared by every layout that uses it.
      TextView tvTitle = rootView.findViewById(2131231173);
      if (tvTitle == null) {
        break missing;
      }

      // All eleven views are known to be non-null at this point; the cast requires the layout root
      // to be a CardView.
      return new ItemPwdBinding((CardView) rootView, ivAccountCopy, ivMore, ivPwdCopy,
          layoutExtral, tvAccount, tvAccountTitle, tvExtral, tvExtralTitle, tvPwd, tvPwdTitle,
          tvTitle);
    }
    // With ivAccountCopy, ivMore and ivPwdCopy present but layoutExtral absent, the message ends
    // in layoutExtral and none of the text views are looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
