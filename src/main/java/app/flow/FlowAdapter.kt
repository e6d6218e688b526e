/*
 * Collects upstream through a collector wrapper chosen by kind. Kind 0 needs a FlowAdapter
 * upstream and turns each emission into StoredData through a CollectorAdapter.
 */
package app.flow

import w4.e_2
import w4.f_2

class FlowAdapter(
    val upstream: e_2<Any?>,
    val extra: Any,
    val kind: Int,
) : e_2<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun a(collector: f_2<Any?>) {
        when (kind) {
            0 -> (upstream as FlowAdapter).a(
                CollectorAdapter(0, collector, extra as PreferenceStore)
            )

            1 -> (upstream as w4.E_2<Any?>).a(W4.q_2(collector, extra as W4.t_2))
            2 -> {
                // A non-null Throwable from this call goes to the FailureHandler together with the
                // collector, while null means nothing more happens.
                val exception = t4.E_2.h(upstream, collector) as Throwable?
                if (exception != null) {
                    (extra as FailureHandler).onFailure(collector, exception)
                }
            }

            else -> (upstream as w4.O_2<Any?>).a(w4.l_2(i4.p(), collector, extra as c0.p))
        }
    }
}
