/*
 * Folds over an emitting coroutine's context elements, checking each against the collecting
 * context held by a SafeCollector and counting matches. For the Job it climbs past scope
 * coroutines and throws if the emitting job is not the collector's job. Any other element whose
 * instance differs yields Int.MIN_VALUE instead of a count.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR")
package flow.internal

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

internal class FlowInvariantCheck(private val collector: SafeCollector<*>) :
    (Int, CoroutineContext.Element) -> Int {

    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectJob =
            collector.collectContext[key]

        if (key === Job) {
            val collectJob0 = collectJob as Job?
            // Skip scope coroutines to find the job that actually emits
            var emissionParentJob: Job? = element as Job
            // Climbing stops at the collecting job, at null, or at the first job that is not a
            // scope coroutine.
            while (emissionParentJob != null && emissionParentJob !== collectJob0 && emissionParentJob is ScopeCoroutine<*>) {
                emissionParentJob = emissionParentJob.parentHandle?.parent
            }
            if (emissionParentJob !== collectJob0) {
                error(
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                        emissionParentJob + ", expected child of " + collectJob0 +
                        ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }

            // A null collecting job adds nothing, because the collecting context then holds no Job
            // to match.
            return if (collectJob0 != null) count + 1 else count
        }
        return if (element !== collectJob) Int.MIN_VALUE else count + 1
    }
}
