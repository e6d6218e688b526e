/*
 * Pushes engine data into the engines fragment's adapter, according to branch: 0 submits a new
 * engine list, and any other branch records the selected engine and redraws. While the fragment's
 * adapter is null, values are dropped, not kept for later.
 */
package app.tts.coroutines;

import java.util.List;

import app.service.flows.TtsEngine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;

public final class TtsEnginesCollector implements FlowCollector {
    public final int branch;
    public final TTSEnginesFragment fragment;

    public TtsEnginesCollector(TTSEnginesFragment tTSEnginesFragment, int i) {
        this.branch = i;
        this.fragment = tTSEnginesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                {
                    List list = (List) obj;
                    EngineListAdapter engineListAdapter = this.fragment.adapter;
                    if (engineListAdapter != null) {
                        engineListAdapter.submitList(list);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    TtsEngine ttsEngine = (TtsEngine) obj;
                    EngineListAdapter engineListAdapter = this.fragment.adapter;
                    if (engineListAdapter != null) {
                        engineListAdapter.selectedEngine = ttsEngine;
                        // A changed selection leaves the items equal, so a diff would rebind
                        // nothing; notifyDataSetChanged forces every visible row to re-evaluate
                        // its icon.
                        engineListAdapter.notifyDataSetChanged();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
