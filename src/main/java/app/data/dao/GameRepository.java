/*
 * Gives the app the newest game as a shared flow and writes game rows through BingoDaoImpl
 * callables. The constructor casts the DAO to BingoDaoImpl, so any other BingoDao fails there with
 * ClassCastException, and it starts latestGame at once. saveGame and updateCalledBalls run inline
 * when the caller already holds an open database transaction and otherwise suspend on Room's
 * executor.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.service.flows.FlowAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;
import net.fenrero.bingocaller.data.repository.db.GameEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class GameRepository {
   public final BingoDao dao;
   public final CoroutineScope scope;
   public final SharedFlow<GameEntity> latestGame;

   public GameRepository(BingoDao _dao) {
      Intrinsics.checkNotNullParameter(_dao, "_dao");
      this.dao = _dao;
      // Default dispatcher plus SupervisorJob: a failing child coroutine does not cancel the scope
      // or the shared flow running in it.
      this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
      BingoDaoImpl daoImpl = (BingoDaoImpl)_dao;
      // ORDER BY gameid DESC LIMIT 1 picks the row with the highest id; e.g. ids 3, 7 and 5 give
      // game 7.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `gameentity`.`gameid` AS `gameid`, `gameentity`.`game_created_time` AS `game_created_time`, `gameentity`.`ballCount` AS `ballCount`, `gameentity`.`calledBalls` AS `calledBalls`, `gameentity`.`uncalledBalls` AS `uncalledBalls`, `gameentity`.`excluded` AS `excluded` FROM gameentity ORDER BY gameid DESC LIMIT 1", 0);
      String[] tables = new String[]{"gameentity"};
      GameEntityLoader loader = new GameEntityLoader(daoImpl, query);
      // Eagerly starts collecting in scope at construction, before any subscriber, and replay 1
      // hands each new collector the last emitted game straight away.
      this.latestGame = (SharedFlow) FlowKt.shareIn(new FlowAdapter(CoroutinesRoom.createFlow(daoImpl.database, false, tables, loader), 2), this.scope, SharingStarted.Companion.getEagerly(), 1);
   }

   public final Object saveGame(GameEntity entity, Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      DaoCallable callable = new DaoCallable(daoImpl, entity, 0);
      BingoDatabase_Impl database = daoImpl.database;
      Object result;
      Object unit;
      // runs inline inside an open transaction, otherwise on Room's query context
      if (database.isOpenInternal() && database.inTransaction()) {
         callable.call();
         unit = Unit.INSTANCE;
      } else {
         result = CoroutinesRoom.execute(database, false, callable, continuation);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         unit = Unit.INSTANCE;
         // CoroutinesRoom.execute returns COROUTINE_SUSPENDED when the work finishes later; that
         // marker must go back up unchanged so the caller suspends, and any other result is
         // replaced by Unit.
         if (result == suspended) {
            return result;
         }
      }

      return unit;
   }

   public final Object updateCalledBalls(int id, List list, Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      // PatternsSaveCallable gets the list and the id; it takes the same inline-or-execute route
      // as saveGame.
      PatternsSaveCallable callable = new PatternsSaveCallable(daoImpl, list, id);
      BingoDatabase_Impl database = daoImpl.database;
      Object result;
      Object unit;
      if (database.isOpenInternal() && database.inTransaction()) {
         callable.call();
         unit = Unit.INSTANCE;
      } else {
         result = CoroutinesRoom.execute(database, false, callable, continuation);
         Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         unit = Unit.INSTANCE;
         if (result == suspended) {
            return result;
         }
      }

      return unit;
   }

   /** Writes the called and uncalled balls of the game gameId. */
   public final Object updatePatterns(int gameId, List<Integer> called, List<Integer> uncalled, Continuation continuation) {
      // Arguments are reordered for the DAO, which takes the game id last.
      return this.dao.updatePatterns(called, uncalled, gameId, continuation);
   }
}
