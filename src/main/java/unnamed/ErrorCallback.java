/*
 * Gives LoadSir the view_error layout to show in place of the content after a failed load.
 */
package unnamed;

import com.kingja.loadsir.callback.Callback;

import org.yy.link.R;

/**
 * The page shown when a load failed; a tap on it loads again.
 */
public class ErrorCallback extends Callback {

    @Override
    protected int onCreateView() {
        return R.layout.view_error;
    }
}
