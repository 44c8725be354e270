/*
 * ORs several ExceptionFilter instances: a request matches when any component filter matches it.
 */
package app.filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import request.HookRequest;

/** Matches a request if it matches any of its component filters. */
public final class CompositeFilter implements ExceptionFilter {
    public final Collection<ExceptionFilter> filters;

    public CompositeFilter(ExceptionFilter... filters) {
        this(Arrays.asList(filters));
    }

    @Override
    public boolean matches(HookRequest request) {
        // Returns at the first match; with no filters the result is false.
        for (ExceptionFilter filter : filters) if (filter.matches(request)) return true;
        return false;
    }

    public CompositeFilter(Collection<ExceptionFilter> filters) {
        // Copies the collection so later changes made by the caller don't alter this filter.
        this.filters = new ArrayList<>(filters);
    }
}
