/*
 * Exposes the settings row with id 1 as a shared flow and writes settings through BingoDaoImpl
 * callables. The constructor builds the flow from a Room query flow on settingsentity, passes it
 * through FlowAdapter and distinctUntilChanged, and shares it lazily with the latest value
 * replayed. setAdFree, resetPatterns and setHasPattern run their callable inline inside an open
 * transaction and otherwise suspend on Room's executor. preload always goes through Room. The
 * constructor casts the DAO to BingoDaoImpl, so other BingoDao types fail there.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.service.flows.FlowAdapter;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

public final class SettingsRepository {
   public final BingoDao dao;
   public final SharedFlow<SettingsEntity> settingsFlow;

   public SettingsRepository(BingoDao _dao) {
      Intrinsics.checkNotNullParameter(_dao, "_dao");
      this.dao = _dao;
      // The scope is local: only shareIn holds it, and its SupervisorJob keeps one failing child
      // from cancelling the sharing coroutine.
      CoroutineScope queryScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault().plus(SupervisorKt.SupervisorJob(null)));
      BingoDaoImpl daoImpl = (BingoDaoImpl)_dao;
      // WHERE id = 1 LIMIT 1 reads only the row with id 1, so other rows in the table are never
      // observed. The loader is SingleRowCallable variant 1, while observeCurrentPattern uses
      // variant 0.
      SingleRowCallable loader = new SingleRowCallable(daoImpl, RoomSQLiteQuery.acquire("SELECT `settingsentity`.`id` AS `id`, `settingsentity`.`prefixBingo` AS `prefixBingo`, `settingsentity`.`speakNumbers` AS `speakNumbers`, `settingsentity`.`speakLetters` AS `speakLetters`, `settingsentity`.`castSpeakNumbers` AS `castSpeakNumbers`, `settingsentity`.`castSpeakLetters` AS `castSpeakLetters`, `settingsentity`.`ttsLang` AS `ttsLang`, `settingsentity`.`ttsLangCasting` AS `ttsLangCasting`, `settingsentity`.`repeatCalls` AS `repeatCalls`, `settingsentity`.`repeatCallsCasting` AS `repeatCallsCasting`, `settingsentity`.`enunciate` AS `enunciate`, `settingsentity`.`enunciateCasting` AS `enunciateCasting`, `settingsentity`.`bingoLingo` AS `bingoLingo`, `settingsentity`.`bingoLingoCasting` AS `bingoLingoCasting`, `settingsentity`.`autoMode` AS `autoMode`, `settingsentity`.`keepScreenOn` AS `keepScreenOn`, `settingsentity`.`autoSeconds` AS `autoSeconds`, `settingsentity`.`popupDuration` AS `popupDuration`, `settingsentity`.`ballCount` AS `ballCount`, `settingsentity`.`smallText` AS `smallText`, `settingsentity`.`adfree` AS `adfree`, `settingsentity`.`callOrder` AS `callOrder`, `settingsentity`.`newSettings` AS `newSettings`, `settingsentity`.`hasPattern` AS `hasPattern`, `settingsentity`.`patternSort` AS `patternSort`, `settingsentity`.`provideDebugData` AS `provideDebugData`, `settingsentity`.`showPopup` AS `showPopup`, `settingsentity`.`castShowPopup` AS `castShowPopup`, `settingsentity`.`castPopupDuration` AS `castPopupDuration`, `settingsentity`.`speechRate` AS `speechRate`, `settingsentity`.`newGameConfetti` AS `newGameConfetti`, `settingsentity`.`showPatternButton` AS `showPatternButton`, `settingsentity`.`uid` AS `uid`, `settingsentity`.`showBingoLingo` AS `showBingoLingo`, `settingsentity`.`onboarded` AS `onboarded`, `settingsentity`.`statusTextType` AS `statusTextType`, `settingsentity`.`expandedCallButton` AS `expandedCallButton`, `settingsentity`.`callByBoardMethod` AS `callByBoardMethod`, `settingsentity`.`callByBoardConfirm` AS `callByBoardConfirm`, `settingsentity`.`reverseCallAvailable` AS `reverseCallAvailable` FROM settingsentity WHERE id = 1 LIMIT 1", 0), 1);
      // Any write to settingsentity makes Room re-run the query. distinctUntilChanged drops a
      // result equal, by its equals, to the previous one, e.g. when the write left row 1 as it
      // was. Lazily starts the upstream at the first subscriber and keeps it running afterwards,
      // and replay 1 gives each later subscriber the current settings.
      this.settingsFlow = (SharedFlow) FlowKt.shareIn(FlowKt.distinctUntilChanged(new FlowAdapter(CoroutinesRoom.createFlow(daoImpl.database, false, new String[]{"settingsentity"}, loader), 2)), queryScope, SharingStarted.Companion.getLazily(), 1);
   }

   /** The DAO, for callers that run their own writes on it. */
   public final BingoDao get_dao() {
      return dao;
   }

   public final Object setAdFree(Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      // UpdateStatementCallable variant 0; variants 1 and 2 serve resetPatterns and preload.
      UpdateStatementCallable callable = new UpdateStatementCallable(daoImpl, 0);
      BingoDatabase_Impl database = daoImpl.database;
      Object result;
      Object unit;
      // Inside an open transaction the callable runs on the caller's thread, so the write joins
      // that transaction. Otherwise execute may suspend, and its COROUTINE_SUSPENDED marker is
      // passed back unchanged while any other result becomes Unit.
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

   public final Object resetPatterns(Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      UpdateStatementCallable callable = new UpdateStatementCallable(daoImpl, 1);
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

   public final Object setHasPattern(boolean value, Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl)this.dao;
      // The flag is handed to SettingsFlagCallable variant 4 together with the DAO.
      SettingsFlagCallable callable = new SettingsFlagCallable(daoImpl, value, 4);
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

   /** Prepares the data of a test device: the first-start onboarding counts as done. */
   public final Object preload(Continuation continuation) {
      BingoDaoImpl daoImpl = (BingoDaoImpl) this.dao;
      // Unlike the other writers here, it has no inline path and returns execute's result as is
      // rather than Unit, so even inside an open transaction it goes through Room.
      return CoroutinesRoom.execute(daoImpl.database, false, new UpdateStatementCallable(daoImpl, 2), continuation);
   }
}
