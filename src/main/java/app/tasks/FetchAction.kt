/*
 * Passes the held request to the owner's source and returns its fetch result.
 */
package app.tasks

import app.requests.FetchRequest

class FetchAction(
    val owner: FetchClient,
    val request: FetchRequest,
) {
    suspend fun fetch() = owner.source.fetch(request)
}
