package listeners

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.data.dao.SortMethod
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.patterns.selector.PatternSelectorFragment

/**
 * One menu item listener class for several screens; [kind] picks what an item does. Kind 19: the
 * pattern selector's sort menu (popup_buttons) stores the chosen order.
 */
class MenuItemListener(private val target: Any, private val kind: Int) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            19 -> {
                val sort = when (item.itemId) {
                    R.id.sort_name -> SortMethod.NONE
                    R.id.sort_recent -> SortMethod.ASC
                    R.id.sort_oldest -> SortMethod.DESC
                    else -> return false
                }
                (target as PatternSelectorFragment).viewModel.dispatch(sort)
                return true
            }
            else -> throw IllegalArgumentException("No listener of kind $kind")
        }
    }
}
