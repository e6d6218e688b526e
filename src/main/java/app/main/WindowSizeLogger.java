/*
 * A stateless collector that writes each emitted window size to the debug log through its toString
 * and never suspends, so its single shared instance can collect any number of flows.
 */
package app.main;

import timber.log.Timber;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
public final class WindowSizeLogger implements FlowCollector {
    public static final WindowSizeLogger instance = new WindowSizeLogger();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        WindowSizeInfo windowSizeInfo = (WindowSizeInfo) value;
        Timber.d("Window size: " + windowSizeInfo);
        return Unit.INSTANCE;
    }
}
