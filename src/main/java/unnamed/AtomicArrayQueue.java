/*
 * Base for fixed-capacity ring-buffer queues backed by an AtomicReferenceArray, where a running
 * long index is turned into a slot by masking. The capacity comes from Pow2.roundToPowerOfTwo. The
 * mask is that capacity minus one, and masking works as a modulo only when the capacity is a power
 * of two. For example, with capacity 8 the mask is 7, and index 13 maps to slot 5.
 */
package unnamed;

import java.util.AbstractQueue;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public abstract class AtomicArrayQueue<E> extends AbstractQueue<E> {

    public final AtomicReferenceArray<E> buffer;
    public final int mask;

    public AtomicArrayQueue(int size) {
        super();
        final int actualCapacity = Pow2.roundToPowerOfTwo(size);
        mask = actualCapacity - 1;
        buffer = new AtomicReferenceArray<E>(actualCapacity);
    }

    public final int calcIndex(long index) {
        return (int) index & mask;
    }

    @Override
    public void clear() {
        // The loop keeps polling while an element comes back or while isEmpty still reports
        // elements, so a single null from poll does not end it early.
        while (poll() != null || !isEmpty()) {
        }
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    public final E getElement(AtomicReferenceArray<E> buffer, int index) {
        return buffer.get(index);
    }

    public final void setElement(AtomicReferenceArray<E> buffer, int index, E value) {
        // lazySet is an ordered store whose visibility to other threads may lag behind the call.
        buffer.lazySet(index, value);
    }

    public final E elementAt(int index) {
        return getElement(buffer, index);
    }

    public final int maskIndex(long opIndex, int mask) {
        return (int) opIndex & mask;
    }

}
