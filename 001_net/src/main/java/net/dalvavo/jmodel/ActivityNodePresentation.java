/*
 * Declares resizing and minimum-size queries that are shared by activity node shapes.
 */
package net.dalvavo.jmodel;

public interface ActivityNodePresentation extends LabelPresentation {

	double getMinimumHeight2();

	void resizeTo(double w, double h, boolean f);

	void autoResize();


	double computeMinimumWidth();

	void resizeToFit();

	double getTop2Distance();

	double getBottom2Distance();
}
