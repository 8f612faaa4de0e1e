// Stand-in for the action bar under the name the code uses; hands on to androidx.appcompat.app.ActionBar.
package actionbar;

import androidx.appcompat.app.ActionBar;

public final class ActionBarHandle {
    private final ActionBar bar;

    public ActionBarHandle(ActionBar bar) {
        this.bar = bar;
    }

    public void showHomeAsUp(boolean show) {
        bar.setDisplayHomeAsUpEnabled(show);
    }

    public void setHeading(CharSequence title) {
        bar.setTitle(title);
    }
}
