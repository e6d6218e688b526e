/*
 * An immutable value pairing a PatternAction with the id of the pattern it targets, as emitted by
 * PatternActionHandler. equals and hashCode cover both fields, so two events with the same action
 * and pattern compare equal.
 */
package app.patterns;

/**
 * A pattern action together with the id of the pattern it applies to.
 */
public final class PatternEvent {

    public final PatternAction action;

    public final long patternId;

    public PatternEvent(PatternAction action, long patternId) {
        this.action = action;
        this.patternId = patternId;
    }

    @Override
    public final String toString() {
        return "PatternEvent(action=" + this.action + ", patternId=" + this.patternId + ')';
    }

    @Override
    public final int hashCode() {
        // Mixes the same two fields that equals compares, so equal events share a hash.
        return (this.action.hashCode() * 31) + Long.hashCode(this.patternId);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatternEvent)) {
            return false;
        }
        PatternEvent pe = (PatternEvent) other;
        // action is compared by reference, not with equals.
        return this.action == pe.action && this.patternId == pe.patternId;
    }
}
