/*
 * Declares a closeable, flushable byte destination that takes a given number of bytes from an okio
 * Buffer and exposes its own timeout.
 */
package unnamed;

import okio.Buffer;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Receives a stream of bytes.
 */
public interface ByteSink extends Closeable, Flushable {

    void write(Buffer source, long byteCount)
            throws IOException;

    @Override
    void close()
            throws IOException;

    @Override
    void flush()
            throws IOException;

    Timeout timeout();
}
