package org.syvotix.internal;

import java.lang.reflect.Method;

/**
 * Finds the type a typed matcher accepts: the declared type of one parameter of its (non-bridge)
 * method with the given name and parameter count, searched from the subclass upwards.
 */
public class ReflectiveTypeFinder {

    private final String methodName;
    private final int expectedNumberOfParameters;
    private final int typedParameter;

    public ReflectiveTypeFinder(String methodName, int expectedNumberOfParameters, int typedParameter) {
        this.methodName = methodName;
        this.expectedNumberOfParameters = expectedNumberOfParameters;
        this.typedParameter = typedParameter;
    }

    public Class<?> findExpectedType(Class<?> fromClass) {
        for (Class<?> c = fromClass; c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(methodName)
                        && method.getParameterTypes().length == expectedNumberOfParameters
                        && !method.isSynthetic()) {
                    return method.getParameterTypes()[typedParameter];
                }
            }
        }
        throw new Error("Cannot determine correct type for " + methodName + "() method.");
    }
}
