/*
 * Declares a label presentation that turns a UML Property into qualifier name and value strings,
 * with visibility, a default size and a refresh against the project model.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Property;

public interface QualifierBoxPresentation extends LabelPresentation {

  boolean isConjugated();

  public void setVisible(boolean visible);

  public String getQualifierName(Property qualifier);

  public String getQualifierValue(Property property);


    double getDefaultHeight();

    double getDefaultWidth();

    void refresh(ProjectModelAccess model);
}
