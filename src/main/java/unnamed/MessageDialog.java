/*
 * Only a Builder is defined here; it fixes ChooserDialog.Builder's data type to String.
 */
package unnamed;

import android.content.Context;

/**
 * A question with a message; OK hands the data to the callback. It is ChooserDialog with a String
 * as the data.
 */
public class MessageDialog {

    public static class Builder extends ChooserDialog.Builder<String> {

        public Builder(Context context) {
            super(context);
        }

        public Builder setData(String data) {
            // The text is stored through the base builder's setIntent; returning this keeps the
            // chain typed as MessageDialog.Builder.
            setIntent(data);
            return this;
        }
    }
}
