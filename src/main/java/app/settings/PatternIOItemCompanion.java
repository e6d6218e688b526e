package app.settings;

import serializers.Serializer;

public final class PatternIOItemCompanion {

    /**
     * Always returns the one shared PatternIOItemSerializer instance.
     */
    public final Serializer serializer() {
        return PatternIOItemSerializer.instance;
    }
}
