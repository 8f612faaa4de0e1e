// Stand-in for Kotlin's compiled suspend lambda base; it is kotlin.coroutines.jvm.internal.SuspendLambda.
package suspend;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda {
    public SuspendBlock(int arity, Continuation completion) {
        super(arity, completion);
    }
}
