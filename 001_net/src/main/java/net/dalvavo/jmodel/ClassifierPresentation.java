/*
 * Declares what a diagram needs from the presentation of a UML classifier box: layout constants,
 * switches for what its compartments show, counts and text widths for sizing, bounds and resize
 * limits, and bookkeeping for nesting and links. Feature display is exposed three ways:
 * per-feature flags, a list of hidden features, and string filters for attributes and operations
 * that are added and removed one at a time. The interface holds no state; every flag and geometry
 * value behind these accessors lives in the implementing class.
 */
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
 * Combines nine mixin interfaces, so an implementation must also meet the label, container,
 * constraint, stereotype, parameter, path and return-type visibility contracts they declare.
 */
public interface ClassifierPresentation extends AttributeConstraintChangeable, AttributeStereotypeChangeable, LabelPresentation, OperationConstraintChangeable, OperationStereotypeChangeable, ParameterVisibilityChangeable, PathVisibilityChangeable, PresentationContainer, ReturnTypeVisibilityChangeable {
	/**
	 * Class-kind codes 0 to 3. Like every field here they are implicitly public static final
	 * compile-time constants, so client classes inline them and must be recompiled when a value
	 * changes.
	 */
	public static final int STYLE_PLAIN = 0;
	public static final int STYLE_ABSTRACT = 1;
	public static final int STYLE_INTERFACE = 2;
	public static final int STYLE_ENUM = 3;
	/**
	 * Attribute detail codes jump from 1 to 3, so compare against the named constants rather than
	 * assume consecutive numbers.
	 */
	public static final int ATTRIBUTE_NONE = 0;
	public static final int ATTRIBUTE_NAME_ONLY = 1;
	public static final int ATTRIBUTE_FULL = 3;
	public static final double LINE_HEIGHT = 10.0;
	public static final String LIST_SEPARATOR = ", ";
	/**
	 * Margins are 4 on the left, right and bottom but 0 at the top; SECTION_GAP and ROW_GAP add 4
	 * each between sections and between rows.
	 */
	public static final double LEFT_MARGIN = 4.0;
	public static final double RIGHT_MARGIN = 4.0;
	public static final double TOP_MARGIN = 0.0;
	public static final double BOTTOM_MARGIN = 4.0;
	public static final double SECTION_GAP = 4.0;
	public static final double ROW_GAP = 4.0;
	public static final double FONT_SIZE = 7.0;
	public static final double STROKE_WIDTH = 0.5;
	/**
	 * Declared size limits are a width from 15 to 60 and a height from 15; HEADER_HEIGHT and
	 * BODY_MIN_HEIGHT are each 15 as well.
	 */
	public static final double MIN_WIDTH = 15.0;
	public static final double MIN_HEIGHT = 15.0;
	public static final double MAX_WIDTH = 60.0;
	public static final double HEADER_HEIGHT = 15.0;
	public static final double BODY_MIN_HEIGHT = 15.0;
	public static final double ICON_SIZE = 5.0;
	public static final int ICON_GAP = 4;
	/**
	 * Evaluates at compile time to 2: 8 * 0.25 is 2.0, and the int cast loses nothing. A factor
	 * giving a fraction, such as 8 * 0.3 = 2.4, would be truncated to 2.
	 */
	public static final int TEXT_INSET = (int) (8 * 0.25);

	Font getFont();

	boolean isNameVisible();

	void setNameVisible(boolean visible);

	String getLabelText();

	String getTestLabel();

	boolean isActive();

	void setActive(boolean active);
	


	
	public UmlPropertyFormatter getPropertyFormatter();
	
	List<Property> getUserDefinedAttributes();
	
	public int getTextAlignment();

	int getStaticAttributeCount();
	
	public int getFontSize();

	int getStaticOperationCount();
	
	int getLineCount();

	int getAllAttributeCount();

	int getMaxWidth();

	int getAllOperationCount();
	
	OperationFormatter getOperationFormatter();
	

	boolean isShowingAttributes();

	boolean isNameItalic();

	void setShowingAttributes(boolean isShowingAttributes);

	void updateNameItalic(boolean b);

	boolean isShowingAttributeStereotype();

	boolean isAllAttributeVisible();

	void setShowingAttributeStereotype(boolean isShowingAttributeStereotype);

	void setAllAttributeVisible(boolean visible);

	boolean isShowingAttributeConstraint();

	boolean isAllOperationVisible();

	void setShowingAttributeConstraint(boolean isShowingAttributeConstraint);

	void setAllOperationVisible(boolean visible);

	boolean isShowingAttributeDefault();

	boolean isVisibilityKindVisible();

	void setShowingAttributeDefault(boolean isShowingAttributeDefault);

	void setVisibilityKindVisible(boolean visible);
	
	public boolean isShowingOperations();

	boolean isAttributeTypeVisible();

	public void setShowingOperations(boolean isShowingOperations);

	void setAttributeTypeVisible(boolean visible);

	boolean isShowingOperationStereotype();

	boolean isAttributeInitValueVisible();
	
	boolean isShowingOperationConstraint();

	boolean isClassNameItalic();
	
	boolean isShowingOperationDefault();

	boolean hasActorOrInterfaceModel();
	

	boolean isShowingParameters();

	boolean isPrimaryKeyShown();
	
	boolean isShowingReturnType();

	/**
	 * Visibility switches come in attribute and operation pairs for each of private, protected,
	 * package and public, read through get methods rather than is methods.
	 */
	boolean getPrivateAttributeVisibility();

	boolean isShowingParameterVisibility();

	boolean getPrivateOperationVisibility();
	
	boolean isShowingPathVisibility();

	boolean getProtectedAttributeVisibility();

	boolean isShowingReturnTypeVisibility();

	boolean getProtectedOperationVisibility();
	
	public double getContentWidth();

	double getAttributeHeight();

	public double getContentHeight();

	double computeMinimumWidth();

	boolean isAutoResize();

	public double getMinWidth();

	public int getSectionAlignment();

	int getClassKind();

	public void setSectionAlignment(int alignment);

	void setClassKind(int classType);

	List<Presentation> getChildren();

	DependencyPresentation getDependencyPresentation();

	UsagePresentation getUsagePresentation();

	int getNestingLevel();
	void setNestingLevel(int nestLevel);

	void applyDepth(int depth);
	ClassifierPresentation getOwningClassifier();

	int getOwnerCount();

	int getInterfaceKind();

	boolean isCompartmentsShown();

	boolean getPackageAttributeVisibility();
	void setCompartmentsShown(boolean isCompartmentsShown);

	void setAttributeInitValueVisible(boolean flag);

	boolean isSectionVisible();

	boolean getPackageOperationVisibility();
	void setSectionVisible(boolean isSectionVisible);

	void setPrimaryKeyShown(boolean flag);

	public boolean isShowingStereotype();

	boolean getPublicAttributeVisibility();

	public void setShowingStereotype(boolean isShowingStereotype);

	void setNameShown(boolean visible);
	
	GeomRectangle getFinalBounds();

	boolean isSelectable();
	public boolean isConnectable();

	boolean getPublicOperationVisibility();

	boolean isNameShown();
	public void setConnectable(boolean connectable);

	void setInterfaceNameShown(boolean visible);

	boolean isInterfaceNameShown();
	void setHeaderVisible(boolean headerVisible);

	void setShown(boolean visible);

	boolean isCollapsed();

	boolean hasOutgoingUsage();
	void setTitleVisible(boolean titleVisible);

	void updateTemplateParameterMultiline(boolean visible);

	boolean isExpanded();

	boolean hasOutgoingRealization();
	void setCollapsed(boolean collapsed);

	void updateTemplateParameterVisibility(boolean visible);

	GeomRectangle getNameBounds();
	GeomRectangle getBodyBounds();

	GeomRectangle getUnionBounds();

	public boolean isEditable();

	boolean hasOutgoingDependency();

	void setExpanded(boolean expanded);

	void updateBoundClassTemplateParameterVisibility(boolean visible);

	public boolean isLayoutChanged();

	boolean hasUsageAndRealization();
	public void setEditable(boolean editable);

	void updateBoundClassTemplateParameterNameVisibility(boolean visible);

	boolean isFeatureInView(Feature element);

	void setFeatureShown(Feature feature, boolean visible);

	public void updateLayout();

	public boolean isFeatureShown(Feature f);

	public void setFeatures(List<Feature> locals);

	/**
	 * setHiddenFeatures, getHiddenFeatures and clearHiddenFeatures manage the hidden-feature list,
	 * which is separate from the per-feature flag that setFeatureShown changes.
	 */
	void setHiddenFeatures(List<Feature> features);

	public void setAttributeText(String text);

	void removeAttributeFilter(String filter);

	public void setOperationText(String text);

	void addAttributeFilter(String filter);

	public void setSlotText(String text);

	void removeOperationFilter(String filter);

	public void setNameText(String text);

	void addOperationFilter(String filter);

	public List<Property> getPropertiesOf(Element owner);

	List<Property> getAttributesTypedBy(Element type);

	public List<Property> getNestedPropertiesOf(Element owner);

	List<Property> getCompositeAttributesTypedBy(Element type);

	public List<Property> getOwnedPropertiesOf(Element owner);

	List<Property> getNonCompositeAttributesTypedBy(Element type);

	Point2 computeAttachLocation(Point2[] points);
	public void updateBounds();

	public boolean isDirty();

	boolean isInterfaceNotation();

	public boolean isCompact();

	boolean isSpecialStereotype();

	public boolean isVisibleInDiagram();

	boolean hasMemberHyperlinks();

	public void resetLayout();

	public void reflow();

	void clearHiddenFeatures();

	boolean acceptsRelation(BinaryRelationPresentation link);
	
	boolean isTemplateParameterMultiline();


	public void normalizeBounds();

	void relocateBoundClassifiers();

	public double getFeatureHeight(Feature feature);

	public double getSectionHeight(int section);

	/**
	 * Unlike getAttributeHeight, these take a number of visible rows, so a height can be asked for
	 * a count other than the current one.
	 */
	double getAttributesHeight(int visibleCount);

	public double getSectionWidth(int section);

	double getOperationsHeight(int visibleCount);


	Font getLabelFont();

	double computeMinimumHeight();

	double getMaxAttributeTextWidth();

	double getMaxOperationTextWidth();

	double getStereotypeWidth();

	double getBoundsHeight();

	/**
	 * The getMax...To... queries and the getMinimum...Resize queries each come as a set of four,
	 * one value per edge: left, right, top and bottom.
	 */
	double getMaxWidthToRight();

	double getMaxHeightToBottom();

	double getMaxWidthToLeft();

	double getMaxHeightToTop();

	double getMinimumWidthForLeftResize();

	double getMinimumHeightForTopResize();

	double getMinimumWidthForRightResize();

	double getMinimumHeightForBottomResize();

	double getNameHeight();

	/**
	 * Moves by a Box used as a delta, not by a point.
	 */
	void translate(Box delta);

	boolean canBeContainedBy(JomtPresentation container);

	List<Presentation> getBoundClassifierPresentations();

	void setInterfaceKind(int type);

	int getBoundInterfaceCount();

	/**
	 * Receives both the old and the new bounds, so a handler can work out the displacement without
	 * keeping the previous rectangle itself.
	 */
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
