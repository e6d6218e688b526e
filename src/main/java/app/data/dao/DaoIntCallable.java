/*
 * Runs one int settings update as a Callable. The variant picks one of the dao's shared
 * statements, and SettingsFlagCallable.runUpdate binds the value and executes it in a transaction.
 */
package app.data.dao;

import java.util.concurrent.Callable;

/**
 * Writes one int settings column: variant 0 autoSeconds, 1 ballCount (newSettings marks a
 * changed count), 2 callOrder.
 */
public final class DaoIntCallable implements Callable<Object> {
    public final BingoDaoImpl dao;
    public final int value;
    public final int variant;

    public DaoIntCallable(BingoDaoImpl dao, int value, int variant) {
        this.dao = dao;
        this.value = value;
        this.variant = variant;
    }

    @Override
    public final Object call() {
        // Any variant other than 0 and 1 takes the default branch. Variant 1 binds value to its
        // statement's first two parameters, the others to one; for example, value 75 with variant
        // 1 binds 75 at positions 1 and 2.
        switch (variant) {
            case 0: return SettingsFlagCallable.runUpdate(dao, dao.updateAutoMode, value, 1);
            case 1: return SettingsFlagCallable.runUpdate(dao, dao.updateHasPattern, value, 2);
            default: return SettingsFlagCallable.runUpdate(dao, dao.updateBingoLingoCasting, value, 1);
        }
    }
}
