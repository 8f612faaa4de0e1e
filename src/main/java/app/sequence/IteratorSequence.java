/*
 * Wraps one iterator as a collection; iterator() returns that same object every time, so elements
 * are consumed once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorSequence implements ElementCollection {
    public final Iterator source;

    public IteratorSequence(Iterator it) {
        this.source = it;
    }

    @Override
    public final Iterator iterator() {
        return this.source;
    }
}
