/*
 * Editor state for a stored pattern. It holds the entity it was opened from along with the current
 * free-space and exclude-numbers flags, name, states string and description. equals and hashCode
 * cover all six fields, so two instances with the same content compare equal. getTileMask decodes
 * the states string through PatternStates.
 */
package pattern.editor;

import booleans.BooleanHashes;

import hashing.StringHashes;

import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.data.repository.db.PatternEntity;

public final class EditPattern implements EditorState {
    public final boolean excludeNumbers;
    public final boolean freeSpace;
    public final PatternEntity original;
    public final String patternDescription;
    public final String patternName;
    public final String states;

    public EditPattern(PatternEntity original, boolean freeSpace, boolean excludeNumbers, String patternName, String states, String patternDescription) {
        // Name, states and description must be non-null; original is not checked here.
        Intrinsics.checkNotNullParameter(patternName, "patternName");
        Intrinsics.checkNotNullParameter(states, "states");
        Intrinsics.checkNotNullParameter(patternDescription, "patternDescription");
        this.original = original;
        this.freeSpace = freeSpace;
        this.excludeNumbers = excludeNumbers;
        this.patternName = patternName;
        this.states = states;
        this.patternDescription = patternDescription;
    }

    @Override
    public final boolean[] getTileMask() {
        // Returns PATTERN_TILES entries, true wherever states has '1'. The states string must be
        // at least that long or charAt throws.
        return PatternStates.tilesOf(this);
    }

    @Override
    public final boolean isFreeSpace() {
        return this.freeSpace;
    }

    @Override
    public final boolean isExcludeNumbers() {
        return this.excludeNumbers;
    }

    @Override
    public final String getStates() {
        return this.states;
    }

    @Override
    public final String getPatternDescription() {
        return this.patternDescription;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditPattern)) {
            return false;
        }
        EditPattern editPattern = (EditPattern) obj;
        // Compares all six fields. areEqual accepts nulls on either side.
        return Intrinsics.areEqual(this.original, editPattern.original) && this.freeSpace == editPattern.freeSpace && this.excludeNumbers == editPattern.excludeNumbers && Intrinsics.areEqual(this.patternName, editPattern.patternName) && Intrinsics.areEqual(this.states, editPattern.states) && Intrinsics.areEqual(this.patternDescription, editPattern.patternDescription);
    }

    @Override
    public final String getPatternName() {
        return this.patternName;
    }

    @Override
    public final int hashCode() {
        // Feeds each field in turn through the mix helpers with multiplier 31, starting from
        // original, and adds the description hash last. As a result, every field that equals
        // compares also affects the hash.
        return this.patternDescription.hashCode() + StringHashes.mix(StringHashes.mix(BooleanHashes.mix(BooleanHashes.mix(this.original.hashCode() * 31, 31, this.freeSpace), 31, this.excludeNumbers), 31, this.patternName), 31, this.states);
    }

    @Override
    public final String toString() {
        return "EditPattern(original=" + this.original + ", freeSpace=" + this.freeSpace + ", excludeNumbers=" + this.excludeNumbers + ", patternName=" + this.patternName + ", states=" + this.states + ", patternDescription=" + this.patternDescription + ")";
    }
}
