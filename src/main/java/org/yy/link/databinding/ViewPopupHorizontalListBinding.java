/*
 * Exposes one ConstraintLayout field as the ViewBinding root; getRoot returns that field as it
 * stands, with no inflate or bind step.
 */
package org.yy.link.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPopupHorizontalListBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout root;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
