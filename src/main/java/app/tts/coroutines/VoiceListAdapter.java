/*
 * Lists the voices of one locale, each row titled with the voice's display name. A fixed drawable
 * marks the row whose underlying voice name equals that of selectedVoice, which callers set before
 * submitting a list. Taps go through an ItemClickHandler that holds this adapter and the voice,
 * and clicks and clickEvents are one flow.
 */
package app.tts.coroutines;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.IconTextBinding;
import app.base.fragment.ItemDiffCallback;
import listeners.ItemClickHandler;
import app.service.flows.TtsVoice;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import net.fenrero.bingocaller.widgets.SimplePreference;

public final class VoiceListAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(5);
    public TtsVoice selectedVoice;
    public final MutableSharedFlow clicks = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    /**
     * Field initializers run in textual order, so clicks must stay above this line; if the two
     * were swapped, clickEvents would capture null.
     */
    public final MutableSharedFlow clickEvents = this.clicks;

    public VoiceListAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VoiceViewHolder voiceViewHolder = (VoiceViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(voiceViewHolder, "holder");
        TtsVoice ttsVoice = (TtsVoice) getItem(i);
        SimplePreference simplePreference = (SimplePreference) voiceViewHolder.binding.preference;
        simplePreference.setTitle(ttsVoice.displayName);
        simplePreference.helper = new ItemClickHandler(3, this, ttsVoice);
        // Matching is by Voice.getName, not object identity, and a null selectedVoice is compared
        // as a null name; setting a null icon clears rows that were recycled.
        simplePreference.setIcon(Intrinsics.areEqual(ttsVoice.voice.getName(), this.selectedVoice != null ? this.selectedVoice.voice.getName() : null) ? ContextCompat.getDrawable(simplePreference.getContext(), 2131231183) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        return new VoiceViewHolder(IconTextBinding.inflate(from, viewGroup));
    }
}
