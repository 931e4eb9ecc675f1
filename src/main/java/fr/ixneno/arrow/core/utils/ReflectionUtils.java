/*
 * Two reflection helpers: one looks up a public constructor by its exact parameter types, the
 * other tries public constructors until one accepts the given arguments.
 */
package fr.ixneno.arrow.core.utils;

import java.lang.reflect.Constructor;

public class ReflectionUtils {

    public static Constructor<?> getConstructor(Class<?> clazz, Class<?>... parameterTypes) throws NoSuchMethodException {
        return clazz.getConstructor(parameterTypes);
    }

    /**
     * Instantiates the class with the first public constructor that accepts the arguments.
     */
    public static Object instantiateObject(Class<?> clazz, Object... arguments) throws ReflectiveOperationException {
        for (Constructor<?> constructor : clazz.getConstructors()) {
            // Only the count is checked here; newInstance checks the types and throws
            // IllegalArgumentException on a mismatch, which moves the loop on to the next
            // candidate.
            if (constructor.getParameterTypes().length == arguments.length) {
                try {
                    // Exceptions thrown by the constructor itself are not caught here and reach
                    // the caller.
                    return constructor.newInstance(arguments);
                } catch (IllegalArgumentException wrongTypes) {
                }
            }
        }
        // Reached when no constructor of the right count accepted the arguments.
        throw new NoSuchMethodException(clazz.getName() + " has no public constructor for these arguments");
    }
}
