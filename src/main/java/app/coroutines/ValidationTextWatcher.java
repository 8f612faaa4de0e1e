/*
 * Re-runs the new-product screen's name check with the whole current text after each edit of the
 * field it watches. The before-change and on-change hooks do nothing.
 */
package app.coroutines;

import android.text.Editable;
import android.text.TextWatcher;

import com.mellavel.expirationtracker.NewProductActivity;

public final class ValidationTextWatcher implements TextWatcher {
    public final NewProductActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        this.activity.validateName(text);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public ValidationTextWatcher(NewProductActivity newProductActivity) {
        this.activity = newProductActivity;
    }
}
