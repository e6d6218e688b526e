package app.settings2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.settings.InsertPatterns;
import app.settings.PatternIOItem;
import app.settings.SettingsViewModel;

import closeables.ClassNameHelper;
import coroutines.CoroutineBuilders;
import databinding.SettingsPatternBinding;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import jsonformat.JsonDefaults;
import jsonformat.JsonFormat;
import jsonio.BufferPools;
import jsonio.ByteArrayPool;
import jsonio.JsonStreamDecoder;
import jsonio.ReaderBuffer;
import logging.Logger;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment;

import results.ResultCallback;
import serialbuiltins.ItemListSerializer;
import serialcore.ValueSerializer;
import serialext.SerializerExtensions;
import streams.StreamReader;
import ui.MessageBar;

/**
 * Variant 0 handles the Uri chosen for import. Every other variant handles the Uri chosen for
 * export.
 */
public final class SettingsPatternImportCallback implements ResultCallback {
    public final int variant;
    public final SettingsPatternFragment fragment;

    public SettingsPatternImportCallback(SettingsPatternFragment settingsPatternFragment, int i) {
        this.variant = i;
        this.fragment = settingsPatternFragment;
    }

    @Override
    public final void onResult(Object obj) {
        SettingsPatternFragment settingsPatternFragment = this.fragment;
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                // A null Uri is logged and dropped, and the user sees no message.
                if (uri == null) {
                    Logger.INSTANCE.logError("Error retrieving URI for import");
                    return;
                }
                AssetFileDescriptor openAssetFileDescriptor;
                try {
                    openAssetFileDescriptor = settingsPatternFragment.requireContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    // This escapes onResult unchecked. It is thrown outside the try below, so the
                    // import error message is never shown for it.
                    throw rethrowUnchecked(e);
                }
                // A null descriptor ends the call silently, with no log and no message.
                if (openAssetFileDescriptor != null) {
                    try {
                        FileInputStream createInputStream = openAssetFileDescriptor.createInputStream();
                        List list;
                        try {
                            JsonFormat jsonFormat = JsonDefaults.DEFAULT;
                            // The serializer is nullable, so a JSON null decodes to a null list
                            // instead of failing. The count shown below is then 0.
                            ValueSerializer serializer = SerializerExtensions.asNullable(new ItemListSerializer(PatternIOItem.Companion.serializer()));
                            StreamReader reader = new StreamReader(createInputStream);
                            // The buffer is taken before decoding so the finally can release it
                            // even when decode throws.
                            ReaderBuffer readerBuffer = (ReaderBuffer) reader.buffer;
                            Object decoded;
                            try {
                                decoded = JsonStreamDecoder.decode(jsonFormat, serializer, reader);
                            } finally {
                                // hand the read buffer back to the shared pool
                                ByteArrayPool pool = BufferPools.BYTES;
                                byte[] bytes = readerBuffer.byteBuffer.array();
                                pool.release(bytes);
                            }
                            list = (List) decoded;
                        } catch (Throwable th) {
                            // The stream is closed before rethrowing, so a decode failure doesn't
                            // leave it open.
                            ClassNameHelper.closeFinally(createInputStream, th);
                            throw th;
                        }
                        ClassNameHelper.closeFinally(createInputStream, null);
                        if (list != null) {
                            // The insert is launched without waiting, so the message below reports
                            // how many items were parsed, not how many were stored.
                            SettingsViewModel settingsViewModel = (SettingsViewModel) settingsPatternFragment.viewModelLazy.getValue();
                            CoroutineBuilders.launch(androidx.lifecycle.Z_2.f(settingsViewModel), null, new InsertPatterns(settingsViewModel, list, null), 3);
                        }
                        int size = list != null ? list.size() : 0;
                        SettingsPatternBinding settingsPatternBinding = settingsPatternFragment.binding;
                        // size both selects the plural form and fills in the number. For example,
                        // 1 and 3 can pick different wording for the same message.
                        MessageBar.make((CoordinatorLayout) settingsPatternBinding.root, settingsPatternFragment.getResources().getQuantityString(2131820548, size, Integer.valueOf(size))).show();
                        return;
                    } catch (Exception e) {
                        Logger.INSTANCE.logException(e, "Error while importing patterns");
                        SettingsPatternBinding settingsPatternBinding2 = settingsPatternFragment.binding;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) settingsPatternBinding2.root;
                        int[] styleAttrs = MessageBar.STYLE_ATTRS;
                        MessageBar.make(coordinatorLayout, coordinatorLayout.getResources().getText(2131952051)).show();
                        return;
                    }
                }
                return;
            default:
                Uri uri2 = (Uri) obj;
                // Logged before the null check, so a null Uri also appears in the debug log.
                Logger.INSTANCE.logDebug("Got the URI: " + uri2);
                if (uri2 != null) {
                    // A null Uri skips the export. The job is launched from the view lifecycle
                    // owner, not from the fragment itself.
                    CoroutineBuilders.launch(androidx.lifecycle.Z_2.d(settingsPatternFragment.getViewLifecycleOwner()), null, new PatternExporter(settingsPatternFragment, uri2, null), 3);
                    return;
                }
                return;
        }
    }

    // Lets a checked exception pass through a method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Never returns normally. The RuntimeException return type only lets callers write throw
        // in front of the call.
        throw (T) thrown;
    }
}
