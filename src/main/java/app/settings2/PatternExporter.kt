/*
 * Writes the stored patterns as a JSON array to a document the user chose. The list comes from the
 * lazily created view model and is streamed with a ListSerializer of PatternIOItem;
 * PatternExporter fixes the target Uri at construction and runs the export when invoked.
 */
package app.settings2

import android.net.Uri
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.settings.PatternIOItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment

/**
 * encodeToStream is marked experimental in kotlinx.serialization, which requires this opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
suspend fun SettingsPatternFragment.patternExporter(file: Uri) {
	val patternList = viewModelLazy.value.loadPatterns()
	Timber.d("Pattern list is not null")

	// Mode "wt" truncates existing content before writing; if the resolver returns null, run is
	// skipped and nothing is written, with no error raised.
	requireContext().contentResolver.openAssetFileDescriptor(file, "wt")?.run {
		// use closes the stream even when encoding throws.
		createOutputStream().use {
			Json.encodeToStream(ListSerializer(PatternIOItem.Companion.serializer()), patternList, it)
		}
	}
}

/** The job form the import/export callback launches: `new PatternExporter(fragment, uri, null)` runs [patternExporter]. */
class PatternExporter(private val fragment: SettingsPatternFragment, private val file: Uri, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.patternExporter(file)
}
