/*
 * Turns a send channel into a flow collector: each emit suspends until send accepts the value.
 */
package flow.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorAdapter<T>(private val delegate: SendChannel<T>): FlowCollector<T> {
    override suspend fun emit(value: T) {
        delegate.send(value)
    }
}
