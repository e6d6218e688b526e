/*
 * Value record of a named pattern: a description, a states string, two flags and a UUID string,
 * and the unit that PatternIOItemSerializer reads and writes. The six-argument constructor is for
 * building items directly and rejects null strings. The seven-argument one is called by
 * deserialize with a bitmask of decoded elements and rejects input that lacks any of them. equals,
 * hashCode and toString cover all six fields.
 */
package app.settings;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PatternIOItem {

    /**
     * Single companion instance, used to reach the serializer.
     */
    public static final PatternIOItemCompanion Companion = new PatternIOItemCompanion();
    public final String description;
    public final boolean excludeBalls;
    public final boolean freeSpace;
    public final String name;
    public final String patternUUID;
    /**
     * Kept as a plain string; nothing here parses or checks its content.
     */
    public final String states;

    public PatternIOItem(int seen1, String name, String description, String states, boolean excludeBalls, boolean freeSpace, String patternUUID) {
        // all six fields must have been present in the decoded input
        if (63 != (seen1 & 63)) {
            // For example, seen1 = 31 lacks bit 32, so patternUUID was missing. The helper gets
            // the seen and expected masks plus the descriptor, so it can report which elements are
            // absent.
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, PatternIOItemSerializer.instance.getDescriptor());
            throw null;
        }
        // No null checks are needed here because the mask test above has already passed.
        this.name = name;
        this.description = description;
        this.states = states;
        this.excludeBalls = excludeBalls;
        this.freeSpace = freeSpace;
        this.patternUUID = patternUUID;
    }

    /**
     * Constructor for direct use. Each string parameter is checked and a null raises an exception
     * naming that parameter; the booleans need no check.
     */
    public PatternIOItem(String name, String description, String states, boolean excludeBalls, boolean freeSpace, String patternUUID) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(states, "states");
        Intrinsics.checkNotNullParameter(patternUUID, "patternUUID");
        this.name = name;
        this.description = description;
        this.states = states;
        this.excludeBalls = excludeBalls;
        this.freeSpace = freeSpace;
        this.patternUUID = patternUUID;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatternIOItem)) {
            return false;
        }
        PatternIOItem patternIOItem = (PatternIOItem) obj;
        // Fields are compared in declaration order, and the method returns false at the first
        // difference.
        if (!Intrinsics.areEqual(this.name, patternIOItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, patternIOItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.states, patternIOItem.states)) {
            return false;
        }
        if (this.excludeBalls != patternIOItem.excludeBalls) {
            return false;
        }
        if (this.freeSpace != patternIOItem.freeSpace) {
            return false;
        }
        return Intrinsics.areEqual(this.patternUUID, patternIOItem.patternUUID);
    }

    @Override
    public final int hashCode() {
        // Folds the fields through the mix helpers with multiplier 31. It starts from name's hash
        // times 31, continues in declaration order and adds patternUUID's hash last.
        return this.patternUUID.hashCode() + booleans.BooleanHashes.mix(booleans.BooleanHashes.mix(hashing.StringHashes.mix(hashing.StringHashes.mix(this.name.hashCode() * 31, 31, this.description), 31, this.states), 31, this.excludeBalls), 31, this.freeSpace);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PatternIOItem(name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", states=");
        sb.append(this.states);
        sb.append(", excludeBalls=");
        sb.append(this.excludeBalls);
        sb.append(", freeSpace=");
        sb.append(this.freeSpace);
        sb.append(", patternUUID=");
        // Appends the UUID and the closing parenthesis and returns the result, e.g.
        // PatternIOItem(name=A, description=B, states=s, excludeBalls=false, freeSpace=true,
        // patternUUID=u1).
        return strings.StringBuilders.appendAndBuild(sb, this.patternUUID, ")");
    }
}
