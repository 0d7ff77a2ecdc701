package validation;

import net.dalvavo.jmodel.ModelKeys;

/**
 * The key of an alias ("alias1", "alias2"), optionally qualified by the id of the property whose
 * alias it is.
 */
public final class AliasKeys {
    private final String name;
    private final String id;

    private AliasKeys(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public static AliasKeys forName(String name) {
        return new AliasKeys(name, null);
    }

    public AliasKeys withId(String id) {
        return new AliasKeys(name, id);
    }

    /** The presentation property that stores this alias (ModelKeys.MULTI_LANGUAGE_ALIAS1 or _ALIAS2). */
    public String getPropertyName() {
        return "alias1".equals(name) ? ModelKeys.MULTI_LANGUAGE_ALIAS1 : ModelKeys.MULTI_LANGUAGE_ALIAS2;
    }

    /** "id.name" with an id, else the name alone. */
    @Override
    public String toString() {
        return id == null ? name : id + "." + name;
    }
}
