/*
 * Acts on each value from a flow using the target passed in at construction, whose type must match
 * the kind. Kind 0 needs a MainActivity, kind 1 an OnboardingTypeFragment, and any other kind a
 * Ref.ObjectRef. Kinds 0 and 1 return Unit after every item and let collection continue.
 */
package app.main;

import timber.log.Timber;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import android.app.BackgroundServiceStartNotAllowedException;
import android.app.ForegroundServiceStartNotAllowedException;
import android.content.Intent;
import android.os.Build;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.flow.internal.AbortFlowException;

import app.core.TimerState;
import app.databinding.OnboardingBinding;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;
import net.fenrero.bingocaller.timer.TimerService;
import net.fenrero.bingocaller.views.MainActivity;
import net.fenrero.bingocaller.views.onboarding.OnboardingTypeFragment;

// Flow collector selected by kind: 0 starts the timer service when the timer becomes active,
// 1 syncs the onboarding switches with the settings, otherwise stores the value and aborts the flow.
public final class FlowCollectorAction implements FlowCollector {
    public final int kind;
    public final Object target;

    public FlowCollectorAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        Unit value = Unit.INSTANCE;
        boolean z = false;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                // Only TimerState.ACTIVE does anything. Every ACTIVE emission calls startService
                // again, and all other states are ignored.
                int i = ((TimerState) item) == TimerState.ACTIVE ? 1 : 0;
                if (i != 0) {
                    int i2 = MainActivity.DEFAULT_VALUE;
                    MainActivity mainActivity = (MainActivity) receiver;
                    Intent intent = new Intent(mainActivity, TimerService.class);
                    try {
                        Timber.d("Starting Service");
                        mainActivity.startService(intent);
                    } catch (Exception e) {
                        // On API 31 and later, a refusal to start a foreground or background
                        // service is logged and swallowed, so collection keeps going. Below 31, or
                        // for any other exception, the exception is rethrown and ends collection.
                        if (Build.VERSION.SDK_INT < 31 || !(e instanceof ForegroundServiceStartNotAllowedException)
                                && !(e instanceof BackgroundServiceStartNotAllowedException)) {
                            throw e;
                        }
                        Timber.e(e, "App not in a valid state to start foreground service");
                    }
                }
                return value;
            case 1:
                SettingsEntity entity = (SettingsEntity) item;
                OnboardingTypeFragment onboardingTypeFragment = (OnboardingTypeFragment) receiver;
                OnboardingBinding binding = onboardingTypeFragment.getBinding();
                binding.debugData.setChecked(entity.getProvideDebugData());
                onboardingTypeFragment.getBinding().autoMode.setChecked(entity.getAutoMode());
                // Exactly one ball-count switch is checked when the count is 75, 80 or 90. Any
                // other count, for example 60, leaves all three unchecked.
                onboardingTypeFragment.getBinding().ballCount75.setChecked(entity.getBallCount() == 75);
                onboardingTypeFragment.getBinding().ballCount90.setChecked(entity.getBallCount() == 90);
                onboardingTypeFragment.getBinding().ballCount80.setChecked(entity.getBallCount() == 80 ? true : z);
                return value;
            case 2:
            default:
                ((Ref.ObjectRef) receiver).element = item;
                throw new AbortFlowException(this);
        }
    }
}
