/*
 * One fold step for a Boolean field in a hashCode, built on Java's Boolean hash.
 */
package booleans;

/** Hash folding step of the data classes' hashCode, for a Boolean field. */
public final class BooleanHashes {
    private BooleanHashes() {
    }

    /** Adds the field's hash to hash and multiplies by multiplier: (hash + hash(value)) * multiplier. */
    public static int mix(int hash, int multiplier, boolean value) {
        // Example: mix(0, 31, true) is 1231 * 31 = 38161; larger products wrap around in int
        // arithmetic.
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
