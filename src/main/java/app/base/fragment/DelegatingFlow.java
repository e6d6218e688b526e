/*
 * Adapts an upstream flow by collecting it through a ModeMappingCollector that forwards mapped
 * values to the downstream collector; classId picks the collector mode and the upstream type
 * expected. BingoViewModel uses ids 0 and 1 on the settings flow. Collection ends when the
 * upstream's does, and its result passes straight back.
 */
package app.base.fragment;

import app.service.flows.FlowAdapter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import mapping.MappedFlow;

public final class DelegatingFlow implements Flow {
    public final int classId;
    public final Flow upstream;

    public DelegatingFlow(Flow flow, int classId) {
        this.classId = classId;
        this.upstream = flow;
    }

    @Override
    public final Object collect(FlowCollector flowSink, Continuation continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int id = this.classId;
        Flow flow = this.upstream;
        // What the upstream's collect returned: the suspended marker, or Unit once it has ended.
        Object result;
        // Ids 0 to 2 need a FlowAdapter and collect its source; any other id needs a MappedFlow. A
        // mismatched upstream throws ClassCastException at collection, not at construction.
        switch (id) {
            case 0:
                ModeMappingCollector modeMappingCollector = new ModeMappingCollector(flowSink, 0);
                result =
                    ((Flow) ((FlowAdapter) flow).source).collect(modeMappingCollector, continuation);
                if (result != coroutineSingletons) return result;
                return coroutineSingletons;
            case 1:
                ModeMappingCollector modeMappingCollector2 = new ModeMappingCollector(flowSink, 1);
                result =
                    ((Flow) ((FlowAdapter) flow).source).collect(modeMappingCollector2, continuation);
                if (result != coroutineSingletons) return result;
                return coroutineSingletons;
            case 2:
                // Id 2 maps to collector mode 3, not 2; mode 2 is not used here.
                ModeMappingCollector modeMappingCollector3 = new ModeMappingCollector(flowSink, 3);
                result =
                    ((Flow) ((FlowAdapter) flow).source).collect(modeMappingCollector3, continuation);
                if (result != coroutineSingletons) return result;
                return coroutineSingletons;
            default:
                ModeMappingCollector modeMappingCollector4 = new ModeMappingCollector(flowSink, 4);
                result =
                    ((MappedFlow) flow).collect(modeMappingCollector4, continuation);
                if (result != coroutineSingletons) return result;
                return coroutineSingletons;
        }
    }
}
