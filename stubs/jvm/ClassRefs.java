// Stand-in for Kotlin's Class-to-KClass mapping; hands on to kotlin.jvm.JvmClassMappingKt.
package jvm;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ClassRefs {
    public static <T> KClass<T> forClass(Class<T> type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
