/*
 * Wraps HomeFragment's state handler as a suspending function of a HomeState. The suppression lets
 * it extend the runtime's internal AdaptedFunctionReference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cyvizo.worker.ui.home.map

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference
import cyvizo.worker.ui.home.map.models.HomeState

internal class HomeStateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function2<HomeState, Continuation<Unit>, Any?>, SuspendFunction {

    override fun invoke(p1: HomeState, p2: Continuation<Unit>): Any? {
        // The bound receiver must be a HomeFragment or this cast throws; the continuation passes
        // straight through.
        return HomeFragment.onViewCreatedHandleState(receiver as HomeFragment, p1, p2)
    }
}
