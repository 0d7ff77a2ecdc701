/*
 * Declares a table header cell that can contain presentations, has a parent header cell forming a
 * hierarchy, carries a visibility flag and an integer kind, and reports whether it heads a column.
 */
package net.dalvavo.jmodel;

public interface HeaderCellPresentation extends CellPresentation,
        PresentationContainer {

    /**
     * Integer kinds for getKind and setKind; the string constants below are separate text labels
     * for the two modes and for the downward and upward orders.
     */
    public static final int PHYSICAL_MODE = 0;
    public static final int LOGICAL_MODE = 1;

    public static final String PHYSICAL_LABEL = "physical";
    public static final String LOGICAL_LABEL = "logical";
    public static final String DOWNWARD_ORDER = "downward";
    public static final String UPWARD_ORDER = "upward";

    public abstract HeaderCellPresentation getParent();

    public abstract void setParent(HeaderCellPresentation parent);

    public abstract boolean isVisible();

    public abstract void setVisible(boolean visible);

    public abstract int getKind();

    public abstract void setKind(int kind);

    public abstract boolean isColumnHeader();

}
