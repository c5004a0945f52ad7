package util;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * kotlinx-coroutines' builders in the form Java callers pass them their arguments.
 */
public final class CoroutineBuilders {

    private CoroutineBuilders() {
    }

    /**
     * launch(scope, context, start, block), start given as CoroutineStart's ordinal. Each bit set in
     * defaults takes that argument's default instead: 1 the context (none), 2 the start (DEFAULT).
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        if ((defaults & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0) {
            start = CoroutineStart.DEFAULT.ordinal();
        }
        return BuildersKt.launch(scope, context, CoroutineStart.values()[start], block);
    }
}
