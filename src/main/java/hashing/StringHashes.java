package hashing;

/** Hash folding step of the data classes' hashCode, for a String field. */
public final class StringHashes {
    private StringHashes() {
    }

    /** Adds the field's hash to hash and multiplies by multiplier: (hash + value.hashCode()) * multiplier. */
    public static int mix(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
