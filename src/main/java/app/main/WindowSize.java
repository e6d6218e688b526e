/*
 * A value pair of a window's width and height size classes. Two readings of the same size compare
 * equal field by field, so a state flow holding them sees no change when the size stays the same.
 */
package app.main;

import androidx.window.core.layout.WindowHeightSizeClass;
import androidx.window.core.layout.WindowWidthSizeClass;

import kotlin.jvm.internal.Intrinsics;
public final class WindowSize implements WindowSizeInfo {
    public final WindowWidthSizeClass widthClass;
    public final WindowHeightSizeClass heightClass;

    public WindowSize(WindowWidthSizeClass widthClass, WindowHeightSizeClass heightClass) {
        super();
        this.widthClass = widthClass;
        this.heightClass = heightClass;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WindowSize)) {
            return false;
        }
        WindowSize windowSize = (WindowSize) obj;
        if (!Intrinsics.areEqual(this.widthClass, windowSize.widthClass)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.heightClass, windowSize.heightClass)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the width hash plus the height hash, matching the fields that
        // equals compares.
        return (31 * this.widthClass.hashCode()) + this.heightClass.hashCode();
    }

    @Override
    public String toString() {
        // The output follows the pattern Size(widthClass=…, heightClass=…), with each part printed
        // by that size class's own toString.
        return "Size(widthClass=" + this.widthClass + ", heightClass=" + this.heightClass + ')';
    }
}
