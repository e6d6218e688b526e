/*
 * Picks one of two dao update statements by variant, exactly 3 giving updateKeepScreenOn and any
 * other value updateAutoSeconds, then runs it through SettingsFlagCallable.runUpdate with value
 * and 1.
 */
package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Writes one int settings column: variant 3 popupDuration, 4 castPopupDuration.
 */
public final class SettingsValueCallable implements Callable<Object> {
    public final BingoDaoImpl dao;
    public final int value;
    public final int variant;

    public SettingsValueCallable(BingoDaoImpl dao, int value, int variant) {
        this.dao = dao;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public final Object call() {
        return SettingsFlagCallable.runUpdate(dao, variant == 3 ? dao.updateKeepScreenOn : dao.updateAutoSeconds, value, 1);
    }
}
