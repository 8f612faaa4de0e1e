/*
 * Collects every element of a collection into a list in iteration order.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public abstract class SequencesKt {
    public static List toList(ElementCollection elementCollection) {
        Iterator it = elementCollection.iterator();
        if (!it.hasNext()) {
            // No elements give the shared empty list and one element a single-element list; only
            // two or more allocate an ArrayList.
            return EmptyList.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return CollectionsKt.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
