/*
 * Navigation arguments for the editor, carrying one pattern id read from a Bundle under the key
 * pattern_id.
 */
package pattern.editor;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class PatternEditorArgs implements NavArgs {
    public final long patternId;

    public PatternEditorArgs(long patternId) {
        this.patternId = patternId;
    }

    public static final PatternEditorArgs fromBundle(Bundle bundle) {
        long patternId;
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Sets the Bundle's class loader to this class's loader before any value is read.
        bundle.setClassLoader(PatternEditorArgs.class.getClassLoader());
        if (bundle.containsKey("pattern_id")) {
            patternId = bundle.getLong("pattern_id");
        } else {
            // A missing key yields -1 instead of an exception. A present key is read as a long
            // whatever its value.
            patternId = -1L;
        }
        return new PatternEditorArgs(patternId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PatternEditorArgs)) {
            return false;
        }
        // Equality depends only on the id, and hashCode uses the same id, so the two agree.
        return this.patternId == ((PatternEditorArgs) obj).patternId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.patternId);
    }

    @Override
    public final String toString() {
        return "PatternEditorFragmentArgs(patternId=" + this.patternId + ")";
    }
}
