// Stand-in for Kotlin's empty map object; hands on to kotlin.collections.MapsKt.emptyMap.
package collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapValue {
    public static final Map INSTANCE = MapsKt.emptyMap();
}
