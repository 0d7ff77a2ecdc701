/*
 * Declares a single lookup of a UML Type by its name string.
 */
package net.dalvavo.jmodel;

import org.eclipse.uml2.uml.Type;

public interface TypeLookup {

  Type findType(String typeName);
}
