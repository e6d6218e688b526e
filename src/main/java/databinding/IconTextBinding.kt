package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** View binding of the bingo_ball layout merged into BingoBall: the ball graphic and its text. */
class IconTextBinding(private val rootView: View, @JvmField val icon: View, @JvmField val text: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
