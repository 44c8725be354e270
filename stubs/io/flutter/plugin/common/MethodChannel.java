/*
 * Stand-in for the Flutter method channel (the Flutter engine is the host program, not served
 * here). The native side calls invokeMethod and installs a handler for calls from Dart; the Dart
 * side is played by whoever installs a Dart handler for the channel's name (a run or a test) and
 * calls into native code with invokeFromDart. With no handler on the other side, a call answers
 * "not implemented", as Flutter does.
 */
package io.flutter.plugin.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(String method, Object arguments, Result result);
    }

    private static final Map<String, MethodCallHandler> dartHandlers = new ConcurrentHashMap<>();
    private static final Map<String, MethodChannel> nativeChannels = new ConcurrentHashMap<>();

    private final String name;
    private volatile MethodCallHandler handler;

    public MethodChannel(String name) {
        this.name = name;
        nativeChannels.put(name, this);
    }

    /** Native to Dart. */
    public void invokeMethod(String method, Object arguments, Result result) {
        dispatch(dartHandlers.get(name), method, arguments, result);
    }

    /** Handles the calls that Dart makes on this channel. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    /** Plays the Dart side of the named channel; null removes it. */
    public static void setDartHandler(String channelName, MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channelName);
        } else {
            dartHandlers.put(channelName, handler);
        }
    }

    /** Dart to native: calls the handler of the newest native channel with that name. */
    public static void invokeFromDart(String channelName, String method, Object arguments, Result result) {
        MethodChannel channel = nativeChannels.get(channelName);
        dispatch(channel == null ? null : channel.handler, method, arguments, result);
    }

    private static void dispatch(MethodCallHandler target, String method, Object arguments, Result result) {
        Result answer = result != null ? result : IGNORED;
        if (target == null) {
            answer.notImplemented();
        } else {
            target.onMethodCall(method, arguments, answer);
        }
    }

    private static final Result IGNORED = new Result() {
        @Override
        public void success(Object result) {
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
        }

        @Override
        public void notImplemented() {
        }
    };
}
