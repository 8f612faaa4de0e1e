// Stand-in for Kotlin's Result helpers; hands on to kotlin.ResultKt.
package result;

import kotlin.ResultKt;

public final class Results {
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
