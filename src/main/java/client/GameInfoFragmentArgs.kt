/*
 * toBundle and fromBundle write and read the same "gameId" key, so a bundle round trip gives an
 * equal instance.
 */
package client

import android.os.Bundle
import androidx.navigation.NavArgs

/** The game info sheet's arguments: the game's id. */
data class GameInfoFragmentArgs(val gameId: String) : NavArgs {
    fun toBundle() = Bundle().apply { putString("gameId", gameId) }

    companion object {
        /**
         * A bundle lacking gameId makes fromBundle throw IllegalArgumentException rather than
         * build args with a null id.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = GameInfoFragmentArgs(requireNotNull(bundle.getString("gameId")) { "gameId is missing" })
    }
}
