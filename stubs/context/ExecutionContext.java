// Stand-in for the coroutine context type under the name the code uses; it is a kotlin.coroutines.CoroutineContext.
package context;

import kotlin.coroutines.CoroutineContext;

public interface ExecutionContext extends CoroutineContext {
}
