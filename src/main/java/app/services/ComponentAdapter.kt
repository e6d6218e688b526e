/*
 * Serves as one callback object for several interfaces, with kind choosing the behaviour. a
 * returns a component from one of the Firebase registrars or executors. apply either loads
 * transport contexts from SQLite or turns a report into UTF-8 bytes. g copies window insets into
 * view margins, and onFailure logs or forwards an exception.
 */
package app.services

import F1.i
import G2.u_2
import P2.W0_2
import S.x_2
import S.z0_2

import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.nio.charset.Charset
import java.util.concurrent.ScheduledExecutorService

import net.fenrero.bingocaller.cast.CastRemoteTimer

class ComponentAdapter(val kind: Int) :
    i, G2.f_2, f3.a_2, OnFailureListener, u1.d_2, x_2, u1.g_2 {

    /**
     * Kinds without their own branch, such as 0, 1, 8 or 13, fall through to
     * FirebasePerfRegistrar.
     */
    override fun a(container: u_2): Any? = when (kind) {
        2 -> FirebaseSessionsRegistrar.f(container)
        3 -> FirebaseSessionsRegistrar.e(container)
        4 -> FirebaseSessionsRegistrar.d(container)
        5 -> FirebaseSessionsRegistrar.c(container)
        6 -> FirebaseSessionsRegistrar.a(container)
        7 -> FirebaseSessionsRegistrar.b(container)
        9 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
        10 -> ExecutorsRegistrar.c.get() as ScheduledExecutorService
        11 -> ExecutorsRegistrar.b.get() as ScheduledExecutorService
        12 -> {
            ExecutorsRegistrar.a
            H2.m_2.INSTANCE
        }
        17 -> TransportRegistrar.c(container)
        18 -> TransportRegistrar.b(container)
        19 -> TransportRegistrar.a(container)
        21 -> FirebaseInstallationsRegistrar.a(container)
        else -> FirebasePerfRegistrar.a(container)
    }

    override fun apply(o: Any?): Any? = when (kind) {
        0 -> {
            // The join keeps only contexts that have at least one event, and distinct lists each
            // such context once, however many events it has.
            val cursor = (o as SQLiteDatabase).rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                arrayOf<String>(),
            )
            try {
                val list = ArrayList<Any?>()
                while (cursor.moveToNext()) {
                    val builder = x1.j_2.a()
                    builder.r(cursor.getString(1))
                    builder.d = I1.a_2.b(cursor.getInt(2))
                    val extras = cursor.getString(3)
                    // A null extras column stays null; otherwise the text is Base64-decoded with
                    // flags 0.
                    builder.c = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(builder.b())
                }
                list
            } finally {
                // Closing in finally releases the cursor even if building a row throws.
                cursor.close()
            }
        }

        else -> {
            val report = o as W0_2
            Q2.a_2.a.j(report).toByteArray(Charset.forName("UTF-8"))
        }
    }

    override fun b(event: f3.b_2) {}

    override fun c(e: Exception) {}

    /**
     * Reads two inset types from insets.a and copies their sides into the margins. Reassigning
     * layoutParams makes the view pick up the change.
     */
    override fun g(v: View, insets: z0_2): z0_2 {
        val impl = insets.a
        val bottomRight = impl.f(2)
        val topLeft = impl.f(135)
        val params = v.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottomRight.d
        params.rightMargin = bottomRight.c
        params.leftMargin = topLeft.a
        params.topMargin = topLeft.b
        v.layoutParams = params
        return z0_2.b
    }

    override fun onFailure(e: Exception) {
        when (kind) {
            // Kind 13 only logs, and every other kind passes the exception to
            // CastRemoteTimer.onContextFailed.
            13 -> Log.e("FirebaseCrashlytics", "Error fetching settings.", e)
            else -> CastRemoteTimer.onContextFailed(e)
        }
    }
}
