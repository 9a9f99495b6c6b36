package app.errors

import java.lang.reflect.Method

internal object ThrowableMethods {
    /**
     * Null when this runtime's Throwable has no public addSuppressed(Throwable); callers must
     * check before invoking.
     */
    val addSuppressedMethod: Method?

    init {
        val methods = Throwable::class.java.methods
        addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" &&
                it.parameterTypes.size == 1 &&
                it.parameterTypes[0] == Throwable::class.java
        }
        // getSuppressed is looked up too, but the result is not kept
        methods.firstOrNull { it.name == "getSuppressed" }
    }
}
