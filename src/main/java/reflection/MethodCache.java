package reflection;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The methods of a class, its superclasses included, that carry an annotation, each made once
 * into a T by create and kept per class and annotation.
 */
public abstract class MethodCache<T> {
    private final Map<Class<?>, Map<Class<? extends Annotation>, List<T>>> cache = new ConcurrentHashMap<>();

    public abstract T create(Method method);

    public Collection<T> getMethods(Class<?> clazz, Class<? extends Annotation> annotation) {
        Map<Class<? extends Annotation>, List<T>> byAnnotation = cache.computeIfAbsent(clazz, c -> new ConcurrentHashMap<>());
        List<T> methods = byAnnotation.get(annotation);
        if (methods == null) {
            methods = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(annotation)) {
                        methods.add(create(method));
                    }
                }
            }
            byAnnotation.put(annotation, methods);
        }
        return methods;
    }
}
