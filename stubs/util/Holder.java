// Stand-in for the list differ's configuration holder: first is the executor that computes diffs.
package util;

public final class Holder {
    public final Object first;

    public Holder(Object first) {
        this.first = first;
    }
}
