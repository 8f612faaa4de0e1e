/*
 * Holds the views of the edit-product screen, found once in the activity's onCreate and kept in
 * its binding field for the click handlers and for tests to read. Every field is final and set
 * only by the constructor.
 */
package bindings;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the edit-product screen.
 */
public final class ActivityEditProductBinding {
    public final LinearLayout root;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    /**
     * The note has an input but no TextInputLayout here, unlike the new-product binding, so this
     * binding gives no view on which a note error could be shown.
     */
    public final TextInputEditText noteInput;
    public final TextInputEditText expiryDateInput;
    public final TextInputLayout expiryDateLayout;
    public final MaterialButton saveButton;
    public final MaterialToolbar toolbar;

    public ActivityEditProductBinding(LinearLayout root, TextInputEditText nameInput, TextInputLayout nameLayout,
            TextInputEditText noteInput, TextInputEditText expiryDateInput, TextInputLayout expiryDateLayout,
            MaterialButton saveButton, MaterialToolbar toolbar) {
        this.root = root;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.noteInput = noteInput;
        this.expiryDateInput = expiryDateInput;
        this.expiryDateLayout = expiryDateLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
}
