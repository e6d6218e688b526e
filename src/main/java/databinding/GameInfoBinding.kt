/*
 * Inflates game_info and looks up its QR image and two buttons by id. It keeps them together with
 * the inflated root for the ViewBinding contract.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import net.fenrero.bingocaller.R

/** View binding of game_info: the game's QR code and its code and link buttons. */
class GameInfoBinding(private val root: View, @JvmField val qrCode: ImageView, @JvmField val codeButton: Button, @JvmField val urlButton: Button) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * attach decides whether the layout joins parent at once; the three ids are then looked up
         * under the view that the inflater returns.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): GameInfoBinding {
            val root = inflater.inflate(R.layout.game_info, parent, attach)
            return GameInfoBinding(root, root.findViewById(R.id.qrCode), root.findViewById(R.id.codeButton), root.findViewById(R.id.urlButton))
        }
    }
}
