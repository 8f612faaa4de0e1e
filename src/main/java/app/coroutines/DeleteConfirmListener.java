/*
 * Handles the confirming button of the product details screen's delete dialog. It starts the
 * delete coroutine in that activity's lifecycle scope, so the coroutine is cancelled if the
 * activity is destroyed before it runs.
 */
package app.coroutines;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.mellavel.expirationtracker.ProductDetailsActivity;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;



public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ProductDetailsActivity activity;

    public DeleteConfirmListener(ProductDetailsActivity productDetailsActivity) {
        this.activity = productDetailsActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteProductCoroutine(this.activity, null));
    }
}
