/*
 * Resolves the layout that belongs to a key.
 */
package app.diagram.commands;

public interface LayoutLookup {
    AbstractLayout findLayout(Object key);
}
