package app.sequence;

import U.u_2;

import collections.EmptyListValue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequencesKt {
    /**
     * Empty and single-element inputs get separate returns before any ArrayList is allocated; only
     * two or more elements build a growable list.
     */
    public static List toList(ElementCollection elementCollection) {
        Iterator it = elementCollection.iterator();
        if (!it.hasNext()) {
            return EmptyListValue.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return u_2.L(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
