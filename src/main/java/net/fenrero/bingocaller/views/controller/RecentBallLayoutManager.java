package net.fenrero.bingocaller.views.controller;

import recycler.BallSmoothScroller;
import recycler.SmoothScroller;
import recycler.State;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import runtime.Intrinsics;

/**
 * LinearLayoutManager whose smooth scrolls go through BallSmoothScroller.
 */
public final class RecentBallLayoutManager extends LinearLayoutManager {
   @Override
   public final void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(state, "state");
      SmoothScroller scroller = new BallSmoothScroller(this, recyclerView.getContext(), 2);
      // The target is set before startSmoothScroll. position must be a valid adapter index.
      scroller.mTargetPosition = position;
      this.startSmoothScroll(scroller);
   }

   public RecentBallLayoutManager(int orientation) {
      super(orientation);
   }
}
