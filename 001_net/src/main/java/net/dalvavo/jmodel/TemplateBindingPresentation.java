/*
 * Binary relation whose label presentation can be read, replaced and updated.
 */
package net.dalvavo.jmodel;

public interface TemplateBindingPresentation extends BinaryRelationPresentation  {
	LabelPresentation getLabelPresentation();
	void setLabelPresentation(LabelPresentation newPresentation);
	void updateLabel();
	
}
