/*
 * Binds the activity_open_setting layout to typed fields. Several field names differ from their
 * IDs: addButton comes from btnAdd, contentLayout from layoutContent, recyclerView from
 * recyclerview, switchView from switchFloat and tipTextView from tvTip. bind checks ten IDs in
 * order, then builds the binding or throws NullPointerException naming the first ID it cannot
 * find. Both inflate methods route through bind.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.yy.link.R;
import org.yy.link.view.SwitchView;

/**
 * Implements ViewBinding, so getRoot gives generic code the root view.
 */
public final class ActivityOpenSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageButton backButton;

  /**
   * A second ConstraintLayout, found inside the root under layoutContent; it is distinct from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts to org.yy.link.view.SwitchView, so switchFloat must hold that class or a subclass.
   */
  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView tipTextView;

  /**
   * Parameters are named after the layout IDs and stored under different field names below, so
   * check the mapping when adding a view.
   */
  public ActivityOpenSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull Button btnAdd, @NonNull View itemOpen,
      @NonNull ConstraintLayout layoutContent, @NonNull RecyclerView recyclerview,
      @NonNull SwitchView switchFloat, @NonNull View titleBackground,
      @NonNull TextView titleTextView, @NonNull TextView tvOpen, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.addButton = btnAdd;
    this.contentLayout = layoutContent;
    this.recyclerView = recyclerview;
    this.switchView = switchFloat;
    this.tipTextView = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because the root is added through
   * parent.addView; the inflater itself never attaches.
   */
  @NonNull
  public static ActivityOpenSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, and a widget of the wrong type under an ID
   * throws ClassCastException.
   */
  @NonNull
  public static ActivityOpenSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so a failed lookup can break out and report it.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageButton backButton = (ImageButton) rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "btnAdd";
      Button btnAdd = (Button) rootView.findViewById(R.id.btnAdd);
      if (btnAdd == null) {
        break missingId;
      }

      // itemOpen is fetched as a plain View, so only its presence matters.
      missingId = "itemOpen";
      View itemOpen = rootView.findViewById(R.id.itemOpen);
      if (itemOpen == null) {
        break missingId;
      }

      missingId = "layoutContent";
      ConstraintLayout layoutContent = (ConstraintLayout) rootView.findViewById(R.id.layoutContent);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "recyclerview";
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
      if (recyclerview == null) {
        break missingId;
      }

      missingId = "switchFloat";
      SwitchView switchFloat = (SwitchView) rootView.findViewById(R.id.switchFloat);
      if (switchFloat == null) {
        break missingId;
      }

      missingId = "titleBg";
      View titleBackground = rootView.findViewById(R.id.titleBg);
      if (titleBackground == null) {
        break missingId;
      }

      missingId = "titleTV";
      TextView titleTextView = (TextView) rootView.findViewById(R.id.titleTV);
      if (titleTextView == null) {
        break missingId;
      }

      missingId = "tvOpen";
      TextView tvOpen = (TextView) rootView.findViewById(R.id.tvOpen);
      if (tvOpen == null) {
        break missingId;
      }

      missingId = "tvTip";
      TextView tvTip = (TextView) rootView.findViewById(R.id.tvTip);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the root cast requires a
      // ConstraintLayout.
      return new ActivityOpenSettingBinding((ConstraintLayout) rootView, backButton, btnAdd,
          itemOpen, layoutContent, recyclerview, switchFloat, titleBackground, titleTextView,
          tvOpen, tvTip);
    }
    // Only a break reaches here. For example, if switchFloat and tvTip are both absent, the
    // message is "Missing required view with ID: switchFloat".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
