package hook;

/** What a hook call is about; handed to hook parameters of this type. */
public class HookContext {
}
