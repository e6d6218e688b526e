/*
 * Receives the document URI from the pattern screen's file launchers and either imports or exports
 * patterns. Variant 0 reads the document as JSON into a list of PatternIOItem, hands a non-null
 * list to an InsertPatterns job, and reports the count or an error in a Snackbar. Any other value
 * passes the URI to a PatternExporter job. A null URI stops both paths after logging.
 */
package app.settings2;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.settings.InsertPatterns;
import app.settings.PatternIOItem;
import app.settings.SettingsViewModel;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import bindings.SettingsPatternBinding;
import com.google.android.material.snackbar.Snackbar;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JvmStreamsKt;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

import timber.log.Timber;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment;


public final class SettingsPatternImportCallback implements ActivityResultCallback {
    public final int variant;
    public final SettingsPatternFragment fragment;

    public SettingsPatternImportCallback(SettingsPatternFragment settingsPatternFragment, int i) {
        this.variant = i;
        this.fragment = settingsPatternFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        SettingsPatternFragment settingsPatternFragment = this.fragment;
        switch (this.variant) {
            case 0:
                Uri uri = (Uri) obj;
                // A null URI, as when no document was picked, is logged and nothing else happens.
                if (uri == null) {
                    Timber.e("Error retrieving URI for import");
                    return;
                }
                AssetFileDescriptor openAssetFileDescriptor;
                try {
                    openAssetFileDescriptor = settingsPatternFragment.requireContext().getContentResolver().openAssetFileDescriptor(uri, "r");
                } catch (FileNotFoundException e) {
                    // A missing file is reported like any other import failure.
                    Timber.e(e, "Error while importing patterns");
                    Snackbar.make(settingsPatternFragment.binding.root, settingsPatternFragment.getText(2131952051), Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // With no descriptor the method returns quietly: nothing is imported and no
                // Snackbar is shown.
                if (openAssetFileDescriptor != null) {
                    try {
                        FileInputStream createInputStream = openAssetFileDescriptor.createInputStream();
                        List list;
                        try {
                            Json jsonFormat = Json.Default;
                            // The root may be a JSON array of PatternIOItem objects or the literal
                            // null. The nullable wrapper turns null into a null list instead of a
                            // decode failure.
                            KSerializer serializer = BuiltinSerializersKt.getNullable(BuiltinSerializersKt.ListSerializer(PatternIOItem.Companion.serializer()));
                            Object decoded;
                            decoded = JvmStreamsKt.decodeFromStream(jsonFormat, serializer, createInputStream);
                            list = (List) decoded;
                        } catch (Throwable th) {
                            // closeFinally closes the stream and attaches any close failure to th
                            // as suppressed. The decode error is then rethrown and reaches the
                            // outer catch.
                            CloseableKt.closeFinally(createInputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(createInputStream, null);
                        if (list != null) {
                            SettingsViewModel settingsViewModel = (SettingsViewModel) settingsPatternFragment.viewModelLazy.getValue();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(settingsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertPatterns(settingsViewModel, list, null));
                        }
                        // A null list counts as 0, so a file holding null still gets the plural
                        // message. For example, 3 items pass 3 both to choose the plural form and
                        // as the number shown.
                        int size = list != null ? list.size() : 0;
                        SettingsPatternBinding settingsPatternBinding = settingsPatternFragment.binding;
                        Snackbar.make((CoordinatorLayout) settingsPatternBinding.root, settingsPatternFragment.getResources().getQuantityString(2131820548, size, Integer.valueOf(size)), Snackbar.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        Timber.e(e, "Error while importing patterns");
                        SettingsPatternBinding settingsPatternBinding2 = settingsPatternFragment.binding;
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) settingsPatternBinding2.root;
                        Snackbar.make(coordinatorLayout, coordinatorLayout.getResources().getText(2131952051), Snackbar.LENGTH_SHORT).show();
                        return;
                    }
                }
                return;
            default:
                Uri uri2 = (Uri) obj;
                Timber.d("Got the URI: " + uri2);
                if (uri2 != null) {
                    // The export runs on the view lifecycle owner's scope and is cancelled when
                    // the fragment's view is destroyed. getViewLifecycleOwner throws if no view
                    // exists at this moment.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingsPatternFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PatternExporter(settingsPatternFragment, uri2, null));
                    return;
                }
                return;
        }
    }

    // Lets a checked exception pass through a method that declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable is thrown
        // as is; the method never returns a value.
        throw (T) thrown;
    }
}
