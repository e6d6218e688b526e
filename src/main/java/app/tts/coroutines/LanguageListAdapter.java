/*
 * Lists locales, one row per locale, each titled with the locale's display name and summarised
 * with a plural string giving how many voices voicesByLocale holds for it. voicesByLocale is
 * replaced from outside before each submitList. The fixed drawable marks the row whose locale
 * equals that of the voice given to the constructor. Taps go through an ItemClickHandler that
 * holds this adapter and the locale, and clicks and clickEvents are one and the same flow.
 */
package app.tts.coroutines;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import bindings.IconTextBinding;
import app.base.fragment.ItemDiffCallback;
import listeners.ItemClickHandler;
import app.service.flows.TtsVoice;

import androidx.core.content.ContextCompat;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import net.fenrero.bingocaller.widgets.SimplePreference;

public final class LanguageListAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(4);
    /**
     * Final, so the marked row follows the voice passed at construction for the adapter's whole
     * lifetime.
     */
    public final TtsVoice selectedVoice;
    public Map voicesByLocale;
    public final MutableSharedFlow clicks;
    public final MutableSharedFlow clickEvents;

    public LanguageListAdapter(TtsVoice ttsVoice) {
        super(diffCallback);
        this.selectedVoice = ttsVoice;
        // Starts empty, so a bind before any map arrives finds no entry and shows a count of zero.
        this.voicesByLocale = MapsKt.emptyMap();
        MutableSharedFlow sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.clicks = sharedFlow;
        this.clickEvents = sharedFlow;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoiceViewHolder voiceViewHolder = (VoiceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(voiceViewHolder, "holder");
        IconTextBinding iconTextBinding = voiceViewHolder.binding;
        Resources resources = ((LinearLayout) iconTextBinding.root).getResources();
        Locale locale = (Locale) getItem(i);
        List list = (List) this.voicesByLocale.get(locale);
        // Example: a locale mapped to three voices gives size 3, which picks the plural form and
        // also fills in its number; a locale absent from the map gives 0.
        int size = list != null ? list.size() : 0;
        TtsVoice ttsVoice = this.selectedVoice;
        boolean isSelected = Intrinsics.areEqual(locale, ttsVoice != null ? ttsVoice.locale : null);
        SimplePreference simplePreference = (SimplePreference) iconTextBinding.preference;
        simplePreference.setIcon(isSelected ? ContextCompat.getDrawable(simplePreference.getContext(), 2131231183) : null);
        simplePreference.setTitle(locale.getDisplayName());
        simplePreference.setSummary(resources.getQuantityString(2131820547, size, Integer.valueOf(size)));
        simplePreference.helper = new ItemClickHandler(2, this, locale);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new VoiceViewHolder(IconTextBinding.inflate(from, viewGroup));
    }
}
