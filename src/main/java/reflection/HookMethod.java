package reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

/** A hook method whose parameters are each one of the allowed types, filled by a resolver at call time. */
public class HookMethod {
    /** Supplies the argument for a parameter of the given type. */
    public interface ParameterResolver {
        Object resolveParameter(Class parameterType);
    }

    private final Method method;

    /** @throws IllegalArgumentException when a parameter's type is not one of the allowed ones */
    public HookMethod(Method method, Set<Class> parameterTypes) {
        for (Class<?> type : method.getParameterTypes()) {
            if (!parameterTypes.contains(type)) {
                throw new IllegalArgumentException("Hook " + method.getName() + " has a parameter of unsupported type " + type.getName());
            }
        }
        method.setAccessible(true);
        this.method = method;
    }

    public Object invoke(Object target, ParameterResolver resolver) throws InvocationTargetException, IllegalAccessException {
        Class<?>[] types = method.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            args[i] = resolver.resolveParameter(types[i]);
        }
        return method.invoke(target, args);
    }
}
