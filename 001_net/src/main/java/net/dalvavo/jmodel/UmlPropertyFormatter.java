package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Property;

public abstract interface UmlPropertyFormatter {
  public abstract boolean isShown(Property property);

  public abstract String format(ClassifierPresentation presentation, Property property);

  public abstract String getVisibilityText(Property property);

  public abstract String getNameText(Property property);

  public abstract String getTypeText(Property property);

  public abstract String getMultiplicityText(Property property);

  public abstract String getDefaultValueText(Property property);

  public abstract String getStereotypeText(Property property);

  public abstract String getConstraintText(Property property);

  public abstract String getPropertyStringText(Property property);

  public abstract String getDerivedText(Property property);

  public abstract String getStaticText(Property property);
}
