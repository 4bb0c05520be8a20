/*
 * Binds the purchase-screen layout. It exposes the back button, the pay and retry buttons, a
 * content group, a progress bar, the goods list, the price text and one tip text. inflate hands
 * the fresh tree to bind, which looks up twenty children one by one in a fixed order. The first
 * one absent stops the chain and is reported by name. Only after every lookup succeeds is the
 * constructor called, so every field of a bound instance is non-null.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityBuyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnRetry;

  /**
   * A ConstraintLayout Group. Setting its visibility applies to every view it references, so one
   * call can show or hide a whole block of the screen.
   */
  @NonNull
  public final Group content;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTipVip;

  /**
   * Twenty views are passed in, but only eight are kept as fields. The backgrounds, the other
   * tips, labels and ivMethodWechat must exist yet cannot be reached afterwards.
   */
  public ActivityBuyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backBtn,
      @NonNull View bgPay, @NonNull View bgPayMethod, @NonNull View bgTips,
      @NonNull Button btnPay, @NonNull Button btnRetry, @NonNull Group content,
      @NonNull ImageView ivMethodWechat, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View titleBg, @NonNull TextView titleTV,
      @NonNull TextView tvGoods, @NonNull TextView tvMethod, @NonNull TextView tvMethodWechat,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle, @NonNull TextView tvTipFree,
      @NonNull TextView tvTipSupport, @NonNull TextView tvTipVip) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnPay = btnPay;
    this.btnRetry = btnRetry;
    this.content = content;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvPrice = tvPrice;
    this.tvTipVip = tvTipVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches; addView below does that
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is reassigned before each findViewById, so when a lookup returns null the break
    // exits the block with the name of that view. No view after it is searched. If a view with a
    // matching id has a different type, the assignment throws ClassCastException instead.
    missingId: {
      id = R.id.backBtn;
      missingId = "backBtn";
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_pay;
      missingId = "bgPay";
      View bgPay = rootView.findViewById(id);
      if (bgPay == null) {
        break missingId;
      }

      id = R.id.bg_pay_method;
      missingId = "bgPayMethod";
      View bgPayMethod = rootView.findViewById(id);
      if (bgPayMethod == null) {
        break missingId;
      }

      id = R.id.bg_tips;
      missingId = "bgTips";
      View bgTips = rootView.findViewById(id);
      if (bgTips == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      missingId = "btnPay";
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      missingId = "btnRetry";
      Button btnRetry = rootView.findViewById(id);
      if (btnRetry == null) {
        break missingId;
      }

      // Looked up as a Group, the helper that controls visibility for other views.
      id = R.id.content;
      missingId = "content";
      Group content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_method_wechat;
      missingId = "ivMethodWechat";
      ImageView ivMethodWechat = rootView.findViewById(id);
      if (ivMethodWechat == null) {
        break missingId;
      }

      id = R.id.progressBar;
      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.tv_goods;
      missingId = "tvGoods";
      TextView tvGoods = rootView.findViewById(id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tv_method;
      missingId = "tvMethod";
      TextView tvMethod = rootView.findViewById(id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_method_wechat;
      missingId = "tvMethodWechat";
      TextView tvMethodWechat = rootView.findViewById(id);
      if (tvMethodWechat == null) {
        break missingId;
      }

      id = R.id.tv_price;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      missingId = "tvPriceTitle";
      TextView tvPriceTitle = rootView.findViewById(id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_free;
      missingId = "tvTipFree";
      TextView tvTipFree = rootView.findViewById(id);
      if (tvTipFree == null) {
        break missingId;
      }

      id = R.id.tv_tip_support;
      missingId = "tvTipSupport";
      TextView tvTipSupport = rootView.findViewById(id);
      if (tvTipSupport == null) {
        break missingId;
      }

      id = R.id.tv_tip_vip;
      missingId = "tvTipVip";
      TextView tvTipVip = rootView.findViewById(id);
      if (tvTipVip == null) {
        break missingId;
      }

      // All twenty lookups have passed. The arguments follow the constructor's parameter order,
      // and the cast of rootView is the last check that can fail.
      return new ActivityBuyBinding((ConstraintLayout) rootView, backBtn, bgPay, bgPayMethod,
          bgTips, btnPay, btnRetry, content, ivMethodWechat, progressBar, recyclerView, titleBg,
          titleTV, tvGoods, tvMethod, tvMethodWechat, tvPrice, tvPriceTitle, tvTipFree,
          tvTipSupport, tvTipVip);
    }
    // Worked case: a layout that has every view up to tv_price but lacks tv_price breaks at the
    // sixteenth check, and the message reads "Missing required view with ID: tvPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
