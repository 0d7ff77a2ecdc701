package net.dalvavo.jmodel;

import java.awt.Font;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Ellipse2d;
import net.dalvavo.golf.geom2D.Point2;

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

	String getTestLabel();

	boolean isActive();

	void setActive(boolean active);
	


	
	public UmlPropertyFormatter getPropertyFormatter();
	
	List<Property> getUserDefinedAttributes();
	
	int getStaticAttributeCount();
	
	int getStaticOperationCount();
	
	int getAllAttributeCount();

	int getAllOperationCount();
	
	OperationFormatter getOperationFormatter();
	

	boolean isNameItalic();

	void updateNameItalic(boolean b);

	boolean isAllAttributeVisible();

	void setAllAttributeVisible(boolean visible);

	boolean isAllOperationVisible();

	void setAllOperationVisible(boolean visible);

	boolean isVisibilityKindVisible();

	void setVisibilityKindVisible(boolean visible);
	
	boolean isAttributeTypeVisible();

	void setAttributeTypeVisible(boolean visible);

	boolean isAttributeInitValueVisible();
	
	boolean isClassNameItalic();
	
	boolean hasActorOrInterfaceModel();
	

	boolean isPrimaryKeyShown();
	
	boolean getPrivateAttributeVisibility();

	boolean getPrivateOperationVisibility();
	
	boolean getProtectedAttributeVisibility();

	boolean getProtectedOperationVisibility();
	
	double getAttributeHeight();

	double computeMinimumWidth();

	boolean isAutoResize();

	public double getMinWidth();

	int getClassKind();

	void setClassKind(int classType);

	List<Presentation> getChildren();

	DependencyPresentation getDependencyPresentation();

	UsagePresentation getUsagePresentation();

	/**
	 * The nesting level is stored through its own setter, separately from getParentClassifier.
	 */
	int getNestingLevel();
	void applyDepth(int depth);
	ClassifierPresentation getOwningClassifier();

	int getInterfaceKind();

	boolean getPackageAttributeVisibility();
	void setAttributeInitValueVisible(boolean flag);

	boolean getPackageOperationVisibility();
	void setPrimaryKeyShown(boolean flag);

	boolean getPublicAttributeVisibility();

	void setNameShown(boolean visible);
	
	GeomRectangle getFinalBounds();

	boolean isSelectable();
	boolean getPublicOperationVisibility();

	boolean isNameShown();
	void setInterfaceNameShown(boolean visible);

	boolean isInterfaceNameShown();
	void setShown(boolean visible);

	boolean hasOutgoingUsage();
	void updateTemplateParameterMultiline(boolean visible);

	boolean hasOutgoingRealization();
	void updateTemplateParameterVisibility(boolean visible);

	GeomRectangle getNameBounds();
	GeomRectangle getUnionBounds();

	boolean hasOutgoingDependency();

	void updateBoundClassTemplateParameterVisibility(boolean visible);

	boolean hasUsageAndRealization();
	void updateBoundClassTemplateParameterNameVisibility(boolean visible);

	boolean isFeatureInView(Feature element);

	void setFeatureShown(Feature feature, boolean visible);

	public void updateLayout();

	public boolean isFeatureShown(Feature f);

	void setHiddenFeatures(List<Feature> features);

	void removeAttributeFilter(String filter);

	void addAttributeFilter(String filter);

	void removeOperationFilter(String filter);

	void addOperationFilter(String filter);

	List<Property> getAttributesTypedBy(Element type);

	List<Property> getCompositeAttributesTypedBy(Element type);

	List<Property> getNonCompositeAttributesTypedBy(Element type);

	Point2 computeAttachLocation(Point2[] points);
	public void updateBounds();

	boolean isInterfaceNotation();

	boolean isSpecialStereotype();

	boolean hasMemberHyperlinks();

	public void resetLayout();

	void clearHiddenFeatures();

	boolean acceptsRelation(BinaryRelationPresentation link);
	
	boolean isTemplateParameterMultiline();


	void relocateBoundClassifiers();

	public double getFeatureHeight(Feature feature);

	double getAttributesHeight(int visibleCount);

	double getOperationsHeight(int visibleCount);


	Font getLabelFont();

	double computeMinimumHeight();

	double getMaxAttributeTextWidth();

	double getMaxOperationTextWidth();

	double getStereotypeWidth();

	double getBoundsHeight();

	double getMaxWidthToRight();

	double getMaxHeightToBottom();

	double getMaxWidthToLeft();

	double getMaxHeightToTop();

	double getMinimumWidthForLeftResize();

	double getMinimumHeightForTopResize();

	double getMinimumWidthForRightResize();

	double getMinimumHeightForBottomResize();

	double getNameHeight();

	void translate(Box delta);

	boolean canBeContainedBy(JomtPresentation container);

	List<Presentation> getBoundClassifierPresentations();

	void setInterfaceKind(int type);

	int getBoundInterfaceCount();

	void onBoundsChanged(GeomRectangle oldBounds, GeomRectangle newBounds);

	void updateLinkAnchors();

	void reassignLinks();

	void resetSize();

	boolean isElementInView(Element element);

	double getLabelHeight();

	double getDisplayTextWidth();

	boolean isTemplateParameterVisible();

	boolean isBoundClassTemplateParameterVisible();

	boolean isBoundClassTemplateParameterNameVisible();

	GeomRectangle getTemplateParameterBounds();

	GeomRectangle getElementBounds(Element feature);

	boolean isNameHidden();

	void setNameHidden(boolean visible);

	boolean isIconNotation();

	void updateIconNotation(boolean flag);

	boolean isWrapText();

	List getDisplayElements();

	List<Feature> getHiddenFeatures();

	boolean hasOutline();

	Ellipse2d getOutline();

	double getLeftMargin();

	double getRightMargin();

	double getTopMargin();

	List<Feature> getFeatures();

	boolean isMovable();

	boolean isResizable();

	void setBox(Box bounds);
}
