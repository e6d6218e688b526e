/*
 * Sends crash reports through a transport and keeps a load figure for a fixed-size, single-thread
 * work queue. sendReport pairs each report with a ReportResultHandler that completes the caller's
 * task. The handler is asked to wait briefly while the sender is less than two seconds old.
 * currentLoad keeps its state between calls in queueLoadCount and lastUpdateTime.
 */
package crashlytics.transport;

import B.j_2;

import E2.C_2;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportSender {
    public final double capacity;
    public final long intervalMillis;
    public long lastUpdateTime;
    public int queueLoadCount;
    public final ArrayBlockingQueue queue;
    public final int queueCapacity;
    public final double rate;
    public final j_2 settings;
    public final long startTime;
    public final ThreadPoolExecutor executor;
    public final C_2 transport;

    public ReportSender(C_2 transport, U2.b_2 config, j_2 settings) {
        double d = config.d;
        long interval = config.f * 1000L;
        this.capacity = d;
        this.rate = config.e;
        this.intervalMillis = interval;
        this.transport = transport;
        this.settings = settings;
        this.startTime = SystemClock.elapsedRealtime();
        // The capacity is truncated to an int and used as the bound of the executor's own work
        // queue. queue.size() therefore counts the tasks waiting behind the single worker thread.
        int i = (int) d;
        this.queueCapacity = i;
        this.queue = new ArrayBlockingQueue(i);
        this.executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);
        this.queueLoadCount = 0;
        this.lastUpdateTime = 0L;
    }

    // Raises the load while the queue is full and lowers it otherwise, one step per elapsed interval, within 0..100.
    public final int currentLoad() {
        if (this.lastUpdateTime == 0L) {
            this.lastUpdateTime = System.currentTimeMillis();
        }
        // intervalMillis must be positive, or this division throws ArithmeticException. Example:
        // with load 10, an interval of 60000 ms and 150000 ms since the last change, 2 steps have
        // passed. A full queue then gives load 12; with room in the queue, the load is 8.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdateTime) / this.intervalMillis);
        int load;
        if (this.queue.size() == this.queueCapacity) {
            load = Math.min(100, this.queueLoadCount + elapsedSteps);
        } else {
            load = Math.max(0, this.queueLoadCount - elapsedSteps);
        }
        // The clock restarts only when the load changes, so partial intervals keep accumulating
        // until a whole step is reached.
        if (this.queueLoadCount != load) {
            this.queueLoadCount = load;
            this.lastUpdateTime = System.currentTimeMillis();
        }
        return load;
    }

    public final void sendReport(M2.b_2 report, TaskCompletionSource taskCompletionSource) {
        String message = "Sending report through Google DataTransport: " + report.d();
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
        // Example: a report sent 1500 ms after construction makes the handler wait, while one sent
        // at 2500 ms does not.
        boolean recentlyStarted = SystemClock.elapsedRealtime() - this.startTime < 2000L;
        u1.a_2 event = new u1.a_2(null, report.b(), u1.c_2.HIGHEST);
        ReportResultHandler handler = new ReportResultHandler(this, taskCompletionSource, recentlyStarted, report);
        this.transport.b(event, handler);
    }
}
