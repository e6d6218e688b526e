package app.settings2

import android.net.Uri
import app.logging.Logger
import app.settings.PatternIOItem
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.encodeToStream
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment

/**
 * encodeToStream is experimental API, hence the opt-in.
 */
@OptIn(ExperimentalSerializationApi::class)
suspend fun SettingsPatternFragment.patternExporter(file: Uri) {
	val patternList = viewModelLazy.value.loadPatterns()
	Logger.log("Pattern list is not null")

	// A null descriptor means nothing is written and no error is raised.
	requireContext().contentResolver.openAssetFileDescriptor(file, "w")?.run {
		// use closes the stream even if encoding throws.
		createOutputStream().use {
			// Writes the patterns as one JSON array.
			Json.encodeToStream(ListSerializer(PatternIOItem.serializer()), patternList, it)
		}
	}
}
