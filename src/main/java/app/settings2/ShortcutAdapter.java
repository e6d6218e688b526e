/*
 * A RecyclerView ListAdapter of ShortcutEntity rows. onCreateViewHolder inflates the row layout,
 * binds its preference view into a ShortcutItemBinding, and wraps the binding in a
 * ShortcutViewHolder. onBindViewHolder sets that preference's title to the labels of the pressed
 * modifiers followed by the key's label, and its summary to the action's name. A shared diff
 * callback decides which rows change when a new list is submitted.
 */
package app.settings2;

import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.base.fragment.ItemDiffCallback;
import app.databinding.ShortcutItemBinding;
import labels.ShortcutLabelsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowKt;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.data.repository.db.ShortcutEntity;
import net.fenrero.bingocaller.widgets.SimplePreference;

/**
 * Lists keyboard shortcuts with their key combination and action.
 */
public final class ShortcutAdapter extends ListAdapter
{
    /**
     * A single diff callback is shared by every adapter instance.
     */
    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);
    /**
     * The character map is loaded once for each adapter and reused for every bind to turn key
     * codes into labels.
     */
    public final KeyCharacterMap keyCharacterMap = KeyCharacterMap.load(4);

    public ShortcutAdapter()
    {
        super(DIFF_CALLBACK);
        SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }

    /**
     * Shows the shortcut's modifiers and key as title and its action as summary.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
    {
        ShortcutViewHolder holder = (ShortcutViewHolder)viewHolder;
        ShortcutItemBinding binding = holder.binding;
        Resources resources = binding.root.getResources();
        ShortcutEntity entity = (ShortcutEntity)getItem(position);
        KeyCharacterMap map = this.keyCharacterMap;
        // Label resource of each modifier mapped to its meta state mask
        Pair[] labels = new Pair[4];
        labels[0] = new Pair(2131952058, 1);
        labels[1] = new Pair(2131952056, 4096);
        labels[2] = new Pair(2131952055, 2);
        labels[3] = new Pair(2131952057, 65536);
        Map modifiers = MapsKt.mapOf(labels);
        StringBuilder keys = new StringBuilder();
        ArrayList parts = new ArrayList();
        LinkedHashMap pressed = new LinkedHashMap();
        // A modifier counts only when every bit of its mask is set. Because mapOf keeps insertion
        // order, the labels appear in array order. For example, modifiers 4097 match the first two
        // pairs and give two labels.
        for (Map.Entry entry : (Set<Map.Entry>)modifiers.entrySet()) {
            if ((entity.getModifiers() & ((Number)entry.getValue()).intValue())
                    == ((Number)entry.getValue()).intValue()) {
                pressed.put(entry.getKey(), entry.getValue());
            }
        }

        ArrayList names = new ArrayList(pressed.size());
        for (Map.Entry entry : (Set<Map.Entry>)pressed.entrySet()) {
            names.add(resources.getString(((Number)entry.getKey()).intValue()));
        }

        parts.addAll(names);
        // The key label always comes last, so an entry without modifiers shows only its key label.
        parts.add(String.valueOf(map.getDisplayLabel(entity.getKeycode())));
        // keys starts empty, so the title is just the parts joined with " + ".
        String title = keys.append(String.join(" + ", parts)).toString();
        SimplePreference preference = binding.preference;
        preference.setTitle(title);
        // The action is mapped to a string resource id, which is resolved against the row's
        // resources.
        preference.setSummary(resources.getString(ShortcutLabelsKt.getName(entity.getAction())));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131492933, parent, false);
        int id = R.id.preference;
        SimplePreference preference = (SimplePreference)ViewBindings.findChildViewById(view, id);
        // A row layout without the preference view fails here with an exception that names the
        // missing id.
        if (preference == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        ConstraintLayout layout = (ConstraintLayout)view;
        ShortcutItemBinding shortcutItemBinding = new ShortcutItemBinding(layout, preference);
        return new ShortcutViewHolder(shortcutItemBinding);
    }
}
