/*
 * Declares parsing against a project-model access object.
 */
package net.dalvavo.jmodel;

import java.io.IOException;

import org.xml.sax.SAXException;

public interface XmlParseTarget {

	void parse(ProjectModelAccess access) throws SAXException, IOException;

}
