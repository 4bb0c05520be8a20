/*
 * Binds the activity_web layout: a ConstraintLayout root holding a WebView, a title TextView, a
 * ProgressBar, an inner ConstraintLayout, a plain View and several LinearLayout and ImageButton
 * views. inflate produces the tree and passes it to bind. bind resolves thirteen IDs one after
 * another and throws a NullPointerException naming the first one that is missing. When all
 * thirteen resolve, it builds the binding, and the constructor copies the views into final fields
 * for callers.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnMore;

  /**
   * Typed LinearLayout rather than a button class, matching the cast in bind; btnRefresh, btnShare
   * and btnUa follow the same pattern, so changing their XML element type requires changing these
   * fields and casts too.
   */
  @NonNull
  public final LinearLayout btnQuit;

  @NonNull
  public final LinearLayout btnRefresh;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageButton btnStar;

  @NonNull
  public final LinearLayout btnUa;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Held as a plain View, so bind accepts any element type at layout_empty without a cast.
   */
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final LinearLayout layoutMenu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final WebView webView;

  /**
   * Assigns without validation; views passed here directly skip the ID checks that bind performs.
   */
  public ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnMore,
      @NonNull LinearLayout btnQuit, @NonNull LinearLayout btnRefresh,
      @NonNull LinearLayout btnShare, @NonNull ImageButton btnStar, @NonNull LinearLayout btnUa,
      @NonNull ConstraintLayout contentView, @NonNull View layoutEmpty,
      @NonNull LinearLayout layoutMenu, @NonNull ProgressBar progressBar, @NonNull View titleBg,
      @NonNull TextView titleTV, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnMore = btnMore;
    this.btnQuit = btnQuit;
    this.btnRefresh = btnRefresh;
    this.btnShare = btnShare;
    this.btnStar = btnStar;
    this.btnUa = btnUa;
    this.contentView = contentView;
    this.layoutEmpty = layoutEmpty;
    this.layoutMenu = layoutMenu;
    this.progressBar = progressBar;
    this.titleTV = titleTV;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the ConstraintLayout root rather than parent,
    // so bind gets the view it casts; parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    String missingId;
    // Every lookup sets missingId before searching, so a break carries the name of the view just
    // tried; e.g. a tree missing only webview passes twelve checks and reports webview.
    missingId: {
      missingId = "btnMore";
      ImageButton btnMore = (ImageButton) rootView.findViewById(R.id.btn_more);
      if (btnMore == null) {
        break missingId;
      }

      missingId = "btnQuit";
      LinearLayout btnQuit = (LinearLayout) rootView.findViewById(R.id.btn_quit);
      if (btnQuit == null) {
        break missingId;
      }

      missingId = "btnRefresh";
      LinearLayout btnRefresh = (LinearLayout) rootView.findViewById(R.id.btn_refresh);
      if (btnRefresh == null) {
        break missingId;
      }

      missingId = "btnShare";
      LinearLayout btnShare = (LinearLayout) rootView.findViewById(R.id.btn_share);
      if (btnShare == null) {
        break missingId;
      }

      missingId = "btnStar";
      ImageButton btnStar = (ImageButton) rootView.findViewById(R.id.btn_star);
      if (btnStar == null) {
        break missingId;
      }

      missingId = "btnUa";
      LinearLayout btnUa = (LinearLayout) rootView.findViewById(R.id.btn_ua);
      if (btnUa == null) {
        break missingId;
      }

      missingId = "contentView";
      // A second ConstraintLayout, distinct from rootView unless the root itself carries the
      // content_view ID, since findViewById also matches the view it is called on.
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "layoutEmpty";
      View layoutEmpty = rootView.findViewById(R.id.layout_empty);
      if (layoutEmpty == null) {
        break missingId;
      }

      missingId = "layoutMenu";
      LinearLayout layoutMenu = (LinearLayout) rootView.findViewById(R.id.layout_menu);
      if (layoutMenu == null) {
        break missingId;
      }

      missingId = "progressBar";
      // Uses the camel-case ID progressBar, as ActivitySplashBinding does.
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBg = rootView.findViewById(R.id.title_bg);
      if (titleBg == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTV = (TextView) rootView.findViewById(R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      missingId = "webview";
      // A view at webview that is not a WebView throws ClassCastException here rather than being
      // reported as missing.
      WebView webView = (WebView) rootView.findViewById(R.id.webview);
      if (webView == null) {
        break missingId;
      }

      // The thirteen views are passed in the same order they were looked up, after the root, which
      // is cast to ConstraintLayout and throws for any other top element.
      return new ActivityWebBinding((ConstraintLayout) rootView, btnMore, btnQuit, btnRefresh,
          btnShare, btnStar, btnUa, contentView, layoutEmpty, layoutMenu, progressBar, titleBg,
          titleTV, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
