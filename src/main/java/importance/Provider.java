/*
 * Describes a chained entry pairing a target type with annotated elements.
 */
package importance;

import java.lang.reflect.AnnotatedElement;

public interface Provider {
    Provider next();
    Class<?> targetType();
    AnnotatedElement[] elements();
}
