package net.dalvavo.golf.model;

/**
 * A document that holds presentations.
 */
public interface PresentationDocument {
	void addPresentation(Presentation2 presentation);

	void removePresentation(Presentation2 presentation);
}
