package app.data.dao;

import android.os.Bundle;
import android.os.DeadObjectException;

import androidx.room.A_2;
import androidx.room.u_2;

import billing.BillingConnection;
import billing.BillingResults;

import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zze;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import listener.ResultListener;

import model.CallByBoardMethod;
import model.StatusTextType;

import net.fenrero.bingocaller.data.repository.Types;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.data.repository.db.PatternEntity;
import net.fenrero.bingocaller.data.repository.db.SettingsEntity;

import request.RequestParams;

import sqlite.Statement;

import values.UnitValue;

/**
 * Dispatches on kind. Kinds 0–7 are DAO writes on a BingoDaoImpl owner. Kind 8, and any unknown
 * kind, is a billing request. Returns UnitValue.INSTANCE, an inserted row id, or null.
 */
public final class DaoCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DaoCallable(BingoDaoImpl dao, Object argument, int kind) {
        this.kind = kind;
        this.owner = dao;
        this.argument = argument;
    }

    /**
     * The listener is not stored. Results go out through the static ResultListener.deliver
     * instead.
     */
    public DaoCallable(final BillingConnection billingConnection, final ResultListener listener, final RequestParams params) {
        kind = 8;
        owner = billingConnection;
        argument = params;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final u_2 database = dao.database;
                // If the write throws, setTransactionSuccessful is skipped and endTransaction
                // still runs in finally, ending the transaction unmarked.
                database.beginTransaction();
                try {
                    dao.gameEntityAdapter.e((GameEntity) argument);
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                }
                finally {
                    database.endTransaction();
                }
            }
            case 1: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final u_2 database = dao.database;
                database.beginTransaction();
                try {
                    final SettingsEntityAdapter ballEntityAdapter = dao.ballEntityAdapter;
                    // The argument must be an ArrayList. One statement is reused for every element
                    // and released even when an insert fails. An empty list inserts nothing.
                    Iterable collection = (ArrayList) argument;
                    final Statement statement;
                    statement = ballEntityAdapter.a();
                    try {
                        for (Object value : collection) {
                            ballEntityAdapter.d(statement, value);
                            statement.executeInsert();
                        }
                    } finally {
                        ballEntityAdapter.c(statement);
                    }
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 2: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final A_2 settingsQuery = dao.settingsQuery;
                final u_2 database = dao.database;
                final Statement statement;
                // The statement is acquired and bound before the transaction begins. It is
                // released in the outer finally, after the transaction has ended.
                statement = settingsQuery.a();
                statement.bindLong(1, Types.INSTANCE.fromCallByBoardMethod((CallByBoardMethod) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    }
                    finally {
                        database.endTransaction();
                    }
                }
                finally {
                    settingsQuery.c(statement);
                }
            }
            case 3: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final A_2 updateUncalledBalls = dao.updateUncalledBalls;
                final u_2 database = dao.database;
                final Statement statement;
                statement = updateUncalledBalls.a();
                statement.bindLong(1, Types.INSTANCE.fromPatternSortMethod((PairParcel) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateUncalledBalls.c(statement);
                }
            }
            case 4: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final A_2 updateGameTime = dao.updateGameTime;
                final u_2 database = dao.database;
                final Statement statement;
                statement = updateGameTime.a();
                statement.bindLong(1, Types.INSTANCE.fromStatusTextType((StatusTextType) argument));
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateGameTime.c(statement);
                }
            }
            case 5: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final A_2 updateTtsLangCasting = dao.updateTtsLangCasting;
                final u_2 database = dao.database;
                final Statement statement;
                statement = updateTtsLangCasting.a();
                statement.bindString(1, (String) argument);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return UnitValue.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updateTtsLangCasting.c(statement);
                }
            }
            case 6: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final u_2 database = dao.database;
                database.beginTransaction();
                try {
                    final SettingsEntityAdapter settingsEntityAdapter = dao.settingsEntityAdapter;
                    final PatternEntity patternEntity = (PatternEntity) argument;
                    final Statement statement = settingsEntityAdapter.a();
                    // Unlike the other write kinds, this one returns the row id produced by the
                    // insert.
                    long rowId;
                    try {
                        settingsEntityAdapter.d(statement, patternEntity);
                        rowId = statement.executeInsert();
                    } finally {
                        settingsEntityAdapter.c(statement);
                    }
                    database.setTransactionSuccessful();
                    return rowId;
                } finally {
                    database.endTransaction();
                }
            }
            case 7: {
                final BingoDaoImpl dao = (BingoDaoImpl) this.owner;
                final u_2 database = dao.database;
                database.beginTransaction();
                try {
                    dao.settingsAdapter.e((SettingsEntity) argument);
                    database.setTransactionSuccessful();
                    return UnitValue.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
            case 8:
            default: {
                final BillingConnection billingConnection = (BillingConnection) this.owner;
                final RequestParams params = (RequestParams) this.argument;
                Bundle result;
                try {
                    final zzan service;
                    // Only reading the service reference is done under the lock. The remote call
                    // runs outside it.
                    synchronized (billingConnection.lock) {
                        service = billingConnection.service;
                    }
                    // With no service bound, the failure is reported as disconnected with code 119
                    // and nothing is delivered.
                    if (service == null) {
                        billingConnection.reportFailure(BillingResults.DISCONNECTED, 119, null);
                        return null;
                    }
                    final String packageName = billingConnection.context.getPackageName();
                    final String value = (String) params.value;
                    final String version = billingConnection.version;
                    final long requestId = billingConnection.requestId;
                    final Bundle bundle = new Bundle();
                    zze.zzc(bundle, version, requestId);
                    result = service.zzd(9, packageName, value, bundle);
                }
                catch (final DeadObjectException ex) {
                    billingConnection.reportFailure(BillingResults.DISCONNECTED, 28, ex);
                    return null;
                }
                catch (final Exception ex2) {
                    billingConnection.reportFailure(BillingResults.ERROR, 28, ex2);
                    return null;
                }
                ResultListener.deliver(BillingResults.of(zze.zzb(result, "BillingClient"), zze.zzh(result, "BillingClient")));
                return null;
            }
        }
    }
}
