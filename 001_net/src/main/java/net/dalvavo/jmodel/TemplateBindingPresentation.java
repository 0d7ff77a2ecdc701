package net.dalvavo.jmodel;

/**
 * Binary relation with a settable binding label and an update method for it.
 */
public interface TemplateBindingPresentation extends BinaryRelationPresentation  {
	public LabelPresentation getBindingLabel();
	public void setBindingLabel(LabelPresentation label);
	public void updateBindingLabel();
	
}
