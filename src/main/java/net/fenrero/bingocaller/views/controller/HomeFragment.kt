package net.fenrero.bingocaller.views.controller

import board.CallByBoardMethod
import card.BingoCard
import card.BingoCell
import common.ExcludeRepository
import app.base.fragment.AutoModeDispatcher
import app.base.fragment.BingoBoardAdapter
import app.base.fragment.BingoViewModel
import app.base.fragment.CellTapCoroutine
import app.base.fragment.HomeCellListener
import app.base.fragment.HomeFragmentCallbacks
import app.base.fragment.HomeLongClickListener
import app.base.fragment.HomeViewClickListener
import app.base.fragment.InjectableFragment
import app.base.fragment.ResumedLifecycleCollector
import app.base.fragment.StartedCollectorBlock
import app.base.fragment.StartedLifecycleCollector
import databinding.HomeBinding
import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import g.h
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import logging.LogHolder
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import recycler.RecentBallsObserver
import app.ads.InterstitialAdManager
import t4.E_2
import viewbinding.ViewBindingDelegate
import widgets.SwitchChangeListener

class HomeFragment :
    InjectableFragment(0),
    ViewTreeObserver.OnGlobalLayoutListener {

    private var adapterDataObserver: RecentBallsObserver? = null

    private var confettiEmitter: f5.c_2? = null

    private var errorJob: Job? = null

    private var dialog: h? = null

    private var secondaryDialog: h? = null

    /**
     * 4 seconds, held as 4000 milliseconds.
     */
    private var snackbarDuration: Long = TimeUnit.SECONDS.toMillis(4L)

    private val callerListener = HomeCellListener(this)

    private var audioPlayer: ExcludeRepository? = null

    private var ballQueue: InterstitialAdManager? = null

    private val binding by ViewBindingDelegate(this, HomeBinding::bind, SwitchChangeListener(this, 4))
    private val viewModel: BingoViewModel by activityViewModels()

    private var card: BingoCard? = null

    private var autoCall: Boolean = false

    private var adapter: BingoBoardAdapter? = null

    private val confettiColors = ArrayList<Int>()

    fun callFromBoard(cell: BingoCell, method: CallByBoardMethod) {
        LogHolder.logger.log("Call by board: $method, ${cell.label}")
        // Tied to the view lifecycle, so the tap coroutine is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(
            block = CellTapCoroutine(this, method, cell)
        )
    }

    fun launchRefresh() {
        // Runs in the activity-scoped ViewModel's scope, so it survives view recreation and ends
        // only when that ViewModel is cleared.
        viewModel.viewModelScope.launch(
            block = AutoModeDispatcher(viewModel)
        )
    }

    /**
     * Everything tied to the view is torn down before super: the emitter is detached and cleared,
     * the error job cancelled and both dialogs dismissed.
     */
    override fun onDestroyView() {
        confettiEmitter?.let {
            it.i.a.remove(it)
        }
        confettiEmitter = null
        errorJob?.cancel()
        secondaryDialog?.dismiss()
        dialog?.dismiss()
        super.onDestroyView()
    }

    /**
     * Called whenever the layout changes. Rebuilds the confetti emitter so that its horizontal
     * range follows the current width of the root view.
     */
    override fun onGlobalLayout() {
        // A new emitter replaces the previous one on every layout pass, so its range always uses
        // the latest root width.
        val emitter = f5.c_2(binding.confettiView)
        val velocity = emitter.b
        emitter.c = confettiColors.toIntArray()

        // Set the angle and speed range the confetti can be launched
        velocity.a = Math.toRadians(15.0)
        velocity.b = Math.toRadians(164.0)
        velocity.c = 2f
        velocity.d = 5f

        // Set how long the confetti can last and if they should begin to fade out.
        val options = emitter.f
        options.a = true
        options.b = 2500L

        // Shapes and size of the confetti.
        emitter.e = arrayOf<i5.d_2>(i5.c_2.a, i5.b_2.b)
        emitter.d = arrayOf(i5.e_2(18))

        // Set the bounds of the region the confetti can be emitted from, reaching a little past
        // both horizontal edges.
        val position = emitter.a
        position.a = -50f
        // Spans 50 px past each edge; on a 1080 px wide root this is -50 to 1130.
        position.b = binding.root.width + 50f
        position.c = 0f

        confettiEmitter = emitter
    }

    /**
     * Persists the current [BingoCard] and auto call state to a bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "card" key must match the one read back in onViewCreated.
        outState.putParcelable("card", card)
        outState.putBoolean("auto", autoCall)
    }

    /**
     * Listens for layout changes and attaches the cell listener to the current card.
     */
    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so the emitter is rebuilt only while the fragment
        // is started.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)

        // If no card is held yet, no listener is attached.
        card?.listener = callerListener
    }

    override fun onStop() {
        // Mirrors the registration in onStart, so layout callbacks stop while the fragment is
        // stopped.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set appropriate insets on the content root.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, HomeFragmentCallbacks(this))

        // Show the auto indicator only in auto mode.
        binding.autoIndicator.isVisible = autoCall

        // Prepare recent balls
        adapter = BingoBoardAdapter()
        adapterDataObserver = RecentBallsObserver(this, 1)

        // Set up the navigation and more button.
        binding.bottomAppBar.apply {
            setNavigationOnClickListener(
                HomeViewClickListener(this@HomeFragment, 0)
            )

            // Set up Google Cast.
            if (BingoApplication.hasPlayServices && !BingoApplication.isTestDevice) {
                // Without Play Services, or on a test device, the cast menu item is left
                // unconfigured.
                CastButtonFactory.setUpMediaRouteButton(context.applicationContext, menu, R.id.action_cast)
            }

            setOnMenuItemClickListener(HomeFragmentCallbacks(this@HomeFragment))
        }

        // Set up the call button.
        binding.callButton.apply {
            setOnClickListener(
                HomeViewClickListener(this@HomeFragment, 1)
            )

            setOnLongClickListener(
                HomeLongClickListener(this@HomeFragment)
            )
        }

        // Set up the recent balls recycler view.
        adapter?.registerAdapterDataObserver(adapterDataObserver as RecyclerView.AdapterDataObserver)
        binding.recentBallsList.apply {
            requireContext()
            layoutManager = RecentBallLayoutManager(0)
            adapter = this@HomeFragment.adapter
        }

        // Build the array of confetti colors.
        confettiColors.apply {
            // Filled here, before onStart registers the layout listener, so the first
            // onGlobalLayout already has the colors.
            add(ContextCompat.getColor(requireContext(), R.color.confetti_one))
            add(ContextCompat.getColor(requireContext(), R.color.confetti_two))
            add(ContextCompat.getColor(requireContext(), R.color.confetti_three))
            add(ContextCompat.getColor(requireContext(), R.color.confetti_four))
            add(ContextCompat.getColor(requireContext(), R.color.confetti_five))
        }

        // Set up the card view, falling back to the saved card or a new 75 ball card.
        val cardLocal: BingoCard = card
        ?: savedInstanceState?.getParcelable<BingoCard>("card") ?: E_2.o(
            requireContext(), 75
        )
        binding.bingoCardView.bingoCard = cardLocal
        binding.fab.setVisibilityAfterHide(View.VISIBLE)

        viewLifecycleOwner.lifecycleScope.launch(
            block = StartedLifecycleCollector(this)
        )

        // Listen for UI scroll changes.
        binding.scrollView.setOnScrollChangeListener(HomeFragmentCallbacks(this))

        // Enable layout animation.
        binding.root.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        viewLifecycleOwner.lifecycleScope.launch(
            block = StartedCollectorBlock(this)
        )

        viewLifecycleOwner.lifecycleScope.launch(
            block = ResumedLifecycleCollector(this)
        )
    }
}
