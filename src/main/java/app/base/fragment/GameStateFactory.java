/*
 * Function reference to the GameUpdate constructor, used by BingoViewModel as the transform for
 * combine: invoke builds an update from game, settings and pattern in that order. The fourth
 * argument, the continuation combine passes to its suspending transform, is ignored, since
 * construction never suspends.
 */
package app.base.fragment;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.AdaptedFunctionReference;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

public final class GameStateFactory extends AdaptedFunctionReference implements Function4 {
    public static final GameStateFactory FACTORY = new GameStateFactory(4, GameUpdate.class, null, "<init>", "<init>(Lnet/fenrero/bingocaller/data/repository/db/GameEntity;Lnet/fenrero/bingocaller/data/repository/db/SettingsEntity;Lnet/fenrero/bingocaller/data/repository/db/PatternEntity;)V");

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        return new GameUpdate((GameEntity) obj, (SettingsEntity) obj2, (PatternEntity) obj3);
    }

    public GameStateFactory(int arity, Class cls, Object obj, String str, String str2) {
        super(arity, cls, str, str2, 4);
    }
}
