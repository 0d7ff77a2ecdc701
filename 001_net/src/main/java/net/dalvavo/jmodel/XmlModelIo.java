/*
 * Declares writing a model root, resetting state, and reading XML from a SAX InputSource.
 */
package net.dalvavo.jmodel;

import java.io.IOException;

import net.dalvavo.golf.model.ModelRoot;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public interface XmlModelIo {

	public abstract void writeModel(ModelRoot model);

	public abstract void reset();

	/**
	 * Returns a String, and passes read and parse failures on as IOException or SAXException.
	 */
	public abstract String readXml(InputSource input) throws IOException, SAXException ;

}
