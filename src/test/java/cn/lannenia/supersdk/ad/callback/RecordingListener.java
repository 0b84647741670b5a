/*
 * Builds a dynamic proxy for any listener interface. The proxy adds each call to the given list as
 * its method name plus Arrays.toString of the arguments, and returns null.
 */
package cn.lannenia.supersdk.ad.callback;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

/** Plays the Unity side in tests: a listener that records each call as "method[args]". */
final class RecordingListener {
    static <T> T of(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Methods without parameters receive null args, which are recorded as "[]".
            calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
            return null;
        }));
    }
}
