/*
 * Iterates a TransformingSequence lazily: each next pulls one element from the source's iterator
 * and returns the transformer's result for it.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappedIterator implements Iterator, KMappedMarker {
    public final TransformingSequence sequence;
    public final Iterator iterator;

    public MappedIterator(TransformingSequence transformingSequence) {
        this.sequence = transformingSequence;
        // The source iterator is obtained once, at construction.
        this.iterator = ((ElementCollection) transformingSequence.source).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        // Removal is not supported; the iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
