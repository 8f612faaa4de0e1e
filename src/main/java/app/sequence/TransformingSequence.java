/*
 * A collection whose iterator passes each element of source through transformer, evaluated lazily
 * as the iterator advances.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class TransformingSequence implements ElementCollection {
    // 1 maps each element of the source sequence through transformer; 0 iterates from a fixed source
    public final int mode;
    public final Object source;
    public final Function1 transformer;

    public TransformingSequence(ElementCollection sequence, Function1 transformer) {
        this.mode = 1;
        this.source = sequence;
        this.transformer = transformer;
    }

    public TransformingSequence(Function1 transformer) {
        this.mode = 0;
        // Mode 0 uses the shared EmptySequence as its source instead of a caller's sequence.
        EmptySequence fixedSource = EmptySequence.INSTANCE;
        this.source = fixedSource;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        // Both modes build a MappedIterator; they differ only in the source set at construction.
        switch (this.mode) {
            case 0:
                return new MappedIterator(this);
            default:
                return new MappedIterator(this);
        }
    }
}
