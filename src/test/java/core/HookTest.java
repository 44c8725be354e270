/*
 * Tests HookDispatcher and CompositeFilter. HookDispatcher finds @BeforeHook and @AfterHook
 * methods on an object, including private and inherited ones, and calls them with arguments
 * matched by parameter type. The hooks append to the shared static calls list, so each test that
 * counts entries clears it first. An exception thrown inside a hook comes back wrapped in
 * HookInvocationException, and an unsupported parameter type gives IllegalArgumentException.
 * CompositeFilter matches when any of its filters matches.
 */
package core;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import annotation.AfterHook;
import annotation.BeforeHook;
import app.filter.CompositeFilter;
import app.filter.ExceptionFilter;
import app.filter.HookDispatcher;
import hook.HookContext;
import io.gsonfire.gson.HookInvocationException;
import request.HookRequest;

import static org.junit.Assert.*;

public class HookTest {
    /**
     * Each hook appends its own name and then every argument it received, so the tests can check
     * both which hooks ran and what they were given.
     */
    static final List<Object> calls = new ArrayList<>();

    static class Base {
        /**
         * Package-private and declared on the superclass, so the dispatcher has to look up the
         * class hierarchy to find it.
         */
        @BeforeHook
        void inherited(Gson gson) { calls.add("inherited"); calls.add(gson); }
    }

    static class Adapter extends Base {
        @BeforeHook
        private void before(HookContext ctx, Gson gson) { calls.add("before"); calls.add(ctx); calls.add(gson); }

        @AfterHook
        void after(HookContext ctx) { calls.add("after"); calls.add(ctx); }

        /**
         * Carries no annotation; the size checks of 5 and then 2 show it is not called.
         */
        void plain() { calls.add("plain"); }
    }

    static class Failing {
        @BeforeHook
        void fail() { throw new IllegalStateException("boom"); }
    }

    static class BadParameter {
        @AfterHook
        void bad(String s) { }
    }

    @Test
    public void dispatcherCallsAnnotatedHooksWithResolvedParameters() {
        calls.clear();
        HookDispatcher d = new HookDispatcher();
        HookContext ctx = new HookContext();
        Gson gson = new Gson();
        d.invokeWithGson(new Adapter(), ctx, gson);
        // Five entries: "before" with ctx and gson, and "inherited" with gson, because
        // invokeWithGson does not run the after hook. The order of the two hooks is not fixed, so
        // their positions are found with indexOf.
        assertEquals(5, calls.size());
        int at = calls.indexOf("before");
        assertEquals(Arrays.asList("before", ctx, gson), calls.subList(at, at + 3));
        assertEquals(gson, calls.get(calls.indexOf("inherited") + 1));

        calls.clear();
        // invokeSimpleHooks runs only the @AfterHook method and passes null for its HookContext
        // parameter, which gives ["after", null].
        d.invokeSimpleHooks(new Adapter());
        assertEquals(Arrays.asList("after", null), calls);
        // A null target is ignored and adds nothing to the list.
        d.invokeSimpleHooks(null);
        assertEquals(2, calls.size());
    }

    @Test
    public void dispatcherErrors() {
        HookDispatcher d = new HookDispatcher();
        HookInvocationException e = assertThrows(HookInvocationException.class,
                () -> d.invokeWithGson(new Failing(), null, null));
        // The message names the annotation of the failing hook, and the exception the hook threw
        // is kept as the cause.
        assertEquals("Exception during hook invocation: BeforeHook", e.getMessage());
        assertEquals("boom", e.getCause().getMessage());
        // A String parameter cannot be resolved, so the call fails instead of invoking the hook.
        assertThrows(IllegalArgumentException.class, () -> d.invokeSimpleHooks(new BadParameter()));
    }

    @Test
    public void compositeFilterMatchesWhenAnyFilterDoes() {
        HookRequest req = new HookRequest();
        ExceptionFilter yes = r -> r == req, no = r -> false;
        assertTrue(new CompositeFilter(no, yes).matches(req));
        assertFalse(new CompositeFilter(no, yes).matches(new HookRequest()));
        // A filter with no members matches nothing.
        assertFalse(new CompositeFilter().matches(req));
        List<ExceptionFilter> list = new ArrayList<>(Arrays.asList(no));
        CompositeFilter copy = new CompositeFilter(list);
        list.add(yes); // the filter keeps its own copy
        assertFalse(copy.matches(req));
    }
}
