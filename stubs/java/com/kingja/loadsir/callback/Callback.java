// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: the base class of the
// app's state pages (loading, empty, error), written from how the app's code uses it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One state page that a {@link com.kingja.loadsir.core.LoadService} can show in place of its
 * content. A subclass names its layout in {@link #onCreateView()}, may fill the inflated view in
 * {@link #onViewCreate(Context, View)}, and may keep a tap on the page from reloading by returning
 * true from {@link #onReloadEvent(Context, View)}.
 *
 * <p>Callbacks are handed to LoadSir as instances; each registration works on its own copy made by
 * {@link #copy()} (a field-by-field clone), so fields a subclass sets before handing it over (a
 * message, an icon) are carried into every copy, and each copy makes its own view.
 */
public abstract class Callback implements Cloneable {

    /** Told when a state page is tapped and the callback lets the tap through. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;

    /** The layout resource of this page. */
    protected abstract int onCreateView();

    /** Called once, right after the layout has been inflated. Does nothing unless overridden. */
    protected void onViewCreate(Context context, View view) {
    }

    /**
     * Called on a tap on this page. Returning true keeps the tap here and the reload listener is
     * not told; the default, false, lets the tap reload.
     */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * The view of this page, made on the first call from {@link #onCreateView()} (inflated into
     * {@code parent}'s layout params without attaching it) and kept for later calls. A tap on it
     * goes to {@code listener} unless {@link #onReloadEvent(Context, View)} keeps it.
     */
    public View getRootView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
            onViewCreate(context, rootView);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadEvent(context, v)) {
                        return;
                    }
                    if (listener != null) {
                        listener.onReload(v);
                    }
                }
            });
        }
        return rootView;
    }

    /** A copy of this callback with the same field values and no view yet. */
    public Callback copy() {
        try {
            // Object.clone copies shallowly, so fields that hold objects are shared by every copy.
            // LoadSir's own Callback copies by serializing, which gives each copy separate
            // objects.
            Callback copy = (Callback) super.clone();
            copy.rootView = null;
            return copy;
        } catch (CloneNotSupportedException e) {
            // Callback implements Cloneable, so Object.clone cannot refuse.
            throw new AssertionError(e);
        }
    }
}
