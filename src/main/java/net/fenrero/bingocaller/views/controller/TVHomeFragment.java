/*
 * Shows the TV home screen. It passes R.layout.home_tv to the base controller fragment and sets up
 * its view binding through TvHomeBindingFactory. It also obtains a ControllerViewModel by class,
 * using two t1_2 instances and a FragmentValueProducer as arguments.
 */
package net.fenrero.bingocaller.views.controller;

import androidx.fragment.app.t1_2;

import controller.BaseControllerFragment;
import controller.FragmentValueProducer;
import controller.TvHomeBindingFactory;

import g9.b_2;

import net.fenrero.bingocaller.R;

import t8.u_2;

import z1.f_2;

public final class TVHomeFragment extends BaseControllerFragment {
    static {
        // Touches the reflection helper so its static state is initialized.
        u_2.a.getClass();
    }

    public TVHomeFragment() {
        super(R.layout.home_tv, 1);
        b_2.p(this, TvHomeBindingFactory.INSTANCE, null);
        // The two t1_2 arguments are built from this fragment with codes 7 and 8, and
        // FragmentValueProducer with code 3.
        f_2.o(this, u_2.a(ControllerViewModel.class), new t1_2(this, 7), new FragmentValueProducer(this, 3), new t1_2(this, 8));
    }
}
