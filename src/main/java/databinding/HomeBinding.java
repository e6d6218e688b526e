/*
 * bind passes a view to HomeControllerBinder and casts the result. The constructor stores the
 * seventeen views it is given and looks up two more under root itself. After that the fields never
 * change. The getters only return fields under second names, so one view can be reached through
 * several names, and a change made through any of them shows under all.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.upscoot.bingoutils.BingoCardView;

import app.base.fragment.HomeControllerBinder;
import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.widgets.BingoBall;
import net.fenrero.bingocaller.widgets.PatternDisplay;

import nl.dionsegijn.konfetti.KonfettiView;

/**
 * View binding of the home screen's layout (home_controller; the binder's signature names it
 * HomeControllerBinding): HomeControllerBinder looks up the views and builds it. The code names
 * several views under more than one name; those names are the getters below.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Also returned by getAutoIndicator.
     */
    public final TextView autoText;
    public final LinearProgressIndicator progress;
    /** The label over the recent balls row, shown once a ball is called. */
    public final TextView ballValue;
    /**
     * Also returned by getBingoCardView.
     */
    public final BingoCardView bingoCard;
    public final NestedScrollView scrollView;
    /** The status text at the top (balls left or called). */
    public final AppCompatTextView headerText;
    /**
     * Also returned by getToolbar, although it is the bottom app bar.
     */
    public final BottomAppBar bottomAppBar;
    /** Shown while more of the board is below (the view bottom_shadow). */
    public final View topShadow;
    /**
     * One button behind three getters: getFab, getStartStop and getHintView all return it, so
     * text, icon or visibility set through any of them is the same change.
     */
    public final ExtendedFloatingActionButton callButton;
    /**
     * Also returned by getConfettiView.
     */
    public final KonfettiView confetti;
    /** The called-ball popup's ball and its lingo text. */
    public final BingoBall ball;
    public final TextView letter;
    public final PatternDisplay pattern;
    /**
     * Also returned by getBallOverlay.
     */
    public final ConstraintLayout popupContainer;
    public final RecyclerView recentBallsList;
    /** Shown once the board is scrolled down (the view top_shadow). */
    public final View bottomShadow;
    /** The text shown in place of the recent balls row while none is called. */
    public final TextView recentBallsHeader;
    /** Starts a new game when clicked (the snackbar's action clicks it). */
    public final View reset;

    /**
     * Many parameters share a type (TextView, View, ConstraintLayout), so arguments in the wrong
     * order still compile and bind the wrong view.
     */
    public HomeBinding(ConstraintLayout root, TextView autoText, LinearProgressIndicator progress, TextView ballValue,
                       BingoCardView bingoCard, NestedScrollView scrollView, AppCompatTextView headerText,
                       BottomAppBar bottomAppBar, View topShadow, ExtendedFloatingActionButton callButton,
                       KonfettiView confetti, BingoBall ball, TextView letter, PatternDisplay pattern,
                       ConstraintLayout popupContainer, RecyclerView recentBallsList, View bottomShadow) {
        this.root = root;
        this.autoText = autoText;
        this.progress = progress;
        this.ballValue = ballValue;
        this.bingoCard = bingoCard;
        this.scrollView = scrollView;
        this.headerText = headerText;
        this.bottomAppBar = bottomAppBar;
        this.topShadow = topShadow;
        this.callButton = callButton;
        this.confetti = confetti;
        this.ball = ball;
        this.letter = letter;
        this.pattern = pattern;
        this.popupContainer = popupContainer;
        this.recentBallsList = recentBallsList;
        this.bottomShadow = bottomShadow;
        // These two views are looked up under root rather than passed in, so root must already
        // hold the inflated layout; an absent id leaves its field null.
        this.recentBallsHeader = root.findViewById(R.id.recent_balls_header);
        this.reset = root.findViewById(R.id.reset);
    }

    public static HomeBinding bind(View view) {
        // The cast throws ClassCastException if the binder returns any other type for this view.
        return (HomeBinding) HomeControllerBinder.INSTANCE.invoke(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * This getter and those below look nothing up; each returns a field set in the constructor.
     */
    public TextView getAutoIndicator() {
        return autoText;
    }

    public AppCompatTextView getStatusText() {
        return headerText;
    }

    public BottomAppBar getToolbar() {
        return bottomAppBar;
    }

    public ExtendedFloatingActionButton getFab() {
        return callButton;
    }

    public ExtendedFloatingActionButton getStartStop() {
        return callButton;
    }

    public ExtendedFloatingActionButton getHintView() {
        return callButton;
    }

    public KonfettiView getConfettiView() {
        return confetti;
    }

    public BingoCardView getBingoCardView() {
        return bingoCard;
    }

    public ConstraintLayout getBallOverlay() {
        return popupContainer;
    }
}
