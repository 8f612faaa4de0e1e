/*
 * Handles two clicks on the product edit screen, chosen by the action code. Action 0 opens a date
 * picker starting at today, and DateSetListener writes the chosen date into the expiry field. Any
 * other action validates the form: after trimming, the name and expiry text must be non-empty, and
 * each field shows or clears its own error. The date text is then parsed back with the pattern
 * DateSetListener writes. Only when both checks pass and parsing succeeds is a
 * SaveEditedProductTask started in the activity's lifecycle scope, with the trimmed name, note and
 * expiry in epoch milliseconds.
 */
package app.coroutines;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mellavel.expirationtracker.EditProductActivity;
import com.mellavel.expirationtracker.R;

import bindings.ActivityEditProductBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class EditProductClickListener implements View.OnClickListener {
    /**
     * 0 means the date button; any other value means save.
     */
    public final int action;
    public final EditProductActivity activity;

    @Override
    public final void onClick(View view) {
        Long expiryTime;
        int action = this.action;
        EditProductActivity editProductActivity = this.activity;
        switch (action) {
            case 0:
                Calendar instance = Calendar.getInstance();
                // The dialog opens on today's year, month and day. The 0 makes DateSetListener
                // write into this edit screen's binding.
                DatePickerDialog datePickerDialog = new DatePickerDialog(editProductActivity, R.style.AppDialogTheme, new DateSetListener(editProductActivity, 0), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                // setMinDate takes the current instant, so earlier days are disabled while today
                // itself stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
            default:
                EditProductActivity editingActivity = this.activity;
                ActivityEditProductBinding nameBinding = editingActivity.binding;
                if (nameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Each value is trimmed once here, and the trimmed form is both validated and
                // saved.
                String name = StringsKt.trim(String.valueOf(nameBinding.nameInput.getText())).toString();
                ActivityEditProductBinding noteBinding = editingActivity.binding;
                if (noteBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String note = StringsKt.trim(String.valueOf(noteBinding.noteInput.getText())).toString();
                ActivityEditProductBinding dateBinding = editingActivity.binding;
                if (dateBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String expiryDate = StringsKt.trim(String.valueOf(dateBinding.expiryDateInput.getText())).toString();
                // Both fields are checked before anything returns, so every error shows at once
                // rather than only the first.
                boolean nameEmpty = name.length() == 0;
                boolean valid = true;
                if (nameEmpty) {
                    ActivityEditProductBinding errorBinding = editingActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.nameLayout.setError("Product name is required");
                    valid = false;
                } else {
                    ActivityEditProductBinding errorBinding = editingActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Clearing the error removes a message left over from an earlier failed save.
                    errorBinding.nameLayout.setError((CharSequence) null);
                }
                if (expiryDate.length() == 0) {
                    ActivityEditProductBinding errorBinding = editingActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.expiryDateLayout.setError("Expiry date is required");
                    valid = false;
                } else {
                    ActivityEditProductBinding errorBinding = editingActivity.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    errorBinding.expiryDateLayout.setError((CharSequence) null);
                }
                // Parsing runs only when both fields are non-empty.
                if (valid) {
                    try {
                        // Uses the same pattern and default locale that DateSetListener formats
                        // with. Text that does not match throws and is reported by the catch
                        // block.
                        Date parsed = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).parse(expiryDate);
                        if (parsed != null) {
                            // The text has no time part, so the parsed instant is local midnight
                            // of that day, in epoch milliseconds.
                            expiryTime = parsed.getTime();
                        } else {
                            expiryTime = null;
                        }
                    } catch (Exception e) {
                        ActivityEditProductBinding errorBinding = editingActivity.binding;
                        if (errorBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Sets an error on the date field's slot, replacing the cleared state set
                        // above.
                        errorBinding.expiryDateLayout.setError("Invalid date format (EEE, MMM d, yyyy)");
                        expiryTime = null;
                    }
                    // A null expiry, from a failed or empty parse, ends the click without saving
                    // and leaves the screen open.
                    if (expiryTime != null) {
                        long expiryMillis = expiryTime.longValue();
                        // The lambda captures the trimmed values. The save runs in the activity's
                        // lifecycle scope, so it is cancelled if the activity is destroyed first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(editingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new SaveEditedProductTask(editingActivity, name, note, expiryMillis).save(completion));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public EditProductClickListener(EditProductActivity editProductActivity, int action) {
        this.action = action;
        this.activity = editProductActivity;
    }
}
