package app.sequence;

import java.util.Iterator;

/**
 * Anything that hands out an iterator over its elements.
 */
public interface ElementCollection {
    /**
     * The iterator is raw, so callers cast each element themselves.
     */
    Iterator iterator();
}
