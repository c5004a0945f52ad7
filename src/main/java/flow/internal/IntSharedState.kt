/*
 * Gives an Int state flow built on a shared flow that replays one value and drops the oldest when
 * full; construction emits the initial value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package flow.internal

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlowImpl
import kotlinx.coroutines.channels.BufferOverflow

internal class IntSharedState (
    initialValue: Int
) : SharedFlowImpl<Int>(
    replay = 1,
    bufferCapacity = Int.MAX_VALUE,
    onBufferOverflow = BufferOverflow.DROP_OLDEST
), StateFlow<Int> {
    init {
        tryEmit(initialValue)
    }

    /**
     * Reads the last replayed value under the flow's own lock.
     */
    override val value: Int
        get() = synchronized(this) { lastReplayedLocked }

}
