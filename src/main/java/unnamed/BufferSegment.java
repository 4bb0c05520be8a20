package unnamed;

/**
 * Fixed 8192-byte chunk in a circular doubly linked list; readable bytes are data[pos, limit).
 */
public final class BufferSegment {

    public BufferSegment prev;
    public BufferSegment next;
    public final byte[] data;
    public int pos;
    public int limit;
    /**
     * owner means this segment may append into data; shared means other segments read the same
     * array, so its bytes must not be shifted.
     */
    public boolean owner;
    public boolean shared;// Segment是否为共享的

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public BufferSegment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.owner = false;
        this.shared = true;
    }

    public BufferSegment(BufferSegment copy) {
        this(copy.data, copy.pos, copy.limit);
        // The source now shares its array as well, so its owner must not shift bytes that the copy
        // still reads.
        copy.shared = true;
    }

    public final BufferSegment insertAfter(BufferSegment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    public final BufferSegment remove() {
        BufferSegment result = next != this ? next : null;
        next.prev = prev;
        prev.next = next;
        prev = null;
        next = null;
        return result;
    }

    // Merges this segment into the previous one when its bytes fit there.
    public void compact() {
        BufferSegment prev = this.prev;
        // A segment alone in its list has no predecessor to merge into.
        if (prev == this) throw new IllegalStateException();
        if (!prev.owner) return;
        int byteCount = this.limit - this.pos;
        // Free tail room, plus the consumed head when prev can shift; e.g. pos 100, limit 8000,
        // unshared gives 192 + 100 = 292.
        int availableByteCount = 8192 - prev.limit + (prev.shared ? 0 : prev.pos);
        if (byteCount > availableByteCount) return;
        writeTo(prev, byteCount);
        this.remove();
        SegmentPool.recycle(this);
    }

    public BufferSegment split(int byteCount) {
        if (byteCount <= 0 || byteCount > limit - pos) throw new IllegalArgumentException();
        BufferSegment prefix;

        // We have two competing performance goals:
        //  - Avoid copying data. We accomplish this by sharing segments.
        //  - Avoid short shared segments. These are bad for performance because they are readonly and
        //    may lead to long chains of short segments.
        // To balance these goals we only share segments when the copy will be large.
        if (byteCount >= 1024) {
            prefix = new BufferSegment(this);
        } else {
            prefix = SegmentPool.take();
            System.arraycopy(data, pos, prefix.data, 0, byteCount);
        }
        // The shared prefix starts at this.pos and the copied one at the pool segment's pos, so
        // one formula covers both.
        prefix.limit = prefix.pos + byteCount;
        pos += byteCount;
        // The prefix goes just before this, which keeps the bytes in order.
        prev.insertAfter(prefix);
        return prefix;
    }

    public void writeTo(BufferSegment sink, int byteCount) {
        if (!sink.owner) throw new IllegalArgumentException();
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw new IllegalArgumentException();
            // Even after shifting to index 0, the unread bytes plus byteCount must fit in 8192.
            if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        System.arraycopy(this.data, this.pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
