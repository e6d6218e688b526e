/*
 * Connects the pattern editor's views to a PatternEditorViewModel. The toolbar, save button and
 * name input send their events to listener objects that are given this fragment. Each time a view
 * is created, a new PatternCard is attached to the card view. While the view is at least STARTED,
 * PatternEditorStarter runs with this fragment, and it starts again on every return to STARTED.
 * The binding is read through a FragmentViewBindingDelegate keyed by the property reference in the
 * companion object. The view model's store owner comes from FragmentArgumentsProvider.
 */
package net.fenrero.bingocaller.views.patterns.editor

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.fragment.InjectableFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.upscoot.bingoutils.PatternCard
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.databinding.PatternEditorBinding
import pattern.editor.CellClickListener
import pattern.editor.EditPattern
import pattern.editor.FragmentArgumentsProvider
import pattern.editor.PatternDialogClickListener
import pattern.editor.PatternEditorBindingFunction
import pattern.editor.PatternEditorClickListener
import pattern.editor.PatternEditorStarter
import pattern.editor.PatternEditorViewModel
import pattern.editor.PatternTextWatcher
import utils.FragmentViewBindingDelegate

/**
 * The pattern editor: a 5x5 card whose cells a tap turns on and off, the pattern's name (1 to 32
 * characters enable save), description and its two switches. Opened with the argument
 * pattern_id it edits that pattern, without it (-1) it makes a new one. Saving asks whether to
 * use the pattern now (unless it is the current one); delete removes the pattern being edited.
 */
class PatternEditorFragment : InjectableFragment(2) {
    /** The card whose cells' selected flags are the pattern being edited. */
    @JvmField
    var bingoCard: PatternCard? = null

    /** The "use this pattern now?" dialog while it shows. */
    @JvmField
    var actionMode: AlertDialog? = null

    /**
     * Binds through PatternEditorBindingFunction and passes no onDestroyed callback, so nothing
     * extra runs when the binding is released.
     */
    private val bindingDelegate =
        FragmentViewBindingDelegate<PatternEditorBinding>(this, { PatternEditorBindingFunction.INSTANCE.invoke(it) as PatternEditorBinding }, null)

    /**
     * Every access goes through the delegate. It is valid only while a view exists, because the
     * delegate calls requireView, which throws before onCreateView and after onDestroyView.
     */
    val binding: PatternEditorBinding
        get() = bindingDelegate.getValue(this, keys[0])

    /**
     * The store owner is whatever FragmentArgumentsProvider(this, 1) returns, cast to
     * ViewModelStoreOwner. The view model lives as long as that owner's store.
     */
    val viewModel: PatternEditorViewModel by viewModels(ownerProducer = {
        FragmentArgumentsProvider(this, 1).invoke() as ViewModelStoreOwner
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar navigation and save share PatternEditorClickListener and are told apart by its
        // second argument, 0 and 1.
        binding.toolbar.setNavigationOnClickListener(PatternEditorClickListener(this, 0))
        binding.saveButton.setOnClickListener(PatternEditorClickListener(this, 1))
        binding.deleteButton.setOnClickListener { confirmDelete() }
        binding.nameInput.addTextChangedListener(PatternTextWatcher(this))
        // A fresh card for each view; the state collector marks its cells.
        val card = PatternCard(view.context, true)
        card.listener = CellClickListener(this)
        // bingoCard is assigned before the starter is launched below, so the starter finds this
        // view's card rather than one from an earlier view.
        bingoCard = card
        binding.cardView.setBingoCard(card)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the starter when the view drops below STARTED and runs it
            // again on the next start, so its work must hold up when repeated.
            viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                PatternEditorStarter(this@PatternEditorFragment, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    }

    /** Asks before the pattern being edited is removed; a new pattern has nothing to remove. */
    private fun confirmDelete() {
        // The state is checked at tap time, not when the button is bound, so the button follows
        // the current state.
        if (viewModel.state.value !is EditPattern) return
        // Confirming goes to PatternDialogClickListener with kind 0; the negative button only
        // dismisses the dialog.
        MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.pattern_delete_title)
            .setPositiveButton(R.string.pattern_delete_confirm, PatternDialogClickListener(this, 0))
            .setNegativeButton(R.string.pattern_cancel, null)
            .show()
    }

    companion object {
        /** The binding property, for the delegate (named keys and propertyRefs by callers). */
        @JvmField
        val keys: Array<KProperty<*>> = arrayOf(
            PropertyReference1Impl(
                PatternEditorFragment::class.java, "binding",
                "getBinding()Lnet/fenrero/bingocaller/databinding/PatternEditorBinding;", 0,
            ),
        )

        /**
         * Both names refer to the same array object, so keys[0] and propertyRefs[0] are the same
         * reference.
         */
        @JvmField
        val propertyRefs: Array<KProperty<*>> = keys
    }
}
