/*
 * Copies every element of a sequence, in iteration order, into a new ArrayList and returns the
 * list produced by ListUtils.toReadOnlyList.
 */
package app.sequences;

import collections.ListUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequenceToListKt extends IteratorSequencesKt {
    public static final List toList(final SourceSequence sequence) {
        final ArrayList list = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            list.add(next);
        }
        return ListUtils.toReadOnlyList(list);
    }
}
