/*
 * Wraps an iterator as a sequence, collects it into a list, and checks the list's content and that
 * it rejects adds. Also checks that the sequence gives out its iterator only once and that a null
 * iterator is refused.
 */
package app.sequences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SequenceToListKtTest {

    @Test
    public void iteratorBecomesOnceOnlySequenceAndReadOnlyList() {
        SourceSequence sequence = IteratorSequencesKt.asSequence(Arrays.asList("a", "b", "c").iterator());
        List list = SequenceToListKt.toList(sequence);
        assertEquals(Arrays.asList("a", "b", "c"), list);
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
        // toList already took the iterator, so asking again throws.
        assertThrows(IllegalStateException.class, sequence::iterator);
        assertThrows(NullPointerException.class, () -> IteratorSequencesKt.asSequence(null));
    }
}
