// Stand-in for the view-binding lookup helper; hands on to View.findViewById.
package views;

import android.view.View;

public final class ViewFinder {
    public static View findChild(View root, int id) {
        // Unlike ViewBindings, this may return root itself.
        return root.findViewById(id);
    }
}
