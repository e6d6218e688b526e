/*
 * Passes the holder's data source data to F_2.h, casts the result to b_2, and hands its d() value
 * to PreferencesHolder.applyResult.
 */
package app.sync

import app.coroutines.b_2
import w4.F_2

class SyncSessionLambda(private val holder: PreferencesHolder) {
    
    suspend fun invoke() {
        val dataState = holder.dataSource.data
        val awaited = F_2.h(dataState)
        PreferencesHolder.applyResult(holder, (awaited as b_2).d())
    }
    
    suspend fun invoke(arg: Any?) {
        invoke()
    }
}
