package request;

/** A request that ExceptionFilters match. */
public class HookRequest {
}
