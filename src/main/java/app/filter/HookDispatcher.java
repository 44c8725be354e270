package app.filter;

import com.google.gson.Gson;

import io.gsonfire.gson.HookInvocationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import reflection.HookMethod;
import reflection.MethodCache;

import hook.HookContext;

import annotation.AfterHook;
import annotation.BeforeHook;

/** Dispatches function calls to methods annotated with the corresponding hook. */
public final class HookDispatcher {
    private static final Set<Class> PARAMETER_TYPES =
            new HashSet<>(Arrays.asList(HookContext.class, Gson.class));
    /**
     * A cache of annotated hook methods, organized by the annotation.
     */
    public MethodCache<HookMethod> methodCache = new MethodCache<HookMethod>() {
        @Override
        public HookMethod create(Method method) {
            return new HookMethod(method, PARAMETER_TYPES);
        }
    };

    /**
     * Invokes all hooks of the given type.
     * @param adapter the object that the hooks are called on
     * @param hookType the annotation class that was used to annotate the hooks
     * @param hookTarget the value passed to hook parameters of type HookContext
     * @param gson the registered Gson instance
     */
    public final void invokeHooks(Object adapter, Class<? extends Annotation> hookType,
                             HookContext hookTarget, Gson gson) {
        if (adapter == null) return;

        for (HookMethod item : methodCache.getMethods(adapter.getClass(), hookType)) {
            try {
                HookParameterResolver resolver = new HookParameterResolver(hookTarget, gson);
                item.invoke(adapter, resolver);
            } catch (IllegalAccessException e) {
                throw new HookInvocationException("Exception during hook invocation: "
                        + hookType.getSimpleName(), e);
            } catch (InvocationTargetException e) {
                throw new HookInvocationException("Exception during hook invocation: "
                        + hookType.getSimpleName(), e.getTargetException());
            }
        }
    }

    /** Invokes the registered before hook for a supplied type adapter. */
    public void invokeWithGson(Object adapter, HookContext hookTarget, Gson gson) {
        invokeHooks(adapter, BeforeHook.class, hookTarget, gson);
    }

    /** Invokes the registered simple hook for a supplied type adapter. */
    public void invokeSimpleHooks(Object adapter) {
        invokeHooks(adapter, AfterHook.class, null, null);
    }

    /**
     * Handles the parametrization of hook methods. Returns respective parameters corresponding to
     * hook annotations.
     */
    public static class HookParameterResolver implements HookMethod.ParameterResolver {
        public final HookContext hookTarget;
        public final Gson gson;

        private HookParameterResolver(HookContext hookTarget, Gson gson) {
            this.hookTarget = hookTarget;
            this.gson = gson;
        }

        @Override
        public Object resolveParameter(Class parameterType) {
            if (parameterType == HookContext.class) {
                return hookTarget;
            } else if (parameterType == Gson.class) {
                return gson;
            } else {
                return null;
            }
        }
    }
}
