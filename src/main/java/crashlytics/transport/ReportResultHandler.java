/*
 * Completes a report's TaskCompletionSource when the transport reports back through c. A failure
 * completes the task with that exception. A success completes it with the report, but when
 * waitForDelay is set, it first starts a thread given the sender and a one-count latch and blocks
 * for up to two seconds on that latch.
 */
package crashlytics.transport;

import E1.e_2;

import M2.E_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import u1.g_2;

public final class ReportResultHandler implements g_2 {
    public final M2.b_2 report;
    public final ReportSender sender;
    public final TaskCompletionSource taskSource;
    public final boolean waitForDelay;

    public ReportResultHandler(ReportSender sender, TaskCompletionSource source, boolean waitForDelay, M2.b_2 report) {
        this.sender = sender;
        this.taskSource = source;
        this.waitForDelay = waitForDelay;
        this.report = report;
    }

    @Override
    public final void c(Exception e) {
        ReportSender sender = this.sender;
        TaskCompletionSource source = this.taskSource;
        if (e != null) {
            // trySet is used so that a task already completed elsewhere does not cause a throw.
            source.trySetException(e);
            return;
        }
        if (this.waitForDelay) {
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new e_2(6, sender, latch)).start();
            TimeUnit unit = TimeUnit.SECONDS;
            ExecutorService executorService = E_2.a;
            // Wait up to two seconds without giving up on interrupts; the interrupt status is restored afterwards.
            boolean interrupted = false;
            try {
                long nanos = unit.toNanos(2L);
                long deadline = System.nanoTime() + nanos;
                while (true) {
                    try {
                        latch.await(nanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException ignored) {
                        // After an interrupt, only the time left before the deadline is awaited
                        // again. Once that time is zero or less, the next await returns at once
                        // and the loop ends.
                        nanos = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
            } finally {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        // The task succeeds with the report whether the latch opened or the wait timed out.
        source.trySetResult(this.report);
    }
}
