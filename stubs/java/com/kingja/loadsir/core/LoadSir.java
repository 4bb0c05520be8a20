// Stand-in for LoadSir (com.kingja.loadsir), which no registry here serves: the entry point that
// holds a set of state pages and wraps a view with them, written from how the app's code uses it.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A set of callbacks (state pages) and an optional default one. {@link #register} wraps a view so
 * the pages can be shown in its place. {@link #beginBuilder()}...{@link Builder#commit()} sets the
 * app-wide set that {@link #getDefault()} returns; {@link Builder#build()} makes a separate one.
 */
public class LoadSir {

    private static volatile LoadSir defaultLoadSir;

    private final List<Callback> callbacks;
    private final Class<? extends Callback> defaultCallback;

    private LoadSir(Builder builder) {
        this.callbacks = Collections.unmodifiableList(new ArrayList<>(builder.callbacks));
        this.defaultCallback = builder.defaultCallback;
    }

    /** The app-wide set last committed, or an empty one if none was committed yet. */
    public static LoadSir getDefault() {
        LoadSir result = defaultLoadSir;
        if (result == null) {
            synchronized (LoadSir.class) {
                if (defaultLoadSir == null) {
                    defaultLoadSir = new LoadSir(new Builder());
                }
                result = defaultLoadSir;
            }
        }
        return result;
    }

    /** A builder whose {@link Builder#commit()} replaces the app-wide set. */
    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Same as {@link #register(View, Callback.OnReloadListener)} with no reload listener. */
    public LoadService register(View target) {
        return register(target, null);
    }

    /**
     * Puts a container in {@code target}'s place (same parent, position and layout params; a
     * target without a parent just goes inside it, see {@link LoadService#getLoadLayout()}), with
     * the target inside. Each callback of this set is copied for the returned service. The default
     * callback, if one is set, is shown at once; otherwise the target stays shown.
     */
    public LoadService register(View target, Callback.OnReloadListener listener) {
        List<Callback> copies = new ArrayList<>(callbacks.size());
        for (Callback callback : callbacks) {
            copies.add(callback.copy());
        }
        LoadService service = new LoadService(target, copies, listener);
        if (defaultCallback != null) {
            service.showCallback(defaultCallback);
        }
        return service;
    }

    /** Collects callbacks and the default one. */
    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder() {
        }

        /** Adds a page. A later page of the same class replaces an earlier one. */
        public Builder addCallback(Callback callback) {
            if (callback == null) {
                throw new IllegalArgumentException("callback == null");
            }
            for (int i = 0; i < callbacks.size(); i++) {
                if (callbacks.get(i).getClass() == callback.getClass()) {
                    callbacks.remove(i);
                    break;
                }
            }
            callbacks.add(callback);
            return this;
        }

        /** The page shown right after register. It must be one of the added classes. */
        public Builder setDefaultCallback(Class<? extends Callback> callbackClass) {
            this.defaultCallback = callbackClass;
            return this;
        }

        /** Makes this set the one {@link LoadSir#getDefault()} returns. */
        public void commit() {
            LoadSir loadSir = build();
            synchronized (LoadSir.class) {
                defaultLoadSir = loadSir;
            }
        }

        /** A set of its own, not the app-wide one. */
        public LoadSir build() {
            if (defaultCallback != null) {
                boolean found = false;
                for (Callback callback : callbacks) {
                    if (callback.getClass() == defaultCallback) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    throw new IllegalArgumentException("default callback " + defaultCallback.getName()
                            + " was not added with addCallback");
                }
            }
            return new LoadSir(this);
        }
    }
}
