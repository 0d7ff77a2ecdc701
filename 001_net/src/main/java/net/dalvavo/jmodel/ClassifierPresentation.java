package net.dalvavo.jmodel;

import java.awt.Font;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.GolfPoint2D;

import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Property;

/**
 * Presentation contract for a classifier shape: combines label and container roles with the
 * show/hide toggles declared by the extended *Changeable interfaces.
 */
public interface ClassifierPresentation extends AttributeConstraintChangeable, AttributeStereotypeChangeable, LabelPresentation, OperationConstraintChangeable, OperationStereotypeChangeable, ParameterVisibilityChangeable, PathVisibilityChangeable, PresentationContainer, ReturnTypeVisibilityChangeable {
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_ABSTRACT = 1;
	public static final int STYLE_INTERFACE = 2;
	public static final int STYLE_ENUM = 3;
	/**
	 * Attribute display levels are 0, 1 and 3, not a contiguous range, so compare against these
	 * constants rather than assuming consecutive values.
	 */
	public static final int ATTRIBUTE_NONE = 0;
	public static final int ATTRIBUTE_NAME_ONLY = 1;
	public static final int ATTRIBUTE_FULL = 3;
	/**
	 * These metrics are doubles, apart from the string LIST_SEPARATOR and the int constants
	 * ICON_GAP and TEXT_INSET.
	 */
	public static final double LINE_HEIGHT = 10.0;
	public static final String LIST_SEPARATOR = ", ";
	public static final double LEFT_MARGIN = 4.0;
	public static final double RIGHT_MARGIN = 4.0;
	public static final double TOP_MARGIN = 0.0;
	public static final double BOTTOM_MARGIN = 4.0;
	public static final double SECTION_GAP = 4.0;
	public static final double ROW_GAP = 4.0;
	public static final double FONT_SIZE = 7.0;
	public static final double STROKE_WIDTH = 0.5;
	public static final double MIN_WIDTH = 15.0;
	public static final double MIN_HEIGHT = 15.0;
	public static final double MAX_WIDTH = 60.0;
	public static final double HEADER_HEIGHT = 15.0;
	public static final double BODY_MIN_HEIGHT = 15.0;
	public static final double ICON_SIZE = 5.0;
	public static final int ICON_GAP = 4;
	/**
	 * Evaluated at compile time and truncated to int: 8 * 0.25 = 2.0, so the inset is 2.
	 */
	public static final int TEXT_INSET = (int) (8 * 0.25);

	Font getFont();

	boolean isNameVisible();

	void setNameVisible(boolean visible);

	String getLabelText();

	boolean isActive();

	void setActive(boolean active);
	
	public double getLeftMargin();

	public double getRightMargin();

	public double getTopMargin();
	
	public UmlPropertyFormatter getPropertyFormatter();
	
	public List<Property> getAttributes();
	
	public int getTextAlignment();
	
	/**
	 * Returns an int, whereas the FONT_SIZE constant is the double 7.0.
	 */
	public int getFontSize();
	
	int getLineCount();

	int getMaxWidth();
	
	OperationFormatter getOperationFormatter();
	
	List<Feature> getFeatures();

	boolean isShowingAttributes();

	void setShowingAttributes(boolean isShowingAttributes);

	boolean isShowingAttributeStereotype();

	void setShowingAttributeStereotype(boolean isShowingAttributeStereotype);

	boolean isShowingAttributeConstraint();

	void setShowingAttributeConstraint(boolean isShowingAttributeConstraint);

	boolean isShowingAttributeDefault();

	void setShowingAttributeDefault(boolean isShowingAttributeDefault);
	
	public boolean isShowingOperations();

	public void setShowingOperations(boolean isShowingOperations);

	boolean isShowingOperationStereotype();
	
	boolean isShowingOperationConstraint();
	
	boolean isShowingOperationDefault();
	

	boolean isShowingParameters();
	
	boolean isShowingReturnType();

	boolean isShowingParameterVisibility();
	
	boolean isShowingPathVisibility();

	boolean isShowingReturnTypeVisibility();
	
	public double getContentWidth();

	public double getContentHeight();

	boolean isAutoResize();

	public double getMinWidth();

	public int getSectionAlignment();

	public void setSectionAlignment(int alignment);

	List<Presentation> getChildren();

	DependencyPresentation getDependency();

	public UsagePresentation getUsage();

	/**
	 * The nesting level is stored through its own setter, separately from getParentClassifier.
	 */
	int getNestingLevel();
	void setNestingLevel(int nestLevel);
	ClassifierPresentation getParentClassifier();

	int getOwnerCount();

	boolean isCompartmentsShown();
	void setCompartmentsShown(boolean isCompartmentsShown);

	boolean isSectionVisible();
	void setSectionVisible(boolean isSectionVisible);

	public boolean isShowingStereotype();

	public void setShowingStereotype(boolean isShowingStereotype);
	
	public GeomRectangle getBoundingRect();

	boolean isSelectable();
	boolean isMovable();
	boolean isResizable();

	public boolean isConnectable();
	public void setConnectable(boolean connectable);

	boolean isHeaderVisible();
	void setHeaderVisible(boolean headerVisible);

	boolean isTitleVisible();
	void setTitleVisible(boolean titleVisible);

	/**
	 * Collapsed and expanded are separate flags, each with its own setter, so neither is
	 * guaranteed to be the negation of the other.
	 */
	boolean isCollapsed();
	void setCollapsed(boolean collapsed);

	GeomRectangle getHeaderBounds();
	GeomRectangle getBodyBounds();

	boolean isExpanded();

	void setExpanded(boolean expanded);

	public boolean isEditable();
	public void setEditable(boolean editable);

	public boolean containsFeature(Feature feature);

	public void setFeatureVisible(Feature feature, boolean shouldBeVisible);

	public void updateLayout();

	public boolean isFeatureShown(Feature f);

	public void setFeatures(List<Feature> locals);

	public void setAttributeText(String text);

	public void setOperationText(String text);

	public void setSlotText(String text);

	public void setNameText(String text);

	public List<Property> getPropertiesOf(Element owner);

	public List<Property> getNestedPropertiesOf(Element owner);

	public List<Property> getOwnedPropertiesOf(Element owner);

	public GolfPoint2D getClosestPoint(GolfPoint2D[] routePoints);
	public void updateBounds();

	public boolean isLayoutChanged();

	public boolean isDirty();

	public boolean isCompact();

	public void resetLayout();

	public void reflow();

	/**
	 * Deprecated; new callers should not depend on it.
	 */
	@Deprecated
	public boolean isRelatedTo(BinaryRelationPresentation lifelinePresentation);
	
	public boolean isVisibleInDiagram();

	public void setBox(Box bounds);

	public void normalizeBounds();

	public double getFeatureHeight(Feature feature);

	public double getSectionHeight(int section);

	public double getSectionWidth(int section);

}
