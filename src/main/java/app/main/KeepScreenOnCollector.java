/*
 * Collects Boolean values and applies each one to its target, which is a MainActivity for kind 0
 * and a SettingsViewModel otherwise. Because it also exposes a function delegate, collectors
 * compare and hash by the referenced method and bound receiver, not by identity. Separately built
 * collectors with the same target and kind therefore count as equal.
 * SettingsViewModel.enableDebugData itself builds a kind 1 collector and calls emit, so both
 * routes run the same code.
 */
package app.main;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import net.fenrero.bingocaller.views.MainActivity;

// Flow collector bound to a function reference: 0 applies MainActivity.keepScreenOn,
// otherwise SettingsViewModel.enableDebugData.
public final class KeepScreenOnCollector implements FlowCollector, FunctionAdapter {
    public final int kind;
    public final Object target;

    public KeepScreenOnCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // The method name and JVM signature identify the reference for equality; (Z)V
                // means one boolean parameter and a void return.
                return new FunctionReferenceImpl(2, (MainActivity) this.target, MainActivity.class, "keepScreenOn", "keepScreenOn(Z)V", 0);
            default:
                return new FunctionReferenceImpl(2, (SettingsViewModel) this.target, SettingsViewModel.class, "enableDebugData", "enableDebugData(Z)V", 0);
        }
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        Unit value = Unit.INSTANCE;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                boolean z = ((Boolean) item).booleanValue();
                MainActivity mainActivity = (MainActivity) receiver;
                // A true value adds window flag 128 and a false value clears it.
                if (z) {
                    mainActivity.getWindow().addFlags(128);
                } else {
                    mainActivity.getWindow().clearFlags(128);
                }
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                return value;
            default:
                boolean z2 = ((Boolean) item).booleanValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) receiver;
                // getClass() makes a null target fail with NullPointerException before any
                // collection setting changes.
                settingsViewModel.getClass();
                // The same flag is passed to three consumers in turn: Crashlytics, Performance
                // and analytics collection.
                FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(z2);
                FirebasePerformance crashReporter = FirebasePerformance.getInstance();
                Intrinsics.checkNotNullExpressionValue(crashReporter, "getInstance()");
                crashReporter.setPerformanceCollectionEnabled(z2);
                settingsViewModel._analytics.setCollectionEnabled(z2);
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                return value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // The other object must be both a FlowCollector and a FunctionAdapter. After that,
                // the two function references decide equality, so kind and target are compared
                // through the referenced method and its receiver.
                if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
            default:
                if (!(obj instanceof FlowCollector) || !(obj instanceof FunctionAdapter)) {
                    return false;
                }
                return getFunctionDelegate().equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                break;
            default:
                break;
        }
        // Hashing uses the same function reference as equals, which keeps the hash codes of equal
        // collectors equal. Each call builds a new reference object.
        return getFunctionDelegate().hashCode();
    }
}
