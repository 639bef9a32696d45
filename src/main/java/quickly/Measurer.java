/*
 * Declares one operation that computes a float from a ValueDataSet and a LineDataSource.
 */
package quickly;

import moment.ValueDataSet;

public interface Measurer {
    float measure(ValueDataSet geos, previous.LineDataSource other);
}
