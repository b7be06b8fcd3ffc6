package app.sequences;

import java.util.Iterator;

/** Stands in for Kotlin's Sequence: values handed out by an iterator. */
public interface SourceSequence {
    Iterator iterator();
}
