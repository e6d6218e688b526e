/*
 * Finishes a toString by appending a value and a suffix to an existing builder, which it changes,
 * and returns the builder's whole text.
 */
package strings;

/** The last step of the data classes' toString. */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and then suffix, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
