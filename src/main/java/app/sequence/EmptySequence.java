/*
 * A shared, stateless empty sequence: every iterator() call returns the JDK's empty iterator,
 * whose hasNext is always false.
 */
package app.sequence;

import java.util.Collections;
import java.util.Iterator;

/**
 * The sequence with no elements.
 */
public final class EmptySequence implements ElementCollection {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
