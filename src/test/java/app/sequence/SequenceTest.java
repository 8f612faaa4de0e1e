/*
 * Tests that a TransformingSequence over an IteratorSequence maps elements in order, handles empty
 * and one-element sources, runs its mapper only when next() is called, refuses remove, and can be
 * traversed only once, because every traversal draws from the same source iterator.
 */
package app.sequence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class SequenceTest {
    private static TransformingSequence doubled(List<Integer> source, List<Object> seen) {
        // The mapper records each element it receives in seen, so the test can tell exactly when
        // mapping happens.
        return new TransformingSequence(new IteratorSequence(source.iterator()), element -> {
            seen.add(element);
            return (Integer) element * 2;
        });
    }

    @Test
    public void mapsEachElementInOrder() {
        assertEquals(List.of(2, 4, 6), SequencesKt.toList(doubled(List.of(1, 2, 3), new ArrayList<>())));
    }

    @Test
    public void emptySingleLazySinglePassAndReadOnly() {
        assertEquals(List.of(), SequencesKt.toList(doubled(List.of(), new ArrayList<>())));
        assertEquals(List.of(14), SequencesKt.toList(doubled(List.of(7), new ArrayList<>())));

        List<Object> seen = new ArrayList<>();
        TransformingSequence sequence = doubled(List.of(1, 2), seen);
        Iterator iterator = sequence.iterator();
        assertTrue(iterator.hasNext());
        // hasNext alone has not mapped anything yet: mapping waits for next().
        assertEquals(List.of(), seen);
        assertEquals(2, iterator.next());
        assertEquals(List.of(1), seen);
        assertThrows(UnsupportedOperationException.class, iterator::remove);

        // The iterator above already consumed 1, so the shared source yields only 2, mapped to 4.
        // A second pass then finds the source exhausted and returns an empty list.
        assertEquals(List.of(4), SequencesKt.toList(sequence));
        assertEquals(List.of(), SequencesKt.toList(sequence));
    }
}
