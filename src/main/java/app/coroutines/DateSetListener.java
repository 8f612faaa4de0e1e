/*
 * Writes a date chosen in a picker dialog into the expiry date field of one of two product forms.
 * The action code picks the form: 0 targets the edit screen and any other value the new-product
 * screen. The activity passed in must be of the matching type, or the cast fails. The text is
 * formatted with the same pattern and locale that the edit screen's save step parses with, so a
 * picked date reads back without error.
 */
package app.coroutines;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.mellavel.expirationtracker.EditProductActivity;
import com.mellavel.expirationtracker.NewProductActivity;

import bindings.ActivityEditProductBinding;
import bindings.ActivityNewProductBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Chooses the target form; fixed at construction.
     */
    public final int action;
    public final AppCompatActivity activity;

    public DateSetListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int action = this.action;
        AppCompatActivity activity = this.activity;
        // EditProductClickListener passes 0 and NewProductClickListener passes 1, which falls to
        // the default branch.
        switch (action) {
            case 0:
                Calendar instance = Calendar.getInstance();
                // Only the date is set, so hour, minute and second keep the current time; the
                // text written below holds the date alone.
                instance.set(year, month, dayOfMonth);
                Date time = instance.getTime();
                // The default locale sets the language of the day and month names, so parsing must
                // use the same locale to succeed.
                String format = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(time);
                ActivityEditProductBinding activityEditProductBinding = ((EditProductActivity) activity).binding;
                // If the activity's binding is unset, this throws
                // UninitializedPropertyAccessException and nothing is written.
                if (activityEditProductBinding != null) {
                    activityEditProductBinding.expiryDateInput.setText(format);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                Calendar newInstance = Calendar.getInstance();
                // The month arrives zero-based from the DatePicker, which is the same base
                // Calendar.set expects, so it is passed through unchanged.
                newInstance.set(year, month, dayOfMonth);
                Date newTime = newInstance.getTime();
                String newFormat = new SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(newTime);
                ActivityNewProductBinding activityNewProductBinding = ((NewProductActivity) activity).binding;
                if (activityNewProductBinding != null) {
                    activityNewProductBinding.expiryDateInput.setText(newFormat);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
