/*
 * Owns one TextToSpeech instance and publishes its state as flows: the sorted engine list, the
 * selected engine, voices grouped by locale, the current voice and a ready flag. Construction
 * starts the default engine. Its initialisation callback runs handleInit, which fills the engines,
 * the selection, the voices and the current voice in that order, attaches the preview listener,
 * and only then sets ready. selectEngine clears ready, voices and the current voice, shuts the
 * instance down and builds a new one whose callback repeats handleInit for the named engine. speak
 * queues text and pauses on whichever instance is current.
 */
package app.service.flows;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import timber.log.Timber;

public final class TtsManager {
    public final Context context;
    public final MutableStateFlow<TtsVoice> currentVoice;
    public final MutableStateFlow<TtsVoice> currentVoiceView;
    public final MutableStateFlow<List<TtsEngine>> engines;
    public final MutableStateFlow<List<TtsEngine>> enginesView;
    public final MutableStateFlow<Boolean> ready;
    public final MutableStateFlow<Boolean> readyView;
    public final MutableStateFlow<TtsEngine> selectedEngine;
    public final MutableStateFlow<TtsEngine> selectedEngineView;
    public TextToSpeech tts;
    public final MutableStateFlow<Map<Locale, List<TtsVoice>>> voices;
    public final MutableStateFlow<Map<Locale, List<TtsVoice>>> voicesView;
    public final PreviewUtteranceListener utteranceListener;

    public TtsManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        new TtsDataInstalledReceiver();
        // Each flow is created once and stored in two fields. The View field is the very same
        // object, so readers of it see every write made through the other.
        MutableStateFlow selected = StateFlowKt.MutableStateFlow(null);
        this.selectedEngine = selected;
        this.selectedEngineView = selected;
        MutableStateFlow engineList = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.engines = engineList;
        this.enginesView = engineList;
        MutableStateFlow voiceMap = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.voices = voiceMap;
        this.voicesView = voiceMap;
        MutableStateFlow readyState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.ready = readyState;
        this.readyView = readyState;
        MutableStateFlow voiceState = StateFlowKt.MutableStateFlow(null);
        this.currentVoice = voiceState;
        this.currentVoiceView = voiceState;
        Timber.d("Creating new instance.");
        // The one-argument constructor starts the system default engine, and its callback reports
        // with no engine name.
        this.tts = new TextToSpeech(context, new DefaultEngineInitListener(this));
        this.utteranceListener = new PreviewUtteranceListener(this);
    }

    /**
     * Searches every locale's list in map order and returns the first TtsVoice whose Voice name
     * equals id. It returns null when none matches or when voices is empty.
     */
    public final TtsVoice findVoice(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        Iterable entries = ((Map) this.voices.getValue()).entrySet();
        ArrayList allVoices = new ArrayList();
        for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
            CollectionsKt.addAll(allVoices, (Iterable) entry.getValue());
        }
        Iterator it = allVoices.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (Intrinsics.areEqual(((TtsVoice) next).voice.getName(), id)) {
                return (TtsVoice) next;
            }
        }
        return null;
    }

    public final void handleInit(int status, String engineName) {
        Timber.d("Result: %d, specifiedEngine: " + engineName, status);
        // Status 0 is TextToSpeech.SUCCESS. Any other status leaves every flow, ready included, as
        // it was.
        if (status == 0) {
            try {
                // A null engine name means the default engine's package name is used for the match
                // below.
                if (engineName == null) {
                    engineName = this.tts.getDefaultEngine();
                }
                MutableStateFlow engineFlow = this.engines;
                while (true) {
                    Object current = engineFlow.getValue();
                    List<TextToSpeech.EngineInfo> engineInfos = this.tts.getEngines();
                    Intrinsics.checkNotNullExpressionValue(engineInfos, "getEngines(...)");
                    // Labels are compared with String.compareTo, so case matters: "Zeta" sorts
                    // before "alpha".
                    Iterable orderedEngines = CollectionsKt.sortedWith(engineInfos, (a, b) -> a.label.compareTo(b.label));
                    ArrayList engineList = new ArrayList(CollectionsKt.collectionSizeOrDefault(orderedEngines, 10));
                    for (Object obj : orderedEngines) {
                        TextToSpeech.EngineInfo info = (TextToSpeech.EngineInfo) obj;
                        String name = info.name;
                        Intrinsics.checkNotNullExpressionValue(name, "name");
                        String label = info.label;
                        Intrinsics.checkNotNullExpressionValue(label, "label");
                        engineList.add(new TtsEngine(name, label));
                    }
                    // If another writer changed engines after it was read, the whole list is
                    // rebuilt from TextToSpeech and the swap is tried again.
                    if (engineFlow.compareAndSet(current, engineList)) {
                        Object match = null;
                        Iterator it = ((Iterable) engineFlow.getValue()).iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // The match uses the package name. If nothing matches, selectedEngine
                            // keeps its previous value.
                            if (((TtsEngine) next).name.equals(engineName)) {
                                match = next;
                                break;
                            }
                        }
                        TtsEngine ttsEngine = (TtsEngine) match;
                        if (ttsEngine != null) {
                            MutableStateFlow selectedFlow = this.selectedEngine;
                            do {
                            } while (!selectedFlow.compareAndSet(selectedFlow.getValue(), ttsEngine));
                        }
                        // Voices are loaded before refreshCurrentVoice, because that method looks
                        // up the engine's current voice in them. In the reverse order, the lookup
                        // would find nothing and store null.
                        loadVoices();
                        refreshCurrentVoice();
                        this.tts.setOnUtteranceProgressListener(this.utteranceListener);
                        // ready becomes true only here, after the engines, voices and current
                        // voice are in place, so anything waiting on it sees them filled.
                        MutableStateFlow readyFlow = this.ready;
                        do {
                        } while (!readyFlow.compareAndSet(readyFlow.getValue(), Boolean.TRUE));
                        return;
                    }
                }
            } catch (Exception e) {
                // Any exception is logged and ready stays false. One example is a null engine list
                // that fails its not-null check.
                Timber.e(e, "Error processing TTS result");
            }
        }
    }

    // Voices are grouped by locale and numbered within each group.
    public final void loadVoices() {
        try {
            MutableStateFlow voiceFlow = this.voices;
            while (true) {
                Object current = voiceFlow.getValue();
                Set<Voice> availableVoices = this.tts.getVoices();
                Intrinsics.checkNotNullExpressionValue(availableVoices, "getVoices(...)");
                // Voices are sorted by name first. Within each locale the numbering therefore
                // follows name order, and locales appear in the order of their first-named voice.
                Iterable orderedVoices = CollectionsKt.sortedWith(availableVoices, (a, b) -> a.getName().compareTo(b.getName()));
                LinkedHashMap byLocale = new LinkedHashMap();
                for (Object obj : orderedVoices) {
                    Locale locale = ((Voice) obj).getLocale();
                    Object bucket = byLocale.get(locale);
                    if (bucket == null) {
                        bucket = new ArrayList();
                        byLocale.put(locale, bucket);
                    }
                    ((List) bucket).add(obj);
                }
                LinkedHashMap grouped = new LinkedHashMap(MapsKt.mapCapacity(byLocale.size()));
                Iterator it = byLocale.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    Iterable iterable = (Iterable) entry.getValue();
                    ArrayList voiceList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    int i = 0;
                    for (Object item : iterable) {
                        int number = i + 1;
                        // i turns negative only after int overflow, which throwIndexOverflow
                        // reports by throwing.
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Voice voice = (Voice) item;
                        Intrinsics.checkNotNull(voice);
                        // Numbers are 1-based and padded to two digits. Under an English default
                        // locale, the second voice of a US English locale reads "#02 English
                        // (United States)", and numbers of three digits simply widen.
                        voiceList.add(new TtsVoice(voice, voice.getLocale(), String.format("#%02d %s", Arrays.copyOf(new Object[]{Integer.valueOf(number), voice.getLocale().getDisplayName()}, 2))));
                        i = number;
                    }
                    grouped.put(entry.getKey(), voiceList);
                }
                // The whole map is rebuilt if voices changed in the meantime, for instance when
                // selectEngine cleared it.
                if (voiceFlow.compareAndSet(current, grouped)) {
                    return;
                }
            }
        } catch (NullPointerException e) {
            // If getVoices returns null, the not-null check throws NullPointerException and voices
            // keeps its previous value.
            Timber.w(e, "Error retrieving voices");
        }
    }

    // Empty entries and the "*" and "-" markers become pauses; only the first spoken entry may flush the queue.
    public final void speak(List list, boolean append) {
        int i = 0;
        // Each entry must be a String; anything else fails the cast with ClassCastException.
        for (Object item : list) {
            String text = (String) item;
            int next = i + 1;
            String utteranceId = text + new SecureRandom().nextInt(1000);
            // Queue mode 1 is QUEUE_ADD, so pauses are always appended and never flush the queue.
            if (text.length() == 0) {
                this.tts.playSilentUtterance(800L, 1, utteranceId);
            } else if ("*".equals(text)) {
                this.tts.playSilentUtterance(50L, 1, utteranceId);
            } else if ("-".equals(text)) {
                this.tts.playSilentUtterance(150L, 1, utteranceId);
            } else {
                int queueMode = 1;
                // Mode 0 is QUEUE_FLUSH, used only for index 0 when append is false. Example:
                // ["B", "*", "12"] flushes pending speech with "B", then adds 50 ms of silence and
                // "12". ["", "B"] adds 800 ms of silence and then "B", without flushing anything.
                if (i == 0 && !append) {
                    queueMode = 0;
                }
                this.tts.speak((CharSequence) list.get(i), queueMode, null, utteranceId);
            }
            i = next;
        }
    }

    /**
     * Switches speech to the engine named engineName, unless it is the selected one already: the
     * manager reads as not ready, with no voices, until the new engine's initialisation (through
     * EngineInitListener) selects it and loads its voices.
     */
    public final void selectEngine(String engineName) {
        // A null selection never short-circuits, so the instance is rebuilt even for the engine
        // that is already running.
        TtsEngine selected = this.selectedEngine.getValue();
        if (selected != null && selected.name.equals(engineName)) {
            return;
        }
        Timber.d("Setting engine to: %s", engineName);
        // These resets happen before shutdown, so readers see ready false and no voices for the
        // whole switch. If the new engine fails to initialise, they stay that way.
        this.ready.setValue(Boolean.FALSE);
        this.voices.setValue(MapsKt.emptyMap());
        this.currentVoice.setValue(null);
        // The old instance reports nothing back into the manager once it is replaced.
        this.tts.setOnUtteranceProgressListener(null);
        // stop ends the current utterance and drops the queue before shutdown releases the engine.
        this.tts.stop();
        this.tts.shutdown();
        // The third argument asks for that engine package.
        this.tts = new TextToSpeech(this.context, new EngineInitListener(this, engineName), engineName);
    }

    /**
     * Reads the name of the engine's active voice and publishes the matching TtsVoice. It
     * publishes null when the voice is missing, unnamed or not in voices, and those failures are
     * logged, not thrown.
     */
    public final void refreshCurrentVoice() {
        MutableStateFlow voiceFlow;
        Object current;
        TtsVoice resolved;
        // The lookup is redone if currentVoice changed between the read and the swap.
        do {
            voiceFlow = this.currentVoice;
            current = voiceFlow.getValue();
            resolved = null;
            try {
                // If getVoice returns null, getName throws NullPointerException, which is caught
                // below, and resolved stays null.
                String name = this.tts.getVoice().getName();
                Intrinsics.checkNotNull(name);
                TtsVoice found = findVoice(name);
                if (found != null) {
                    resolved = found;
                } else {
                    Timber.w("Error resolving : " + name);
                }
            } catch (NullPointerException e) {
                Timber.w(e, "Failure getting current voice");
            } catch (IllegalArgumentException e) {
                Timber.w(e, "Failure getting current voice");
            }
        } while (!voiceFlow.compareAndSet(current, resolved));
    }
}
