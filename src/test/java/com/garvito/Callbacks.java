/*
 * Builds a dynamic proxy for any listener interface that turns each call into one string and hands
 * it to a Consumer, so tests can record callbacks in the order they came.
 */
package com.garvito;

import java.lang.reflect.Proxy;
import java.util.function.Consumer;

/**
 * Plays the Unity game's listener: hands each callback on as "Name" or "Name:argument".
 */
public class Callbacks {

    public static <T> T listener(Class<T> type, Consumer<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as toString, equals and hashCode go to the consumer itself, so
            // the proxy can be printed or compared without being recorded.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(calls, args);
            }
            // Only the first argument is kept: a call onFail(3, "x") would be recorded as
            // "onFail:3".
            calls.accept(method.getName() + (args == null ? "" : ":" + args[0]));
            return null;
        }));
    }
}
