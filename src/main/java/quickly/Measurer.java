package quickly;

import moment.Geometry;

public interface Measurer {
    float measure(Geometry geos, previous.Projection other);
}
