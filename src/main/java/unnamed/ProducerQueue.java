/*
 * Adds a producerIndex counter to the queue and stores the value UnsafeAccess.addressOf returns
 * for that field.
 */
package unnamed;

public abstract class ProducerQueue<E> extends ConcurrentArrayQueue<E> {

    public static final long PRODUCER_INDEX = UnsafeAccess.addressOf(ProducerQueue.class, "producerIndex");
    public long producerIndex;

    public ProducerQueue(int size) {
        super(size);
    }

}
