/*
 * Runs one of two engine actions for the engines settings screen, chosen by the branch given at
 * construction. Branch 0 opens a store search for engines, and any other value refreshes the
 * installed engine list. On a refresh the list is rebuilt from the live TextToSpeech and stored in
 * the manager's engines flow. When the system default engine matches neither the selected engine
 * nor selectedEngineView, the manager is reset and a new TextToSpeech bound to that default is
 * created. Both actions do nothing on a test device and return Unit.
 */
package app.tts.coroutines;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import log.Logger;
import logging.LogHolder;
import app.settings.SettingsViewModel2;
import app.service.flows.EngineInitListener;
import app.service.flows.TtsEngine;
import app.service.flows.TtsManager;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import net.fenrero.bingocaller.BingoApplication;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;

public final class TtsEngineActions implements Function0 {
    public final int branch;
    public final TTSEnginesFragment fragment;

    public TtsEngineActions(TTSEnginesFragment tTSEnginesFragment, int i) {
        this.branch = i;
        this.fragment = tTSEnginesFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Open the Play Store search for installable TTS engines
                if (!BingoApplication.isTestDevice) {
                    Fragment hostFragment = this.fragment;
                    PackageManager packageManager = hostFragment.requireActivity().getPackageManager();
                    Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/search?q=android.speech.tts.engine.TTS_SERVICE&c=apps"));
                    intent.setPackage("com.android.vending");
                    // Checking resolveActivity first means that a device without the store app, or
                    // without any handler for the intent, gets no navigation instead of an
                    // exception from startActivity.
                    if (intent.resolveActivity(packageManager) == null) {
                        intent = null;
                    }
                    if (intent != null) {
                        hostFragment.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reload the installed engines and follow a changed system default engine
                if (!BingoApplication.isTestDevice) {
                    TtsManager ttsManager = ((SettingsViewModel2) this.fragment.viewModel.getValue()).linguist.ttsManager;
                    LogHolder.logger.log("Refreshing engines");
                    MutableStateFlow mutableStateFlow;
                    Object expected;
                    ArrayList arrayList;
                    // A compare-and-set retry loop: each pass re-queries the engines and rebuilds
                    // the list, then stores it only if the flow still holds the value read at the
                    // start of that pass; otherwise the pass repeats.
                    do {
                        mutableStateFlow = ttsManager.engines;
                        expected = mutableStateFlow.getValue();
                        List<TextToSpeech.EngineInfo> engines = ttsManager.tts.getEngines();
                        Intrinsics.checkNotNullExpressionValue(engines, "getEngines(...)");
                        // Example: engines labelled "Beta" and "Alpha" come out as Alpha, then
                        // Beta; compareTo is case-sensitive, so "alpha" would sort after "Beta".
                        Iterable sortedEngines = (Iterable) CollectionsKt.sortedWith(engines, (TextToSpeech.EngineInfo a, TextToSpeech.EngineInfo b) -> a.label.compareTo(b.label));
                        // Sized from the sorted list, with 10 used only if it were not a
                        // collection; each EngineInfo becomes a TtsEngine of its name and label.
                        arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedEngines, 10));
                        Iterator it = sortedEngines.iterator();
                        while (it.hasNext()) {
                            TextToSpeech.EngineInfo engineInfo = (TextToSpeech.EngineInfo) it.next();
                            String str = engineInfo.name;
                            Intrinsics.checkNotNullExpressionValue(str, "name");
                            String str2 = engineInfo.label;
                            Intrinsics.checkNotNullExpressionValue(str2, "label");
                            arrayList.add(new TtsEngine(str, str2));
                        }
                    } while (!mutableStateFlow.compareAndSet(expected, arrayList));
                    String defaultEngine = ttsManager.tts.getDefaultEngine();
                    // If no default engine is reported, no switch is attempted.
                    if (defaultEngine != null) {
                        TtsEngine ttsEngine = (TtsEngine) ttsManager.selectedEngine.getValue();
                        // A restart happens only when both selectedEngine and selectedEngineView
                        // name an engine other than the default, and a null value counts as a
                        // mismatch. Example: selected "a", view "a", default "b" restarts;
                        // selected "a", view "b", default "b" does not.
                        if (!Intrinsics.areEqual(ttsEngine != null ? ttsEngine.name : null, defaultEngine)) {
                            Logger logger = LogHolder.logger;
                            logger.log("Default engined changed, switching to ".concat(defaultEngine));
                            TtsEngine ttsEngine2 = (TtsEngine) ttsManager.selectedEngineView.getValue();
                            if (!Intrinsics.areEqual(ttsEngine2 != null ? ttsEngine2.name : null, defaultEngine)) {
                                logger.log("Setting engine to: ".concat(defaultEngine));
                                // Readiness is cleared first, then the voices map is emptied and
                                // the current voice cleared, so readers of these flows see no
                                // usable engine before the old one is stopped.
                                Boolean bool = Boolean.FALSE;
                                MutableStateFlow mutableStateFlow2;
                                Object expected2;
                                do {
                                    mutableStateFlow2 = ttsManager.ready;
                                    expected2 = mutableStateFlow2.getValue();
                                } while (!mutableStateFlow2.compareAndSet(expected2, bool));
                                Map map = MapsKt.emptyMap();
                                MutableStateFlow mutableStateFlow3;
                                Object expected3;
                                do {
                                    mutableStateFlow3 = ttsManager.voices;
                                    expected3 = mutableStateFlow3.getValue();
                                } while (!mutableStateFlow3.compareAndSet(expected3, map));
                                MutableStateFlow mutableStateFlow4;
                                Object expected4;
                                do {
                                    mutableStateFlow4 = ttsManager.currentVoice;
                                    expected4 = mutableStateFlow4.getValue();
                                } while (!mutableStateFlow4.compareAndSet(expected4, null));
                                // The progress listener is removed before stop so that stopping
                                // delivers no callbacks to it, and shutdown releases the old
                                // engine before its replacement is built.
                                ttsManager.tts.setOnUtteranceProgressListener(null);
                                ttsManager.tts.stop();
                                ttsManager.tts.shutdown();
                                // The new engine is named explicitly by the default just read, and
                                // EngineInitListener receives the manager and that name for the
                                // engine's init callback.
                                ttsManager.tts = new TextToSpeech(ttsManager.context, new EngineInitListener(ttsManager, defaultEngine), defaultEngine);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
