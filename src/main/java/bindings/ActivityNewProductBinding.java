/*
 * Holds the views of the new-product screen, each final and set once by the constructor. Each text
 * input sits next to the TextInputLayout that shows its validation error, and unlike the edit
 * binding this includes one for the note.
 */
package bindings;

import android.widget.LinearLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the new-product screen.
 */
public final class ActivityNewProductBinding {
    public final LinearLayout root;
    public final TextInputEditText expiryDateInput;
    public final TextInputLayout expiryDateLayout;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final TextInputEditText noteInput;
    /**
     * Carries the note's error, such as the 500-character limit message that the screen tests
     * expect.
     */
    public final TextInputLayout noteLayout;
    public final MaterialButton saveButton;
    public final MaterialToolbar toolbar;

    public ActivityNewProductBinding(LinearLayout root, TextInputEditText expiryDateInput, TextInputLayout expiryDateLayout,
            TextInputEditText nameInput, TextInputLayout nameLayout, TextInputEditText noteInput, TextInputLayout noteLayout,
            MaterialButton saveButton, MaterialToolbar toolbar) {
        this.root = root;
        this.expiryDateInput = expiryDateInput;
        this.expiryDateLayout = expiryDateLayout;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
}
