// Stand-in for Kotlin's Unit under the name the code uses; its INSTANCE is kotlin.Unit.INSTANCE.
package lang;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
