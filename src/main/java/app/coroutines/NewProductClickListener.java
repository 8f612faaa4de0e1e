/*
 * Handles two clicks on the new-product screen, chosen by the action code. Action 0 is save. It
 * checks the name through the activity's validateName, the expiry text through parseDate plus a
 * not-before-today rule, and the trimmed note length, setting or clearing each field's error. When
 * all three pass, it builds a Product with a random UUID id, starts SaveProductCoroutine in the
 * activity's lifecycle scope and closes the screen. Any other action opens a date picker from
 * today, and DateSetListener writes the choice into the expiry field. Each binding read throws
 * UninitializedPropertyAccessException if the binding is unset.
 */
package app.coroutines;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mellavel.expirationtracker.NewProductActivity;
import com.mellavel.expirationtracker.R;

import app.model.Product;
import bindings.ActivityNewProductBinding;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.UUID;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


public final class NewProductClickListener implements View.OnClickListener {
    /**
     * 0 runs save; any other value opens the date picker.
     */
    public final int action;
    public final NewProductActivity activity;

    @Override
    public final void onClick(View view) {
        // Used as a flag: 1 means the date passed its checks and 0 means it failed.
        int dateValid;
        int action = this.action;
        NewProductActivity newProductActivity = this.activity;
        switch (action) {
            case 0:
                ActivityNewProductBinding binding = newProductActivity.binding;
                // Starts true and is set to false only when the note is too long.
                boolean noteValid = true;
                if (binding != null) {
                    // Receives the untrimmed text. The boolean result gates the save together with
                    // the date and note checks.
                    boolean nameValid = newProductActivity.validateName(String.valueOf(binding.nameInput.getText()));
                    ActivityNewProductBinding dateBinding = newProductActivity.binding;
                    if (dateBinding != null) {
                        // The untrimmed text is parsed here for validation; it is parsed again
                        // from trimmed text before the product is built.
                        Long parsedDate = newProductActivity.parseDate(String.valueOf(dateBinding.expiryDateInput.getText()));
                        // When parsing gives null, only the format error is set. The note is not
                        // checked, and the method returns without saving.
                        if (parsedDate == null) {
                            ActivityNewProductBinding errorBinding = newProductActivity.binding;
                            if (errorBinding != null) {
                                errorBinding.expiryDateLayout.setError("Invalid date format");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            long expiryMillis = parsedDate.longValue();
                            // The date text has no time: today parses to its midnight and is
                            // still accepted, as the date picker offers it.
                            Calendar now = Calendar.getInstance();
                            // Example: at mid-afternoon on some day, startOfToday is 00:00 of that
                            // same day. An expiry parsed to that midnight passes, while the
                            // previous day's midnight is smaller and fails.
                            long startOfToday = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).getTimeInMillis();
                            // A parsed value of exactly 0 epoch milliseconds is treated as a
                            // missing date and is checked before the past-date rule.
                            if (expiryMillis == 0) {
                                ActivityNewProductBinding dateErrorBinding = newProductActivity.binding;
                                if (dateErrorBinding != null) {
                                    dateErrorBinding.expiryDateLayout.setError("Expiry date is required");
                                    dateValid = 0;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else if (expiryMillis < startOfToday) {
                                ActivityNewProductBinding dateErrorBinding = newProductActivity.binding;
                                if (dateErrorBinding != null) {
                                    dateErrorBinding.expiryDateLayout.setError("Expiry date must be in the future");
                                    dateValid = 0;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                ActivityNewProductBinding dateErrorBinding = newProductActivity.binding;
                                if (dateErrorBinding != null) {
                                    dateErrorBinding.expiryDateLayout.setError((CharSequence) null);
                                    dateValid = 1;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                            ActivityNewProductBinding noteBinding = newProductActivity.binding;
                            if (noteBinding != null) {
                                // The limit applies after trimming. For example, 500 characters
                                // with surrounding spaces pass, while 501 non-space characters
                                // fail.
                                if (StringsKt.trim(String.valueOf(noteBinding.noteInput.getText())).toString().length() > 500) {
                                    ActivityNewProductBinding noteErrorBinding = newProductActivity.binding;
                                    if (noteErrorBinding != null) {
                                        noteErrorBinding.noteLayout.setError("Note must not exceed 500 characters");
                                        noteValid = false;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                } else {
                                    ActivityNewProductBinding noteErrorBinding = newProductActivity.binding;
                                    if (noteErrorBinding != null) {
                                        noteErrorBinding.noteLayout.setError((CharSequence) null);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // All three checks have already run by this point, so each field
                                // shows its own error at the same time.
                                if (nameValid && dateValid != 0 && noteValid) {
                                    ActivityNewProductBinding nameInputBinding = newProductActivity.binding;
                                    if (nameInputBinding != null) {
                                        String name = StringsKt.trim(String.valueOf(nameInputBinding.nameInput.getText())).toString();
                                        ActivityNewProductBinding noteInputBinding = newProductActivity.binding;
                                        if (noteInputBinding != null) {
                                            String note = StringsKt.trim(String.valueOf(noteInputBinding.noteInput.getText())).toString();
                                            ActivityNewProductBinding dateInputBinding = newProductActivity.binding;
                                            if (dateInputBinding != null) {
                                                // Parsed a second time, now from trimmed text, to
                                                // get the value that is stored.
                                                Long expiryTime = newProductActivity.parseDate(StringsKt.trim(String.valueOf(dateInputBinding.expiryDateInput.getText())).toString());
                                                if (expiryTime != null) {
                                                    long expiryValue = expiryTime.longValue();
                                                    // Each saved product gets a freshly generated random
                                                    // id.
                                                    String uuid = UUID.randomUUID().toString();
                                                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                                                    // Name and note are the trimmed inputs and the
                                                    // expiry is in epoch milliseconds. The remaining
                                                    // arguments are the same for every new product.
                                                    Product product = new Product(uuid, name, note, "Default", expiryValue, false, true);
                                                    // SaveProductCoroutine hands the actual insert to a
                                                    // job in the view model scope.
                                                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(newProductActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProductCoroutine(newProductActivity, product, null));
                                                }
                                                // Closes the screen right after starting the save,
                                                // without waiting for it to finish.
                                                newProductActivity.finish();
                                                return;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                Calendar instance = Calendar.getInstance();
                // The 1 sends DateSetListener to its default branch, which casts to the
                // new-product screen and writes into its expiry field.
                DatePickerDialog datePickerDialog = new DatePickerDialog(newProductActivity, R.style.AppDialogTheme, new DateSetListener(newProductActivity, 1), instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                // The minimum is the current instant, so earlier days are disabled while today
                // stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.show();
                return;
        }
    }

    public NewProductClickListener(NewProductActivity newProductActivity, int action) {
        this.action = action;
        this.activity = newProductActivity;
    }
}
