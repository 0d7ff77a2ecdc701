package net.dalvavo.dd.di;

/**
 * A representation of the model object '<em><b>Diagram</b></em>': the root shape of a diagram.
 *
 * @see net.dalvavo.dd.di.DIPackage#getDiagram()
 * @model abstract="true"
 */
public interface Diagram extends Shape {

	String getName();

	void setName(String value);

	String getDocumentation();

	void setDocumentation(String value);

	/**
	 * The resolution in units per inch; 300 by default.
	 */
	double getResolution();

	void setResolution(double value);
}
