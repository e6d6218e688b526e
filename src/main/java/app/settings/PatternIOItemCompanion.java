/*
 * Returns the shared PatternIOItemSerializer instance for PatternIOItem.
 */
package app.settings;

import kotlinx.serialization.KSerializer;

public final class PatternIOItemCompanion {

    public final KSerializer<PatternIOItem> serializer() {
        return PatternIOItemSerializer.instance;
    }
}
