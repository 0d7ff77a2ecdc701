package net.dalvavo.jmodel;

/**
 * Client and supplier ends are set independently through separate setters.
 */
public interface DependencyPresentation extends BinaryRelationPresentation {
	Presentation getClient();
	Presentation getSupplier();

	void setClient(Presentation source);
	void setSupplier(Presentation target);
}
