/*
 * Holds typed references to the views of the fragment_star_all layout so callers reach them as
 * fields instead of looking each one up by ID. Both inflate overloads build the tree from that
 * layout and hand its root to bind. bind finds every required child by ID, throws if any is
 * absent, and otherwise constructs the holder. getRoot returns the top-level ConstraintLayout, and
 * a holder made by bind stays tied to the one tree it was bound to.
 */
package org.yy.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.flexbox.FlexboxLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.yy.link.R;

/**
 * Exposes twelve public final views, root included; they are assigned once in the constructor and
 * never reassigned.
 */
public final class FragmentStarAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView addToFileText;

  @NonNull
  public final View bgMask;

  @NonNull
  public final TextView fileManageText;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final RecyclerView rvFile;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Takes eighteen views in the same order bind finds them; nothing here checks that they come
   * from one tree, so callers other than bind must pass views from a single inflated layout.
   */
  public FragmentStarAllBinding(@NonNull ConstraintLayout root, @NonNull ImageButton addButton,
      @NonNull View bgContent, @NonNull View bgMask, @NonNull FlexboxLayout flexboxLayout,
      @NonNull Group groupMore, @NonNull ImageView ivFileRow, @NonNull LinearLayout layoutFile,
      @NonNull MagicIndicator magicIndicator, @NonNull ImageButton moreButton,
      @NonNull RecyclerView rvFile, @NonNull ImageButton searchButton, @NonNull View titleBg,
      @NonNull TextView addLinkText, @NonNull TextView addToFileText, @NonNull TextView fileText,
      @NonNull TextView fileManageText, @NonNull ViewPager viewpager) {
    this.root = root;
    this.addButton = addButton;
    this.bgMask = bgMask;
    this.groupMore = groupMore;
    this.layoutFile = layoutFile;
    this.magicIndicator = magicIndicator;
    this.moreButton = moreButton;
    this.rvFile = rvFile;
    this.searchButton = searchButton;
    this.addToFileText = addToFileText;
    this.fileManageText = fileManageText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentStarAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so a non-null parent still supplies layout
    // params for the root while the add happens below; with true the inflater would return the
    // parent instead of the root.
    View root = inflater.inflate(R.layout.fragment_star_all, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Checks seventeen child IDs in a fixed order and stops at the first one findViewById cannot
   * find under rootView. If both bgMask and viewpager are absent, missingName is still "bgMask"
   * when the break happens, so the exception reads "Missing required view with ID: bgMask".
   */
  @NonNull
  public static FragmentStarAllBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with that view's name for the error message.
    String missingName;
    missingId: {
      // The message names the layout ID, which can differ from the field name: a missing addButton
      // is reported as "addBtn", and a missing moreButton as "moreBtn".
      missingName = "addBtn";
      ImageButton addButton = rootView.findViewById(R.id.addBtn);
      if (addButton == null) {
        break missingId;
      }

      missingName = "bgContent";
      View bgContent = rootView.findViewById(R.id.bgContent);
      if (bgContent == null) {
        break missingId;
      }

      missingName = "bgMask";
      View bgMask = rootView.findViewById(R.id.bgMask);
      if (bgMask == null) {
        break missingId;
      }

      missingName = "flexboxLayout";
      FlexboxLayout flexboxLayout = rootView.findViewById(R.id.flexboxLayout);
      if (flexboxLayout == null) {
        break missingId;
      }

      missingName = "groupMore";
      Group groupMore = rootView.findViewById(R.id.groupMore);
      if (groupMore == null) {
        break missingId;
      }

      missingName = "ivFileRow";
      ImageView ivFileRow = rootView.findViewById(R.id.ivFileRow);
      if (ivFileRow == null) {
        break missingId;
      }

      missingName = "layoutFile";
      LinearLayout layoutFile = rootView.findViewById(R.id.layoutFile);
      if (layoutFile == null) {
        break missingId;
      }

      missingName = "magicIndicator";
      MagicIndicator magicIndicator = rootView.findViewById(R.id.magicIndicator);
      if (magicIndicator == null) {
        break missingId;
      }

      missingName = "moreBtn";
      ImageButton moreButton = rootView.findViewById(R.id.moreBtn);
      if (moreButton == null) {
        break missingId;
      }

      missingName = "rvFile";
      RecyclerView rvFile = rootView.findViewById(R.id.rvFile);
      if (rvFile == null) {
        break missingId;
      }

      missingName = "searchBtn";
      ImageButton searchButton = rootView.findViewById(R.id.searchBtn);
      if (searchButton == null) {
        break missingId;
      }

      missingName = "titleBg";
      View titleBg = rootView.findViewById(R.id.titleBg);
      if (titleBg == null) {
        break missingId;
      }

      missingName = "tvAddLinkTo";
      TextView addLinkText = rootView.findViewById(R.id.tvAddLinkTo);
      if (addLinkText == null) {
        break missingId;
      }

      missingName = "tvAddToFile";
      TextView addToFileText = rootView.findViewById(R.id.tvAddToFile);
      if (addToFileText == null) {
        break missingId;
      }

      missingName = "tvFile";
      TextView fileText = rootView.findViewById(R.id.tvFile);
      if (fileText == null) {
        break missingId;
      }

      missingName = "tvFileManage";
      TextView fileManageText = rootView.findViewById(R.id.tvFileManage);
      if (fileManageText == null) {
        break missingId;
      }

      missingName = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the layout's root to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // NullPointerException below.
      return new FragmentStarAllBinding((ConstraintLayout) rootView, addButton, bgContent, bgMask,
          flexboxLayout, groupMore, ivFileRow, layoutFile, magicIndicator, moreButton, rvFile,
          searchButton, titleBg, addLinkText, addToFileText, fileText, fileManageText, viewpager);
    }
    // Reached only through a break, so missingName holds the ID of the first absent view; the
    // unchecked exception propagates to the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
