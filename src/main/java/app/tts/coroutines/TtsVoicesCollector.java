/*
 * Drives the voices fragment according to branch: 0 shows the voices that a map holds for the view
 * model's locale, 1 opens a preview for a tapped voice, and any other value pops the back stack.
 * Branch 0 needs both the view model's locale and the fragment's adapter; if either is missing,
 * the map is ignored.
 */
package app.tts.coroutines;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import logging.LogHolder;
import androidx.navigation.fragment.NavHostFragment;
import app.service.flows.TtsVoice;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;

public final class TtsVoicesCollector implements FlowCollector {
    public final int branch;
    public final TTSVoicesFragment fragment;

    public TtsVoicesCollector(TTSVoicesFragment tTSVoicesFragment, int i) {
        this.branch = i;
        this.fragment = tTSVoicesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                Map map = (Map) obj;
                TTSVoicesFragment tTSVoicesFragment = this.fragment;
                Locale locale = tTSVoicesFragment.getViewModel().locale;
                if (locale != null) {
                    VoiceListAdapter voiceListAdapter = tTSVoicesFragment.adapter;
                    if (voiceListAdapter != null) {
                        TtsVoice selectedVoice = tTSVoicesFragment.getViewModel().selectedVoice;
                        Intrinsics.checkNotNullParameter(map, "vm");
                        // The selection is copied before the list so rows bound for it compare
                        // against the current voice. A locale absent from the map updates the
                        // selection but keeps the old list, and toList gives the adapter a
                        // separate list rather than the map's own.
                        voiceListAdapter.selectedVoice = selectedVoice;
                        List list = (List) map.get(locale);
                        if (list != null) {
                            voiceListAdapter.submitList(CollectionsKt.toList(list));
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                TtsVoice ttsVoice = (TtsVoice) obj;
                LogHolder.logger.log("Clicked voice: " + ttsVoice);
                TTSVoicesFragment tTSVoicesFragment2 = this.fragment;
                // Stored before navigating, so the preview voice is in place when navigation
                // begins.
                tTSVoicesFragment2.getViewModel().previewVoice = ttsVoice;
                NavHostFragment.findNavController(tTSVoicesFragment2).navigate(2131296315);
                return Unit.INSTANCE;
            default:
                Unit unit = Unit.INSTANCE;
                // With inclusive false, every destination above the given one is popped and that
                // destination stays on top; if it is not on the stack, nothing is popped.
                NavHostFragment.findNavController(this.fragment).popBackStack(2131297024, false);
                return unit;
        }
    }
}
