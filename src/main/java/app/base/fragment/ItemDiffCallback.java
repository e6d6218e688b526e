/*
 * DiffUtil callback shared by several lists, with classId picking the item type: 0 numbers, 1
 * PatternEntity, 2 ShortcutEntity, 3 TtsEngine, 4 Locale, anything else TtsVoice. For every id but
 * 0, identity is full equals while contents compare a single key, so an item whose other fields
 * change counts as a different item, removed and reinserted rather than updated in place.
 */
package app.base.fragment;

import java.util.Locale;

import app.service.flows.TtsEngine;
import app.service.flows.TtsVoice;
import kotlin.jvm.internal.Intrinsics;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.ShortcutEntity;
import androidx.recyclerview.widget.DiffUtil;

public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    public final int classId;

    public ItemDiffCallback(int classId) {
        this.classId = classId;
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                // Compared by intValue, so an Integer 7 and a Long 7 match; for numbers identity
                // and contents are the same test.
                return ((Number) obj).intValue() == ((Number) obj2).intValue();
            case 1:
                return ((PatternEntity) obj).equals((PatternEntity) obj2);
            case 2:
                return ((ShortcutEntity) obj).equals((ShortcutEntity) obj2);
            case 3:
                TtsEngine ttsEngine = (TtsEngine) obj;
                return ttsEngine.equals((TtsEngine) obj2);
            case 4:
                return ((Locale) obj).equals((Locale) obj2);
            default:
                return ((TtsVoice) obj).equals((TtsVoice) obj2);
        }
    }

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                return ((Number) obj).intValue() == ((Number) obj2).intValue();
            case 1:
                // DiffUtil only asks this after areItemsTheSame held, so equals has already
                // matched these two.
                return Intrinsics.areEqual(((PatternEntity) obj).getPatternid(), ((PatternEntity) obj2).getPatternid());
            case 2:
                return ((ShortcutEntity) obj).getId() == ((ShortcutEntity) obj2).getId();
            case 3:
                TtsEngine ttsEngine = (TtsEngine) obj;
                return ttsEngine.name.equals(((TtsEngine) obj2).name);
            case 4:
                return Intrinsics.areEqual(((Locale) obj).toLanguageTag(), ((Locale) obj2).toLanguageTag());
            default:
                TtsVoice ttsVoice = (TtsVoice) obj;
                return Intrinsics.areEqual(ttsVoice.voice.getName(), ((TtsVoice) obj2).voice.getName());
        }
    }
}
