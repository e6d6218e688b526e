/*
 * A LinearLayoutManager whose smooth scrolls go through BallSmoothScroller instead of the default
 * scroller.
 */
package net.fenrero.bingocaller.views.controller;

import recycler.BallSmoothScroller;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RecentBallLayoutManager extends LinearLayoutManager {
   @Override
   public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      Intrinsics.checkNotNullParameter(state, "state");
      // A fresh scroller is built on each call, and startSmoothScroll stops any scroll already
      // running.
      RecyclerView.SmoothScroller scroller = new BallSmoothScroller(this, recyclerView.getContext(), 2);
      scroller.setTargetPosition(position);
      this.startSmoothScroll(scroller);
   }

   public RecentBallLayoutManager(int orientation) {
      // No context is passed, and the layout is never reversed, only oriented as the caller asks.
      super(null, orientation, false);
   }
}
