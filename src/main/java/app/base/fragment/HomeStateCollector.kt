/*
 * Routes values from several flows into updates of a HomeFragment's screen, with one collector
 * instance per flow. Each instance is built with a fixed caseIndex, and emit casts the incoming
 * value to the type that case expects. It then reads and writes the fragment's binding, view model
 * and fields inside with(fragment). The cases share fragment state: case 2 stores the popup
 * duration in the fragment's seconds field and refreshes bingoCard, which case 9 later reads to
 * look up the called ball and time the overlay fade. The dialog cases keep their dialogs in
 * fragment fields so a repeated emission does not open a second copy.
 */
package app.base.fragment

import ads.InterstitialCallback
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.upscoot.bingoutils.PatternCard
import com.upscoot.bingoutils.getBingoCard
import nl.dionsegijn.konfetti.emitters.StreamEmitter
import app.model.bingoLingoPhrases
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.core.TimerState as AutoState
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.controller.HomeFragment
import nl.dionsegijn.konfetti.KonfettiView
import sc.ScCommand

/**
 * The caseIndex is fixed at construction, so one instance always handles one kind of value; the
 * small collector classes pass 0 to 3, and any index outside 0 to 8 falls through to the popup
 * case.
 */
class HomeStateCollector(val fragment: HomeFragment, val caseIndex: Int) :
    FlowCollector<Any?> {

    /**
     * Casts value without checks, so an emission of the wrong type for this caseIndex throws
     * ClassCastException and ends the collection.
     */
    override suspend fun emit(value: Any?) {

        with(fragment) {
            when (caseIndex) {
                0 -> {
                    // Commands are matched by ordinal position, so reordering the ScCommand
                    // constants changes which action runs; ordinal 2 passes the negation of the
                    // current pause state.
                    when ((value as ScCommand).ordinal) {
                        0 -> viewModel.launchCall(false)
                        1 -> viewModel.launchCall(true)
                        2 -> viewModel.onVisibilityChanged(!viewModel.pauseState.value)
                        3 -> launchRefresh()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                1 -> {
                    val state = value as Boolean
                    // Manage menu drawable when state changes.
                    binding.toolbar.menu?.findItem(R.id.action_scroll)?.also {
                        if (it.isChecked != state) // Don't bother with this work if it's not changing.
                            it.icon =
                                ContextCompat.getDrawable(requireContext(), if (state) R.drawable.fi_slash else R.drawable.fi_scroll)
                        // The checked flag is still written every time, so it always equals the
                        // latest state.
                        it.isChecked = state
                    }
                    // Fire confetti if turned on.
                    if (state) {
                        confettiEmitter?.run {
                            val konfetti: KonfettiView = binding.confetti
                            // Stopping this emitter first keeps repeated true values from stacking
                            // several streams on the same view.
                            konfetti.stop(this)
                            // Restart the system with a stream of 40 particles per second.
                            stream(40, StreamEmitter.INDEFINITE)
                        }
                        // The sound runs in its own coroutine in the view model's scope, so this
                        // emit returns without waiting for playback.
                        viewModel.viewModelScope.launch { viewModel.playWinSound() }
                    } else {
                        // Stop every running confetti system.
                        binding.confetti.stopGracefully()
                    }
                }
                2 -> {
                    val (game, settings, pattern) = value as GameUpdate

                    // Stores milliseconds despite the field name: a popupDuration of 3 gives 3000,
                    // which case 9 uses as the fade's start offset.
                    seconds = TimeUnit.SECONDS.toMillis(settings.popupDuration.toLong())
                    // The bar's maximum is the auto-call interval in milliseconds, matching the
                    // millisecond values written in case 8; 5 seconds gives 5000.
                    binding.progress.max = settings.autoSeconds.seconds.inWholeMilliseconds.toInt()
                    // Update card display.
                    if ((bingoCard == null) || (bingoCard!!.ballCount != game.ballCount)) {
                        bingoCard = requireContext().getBingoCard(game.ballCount)
                        binding.bingoCard.bingoCard = bingoCard
                        bingoCard?.setOnClickListener(callerListener)
                    }
                    val called = game.calledBalls
                    val showWithPrefix = settings.prefixBingo
                    // Only 75-ball games get the lettered prefix, and only when the prefix setting
                    // is also on.
                    val useB1toB15 = game.ballCount == 75
                    val empty = called.isEmpty()
                    binding.ballValue.visibility = if (empty) View.INVISIBLE else View.VISIBLE
                    binding.recentBallsHeader.visibility = if (empty) View.VISIBLE else View.GONE
                    adapter?.let {
                        it.is75 = useB1toB15
                        it.showPrefix = useB1toB15 && showWithPrefix
                        it.submitList(called)
                    }
                    // Gathers every ball that should not count as remaining: called, excluded and,
                    // with an active pattern, the pattern's ignored balls; the set drops
                    // duplicates among them.
                    val ignored: MutableSet<Int> = HashSet()
                    ignored.addAll(game.calledBalls)
                    ignored.addAll(game.excluded)
                    if ((pattern != null) && settings.hasPattern) ignored.addAll(pattern.ignoredBalls)
                    val numLeft = ArrayList(game.uncalledBalls)
                    // For example, 75 uncalled balls with 10 of them excluded or ignored leave 65
                    // for the remaining-balls status text.
                    numLeft.removeAll(ignored)

                    // The status text type is matched by ordinal: 0 shows the remaining count and
                    // 1 the called count.
                    binding.statusText.text = when (settings.statusTextType.ordinal) {
                        0 -> resources.getString(R.string.status_text_remaining_balls, numLeft.size)
                        1 -> resources.getString(R.string.status_text_called, called.size)
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // The ignored set goes to the card as a new list, and the called balls are
                    // then marked on top of it.
                    bingoCard?.setExcluded(ArrayList(ignored))
                    bingoCard?.setMarked(called)
                    binding.bingoCard.apply {
                        bingoCard = this@with.bingoCard
                        invalidate() // Notify of change if array is the same.
                    }
                    binding.pattern?.let { patternView ->
                        patternView.apply {
                            // The pattern panel is shown only when a pattern exists and the
                            // settings enable it; otherwise the whole view is hidden.
                            if ((pattern != null) && settings.hasPattern) {
                                val patternBalls = ArrayList<Int>()
                                val statesAsArray = pattern.getStatesAsArray()
                                for (i in statesAsArray.indices) {
                                    if (statesAsArray[i]) patternBalls.add(i)
                                }
                                val name = pattern.name
                                val description = pattern.description
                                val freeSpace = pattern.freeSpace
                                val states = pattern.getStatesAsArray().asList()
                                val excluded = pattern.getExcludedColumns()
                                val views = patternView.binding
                                views.patternCard.visibility = View.VISIBLE
                                views.patternName?.text = name
                                // An empty description hides its line instead of leaving a blank
                                // gap.
                                views.patternDescription?.visibility =
                                    if (description.isEmpty()) View.GONE else View.VISIBLE
                                views.patternDescription?.text = description
                                // Indices of the cells that belong to the pattern.
                                val cells = ArrayList<Int>()
                                for (i in states.indices) {
                                    if (states[i]) cells.add(i)
                                }
                                views.patternCard.bingoCard?.setExcluded(cells)
                                (views.patternCard.bingoCard as PatternCard).freeSpace = freeSpace
                                views.patternCard.invalidate()
                                val builder = StringBuilder()
                                if (freeSpace) {
                                    builder.append(resources.getString(R.string.free_space))
                                }
                                // The separator is added only after free-space text, so column
                                // text never starts with a stray period.
                                if (builder.isNotEmpty()) {
                                    builder.append(". ")
                                }
                                if (excluded.isNotEmpty()) {
                                    // Column names are formatted by count. One column uses the
                                    // singular string and two fill both slots. Three or more pack
                                    // all but the last into the first slot, so columns a, b, c
                                    // give " a, b," and c.
                                    when (excluded.size) {
                                        1 -> builder.append(resources.getString(R.string.excluded_column, excluded[0]))
                                        2 -> builder.append(
                                            resources.getString(R.string.excluded_columns, excluded[0], excluded[1])
                                        )
                                        else -> {
                                            // All columns but the last, each as " name,".
                                            val leading = StringBuilder()
                                            for (i in 0 until excluded.size - 1) {
                                                leading.append(" ")
                                                leading.append(excluded[i])
                                                leading.append(",")
                                            }
                                            builder.append(
                                                resources.getString(
                                                    R.string.excluded_columns,
                                                    leading.toString(),
                                                    excluded[excluded.size - 1]
                                                )
                                            )
                                        }
                                    }
                                }
                                val details = builder.toString()
                                // Hides the details line when there is neither a free space nor
                                // any excluded column.
                                views.patternDetails?.visibility =
                                    if (details.isNotEmpty()) View.VISIBLE else View.GONE
                                views.patternDetails?.text = details
                                visibility = View.VISIBLE
                            } else
                                visibility = View.GONE
                        }
                    }
                    // The click listener is set again on every game update, even while the panel
                    // is hidden.
                    binding.pattern?.setOnClickListener(HomeViewClickListener(fragment, 4))
                }
                3 -> {
                    if (value as Boolean) {
                        // Opens only when no confirmation dialog is showing, so repeated true
                        // values do not stack dialogs; the new dialog is kept in the dialog field
                        // for that check.
                        if ((dialog == null) || !dialog!!.isShowing)
                            MaterialAlertDialogBuilder(requireActivity()).apply {
                                setTitle(R.string.confirm_title)
                                setMessage(R.string.confirm_message)
                                // Confirming resets the game through the view model; cancel only
                                // closes the dialog.
                                setPositiveButton(R.string.reset) { _, _ ->
                                    viewModel.launchRefresh(false, true)
                                }
                                setNegativeButton(R.string.cancel, null)
                                setOnDismissListener(HomeDismissListener(fragment))
                            }.create().apply { dialog = this }.show()
                    }
                }
                4 -> {
                    // Shown whatever value was emitted, with the same duplicate guard applied
                    // through secondaryDialog.
                    if ((secondaryDialog == null) || !secondaryDialog!!.isShowing)
                        MaterialAlertDialogBuilder(requireActivity()).apply {
                            setTitle(R.string.reset)
                            setMessage(R.string.confirm_stop)
                            setPositiveButton(R.string.yes_stop) { _, _ ->
                                viewModel.launchRefresh(false, true)
                            }
                            setNegativeButton(R.string.continue_listening, null)
                        }.create().apply { secondaryDialog = this }.show()
                }
                5 -> {
                    // The snackbar sits above the start/stop button, and its action clicks the
                    // reset button, so it takes the same path as a tap.
                    Snackbar.make(binding.root, binding.root.resources.getText(R.string.ready), Snackbar.LENGTH_LONG)
                        .apply { anchorView = binding.startStop }
                        .setAction(R.string.reset) { binding.reset.performClick() }
                        .show()
                }
                6 -> {
                    val activity = requireActivity()
                    val ad = adManager.interstitialAd
                    // A loaded ad is shown with a callback attached. With none loaded, a new ad is
                    // requested only when consent allows ad requests, and nothing is shown for
                    // this emission.
                    if (ad != null) {
                        ad.fullScreenContentCallback = InterstitialCallback(adManager, activity)
                        adManager.interstitialAd?.show(activity)
                    } else if (adManager.consentManager.consentInformation.canRequestAds()) {
                        adManager.loadAd(activity)
                    }
                }
                7 -> {
                    val activeState = value as AutoState
                    autoCall = activeState.isActive
                    binding.progress.visibility = View.VISIBLE
                    binding.autoText.visibility =
                        if (activeState == AutoState.ACTIVE) View.VISIBLE else View.GONE
                    // Only the inactive state clears the bar; other states keep the current
                    // progress.
                    if (activeState == AutoState.INACTIVE)
                        binding.progress.progress = 0
                    // Icon and label are both chosen by the state's ordinal, so both tables must
                    // follow the order of the TimerState constants.
                    @DrawableRes val res = when (activeState.ordinal) {
                        0 -> R.drawable.fi_loader
                        1 -> R.drawable.fi_play
                        2 -> R.drawable.fi_pause
                        else -> throw NoWhenBranchMatchedException()
                    }
                    @StringRes val text = when (activeState.ordinal) {
                        0 -> R.string.action_pause
                        1 -> R.string.action_start
                        2 -> R.string.action_resume
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Skipped when the fragment has no context, so the button keeps its old icon
                    // and label.
                    context?.let { context ->
                        binding.startStop.icon = ContextCompat.getDrawable(context, res)
                        binding.startStop.setText(text)
                    }
                }
                8 -> {
                    val millis = (value as Number).toLong()
                    // Rounds up to whole seconds: 2500 ms gives 2 plus 1, so 3, while 3000 ms
                    // gives exactly 3.
                    val seconds = (millis.milliseconds.inWholeSeconds +
                            if ((millis % 1000) != 0L) 1 else 0).toInt()

                    binding.autoText.text = resources.getString(R.string.auto_div_seconds, seconds)
                    // Only a drop in the countdown is animated; a rise, such as a new interval
                    // starting, jumps straight to the new value.
                    if (millis < binding.progress.progress) {
                        binding.progress.setProgress(millis.toInt(), true)
                    } else {
                        binding.progress.progress = millis.toInt()
                    }
                }
                else -> {
                    // caseIndex: 9.
                    val info = value as CallInfo
                    val manually = info.showLingo
                    val show = info.showPopup
                    // Nothing happens unless a popup or a lingo phrase is wanted, and the card
                    // must also have an entry for the call.
                    if (manually || show) {
                        bingoCard?.getEntryFor(info.call)
                            ?.let { entry ->
                                if (show) {
                                    // With the prefix on, each hyphen in the entry's prefix
                                    // becomes a line break inside the label.
                                    val text = if (info.prefix) resources.getString(
                                        R.string.bingo_label,
                                        entry.prefix.replace("-", "\n"),
                                        entry.ball
                                    )
                                    else entry.ball
                                    binding.ball.setColor(entry.getColor())
                                    binding.ball.text = text
                                    binding.ball.alpha = 1f
                                }
                                if (manually)
                                    // The call number is shifted down by one, so call 1 reads the
                                    // first phrase.
                                    binding.letter.setText(bingoLingoPhrases[info.call - 1])

                                binding.ball.visibility = if (show) View.VISIBLE else View.GONE
                                binding.letter.visibility = if (manually) View.VISIBLE else View.GONE
                                binding.ballOverlay.visibility = View.VISIBLE

                                // Fades the overlay out over one second after the stored popup
                                // duration and then hides it. For example, 3000 ms keeps it fully
                                // visible for 3 s, and it is gone at 4 s. At 31000 ms or more, no
                                // fade is scheduled and the overlay stays visible.
                                if (seconds < 31000L) {
                                    binding.ballOverlay.startAnimation(AlphaAnimation(1f, 0f).apply {
                                        duration = 1000L
                                        startOffset = seconds
                                        setAnimationListener(object : Animation.AnimationListener {
                                            override fun onAnimationStart(animation: Animation) = Unit

                                            override fun onAnimationEnd(animation: Animation) {
                                                binding.ballOverlay.visibility = View.GONE
                                            }

                                            override fun onAnimationRepeat(animation: Animation) = Unit
                                        })
                                    })
                                }
                                // The overlay gets its click listener each time a popup is shown.
                                binding.ballOverlay.setOnClickListener(HomeViewClickListener(fragment, 2))
                            }
                    }
                }

            }
        }
    }
}
