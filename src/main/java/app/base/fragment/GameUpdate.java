/*
 * Immutable bundle of a game, its settings and an optional pattern, compared, hashed and printed
 * over all three parts. Game and settings are required when it is built; only the pattern may be
 * null.
 */
package app.base.fragment;

import kotlin.jvm.internal.Intrinsics;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

public final class GameUpdate {
    public final GameEntity gameEntity;
    public final SettingsEntity settingsEntity;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GameUpdate)) {
            return false;
        }
        GameUpdate gameUpdate = (GameUpdate) obj;
        // Intrinsics.areEqual accepts null, so two updates that both lack a pattern are equal when
        // their game and settings match.
        if (!Intrinsics.areEqual(this.gameEntity, gameUpdate.gameEntity) || !Intrinsics.areEqual(this.settingsEntity, gameUpdate.settingsEntity) || !Intrinsics.areEqual(this.pattern, gameUpdate.pattern)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Game is folded first, then settings, then pattern, each step multiplied by 31, and a
        // null pattern adds 0.
        int iHashCode = (this.settingsEntity.hashCode() + (this.gameEntity.hashCode() * 31)) * 31;
        PatternEntity patternEntity = this.pattern;
        return iHashCode + (patternEntity == null ? 0 : patternEntity.hashCode());
    }

    @Override
    public final String toString() {
        return "GameUpdate(game=" + this.gameEntity + ", settings=" + this.settingsEntity + ", pattern=" + this.pattern + ")";
    }

    /**
     * Null when the game has no pattern; equals, hashCode and toString all allow for that.
     */
    public final PatternEntity pattern;

    public GameUpdate(GameEntity gameEntity, SettingsEntity settingsEntity, PatternEntity patternEntity) {
        // Construction fails at once, naming "game" or "settings", if either is null, so those two
        // fields are never null afterwards.
        Intrinsics.checkNotNullParameter(gameEntity, "game");
        Intrinsics.checkNotNullParameter(settingsEntity, "settings");
        this.gameEntity = gameEntity;
        this.settingsEntity = settingsEntity;
        this.pattern = patternEntity;
    }

    public final GameEntity getGame() {
        return this.gameEntity;
    }

    public final SettingsEntity getSettings() {
        return this.settingsEntity;
    }

    // The parts in order (game, settings, pattern), for destructuring.
    public final GameEntity component1() {
        return this.gameEntity;
    }

    public final SettingsEntity component2() {
        return this.settingsEntity;
    }

    public final PatternEntity component3() {
        return this.pattern;
    }
}
