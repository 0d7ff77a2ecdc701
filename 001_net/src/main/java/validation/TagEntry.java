/*
 * Pairs a display label with a tag string. There are no setters, and the protected constructor
 * limits creation to this package and to subclasses.
 */
package validation;

public class TagEntry {
    
    private String label;
    private String tag;
    
    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    protected TagEntry(String label, String tag) {
        this.label = label;
        this.tag = tag;
    }
}
