/*
 * Wraps a non-null iterator in an IteratorSequence and returns it, wrapped in a
 * ConstrainedSequence unless it already is one, as a SourceSequence.
 */
package app.sequences;

import checks.ParameterChecks;

import java.util.Iterator;

public class IteratorSequencesKt extends ParameterChecks {
    public static final SourceSequence asSequence(final Iterator iterator) {
        SourceSequence sourceSequence;
        ParameterChecks.checkParameterNotNull(iterator, "<this>");
        SourceSequence sequence = new IteratorSequence(iterator);
        if (sequence instanceof ConstrainedSequence) {
            sourceSequence = sequence;
        } else {
            sourceSequence = new ConstrainedSequence<>(sequence);
        }
        return sourceSequence;
    }
}
