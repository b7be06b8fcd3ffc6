package app.sequences;

import java.util.Iterator;

/** Stands in for Kotlin's sequence over a given iterator. */
public final class IteratorSequence implements SourceSequence {
    private final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return iterator;
    }
}
