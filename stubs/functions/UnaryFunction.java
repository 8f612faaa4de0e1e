// Stand-in for Kotlin's one-argument function type; it is kotlin.jvm.functions.Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
}
