/*
 * Formats a UML Property as text for a classifier presentation. It has one method for each text
 * part, such as visibility, name, type, multiplicity, stereotype and constraint, plus checks for
 * whether the property is shown or derived.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Property;

public abstract interface UmlPropertyFormatter {
  public abstract boolean isShown(Property property);

  public abstract boolean isDerived(Property property);

  /**
   * Only formatProperty also takes the ClassifierPresentation, and every other method needs just
   * the Property.
   */
  public abstract String formatProperty(ClassifierPresentation presentation, Property property);

  public abstract String getVisibilityText(Property property);

  public abstract String getNameText(Property property);

  public abstract String getTypeText(Property property);

  public abstract String getMultiplicityText(Property property);

  public abstract String getDefaultValueText(Property property);

  public abstract String getStereotypeText(Property property);

  public abstract String getConstraintText(Property property);

  public abstract String getPropertyStringText(Property property);

  /**
   * There are two visibility text methods, getVisibilityText and getVisibilityText2, with
   * identical signatures.
   */
  public abstract String getVisibilityText2(Property property);

  public abstract String getDerivedText(Property property);

  public abstract String getInitialValueText(Property property);

  public abstract String getStaticText(Property property);

  public abstract String getReadOnlyText(Property property);
}
