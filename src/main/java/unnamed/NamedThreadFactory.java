/*
 * Creates daemon threads whose names are the prefix followed by a counter. The class itself is
 * that AtomicLong, so the first thread gets suffix 1 and the next gets 2.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory extends AtomicLong implements ThreadFactory {

    public static final long serialVersionUID = -8841098858898482335L;

    /**
     * Any executor given this factory fails with AssertionError the first time it tries to create
     * a thread.
     */
    public static final ThreadFactory NO_THREADS_FACTORY = new ThreadFactory() {
        public Thread newThread(Runnable r) {
            throw new AssertionError("No threads allowed.");
        }
    };

    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, namePrefix + incrementAndGet());
        // Daemon threads do not keep the JVM alive on their own.
        t.setDaemon(true);
        return t;
    }
}
