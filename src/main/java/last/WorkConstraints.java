/*
 * Wraps WorkManager Constraints built through the app's NetworkCondition; PeriodicRequest.Builder
 * reads the wrapped value.
 */
package last;

import androidx.work.Constraints;
import androidx.work.NetworkType;

/**
 * What must hold before a job runs; hands on to WorkManager's {@link Constraints}.
 */
public final class WorkConstraints {

    public final Constraints constraints;

    public WorkConstraints(Constraints constraints) {
        this.constraints = constraints;
    }

    public static final class Builder {
        public final Constraints.Builder builder = new Constraints.Builder();

        public Builder setRequiredNetwork(NetworkCondition condition) {
            // Maps by name, so CONNECTED becomes NetworkType.CONNECTED; a NetworkCondition
            // constant with no matching NetworkType name throws IllegalArgumentException here.
            builder.setRequiredNetworkType(NetworkType.valueOf(condition.name()));
            return this;
        }

        public WorkConstraints build() {
            return new WorkConstraints(builder.build());
        }
    }
}
