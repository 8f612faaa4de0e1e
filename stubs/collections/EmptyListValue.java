// Stand-in for Kotlin's empty list object; hands on to kotlin.collections.CollectionsKt.emptyList.
package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListValue {
    public static final List INSTANCE = CollectionsKt.emptyList();
}
