package importance;

import ability.Element;

public interface Provider {
    Provider next();
    Class<?> targetType();
    Element[] elements();
}
