package validation;

/**
 * The user icons known to the application.
 */
public class UserIconStore {
    private static final UserIconStore instance = new UserIconStore();

    private final ElementGroup defaultIcons = new ElementGroup("default");

    public static UserIconStore getInstance() {
        return instance;
    }

    /** The icons offered by default, as far as they are loaded. */
    public ElementGroup getLoadedDefaultIcons() {
        return defaultIcons;
    }
}
