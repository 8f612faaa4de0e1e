package data;

import android.view.View;

/**
 * Plain view binding: the root view and up to three child views looked up in it.
 */
public final class SharedHolder {
    public final View root;
    public final View first;
    public final View second;
    public final View third;

    public SharedHolder(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
