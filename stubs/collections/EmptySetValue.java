// Stand-in for Kotlin's empty set object; hands on to kotlin.collections.SetsKt.emptySet.
package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptySetValue {
    public static final Set INSTANCE = SetsKt.emptySet();
}
