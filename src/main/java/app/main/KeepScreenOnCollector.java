package app.main;

import net.fenrero.bingocaller.views.MainActivity;

// Flow collector bound to a function reference: 0 applies MainActivity.keepScreenOn,
// otherwise SettingsViewModel.enableDebugData.
public final class KeepScreenOnCollector implements w4.f_2, i4.g_2 {
    public final int kind;
    public final Object target;

    public KeepScreenOnCollector(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final U3.c_2 a() {
        switch (this.kind) {
            case 0:
                // a() names the bound function. equals and hashCode go through it, so two
                // collectors match when they reference the same function on the same receiver.
                return new i4.a_2(2, MainActivity.class, (MainActivity) this.target, "keepScreenOn", "keepScreenOn(Z)V");
            default:
                return new i4.a_2(2, SettingsViewModel.class, (SettingsViewModel) this.target, "enableDebugData", "enableDebugData(Z)V");
        }
    }

    @Override
    public final Object emit(Object item, Y3.d_2 continuation) {
        U3.u_2 value = U3.u_2.a;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                boolean z = ((Boolean) item).booleanValue();
                MainActivity mainActivity = (MainActivity) receiver;
                // The window flag follows every emitted value, so the latest value wins.
                if (z) {
                    mainActivity.getWindow().addFlags(128);
                } else {
                    mainActivity.getWindow().clearFlags(128);
                }
                Z3.a_2 coroutineSingletons = Z3.a_2.COROUTINE_SUSPENDED;
                return value;
            default:
                boolean z2 = ((Boolean) item).booleanValue();
                SettingsViewModel settingsViewModel = (SettingsViewModel) receiver;
                settingsViewModel.getClass();
                // The same flag is passed to three consumers in turn: I2.c_2, the m3.b_2 instance
                // and analytics collection.
                I2.c_2.a().c(z2);
                q3.a_2 logger = m3.b_2.d;
                m3.b_2 crashReporter = (m3.b_2) w2.f_2.d().b(m3.b_2.class);
                i4.j_2.d(crashReporter, "getInstance()");
                crashReporter.a(z2);
                settingsViewModel._analytics.setCollectionEnabled(z2);
                Z3.a_2 coroutineSingletons2 = Z3.a_2.COROUTINE_SUSPENDED;
                return value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Only objects that are both flow collectors and i4.g_2 can compare equal.
                if (!(obj instanceof w4.f_2) || !(obj instanceof i4.g_2)) {
                    return false;
                }
                return a().equals(((i4.g_2) obj).a());
            default:
                if (!(obj instanceof w4.f_2) || !(obj instanceof i4.g_2)) {
                    return false;
                }
                return a().equals(((i4.g_2) obj).a());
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
        return a().hashCode();
    }
}
