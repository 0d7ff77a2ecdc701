package net.dalvavo.jmodel;

import org.eclipse.emf.ecore.EObject;

/**
 * Interface for MindMap element presentation.
 * 
 *
 */
public interface MindMapElementPresentation extends EObject {

}
