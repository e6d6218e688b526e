/*
 * Suspends while the owner's source opens the held URI.
 */
package app.input

import android.net.Uri

class OpenUriAction(
    val owner: EventDispatcher,
    val uri: Uri,
) {
    suspend fun open() {
        owner.source.openUri(uri)
    }
}
