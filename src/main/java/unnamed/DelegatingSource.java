/*
 * A base Source wrapper that passes read, close and timeout straight to the wrapped delegate, so
 * subclasses override only the calls they change.
 */
package unnamed;

import okio.Buffer;
import java.io.IOException;

public abstract class DelegatingSource implements Source {

    public final Source delegate;

    public DelegatingSource(Source delegate) {
        // A null delegate is rejected here, so the forwarding calls need no null checks.
        if (delegate == null) {
            throw new IllegalArgumentException("delegate == null");
        }
        this.delegate = delegate;
    }

    @Override public long read(Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override public void close() throws IOException {
        delegate.close();
    }

    @Override public Timeout timeout() {
        return delegate.timeout();
    }

    @Override public String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
