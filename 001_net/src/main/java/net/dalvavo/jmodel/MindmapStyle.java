/*
 * Represents a named set of mind map style items kept in one shared MindMapProperties instance,
 * where built-in styles are keyed by their name and customized styles by generated keys beginning
 * with mindmap_style.customized. Built-in styles are loaded once and cached in a static list,
 * while customized ones are rebuilt from the settings on every lookup; each item value is stored
 * under the style key, a dot and the item key. Save, remove, applyStyle and applyValues write
 * entries and then call saveFile. saveTemporarily and duplicate swap the whole settings content
 * for one style's entries and put the backed-up entries back afterwards, so any reader of the
 * settings during that window sees only that style.
 */
package net.dalvavo.jmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MindmapStyle extends ItemList {

    private static final long serialVersionUID = -5767817859421744995L;

    /**
     * Settings key whose item list supplies the item keys for every style, built-in or customized.
     */
    private static final String BUILT_IN_TEMPLATE_KEY =
            "mindmap_style.built_in.template";

    /**
     * Filled on the first getBuiltInStyles call and returned as the same list after that.
     */
    private static List<MindmapStyle> builtInStyles = null;

    /**
     * Shared by every style; all reads, writes and file saves in this class go through it.
     */
    private static MindMapProperties settings =
            MindMapProperties.getInstance();

    private String key;

    /**
     * Item key to item, kept in step with the inherited item list by addItem and the template
     * constructor.
     */
    private Map<String, LabelEntry> itemsByKey = new HashMap<String, LabelEntry>();

    /**
     * Used only while loading from settings; the caller sets the key afterwards, so the key is
     * null until then.
     */
    private MindmapStyle(String name) {
        super(name);
        itemsByKey = new HashMap<String, LabelEntry>();
    }

    /**
     * Gives the copy a fresh customized key, so it is treated as custom and as new on its first
     * save.
     */
    public MindmapStyle(String name, MindmapStyle template) {
        super(name, template);
        key = generateCustomKey();
        itemsByKey = new HashMap<String, LabelEntry>();
        // Rebuilds the lookup map from the inherited items so getItemValue can find each one by
        // its key.
        Iterator i = itemIterator();
        while (i.hasNext()) {
            MindmapStyleItem item = (MindmapStyleItem) i.next();
            itemsByKey.put(item.getKey(), item);
        }
    }

    /**
     * Built-in styles come first, followed by customized ones reread from settings, in a new list
     * on each call.
     */
    public static List<MindmapStyle> getAllStyles() {
        List<MindmapStyle> styles = new ArrayList<MindmapStyle>();
        styles.addAll(getBuiltInStyles());
        styles.addAll(getCustomizedStyles());
        return styles;
    }

    private static List<MindmapStyle> getCustomizedStyles() {
        return loadStyles("mindmap_style.customized", false);
    }

    /**
     * Reads a space-joined key list from settings; a null list yields an empty result, and a key
     * whose style has no name is left out.
     */
    private static List<MindmapStyle> loadStyles(
            String key, boolean isBuiltIn) {
        List<MindmapStyle> styles = new ArrayList<MindmapStyle>();
        String[] keys = settings.getStringArray(key);
        if (keys != null) {
            for (int i = 0; i < keys.length; ++i) {
                // Keeps the first of repeated keys: for ["a","b","a"] only a and b are loaded.
                if (isDuplicateAt(keys, i)) {
                    continue;
                }
                MindmapStyle style = loadStyle(keys[i], isBuiltIn);
                if (style != null) {
                    styles.add(style);
                }
            }
        }
        return styles;
    }

    /**
     * Returns null when the settings have no name or an empty name for the key, which callers read
     * as a style to skip.
     */
    private static MindmapStyle loadStyle(
            String key, boolean isBuiltIn) {
        String name = settings.getName(key);
        String defaultLabel = settings.getNameLabel(key);
        if ((name == null) ||
                name.equals("")) {
            return null;
        }
        // A built-in style is keyed by its stored name, so its item values are read from that name
        // plus a dot and the item key.
        if (isBuiltIn) {
            key = name;
        }
        MindmapStyle style = new MindmapStyle(name);
        style.setKey(key);
        // The displayed name becomes the label value, replacing the name passed to the
        // constructor.
        style.setName(defaultLabel);
        // Values come from the style key, a dot and the item key, e.g. key
        // mindmap_style.customized.customized0 with item font reads
        // mindmap_style.customized.customized0.font.
        String[] itemKeys = settings.getItems(BUILT_IN_TEMPLATE_KEY);
        for (int i = 0; i < itemKeys.length; ++i) {
            MindmapStyleItem item = MindmapStyleItem.fromSettings(
                    settings, key, itemKeys[i]);
            if (item != null) {
                style.addItem(item);
            }
        }
        return style;
    }

    private void setKey(String key) {
        this.key = key;
    }

    /**
     * Scans only earlier positions, so the first occurrence of a key is never reported as a
     * duplicate.
     */
    private static boolean isDuplicateAt(String[] keys, int index) {
        for (int i = 0; i < index; ++i) {
            if (keys[i].equals(keys[index])) {
                return true;
            }
        }
        return false;
    }

    private static List<MindmapStyle> getBuiltInStyles() {
        if (builtInStyles == null) {
            builtInStyles = loadStyles(
                    "mindmap_style.built_in", true);
        }
        return builtInStyles;
    }

    public static MindmapStyle getAppliedStyle() {
        String key = settings.getValue("mindmap_style.applied");
        // A missing or empty applied key falls back to the first built-in style.
        if (key == null
                || key.equals("")) {
            return getDefaultStyle();
        }
        // Customized styles are searched before built-in ones, and the first matching key wins; an
        // unknown key also falls back to the default.
        List<MindmapStyle> styles = new ArrayList<MindmapStyle>();
        styles.addAll(getCustomizedStyles());
        styles.addAll(getBuiltInStyles());
        for (MindmapStyle style : styles) {
            if (style.getKey() == null) {
                continue;
            }
            if (style.getKey().equals(key)) {
                return style;
            }
        }
        return getDefaultStyle();
    }

    /**
     * Throws IndexOutOfBoundsException when no built-in style loads, since the list would be
     * empty.
     */
    public static MindmapStyle getDefaultStyle() {
        List<MindmapStyle> styles = getBuiltInStyles();
        return (MindmapStyle) styles.get(0);
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the lowest free suffix: with customized0 and customized2 in use, it returns
     * customized1. Only keys of styles that load count as used.
     */
    private static String generateCustomKey() {
        List<String> usedKeys = getCustomKeys();
        int increment = 0;
        while (true) {
            String format =
                    "mindmap_style.customized.customized" + increment;
            if (!usedKeys.contains(format)) {
                return format;
            }
            ++increment;
        }
    }

    private static List<String> getCustomKeys() {
        List<String> keys = new ArrayList<String>();
        for (MindmapStyle style : getCustomizedStyles()) {
            keys.add(style.getKey());
        }
        return keys;
    }

    public void save() {
        saveEntries(null);
    }

    /**
     * savedAs goes to saveFile unchanged; save passes null.
     */
    private void saveEntries(String savedAs) {
        if (!isCustom()) {
            // A built-in style names itself as the customized one only in a file of its own, which
            // duplicate reads back; the customized list in the settings stays as it is.
            if (savedAs != null) {
                settings.setValue("mindmap_style.customized", key);
            }
        } else if (isNewCustom()) {
            // Only a custom key not yet listed is appended to the space-joined list and gets its
            // name entry; an existing custom style keeps its stored name entry.
            String savedKeys = settings.getValue("mindmap_style.customized");
            String value = key;
            if (savedKeys != null) {
                value = savedKeys + " " + key;
            }
            settings.setValue("mindmap_style.customized", value);
            settings.setValue(key + ".name", getName());
        }
        // Written for built-in and custom styles alike, together with every item value and the
        // item key list.
        settings.setValue(key + ".name.label", getName());
        List<String> keys = new ArrayList<String>();
        Iterator i = itemIterator();
        while (i.hasNext()) {
            MindmapStyleItem item = (MindmapStyleItem) i.next();
            // Item entries are stored under the full key, e.g. customized0.font under its style
            // key prefix.
            String itemKey = key + "." + item.getKey();
            keys.add(itemKey);
            settings.setValue(itemKey, item.getInitialValue());
        }
        // The item list is joined with spaces, including a trailing one.
        settings.setValue(key + ".items", joinKeys(keys));
        settings.saveFile(savedAs);
    }

    /**
     * Map keys are used as full settings keys, with no style-key prefix added; the loop variable
     * shadows the key field.
     */
    public void applyValues(Map<String, String> itemEntries, String savedAs) {
        for (String key : itemEntries.keySet()) {
            String value = itemEntries.get(key);
            settings.setValue(key, value);
        }
        settings.saveFile(savedAs);
    }

    /**
     * Prefix test on the key, which throws a NullPointerException if the key was never set.
     */
    public boolean isCustom() {
        return key.startsWith("mindmap_style.customized");
    }

    /**
     * Reports true unless the key already appears in the customized list in the settings.
     */
    private boolean isNewCustom() {
        String[] keys = settings.getStringArray("mindmap_style.customized");
        for (int i = 0; i < keys.length; ++i) {
            if (keys[i].equals(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Appends a space after each key, so ["a","b"] gives "a b " and an empty list gives an empty
     * string.
     */
    private String joinKeys(List<String> keys) {
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            joined.append(key);
            joined.append(" ");
        }
        return joined.toString();
    }

    /**
     * The cast means only MindmapStyleItem entries can be added; any other LabelEntry throws
     * ClassCastException after the inherited add has run.
     */
    @Override
    public void addItem(LabelEntry item) {
        super.addItem(item);
        itemsByKey.put(((MindmapStyleItem) item).getKey(), item);
    }

    /**
     * Takes the short item key, not the prefixed settings key, and returns null when no item has
     * it.
     */
    public String getItemValue(String key) {
        MindmapStyleItem item = (MindmapStyleItem) itemsByKey.get(key);
        if (item == null) {
            return null;
        }
        return item.getInitialValue();
    }

    /**
     * Drops this key from the customized list and deletes its name, label, item list and item
     * value entries before saving. The applied-style entry is left alone, so if this style was
     * applied, getAppliedStyle then falls back to the default.
     */
    public void remove() {
        String[] keys = settings.getStringArray("mindmap_style.customized");
        List<String> remainingKeys = new ArrayList<String>();
        for (int i = 0; i < keys.length; ++i) {
            if (!keys[i].equals(key)) {
                remainingKeys.add(keys[i]);
            }
        }
        settings.setValue("mindmap_style.customized",
                joinKeys(remainingKeys));
        settings.remove(key + ".name.label");
        settings.remove(key + ".name");
        settings.remove(key + ".items");
        Iterator i = itemIterator();
        while (i.hasNext()) {
            MindmapStyleItem item = (MindmapStyleItem) i.next();
            removeItem(item.getKey());
        }
        settings.saveFile(null);
    }

    /**
     * The parameter shadows the field, so this.key is needed to build the full settings key.
     */
    private void removeItem(String key) {
        String itemKey = this.key + "." + key;
        settings.remove(itemKey);
    }

    /**
     * With no applied entry stored, every built-in style reports true and every custom one false.
     */
    public boolean isApplied() {
        String value = settings.getValue("mindmap_style.applied");
        if (value == null) {
            return !isCustom();
        }
        return value.equals(getKey());
    }

    public void applyStyle() {
        settings.setValue("mindmap_style.applied", getKey());
        settings.saveFile(null);
    }

    /**
     * Clearing first means the file written to savedAs holds only this style's entries.
     */
    public void saveTemporarily(String savedAs) {
        MindMapProperties backup =
                (MindMapProperties) settings.clone();
        settings.clear();
        saveEntries(savedAs);
        // Every backed-up entry is copied back over what saveEntries left, and the merged settings
        // are then saved to the default target.
        settings.putAll(backup);
        settings.saveFile(null);
    }

    /**
     * Reads one style from the file at path, gives it a free key and a unique name, and adds it to
     * the current settings as a new customized style; returns null when the file's style has no
     * name.
     */
    public static MindmapStyle duplicate(String path) {
        MindMapProperties backup =
                (MindMapProperties) settings.clone();
        // The free key and the taken names are collected before the clear, while the settings
        // still hold the current styles.
        String alternateKey = generateCustomKey();
        List<String> takenNames = getCustomizedNames();
        settings.clear();
        settings.loadPath(path);
        // The file names its style through the customized entry, which saveEntries writes for a
        // built-in style saved to another file.
        String key = settings.getValue("mindmap_style.customized");
        MindmapStyle style = loadStyle(key, false);
        // On failure the original content is restored before returning.
        if (style == null) {
            settings.clear();
            settings.putAll(backup);
            return null;
        }
        String alternate = makeUniqueName(style.getName(), takenNames);
        if (!alternate.equals(style.getName())) {
            style.setName(alternate);
        }
        // Example: with customized0 and customized1 in use and the file keyed customized0, the
        // style becomes customized2 and its entries are renamed to match.
        if (!alternateKey.equals(style.getKey())) {
            style.setKey(alternateKey);
            // Move the loaded entries under the newly generated key.
            Object[] keys = settings.keySet().toArray();
            for (int i = 0; i < keys.length; ++i) {
                String entryKey = (String) keys[i];
                // Iterates a snapshot array so the puts and removes do not disturb the key set;
                // replaceFirst treats the old key as a regular expression, in which each dot
                // matches any character.
                String replaceKey = entryKey.replaceFirst(key,
                        alternateKey);
                settings.put(replaceKey, settings.get(entryKey));
                settings.remove(entryKey);
            }
        }
        // Restores the original entries next to the renamed ones; save then lists the new key as a
        // new custom style and writes the file.
        settings.putAll(backup);
        style.save();
        return style;
    }

    /**
     * Returns base when it is free, otherwise the first free base(n) from n = 0: with Blue and
     * Blue(0) taken, the result is Blue(1).
     */
    private static String makeUniqueName(String base, List<String> takenNames) {
        if (!takenNames.contains(base)) {
            return base;
        }
        int variation = 0;
        while (true) {
            String alternate = base + "(" + variation + ")";
            if (!takenNames.contains(alternate)) {
                return alternate;
            }
            ++variation;
        }
    }

    /**
     * Collects the display names of every style, built-in as well as customized.
     */
    private static List<String> getCustomizedNames() {
        List<String> names = new ArrayList<String>();
        for (MindmapStyle style : getAllStyles()) {
            names.add(style.getName());
        }
        return names;
    }

}
