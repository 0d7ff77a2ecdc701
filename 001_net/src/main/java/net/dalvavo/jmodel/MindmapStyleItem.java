/*
 * Holds one mind map style entry as a string value and a short item key, created either directly
 * or by reading the value stored under a settings key, a dot and the item key.
 */
package net.dalvavo.jmodel;

public class MindmapStyleItem extends LabelEntry {

    private static final long serialVersionUID = 789118272106485886L;

    private String initialValue = "";
    private String key2 = "";

    public MindmapStyleItem(String initialValue, String key) {
        // Passes three empty strings to LabelEntry; this class's data lives in its own two fields.
        super("", "", "");
        this.initialValue = initialValue;
        this.key2 = key;
    }

    public static MindmapStyleItem fromSettings(
            MindMapProperties settings, String settingsKey, String key) {
        // For settings key s and item key font, the value is read from s.font, while the item
        // keeps only font as its key.
        String canonicalKey = settingsKey + "." + key;
        String initialValue = settings.getValue(canonicalKey);
        return new MindmapStyleItem(initialValue, key);
    }

    @Override
    public Object clone() {
        // initialValue is copied explicitly; key2 is not reassigned here, so it is whatever
        // super.clone produced.
        MindmapStyleItem clone = (MindmapStyleItem) super.clone();
        clone.initialValue = initialValue;
        return clone;
    }

    public void setInitialValue(String initialValue) {
        this.initialValue = initialValue;
    }

    public String getInitialValue() {
        return initialValue;
    }

    public String getKey() {
        return key2;
    }

}
