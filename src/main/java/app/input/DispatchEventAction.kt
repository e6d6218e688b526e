/*
 * Forwards one input event for a URI to the owner's source as a suspending call.
 */
package app.input

import android.net.Uri
import android.view.InputEvent

class DispatchEventAction(
    val owner: EventDispatcher,
    val uri: Uri,
    val event: InputEvent,
) {
    suspend fun dispatch() {
        owner.source.dispatchEvent(uri, event)
    }
}
