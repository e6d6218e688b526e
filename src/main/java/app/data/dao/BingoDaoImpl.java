/*
 * Implements the Room data access for patterns and games over one BingoDatabase_Impl. Reads build
 * a RoomSQLiteQuery from the shared pattern SELECT and hand it to a callable, while writes either
 * bind a reusable shared statement or hand the entity to a callable. The constructor creates every
 * shared statement once, each from the same database and a variant number. Statement writes
 * acquire one, bind it, and run it through runInTransaction, which releases it again. Each
 * overridden method goes through CoroutinesRoom, so one-shot reads and writes suspend, and
 * observeCurrentPattern re-queries whenever patternentity changes.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

import net.fenrero.bingocaller.data.repository.db.DBUtils;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;

import net.fenrero.bingocaller.data.repository.db.BingoDatabase_Impl;

public final class BingoDaoImpl implements BingoDao {
   /**
    * Shared by every statement, callable and flow built here; GameRepository and
    * SettingsRepository also read it directly to run their own callables and flows.
    */
   public final BingoDatabase_Impl database;
   public final GameEntityInsertAdapter gameEntityAdapter;
   public final SettingsEntityAdapter settingsEntityAdapter;
   public final SettingsEntityAdapter ballEntityAdapter;
   public final SettingsEntityAdapter shortcutEntityAdapter;
   /**
    * Variant 5; updateLastUsed binds it with the pattern id twice and then the time.
    */
   public final MultiUpdateQuery multiUpdateQuery;
   public final MultiUpdateQuery gameDeleteAdapter;
   public final MultiUpdateQuery settingsUpsertAdapter;
   public final MultiUpdateQuery settingsDeleteAdapter;
   public final SettingsUpdateQuery updateBallCount;
   public final SettingsUpdateQuery updateCalledBalls;
   public final SettingsUpdateQuery updateUncalledBalls;
   public final SettingsUpdateQuery updateExcluded;
   public final SettingsUpdateQuery updateGameTime;
   public final SettingsUpdateQuery deleteGame;
   public final SettingsUpdateQuery updateGameName;
   public final SettingsUpdateQuery updateSettingsPrefix;
   public final SettingsUpdateQuery updateSpeakNumbers;
   public final SettingsUpdateQuery updateSpeakLetters;
   public final SettingsUpdateQuery updateCastSpeakNumbers;
   public final SettingsUpdateQuery updateCastSpeakLetters;
   public final SettingsUpdateQuery updateTtsLang;
   public final SettingsUpdateQuery updateTtsLangCasting;
   public final SettingsUpdateQuery updateRepeatCalls;
   public final SettingsUpdateQuery updateRepeatCallsCasting;
   public final SettingsUpdateQuery updateEnunciate;
   public final SettingsUpdateQuery updateEnunciateCasting;
   public final SettingsUpdateQuery updateBingoLingo;
   public final SettingsUpdateQuery updateBingoLingoCasting;
   public final SettingsUpdateQuery updateAutoMode;
   public final SettingsUpdateQuery updateKeepScreenOn;
   public final SettingsUpdateQuery updateAutoSeconds;
   public final SettingsUpdateQuery updateSmallText;
   public final SettingsUpdateQuery updateAdFree;
   public final SettingsUpdateQuery updateCallOrder;
   public final SettingsUpdateQuery updateHasPattern;
   public final SettingsUpdateQuery updateNewSettings;
   /** Writes enunciate (the calls' spelt-out digits); SettingsUpdateQuery variant 30. */
   public final SettingsUpdateQuery updateEnunciateCalls;
   /**
    * Variant 0; updatePatterns binds it as a three-argument statement and runs it with
    * executeUpdateDelete.
    */
   public final MultiUpdateQuery gameByIdQuery;
   public final MultiUpdateQuery latestGameQuery;
   public final MultiUpdateQuery settingsQuery;
   public final MultiUpdateQuery shortcutQuery;
   public final MultiUpdateQuery patternQuery;

   /**
    * Each SharedSQLiteStatement is built once here and reused for the life of this DAO: acquire
    * hands out its compiled statement and release gives it back. The number passed with the
    * database picks the variant, so swapping two numbers swaps what the two fields run.
    */
   public BingoDaoImpl(BingoDatabase_Impl __db) {
      Intrinsics.checkNotNullParameter(__db, "__db");
      this.database = __db;
      this.gameEntityAdapter = new GameEntityInsertAdapter(__db);
      this.settingsEntityAdapter = new SettingsEntityAdapter(__db, 0);
      this.ballEntityAdapter = new SettingsEntityAdapter(__db, 1);
      this.shortcutEntityAdapter = new SettingsEntityAdapter(__db, 2);
      new GameEntityUpdateAdapter(__db);
      this.multiUpdateQuery = new MultiUpdateQuery(__db, 5);
      this.gameDeleteAdapter = new MultiUpdateQuery(__db, 6);
      this.settingsUpsertAdapter = new MultiUpdateQuery(__db, 7);
      this.settingsDeleteAdapter = new MultiUpdateQuery(__db, 8);
      this.updateBallCount = new SettingsUpdateQuery(__db, 0);
      this.updateCalledBalls = new SettingsUpdateQuery(__db, 1);
      this.updateUncalledBalls = new SettingsUpdateQuery(__db, 2);
      this.updateExcluded = new SettingsUpdateQuery(__db, 3);
      this.updateGameTime = new SettingsUpdateQuery(__db, 4);
      this.deleteGame = new SettingsUpdateQuery(__db, 5);
      this.updateGameName = new SettingsUpdateQuery(__db, 6);
      this.updateSettingsPrefix = new SettingsUpdateQuery(__db, 7);
      this.updateSpeakNumbers = new SettingsUpdateQuery(__db, 8);
      this.updateSpeakLetters = new SettingsUpdateQuery(__db, 9);
      this.updateCastSpeakNumbers = new SettingsUpdateQuery(__db, 10);
      this.updateCastSpeakLetters = new SettingsUpdateQuery(__db, 11);
      this.updateTtsLang = new SettingsUpdateQuery(__db, 12);
      this.updateTtsLangCasting = new SettingsUpdateQuery(__db, 13);
      new SettingsUpdateQuery(__db, 14);
      this.updateRepeatCalls = new SettingsUpdateQuery(__db, 15);
      this.updateRepeatCallsCasting = new SettingsUpdateQuery(__db, 16);
      this.updateEnunciate = new SettingsUpdateQuery(__db, 17);
      this.updateEnunciateCasting = new SettingsUpdateQuery(__db, 18);
      new SettingsUpdateQuery(__db, 19);
      this.updateBingoLingo = new SettingsUpdateQuery(__db, 20);
      this.updateBingoLingoCasting = new SettingsUpdateQuery(__db, 21);
      this.updateAutoMode = new SettingsUpdateQuery(__db, 22);
      this.updateKeepScreenOn = new SettingsUpdateQuery(__db, 23);
      this.updateAutoSeconds = new SettingsUpdateQuery(__db, 24);
      this.updateSmallText = new SettingsUpdateQuery(__db, 25);
      this.updateAdFree = new SettingsUpdateQuery(__db, 26);
      this.updateCallOrder = new SettingsUpdateQuery(__db, 27);
      this.updateHasPattern = new SettingsUpdateQuery(__db, 28);
      this.updateNewSettings = new SettingsUpdateQuery(__db, 29);
      this.updateEnunciateCalls = new SettingsUpdateQuery(__db, 30);
      this.gameByIdQuery = new MultiUpdateQuery(__db, 0);
      this.latestGameQuery = new MultiUpdateQuery(__db, 1);
      this.settingsQuery = new MultiUpdateQuery(__db, 2);
      this.shortcutQuery = new MultiUpdateQuery(__db, 3);
      this.patternQuery = new MultiUpdateQuery(__db, 4);
   }

   /** Callers read the database under these names too. */
   public final BingoDatabase_Impl getDb() {
      return database;
   }

   public final BingoDatabase_Impl get_db() {
      return database;
   }

   /**
    * Shared SELECT head for every pattern read. Each column is aliased to its own name so rows can
    * be read by column name. Callers append a clause that starts with a space, e.g.
    * PATTERN_COLUMNS + " WHERE enabled = 1".
    */
   private static final String PATTERN_COLUMNS = "SELECT `patternentity`.`patternid` AS `patternid`, `patternentity`.`current` AS `current`, `patternentity`.`pattern_created_time` AS `pattern_created_time`, `patternentity`.`lastUsed` AS `lastUsed`, `patternentity`.`name` AS `name`, `patternentity`.`description` AS `description`, `patternentity`.`enabled` AS `enabled`, `patternentity`.`states` AS `states`, `patternentity`.`excludeBalls` AS `excludeBalls`, `patternentity`.`freeSpace` AS `freeSpace`, `patternentity`.`patternUUID` AS `patternUUID` FROM patternentity";

   @Override
   public Flow<PatternEntity> observeCurrentPattern() {
      // The argument count 0 matches the query having no ? placeholders; LIMIT 1 keeps a single
      // row even if several patterns are flagged current and enabled.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(PATTERN_COLUMNS + " WHERE current = 1 AND enabled = 1 LIMIT 1", 0);
      // createFlow runs the callable once and again each time Room's invalidation tracker reports
      // a write to patternentity; false means the query is not wrapped in a transaction.
      return (Flow) CoroutinesRoom.createFlow(database, false, new String[]{"patternentity"}, new SingleRowCallable(this, query, 0));
   }

   @Override
   public Object updateLastUsed(long patternId, Date lastUsed, Continuation<? super Unit> continuation) {
      // true makes Room run the block in a transaction, and runInTransaction then opens a nested
      // one inside it.
      return CoroutinesRoom.execute(database, true, () -> {
         SupportSQLiteStatement statement = multiUpdateQuery.acquire();
         // Indices 1 and 2 both take the pattern id, and index 3 takes the time as epoch
         // milliseconds; e.g. a Date one second after the epoch binds 1000.
         statement.bindLong(1, patternId);
         statement.bindLong(2, patternId);
         statement.bindLong(3, lastUsed.getTime());
         return runInTransaction(multiUpdateQuery, statement);
      }, continuation);
   }

   @Override
   public Object export(PatternEntity pattern, Continuation<? super Long> continuation) {
      // DaoCallable variant 6 receives the pattern and its Long result is returned; execute is
      // told not to wrap this call in a transaction.
      return CoroutinesRoom.execute(database, false, () -> (Long) new DaoCallable(this, pattern, 6).call(), continuation);
   }

   @Override
   public Object getPattern(long patternId, Continuation<? super PatternEntity> continuation) {
      // One ? placeholder, so the argument count is 1 and bindLong fills index 1.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(PATTERN_COLUMNS + " WHERE patternid = ?", 1);
      query.bindLong(1, patternId);
      // Variant 2 reads the first row by column name and releases the query.
      RowListCallable callable = new RowListCallable(this, query, 2);
      return CoroutinesRoom.execute(database, false, () -> (PatternEntity) callable.call(), continuation);
   }

   @Override
   public Object getEnabledPatterns(Continuation<? super List<PatternEntity>> continuation) {
      // Returns every row with enabled = 1, in whatever order SQLite yields, since no ORDER BY is
      // given.
      RoomSQLiteQuery query = RoomSQLiteQuery.acquire(PATTERN_COLUMNS + " WHERE enabled = 1", 0);
      RowListCallable callable = new RowListCallable(this, query, 0);
      return CoroutinesRoom.execute(database, false, () -> (List<PatternEntity>) callable.call(), continuation);
   }

   @Override
   public Object insertPatterns(List<PatternEntity> patterns, Continuation<? super Unit> continuation) {
      // The list is copied into a new ArrayList before the callable gets it, so later changes to
      // the caller's list object do not reach the write; the PatternEntity elements themselves are
      // shared.
      return CoroutinesRoom.execute(database, false, () -> (Unit) new DaoCallable(this, new ArrayList<>(patterns), 1).call(), continuation);
   }

   @Override
   public Object updatePatterns(List<Integer> calledBalls, List<Integer> uncalledBalls, int gameId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(database, true, () -> {
         SupportSQLiteStatement statement = gameByIdQuery.acquire();
         // Both lists are turned into strings by the ball type converter before binding, so these
         // two parameters are bound as text; index 3 takes the game id.
         statement.bindString(1, DBUtils.BallTypeConverter.INSTANCE.intListToString(calledBalls));
         statement.bindString(2, DBUtils.BallTypeConverter.INSTANCE.intListToString(uncalledBalls));
         statement.bindLong(3, gameId);
         return runInTransaction(gameByIdQuery, statement);
      }, continuation);
   }

   /** Runs a bound update in a transaction, whose end tells the flows that read the table. */
   private Unit runInTransaction(SharedSQLiteStatement query, SupportSQLiteStatement statement) {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back. The outer finally returns the statement to its
      // SharedSQLiteStatement on every path, so the next acquire can reuse it.
      try {
         database.beginTransaction();
         try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
         } finally {
            database.endTransaction();
         }
      } finally {
         query.release(statement);
      }
   }
}
