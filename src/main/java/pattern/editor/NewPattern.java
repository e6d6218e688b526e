/*
 * Editor state for a pattern that has not been saved yet. Name and description are empty, both
 * flags are false, and the states string is all '0', so every tile starts unselected. Its three
 * fields are final constants, so every NewPattern equals every other and has the same hash.
 */
package pattern.editor;

import booleans.BooleanHashes;

import hashing.StringHashes;

import strings.StringBuilders;

public final class NewPattern implements EditorState {
    public final String patternDescription = "";
    public final String patternName = "";
    /**
     * 25 characters, matching the 25-entry tile array built on save. tilesOf reads PATTERN_TILES
     * of them.
     */
    public final String states = "0000000000000000000000000";

    @Override
    public final boolean[] getTileMask() {
        return PatternStates.tilesOf(this);
    }

    @Override
    public final boolean isFreeSpace() {
        return false;
    }

    @Override
    public final boolean isExcludeNumbers() {
        return false;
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
        if (!(obj instanceof NewPattern)) {
            return false;
        }
        NewPattern newPattern = (NewPattern) obj;
        // The flags are constant false, so only the three strings are compared, and those are the
        // same in every instance.
        if (!this.patternName.equals(newPattern.patternName) || !this.states.equals(newPattern.states) || !this.patternDescription.equals(newPattern.patternDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getPatternName() {
        return this.patternName;
    }

    @Override
    public final int hashCode() {
        // Every input is a constant, so all instances hash identically.
        return this.patternDescription.hashCode() + StringHashes.mix(StringHashes.mix(BooleanHashes.mix(Boolean.hashCode(false) * 31, 31, false), 31, this.patternName), 31, this.states);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NewPattern(freeSpace=false, excludeNumbers=false, patternName=");
        sb.append(this.patternName);
        sb.append(", states=");
        sb.append(this.states);
        sb.append(", patternDescription=");
        return StringBuilders.appendAndBuild(sb, this.patternDescription, ")");
    }
}
