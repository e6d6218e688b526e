package app.data.dao;

import P2.C0_2;

import androidx.room.B_2;

import app.service.flows.FlowAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;
import net.fenrero.bingocaller.data.repository.db.GameEntity;

import t4.A0_2;
import t4.M;

import w4.F_2;
import w4.I_2;

/**
 * Wraps the dao for game rows. It exposes latestGame as a flow shared in the repository's own
 * scope, which starts when the repository is built.
 */
public final class GameRepository {
   public final BingoDao dao;
   public final y4.c_2 scope;
   public final FlowAdapter latestGame;

   public GameRepository(BingoDao _dao) {
      Intrinsics.e(_dao, "_dao");
      this.dao = _dao;
      this.scope = t4.p.a(C0_2.P(M.a, new A0_2()));
      BingoDaoImpl daoImpl = (BingoDaoImpl)_dao;
      // Returns only the highest gameid. With no games the query yields no row.
      androidx.room.y_2 query = androidx.room.i.a(0, "SELECT `gameentity`.`gameid` AS `gameid`, `gameentity`.`game_created_time` AS `game_created_time`, `gameentity`.`ballCount` AS `ballCount`, `gameentity`.`calledBalls` AS `calledBalls`, `gameentity`.`uncalledBalls` AS `uncalledBalls`, `gameentity`.`excluded` AS `excluded` FROM gameentity ORDER BY gameid DESC LIMIT 1");
      // Changes to this table re-run the loader and refresh latestGame.
      String[] tables = new String[]{"gameentity"};
      GameEntityLoader loader = new GameEntityLoader(daoImpl, query);
      this.latestGame = F_2.j(new FlowAdapter(new FlowAdapter(new androidx.room.e_2(daoImpl.database, tables, loader, null)), 2), this.scope, I_2.a, 1);
   }

   public final Object saveGame(GameEntity entity, a4.i continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      GameEntityCallable callable = new GameEntityCallable(daoImpl, entity, 0);
      BingoDatabase_Impl database = daoImpl.database;
      Object result;
      Object unit;
      // runs inline inside an open transaction, otherwise on Room's query context
      if (database.isOpenInternal() && database.inTransaction()) {
         callable.call();
         unit = Unit.INSTANCE;
      } else {
         result = t4.p.t(B.b_2.u(continuation.getContext(), B_2.a, database), new androidx.room.f_2(callable, null), continuation);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         unit = Unit.INSTANCE;
         // COROUTINE_SUSPENDED must be returned unchanged so the caller suspends. Any other result
         // means the write finished, and Unit is returned.
         if (result == suspended) {
            return result;
         }
      }

      return unit;
   }

   public final Object updateCalledBalls(int id, List list, a4.i continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      // Uses the same dispatch as saveGame: inline inside an open transaction, otherwise on Room's
      // query context.
      PatternsSaveCallable callable = new PatternsSaveCallable(daoImpl, list, id);
      BingoDatabase_Impl database = daoImpl.database;
      Object result;
      Object unit;
      if (database.isOpenInternal() && database.inTransaction()) {
         callable.call();
         unit = Unit.INSTANCE;
      } else {
         result = t4.p.t(B.b_2.u(continuation.getContext(), B_2.a, database), new androidx.room.f_2(callable, null), continuation);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         unit = Unit.INSTANCE;
         if (result == suspended) {
            return result;
         }
      }

      return unit;
   }
}
