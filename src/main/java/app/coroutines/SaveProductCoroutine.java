/*
 * Stores a newly built product from the new-product screen. It reads the activity's view model,
 * starts an InsertProductTask in the view model's scope and shows a success toast as soon as that
 * job is launched, without waiting for the insert. invoke builds a fresh copy through create and
 * runs its body once. Because the body never suspends, that single call completes it.
 */
package app.coroutines;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.mellavel.expirationtracker.NewProductActivity;

import app.model.Product;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SaveProductCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NewProductActivity activity;
    public final Product product;

    public SaveProductCoroutine(NewProductActivity newProductActivity, Product product, Continuation suspension) {
        super(2, suspension);
        this.activity = newProductActivity;
        this.product = product;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveProductCoroutine saveProductCoroutine = (SaveProductCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Object unit = Unit.INSTANCE;
        // Unit is passed as the resume value, so throwOnFailure lets it through and the body runs
        // in this one call.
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
        ResultKt.throwOnFailure(result);
        try {
            ProductViewModel productViewModel = (ProductViewModel) newProductActivity.viewModel.getValue();
            Product product = this.product;
            // A null product is rejected before any job starts.
            Intrinsics.checkNotNullParameter(product, "product");
            // The view model scope keeps the insert running after NewProductClickListener finishes
            // the activity, which it does right after starting this coroutine.
            BuildersKt.launch(ViewModelKt.getViewModelScope(productViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> new InsertProductTask(productViewModel, product).execute(completion));
            Toast.makeText(newProductActivity, "Product saved successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Reached when reading the view model or launching the job throws. The exception is
            // also logged under the NewProductActivity tag.
            Toast.makeText(newProductActivity, "Failed to save product", Toast.LENGTH_SHORT).show();
            Log.e("NewProductActivity", "Error saving product", e);
        }
        return Unit.INSTANCE;
    }
}
