package validation;

/**
 * The provider arguments of the current session, kept for older callers.
 */
@Deprecated
public class LegacyContext {
}
