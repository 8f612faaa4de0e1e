package app.coroutines;

import android.app.Application;
import android.content.Context;
import android.os.CancellationSignal;

import androidx.lifecycle.Q_2;

import channels.Overflow;

import collections.EmptyItems;

import com.mellavel.expirationtracker.data.local.AppDatabase;

import context.EmptyExecutionContext;
import context.ExecutionContext;
import context.Interceptor;
import context.Suspension;
import contextual.ContextElements;
import coroutines.BaseJob;
import coroutines.CancellableWait;
import coroutines.Coroutines;
import coroutines.DispatcherPool;
import coroutines.LaunchedJob;
import coroutines.LazyJob;
import app.dao.ProductQueryTask;
import data.SharedHolder;
import dispatch.DefaultDispatcher;
import flow.MutableState;
import flow.ReadOnlyState;
import flow.SharingBlock;
import flow.Source;
import flow.StartPolicies;
import flow.StartPolicy;
import handlers.CancelHandler;
import intrinsics.Intrinsics;
import query.QueryFlow;
import result.Results;
import scope.CloseableScope;
import shared.CompanionHolder;
import storage.BoundQuery;
import storage.DatabaseBuilder;
import storage.QueryBlock;
import storage.QueryContexts;
import storage.TransactionElement;
import text.Strings;
import util.Holder;

/**
 * Owns the shared database access and exposes all products as a state flow that starts empty.
 */
public final class ProductViewModel extends androidx.lifecycle.a_2 {
    public final Holder dao;
    public final ReadOnlyState repository;

    public ProductViewModel(Application application) {
        super();
        Intrinsics.checkParameter(application, "application");
        CompanionHolder companion = AppDatabase.Companion;
        AppDatabase database = AppDatabase.INSTANCE;
        // The database is built only once per process and stored in a shared static.
        if (database == null) {
            synchronized (companion) {
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkExpression(applicationContext, "getApplicationContext(...)");
                if (Strings.isBlank("productxdatabase")) {
                    throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder"
                            .toString());
                }
                database = new DatabaseBuilder(applicationContext).build();
                AppDatabase.INSTANCE = database;
            }
        }
        SharedHolder productDao = database.productDao();
        dao = new Holder(productDao);
        // Share the product query as a state held in the view model scope
        QueryFlow productsFlow = (QueryFlow) dao.second;
        CloseableScope scope = Q_2.h(this);
        StartPolicy started = StartPolicies.LAZILY;
        EmptyItems initialValue = EmptyItems.INSTANCE;
        Overflow overflow = Overflow.SUSPEND;
        Holder sharingConfig = new Holder(22, productsFlow, EmptyExecutionContext.INSTANCE);
        MutableState state = new MutableState(initialValue);
        int start;
        if (started.equals(StartPolicies.EAGERLY)) {
            start = 1;
        } else {
            start = 4;
        }
        SharingBlock sharingBlock = new SharingBlock(started, (Source) sharingConfig.first, state, initialValue, null);
        ExecutionContext sharingContext = (ExecutionContext) sharingConfig.second;
        ExecutionContext launchContext = Coroutines.combineContext(scope.getContext(), sharingContext, true);
        DefaultDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
        // If no dispatcher is in the context, the default dispatcher is added so the sharing job
        // doesn't run on the caller's thread.
        if (launchContext != defaultDispatcher && launchContext.get(Interceptor.KEY) == null) {
            launchContext = launchContext.plus(defaultDispatcher);
        }
        if (start == 0) {
            throw null;
        }
        BaseJob job;
        if (start == 2) {
            job = new LazyJob(launchContext, sharingBlock);
        } else {
            job = new LaunchedJob(launchContext, true);
        }
        job.start(start, job, sharingBlock);
        this.repository = new ReadOnlyState(state);
    }

    /**
     * Looks up one product by id and suspends until the query returns.
     */
    public final Object getProductById(String productId, Suspension suspension) {
        SharedHolder productDao = (SharedHolder) dao.first;
        BoundQuery query = BoundQuery.acquire("SELECT * FROM products WHERE id = ?", 1);
        query.bindString(productId, 1);
        CancellationSignal cancellationSignal = new CancellationSignal();
        ProductQueryTask productQueryTask = new ProductQueryTask(productDao, query, 0);
        AppDatabase database = (AppDatabase) productDao.root;
        Object result;
        // Run directly inside an open transaction, otherwise on the query context
        if (database.isOpen() && database.getOpenHelper().getWritableDatabase().inTransaction()) {
            result = productQueryTask.call();
        } else {
            ContextElements.inspect(suspension.getContext().get(TransactionElement.KEY));
            ExecutionContext queryContext = QueryContexts.queryContext(database);
            CancellableWait wait = new CancellableWait(1, Results.intercepted(suspension));
            wait.initCancellability();
            QueryBlock queryBlock = new QueryBlock(productQueryTask, wait, null);
            EmptyExecutionContext emptyContext = EmptyExecutionContext.INSTANCE;
            if ((2 & 1) != 0) {
                queryContext = emptyContext;
            }
            int start;
            if ((2 & 2) != 0) {
                start = 1;
            } else {
                start = 0;
            }
            ExecutionContext launchContext = Coroutines.combineContext(emptyContext, queryContext, true);
            DefaultDispatcher defaultDispatcher = DispatcherPool.DEFAULT;
            if (launchContext != defaultDispatcher && launchContext.get(Interceptor.KEY) == null) {
                launchContext = launchContext.plus(defaultDispatcher);
            }
            if (start == 0) {
                throw null;
            }
            BaseJob job;
            if (start == 2) {
                job = new LazyJob(launchContext, queryBlock);
            } else {
                job = new LaunchedJob(launchContext, true);
            }
            job.start(start, job, queryBlock);
            // Cancelling the caller cancels both the query job and the database
            // CancellationSignal.
            wait.onCancel(new CancelHandler(2, cancellationSignal, job));
            result = wait.getResult();
        }
        return result;
    }
}
