// Stand-in for Kotlin's empty sequence: an ElementCollection with no elements.
package d;

import java.util.Collections;
import java.util.Iterator;

import app.sequence.ElementCollection;

public final class c_2 implements ElementCollection {
    public static final c_2 d = new c_2();

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }
}
