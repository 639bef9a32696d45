/*
 * Wraps WorkManager's periodic request builder so callers add constraints and tags through the
 * app's own types; WorkScheduler.enqueueUniquePeriodic passes the wrapped request on.
 */
package last;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

/**
 * A job run again and again at an interval; hands on to WorkManager's {@link PeriodicWorkRequest}.
 */
public final class PeriodicRequest {

    public final PeriodicWorkRequest request;

    public PeriodicRequest(PeriodicWorkRequest request) {
        this.request = request;
    }

    public static final class Builder {
        public final PeriodicWorkRequest.Builder builder;

        /**
         * WorkManager raises any interval below its 15-minute minimum to that minimum.
         */
        public Builder(Class<? extends ListenableWorker> workerClass, long repeatInterval, TimeUnit unit) {
            builder = new PeriodicWorkRequest.Builder(workerClass, repeatInterval, unit);
        }

        public Builder setConstraints(WorkConstraints constraints) {
            builder.setConstraints(constraints.constraints);
            return this;
        }

        public Builder addTag(String tag) {
            builder.addTag(tag);
            return this;
        }

        /**
         * Each call builds a fresh request from the builder's current state.
         */
        public PeriodicRequest build() {
            return new PeriodicRequest(builder.build());
        }
    }
}
