/*
 * Holds a source sequence in an atomic reference and hands out its iterator at most once. The
 * first iterator() call takes the source, and each later call finds nothing and throws.
 */
package app.sequences;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/** Stands in for Kotlin's once-only sequence: a second iteration throws IllegalStateException. */
public final class ConstrainedSequence<T> implements SourceSequence {
    private final AtomicReference<SourceSequence> source;

    public ConstrainedSequence(SourceSequence source) {
        this.source = new AtomicReference<>(source);
    }

    @Override
    public Iterator iterator() {
        // The atomic swap to null means two concurrent callers cannot both receive the source.
        // Whichever swaps second sees null.
        SourceSequence sequence = source.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
