// Stand-in for the app-compat activity base under the name the code uses; hands on to androidx AppCompatActivity.
package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import actionbar.ActionBarHandle;

public class CompatActivity extends AppCompatActivity {
    public final void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public final ActionBarHandle getBarHandle() {
        ActionBar bar = getSupportActionBar();
        return bar == null ? null : new ActionBarHandle(bar);
    }

    // Called for the action bar's up button; screens override it.
    public boolean onUpNavigation() {
        return super.onSupportNavigateUp();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        return onUpNavigation();
    }
}
