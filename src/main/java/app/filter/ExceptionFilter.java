package app.filter;

import request.HookRequest;

/** Strategy for matching requests. */
public interface ExceptionFilter {
    /** @return true if this filter matches the supplied request */
    boolean matches(HookRequest request);
}
