package app.main;

import app.service.flows.FlowAdapter;
import app.service.flows.SettingsFieldMapper;

// Flow that collects the adapter's source through a SettingsFieldMapper chosen by kind.
public final class FlowBuilder implements w4.e_2 {
    public final int kind;
    public final FlowAdapter source;

    public FlowBuilder(FlowAdapter flowAdapter, int kind) {
        this.kind = kind;
        this.source = flowAdapter;
    }

    @Override
    public final Object a(w4.f_2 settingsFlowCollector, Y3.d_2 continuation) {
        // A new mapper is made for every collection, so two collectors never share one.
        switch (this.kind) {
            case 0:
                // Each kind picks the mapper's mode: kind 0 uses 3, kind 1 uses 4, and any other
                // kind uses 5.
                SettingsFieldMapper adapter = new SettingsFieldMapper(settingsFlowCollector, 3);
                ((w4.E_2) this.source.source).a(adapter, continuation);
                return Z3.a_2.COROUTINE_SUSPENDED;
            case 1:
                SettingsFieldMapper adapter2 = new SettingsFieldMapper(settingsFlowCollector, 4);
                ((w4.E_2) this.source.source).a(adapter2, continuation);
                return Z3.a_2.COROUTINE_SUSPENDED;
            default:
                SettingsFieldMapper adapter3 = new SettingsFieldMapper(settingsFlowCollector, 5);
                ((w4.E_2) this.source.source).a(adapter3, continuation);
                return Z3.a_2.COROUTINE_SUSPENDED;
        }
    }
}
