/*
 * Defines the manual Room schema migrations from version 1 up to 13 and hands them out as one
 * array, plus auto-migration spec classes for later version steps. Most steps add columns with
 * defaults, so rows already on disk get a value without a rewrite. The 10→11 step tolerates
 * failure, 11→12 backfills a fresh UUID for each pattern, and 12→13 rebuilds three tables to
 * tighten NULL rules. The static initializer builds the array once, and callers read it through
 * getMIGRATIONS on the singleton INSTANCE.
 */
package net.fenrero.bingocaller.data.repository.db;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.Result;
import kotlin.Unit;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.Cursor;

import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import timber.log.Timber;

import kotlin.ResultKt;

public final class Migrations {
   private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // SQLite rejects ADD COLUMN with NOT NULL unless a non-null default is given, so each
         // such column here carries one. Existing rows read back 0.
         db.execSQL("ALTER TABLE `PatternEntity` ADD COLUMN excludeBalls INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN castSpeakNumbers INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_3_4 = new Migration(3, 4) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `PatternEntity` ADD COLUMN freeSpace INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_4_5 = new Migration(4, 5) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN smallText INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_5_6 = new Migration(5, 6) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // Unlike its neighbours, this column is nullable, and existing rows get ''. The 12→13
         // rebuild later declares it NOT NULL.
         db.execSQL("ALTER TABLE `PatternEntity` ADD COLUMN description TEXT default '';");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN hasPattern INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_6_7 = new Migration(6, 7) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN provideDebugData INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_7_8 = new Migration(7, 8) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN newGameConfetti INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_8_9 = new Migration(8, 9) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN showPatternButton INTEGER default 0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_9_10 = new Migration(9, 10) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // Existing rows get showPopup 1 and speechRate 1.0 rather than 0, while enunciate starts
         // at 0.
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN showPopup INTEGER default 1 NOT NULL;");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN enunciate INTEGER default 0 NOT NULL;");
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN speechRate REAL default 1.0 NOT NULL;");
      }
   };
   private static final Migration MIGRATION_10_11 = new Migration(10, 11) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // A failure here is logged and reported, but does not abort the migration.
         Object result;
         try {
            db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN uid TEXT default '';");
            result = Unit.INSTANCE;
         } catch (Throwable e) {
            result = ResultKt.createFailure(e);
         }
         // A successful ALTER leaves result as Unit, so e is null. Only a caught Throwable,
         // wrapped as Result.Failure, yields an exception to log.
         Throwable e = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
         if (e != null) {
            Timber.e(e, "Error while migrating to version 11");
            FirebaseCrashlytics.getInstance().recordException(e);
         }

      }
   };
   private static final Migration MIGRATION_11_12 = new Migration(11, 12) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // popupDuration gets 4 for existing settings rows. patternUUID starts as '' until the
         // loop below replaces it.
         db.execSQL("ALTER TABLE `SettingsEntity` ADD COLUMN popupDuration INTEGER NOT NULL DEFAULT 4;");
         db.execSQL("ALTER TABLE `PatternEntity` ADD COLUMN patternUUID TEXT default '';");
         // Reads every pattern row. The loop takes column 0 as the patternid key.
         Cursor cursor = db.query("SELECT * FROM `PatternEntity`");

         // Give every existing pattern its own random UUID.
         while(cursor.moveToNext()) {
            Object[] args = new Object[2];
            // For a row whose first column is 7, whereArgs is {7}, and both writes below target
            // patternid = 7.
            Long[] whereArgs = new Long[]{cursor.getLong(0)};
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
            ContentValues values = new ContentValues(1);
            values.put("patternUUID", uuid);
            // update() and the raw UPDATE that follows set the same uuid on the same row, so the
            // row ends with that one value.
            db.update("PatternEntity", SQLiteDatabase.CONFLICT_NONE, values, "patternid = ?", whereArgs);
            args[0] = uuid;
            args[1] = whereArgs[0];
            String sql = "UPDATE `PatternEntity` SET patternUUID = ? WHERE patternid = ?";
            db.execSQL(sql, args);
         }
      }
   };
   private static final Migration MIGRATION_12_13 = new Migration(12, 13) {
      @Override
      public void migrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
         // The NULL backfill must run before the copies below. The new SettingsEntity declares
         // these columns NOT NULL, and a NULL would make its INSERT … SELECT fail.
         db.execSQL("UPDATE `SettingsEntity` SET ttsLang = '' WHERE ttsLang IS NULL");
         db.execSQL("UPDATE `SettingsEntity` SET uid = '' WHERE uid IS NULL");
         db.execSQL("UPDATE `SettingsEntity` SET ignoredBalls = '' WHERE ignoredBalls IS NULL");
         // SQLite's ALTER TABLE can't change column constraints, so each table is rebuilt: create
         // _new_, copy rows, drop the old table, rename. Column lists must stay in step across the
         // CREATE and INSERT.
         db.execSQL("CREATE TABLE IF NOT EXISTS `_new_GameEntity` (`gameid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `game_created_time` INTEGER NOT NULL, `ballCount` INTEGER NOT NULL, `calledBalls` TEXT NOT NULL, `uncalledBalls` TEXT NOT NULL)");
         db.execSQL("INSERT INTO `_new_GameEntity` (`gameid`,`game_created_time`,`ballCount`,`calledBalls`,`uncalledBalls`) SELECT `gameid`,`game_created_time`,`ballCount`,`calledBalls`,`uncalledBalls` FROM `GameEntity`");
         db.execSQL("DROP TABLE `GameEntity`");
         db.execSQL("ALTER TABLE `_new_GameEntity` RENAME TO `GameEntity`");
         db.execSQL("CREATE TABLE IF NOT EXISTS `_new_SettingsEntity` (`id` INTEGER NOT NULL, `prefixBingo` INTEGER NOT NULL, `speakNumbers` INTEGER NOT NULL, `castSpeakNumbers` INTEGER NOT NULL, `repeatCalls` INTEGER NOT NULL, `autoMode` INTEGER NOT NULL, `keepScreenOn` INTEGER NOT NULL, `bingoLingo` INTEGER NOT NULL, `autoSeconds` INTEGER NOT NULL, `popupDuration` INTEGER NOT NULL DEFAULT 4, `ballCount` INTEGER NOT NULL, `smallText` INTEGER NOT NULL, `adfree` INTEGER NOT NULL, `consentOffered` INTEGER NOT NULL, `callOrder` INTEGER NOT NULL, `newSettings` INTEGER NOT NULL, `hasPattern` INTEGER NOT NULL, `provideDebugData` INTEGER NOT NULL, `showPopup` INTEGER NOT NULL, `enunciate` INTEGER NOT NULL, `speechRate` REAL NOT NULL, `newGameConfetti` INTEGER NOT NULL, `showPatternButton` INTEGER NOT NULL, `ttsLang` TEXT NOT NULL DEFAULT '', `uid` TEXT NOT NULL DEFAULT '', `ignoredBalls` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
         db.execSQL("INSERT INTO `_new_SettingsEntity` (`id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls`) SELECT `id`,`prefixBingo`,`speakNumbers`,`castSpeakNumbers`,`repeatCalls`,`autoMode`,`keepScreenOn`,`bingoLingo`,`autoSeconds`,`popupDuration`,`ballCount`,`smallText`,`adfree`,`consentOffered`,`callOrder`,`newSettings`,`hasPattern`,`provideDebugData`,`showPopup`,`enunciate`,`speechRate`,`newGameConfetti`,`showPatternButton`,`ttsLang`,`uid`,`ignoredBalls` FROM `SettingsEntity`");
         db.execSQL("DROP TABLE `SettingsEntity`");
         db.execSQL("ALTER TABLE `_new_SettingsEntity` RENAME TO `SettingsEntity`");
         // patternid keeps AUTOINCREMENT and copied ids are kept as they are. description, which
         // was nullable since 5→6, is now NOT NULL.
         db.execSQL("CREATE TABLE IF NOT EXISTS `_new_PatternEntity` (`patternid` INTEGER PRIMARY KEY AUTOINCREMENT, `current` INTEGER NOT NULL, `pattern_created_time` INTEGER NOT NULL, `lastUsed` INTEGER NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `states` TEXT NOT NULL, `excludeBalls` INTEGER NOT NULL, `freeSpace` INTEGER NOT NULL, `patternUUID` TEXT NOT NULL)");
         db.execSQL("INSERT INTO `_new_PatternEntity` (`patternid`,`current`,`pattern_created_time`,`lastUsed`,`name`,`description`,`enabled`,`states`,`excludeBalls`,`freeSpace`,`patternUUID`) SELECT `patternid`,`current`,`pattern_created_time`,`lastUsed`,`name`,`description`,`enabled`,`states`,`excludeBalls`,`freeSpace`,`patternUUID` FROM `PatternEntity`");
         db.execSQL("DROP TABLE `PatternEntity`");
         db.execSQL("ALTER TABLE `_new_PatternEntity` RENAME TO `PatternEntity`");
      }
   };
   /**
    * Holds all twelve manual steps, covering versions 1 through 13. It is filled once in the
    * static block.
    */
   private static final Migration[] MIGRATIONS;
   /**
    * Singleton instance. The private constructor leaves the static initializer as the only place
    * it is created.
    */
   public static final Migrations INSTANCE;

   private Migrations() {
   }

   /**
    * Returns the shared array itself, so changes a caller makes to its elements are seen by every
    * later caller.
    */
   public final Migration[] getMIGRATIONS() {
      return MIGRATIONS;
   }

   static {
      INSTANCE = new Migrations();
      MIGRATIONS = new Migration[]{MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6, MIGRATION_6_7, MIGRATION_7_8, MIGRATION_8_9, MIGRATION_9_10, MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13};
   }

   /**
    * An empty spec declares no renames or deletions and runs no post-migration work. Room's
    * generated 12→13 steps apply as they are.
    */
   public static final class AutoMigration12To13 implements AutoMigrationSpec {
   }

   /**
    * onPostMigrate only checks its argument. Nothing extra runs after the 16→17 schema change.
    */
   public static final class AutoMigration16To17 implements AutoMigrationSpec {
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
      }
   }

   public static final class AutoMigration19To20 implements AutoMigrationSpec {
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
         Intrinsics.checkNotNullParameter(db, "db");
      }
   }
}
