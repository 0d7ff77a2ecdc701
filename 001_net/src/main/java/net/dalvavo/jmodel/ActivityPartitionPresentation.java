/*
 * Declares a swimlane partition shape that is linked to super-partitions and sub-partitions. It
 * holds the partition's orientation, size, label geometry, folding and lock state, its layout
 * operations and its validation. Layout sizes derive from the defaults, the margins and the
 * spacing constants declared here.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.golf.geom2D.Box;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.uml2.uml.ActivityNode;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Element;

public interface ActivityPartitionPresentation extends LabelPresentation {
	/**
	 * Default extent of a new partition, 175 wide by 100 high.
	 */
	double DEFAULT_WIDTH3 = 175d;
	double DEFAULT_HEIGHT3 = 100d;
	/**
	 * Equal 10-unit margins on all four sides, and 10 units of minimum spacing between partitions.
	 */
	double MARGIN_TOP = 10d;
	double MARGIN_BOTTOM = 10d;
	double MARGIN_LEFT = 10d;
	double MARGIN_RIGHT = 10d;
	double MIN_SPACING = 10d;

	/**
	 * Fixed text values for updating toward the super-partition, the sub-partition or both.
	 */
	String UPDATE_TO_SUPPER_TEXT = "update to supper";
	String UPDATE_TO_SUB_TEXT = "update to sub";
	String UPDATE_TO_BOTH_TEXT = "update to both";
	double ZERO_OFFSET = 0d;

	ActivityPartition getActivityPartition();

	String getLabelText();
	List<RectPresentation> getRectPresentations();

	ActivityPartitionPresentation getSuperPartition2();

	void setSuperPartition(ActivityPartitionPresentation pp1);

	ActivityPartitionPresentation getSubPartition();

	void setSubPartition(ActivityPartitionPresentation pp1);

	boolean isHorizontal();

	void setHorizontal(boolean f);

	double getWidth3();

	void setWidth2(double w);

	double getHeight3();

	void setHeight2(double h);

	double getMinimumWidth8();

	double getMinimumHeight7();

	double getTextX();

	double getTextY();

	double getLabelX();

	double getLabelWidth();

	void setLabelWidth(double w);

	boolean isFolded();

	boolean isExpandable();

	ActivityPartitionPresentation getParentPartition();

	boolean isLocked2();

	/**
	 * Tests whether the given UML activity node belongs to this partition.
	 */
	boolean containsNode(ActivityNode pn);

	void linkSuperPartition(ActivityPartitionPresentation pp1);

	void linkSubPartition(ActivityPartitionPresentation pp1);

	List<Element> collectElements(ActivityPartition pa);

	/**
	 * Lays the partition out inside the given box. The meaning of the three flags is defined by
	 * implementations.
	 */
	void layoutWithin(Box b, boolean f, boolean f2, boolean f3);

	void updateLayout2();

	void setLabelText(String test);

	void setBox(Box b);

	void resetLayout2();

	boolean validatePartition(DiagnosticChain dc, Map<Object, Object> map);

	/**
	 * Extent along and across the partition's orientation, which isHorizontal reports.
	 */
	double getAxisExtent();

	double getCrossExtent();

	void refreshLayout();

}
