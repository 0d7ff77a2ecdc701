package app.editing;

/**
 * Names an attribute value of a diagram element kept in its extension attribute
 * (getAttributeValue(object, key)).
 */
public class AttributeKey {

    private final String key;

    public AttributeKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
