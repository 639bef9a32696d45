/*
 * Turns increments of finished work into throttled percentage callbacks. A subclass supplies
 * onProgress and the other hooks, and callers set the total and feed increments through report.
 * finish calls onEnd and then clears every counter so the tracker can be reused.
 */
package angry;

import static newly.StringDecoder.decode;

public abstract class ProgressTracker {

    public long markTime = -1l;
    public volatile int state = -1;
    public long count = 0;
    public long bytes = 0;
    public long lastReportTime = -1L;      //最近一次上报时间
    public volatile int lastPercent = -1;  //最近一次分段百分比
    public long done = 0;                  //当前已完成量
    public long total = 0;                 //总量

    public abstract void onProgress(int newPercent, long done, long total);

    public abstract void onLog(String message);

    public abstract void onEnd();

    public abstract void onStart();

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void report(long increment) {
        // A total below 1 or an increment below 1 is ignored.
        if (total >= 1 && increment >= 1) {
            done = done + increment;
            // If work runs past the total, the total is raised to done plus 1 MiB, which keeps the
            // percent below 100.
            if (done > total) {
                total = done + 1024 * 1024;
            }
            // Rounds up: done 1 of total 300 gives 0.33, and ceil makes it 1.
            int percent = (int) Math.ceil((done * 1.0f) / total * 100.0f);
            if (percent != lastPercent || done == total) {
                lastPercent = percent;
                long currentTimeMillis = System.currentTimeMillis();
                // A changed percent that comes within 200 ms of the last report is dropped, but
                // lastPercent is already updated, so that step is not reported later. Reaching
                // done == total always reports.
                if (done != total && lastReportTime >= 0 && (currentTimeMillis - lastReportTime <= 200))
                    return;

                lastReportTime = currentTimeMillis;
                spiritual.Logger.log(decode("", "")+lastPercent+decode("", "")+done+decode("", "")+total+decode("", ""));
                onProgress(lastPercent, done, total);
            }
        }
    }

    public final void reset() {
        lastReportTime = -1L;
        lastPercent = -1;
        done = 0;
        total = 0;
        markTime = -1l;
        state = -1;
        count = 0;
        bytes = 0;

    }

    public final void finish() {
        onEnd();
        reset();
    }

}
