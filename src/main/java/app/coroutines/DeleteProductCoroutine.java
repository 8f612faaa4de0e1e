package app.coroutines;

import android.widget.Toast;

import androidx.lifecycle.Q_2;

import com.mellavel.expirationtracker.ProductDetailsActivity;

import context.ExecutionContext;
import coroutines.Coroutines;
import functions.BinaryFunction;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import lang.UnitValue;
import result.Results;
import suspend.SuspendBlock;

/**
 * One-shot coroutine that deletes the product shown on the details screen and then closes the
 * screen.
 */
public final class DeleteProductCoroutine extends SuspendBlock implements BinaryFunction {
    public final ProductDetailsActivity activity;

    public DeleteProductCoroutine(ProductDetailsActivity productDetailsActivity, Continuation suspension) {
        super(2, suspension);
        this.activity = productDetailsActivity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DeleteProductCoroutine deleteProductCoroutine = (DeleteProductCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = UnitValue.INSTANCE;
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
        Results.throwOnFailure(result);
        try {
            String productId = productDetailsActivity.productId;
            // Without a product id nothing is deleted and the screen stays open.
            if (productId != null) {
                ProductViewModel productViewModel = (ProductViewModel) productDetailsActivity.viewModel.getValue();
                // The delete runs as its own job in the view model scope; the screen finishes
                // without waiting, and failures in that job don't reach the catch below.
                Coroutines.launch(Q_2.h(productViewModel), (ExecutionContext) null, 0, (scope, completion) -> new DeleteProductTask(productViewModel, productId).execute((Continuation) completion), 3);
                productDetailsActivity.finish();
            }
        } catch (Exception e) {
            int defaultId = ProductDetailsActivity.DEFAULT_ID;
            Toast.makeText(productDetailsActivity, "Failed to delete product", 0).show();
        }
        return UnitValue.INSTANCE;
    }
}
