/*
 * Builds TagEntry arrays from the environment resources and caches them by resource key. The
 * string array stored under a key lists entry keys, and each entry key k gives the label k +
 * ".tag.label" and the tag k + ".tag". Later calls with the same key return the cached array.
 */
package validation;

import java.util.HashMap;

public class TagRegistry {

    private static HashMap cache;

    /**
     * Gets the tagged values items.
     *
     * @param node
     *            the resource bundle key
     * @return the tagged values
     */
    public static TagEntry[] getTaggedValues(String node) {
        // The cache is created on the first call.
        if (cache == null)
            cache = new HashMap();

        // The same array instance is handed to every caller of this key.
        if (cache.get(node) != null)
            return (TagEntry[]) cache.get(node);

        String[] keys = getKeys(node);
        // An empty key list yields an empty array, which is cached like any other result.
        TagEntry[] entries = new TagEntry[keys.length];
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            entries[i] = new TagEntry(
                getString(key + ".tag.label"),
                getString(key + ".tag"));
        }
        cache.put(node, entries);
        return entries;
    }

    public static TagEntry[] getSpecifiedTaggedValues() {
        // Uses the fixed key for specified tagged values, so its result is cached like any other
        // key.
        return getTaggedValues("projectview.attribute_tab.specified_tagged_value.items");
    }

    private static String getString(String key) {
        return DalvavoEnvironment.getResources().getString(key);
    }

    private static String[] getKeys(String key) {
        return DalvavoEnvironment.getResources().getStringArray(key);
    }
}
