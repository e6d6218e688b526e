/*
 * Wraps one of two AndroidX document contracts, chosen once by kind. Both intent building and
 * result parsing are forwarded to it, so a launcher can be registered with either contract through
 * one type.
 */
package callbacks

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The pattern settings screen's document contracts (Storage Access Framework), by kind: 0 creates a
 * JSON document (the input is the suggested file name), 1 opens a document of one of the given
 * MIME types (the input is a String array). Either answers the chosen document's Uri, or null.
 */
class PatternDocumentContract(kind: Int) : ActivityResultContract<Any, Uri?>() {
    /**
     * Any kind other than 0, not just 1, picks OpenDocument. The cast widens the input to Any, so
     * the caller must pass a String for kind 0 and a String array otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private val contract = (if (kind == 0) ActivityResultContracts.CreateDocument("application/json") else ActivityResultContracts.OpenDocument())
        as ActivityResultContract<Any, Uri?>

    override fun createIntent(context: Context, input: Any): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? = contract.parseResult(resultCode, intent)
}
