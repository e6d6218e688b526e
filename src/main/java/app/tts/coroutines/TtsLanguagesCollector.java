/*
 * Feeds the languages fragment according to branch. Branch 0 takes a map from locale to voice
 * lists and shows its locales sorted by display name. Any other branch takes a tapped locale,
 * stores it in the settings view model and navigates on.
 */
package app.tts.coroutines;

import java.util.Locale;
import java.util.Map;

import androidx.navigation.fragment.NavHostFragment;
import app.settings.SettingsViewModel2;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;

public final class TtsLanguagesCollector implements FlowCollector {
    public final int branch;
    public final TTSLanguagesFragment fragment;

    public TtsLanguagesCollector(TTSLanguagesFragment tTSLanguagesFragment, int i) {
        this.branch = i;
        this.fragment = tTSLanguagesFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.branch) {
            case 0:
                Map map = (Map) obj;
                LanguageListAdapter languageListAdapter = this.fragment.adapter;
                if (languageListAdapter != null) {
                    Intrinsics.checkNotNullParameter(map, "value");
                    // The map is stored before submitList so that rows bound for the new list
                    // count voices from it. The keys are copied into a list and sorted with
                    // LocaleNameComparator, and a null adapter means the map is dropped.
                    languageListAdapter.voicesByLocale = map;
                    Iterable locales = (Iterable) CollectionsKt.toList(map.keySet());
                    languageListAdapter.submitList(CollectionsKt.sortedWith(locales, new LocaleNameComparator()));
                }
                return Unit.INSTANCE;
            default:
                Locale locale = (Locale) obj;
                TTSLanguagesFragment tTSLanguagesFragment = this.fragment;
                ((SettingsViewModel2) tTSLanguagesFragment.viewModel.getValue()).locale = locale;
                NavHostFragment.findNavController(tTSLanguagesFragment).navigate(2131296314);
                return Unit.INSTANCE;
        }
    }
}
