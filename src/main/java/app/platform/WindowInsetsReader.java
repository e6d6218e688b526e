/*
 * Reads the insets from the current window metrics of the context's WindowManager and wraps them
 * in an InsetsSnapshot, through one shared instance.
 */
package app.platform;

import app.ui.views.InsetsSnapshot;

import android.content.Context;
import android.view.WindowInsets;
import android.view.WindowManager;

import runtime.Intrinsics;

public final class WindowInsetsReader {

    public static final WindowInsetsReader instance = new WindowInsetsReader();

    public final InsetsSnapshot currentWindowInsets(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WindowInsets windowInsets = context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getWindowInsets();
        // Throws at once if the platform returned null insets, naming the source expression in the
        // message.
        Intrinsics.checkNotNullExpressionValue(windowInsets, "context.getSystemService…indowMetrics.windowInsets");
        return InsetsSnapshot.of(null, windowInsets);
    }
}
