package app.coroutines;

import android.content.DialogInterface;

import androidx.lifecycle.Q_2;

import com.mellavel.expirationtracker.ProductDetailsActivity;

import context.ExecutionContext;
import coroutines.Coroutines;

import kotlin.coroutines.Continuation;

/**
 * Positive action of the delete confirmation; it launches the deletion in the activity's scope.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;

    public DeleteConfirmListener(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int defaultId = ProductDetailsActivity.DEFAULT_ID;
        Coroutines.launch(Q_2.f(this.activity), (ExecutionContext) null, 0, new DeleteProductCoroutine(this.activity, (Continuation) null), 3);
    }
}
