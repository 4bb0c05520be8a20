// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: what register returns,
// switching one wrapped view between its content and the state pages, written from how the app's
// code uses it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.List;

/**
 * One registered view. Its container holds the registered view (the content) and, once shown,
 * each callback's page; exactly one of them is visible at a time, the others are GONE.
 */
public class LoadService {

    private final FrameLayout loadLayout;
    private final View target;
    private final List<Callback> callbacks;
    private final Callback.OnReloadListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    LoadService(View target, List<Callback> callbacks, Callback.OnReloadListener listener) {
        if (target == null) {
            throw new IllegalArgumentException("target == null");
        }
        this.target = target;
        this.callbacks = callbacks;
        this.listener = listener;
        Context context = target.getContext();
        loadLayout = new LoadLayout(context);

        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            parent.removeView(target);
            // The container takes the target's id too, so siblings placed relative to that id
            // (ConstraintLayout, RelativeLayout) stay where they were. It neither saves nor
            // restores state of its own (see LoadLayout), so the target keeps its saved-state
            // slot.
            loadLayout.setId(target.getId());
            if (targetParams != null) {
                parent.addView(loadLayout, index, targetParams);
            } else {
                parent.addView(loadLayout, index);
            }
        } else if (targetParams != null) {
            loadLayout.setLayoutParams(targetParams);
        }
        loadLayout.addView(target, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The container now standing where the registered view stood. For a view that had no parent
     * (a fragment's root, say) this is the view to hand on instead of it.
     */
    public FrameLayout getLoadLayout() {
        return loadLayout;
    }

    /** Shows the page of that callback class in place of the content. */
    public void showCallback(final Class<? extends Callback> callbackClass) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCallback(callbackClass);
                }
            });
            return;
        }
        Callback callback = null;
        for (Callback c : callbacks) {
            if (c.getClass() == callbackClass) {
                callback = c;
                break;
            }
        }
        if (callback == null) {
            throw new IllegalArgumentException("no callback of class "
                    + (callbackClass == null ? "null" : callbackClass.getName())
                    + " was added to this LoadSir");
        }
        View page = callback.getRootView(loadLayout.getContext(), loadLayout, listener);
        if (page.getParent() != loadLayout) {
            if (page.getParent() != null) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            loadLayout.addView(page);
        }
        showOnly(page);
    }

    /** Brings the registered view back and hides every page. */
    public void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showSuccess();
                }
            });
            return;
        }
        showOnly(target);
    }

    private void showOnly(View shown) {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            child.setVisibility(child == shown ? View.VISIBLE : View.GONE);
        }
    }

    /** The container: a FrameLayout that keeps no saved state of its own, only its children's. */
    private static final class LoadLayout extends FrameLayout {
        LoadLayout(Context context) {
            super(context);
            setSaveEnabled(false);
        }

        @Override
        protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
            // Skips itself (its id may be the target's) and restores only the children.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.isSaveFromParentEnabled()) {
                    child.restoreHierarchyState(container);
                }
            }
        }
    }
}
