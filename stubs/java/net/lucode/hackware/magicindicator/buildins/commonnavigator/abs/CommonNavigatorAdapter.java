// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// the adapter that gives the navigator its titles and indicator, written from how the app's code
// subclasses it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/** Gives a navigator its titles and its indicator. */
public abstract class CommonNavigatorAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    /** How many titles the row has. */
    public abstract int getCount();

    /** A new title view (it must be a View) for {@code index}. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** A new indicator (it must be a View), or null for none. */
    public abstract IPagerIndicator getIndicator(Context context);

    /** Tells the navigators using this adapter to rebuild their row. */
    public final void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public final void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public final void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
