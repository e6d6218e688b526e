package net.fenrero.bingocaller.views.controller

import net.fenrero.bingocaller.data.CallByBoardMethod
import com.upscoot.bingoutils.BingoCard
import com.upscoot.bingoutils.BingoCell
import shortcuts.ExcludeRepository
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
import androidx.appcompat.app.AlertDialog
import com.upscoot.bingoutils.getBingoCard
import kotlin.reflect.KProperty
import nl.dionsegijn.konfetti.ParticleSystem
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import timber.log.Timber
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.R
import recycler.RecentBallsObserver
import app.ads.InterstitialAdManager
import utils.FragmentViewBindingDelegate
import widgets.SwitchChangeListener

class HomeFragment :
    InjectableFragment(0),
    ViewTreeObserver.OnGlobalLayoutListener {

    private var adapterDataObserver: RecentBallsObserver? = null

    /** The hint job of the call button (HomeHintCoroutine), the latest one only. */
    @JvmField var pendingJob: Job? = null

    var confettiEmitter: ParticleSystem? = null

    private var errorJob: Job? = null

    var dialog: AlertDialog? = null

    var secondaryDialog: AlertDialog? = null

    /**
     * 4 seconds, held as 4000 milliseconds.
     */
    var seconds: Long = TimeUnit.SECONDS.toMillis(4L)

    val callerListener = HomeCellListener(this)

    lateinit var scManager: ExcludeRepository

    lateinit var adManager: InterstitialAdManager

    val binding by FragmentViewBindingDelegate(this, HomeBinding::bind, SwitchChangeListener(this, 4))
    val viewModel: BingoViewModel by activityViewModels()

    @JvmField var bingoCard: BingoCard? = null

    var autoCall: Boolean = false

    var adapter: BingoBoardAdapter? = null

    private val confettiColors = ArrayList<Int>()

    fun callFromBoard(cell: BingoCell, method: CallByBoardMethod) {
        Timber.d("Call by board: $method, ${cell.label}")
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
            binding.confettiView.stop(it)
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
        val emitter = ParticleSystem(binding.confettiView)
        emitter.addColors(confettiColors)

        // Set the angle and speed range the confetti can be launched
        emitter.setDirection(15.0, 164.0)
        emitter.setSpeed(2f, 5f)

        // Set how long the confetti can last and if they should begin to fade out.
        emitter.setFadeOutEnabled(true)
        emitter.setTimeToLive(2500L)

        // Shapes and size of the confetti.
        emitter.addShapes(Shape.Square, Shape.Circle)
        emitter.addSizes(Size(18))

        // Set the bounds of the region the confetti can be emitted from, reaching a little past
        // both horizontal edges.
        // Spans 50 px past each edge; on a 1080 px wide root this is -50 to 1130.
        emitter.setPosition(-50f, binding.root.width + 50f, 0f, null)

        confettiEmitter = emitter
    }

    /**
     * Persists the current [BingoCard] and auto call state to a bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The "card" key must match the one read back in onViewCreated.
        outState.putParcelable("card", bingoCard)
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
        bingoCard?.listener = callerListener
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

        // The new-game view: the snackbar's action clicks it.
        binding.reset.setOnClickListener(HomeViewClickListener(this, 3))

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
        val cardLocal: BingoCard = bingoCard
        ?: savedInstanceState?.getParcelable<BingoCard>("card") ?: requireContext().getBingoCard(
            75
        )
        bingoCard = cardLocal
        binding.bingoCardView.bingoCard = cardLocal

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

    companion object {
        /** The fragment's delegated properties (its binding), as the Java listeners read them. */
        @JvmField val propertyRefs: Array<KProperty<*>> = arrayOf(HomeFragment::binding)
    }
}
