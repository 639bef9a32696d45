package quickly;

import cool.JetSelf;

public interface Measurer {
    float measure(JetSelf geos, previous.PrimaryPan other);
}
