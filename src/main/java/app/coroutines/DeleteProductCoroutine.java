/*
 * Deletes the product shown on the details screen and then closes that screen. The product id is
 * read from the activity, and the removal is handed to a DeleteProductTask launched in the view
 * model's scope. The activity is finished without waiting for that job. invoke builds a fresh copy
 * through create and runs its body once, since the body never suspends.
 */
package app.coroutines;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.mellavel.expirationtracker.ProductDetailsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteProductCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProductDetailsActivity activity;

    public DeleteProductCoroutine(ProductDetailsActivity productDetailsActivity, Continuation suspension) {
        super(2, suspension);
        this.activity = productDetailsActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteProductCoroutine deleteProductCoroutine = (DeleteProductCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        // Unit is passed as the resume value, so throwOnFailure lets it through and the body runs
        // to the end in this one call.
        deleteProductCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation suspension) {
        return new DeleteProductCoroutine(this.activity, suspension);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        ResultKt.throwOnFailure(result);
        try {
            String productId = productDetailsActivity.productId;
            // With no id, nothing is deleted and the screen stays open.
            if (productId != null) {
                ProductViewModel productViewModel = (ProductViewModel) productDetailsActivity.viewModel.getValue();
                // The delete runs in the view model scope rather than the activity's, so it
                // continues after finish below destroys the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(productViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new DeleteProductTask(productViewModel, productId).execute(completion));
                productDetailsActivity.finish();
            }
        } catch (Exception e) {
            // If reading the view model or starting the job throws, a short toast is shown and
            // finish is skipped, so the screen stays open.
            Toast.makeText(productDetailsActivity, "Failed to delete product", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
