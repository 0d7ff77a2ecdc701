/*
 * Declares how an enumeration is drawn: whether literal rows show, the literals both as UML
 * objects and as string arrays, their count and spacing, compartment visibility, and how one
 * string-array row becomes display text.
 */
package net.dalvavo.jmodel;

import java.util.List;

import org.eclipse.uml2.uml.EnumerationLiteral;

public interface EnumerationPresentation extends DataTypePresentation {

    public static final double DEFAULT_LITERAL_WIDTH = 4;
    public static final double DEFAULT_LITERAL_HEIGHT = 4;

    public abstract boolean isShowingLiterals();

    public abstract void setShowingLiterals(boolean showingLiterals);

    public abstract List<String[]> getLiteralValues();

    public abstract List<EnumerationLiteral> getLiterals();

    public abstract int getLiteralCount();

    public abstract double getLiteralSpacing();

    public abstract boolean isCompartmentVisible();

    public abstract String formatLiteral(String[] literals);

}
