package app.coroutines;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Q_2;

import com.mellavel.expirationtracker.NewProductActivity;

import context.ExecutionContext;
import coroutines.Coroutines;
import functions.BinaryFunction;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import intrinsics.Intrinsics;
import lang.UnitValue;
import app.model.Product;
import result.Results;
import suspend.SuspendBlock;

/**
 * One-shot coroutine that passes a new product to the view model and reports the outcome with a
 * toast.
 */
public final class SaveProductCoroutine extends SuspendBlock implements BinaryFunction {
    public final NewProductActivity activity;
    public final Product product;

    public SaveProductCoroutine(NewProductActivity newProductActivity, Product product2, Continuation suspension) {
        super(2, suspension);
        this.activity = newProductActivity;
        this.product = product2;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation creates a fresh instance bound to the given completion and runs its body
        // once.
        SaveProductCoroutine saveProductCoroutine = (SaveProductCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = UnitValue.INSTANCE;
        saveProductCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation suspension) {
        return new SaveProductCoroutine(this.activity, this.product, suspension);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NewProductActivity newProductActivity = this.activity;
        Results.throwOnFailure(result);
        try {
            ProductViewModel productViewModel = (ProductViewModel) newProductActivity.viewModel.getValue();
            Product product2 = this.product;
            Intrinsics.checkParameter(product2, "product");
            // The insert runs as its own job in the view model scope, so the catch below sees only
            // failures in starting it, not in the database write.
            Coroutines.launch(Q_2.h(productViewModel), (ExecutionContext) null, 0, (scope, completion) -> new InsertProductTask(productViewModel, product2).execute((Continuation) completion), 3);
            // The success toast appears once the insert is launched, before it completes.
            Toast.makeText(newProductActivity, "Product saved successfully", 0).show();
        } catch (Exception e) {
            Toast.makeText(newProductActivity, "Failed to save product", 0).show();
            Log.e("NewProductActivity", "Error saving product", e);
        }
        return UnitValue.INSTANCE;
    }
}
