/*
 * A LoadSir callback that shows the loading layout; returning true from onReloadEvent marks the
 * tap as handled, so no reload starts from this page.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;

import org.yy.link.R;

/**
 * The page shown while a list loads; a tap on it does nothing.
 */
public class LoadingCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_loading;
    }

    @Override
    protected boolean onReloadEvent(Context context, View view) {
        return true;
    }
}
