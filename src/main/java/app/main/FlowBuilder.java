/*
 * Wraps the upstream flow held in a FlowAdapter. Each collection sends that flow's values to the
 * downstream collector through a newly built SettingsFieldMapper. Nothing is read until collect is
 * called.
 */
package app.main;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import app.service.flows.FlowAdapter;
import app.service.flows.SettingsFieldMapper;

// Flow that collects the adapter's source through a SettingsFieldMapper chosen by kind.
public final class FlowBuilder implements Flow {
    public final int kind;
    public final FlowAdapter source;

    public FlowBuilder(FlowAdapter flowAdapter, int kind) {
        this.kind = kind;
        this.source = flowAdapter;
    }

    @Override
    public final Object collect(FlowCollector settingsFlowCollector, Continuation continuation) {
        // Kind 0 uses mapper mode 3, kind 1 uses mode 4, and every other kind uses mode 5. The
        // adapter's source is cast to Flow, so a FlowAdapter holding anything else fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SettingsFieldMapper adapter = new SettingsFieldMapper(settingsFlowCollector, 3);
                return ((Flow) this.source.source).collect(adapter, continuation);
            case 1:
                SettingsFieldMapper adapter2 = new SettingsFieldMapper(settingsFlowCollector, 4);
                return ((Flow) this.source.source).collect(adapter2, continuation);
            default:
                SettingsFieldMapper adapter3 = new SettingsFieldMapper(settingsFlowCollector, 5);
                return ((Flow) this.source.source).collect(adapter3, continuation);
        }
    }
}
