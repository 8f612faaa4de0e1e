// Stand-in for the alert-dialog builder of app-compat; builds an androidx.appcompat.app.AlertDialog from its params.
package dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import compat.DialogParams;

public final class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private final int theme;

    public DialogBuilder(Context context, int theme) {
        this.context = context;
        this.theme = theme;
    }

    /**
     * App-compat's builder also applies icons and lists; this sets only title, message and
     * buttons.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context, theme)
                .setTitle(params.title)
                .setMessage(params.message)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .setNegativeButton(params.negativeText, params.negativeListener)
                .create();
    }
}
