/*
 * Shows text-to-speech engines in a RecyclerView, one row per engine, titled with its label and
 * summarised with its name. A row gets a fixed drawable as its icon only when its engine name
 * equals that of selectedEngine, which is set from outside. Rows are compared through the shared
 * ItemDiffCallback when a new list is submitted. Taps are wired through an ItemClickHandler that
 * holds this adapter and the row's engine.
 */
package app.tts.coroutines;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import bindings.PreferenceItemBinding;
import app.base.fragment.ItemDiffCallback;
import app.service.flows.TtsEngine;
import listeners.ItemClickHandler;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import net.fenrero.bingocaller.widgets.SimplePreference;

public final class EngineListAdapter extends ListAdapter {
    public static final ItemDiffCallback diffCallback = new ItemDiffCallback(3);
    public TtsEngine selectedEngine;
    /**
     * No replay and one buffer slot that drops the oldest value: tryEmit never fails, a slow
     * collector sees only the latest pending click, and a collector that starts later gets no
     * earlier clicks.
     */
    public final MutableSharedFlow clicks = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public EngineListAdapter() {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EngineViewHolder engineViewHolder = (EngineViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(engineViewHolder, "holder");
        TtsEngine ttsEngine = (TtsEngine) getItem(i);
        PreferenceItemBinding preferenceItemBinding = engineViewHolder.binding;
        SimplePreference simplePreference = preferenceItemBinding.preference;
        simplePreference.setTitle(ttsEngine.label);
        String str = ttsEngine.name;
        simplePreference.setSummary(str);
        // A tap on the row hands its engine to clicks, which switches the speech engine to it.
        simplePreference.helper = new ItemClickHandler(1, this, ttsEngine);
        TtsEngine ttsEngine2 = this.selectedEngine;
        // The icon is cleared as well as set because holders are recycled; without the null branch
        // a reused row could keep another engine's icon. A null selectedEngine is compared as a
        // null name.
        simplePreference.setIcon(Intrinsics.areEqual(str, ttsEngine2 != null ? ttsEngine2.name : null) ? ContextCompat.getDrawable(simplePreference.getContext(), 2131231183) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself.
        View inflate = from.inflate(2131493050, viewGroup, false);
        SimplePreference simplePreference = (SimplePreference) ViewBindings.findChildViewById(inflate, 2131296606);
        // A layout without the child id fails at once, with the resource name in the message,
        // rather than binding a null preference.
        if (simplePreference == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131296606)));
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        return new EngineViewHolder(new PreferenceItemBinding(constraintLayout, simplePreference));
    }
}
