package net.dalvavo.emf.common.ecore;

/**
 * An EObject that stands for a data type value (a point, a size, a bounds ...): it is compared by
 * value and copied rather than shared.
 */
public interface DataTypeEObject extends ExtendedEObject {
}
