package com.zenrevo.myassetsin;

import com.halfhp.fig.Fig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Method;

/**
 * figlib takes the first public method whose name matches, ignoring case. On a JVM Paint's
 * setColor(long) may come before setColor(int), which it can't call: prefer a method whose first
 * parameter is not a long.
 */
@Implements(Fig.class)
public class ShadowFig {

    @Implementation
    protected static Method getMethodByName(Class<?> clazz, String name) throws NoSuchMethodException {
        Method found = null;
        for (Method method : clazz.getMethods()) {
            if (method.getName().equalsIgnoreCase(name) && (found == null || method.getParameterCount() == 0 || method.getParameterTypes()[0] != long.class)) {
                found = method;
            }
        }
        if (found == null) throw new NoSuchMethodException(name);
        return found;
    }
}
