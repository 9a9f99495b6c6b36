/*
 * Acts as one of several callbacks, chosen by kind, with target and payload cast to whatever that
 * kind expects, so a mismatched pair fails with ClassCastException at call time. As a k_2, kinds 0
 * and 1 complete the CompletableFuture held in payload, and any other kind posts the call on to
 * target's executor. As a task CompletionListener, kinds 0 to 3 drop the PendingTask payload from
 * the target's pending collection. Any other kind unregisters a PendingRequest and reports the
 * CodedResult to an OutcomeListener.
 */
package app.callback

import androidx.camera.core.processing.b_2
import com.google.android.gms.internal.measurement.b2
import com.google.android.gms.tasks.Task
import holders.PendingTaskHolder
import java.util.concurrent.CompletableFuture
import okhttp3.T_2
import outcome.OutcomeListener
import outcome.OutcomeSource
import registries.PendingTaskRegistry
import request.PendingRequest
import response.CodedResult
import retrofit2.X_2
import retrofit2.h_2
import retrofit2.k_2
import retrofit2.p_2
import retrofit2.r_2
import tasks.CompletionListener
import tasks.PendingTask
import trackers.PendingTaskTracker

// One class for several callbacks; kind selects which one it acts as.
class ResultCallback(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : CompletionListener, k_2 {

    /**
     * Reorders its arguments into the primary constructor, so callback becomes payload and kind is
     * passed through unchanged.
     */
    constructor(target: Any?, callback: PendingTask, kind: Int) : this(kind, target, callback)

    /**
     * Fixes kind to 4, which none of the branches name, so every method takes its else path, with
     * the owner as target and the request as payload.
     */
    constructor(delegate: PendingRequest, owner: OutcomeListener) : this(4, owner, delegate)

    /**
     * Kinds 0 and 1 fail the future with t, and every other kind hands t, this and the payload to
     * b_2 with tag 14 and runs it on target's executor instead of on the calling thread.
     */
    override fun a(call: h_2, t: Throwable) {
        when (kind) {
            0 -> (payload as CompletableFuture<*>).completeExceptionally(t)
            1 -> (payload as CompletableFuture<*>).completeExceptionally(t)
            else -> {
                (target as p_2).a.execute(
                    b_2(this, payload as k_2, t, 14)
                )
            }
        }
    }

    /**
     * Kind 0 completes the future with response.c_2 only when the T_2 in response.b reports true
     * from b(), and otherwise fails it with r_2 wrapping the response; other kinds post to the
     * executor with tag 13.
     */
    override fun b(call: h_2, response: X_2) {
        when (kind) {
            0 -> {
                val okHttpResponse = response.b as T_2
                if (okHttpResponse.b()) {
                    (payload as CompletableFuture<Any?>).complete(response.c_2)
                } else {
                    (payload as CompletableFuture<Any?>).completeExceptionally(r_2(response))
                }
            }
            // Unlike kind 0, no check is made, so callers receive the whole response whatever it
            // holds.
            1 -> (payload as CompletableFuture<Any?>).complete(response)
            else -> {
                (target as p_2).a.execute(
                    b_2(this, payload as k_2, response, 13)
                )
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        when (kind) {
            0 -> {
                // Kind 0 removes the task from b2.c_2 without taking any lock, while kinds 1 to 3
                // below remove it under their owner's lock.
                val b2 = target as b2
                (b2.c_2 as MutableMap<Any?, Any?>).remove(payload as PendingTask)
            }
            1 -> {
                val c = target as PendingTaskHolder
                val callback = payload as PendingTask
                synchronized(c.lock) {
                    c.pendingTasks.remove(callback)
                }
            }
            2 -> {
                val c = target as PendingTaskRegistry
                val callback = payload as PendingTask
                synchronized(c.lock) {
                    c.pendingTasks.remove(callback)
                }
            }
            3 -> {
                val c = target as PendingTaskTracker
                val callback = payload as PendingTask
                synchronized(c.lock) {
                    c.pendingTasks.remove(callback)
                }
            }
            else -> {
                // The request is unregistered from its own activeRequests before either listener
                // method runs, whichever way the task ended.
                synchronized((payload as PendingRequest).lock) {
                    val d = payload as PendingRequest
                    d.activeRequests.remove(d)
                }
                // When task.j() is true, h() is read as a CodedResult and both its value and code
                // are passed to onSuccess; otherwise onFailure receives task.g().
                if (task.j()) {
                    val owner = target as OutcomeListener
                    val result = task.h() as CodedResult
                    val purchases = result.value
                    val billingResponseCode = result.code
                    // For example, code 1 gives APP, code 2 gives DEVELOPER, and 0, 3 or any other
                    // code gives UNKNOWN.
                    val selectedResultCode = when (billingResponseCode) {
                        1 -> OutcomeSource.APP
                        2 -> OutcomeSource.DEVELOPER
                        else -> OutcomeSource.UNKNOWN
                    }
                    owner.onSuccess(purchases, selectedResultCode)
                } else {
                    (target as OutcomeListener).onFailure(task.g())
                }
            }
        }
    }
}
