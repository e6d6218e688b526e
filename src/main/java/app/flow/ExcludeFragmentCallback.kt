package app.flow

import androidx.lifecycle.viewModelScope
import app.data.dao.SortMethod
import app.patterns.PatternSelectorViewModel
import app.patterns.PatternSortQuery
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * One collector class serves several screens' flows; [kind] picks what a value does and what
 * [target] is. Kind 4 (pattern selector view model): a new sort order restarts the list query in
 * that order and is passed on to the screen.
 */
class ExcludeFragmentCallback(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                val viewModel = target as PatternSelectorViewModel
                val sort = value as SortMethod
                viewModel.job?.cancel()
                viewModel.job = viewModel.viewModelScope.launch(block = PatternSortQuery(viewModel, sort))
                viewModel.eventFlow.emit(sort)
            }
            else -> throw IllegalArgumentException("No collector of kind $kind")
        }
    }
}
