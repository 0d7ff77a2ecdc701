package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ApplicationSettings;
import validation.AttributeFilters;
import validation.DependencyUtil;
import validation.ModelElements;
import validation.PresentationCollections;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.awt.Font;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Ellipse2d;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.jmodel.AttributeConstraintChangeable;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.AttributeStereotypeChangeable;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ClassifierUtils;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.ContainmentPresentation;
import net.dalvavo.jmodel.DependencyPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.OperationConstraintChangeable;
import net.dalvavo.jmodel.OperationFormatter;
import net.dalvavo.jmodel.OperationFormatter2;
import net.dalvavo.jmodel.OperationStereotypeChangeable;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.ParameterVisibilityChangeable;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.PropertyFormatter;
import net.dalvavo.jmodel.RealizationPresentation;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.ReturnTypeVisibilityChangeable;
import net.dalvavo.jmodel.StereotypeSupport;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UmlPropertyFormatter;
import net.dalvavo.jmodel.UsagePresentation;
import net.dalvavo.jomt.jutil.FontSpec;
import net.dalvavo.jomt.jutil.FontUtil;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.model.extension.HyperlinkUtil;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Actor;
import org.eclipse.uml2.uml.AttributeOwner;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Dependency;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.OperationOwner;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.TemplateParameter;
import org.eclipse.uml2.uml.Usage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Many public interface methods are thin aliases for the protected getX/setX pairs below under
 * different names, for example setStereotypeChangeable writes the operation stereotype flag and
 * setStereotypeChangeable2 writes the attribute stereotype flag, so check the alias before
 * changing a pair.
 */
public class ClassifierPresentationImpl extends LabelPresentationImpl implements ClassifierPresentation {

	/**
	 * Each DEFAULT_ constant is the value eUnset restores and the value eIsSet compares the
	 * matching field against; changing a default changes both what "unset" means and whether a
	 * stored value is persisted as set.
	 */
	protected static final boolean DEFAULT_PARAMETER_VISIBILITY = true;

	/**
	 * Whether operation parameters are shown; feature ID 91 in the reflective switches.
	 */
	protected boolean parameterVisibility = DEFAULT_PARAMETER_VISIBILITY;

	protected static final boolean DEFAULT_PARAMETER_TYPE_VISIBILITY = true;

	protected boolean parameterTypeVisibility = DEFAULT_PARAMETER_TYPE_VISIBILITY;

	protected static final boolean DEFAULT_PATH_FLAG = false;

	/**
	 * Default path setting 0, which getLabel treats as "name only"; it is also the value eIsSet 94
	 * reports as unset.
	 */
	protected static final int DEFAULT_PATH_VISIBILITY = 0;

	/**
	 * Path setting read by getLabel: 0 gives the plain name, 1 prefixes the parent's name and "::"
	 * unless the parent is the model root, 2 gives the fully qualified name; feature ID 94.
	 */
	protected int pathVisibility = DEFAULT_PATH_VISIBILITY;

	protected static final boolean DEFAULT_RETURN_TYPE_VISIBILITY = true;

	protected boolean returnTypeVisibility = DEFAULT_RETURN_TYPE_VISIBILITY;

	protected static final boolean DEFAULT_ATTRIBUTE_STEREOTYPE_VISIBILITY = true;

	protected boolean attributeStereotypeVisibility =  DEFAULT_ATTRIBUTE_STEREOTYPE_VISIBILITY;

	protected static final boolean DEFAULT_OPERATION_STEREOTYPE_VISIBILITY = true;

	protected boolean operationStereotypeVisibility = DEFAULT_OPERATION_STEREOTYPE_VISIBILITY;

	protected static final boolean DEFAULT_ATTRIBUTE_CONSTRAINT_VISIBILITY = true;

	protected boolean attributeConstraintVisibility = DEFAULT_ATTRIBUTE_CONSTRAINT_VISIBILITY;

	protected static final boolean DEFAULT_OPERATION_CONSTRAINT_VISIBILITY = true;

	protected boolean operationConstraintVisibility = DEFAULT_OPERATION_CONSTRAINT_VISIBILITY;

	/**
	 * Child presentations owned by this shape, created on demand by getOwnedPresentations; eIsSet
	 * 100 treats both null and empty as unset.
	 */
	protected EList<JomtPresentation> ownedPresentations;

	/**
	 * With a null default, eIsSet 101 reports the font feature as set whenever getLabelFont
	 * returns any font.
	 */
	protected static final Font DEFAULT_FONT = null;

	protected static final boolean DEFAULT_NAME_ITALIC = false;

	protected boolean nameItalic = DEFAULT_NAME_ITALIC;

	protected static final String DEFAULT_LABEL = null;

	/**
	 * Label text returned by getTestLabel and eGet 103; eIsSet 103 treats it as set once it is not
	 * null.
	 */
	protected String labelForDbTest = DEFAULT_LABEL;

	protected static final boolean DEFAULT_ACTIVE = false;

	protected boolean activeState = DEFAULT_ACTIVE;

	/**
	 * The DEFAULT_SIZE_ and DEFAULT_INDEX_ constants are the baselines eIsSet compares computed
	 * sizes and counts against, so those derived features count as set whenever the computed value
	 * is non-zero.
	 */
	protected static final double DEFAULT_SIZE_A = 0.0;

	protected static final double DEFAULT_SIZE_B = 0.0;

	protected static final double DEFAULT_SIZE_C = 0.0;

	protected static final int DEFAULT_INDEX_A = 0;

	protected static final int DEFAULT_INDEX_B = 0;

	protected static final int DEFAULT_INDEX_C = 0;

	protected static final int DEFAULT_INDEX_D = 0;

	/**
	 * Features the user has hidden on this shape (feature ID 113); a feature listed here stays
	 * hidden in isFeatureShown whatever its visibility kind.
	 */
	protected EList<Feature> featureList;

	protected static final boolean DEFAULT_ALL_ATTRIBUTE_VISIBILITY = true;

	/**
	 * Whether the attribute section is shown; it gates the attribute section height, the maximum
	 * attribute width used in name bounds and the hyperlink allowance in resize minimums.
	 */
	protected boolean allAttributeVisibility = DEFAULT_ALL_ATTRIBUTE_VISIBILITY;

	protected static final boolean DEFAULT_ALL_OPERATION_VISIBILITY = true;

	/**
	 * Whether the operation section is shown; used the same way as allAttributeVisibility for
	 * operations.
	 */
	protected boolean allOperationVisibility = DEFAULT_ALL_OPERATION_VISIBILITY;

	protected static final boolean DEFAULT_VISIBILITY_KIND_VISIBILITY = true;

	protected boolean visibilityKindVisibility = DEFAULT_VISIBILITY_KIND_VISIBILITY;

	protected static final boolean DEFAULT_ATTRIBUTE_TYPE_VISIBILITY = true;

	protected boolean attributeTypeVisibility = DEFAULT_ATTRIBUTE_TYPE_VISIBILITY;

	protected static final boolean DEFAULT_ATTRIBUTE_INIT_VALUE_VISIBILITY = true;

	protected boolean attributeInitValueVisibility = DEFAULT_ATTRIBUTE_INIT_VALUE_VISIBILITY;

	/**
	 * The DEFAULT_OPTION_A to H baselines are compared with the style-map visibility getters in
	 * eIsSet 119 to 126.
	 */
	protected static final boolean DEFAULT_OPTION_A = false;

	protected static final boolean DEFAULT_OPTION_B = false;

	protected static final boolean DEFAULT_OPTION_C = false;

	protected static final boolean DEFAULT_OPTION_D = false;

	protected static final boolean DEFAULT_OPTION_E = false;

	protected static final boolean DEFAULT_OPTION_F = false;

	protected static final boolean DEFAULT_OPTION_G = false;

	protected static final boolean DEFAULT_OPTION_H = false;

	protected static final double DEFAULT_SIZE_D = 0.0;

	protected static final double DEFAULT_SIZE_E = 0.0;

	protected static final boolean DEFAULT_CLASS_NAME_ITALIC = false;

	/**
	 * A separate flag from nameItalic; it has a getter and an eIsSet case here but no setter, and
	 * toString prints it under "classNameItalic".
	 */
	protected boolean classNameItalic = DEFAULT_CLASS_NAME_ITALIC;

	protected static final double DEFAULT_SIZE_F = 0.0;

	protected static final int DEFAULT_INDEX_E = 0;

	/**
	 * Class type, also exposed as getClassKind/setClassKind; type 1 switches computeMinimumWidth
	 * to 100 plus the label width and adds a fixed 60 to the minimum height, type 0 adds the
	 * attribute and operation sections, and adjustShape prunes part presentations for type 1.
	 */
	protected int classType = DEFAULT_INDEX_E;

	protected static final int DEFAULT_INDEX_F = 0;

	/**
	 * Interface type (feature 135); setNotationType sets it to 0 for notation 1 and to 1 for
	 * notation 3.
	 */
	protected int interfaceType = DEFAULT_INDEX_F;

	private static final Logger LOGGER = LoggerFactory.getLogger(ClassifierPresentationImpl.class);

	protected static final int DEFAULT_INDEX_G = 0;

	protected static final boolean DEFAULT_OPTION_I = false;

	protected static final boolean DEFAULT_OPTION_J = false;

	/**
	 * Stored as "hide" while isNameVisible and isNameShown expose its inverse; feature 139 is the
	 * raw flag and 138 the inverted view.
	 */
	protected boolean hideName = false;

	protected static final boolean DEFAULT_OPTION_K = false;

	/**
	 * Icon notation flag (feature 140); when set, both getMinimumWidthFor*Resize methods return
	 * computeDefaultSize instead of measuring text.
	 */
	@Deprecated
	protected boolean iconNotation = false;

	/**
	 * The three DEFAULT_BOUNDS_ constants are null, so eIsSet 141, 149 and 150 report set whenever
	 * the computed rectangle is not null.
	 */
	protected static final GeomRectangle DEFAULT_BOUNDS_A = null;

	protected static final boolean DEFAULT_OPTION_L = false;

	protected static final boolean DEFAULT_OPTION_M = false;

	protected static final boolean DEFAULT_OPTION_N = false;

	protected static final boolean DEFAULT_TEMPLATE_PARAMETER_MULTILINE = false;

	/**
	 * When true the template parameter compartment lists one parameter per row; otherwise all
	 * parameters are joined on one line with ", ".
	 */
	protected boolean templateParameterMultiline = DEFAULT_TEMPLATE_PARAMETER_MULTILINE;

	protected static final boolean DEFAULT_TEMPLATE_PARAMETER_VISIBILITY = true;

	/**
	 * Whether the template parameter compartment is shown; in notation 0 it widens getNameBounds
	 * and computeFinalBounds to include that compartment.
	 */
	protected boolean templateParameterVisibility = DEFAULT_TEMPLATE_PARAMETER_VISIBILITY;

	protected static final boolean DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_VISIBILITY = true;

	/**
	 * Whether template parameters of bound classes are shown; feature 147, copied by copyFrom and
	 * compared by isSameAs.
	 */
	protected boolean boundClassTemplateParameterVisibility = DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_VISIBILITY;

	protected static final boolean DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_NAME_VISIBILITY = false;

	/**
	 * Defaults to false, unlike the other visibility flags here; feature 148.
	 */
	protected boolean boundClassTemplateParameterNameVisibility = DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_NAME_VISIBILITY;

	protected static final GeomRectangle DEFAULT_BOUNDS_B = null;

	protected static final GeomRectangle DEFAULT_BOUNDS_C = null;

	protected static final boolean DEFAULT_OPTION_O = false;

	protected static final boolean DEFAULT_OPTION_P = false;

	/**
	 * Protected, so instances come from subclasses or code in this package rather than direct
	 * construction elsewhere.
	 */
	protected ClassifierPresentationImpl() {
		super();
	}

	@Override
	public boolean isBindedByUMLNotation() {
		return true;
	}

	@Override
	protected EClass eStaticClass() {
		return JmodelPackage.Literals.CLASSIFIER_PRESENTATION;
	}

	protected boolean getParameterVisibility() {
		return parameterVisibility;
	}

	/**
	 * Setter pattern used throughout: keep the old value, assign, then notify SET with the feature
	 * ID only when adapters are attached; eNotify below also runs updateInterfaceType for such
	 * notifications, so a setter can indirectly change the notation type.
	 */
	protected void setParameterVisibility(boolean newParameterVisibility) {
		boolean oldParameterVisibility = parameterVisibility;
		parameterVisibility = newParameterVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 91,
					oldParameterVisibility, parameterVisibility));
	}

	protected boolean getParameterTypeVisibility() {
		return parameterTypeVisibility;
	}

	/**
	 * Feature 92; same store-then-notify pattern as setParameterVisibility.
	 */
	protected void setParameterTypeVisibility(boolean newParameterTypeVisibility) {
		boolean oldParameterTypeVisibility = parameterTypeVisibility;
		parameterTypeVisibility = newParameterTypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					92,
					oldParameterTypeVisibility, parameterTypeVisibility));
	}

	/**
	 * Parameter direction visibility is read from the style map rather than a field; this backs
	 * feature 93 and isNameChangeable.
	 */
	private boolean getStyleFlag() {
		return StyleMapUtil.isParameterDirectionKindVisible(this);
	}

	/**
	 * isNameChangeable reads the same style value, so the style map is written only when the value
	 * actually changes; no EMF notification is sent from here.
	 */
	private void setStyleFlag(boolean newStyleFlag) {
		if (isNameChangeable() != newStyleFlag) {
			StyleMapUtil.setParameterDirectionKindVisible((IStyleMapOwner) this, newStyleFlag);
		}
	}

	protected int getPathVisibility() {
		return pathVisibility;
	}

	/**
	 * Feature 94; any int is accepted here, while getLabel acts on 1 and 2 and treats other
	 * non-zero values like 0.
	 */
	protected void setPathVisibility(int newVisibility) {
		int oldVisibility = pathVisibility;
		pathVisibility = newVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 94,
					oldVisibility, pathVisibility));
	}

	protected boolean getReturnTypeVisibility() {
		return returnTypeVisibility;
	}

	/**
	 * Feature 95.
	 */
	protected void setReturnTypeVisibility(boolean newReturnTypeVisibility) {
		boolean oldReturnTypeVisibility = returnTypeVisibility;
		returnTypeVisibility = newReturnTypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					95,
					oldReturnTypeVisibility, returnTypeVisibility));
	}

	protected boolean getAttributeStereotypeVisibility() {
		return attributeStereotypeVisibility;
	}

	/**
	 * Feature 96; setStereotypeChangeable2 and setShowingAttributeStereotype route here.
	 */
	protected void setAttributeStereotypeVisibility(boolean newAttributeStereotypeVisibility) {
		boolean oldAttributeStereotypeVisibility = attributeStereotypeVisibility;
		attributeStereotypeVisibility = newAttributeStereotypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					96,
					oldAttributeStereotypeVisibility,
					attributeStereotypeVisibility));
	}

	protected boolean getOperationStereotypeVisibility() {
		return operationStereotypeVisibility;
	}

	/**
	 * Feature 97; setStereotypeChangeable routes here, not to the attribute flag.
	 */
	protected void setOperationStereotypeVisibility(boolean newOperationStereotypeVisibility) {
		boolean oldOperationStereotypeVisibility = operationStereotypeVisibility;
		operationStereotypeVisibility = newOperationStereotypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					97,
					oldOperationStereotypeVisibility,
					operationStereotypeVisibility));
	}

	protected boolean getAttributeConstraintVisibility() {
		return attributeConstraintVisibility;
	}

	/**
	 * Feature 98; setConstraintChangeable2 and setShowingAttributeConstraint route here.
	 */
	protected void setAttributeConstraintVisibility(boolean newAttributeConstraintVisibility) {
		boolean oldAttributeConstraintVisibility = attributeConstraintVisibility;
		attributeConstraintVisibility = newAttributeConstraintVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					98,
					oldAttributeConstraintVisibility,
					attributeConstraintVisibility));
	}

	protected boolean getOperationConstraintVisibility() {
		return operationConstraintVisibility;
	}

	/**
	 * Feature 99; setConstraintChangeable routes here.
	 */
	protected void setOperationConstraintVisibility(boolean newOperationConstraintVisibility) {
		boolean oldOperationConstraintVisibility = operationConstraintVisibility;
		operationConstraintVisibility = newOperationConstraintVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					99,
					oldOperationConstraintVisibility,
					operationConstraintVisibility));
	}

	/**
	 * Created on first access as an EObjectWithInverseEList on feature 100 whose opposite is
	 * feature 32 of the child, so adding a child also sets that child's back reference;
	 * eInverseAdd and eInverseRemove handle the other direction.
	 */
	protected List<JomtPresentation> getOwnedPresentations() {
		if (ownedPresentations == null) {
			ownedPresentations = new EObjectWithInverseEList<JomtPresentation>(
					JomtPresentation.class, this, 100, 32);
		}
		return ownedPresentations;
	}

	/**
	 * Builds the label font from the style map's FontSpec, picking the style from whether the
	 * classifier is abstract and the application's bold setting: abstract and bold gives
	 * BOLDITALIC, abstract alone ITALIC, bold alone BOLD, otherwise PLAIN.
	 */
	private Font createLabelFont() {
		final FontSpec spec = StyleMapUtil.getFont(this);
		boolean bold = ApplicationSettings.MessageBundle.getBoolean("basic.class.set_font_bold");

		Classifier clazz = (Classifier) this.model;

		// Without a model element the spec's own style is kept and the abstract/bold rule is
		// skipped.
		if (clazz == null) {
			return FontUtil.getCachedFont(spec);
		}

		if (clazz.isAbstract()) {
			if (bold) {
				spec.setStyle("BOLDITALIC");
			} else {
				spec.setStyle("ITALIC");
			}
		} else {
			if (bold) {
				spec.setStyle("BOLD");
			} else {
				spec.setStyle("PLAIN");
			}
		}

		return FontUtil.getCachedFont(spec);
	}

	protected boolean getNameItalic() {
		return nameItalic;
	}

	/**
	 * Feature 102; updateNameItalic and applyNameItalic both route here.
	 */
	protected void setNameItalic(boolean newNameItalic) {
		boolean oldNameItalic = nameItalic;
		nameItalic = newNameItalic;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 102,
					oldNameItalic, nameItalic));
	}

	protected String getLabelForDbTest() {
		return labelForDbTest;
	}

	protected boolean getActiveState() {
		return activeState;
	}

	/**
	 * Feature 104; setActive and isActive are the public view of this flag.
	 */
	protected void setActiveState(boolean newActiveState) {
		boolean oldActiveState = activeState;
		activeState = newActiveState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 104, oldActiveState,
					activeState));
	}

	@Override
	public double getAttributeHeight() {
		// Attribute section height computed on demand, not stored.
		return getAttributeSectionHeight();
	}

	protected double getAttributeSectionHeight() {
		return computeAttributeSectionHeight(0.0);
	}

	/**
	 * Width of the widest formatted user-defined attribute in the shape font, or 0 when
	 * auto-resize is off. Example: formatted widths 50 and 110 give 110. It walks
	 * getUserDefinedAttributes, not the visibility-filtered list used for section heights.
	 */
	private double computeMaxAttributeWidth() {
		double maxAttributeWidth = 0.0;
		if (!autoResize) {
			return maxAttributeWidth;
		}
		UmlPropertyFormatter formatter = this.getPropertyFormatter();
		List<Property> userDefprops = this.getUserDefinedAttributes();
		for (Property userDefprop : userDefprops) {
			String attrText = formatter.formatProperty(this, userDefprop);
			double computedWidth = FontUtils.measureTextWidth(getFont(),
					attrText);
			if (computedWidth > maxAttributeWidth) {
				maxAttributeWidth = computedWidth;
			}
		}
		return maxAttributeWidth;
	}

	/**
	 * Width of the widest formatted visible operation, or 0 when auto-resize is off; each
	 * operation is measured in the italic or non-italic variant that matches its abstract flag, so
	 * abstract operations are measured as drawn.
	 */
	private double computeMaxOperationWidth() {
		double maxOperationWidth = 0.0;
		if (!autoResize) {
			return maxOperationWidth;
		}
		OperationFormatter formatter = this.getOperationFormatter();
		List<Operation> userDefops = ClassifierUtils.getVisibleOperations(this);
		for (Operation operation : userDefops) {
			String attrText = formatter.formatOperation(this, operation);
			Font font = deriveStyledFont(operation.isAbstract());
			double computedWidth = FontUtils.measureTextWidth(font, attrText);
			if (computedWidth > maxOperationWidth) {
				maxOperationWidth = computedWidth;
			}
		}
		return maxOperationWidth;
	}

	@Override
	public UmlPropertyFormatter getPropertyFormatter() {
		// A fresh formatter per call; callers that format many properties obtain it once and reuse
		// it.
		return new PropertyFormatter();
	}

	@Override
	public List<Property> getUserDefinedAttributes() {
		return getAttributeProperties();
	}

	/**
	 * Requires the model element to be a Classifier (isObjectValid accepts nothing else). Filters
	 * the owned attributes through AttributeFilters.isUserDefined into a new list, so callers can
	 * modify the result without touching the model.
	 */
	protected List<Property> getAttributeProperties() {
		EList<Property> attributeList = ((Classifier) this.getModelElement())
				.getAttributes();
		EList<Property> uml2Attr = new BasicEList<Property>();

		for (Iterator<Property> iter = attributeList.iterator(); iter.hasNext();) {
			Property umlAtt = iter.next();

			if (AttributeFilters.isUserDefined(umlAtt)) {
				uml2Attr.add(umlAtt);
			}
		}
		return uml2Attr;
	}


	/**
	 * Returns 0 when attributes are hidden or the notation is 1 or 3; otherwise counts static
	 * attributes among the user-defined ones.
	 */
	private int countStaticAttributes() {
		if (!this.isAllAttributeVisible() || basicGetNotationType() == 1
				|| basicGetNotationType() == 3) {
			return 0;
		}

		List props = getAttributeProperties();
		int cnt = 0;
		for (int i = 0; i < props.size(); i++) {
			if (((Property) props.get(i)).isStatic()) {
				cnt++;
			}
		}
		return cnt;
	}

	/**
	 * Same guards as countStaticAttributes, but counts over all owned operations without any
	 * user-defined filter.
	 */
	private int countStaticOperations() {
		if (!this.isAllOperationVisible() || basicGetNotationType() == 1
				|| basicGetNotationType() == 3) {
			return 0;
		}

		List ops = ((Classifier) getModelElement()).getOperations();
		int cnt = 0;
		for (int i = 0; i < ops.size(); i++) {
			if (((Operation) ops.get(i)).isStatic()) {
				cnt++;
			}
		}
		return cnt;
	}

	/**
	 * getAllAttributes in UML2 includes inherited attributes, while countAllOperations below
	 * counts owned operations only.
	 */
	private int countAllAttributes() {
		return ((Classifier) getModelElement()).getAllAttributes().size();
	}

	private int countAllOperations() {
		return ((Classifier) getModelElement()).getOperations().size();
	}

	@Override
	public OperationFormatter getOperationFormatter() {
		return new OperationFormatter2();
	}

	@Override
	public List<Feature> getHiddenFeatures() {
		return getFeatureList();
	}

	/**
	 * Hidden-feature list, created on first access as a resolving list on feature 113, so proxies
	 * in it are resolved when read.
	 */
	protected List<Feature> getFeatureList() {
		if (featureList == null) {
			featureList = new EObjectResolvingEList<Feature>(Feature.class, this, 113);
		}
		return featureList;
	}

	protected boolean getAllAttributeVisibility() {
		return allAttributeVisibility;
	}

	/**
	 * Feature 114; setAllAttributeVisible, setShowingAttributes and setCompartmentsShown route
	 * here.
	 */
	protected void setAllAttributeVisibility(boolean newAllAttributeVisibility) {
		boolean oldAllAttributeVisibility = allAttributeVisibility;
		allAttributeVisibility = newAllAttributeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					114,
					oldAllAttributeVisibility,
					allAttributeVisibility));
	}

	protected boolean getAllOperationVisibility() {
		return allOperationVisibility;
	}

	/**
	 * Feature 115; setAllOperationVisible, setShowingOperations and setCompartmentsShown route
	 * here.
	 */
	protected void setAllOperationVisibility(boolean newAllOperationVisibility) {
		boolean oldAllOperationVisibility = allOperationVisibility;
		allOperationVisibility = newAllOperationVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					115,
					oldAllOperationVisibility,
					allOperationVisibility));
	}

	protected boolean getVisibilityKindVisibility() {
		return visibilityKindVisibility;
	}

	/**
	 * Feature 116.
	 */
	protected void setVisibilityKindVisibility(boolean newVisibilityKindVisibility) {
		boolean oldVisibilityKindVisibility = visibilityKindVisibility;
		visibilityKindVisibility = newVisibilityKindVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					116,
					oldVisibilityKindVisibility,
					visibilityKindVisibility));
	}

	protected boolean getAttributeTypeVisibility() {
		return attributeTypeVisibility;
	}

	/**
	 * Feature 117.
	 */
	protected void setAttributeTypeVisibility(boolean newAttributeTypeVisibility) {
		boolean oldAttributeTypeVisibility = attributeTypeVisibility;
		attributeTypeVisibility = newAttributeTypeVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					117,
					oldAttributeTypeVisibility, attributeTypeVisibility));
	}

	protected boolean getAttributeInitValueVisibility() {
		return attributeInitValueVisibility;
	}

	/**
	 * Feature 118; setAttributeInitValueVisible and setShowingAttributeDefault route here.
	 */
	protected void setAttributeInitValueVisibility(boolean newAttributeInitValueVisibility) {
		boolean oldAttributeInitValueVisibility = attributeInitValueVisibility;
		attributeInitValueVisibility = newAttributeInitValueVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					118,
					oldAttributeInitValueVisibility,
					attributeInitValueVisibility));
	}

	/**
	 * These eight helpers read per-visibility-kind display settings from the style map; they back
	 * eGet 119 to 126 and the public get...Visibility methods, while isFeatureVisible reads the
	 * same settings directly.
	 */
	private boolean hasPrivateAttributeStyle() {
		return StyleMapUtil.isPrivateAttributeVisible((IStyleMapOwner) this);
	}

	private boolean hasPrivateOperationStyle() {
		return StyleMapUtil.isPrivateOperationVisible((IStyleMapOwner) this);
	}

	private boolean hasProtectedAttributeStyle() {
		return StyleMapUtil.isProtectedAttributeVisible(this);
	}

	private boolean hasProtectedOperationStyle() {
		return StyleMapUtil.isProtectedOperationVisible(this);
	}

	private boolean hasPublicAttributeStyle() {
		return StyleMapUtil.isPublicAttributeVisible(this);
	}

	private boolean hasPublicOperationStyle() {
		return StyleMapUtil.isPublicOperationVisible(this);
	}

	private boolean hasPackageAttributeStyle() {
		return StyleMapUtil.isPackageAttributeVisible(this);
	}

	private boolean hasPackageOperationStyle() {
		return StyleMapUtil.isPackageOperationVisible(this);
	}

	/**
	 * Width of the alias-resolved name in the label font, or 0 when there is no model element or
	 * the resolved name is empty; getBounds uses it as the width of the name strip under icon
	 * notations.
	 */
	private double computeStereotypeWidth() {
		double result = 0.0;
		String stereotype = AliasResolver.resolveName(getModelElement());
		if (getModelElement() != null && !"".equals(stereotype)) {
			Font font = getLabelFont();
			result = FontUtils.measureTextWidth(font, stereotype);
		}
		return result;
	}


	/**
	 * Name height in the shape font, as distinct from getLabelHeight, which measures the display
	 * text in the label font.
	 */
	private double computeNameHeight() {
		Font font = getFont();
		String name = getName();
		return FontUtils.measureTextHeight(font, name);
	}

	protected boolean getClassNameItalic() {
		return classNameItalic;
	}

	/**
	 * Height of getBounds, which for notations 1 and 3 already includes the name strip below the
	 * icon.
	 */
	private double computeBoundsHeight() {
		GeomRectangle bound = this.getBounds();
		double top = bound.getMinY();
		double bottom = bound.getMaxY();
		return bottom - top;
	}

	protected int getClassType() {
		return classType;
	}

	/**
	 * Feature 131; setClassKind routes here.
	 */
	protected void setClassType(int newClassType) {
		int oldClassType = classType;
		classType = newClassType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 131,
					oldClassType, classType));
	}

	/**
	 * Walks this shape's outgoing relations whose model element is a Dependency and whose
	 * presentation has dependencies per DependencyUtil, and gathers the source presentation of
	 * each related dependency. This shape and duplicates are skipped, so the result lists each
	 * bound presentation once in first-seen order; getBoundClassifierPresentations returns this
	 * list.
	 */
	private List<Presentation> collectDependencyTargets() {
		List<Presentation> presentations = new ArrayList<Presentation>();

		for (Presentation pres : getSourceRelations()) {
			if (!(pres.getModelElement() instanceof Dependency)) {
				continue;
			}

			Dependency dep = (Dependency) pres.getModelElement();
			if (!(pres instanceof DependencyPresentation) || dep == null
					|| !DependencyUtil.hasDependencies((DependencyPresentation) pres)) {
				continue;
			}
			for (DependencyPresentation dependencyPresentation : DependencyUtil
					.getRelatedDependencies((DependencyPresentation) pres)) {
				JomtPresentation targetPres = dependencyPresentation.getSourcePresentation();
				if (targetPres != this && !presentations.contains(targetPres)) {
					presentations.add(targetPres);
				}
			}
		}

		return presentations;
	}

	@Override
	public DependencyPresentation getDependencyPresentation() {
		return getDependencyPresentationResolved();
	}

	/**
	 * Looks up the first outgoing dependency presentation without dependencies and resolves it
	 * through eResolveProxy when it is still a proxy; eGet 133 uses this when resolve is true and
	 * the raw lookup otherwise.
	 */
	protected DependencyPresentation getDependencyPresentationResolved() {
		DependencyPresentation resolvedUsagePresentation = findDependencyPresentation();
		if (resolvedUsagePresentation != null && resolvedUsagePresentation.eIsProxy()) {
			InternalEObject oldUsagePresentation = (InternalEObject) resolvedUsagePresentation;
			resolvedUsagePresentation = (DependencyPresentation) eResolveProxy(oldUsagePresentation);
		}
		return resolvedUsagePresentation;
	}

	@Override
	public UsagePresentation getUsagePresentation() {
		return getUsagePresentationResolved();
	}

	/**
	 * Same resolve-on-read step as for the dependency presentation, applied to the first outgoing
	 * usage presentation.
	 */
	protected UsagePresentation getUsagePresentationResolved() {
		UsagePresentation resolvedUsagePresentation = findUsagePresentation();
		if (resolvedUsagePresentation != null && resolvedUsagePresentation.eIsProxy()) {
			InternalEObject oldUsagePresentation = (InternalEObject) resolvedUsagePresentation;
			resolvedUsagePresentation = (UsagePresentation) eResolveProxy(oldUsagePresentation);
		}
		return resolvedUsagePresentation;
	}

	protected int getInterfaceType() {
		return interfaceType;
	}

	/**
	 * Feature 135; also written by setNotationType and setInterfaceKind.
	 */
	protected void setInterfaceType(int newInterfaceType) {
		int oldInterfaceType = interfaceType;
		interfaceType = newInterfaceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 135,
					oldInterfaceType, interfaceType));
	}

	@Override
	public ClassifierPresentation getOwningClassifier() {
		return getOwningClassifierResolved();
	}

	/**
	 * Resolves the owning classifier presentation found by findOwningClassifier if it is a proxy.
	 */
	protected ClassifierPresentation getOwningClassifierResolved() {
		ClassifierPresentation resolvedInterfacePresentation = findOwningClassifier();
		if (resolvedInterfacePresentation != null && resolvedInterfacePresentation.eIsProxy()) {
			InternalEObject oldInterfacePresentation = (InternalEObject) resolvedInterfacePresentation;
			resolvedInterfacePresentation = (ClassifierPresentation) eResolveProxy(oldInterfacePresentation);
		}
		return resolvedInterfacePresentation;
	}

	/**
	 * Counts presentations in this group drawn in notation 1: this shape counts when it has bound
	 * presentations and is itself notation 1, plus each bound presentation in notation 1. Example:
	 * this in notation 1 with bound presentations in notations 1 and 3 gives 2.
	 */
	private int countNestedInterfaces() {
		int retValue = 0;
		if (!getBoundClassifierPresentations().isEmpty() && getNotationType() == 1) {
			retValue++;
		}
		for (ClassifierPresentation cPresentation : (List<ClassifierPresentation>) (List) getBoundClassifierPresentations()) {
			if (cPresentation.getNotationType() == 1) {
				retValue++;
			}
		}
		return retValue;
	}

	/**
	 * Inverse of the stored hideName flag.
	 */
	public boolean isNameVisible() {
		return !getHideName();
	}

	public void setNameVisible(boolean newNameVisible) {
		setHideName(!newNameVisible);
	}

	protected boolean getHideName() {
		return hideName;
	}

	protected void setHideName(boolean newHideName) {
		boolean oldHideName = hideName;
		hideName = newHideName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 139,
					oldHideName, hideName));
	}

	@Deprecated
	protected boolean getIconNotation() {
		return iconNotation;
	}

	@Deprecated
	protected void setIconNotation(boolean newIconNotation) {
		boolean oldIconNotation = iconNotation;
		iconNotation = newIconNotation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 140,
					oldIconNotation, iconNotation));
	}

	/**
	 * For an interface with bound presentations, returns the rectangle covering this shape and all
	 * of them; the first rectangle seeds the extremes so the zero initial values do not pull the
	 * box toward the origin. Example: this at (0,0) 20x20 and a bound one at (50,10) 40x30 give
	 * (0,0,90,40). Other shapes return their own location rectangle.
	 */
	private GeomRectangle computeUnionBounds() {
		if (StereotypeSupport.isInterfaceObject(getModelElement())
				&& this.getBoundClassifierPresentations() != null && !this.getBoundClassifierPresentations().isEmpty()) {
			double minX = 0;
			double minY = 0;

			double maxX = 0;
			double maxY = 0;

			boolean establishedMax = true;

			// This shape is added last to a copy, so the bound list itself is not changed; each
			// entry is cast to RectPresentation.
			List presentations = new ArrayList(getBoundClassifierPresentations());
			presentations.add(this);

			for (int i = 0; i < presentations.size(); i++) {
				RectPresentation pres = (RectPresentation) presentations.get(i);
				Point2 location = pres.getLocation2();
				double width = pres.getWidth();
				double height = pres.getHeight();

				if (establishedMax) {
					minX = location.x;
					minY = location.y;
					maxX = location.x + width;
					maxY = location.y + height;
					establishedMax = false;
				}
				// top left
				minX = Math.min(minX, location.x);
				minY = Math.min(minY, location.y);
				// bottom right
				maxX = Math.max(maxX, location.x + width);
				maxY = Math.max(maxY, location.y + height);
			}

			return new GeomRectangle(minX, minY, maxX - minX, maxY - minY);
		} else {
			return this.getLocation();
		}
	}

	/**
	 * True for an interface drawn in notation 1 or 3.
	 */
	private boolean isInterfaceShape() {
		return StereotypeSupport.isInterfaceObject(getModelElement())
				&& (getNotationType() == 1 || getNotationType() == 3);
	}

	/**
	 * True only when one of the three style helpers below holds, the stored notation is 1, and the
	 * applied stereotype can be drawn as a classifier icon; updateBounds skips its layout step for
	 * such shapes.
	 */
	private boolean isSpecialStereotypeShape() {
		if (!isIconStyleOff() && !isDiagramOnlyStyle() && !isControl()) {
			return false;
		}
		if (this.basicGetNotationType() != 1) {
			return false;
		}
		if (StereotypeSupport.canClassifierBeIcon(this.getStereotype())) {
			return true;
		}
		return false;
	}

	/**
	 * Checks owned attributes, then owned operations, and returns on the first one with a
	 * hyperlink, provided the application setting for hyperlink icons is on; a true result
	 * reserves 20 units for the icons in widths and wrap widths.
	 */
	private boolean hasHyperlinkedMembers() {

		if (!ApplicationSettings.MessageBundle.getBoolean("hyperlink.diagram_icon_visibility")) {
			return false;
		}

		for (Property prop : ((Classifier) this.getModelElement())
				.getAttributes()) {
			List hyperlinks = HyperlinkUtil.getHyperlinks(prop);
			if (hyperlinks.size() > 0) {
				return true;
			}
		}

		for (Operation op : ((Classifier) this.getModelElement())
				.getOperations()) {
			List hyperlinks = HyperlinkUtil.getHyperlinks(op);
			if (hyperlinks.size() > 0) {
				return true;
			}
		}

		return false;
	}

	protected boolean getTemplateParameterMultiline() {
		return templateParameterMultiline;
	}

	/**
	 * Feature 145; updateTemplateParameterMultiline routes here.
	 */
	protected void setTemplateParameterMultiline(boolean newTemplateParameterMultiline) {
		boolean oldTemplateParameterMultiline = templateParameterMultiline;
		templateParameterMultiline = newTemplateParameterMultiline;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					145,
					oldTemplateParameterMultiline,
					templateParameterMultiline));
	}

	protected boolean getTemplateParameterVisibility() {
		return templateParameterVisibility;
	}

	/**
	 * Feature 146; updateTemplateParameterVisibility and setSectionVisible route here.
	 */
	protected void setTemplateParameterVisibility(boolean newTemplateParameterVisibility) {
		boolean oldTemplateParameterVisibility = templateParameterVisibility;
		templateParameterVisibility = newTemplateParameterVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					146,
					oldTemplateParameterVisibility,
					templateParameterVisibility));
	}

	protected boolean getBoundClassTemplateParameterVisibility() {
		return boundClassTemplateParameterVisibility;
	}

	/**
	 * Feature 147.
	 */
	protected void setBoundClassTemplateParameterVisibility(boolean newBoundClassTemplateParameterVisibility) {
		boolean oldBoundClassTemplateParameterVisibility = boundClassTemplateParameterVisibility;
		boundClassTemplateParameterVisibility = newBoundClassTemplateParameterVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					147,
					oldBoundClassTemplateParameterVisibility,
					boundClassTemplateParameterVisibility));
	}

	protected boolean getBoundClassTemplateParameterNameVisibility() {
		return boundClassTemplateParameterNameVisibility;
	}

	/**
	 * Feature 148.
	 */
	protected void setBoundClassTemplateParameterNameVisibility(boolean newBoundClassTemplateParameterNameVisibility) {
		boolean oldBoundClassTemplateParameterNameVisibility = boundClassTemplateParameterNameVisibility;
		boundClassTemplateParameterNameVisibility = newBoundClassTemplateParameterNameVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					148,
					oldBoundClassTemplateParameterNameVisibility,
					boundClassTemplateParameterNameVisibility));
	}

	/**
	 * Places the template parameter compartment at the top right so it overhangs the shape:
	 * narrower than the shape, it ends 20% of its own width past the right edge; wider, it starts
	 * 20% of the shape width in. Example: location (100,200), width 120, compartment 60x20 gives x
	 * = 100+120-48 = 172 and y = 200+5-20 = 185. With no rows the width is Double.MIN_VALUE and
	 * the height 0.
	 */
	private GeomRectangle computeCompartmentBounds() {
		Point2 location = getLocation2();
		double width = this.getWidth();
		List<String[]> rows = getCompartmentRows();
		double compartmentWidth = computeCompartmentWidth(rows);
		double compartmentHeight = computeCompartmentHeight(rows);
		
		double compartmentX = compartmentWidth > width ?
				location.x + width * 0.2 :
				location.x + width - compartmentWidth * 0.8;

		Point2 compartmentLocation = new Point2(
				compartmentX,
				location.y + 5 - compartmentHeight);
		return new GeomRectangle(
				compartmentLocation.x, compartmentLocation.y, compartmentWidth, compartmentHeight);
	}

	/**
	 * For notation 0 with template parameters shown, stretches getBounds up to the compartment's
	 * top and right to its right edge; Rectangle2D.add grows the rectangle to include each point,
	 * and the left and bottom edges stay put.
	 */
	private GeomRectangle computeFinalBounds() {
		GeomRectangle bound = this.getBounds();

		if (this.basicGetNotationType() == 0
				&& this.getTemplateParameterVisibility()) {
			GeomRectangle compartmentBounds = this.getTemplateParameterBounds();

			double maxX = Math.max(bound.getMaxX(),
					compartmentBounds.getMaxX());
			double minY = Math.min(bound.getMinY(),
					compartmentBounds.getMinY());

			bound.add(bound.getMinX(), minY);
			bound.add(maxX, bound.getMaxY());
		}

		return bound;
	}

	/**
	 * A missing or empty style value means the interface name is shown; otherwise the boolean
	 * style value decides.
	 */
	private boolean isInterfaceNameVisible() {
		String visibleStr = getStyleMapFromKey("interface.name_visibility");
		if (visibleStr == null || visibleStr.equals("")) {
			return true;
		}
		return StyleMapUtil.getBooleanStyle(this, "interface.name_visibility");
	}

	/**
	 * The style value is written as "true" or "false", and name visibility is recomputed at once
	 * so the name flags of bound presentations follow.
	 */
	private void setInterfaceNameVisible(boolean newInterfaceNameVisible) {
		StyleMapUtil.setStyleValue((IStyleMapOwner) this, "interface.name_visibility", Boolean
				.toString(newInterfaceNameVisible));
		updateNameVisibility();
	}

	/**
	 * Reads the property through translateKey; only the exact string "true" counts, so null, empty
	 * or any other text means hidden.
	 */
	private boolean isPrimaryKeyVisible() {
		String visible = translateKey("primaryKeyVisibility");
		if (visible != null && visible.equals("true")) {
			return true;
		}
		return false;
	}

	/**
	 * Writes the property only when the value differs from what isPrimaryKeyShown reads back.
	 */
	private void setPrimaryKeyVisible(boolean newPrimaryKeyVisible) {
		if (isPrimaryKeyShown() != newPrimaryKeyVisible) {
			setProperty("primaryKeyVisibility", Boolean.toString(newPrimaryKeyVisible));
		}
	}

	/**
	 * A feature is hidden when it is in the hidden-feature list, or when the style settings for
	 * its visibility kind hide it.
	 */
	@Override
	public boolean isFeatureShown(Feature feature) {
		if (featureList != null && featureList.contains(feature)) {
			return false;
		}
		if (!isFeatureVisible(feature)) {
			return false;
		}

		return true;
	}

	/**
	 * Attributes and operations use their own per-kind style settings; any other kind of feature
	 * counts as not visible.
	 */
	private boolean isFeatureVisible(Feature feature) {
		VisibilityKind kind = feature.getVisibility();
		if (feature instanceof Property) {
			return isPropertyKindVisible(kind);
		} else if (feature instanceof Operation) {
			return isOperationKindVisible(kind);
		} else {
			return false;
		}
	}

	/**
	 * A visibility kind that matches none of the four literals counts as not visible.
	 */
	private boolean isOperationKindVisible(VisibilityKind kind) {
		boolean visible = false;
		if (kind.equals(VisibilityKind.PRIVATE_LITERAL)) {
			visible = StyleMapUtil.isPrivateOperationVisible((IStyleMapOwner) this);
		} else if (kind.equals(VisibilityKind.PROTECTED_LITERAL)) {
			visible = StyleMapUtil.isProtectedOperationVisible(this);
		} else if (kind.equals(VisibilityKind.PUBLIC_LITERAL)) {
			visible = StyleMapUtil.isPublicOperationVisible(this);
		} else if (kind.equals(VisibilityKind.PACKAGE_LITERAL)) {
			visible = StyleMapUtil.isPackageOperationVisible(this);
		}
		return visible;
	}

	/**
	 * The attribute counterpart of isOperationKindVisible, reading the attribute settings for the
	 * same four visibility kinds.
	 */
	private boolean isPropertyKindVisible(VisibilityKind kind) {
		boolean visible = false;
		if (kind.equals(VisibilityKind.PRIVATE_LITERAL)) {
			visible = StyleMapUtil.isPrivateAttributeVisible((IStyleMapOwner) this);
		} else if (kind.equals(VisibilityKind.PROTECTED_LITERAL)) {
			visible = StyleMapUtil.isProtectedAttributeVisible(this);
		} else if (kind.equals(VisibilityKind.PUBLIC_LITERAL)) {
			visible = StyleMapUtil.isPublicAttributeVisible(this);
		} else if (kind.equals(VisibilityKind.PACKAGE_LITERAL)) {
			visible = StyleMapUtil.isPackageAttributeVisible(this);
		}
		return visible;
	}

	/**
	 * getFeatureList creates the list if needed; after clearing it the bounds are recomputed so
	 * the newly shown members get room.
	 */
	@Override
	public void clearHiddenFeatures() {
		if (this.getFeatureList() != null) {
			this.getFeatureList().clear();
			updateBounds();
		}
	}

	/**
	 * Compares against the effective state, so a call that would change nothing returns at once.
	 * Showing only removes the feature from the hidden list; a feature hidden by its
	 * visibility-kind style stays hidden, and hiding adds it to the list.
	 */
	@Override
	public void setFeatureShown(Feature feature, boolean visible) {
		feature.getVisibility();
		boolean currentVisible = isFeatureShown(feature);
		if (visible == currentVisible) {
			return;
		}
		if (visible) {
			getFeatureList().remove(feature);
		} else {
			getFeatureList().add(feature);
		}
	}

	@Override
	public boolean isObjectValid(EObject object) {
		// Only Classifier elements are valid, and the superclass check must also pass.
		if (object instanceof Classifier && super.isObjectValid(object)) {
			return true;
		}
		return false;
	}

	@Override
	public void updateNameItalic(boolean b) {
		// Same effect as applyNameItalic: both write nameItalic and notify feature 102.
		this.setNameItalic(b);

	}

	public void applyNameItalic(boolean isClassNameItalic) {
		this.setNameItalic(isClassNameItalic);
	}

	@Override
	public Font getLabelFont() {
		// A font is built from the style map on each call rather than cached in a field.
		return this.createLabelFont();
	}

	@Override
	public boolean isNameItalic() {
		return getNameItalic();
	}

	@Override
	public String getLabel() {
		// isFullLabelRequired returns false here, so the label comes from the alias-resolved name
		// plus the path setting. Example: class Foo in package Bar gives "Foo" for path 0,
		// "Bar::Foo" for path 1, and the qualified name for path 2.
		String retValue = "";
		if (this.isFullLabelRequired() && !this.shouldUseFullLabel()) {
			retValue = AliasResolver.getQualifiedName(this.getModelElement());
		} else {
			retValue = AliasResolver.resolveName(this);
			if (this.getPathVisibility() != 0) {
				if (this.getPathVisibility() == 1) {
					if (this.getModelElement() != null) {
						EObject parent = this.getModelElement().eContainer();
						// A parent that is the model root adds no prefix, so a top-level class
						// shows its bare name even with path 1.
						if (parent != null && !ModelElements.isRoot(parent)) {
							retValue = AliasResolver.resolveName(parent) + "::"
									+ retValue;
						}
					}

				} else if (this.getPathVisibility() == 2) {
					retValue = AliasResolver.getQualifiedName(this.getModelElement());
				}
			}
		}

		return retValue;
	}

	@Override
	public String getTestLabel() {
		// Returns the stored test label, not the computed getLabel.
		return getLabelForDbTest();
	}

	@Override
	public double getMinWidth() {
		// Interfaces get 20 and other classifiers 40, unless one of the style helpers widens the
		// 20 case.
		if (this.isInterfaceType() || this.isIconStyleOff()
				|| this.isDiagramOnlyStyle() || this.isControl()) {
			return 20d;
		}
		return 40d;
	}

	@Override
	public double getMinHeight() {
		// 27.5 when one of the style helpers holds, otherwise 30.
		if (this.isIconStyleOff() || this.isDiagramOnlyStyle()
				|| this.isControl()) {
			return 27.5d;
		}
		return 30d;
	}

	@Override
	public void setActive(boolean active) {
		setActiveState(active);
	}

	@Override
	public boolean isActive() {
		return getActiveState();
	}

	@Override
	public double getTextWidth() {
		// Special labels take no width, and neither does a fixed-size shape that wraps its text;
		// since isWrapText returns true in this class, a shape without auto-resize reports 0 here.
		if (isSpecialLabel()) {
			return 0.0;
		}
		if (!isAutoResize() && isWrapText()) {
			return 0.0;
		}
		return getDisplayTextWidth();
	}

	/**
	 * In the condition below && binds tighter than ||, so it reads as (interface, actor or one of
	 * the control, boundary or entity stereotype labels, and notation 1) or (notation 3 and
	 * interface); those icon shapes take computeDefaultSize, and notation 2 with a stereotype
	 * takes 48.
	 */
	@Override
	public double computeMinimumWidth() {
		double minWidth = this.getTextWidth();
		// Clamps a negative text width to 0 before it is compared with the other widths.
		double d = Math.max(minWidth, 0.0);
		String stereotype = getStereotypeLabel();
		if ((this.getModelElement() instanceof Interface
				|| this.getModelElement() instanceof Actor
				|| stereotype.equals("\u00abcontrol\u00bb")
				|| stereotype.equals("\u00abboundary\u00bb")
				|| stereotype.equals("\u00abentity\u00bb"))
				&& basicGetNotationType() == 1
				|| basicGetNotationType() == 3
				&& getModelElement() instanceof Interface) {
			return computeDefaultSize();
		} else if (basicGetNotationType() == 2) {
			if (this.isStereotypeApplied()) {
				return 24d * 2d;
			}
		}

		// Otherwise the widest of stereotype, constraint, attribute and operation text wins,
		// padded 10 on each side. Example: label 60, stereotype 70, attributes 110, operations 90
		// gives 110, then 130; at least getMinWidth, and 150 when members have hyperlinks.
		double simpleResult = Math.max(getStereotypeLabelMaxWidth(), d);
		simpleResult = Math.max(this.getConstraintLabelMaxWidth(), simpleResult);
		if (this.getAllAttributeVisibility()) {
			simpleResult = Math.max(this.getMaxAttributeTextWidth(), simpleResult);
		}
		if (this.getAllOperationVisibility()) {
			simpleResult = Math.max(this.getMaxOperationTextWidth(), simpleResult);
		}
		simpleResult = applyTextPadding(simpleResult);

		double result = 10d + simpleResult + 10d;

		// Class type 1 replaces the padded width with 100 plus the wider of label and stereotype
		// text.
		if (this.getClassType() == 1) {
			result = 100d + Math.max(minWidth, this.getStereotypeLabelMaxWidth());
		}

		result = Math.max(result, this.getMinWidth());
		if (this.getAllAttributeVisibility() || this.getAllOperationVisibility()) {
			if (this.hasMemberHyperlinks()) {
				result = result + 20d;
			}
		}

		return result;
	}

	/**
	 * Hook for subclasses; identity here.
	 */
	protected double applyTextPadding(double value) {
		return value;
	}

	/**
	 * Fixed icon sizes for notation 1: interface 20, actor 40, control 40, boundary 60, entity 40,
	 * checked in that order; an interface in notation 3 is 20; anything else 0.
	 */
	protected double computeDefaultSize() {
		String stereotype = this.getStereotypeLabel();
		if (basicGetNotationType() == 1) {
			if (this.getModelElement() instanceof Interface) {
				return 20d;
			}
			
			if (this.getModelElement() instanceof Actor) {
				return 40d;
			}

			if (stereotype.equals("\u00abcontrol\u00bb")) {
				return 40d;
			}

			if (stereotype.equals("\u00abboundary\u00bb")) {
				return 60d;
			}

			if (stereotype.equals("\u00abentity\u00bb")) {
				return 40d;
			}
		} else if (basicGetNotationType() == 3 && getModelElement() instanceof Interface) {
			return 20d;
		}
		return 0d;
	}

	/**
	 * Icon height plus the label's text height for the same cases as computeDefaultSize. Example:
	 * an actor in notation 1 with a 14-unit label gives 55 + 14 = 69.
	 */
	private double computeLabelSize() {
		String stereotype = this.getStereotypeLabel();
		if (basicGetNotationType() == 1) {
			if (this.getModelElement() instanceof Interface) {
				return 20d + FontUtils.measureTextHeight(this.getFont(),
						this.getLabel());
			}
			
			if (this.getModelElement() instanceof Actor) {
				return 55d + FontUtils.measureTextHeight(this.getFont(),
						this.getLabel());
			}

			if (stereotype.equals("\u00abcontrol\u00bb")) {
				return (40 + FontUtils.measureTextHeight(this.getFont(),
						this.getLabel()));
			}

			if (stereotype.equals("\u00abboundary\u00bb")) {
				return 40d + FontUtils.measureTextHeight(this.getFont(),
						this.getLabel());
			}

			if (stereotype.equals("\u00abentity\u00bb")) {
				return 40d + FontUtils.measureTextHeight(this.getFont(),
						this.getLabel());
			}
		} else if (basicGetNotationType() == 3 && getModelElement() instanceof Interface) {
			return 20d + FontUtils.measureTextHeight(this.getFont(),
					this.getLabel());
		}
		return 0d;
	}

	/**
	 * Uses the same icon-notation condition as computeMinimumWidth, with computeLabelSize for
	 * those shapes.
	 */
	@Override
	public double computeMinimumHeight() {
		double minHeightBeforeMargin = this.getLabelHeight();
		// marge + name
		double minHeight = 4d + minHeightBeforeMargin;
		String stereotype = this.getStereotypeLabel();
		if ((this.getModelElement() instanceof Interface
				|| this.getModelElement() instanceof Actor
				|| stereotype.equals("\u00abcontrol\u00bb")
				|| stereotype.equals("\u00abboundary\u00bb")
				|| stereotype.equals("\u00abentity\u00bb"))
				&& basicGetNotationType() == 1
				|| basicGetNotationType() == 3
				&& getModelElement() instanceof Interface) {
			return computeLabelSize();
		} else if (basicGetNotationType() == 2) {
			if (this.isStereotypeApplied()) {
				return 24d * 2d + minHeightBeforeMargin;
			}
		}

		// The values from getStereotypeLabelWidth and getConstraintLabelWidth are added as heights
		// here. Example: label 14 gives 18, a 12-unit stereotype gives 30, the margin gives 34,
		// then attribute 30 and operation 25 sections give 89.
		minHeight = minHeight + this.getStereotypeLabelWidth() + this.getConstraintLabelWidth();

		minHeight = minHeight + 4d;

		// attribute
		double attributeSectionHeight = computeAttributeSectionHeight(minHeightBeforeMargin);

		// operation
		double operationSectionHeight = computeOperationSectionHeight(minHeightBeforeMargin);

		double linkCueSectionHeight = computeExtraSectionHeight(minHeightBeforeMargin);
		// Class type 0 adds the attribute section only for elements that own attributes and the
		// operation section only for those that own operations; other types add neither.
		if (this.getClassType() == 0) {
			if (this.getModelElement() instanceof AttributeOwner) {
				minHeight += attributeSectionHeight;
			}
			if (this.getModelElement() instanceof OperationOwner) {
				minHeight += operationSectionHeight;
			}
			minHeight += linkCueSectionHeight;
		}

		if (this.getClassType() == 1) {
			minHeight += 60d;
		}
		minHeight = Math.max(minHeight, this.getMinHeight());

		return minHeight;
	}

	/**
	 * Hook for an extra section below the operations; 0 here.
	 */
	protected double computeExtraSectionHeight(double sectionHeight) {
		return 0;
	}

	/**
	 * Operations hidden gives 0. Otherwise 4 on top, each visible operation's wrapped height at
	 * the shape width minus 20 (minus 20 more with hyperlinks), 0.5 more per operation the
	 * formatter marks visible, and 7 below. Example: two such 14-unit operations give 4 + 14.5 +
	 * 14.5 + 7 = 40.
	 */
	private double computeOperationSectionHeight(double minHeightBeforeMargin) {
		double retValue = 0.0;
		if (!this.getAllOperationVisibility()) {
			return retValue;
		}
		double maxWidth = this.getWidth() - 20.0;
		if (this.hasMemberHyperlinks()) {
			maxWidth -= 20.0;
		}
		retValue += 4.0;
		OperationFormatter formatter = this.getOperationFormatter();
		List<Operation> userDefops = ClassifierUtils.getVisibleOperations(this);
		for (Operation operation : userDefops) {
			Font font = deriveStyledFont(operation.isAbstract());
			String opText = formatter.formatOperation(this, operation);

			double lineHeight = measureWrappedText(font, opText, maxWidth);

			retValue += lineHeight;
			if (formatter.isVisible(operation)) {
				retValue += 0.5;
			}
		}
		retValue += 7.0;

		return retValue;
	}

	/**
	 * Attributes hidden gives 0. Otherwise 4 + each visible attribute's wrapped height + 0.5 per
	 * derived attribute + 4, so a shown but empty section is 8; the argument is not read in this
	 * body.
	 */
	protected double computeAttributeSectionHeight(double minHeightBeforeMargin) {
		double retValue = 0.0;
		if (!this.getAllAttributeVisibility()) {
			return retValue;
		}
		double maxWidth = this.getWidth() - 20.0;
		if (this.hasMemberHyperlinks()) {
			maxWidth -= 20.0;
		}
		retValue += 4.0;
		UmlPropertyFormatter formatter = this.getPropertyFormatter();
		List<Property> userDefattributes = ClassifierUtils.getVisibleAttributes(this);
		for (Property attribute : userDefattributes) {
			String attrText = formatter.formatProperty(this, attribute);
			double lineHeight = measureWrappedText(this.getFont(), attrText,
					maxWidth);
			retValue += lineHeight;
			if (formatter.isDerived(attribute)) {
				retValue += 0.5;
			}
		}
		retValue += 4.0;
		return retValue;
	}

	/**
	 * Hook for subclasses; does nothing here.
	 */
	protected void appendRows(StringBuilder builder, String[] rows) {
		return;
	}

	@Override
	public double getMaxAttributeTextWidth() {
		return computeMaxAttributeWidth();
	}

	@Override
	public double getMaxOperationTextWidth() {
		return computeMaxOperationWidth();
	}

	@Override
	public int getStaticAttributeCount() {
		return countStaticAttributes();
	}

	@Override
	public int getStaticOperationCount() {
		return countStaticOperations();
	}

	@Override
	public int getAllAttributeCount() {
		return countAllAttributes();
	}

	@Override
	public int getAllOperationCount() {
		return countAllOperations();
	}

	@Override
	public void setAllAttributeVisible(boolean visible) {
		setAllAttributeVisibility(visible);
	}

	@Override
	public void setAllOperationVisible(boolean visible) {
		setAllOperationVisibility(visible);
	}

	@Override
	public void setVisibilityKindVisible(boolean visible) {
		setVisibilityKindVisibility(visible);
	}

	@Override
	public void setAttributeTypeVisible(boolean visible) {
		setAttributeTypeVisibility(visible);
	}

	/**
	 * Despite its name this sets operation stereotype visibility; setStereotypeChangeable2 below
	 * handles attributes.
	 */
	@Override
	public void setStereotypeChangeable(boolean flag) {
		this.setOperationStereotypeVisibility(flag);
	}

	@Override
	public void setStereotypeChangeable2(boolean flag) {
		this.setAttributeStereotypeVisibility(flag);
	}

	@Override
	public void setParameterVisible(boolean flag) {
		this.setParameterVisibility(flag);
	}

	@Override
	public void setParameterTypeVisible(boolean flag) {
		this.setParameterTypeVisibility(flag);
	}

	@Override
	public void setParameterDirectionVisible(boolean flag) {
		// Writes the parameter direction style, not a field.
		this.setStyleFlag(flag);
	}

	@Override
	public void setReturnTypeVisible(boolean flag) {
		this.setReturnTypeVisibility(flag);
	}

	@Override
	public void setVisibility(int visibility) {
		// Sets the int path setting used by getLabel; not the boolean shape visibility that
		// setShown passes to the superclass.
		this.setPathVisibility(visibility);
	}

	public void setClassTypeText(String name) {
		// Parses the text as the path setting; Integer.parseInt throws NumberFormatException for
		// non-numeric text.
		this.setVisibility(Integer.parseInt(name));
	}

	@Override
	public void setAttributeInitValueVisible(boolean flag) {
		this.setAttributeInitValueVisibility(flag);
	}

	@Override
	public boolean isAllAttributeVisible() {
		return this.getAllAttributeVisibility();
	}

	@Override
	public boolean isAllOperationVisible() {
		return this.getAllOperationVisibility();
	}

	@Override
	public boolean isVisibilityKindVisible() {
		return this.getVisibilityKindVisibility();
	}

	public boolean isAttributeTaggedValueVisible() {
		// Only the exact property string "true" counts as visible.
		String visible = translateKey("attributeTaggedValueVisibility");
		if (visible != null && visible.equals("true")) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isAttributeTypeVisible() {
		return this.getAttributeTypeVisibility();
	}

	@Override
	public boolean isStereotypeChangeable2() {
		return this.getAttributeStereotypeVisibility();
	}

	@Override
	public boolean isStereotypeChangeable() {
		return this.getOperationStereotypeVisibility();
	}

	@Override
	public boolean isParameterVisible() {
		return this.getParameterVisibility();
	}

	@Override
	public boolean isParameterTypeVisible() {
		return this.getParameterTypeVisibility();
	}

	@Override
	public boolean isNameChangeable() {
		// Reports the parameter direction style flag.
		return this.getStyleFlag();
	}

	@Override
	public boolean isReturnTypeVisible() {
		return this.getReturnTypeVisibility();
	}

	@Override
	public int getVisibility() {
		return this.getPathVisibility();
	}

	@Override
	public boolean isAttributeInitValueVisible() {
		return this.getAttributeInitValueVisibility();
	}

	@Override
	public double getStereotypeWidth() {
		return this.computeStereotypeWidth();
	}

	/**
	 * For notations 1 and 3 the name is drawn under the icon, so for actors and interfaces the
	 * bounds grow to include a strip centred on the shape, as wide as the stereotype text,
	 * starting a quarter label height below the bottom and one label height tall.
	 */
	@Override
	public GeomRectangle getBounds() {
		GeomRectangle bound = super.getBounds();

		if (basicGetNotationType() == 1
				|| basicGetNotationType() == 3) {
			// actor, interface only
			if (isClassifierObject(getModelElement())) {
				// Example: centre 50, bottom 40, stereotype width 30, label height 12 adds the
				// points (35,43) and (65,55).
				double width = getStereotypeWidth();
				double centerX = getCenterX2();
				double left = centerX - (width / 2);
				double right = left + width;
				double nameHeight = this.getLabelHeight();
				double top = getBottom() + (nameHeight / 4);
				bound.add(left, top);
				double bottom = top + nameHeight;
				bound.add(right, bottom);
			}
		}

		return bound;
	}

	@Override
	public GeomRectangle getFinalBounds() {
		return computeFinalBounds();
	}

	/**
	 * For notations 1 and 3 the whole getBounds rectangle counts as the name area. Otherwise a
	 * header centred on the shape is built from the label width and height, widened and deepened
	 * by the stereotype compartment for draggable notation-0 shapes.
	 */
	@Override
	public GeomRectangle getNameBounds() {
		// actor, interface only
		if (basicGetNotationType() == 1
				|| basicGetNotationType() == 3) {
			return this.getBounds();
		}
		double compartmentWidth = 0.0;
		double compartmentHeight = 0.0;
		if (this.isDraggable() && this.basicGetNotationType() == 0) {
			compartmentWidth = this.getStereotypeLabelMaxWidth();
			compartmentHeight = this.getStereotypeLabelWidth();
		}

		double nameWidth = FontUtils.measureTextWidth(getFont(), getLabel());
		if (compartmentWidth > nameWidth) {
			nameWidth = compartmentWidth;
		}

		double left = getCenterX2() - (nameWidth / 2);
		double right = left + nameWidth;

		double nameHeight = this.getLabelHeight();
		double top = this.getTop();

		double bottom = top + nameHeight + compartmentHeight;
		// Example: centre 100, name width 60, top 20, label 14, no compartment gives
		// (70,20,60,14).
		GeomRectangle base = new GeomRectangle(left, top, right - left, bottom
				- top);
		
		// template parameter
		if (this.basicGetNotationType() == 0 && this.getTemplateParameterVisibility()) {
			GeomRectangle templateBounds = this.getTemplateParameterBounds();

			double maxX = Math.max(base.getMaxX(), templateBounds.getMaxX());
			double minY = Math.min(base.getMinY(), templateBounds.getMinY());

			base.add(base.getMinX(), minY);
			base.add(maxX, base.getMaxY());
		}
		
		// attribute visibility
		if (this.getClassType() != 1
				&& this.basicGetNotationType() == 0) {
			if (this.getAllAttributeVisibility()) {
				double widthAtt = this.getMaxAttributeTextWidth();
				if (widthAtt > nameWidth) {
					double leftAtt = this.getCenterX2() - (widthAtt / 2);
					double rightAtt = leftAtt + widthAtt;
					base.add(leftAtt, top);
					base.add(rightAtt, bottom);
				}
			}
			if (this.getAllOperationVisibility()) {
				double widthOpe = this.getMaxOperationTextWidth();
				if (widthOpe > nameWidth) {
					double leftOpe = this.getCenterX2() - (widthOpe / 2);
					double rightOpe = leftOpe + widthOpe;
					base.add(leftOpe, top);
					base.add(rightOpe, bottom);
				}
			}
		}

		return base;
	}

	@Override
	public double getBoundsHeight() {
		return computeBoundsHeight();
	}

	public static boolean isClassifierObject(EObject modelElement) {
		return StereotypeSupport.isActorOrInterface(modelElement);
	}

	/**
	 * Without a container the room is unlimited; otherwise it is the container's right edge minus
	 * this shape's left edge minus a 15-unit margin. Example: container left 0 and width 300 with
	 * this at left 100 gives 185.
	 */
	@Override
	public double getMaxWidthToRight() {
		double width = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
			double containerLeft = this.resolveContainer().getLeft();
			double containerWidth = this.resolveContainer().getWidth();
			double containerRight = containerLeft + containerWidth;
			width = containerRight - this.getLeft() - 15d;
		}
		return width;
	}

	/**
	 * Room downward: container bottom minus this shape's top minus 15, or Double.MAX_VALUE without
	 * a container.
	 */
	@Override
	public double getMaxHeightToBottom() {
		double height = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
			double containerTop = this.resolveContainer().getLocation2().getY();
			double containerHeight = this.resolveContainer().getHeight();
			double containerBottom = containerTop + containerHeight;
			height = containerBottom - this.getLocation2().getY() - 15d;
		}
		return height;
	}

	/**
	 * Room leftward: this shape's right edge minus the container's left minus 15.
	 */
	@Override
	public double getMaxWidthToLeft() {
		double width = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
			double containerLeft = this.resolveContainer().getLeft();
			double myRight = this.getRight();
			width = myRight - containerLeft - 15d;
		}
		return width;
	}

	/**
	 * Room upward: this shape's bottom minus the container's top minus 15.
	 */
	@Override
	public double getMaxHeightToTop() {
		double height = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
			double containerTop = this.resolveContainer().getTop();
			double myBottom = this.getBottom();
			height = myBottom - containerTop - 15d;
		}
		return height;
	}

	/**
	 * Returns a new list, so callers such as the resize methods can remove entries from it.
	 */
	protected List<PortPresentation> getPortPresentations() {
		List<PortPresentation> portPresentations = new ArrayList<PortPresentation>();
		Iterables
				.filter(this.getChildPresentations(), PortPresentation.class)
				.forEach(portPresentation -> portPresentations.add(portPresentation));
		return portPresentations;
	}

	/**
	 * A port counts as a side port only when its centre x equals the left or right edge exactly,
	 * as a double comparison.
	 */
	protected List<PortPresentation> getSidePortPresentations() {
		List<PortPresentation> sidePortPresentations = new ArrayList<PortPresentation>();
		for (PortPresentation portPresentation : this.getPortPresentations()) {
			if (portPresentation.getCenterX2() == this.getLeft() || portPresentation.getCenterX2() == this.getRight()) {
				sidePortPresentations.add(portPresentation);
			}
		}
		return sidePortPresentations;
	}

	/**
	 * The smallest width while the left edge is dragged: icon notation takes its default size and
	 * stereotyped notation 2 takes 48. Otherwise the width is at least getMinWidth, the widest
	 * section text plus 20, and computeMinimumNameHeight plus 20.
	 */
	@Override
	public double getMinimumWidthForLeftResize() {
		if (this.isIconNotation()) {
			return this.computeDefaultSize();
		} else if ((this.basicGetNotationType() == 2 && this.isStereotypeApplied())) {
			return 24d*2d;
		}
		double vertical = 20d;
		double horizontal = 20d;
		double minimumWidth = this.getMinWidth();
		double width = this.computeMaxSectionWidth();
		double aw1 = width + horizontal;
		double minNameHeight = this.computeMinimumNameHeight();
		double aw2 = minNameHeight + vertical;
		double result = Math.max(minimumWidth, aw1);
		result = Math.max(result, aw2);
		if (this.getVisibleChildren().isEmpty()) {
			if (this.allAttributeVisibility || this.allOperationVisibility) {
				if (this.hasMemberHyperlinks()) {
					result = result + 20d;
				}
			}
		} else {
			// With children the right edge stays fixed, so the width must reach back to the left
			// of the children's padded bounds. Example: x 100 and width 200 with children bounds
			// starting at x 140 needs 160.
			double compartmentWidth = result;
			GeomRectangle bound = this.computeChildrenBounds();
			double childWidth = this.getLocation2().x + this.getWidth() - bound.getX();
			compartmentWidth = Math.max(result, childWidth);
			result = compartmentWidth;
		}

		// Top and bottom ports are what remain after side ports are removed; the rightmost visible
		// one must stay inside, so its distance from the right edge is also a minimum.
		List<PortPresentation> sortedPorts = this.getPortPresentations();
		sortedPorts.removeAll(this.getSidePortPresentations());
		RectPresentation right = this.findRightmost(Iterables.filter(sortedPorts,
				port -> ((LabelPresentation) port).isVisibility()));
		if (right != null) {
			double rightBase = this.getRight();
			double rightVal = rightBase - right.getCenterX2();
			result = Math.max(result, rightVal);
		}

		return result;
	}

	/**
	 * The smallest height while the top edge is dragged: the measured minimum, or 48 plus the name
	 * height for stereotyped notation 2, extended so the bottom edge still reaches up past the top
	 * of the children's padded bounds.
	 */
	@Override
	public double getMinimumHeightForTopResize() {
		double minimumHeight = this.computeMinimumHeight();
		if (this.basicGetNotationType() == 2) {
			if (this.isStereotypeApplied()) {
				minimumHeight = 24d+ 24d + this.getNameHeight();
			}
		}
		double result = minimumHeight;
		if (!this.getVisibleChildren().isEmpty()) {
			double compartmentHeight = minimumHeight;
			GeomRectangle bound = this.computeChildrenBounds();
			double childHeight = this.getLocation2().y + this.getHeight() - bound.getY();
			compartmentHeight = Math.max(minimumHeight, childHeight);
			result = compartmentHeight;
		}

		// Side ports limit the height by the distance from this shape's bottom edge to the centre
		// of the lowest visible one.
		List<PortPresentation> sortedPorts = this.getSidePortPresentations();
		RectPresentation bottom = this.findBottommost(Iterables.filter(sortedPorts,
				port -> ((LabelPresentation) port).isVisibility()));
		if (bottom != null) {
			double bottomBase = this.getBottom();
			double bottomVal = bottomBase - bottom.getCenterY();
			result = Math.max(result, bottomVal);
		}

		return result;
	}

	/**
	 * Widest of the stereotype label and constraint label texts, with a margin of 0.
	 */
	protected double computeMaxSectionWidth() {
		// marge
		double margin = 0d;
		double op = getStereotypeLabelMaxWidth() + margin;
		double at = this.getConstraintLabelMaxWidth() + margin;

		double result = Math.max(op, at);
		return result;
	}

	/**
	 * Mirror of getMinimumWidthForLeftResize with the left edge fixed: children need room from
	 * this shape's left to their padded right edge, and the leftmost visible top or bottom port's
	 * distance from the left edge is also a minimum.
	 */
	@Override
	public double getMinimumWidthForRightResize() {
		if (this.isIconNotation()) {
			return this.computeDefaultSize();
		} else if ((this.basicGetNotationType() == 2 && this.isStereotypeApplied())) {
			return 24d*2d;
		}
		double vertical = 20d;
		double horizontal = 20d;
		double minimumWidth = this.getMinWidth();
		double width = this.computeMaxSectionWidth();
		double aw1 = width + horizontal;
		double minNameHeight = this.computeMinimumNameHeight();
		double aw2 = minNameHeight + vertical;
		double result = Math.max(minimumWidth, aw1);
		result = Math.max(result, aw2);
		if (this.getVisibleChildren().isEmpty()) {
			if (this.allAttributeVisibility || this.allOperationVisibility) {
				if (this.hasMemberHyperlinks()) {
					result = result + 20d;
				}
			}
		} else {
			double compartmentWidth = result;
			GeomRectangle bound = this.computeChildrenBounds();
			double childWidth = bound.getX() + bound.getWidth() - this.getLocation2().x;
			compartmentWidth = Math.max(result, childWidth);
			result = compartmentWidth;
		}

		List<PortPresentation> sortedPorts = this.getPortPresentations();
		sortedPorts.removeAll(this.getSidePortPresentations());
		RectPresentation left = this.findLeftmost(Iterables.filter(sortedPorts,
				port -> ((LabelPresentation) port).isVisibility()));
		if (left != null) {
			double leftVal = left.getCenterX2() - this.getLeft();
			result = Math.max(result, leftVal);
		}

		return result;
	}

	/**
	 * Mirror of the top-resize case with the top fixed: children need room from this shape's top
	 * to their padded bottom, and the topmost visible side port's distance from the top is also a
	 * minimum.
	 */
	@Override
	public double getMinimumHeightForBottomResize() {
		double minimumHeight = this.computeMinimumHeight();
		if (this.basicGetNotationType() == 2) {
			if (this.isStereotypeApplied()) {
				minimumHeight = 24d+ 24d + this.getNameHeight();
			}
		}
		double result;
		if (this.getVisibleChildren().isEmpty()) {
			result = minimumHeight;
		} else {
			GeomRectangle bound = this.computeChildrenBounds();
			double childHeight = bound.getY() + bound.getHeight() - this.getLocation2().y;
			result = Math.max(minimumHeight, childHeight);
		}

		List<PortPresentation> sortedPorts = this.getSidePortPresentations();
		RectPresentation top = this.findTopmost(Iterables.filter(sortedPorts,
				port -> ((LabelPresentation) port).isVisibility()));
		if (top != null) {
			double topVal = top.getCenterY() - this.getTop();
			result = Math.max(result, topVal);
		}

		return result;
	}

	/**
	 * Order matters: the size is settled and adjusted first, then bound classifiers are placed
	 * against the new size and location, then containment links and note anchors are checked, and
	 * only then is the superclass told; invalid shapes skip everything.
	 */
	@Override
	public void handleNotification(Notifier notifier, Object value) {
		if (this.isValid()) {
			this.updateBounds();
			this.adjustShape();
			this.relocateBoundClassifiers();
			this.updateNestedContainment();
			rebindNoteAnchors();
			// The incoming value is not forwarded; the superclass receives null.
			super.handleNotification(notifier, null);
		}
	}


	/**
	 * Each detached note anchor is pointed at a presentation of its annotated element on the same
	 * diagram; when there is none, the anchor is deleted from the editing domain.
	 */
	private void rebindNoteAnchors() {
		for (NoteAnchorPresentation presentation : this.collectDetachedNoteAnchors()) {
			Optional<JomtPresentation> targetElement = findAnchorTarget(presentation);
			if (targetElement.isPresent()) {
				presentation.setTargetPresentation(targetElement.get());
			} else {
				PresentationUtils2.deleteFromDomain(presentation);
			}
		}
	}

	/**
	 * Returns the first presentation of the annotated element, in list order, whose diagram equals
	 * the anchor's diagram.
	 */
	private Optional<JomtPresentation> findAnchorTarget(
			NoteAnchorPresentation presentation) {
		List<JomtPresentation> presentations = PresentationUtils2.getJomtPresentations(presentation.getAnnotatedElement());
		return presentations.stream().filter(presen -> presentation.getDiagram().equals(presen.getDiagram())).findFirst();
	}


	/**
	 * Note anchors among the children whose annotated element is neither this classifier nor a
	 * feature it displays; anchors with no annotated element are skipped.
	 */
	private List<NoteAnchorPresentation> collectDetachedNoteAnchors() {
		List<NoteAnchorPresentation> results = Lists.newArrayList();
		Iterable<NoteAnchorPresentation> presentations = Iterables.filter(this.getChildren(), NoteAnchorPresentation.class);
		for (NoteAnchorPresentation presentation : presentations) {
			Element element = presentation.getAnnotatedElement();
			if (element != null) {
				if (!element.equals(this.getModelElement()) && !isDisplayed(element)) {
					results.add(presentation);
				}
			}
		}
		return results;
	}

	/**
	 * A feature counts as displayed when this classifier's model element owns it directly;
	 * inherited features do not count.
	 */
	@Override
	public boolean isDisplayed(Element element) {
		if ((element instanceof Feature) && (element.getOwner() == this.getModelElement())) {
			return true;
		}
		return false;
	}

	/**
	 * Collects outgoing containment links whose far end is not a nested classifier of this class
	 * or interface and hands them to executeCommand; for any other kind of element the nested list
	 * is empty, so each containment link is collected.
	 */
	private void updateNestedContainment() {
		List<ContainmentPresentation> containmentPresentations = new ArrayList<>();
		for (BinaryRelationPresentation link : this.getSourceRelations()) {
			if (!(link instanceof ContainmentPresentation)) {
				continue;
			}
			EObject modelElementTwo = ((ContainmentPresentation) link)
					.getSecondPresentation().getModelElement();
			EObject modelElement = this.getModelElement();
			List<Classifier> nestedClassifiers = new ArrayList<>();
			if (modelElement instanceof Interface) {
				nestedClassifiers.addAll(((Interface) modelElement)
						.getNestedClassifiers());
			} else if (modelElement instanceof org.eclipse.uml2.uml.Class) {
				nestedClassifiers.addAll(((org.eclipse.uml2.uml.Class) modelElement)
						.getNestedClassifiers());
			}
			if (!nestedClassifiers.contains(modelElementTwo)) {
				containmentPresentations.add((ContainmentPresentation) link);
			}
		}
		this.executeCommand(containmentPresentations);
	}

	/**
	 * Stereotyped notation 2 is left alone. An interface in notation 1 whose only outgoing links
	 * are usages switches to notation 3.
	 */
	private void adjustShape() {
		if (this.basicGetNotationType() == 2
				&& this.isStereotypeApplied()) {
			return;
		}
		if (StereotypeSupport.isInterfaceObject(this.getModelElement())
				&& this.isUsageOnly()
				&& this.getNotationType() == 1) {
			this.setNotationTypeInternal(3);
		}
		// Auto-resize grows the shape to its minimum size but does not shrink it here.
		if (this.isAutoResize()) {
			if (this.getHeight() < this.computeMinimumHeight()) {
				this.setHeight(this.computeMinimumHeight());
			}
			if (this.getWidth() < this.computeMinimumWidth()) {
				this.setWidth(this.computeMinimumWidth());
			}
		}

		// For class type 1 with a model, part presentations that do not stand for one of the
		// classifier's owned attributes are deleted.
		if (this.getClassKind() == 1 && this.model != null) {
			Classifier classifier = (Classifier) this.model;
			List<JomtPresentation> pres = this.getPresentations().stream()
					.filter(p -> p instanceof PartPresentation
							&& !this.isAttributePresentation(classifier, p))
					.collect(Collectors.toList());
			pres.forEach(PresentationUtils2::deleteFromDomain);
		}
	}

	protected boolean isAttributePresentation(Classifier classifier, JomtPresentation p) {
		return classifier.getAttributes().contains(p.getModelElement());
	}

	/**
	 * Skips default shapes and shapes without a model element. The old bounds are read before
	 * anything changes so ports can be moved from old to new bounds at the end.
	 */
	@Override
	public void updateBounds() {
		if (this.defaultFlag) {
			return;
		}
		if (this.getModelElement() == null) {
			return;
		}

		GeomRectangle oldBounds = getBounds();
		// Superclass bounds updating runs only for class kinds 0, 2 and 3.
		if (this.getClassKind() == 0 || this.getClassKind() == 2 || this.getClassKind() == 3) {
			super.updateBounds();
		}

		if (!this.isSpecialStereotype()) {
			// The width is applied before the layout is computed again because the minimum height
			// depends on the width: attribute and operation text wraps at the width minus 20.
			GeomRectangle bounds = computeLayoutBounds();
			double width = bounds.getWidth();
			this.setWidth(width);
			bounds = computeLayoutBounds();
			double height = bounds.getHeight();
			this.setSize(width, height);
			this.setLocation2(new Point2(bounds.getX(), bounds.getY()));
		}

		// Ports follow the change, then the container's label is refreshed.
		onBoundsChanged(oldBounds, this.getBounds());
		this.refreshContainerLabel();

	}

	/**
	 * computeBoundsOf returns a zero-width rectangle when there are no children, which selects the
	 * first branch; a child box always has width because of the padding.
	 */
	public GeomRectangle computeLayoutBounds() {
		GeomRectangle bounds = computeChildrenBounds();
		Point2 location = this.getLocation2();

		if (bounds.getWidth() == 0) {
			double width = 0;
			double height = 0;
			// Stereotyped notation 2 uses the minimum size under auto-resize and the current size
			// otherwise; other shapes take the larger of the minimum and current size, so they do
			// not shrink here.
			if (this.getNotationType() == 2
					&& this.isStereotypeApplied()) {
				width = this.isAutoResize() ? this.computeMinimumWidth()
						: this.getWidth();
				height = this.isAutoResize() ? this.computeMinimumHeight() : this
						.getHeight();
			} else {
				width = Math.max(this.computeMinimumWidth(), this.getWidth());
				height = Math.max(this.computeMinimumHeight(), this.getHeight());
			}
			bounds.setRect(location.x, location.y, width, height);
			return bounds;
		}

		// With children, the result covers both this shape and the children's padded box, and is
		// at least the minimum size. Example: this at (100,100) 120x80 with children box
		// (90,60,200,150) gives (90,60,200,150) when that meets the minimums.
		double minX = Math.min(location.x, bounds.getX());
		double minY = Math.min(location.y, bounds.getY());
		double maxX = Math.max(location.x + this.getWidth(),
				bounds.getX() + bounds.getWidth());
		double maxY = Math.max(location.y + this.getHeight(),
				bounds.getY() + bounds.getHeight());

		bounds.setRect(minX, minY, Math.max(maxX - minX, this.computeMinimumWidth()), Math.max(maxY - minY, this
				.computeMinimumHeight()));

		return bounds;
	}

	@Override
	public double getNameHeight() {
		return computeNameHeight();
	}

	/**
	 * Header height: 4 + stereotype label + name height + 4; computeBoundsOf leaves this much room
	 * above the children.
	 */
	public double getNameAreaHeight() {
		// marge
		double nameMargin = 4d;
		return nameMargin + getStereotypeLabelWidth() + getNameHeight() + nameMargin;
	}

	public GeomRectangle computeChildrenBounds() {
		List<JomtPresentation> visibleChildren = this.getVisibleChildren();
		return this.computeBoundsOf(visibleChildren);
	}

	/**
	 * No children gives an empty rectangle. Otherwise the box covers each RectPresentation child,
	 * padded 15 on the left, right and bottom and by the header height on top. Example: one child
	 * at (120,150) 50x40 with a 30-unit header gives (105,120,80,85).
	 */
	protected GeomRectangle computeBoundsOf(List<JomtPresentation> children) {
		GeomRectangle bounds = new GeomRectangle();
		if (children.isEmpty()) {
			return bounds;
		}

		// Order is minX, minY, maxX, maxY; the infinities let the first child set all four.
		double[] extrema = new double[] { Double.POSITIVE_INFINITY,
				Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY,
				Double.NEGATIVE_INFINITY };

		Iterable<RectPresentation> rectangles = Iterables.filter(children,
				RectPresentation.class);
		for (RectPresentation child : rectangles) {
			extrema = this.expandBoundsArray(child, extrema);
		}

		double minX = extrema[0];
		double minY = extrema[1];
		double maxX = extrema[2];
		double maxY = extrema[3];

		double padding = 15d;
		minX -= padding;
		minY -= getNameAreaHeight();
		maxX += padding;
		maxY += padding;
		bounds.setRect(minX, minY, maxX - minX, maxY - minY);
		return bounds;
	}

	/**
	 * Owned presentations minus ports; the result is not filtered by each child's visibility flag.
	 */
	public List<JomtPresentation> getVisibleChildren() {
		return this.getOwnedPresentations().stream().filter(p -> !this.isPortPresentation(p))
				.collect(Collectors.toList());
	}

	protected boolean isPortPresentation(JomtPresentation p) {
		return p instanceof PortPresentation;
	}

	/**
	 * Updates and returns the same array, each extreme only when the child goes past it.
	 */
	private double[] expandBoundsArray(RectPresentation pres, double[] extrema) {
		Point2 childLoc = pres.getLocation2();
		double minX = extrema[0];
		double minY = extrema[1];
		double maxX = extrema[2];
		double maxY = extrema[3];

		if (childLoc.x < minX) {
			extrema[0] = childLoc.x;
		}
		if (childLoc.x + pres.getWidth() > maxX) {
			extrema[2] = childLoc.x + pres.getWidth();
		}
		if (childLoc.y < minY) {
			extrema[1] = childLoc.y;
		}
		if (childLoc.y + pres.getHeight() > maxY) {
			extrema[3] = childLoc.y + pres.getHeight();
		}

		return extrema;
	}

	/**
	 * The superclass moves this shape; owned children are moved and connectors of parts and ports
	 * are gathered, so each connector is moved once after the loops. The cast of the backlog holds
	 * because collectRelatedPresentations adds only connector presentations.
	 */
	@Override
	public void moveBy(Box delta) {
		super.moveBy(delta);

		List<Presentation> backLog = collectChildPresentations(delta);

		for (Presentation pres : getChildren()) {
			if (pres instanceof PortPresentation) {
				((PortPresentation) pres).moveBy(delta);
				collectRelatedPresentations(backLog, (PortPresentation) pres);
			}
		}

		for (ConnectorPresentation pres : (List<ConnectorPresentation>) (List) backLog) {
			pres.moveBy(delta);
		}

		// Bound classifiers are shifted by the same delta and then snapped back to their anchor
		// points.
		shiftRelatedClassifiers(delta);
		relocateBoundClassifiers();
	}

	/**
	 * Moves each owned child by delta and gathers the connectors reachable from owned part
	 * presentations.
	 */
	protected List<Presentation> collectChildPresentations(Box delta) {
		List<Presentation> bulk = new ArrayList<Presentation>();
		boolean moveChildren = shouldRefreshChildren();
		for (JomtPresentation pres : this.getOwnedPresentations()) {
			if (moveChildren) {
				pres.moveBy(delta);
			}
			if (pres instanceof PartPresentation) {
				collectRelatedPresentations(bulk, (PartPresentation) pres);
			}
		}
		return bulk;
	}

	private boolean shouldRefreshChildren() {
		// Returns true unconditionally in this class.
		return true;
	}

	/**
	 * Works on a clone so the stored location is replaced through setLocation2 rather than changed
	 * in place; unlike moveBy, no children, ports or connectors move.
	 */
	@Override
	public void translate(Box delta) {
		Point2 loc = (Point2) this.basicGetLocation().clone();
		loc.translate(delta);
		this.setLocation2(loc);
	}

	/**
	 * Recurses into nested ports and adds each connector child of a part or port once, checking
	 * the list before adding.
	 */
	private void collectRelatedPresentations(List<Presentation> bulk, LabelPresentation subject) {
		for (Presentation pres : subject.getChildren()) {
			if (pres instanceof PortPresentation) {
				collectRelatedPresentations(bulk, (PortPresentation) pres);
			}
			if (pres instanceof ConnectorPresentation) {
				if (!bulk.contains(pres)) {
					if (subject instanceof PartPresentation) {
						bulk.add(pres);
					} else if (subject instanceof PortPresentation) {
						bulk.add(pres);
					}
				}
			}
		}
	}

	@Override
	public boolean canBeContainedBy(JomtPresentation container) {
		// Only components, packages, nodes and node instances can contain a classifier shape.
		return container instanceof ComponentPresentation
				|| container instanceof PackagePresentation
				|| container instanceof NodePresentation
				|| container instanceof NodeInstancePresentation;
	}

	@Override
	public boolean isClassNameItalic() {
		return getClassNameItalic();
	}

	/**
	 * Constants read by getLabel; with these values getLabel uses the path-based branch.
	 */
	private boolean shouldUseFullLabel() {
		return true;
	}

	private boolean isFullLabelRequired() {
		return false;
	}

	/**
	 * Reflective read for IDs 91 to 152; many IDs return computed values rather than fields (for
	 * example 101 builds a font and 106 measures text), so eGet can be costly. Other IDs go to the
	 * superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 91:
			return getParameterVisibility();
		case 92:
			return getParameterTypeVisibility();
		case 93:
			return getStyleFlag();
		case 94:
			return getPathVisibility();
		case 95:
			return getReturnTypeVisibility();
		case 96:
			return getAttributeStereotypeVisibility();
		case 97:
			return getOperationStereotypeVisibility();
		case 98:
			return getAttributeConstraintVisibility();
		case 99:
			return getOperationConstraintVisibility();
		case 100:
			return getOwnedPresentations();
		case 101:
			return createLabelFont();
		case 102:
			return getNameItalic();
		case 103:
			return getLabelForDbTest();
		case 104:
			return getActiveState();
		case 105:
			return getAttributeSectionHeight();
		case 106:
			return computeMaxAttributeWidth();
		case 107:
			return computeMaxOperationWidth();
		case 108:
			return getAttributeProperties();
		case 109:
			return countStaticAttributes();
		case 110:
			return countStaticOperations();
		case 111:
			return countAllAttributes();
		case 112:
			return countAllOperations();
		case 113:
			return getFeatureList();
		case 114:
			return getAllAttributeVisibility();
		case 115:
			return getAllOperationVisibility();
		case 116:
			return getVisibilityKindVisibility();
		case 117:
			return getAttributeTypeVisibility();
		case 118:
			return getAttributeInitValueVisibility();
		case 119:
			return hasPrivateAttributeStyle();
		case 120:
			return hasPrivateOperationStyle();
		case 121:
			return hasProtectedAttributeStyle();
		case 122:
			return hasProtectedOperationStyle();
		case 123:
			return hasPublicAttributeStyle();
		case 124:
			return hasPublicOperationStyle();
		case 125:
			return hasPackageAttributeStyle();
		case 126:
			return hasPackageOperationStyle();
		case 127:
			return computeStereotypeWidth();
		case 128:
			return computeNameHeight();
		case 129:
			return getClassNameItalic();
		case 130:
			return computeBoundsHeight();
		case 131:
			return getClassType();
		case 132:
			return collectDependencyTargets();
		case 133:
			// Proxies are resolved only when the caller asks for resolve; otherwise the raw lookup
			// is returned.
			if (resolve) return getDependencyPresentationResolved();
			return findDependencyPresentation();
		case 134:
			if (resolve) return getUsagePresentationResolved();
			return findUsagePresentation();
		case 135:
			return getInterfaceType();
		case 136:
			if (resolve) return getOwningClassifierResolved();
			return findOwningClassifier();
		case 137:
			return countNestedInterfaces();
		case 138:
			return isNameVisible();
		case 139:
			return getHideName();
		case 140:
			return getIconNotation();
		case 141:
			return computeUnionBounds();
		case 142:
			return isInterfaceShape();
		case 143:
			return isSpecialStereotypeShape();
		case 144:
			return hasHyperlinkedMembers();
		case 145:
			return getTemplateParameterMultiline();
		case 146:
			return getTemplateParameterVisibility();
		case 147:
			return getBoundClassTemplateParameterVisibility();
		case 148:
			return getBoundClassTemplateParameterNameVisibility();
		case 149:
			return computeCompartmentBounds();
		case 150:
			return computeFinalBounds();
		case 151:
			return isInterfaceNameVisible();
		case 152:
			return isPrimaryKeyVisible();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Handles only changeable features; computed ones such as 101, 103 and 105 to 112 are not
	 * listed and go to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 91:
			setParameterVisibility((Boolean)newValue);
			return;
		case 92:
			setParameterTypeVisibility((Boolean)newValue);
			return;
		case 93:
			setStyleFlag(((Boolean)newValue).booleanValue());
			return;
		case 94:
			setPathVisibility((Integer)newValue);
			return;
		case 95:
			setReturnTypeVisibility(((Boolean)newValue).booleanValue());
			return;
		case 96:
			setAttributeStereotypeVisibility(((Boolean)newValue).booleanValue());
			return;
		case 97:
			setOperationStereotypeVisibility((Boolean)newValue);
			return;
		case 98:
			setAttributeConstraintVisibility((Boolean)newValue);
			return;
		case 99:
			setOperationConstraintVisibility((Boolean)newValue);
			return;
		case 100:
			// List features 100 and 113 are replaced by clearing and adding; clearing the inverse
			// list also detaches the old children.
			getOwnedPresentations().clear();
			getOwnedPresentations().addAll((Collection<? extends JomtPresentation>)newValue);
			return;
		case 102:
			setNameItalic((Boolean)newValue);
			return;
		case 104:
			setActiveState(((Boolean)newValue).booleanValue());
			return;
		case 113:
			getFeatureList().clear();
			getFeatureList().addAll((Collection<? extends Feature>)newValue);
			return;
		case 114:
			setAllAttributeVisibility((Boolean)newValue);
			return;
		case 115:
			setAllOperationVisibility((Boolean)newValue);
			return;
		case 116:
			setVisibilityKindVisibility((Boolean)newValue);
			return;
		case 117:
			setAttributeTypeVisibility((Boolean)newValue);
			return;
		case 118:
			setAttributeInitValueVisibility((Boolean)newValue);
			return;
		case 131:
			setClassType((Integer)newValue);
			return;
		case 135:
			setInterfaceType((Integer)newValue);
			return;
		case 138:
			setNameVisible(((Boolean)newValue).booleanValue());
			return;
		case 139:
			setHideName((Boolean)newValue);
			return;
		case 140:
			setIconNotation((Boolean)newValue);
			return;
		case 145:
			setTemplateParameterMultiline((Boolean)newValue);
			return;
		case 146:
			setTemplateParameterVisibility((Boolean)newValue);
			return;
		case 147:
			setBoundClassTemplateParameterVisibility((Boolean)newValue);
			return;
		case 148:
			setBoundClassTemplateParameterNameVisibility((Boolean)newValue);
			return;
		case 151:
			setInterfaceNameVisible((Boolean)newValue);
			return;
		case 152:
			setPrimaryKeyVisible((Boolean)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults: 93 writes false to the style map, 151 and 152 write false to their style
	 * value and property, and 138 passes DEFAULT_OPTION_I (false) to setNameVisible, which sets
	 * hideName.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 91:
			setParameterVisibility(DEFAULT_PARAMETER_VISIBILITY);
			return;
		case 92:
			setParameterTypeVisibility(DEFAULT_PARAMETER_TYPE_VISIBILITY);
			return;
		case 93:
			setStyleFlag(false);
			return;
		case 94:
			setPathVisibility(DEFAULT_PATH_VISIBILITY);
			return;
		case 95:
			setReturnTypeVisibility(DEFAULT_RETURN_TYPE_VISIBILITY);
			return;
		case 96:
			setAttributeStereotypeVisibility(DEFAULT_ATTRIBUTE_STEREOTYPE_VISIBILITY);
			return;
		case 97:
			setOperationStereotypeVisibility(DEFAULT_OPERATION_STEREOTYPE_VISIBILITY);
			return;
		case 98:
			setAttributeConstraintVisibility(DEFAULT_ATTRIBUTE_CONSTRAINT_VISIBILITY);
			return;
		case 99:
			setOperationConstraintVisibility(DEFAULT_OPERATION_CONSTRAINT_VISIBILITY);
			return;
		case 100:
			getOwnedPresentations().clear();
			return;
		case 102:
			setNameItalic(DEFAULT_NAME_ITALIC);
			return;
		case 104:
			setActiveState(DEFAULT_ACTIVE);
			return;
		case 113:
			getFeatureList().clear();
			return;
		case 114:
			setAllAttributeVisibility(DEFAULT_ALL_ATTRIBUTE_VISIBILITY);
			return;
		case 115:
			setAllOperationVisibility(DEFAULT_ALL_OPERATION_VISIBILITY);
			return;
		case 116:
			setVisibilityKindVisibility(DEFAULT_VISIBILITY_KIND_VISIBILITY);
			return;
		case 117:
			setAttributeTypeVisibility(DEFAULT_ATTRIBUTE_TYPE_VISIBILITY);
			return;
		case 118:
			setAttributeInitValueVisibility(DEFAULT_ATTRIBUTE_INIT_VALUE_VISIBILITY);
			return;
		case 131:
			setClassType(DEFAULT_INDEX_E);
			return;
		case 135:
			setInterfaceType(DEFAULT_INDEX_F);
			return;
		case 138:
			setNameVisible(DEFAULT_OPTION_I);
			return;
		case 139:
			setHideName(false);
			return;
		case 140:
			setIconNotation(false);
			return;
		case 145:
			setTemplateParameterMultiline(DEFAULT_TEMPLATE_PARAMETER_MULTILINE);
			return;
		case 146:
			setTemplateParameterVisibility(DEFAULT_TEMPLATE_PARAMETER_VISIBILITY);
			return;
		case 147:
			setBoundClassTemplateParameterVisibility(DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_VISIBILITY);
			return;
		case 148:
			setBoundClassTemplateParameterNameVisibility(DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_NAME_VISIBILITY);
			return;
		case 151:
			setInterfaceNameVisible(DEFAULT_OPTION_P);
			return;
		case 152:
			setPrimaryKeyVisible(DEFAULT_OPTION_O);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Stored features compare with their defaults; computed ones are recalculated here, so eIsSet
	 * can run text measurement, style map reads and model walks.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 91:
			return parameterVisibility != DEFAULT_PARAMETER_VISIBILITY;
		case 92:
			return parameterTypeVisibility != DEFAULT_PARAMETER_TYPE_VISIBILITY;
		case 93:
			return isNameChangeable();
		case 94:
			return pathVisibility != DEFAULT_PATH_VISIBILITY;
		case 95:
			return returnTypeVisibility != DEFAULT_RETURN_TYPE_VISIBILITY;
		case 96:
			return attributeStereotypeVisibility != DEFAULT_ATTRIBUTE_STEREOTYPE_VISIBILITY;
		case 97:
			return operationStereotypeVisibility != DEFAULT_OPERATION_STEREOTYPE_VISIBILITY;
		case 98:
			return attributeConstraintVisibility != DEFAULT_ATTRIBUTE_CONSTRAINT_VISIBILITY;
		case 99:
			return operationConstraintVisibility != DEFAULT_OPERATION_CONSTRAINT_VISIBILITY;
		case 100:
			return ownedPresentations != null && !ownedPresentations.isEmpty();
		case 101:
			// DEFAULT_FONT is null, so this is true whenever a label font can be built.
			return DEFAULT_FONT == null ? getLabelFont() != null : !DEFAULT_FONT.equals(getLabelFont());
		case 102:
			return nameItalic != DEFAULT_NAME_ITALIC;
		case 103:
			return DEFAULT_LABEL == null ? labelForDbTest != null : !DEFAULT_LABEL.equals(labelForDbTest);
		case 104:
			return activeState != DEFAULT_ACTIVE;
		case 105:
			return getAttributeHeight() != DEFAULT_SIZE_A;
		case 106:
			return getMaxAttributeTextWidth() != DEFAULT_SIZE_B;
		case 107:
			return getMaxOperationTextWidth() != DEFAULT_SIZE_C;
		case 108:
			return !getUserDefinedAttributes().isEmpty();
		case 109:
			return getStaticAttributeCount() != DEFAULT_INDEX_A;
		case 110:
			return getStaticOperationCount() != DEFAULT_INDEX_B;
		case 111:
			return getAllAttributeCount() != DEFAULT_INDEX_C;
		case 112:
			return getAllOperationCount() != DEFAULT_INDEX_D;
		case 113:
			return featureList != null && !featureList.isEmpty();
		case 114:
			return allAttributeVisibility != DEFAULT_ALL_ATTRIBUTE_VISIBILITY;
		case 115:
			return allOperationVisibility != DEFAULT_ALL_OPERATION_VISIBILITY;
		case 116:
			return visibilityKindVisibility != DEFAULT_VISIBILITY_KIND_VISIBILITY;
		case 117:
			return attributeTypeVisibility != DEFAULT_ATTRIBUTE_TYPE_VISIBILITY;
		case 118:
			return attributeInitValueVisibility != DEFAULT_ATTRIBUTE_INIT_VALUE_VISIBILITY;
		case 119:
			return getPrivateAttributeVisibility() != DEFAULT_OPTION_A;
		case 120:
			return getPrivateOperationVisibility() != DEFAULT_OPTION_B;
		case 121:
			return getProtectedAttributeVisibility() != DEFAULT_OPTION_C;
		case 122:
			return getProtectedOperationVisibility() != DEFAULT_OPTION_D;
		case 123:
			return getPublicAttributeVisibility() != DEFAULT_OPTION_E;
		case 124:
			return getPublicOperationVisibility() != DEFAULT_OPTION_F;
		case 125:
			return getPackageAttributeVisibility() != DEFAULT_OPTION_G;
		case 126:
			return getPackageOperationVisibility() != DEFAULT_OPTION_H;
		case 127:
			return getStereotypeWidth() != DEFAULT_SIZE_D;
		case 128:
			return getNameHeight() != DEFAULT_SIZE_E;
		case 129:
			return classNameItalic != DEFAULT_CLASS_NAME_ITALIC;
		case 130:
			return getBoundsHeight() != DEFAULT_SIZE_F;
		case 131:
			return classType != DEFAULT_INDEX_E;
		case 132:
			return !getBoundClassifierPresentations().isEmpty();
		case 133:
			return findDependencyPresentation() != null;
		case 134:
			return findUsagePresentation() != null;
		case 135:
			return interfaceType != DEFAULT_INDEX_F;
		case 136:
			return findOwningClassifier() != null;
		case 137:
			return getBoundInterfaceCount() != DEFAULT_INDEX_G;
		case 138:
			return isNameShown() != DEFAULT_OPTION_I;
		case 139:
			return hideName != false;
		case 140:
			return iconNotation != false;
		case 141:
			return DEFAULT_BOUNDS_A == null ? getUnionBounds() != null : !DEFAULT_BOUNDS_A.equals(getUnionBounds());
		case 142:
			return isInterfaceNotation() != DEFAULT_OPTION_J;
		case 143:
			return isSpecialStereotype() != DEFAULT_OPTION_L;
		case 144:
			return hasMemberHyperlinks() != DEFAULT_OPTION_N;
		case 145:
			return templateParameterMultiline != DEFAULT_TEMPLATE_PARAMETER_MULTILINE;
		case 146:
			return templateParameterVisibility != DEFAULT_TEMPLATE_PARAMETER_VISIBILITY;
		case 147:
			return boundClassTemplateParameterVisibility != DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_VISIBILITY;
		case 148:
			return boundClassTemplateParameterNameVisibility != DEFAULT_BOUND_CLASS_TEMPLATE_PARAMETER_NAME_VISIBILITY;
		case 149:
			return DEFAULT_BOUNDS_B == null ? getTemplateParameterBounds() != null : !DEFAULT_BOUNDS_B.equals(getTemplateParameterBounds());
		case 150:
			return DEFAULT_BOUNDS_C == null ? getFinalBounds() != null : !DEFAULT_BOUNDS_C.equals(getFinalBounds());
		case 151:
			return isInterfaceNameShown() != DEFAULT_OPTION_P;
		case 152:
			return isPrimaryKeyShown() != DEFAULT_OPTION_O;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to the IDs inside the mixin interfaces: 91 to 93 become 0 to 2
	 * of ParameterVisibilityChangeable, 94 to 99 each become 0 of their own interface, and 100
	 * becomes 67 of PresentationContainer; unmatched IDs give -1.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == ParameterVisibilityChangeable.class) {
			switch (derivedFeatureID) {
			case 91: return 0;
			case 92: return 1;
			case 93: return 2;
			default: return -1;
			}
		}
		if (baseClass == PathVisibilityChangeable.class) {
			switch (derivedFeatureID) {
			case 94: return 0;
			default: return -1;
			}
		}
		if (baseClass == ReturnTypeVisibilityChangeable.class) {
			switch (derivedFeatureID) {
			case 95: return 0;
			default: return -1;
			}
		}
		if (baseClass == AttributeStereotypeChangeable.class) {
			switch (derivedFeatureID) {
			case 96: return 0;
			default: return -1;
			}
		}
		if (baseClass == OperationStereotypeChangeable.class) {
			switch (derivedFeatureID) {
			case 97: return 0;
			default: return -1;
			}
		}
		if (baseClass == AttributeConstraintChangeable.class) {
			switch (derivedFeatureID) {
			case 98: return 0;
			default: return -1;
			}
		}
		if (baseClass == OperationConstraintChangeable.class) {
			switch (derivedFeatureID) {
			case 99: return 0;
			default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (derivedFeatureID) {
			case 100: return 67;
			default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID; both tables must change together or reflective access
	 * through a mixin interface reaches the wrong feature.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == ParameterVisibilityChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 91;
			case 1: return 92;
			case 2: return 93;
			default: return -1;
			}
		}
		if (baseClass == PathVisibilityChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 94;
			default: return -1;
			}
		}
		if (baseClass == ReturnTypeVisibilityChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 95;
			default: return -1;
			}
		}
		if (baseClass == AttributeStereotypeChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 96;
			default: return -1;
			}
		}
		if (baseClass == OperationStereotypeChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 97;
			default: return -1;
			}
		}
		if (baseClass == AttributeConstraintChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 98;
			default: return -1;
			}
		}
		if (baseClass == OperationConstraintChangeable.class) {
			switch (baseFeatureID) {
			case 0: return 99;
			default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (baseFeatureID) {
			case 67: return 100;
			default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * The only operation remapped is PresentationContainer's 63, which becomes 70, the
	 * getPresentations case in eInvoke.
	 */
	@Override
	public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
		if (baseClass == ParameterVisibilityChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == PathVisibilityChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == ReturnTypeVisibilityChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == AttributeStereotypeChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == OperationStereotypeChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == AttributeConstraintChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == OperationConstraintChangeable.class) {
			switch (baseOperationID) {
			default: return -1;
			}
		}
		if (baseClass == PresentationContainer.class) {
			switch (baseOperationID) {
			case 63: return 70;
			default: return -1;
			}
		}
		return super.eDerivedOperationID(baseOperationID, baseClass);
	}

	/**
	 * Operation IDs 70 to 98 share numbers with feature IDs 91 to 98 but are a separate numbering,
	 * so case 91 here calls hasUsageAndRealization, not a parameter setter. Arguments are read by
	 * position and cast to the types the methods expect.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		switch (operationID) {
		case 70:
			return getPresentations();
		case 71:
			return isFeatureShown((Feature)arguments.get(0));
		case 72:
			setFeatureShown((Feature)arguments.get(0), (Boolean)arguments.get(1));
			return null;
		case 73:
			clearHiddenFeatures();
			return null;
		case 74:
			return isFeatureInView((Feature)arguments.get(0));
		case 75:
			setHiddenFeatures((List<Feature>)arguments.get(0));
			return null;
		case 76:
			removeAttributeFilter((String)arguments.get(0));
			return null;
		case 77:
			addAttributeFilter((String)arguments.get(0));
			return null;
		case 78:
			removeOperationFilter((String)arguments.get(0));
			return null;
		case 79:
			addOperationFilter((String)arguments.get(0));
			return null;
		case 80:
			return getCompositeAttributesTypedBy((Element)arguments.get(0));
		case 81:
			return getNonCompositeAttributesTypedBy((Element)arguments.get(0));
		case 82:
			return getAttributesTypedBy((Element)arguments.get(0));
		case 83:
			return computeAttachLocation((Point2[])arguments.get(0));
		case 84:
			relocateBoundClassifiers();
			return null;
		case 85:
			return hasOutgoingUsage();
		case 86:
			return hasOutgoingRealization();
		case 87:
			return hasOutgoingDependency();
		case 88:
			updateLinkAnchors();
			return null;
		case 89:
			reassignLinks();
			return null;
		case 90:
			return acceptsRelation((BinaryRelationPresentation)arguments.get(0));
		case 91:
			return hasUsageAndRealization();
		case 92:
			translate((Box)arguments.get(0));
			return null;
		case 93:
			resetSize();
			return null;
		case 94:
			return getFeatureHeight((Feature)arguments.get(0));
		case 95:
			return getAttributesHeight((Integer)arguments.get(0));
		case 96:
			return getOperationsHeight((Integer)arguments.get(0));
		case 97:
			return getPropertyFormatter();
		case 98:
			return getOperationFormatter();
		}
		return super.eInvoke(operationID, arguments);
	}

	/**
	 * Proxies print only the superclass text. The "isClassNameItalic" entry prints nameItalic, and
	 * "classNameItalic" prints the separate classNameItalic field.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (parameterVisibility: ");
		result.append(parameterVisibility);
		result.append(", parameterTypeVisibility: ");
		result.append(parameterTypeVisibility);
		result.append(", pathVisibility: ");
		result.append(pathVisibility);
		result.append(", returnTypeVisibility: ");
		result.append(returnTypeVisibility);
		result.append(", attributeStereotypeVisibility: ");
		result.append(attributeStereotypeVisibility);
		result.append(", operationStereotypeVisibility: ");
		result.append(operationStereotypeVisibility);
		result.append(", attributeConstraintVisibility: ");
		result.append(attributeConstraintVisibility);
		result.append(", operationConstraintVisibility: ");
		result.append(operationConstraintVisibility);
		result.append(", isClassNameItalic: ");
		result.append(nameItalic);
		result.append(", labelForDBTest: ");
		result.append(labelForDbTest);
		result.append(", active: ");
		result.append(activeState);
		result.append(", allAttributeVisibility: ");
		result.append(allAttributeVisibility);
		result.append(", allOperationVisibility: ");
		result.append(allOperationVisibility);
		result.append(", visibilityKindVisibility: ");
		result.append(visibilityKindVisibility);
		result.append(", attributeTypeVisibility: ");
		result.append(attributeTypeVisibility);
		result.append(", attributeInitValueVisibility: ");
		result.append(attributeInitValueVisibility);
		result.append(", classNameItalic: ");
		result.append(classNameItalic);
		result.append(", classType: ");
		result.append(classType);
		result.append(", interfaceType: ");
		result.append(interfaceType);
		result.append(", hideName: ");
		result.append(hideName);
		result.append(", iconNotation: ");
		result.append(iconNotation);
		result.append(", templateParameterMultiline: ");
		result.append(templateParameterMultiline);
		result.append(", templateParameterVisibility: ");
		result.append(templateParameterVisibility);
		result.append(", boundClassTemplateParameterVisibility: ");
		result.append(boundClassTemplateParameterVisibility);
		result.append(", boundClassTemplateParameterNameVisibility: ");
		result.append(boundClassTemplateParameterNameVisibility);
		result.append(')');
		return result.toString();
	}

	/**
	 * Ports are checked before parts, then the superclass validates its own state.
	 */
	@Override
	public void validate(ProjectModelAccess access) {
		validatePortPresentations();
		validatePartPresentations();

		super.validate(access);
	}

	/**
	 * Reports a null child and reports each child whose container is not this shape.
	 */
	private void validatePartPresentations() {
		for (JomtPresentation element : this.getChildPresentations()) {
			if (element == null)
				reportNull(this, "partPresentation");
			if ((ClassifierPresentation)element.getContainer() != this)
				reportNotInverse(this, "classPresentation");
		}
	}

	private void validatePortPresentations() {
		for (PortPresentation element : this.getPortPresentations()) {
			if ((ClassifierPresentation)element.getContainer() != this)
				reportNotInverse(this, "classPresentation");
		}
	}

	/**
	 * Equal only to another ClassifierPresentationImpl with matching display flags, the same
	 * hidden features in the same order, and equal superclass state.
	 */
	@Override
	public boolean isSameAs(Presentation other) {
		if (!(other instanceof ClassifierPresentationImpl)) {
			return false;
		}

		ClassifierPresentationImpl instance = (ClassifierPresentationImpl) other;
		if ((getHideName() != instance.getHideName())
				|| (getAllAttributeVisibility() != instance
						.getAllAttributeVisibility())
				|| (getAllOperationVisibility() != instance
						.getAllOperationVisibility())
				|| (getVisibilityKindVisibility() != instance
						.getVisibilityKindVisibility())
				|| (getAttributeTypeVisibility() != instance
						.getAttributeTypeVisibility())
				|| (getParameterVisibility() != instance
						.getParameterVisibility())
				|| (getParameterTypeVisibility() != instance
						.getParameterTypeVisibility())
				|| (getReturnTypeVisibility() != instance
						.getReturnTypeVisibility())
				|| (getPathVisibility() != instance.getPathVisibility())
				|| (getAttributeInitValueVisibility() != instance
						.getAttributeInitValueVisibility())
				|| (getIconNotation() != instance.getIconNotation())
				|| (getAttributeStereotypeVisibility() != instance
						.getAttributeStereotypeVisibility())
				|| (getOperationStereotypeVisibility() != instance
						.getOperationStereotypeVisibility())
				|| (getAttributeConstraintVisibility() != instance
						.getAttributeConstraintVisibility())
				|| (getOperationConstraintVisibility() != instance
						.getOperationConstraintVisibility())
				|| (getClassType() != instance.getClassType())
				|| (getInterfaceType() != instance.getInterfaceType())
				|| (getTemplateParameterVisibility() != instance
						.getTemplateParameterVisibility())
				|| (getTemplateParameterMultiline() != instance
						.getTemplateParameterMultiline())
				|| (getBoundClassTemplateParameterNameVisibility() != instance
						.getBoundClassTemplateParameterNameVisibility())
				|| (getBoundClassTemplateParameterVisibility() != instance
						.getBoundClassTemplateParameterVisibility())) {
			return false;
		}

		// Lists are compared position by position, so the same features hidden in a different
		// order make the two presentations differ.
		if (!(getFeatureList() == null && instance.getFeatureList() == null)) {
			if (getFeatureList() == null || instance.getFeatureList() == null) {
				return false;
			}
			if (getFeatureList().size() != instance.getFeatureList().size()) {
				return false;
			}

			for (int i = 0; i < getFeatureList().size(); i++) {
				if (!getFeatureList().get(i).equals(
						(Feature) instance.getFeatureList().get(i))) {
					return false;
				}
			}
		}

		return super.isSameAs(instance);
	}

	/**
	 * The superclass state is always copied first. A source that is not a ClassifierPresentationImpl
	 * stops there and contributes nothing else.
	 */
	@Override
	public void copyFrom(Presentation other) {
		super.copyFrom(other);
		if (!(other instanceof ClassifierPresentationImpl)) {
			return;
		}

		ClassifierPresentationImpl instance = (ClassifierPresentationImpl) other;
		// isNameHidden returns the raw hideName flag, so the flag is copied as stored; each setter
		// here notifies its feature.
		setHideName(instance.isNameHidden());
		setAllAttributeVisibility(instance.getAllAttributeVisibility());
		setAllOperationVisibility(instance.getAllOperationVisibility());
		setVisibilityKindVisibility(instance.getVisibilityKindVisibility());
		setAttributeTypeVisibility(instance.getAttributeTypeVisibility());
		setParameterVisibility(instance.getParameterVisibility());
		setParameterTypeVisibility(instance.getParameterTypeVisibility());
		setReturnTypeVisibility(instance.getReturnTypeVisibility());
		setPathVisibility(instance.getPathVisibility());
		setAttributeInitValueVisibility(instance.getAttributeInitValueVisibility());
		setIconNotation(instance.getIconNotation());

		// The same Feature objects are added, not copies.
		getFeatureList().clear();
		getFeatureList().addAll(instance.getFeatureList());

		setAttributeStereotypeVisibility(instance
				.getAttributeStereotypeVisibility());
		setOperationStereotypeVisibility(instance
				.getOperationStereotypeVisibility());
		setAttributeConstraintVisibility(instance
				.getAttributeConstraintVisibility());
		setOperationConstraintVisibility(instance
				.getOperationConstraintVisibility());
		setClassType(instance.getClassType());
		setInterfaceType(instance.getInterfaceType());
		setTemplateParameterVisibility(instance
				.getTemplateParameterVisibility());
		setTemplateParameterMultiline(instance.getTemplateParameterMultiline());
		setBoundClassTemplateParameterNameVisibility(instance
				.getBoundClassTemplateParameterNameVisibility());
		setBoundClassTemplateParameterVisibility(instance
				.getBoundClassTemplateParameterVisibility());
	}

	@Override
	public void setHiddenFeatures(List<Feature> features) {
		// Replaces the hidden list with the given features; bounds are not recomputed here.
		getFeatureList().clear();
		getFeatureList().addAll(features);
	}

	@Override
	public void setConstraintChangeable2(boolean flag) {
		// The "2" variant writes the attribute constraint flag; setConstraintChangeable below
		// writes the operation one.
		this.setAttributeConstraintVisibility(flag);

	}

	@Override
	public boolean isConstraintChangeable2() {
		return this.getAttributeConstraintVisibility();
	}

	@Override
	public void setConstraintChangeable(boolean flag) {
		this.setOperationConstraintVisibility(flag);
	}

	@Override
	public boolean isConstraintChangeable() {
		return this.getOperationConstraintVisibility();
	}

	@Override
	public boolean hasActorOrInterfaceModel() {
		return StereotypeSupport.isActorOrInterface(this.getModelElement());
	}

	@Override
	public boolean isPrimaryKeyShown() {
		return this.isPrimaryKeyVisible();
	}

	@Override
	public void setPrimaryKeyShown(boolean flag) {
		this.setPrimaryKeyVisible(flag);
	}

	@Override
	public void removeAttributeFilter(String filter) {
		// Attribute and operation filters are kept in the style map rather than in fields.
		StyleMapUtil.removeAttributeVisibilityFilter(this, filter);
	}

	@Override
	public void addAttributeFilter(String filter) {
		StyleMapUtil.addAttributeVisibilityFilter(this, filter);
	}

	@Override
	public void removeOperationFilter(String filter) {
		StyleMapUtil.removeOperationVisibilityFilter(this, filter);
	}

	@Override
	public void addOperationFilter(String filter) {
		StyleMapUtil.addOperationVisibilityFilter(this, filter);
	}

	@Override
	public boolean getPrivateAttributeVisibility() {
		return this.hasPrivateAttributeStyle();
	}

	@Override
	public boolean getPrivateOperationVisibility() {
		return this.hasPrivateOperationStyle();
	}

	@Override
	public boolean getProtectedAttributeVisibility() {
		return this.hasProtectedAttributeStyle();
	}

	@Override
	public boolean getProtectedOperationVisibility() {
		return this.hasProtectedOperationStyle();
	}

	@Override
	public boolean getPackageAttributeVisibility() {
		return this.hasPackageAttributeStyle();
	}

	@Override
	public boolean getPackageOperationVisibility() {
		return this.hasPackageOperationStyle();
	}

	@Override
	public boolean getPublicAttributeVisibility() {
		return this.hasPublicAttributeStyle();
	}

	@Override
	public boolean getPublicOperationVisibility() {
		return this.hasPublicOperationStyle();
	}

	@Override
	public boolean isSupportedStyleKey(String key) {
		// Accepts the listed exact keys, any key starting with "font.color.stereotype", and any
		// key containing "font.color.subitem" anywhere. Example: "x.font.color.subitem.y" is
		// accepted.
		if (!key.equals("fill.color")
				&& !key.equals("attribute.filter_by_visibility")
				&& !key.equals("operation.filter_by_visibility")
				&& !key.equals("font")
				&& !key.equals("font.color")
				&& !key.equals("interface.name_visibility")
				&& !key.startsWith("font.color.stereotype")
				&& key.indexOf("font.color.subitem") == -1) {
			return false;
		}
		return true;
	}

	@Override
	public void setClassKind(int classType) {
		this.setClassType(classType);
	}

	@Override
	public int getClassKind() {
		return getClassType();
	}

	@Override
	public List<JomtPresentation> getChildPresentations() {
		// Returns the live owned list, so changes to it add or remove children with inverse
		// updates.
		return getOwnedPresentations();
	}

	@Override
	public Collection<JomtPresentation> getPresentations() {
		return PresentationCollections.getPresentations(this);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 100:
				// basicAdd adds without starting the inverse update again, because the other end
				// has already set its side.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildPresentations()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}


	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 100:
				// basicRemove is the counterpart of basicAdd, removing without starting the
				// inverse update again.
				return ((InternalEList<?>)getChildPresentations()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Sets this shape's depth, then gives owned children consecutive depths below it, deepest
	 * first. Example: depth 10 with children at 3, 7 and 5 sorts to 7, 5, 3 and assigns 9, 8, 7.
	 * Nested classifier children get no depth or note-anchor update here.
	 */
	@Override
	public void applyDepth(int depth) {
		super.setDepth(depth);
		PresentationUtils2.updateDepth(this);
		updateNoteAnchorDepth(this);
		if (!getOwnedPresentations().isEmpty()) {
			// The children are copied so sorting does not reorder the owned list.
			List<JomtPresentation> children = new ArrayList<JomtPresentation>(getChildPresentations());
			sortByDepthDescending(children);
			int index = 0;
			for (JomtPresentation child : children) {
				child.setDepth(getDepth() - 1 - index++);
				if (!(child instanceof ClassifierPresentation)) {
					PresentationUtils2.updateDepth(child);
					updateNoteAnchorDepth(child);
				}
			}
		}
	}

	private void sortByDepthDescending(List<JomtPresentation> elements){
		Collections.sort(elements, Comparator.comparingInt(JomtPresentation::getDepth).reversed());
	}

	/**
	 * Note anchors found among the children of this classifier's owned elements' presentations,
	 * and targeting the given presentation, take that presentation's depth.
	 */
	private void updateNoteAnchorDepth(JomtPresentation presentation) {
		EObject element = this.getModelElement();
		if (element == null) {
			return;
		}
		Iterator<Presentation> iter = collectOwnedPresentations(element).iterator();
		int depth = presentation.getDepth();
		while (iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof NoteAnchorPresentation) {
				NoteAnchorPresentation pres = (NoteAnchorPresentation) obj;
				if (pres.getTargetPresentation() != null && pres.getTargetPresentation() == presentation) {
					pres.setDepth(depth);
				}
			}
		}
	}

	/**
	 * Requires a Classifier; collects the presentations of each owned element, then returns their
	 * children.
	 */
	private List<Presentation> collectOwnedPresentations(EObject source) {
		final List<Element> ownedMembers = ((Classifier) source).getOwnedElements();
		final List<Presentation> presentations = new ArrayList<Presentation>();
		for (int i = 0; i < ownedMembers.size(); i++) {
			presentations.addAll(PresentationUtils2.getPresentations((Element) ownedMembers.get(i)));
		}
		final List<Presentation> presentationsInParent = new ArrayList<Presentation>();
		for (int i = 0; i < presentations.size(); i++) {
			presentationsInParent.addAll(((JomtPresentation)presentations.get(i)).getChildren());
		}
		return presentationsInParent;
	}

	@Override
	public List<Property> getAttributesTypedBy(Element type) {
		return PresentationUtils.getAttributesOfType((Classifier) this.getModelElement(), type);
	}

	@Override
	public List<Property> getCompositeAttributesTypedBy(Element type) {
		return PresentationUtils.getCompositeAttributesOfType((Classifier) this
				.getModelElement(), type);
	}

	@Override
	public List<Property> getNonCompositeAttributesTypedBy(Element type) {
		return PresentationUtils.getNonCompositeAttributesOfType((Classifier) this
				.getModelElement(), type);
	}

	/**
	 * First outgoing dependency presentation without dependencies per DependencyUtil, the opposite
	 * test from collectDependencyTargets, which follows those with dependencies.
	 */
	public DependencyPresentation findDependencyPresentation() {
		for (BinaryRelationPresentation link : this.getSourceRelations()) {
			if (link instanceof DependencyPresentation) {
				DependencyPresentation dp = (DependencyPresentation) link;
				if (!DependencyUtil.hasDependencies(dp)) {
					return dp;
				}
			}
		}
		return null;
	}

	/**
	 * First outgoing usage presentation whose model element is a Usage.
	 */
	public UsagePresentation findUsagePresentation() {
		for (BinaryRelationPresentation link : this.getSourceRelations()) {
			if (link instanceof UsagePresentation) {
				if (((UsagePresentation) link).getModelElement() instanceof Usage) {
					return (UsagePresentation) link;
				}
			}
		}
		return null;
	}

	/**
	 * True only when there is an outgoing usage and no outgoing dependency or realization.
	 */
	private boolean isUsageOnly() {
		if (hasOutgoingDependency() || hasOutgoingRealization()) {
			return false;
		}
		if (hasOutgoingUsage()) {
			return true;
		}
		return false;
	}

	/**
	 * First outgoing realization presentation whose model element is an InterfaceRealization,
	 * returned through the UsagePresentation type.
	 */
	public UsagePresentation findRealizationPresentation() {
		for (BinaryRelationPresentation link : this.getSourceRelations()) {
			if (link instanceof RealizationPresentation) {
				if (((RealizationPresentation) link).getModelElement() instanceof InterfaceRealization) {
					return (UsagePresentation) link;
				}
			}
		}
		return null;
	}

	/**
	 * Needs at least two points, else null. The direction runs from points[0] to points[1]; the
	 * centre is taken a half width below the top, treating the icon as square. Notation 3 steps 10
	 * units back from the centre, others 10 forward. Example: centre (50,50), width 20, angle 0,
	 * notation 1 gives end (60,50) and result (50,40).
	 */
	@Override
	public Point2 computeAttachLocation(Point2[] points) {
		if (points.length < 2) {
			return null;
		}

		Point2 target = points[1];
		Point2 source = points[0];
		Point2 center = new Point2(getCenterX2(),
				getLocation2().y + getWidth() / 2);

		double radian = source.angleTo(target);

		double lineLength = 10.0;

		Point2 end = null;
		if (getNotationType() == 3) {
			end = new Point2(center.x - Math.cos(radian) * lineLength, center.y - Math.sin(radian) * lineLength);
		} else {
			end = new Point2(center.x + Math.cos(radian) * lineLength, center.y + Math.sin(radian) * lineLength);
		}

		// The result is the top-left corner of a width-by-width square centred on the end point.
		return new Point2(end.x - getWidth() / 2, end.y - getWidth() / 2);
	}

	@Override
	public List<Presentation> getBoundClassifierPresentations() {
		// Recomputed from the relations on each call, so the result is a new list.
		return collectDependencyTargets();
	}

	/**
	 * Keeps interfaceType in step: notation 1 sets it to 0 and notation 3 to 1; other notations
	 * leave it unchanged.
	 */
	@Override
	public void setNotationType(int classType) {
		super.setNotationType(classType);
		if (classType == 1) {
			this.setInterfaceType(0);
		} else if (classType == 3) {
			this.setInterfaceType(1);
		}
	}

	@Override
	public int getInterfaceKind() {
		return getInterfaceType();
	}

	@Override
	public void setInterfaceKind(int type) {
		this.setInterfaceType(type);
	}

	public void setBoundClassifiersShown(boolean b) {
		for (ClassifierPresentation presentation : (List<ClassifierPresentation>) (List) getBoundClassifierPresentations()) {
			presentation.setShown(b);
		}
	}

	/**
	 * The owner is this shape or the first bound one in notation 1; without an owner there is
	 * nothing to place.
	 */
	@Override
	public void relocateBoundClassifiers() {
		updateNameVisibility();
		ClassifierPresentation parent = getOwningClassifier();
		if (parent == null) {
			updateNameVisibility();
			return;
		}

		// Each of the owner's bound presentations is translated so its location lands on its
		// computed anchor.
		for (ClassifierPresentation child : (List<ClassifierPresentation>) (List) parent.getBoundClassifierPresentations()) {
			Point2 location = child.getLocation2();
			Point2 anchor = computeAnchorPoint(parent, child);
			child.translate(new Box(anchor.x - location.x,
					anchor.y - location.y));
		}
	}

	/**
	 * Interfaces only: when this shape shows its name, bound presentations hide theirs; when there
	 * are no bound presentations, or none shows its name, this shape follows the interface name
	 * style.
	 */
	protected void updateNameVisibility() {
		if ((StereotypeSupport.isInterfaceObject(getModelElement()))) {
			if (isNameShown() && !getBoundClassifierPresentations().isEmpty()) {
				for (Presentation pres : getBoundClassifierPresentations()) {
					if (pres instanceof ClassifierPresentation) {
						((ClassifierPresentation) pres).setNameShown(false);
					}
				}
			}
			if (getBoundClassifierPresentations().isEmpty() || this.hasNoVisibleChildren()) {
				if (isInterfaceNameShown()) {
					setNameShown(true);
				} else {
					setNameShown(false);
				}
			}
		}
	}

	/**
	 * True when no bound presentation shows its name, including when there are none.
	 */
	private boolean hasNoVisibleChildren() {
		for (ClassifierPresentation presentation : (List<ClassifierPresentation>) (List) getBoundClassifierPresentations()) {
			if (presentation.isNameShown()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A notation-1 target is stacked on the source's location; otherwise the link's points, or a
	 * straight line from source to target centre when there is no link, feed
	 * computeAttachLocation.
	 */
	private Point2 computeAnchorPoint(ClassifierPresentation source,
			ClassifierPresentation target) {
		Point2 anchor = null;
		if (target.getNotationType() == 1) {
			anchor = source.getLocation2();
		} else {
			Point2[] points = this.getLinkPoints(target);
			if (points == null) {
				Point2 start = new Point2(source.getCenterX2(), source
						.getLocation2().y + source.getWidth() / 2);
				Rectangle2D targetBounds = target.getLocation();
				Point2 end = new Point2(targetBounds.getCenterX(), targetBounds.getCenterY());
				points = new Point2[] { start, end };
			}
			anchor = source.computeAttachLocation(points);
		}
		return anchor;
	}

	/**
	 * Usage segments are preferred over dependency segments; with neither there are no points.
	 */
	private Point2[] getLinkPoints(ClassifierPresentation presentation) {
		if (presentation.getUsagePresentation() != null) {
			return presentation.getUsagePresentation().getSegments()
					.toArray(new Point2[0]);
		}
		if (presentation.getDependencyPresentation() != null) {
			return presentation.getDependencyPresentation().getSegments()
					.toArray(new Point2[0]);
		}
		return null;
	}

	/**
	 * This shape owns the group when it is in notation 1 and has bound presentations; otherwise
	 * the first bound one in notation 1 does, and with none the result is null.
	 */
	public ClassifierPresentation findOwningClassifier() {
		if (!this.getBoundClassifierPresentations().isEmpty() && getNotationType() == 1) {
			return this;
		}
		for (ClassifierPresentation pres : (List<ClassifierPresentation>) (List) getBoundClassifierPresentations()) {
			if (pres.getNotationType() == 1) {
				return pres;
			}
		}
		return null;
	}

	@Override
	public int getBoundInterfaceCount() {
		return countNestedInterfaces();
	}

	@Override
	public boolean isNameShown() {
		return isNameVisible();
	}

	@Override
	public void setNameShown(boolean visible) {
		setNameVisible(visible);
	}

	@Override
	public void setInterfaceNameShown(boolean visible) {
		setInterfaceNameVisible(visible);
	}

	@Override
	public boolean isInterfaceNameShown() {
		return isInterfaceNameVisible();
	}

	/**
	 * Sets the superclass boolean visibility and the name flag together.
	 */
	@Override
	public void setShown(boolean visible) {
		super.setVisibility(visible);
		this.setNameShown(visible);
	}

	@Override
	public void onBoundsChanged(GeomRectangle oldBounds, GeomRectangle newBounds) {
		// Each port is repositioned from the old bounds to the new ones.
		this.getPortPresentations().forEach(p -> p.setBounds(oldBounds, newBounds));
	}

	/**
	 * Scans the children, not the source relations, and casts by the child's model element type;
	 * true when some usage starts at this shape.
	 */
	@Override
	public boolean hasOutgoingUsage() {
		for (Presentation presentation : getChildren()) {
			if (presentation.getModelElement() instanceof org.eclipse.uml2.uml.Usage) {
				UsagePresentation usagePresentation = (UsagePresentation) presentation;
				if (usagePresentation.getSourcePresentation() == this) {
					return true;
				}
			}
		}

		return false;
	}

	@Override
	public boolean hasOutgoingRealization() {
		for (Presentation presentation : getChildren()) {
			if (presentation.getModelElement() instanceof org.eclipse.uml2.uml.InterfaceRealization) {
				RealizationPresentation relPresentation = (RealizationPresentation) presentation;
				if (relPresentation.getSourcePresentation() == this) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Usages are Dependencies in UML, so they are excluded to keep this separate from
	 * hasOutgoingUsage.
	 */
	@Override
	public boolean hasOutgoingDependency() {
		for (Presentation presentation : getChildren()) {
			if (presentation.getModelElement() instanceof org.eclipse.uml2.uml.Dependency
					&& !(presentation.getModelElement() instanceof org.eclipse.uml2.uml.Usage)) {
				DependencyPresentation depPresentaion = (DependencyPresentation) presentation;
				if (depPresentaion.getSourcePresentation() == this) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * For notations 1 and 3 the end of each link at this shape uses relative anchor (0.5, 0.3),
	 * otherwise (0.5, 0.5); when this is the source, the link's target anchor is set, otherwise
	 * its source anchor.
	 */
	@Override
	public void updateLinkAnchors() {
		for (Presentation presentation : getChildren()) {
			if (!(presentation instanceof BinaryRelationPresentation)) {
				continue;
			}

			BinaryRelationPresentation link = (BinaryRelationPresentation) presentation;
			if (link.getSourcePresentation() == this) {
				if (getNotationType() == 1
						|| getNotationType() == 3) {
					link.setTargetAnchorXY(0.5, 0.3);
				} else {
					link.setTargetAnchorXY(0.5, 0.5);
				}
			} else {
				if (getNotationType() == 1
						|| getNotationType() == 3) {
					link.setSourceAnchorXY(0.5, 0.3);
				} else {
					link.setSourceAnchorXY(0.5, 0.5);
				}
			}
		}
	}

	/**
	 * Interfaces only: for each bound presentation, realizations move their source to it when it
	 * is notation 1 and usages when it is notation 3, then its link anchors are reset.
	 */
	@Override
	public void reassignLinks() {
		if (!StereotypeSupport.isInterfaceObject((this.getModelElement()))) {
			return;
		}

		List<?> children = this.getBoundClassifierPresentations();
		List<?> linkPreses = this.getChildren();

		for (ClassifierPresentation child : (List<ClassifierPresentation>)children) {
			// The loop runs over an array snapshot, so changes to the children list during
			// reassignment do not disturb it.
			Object[] links = linkPreses.toArray();
			for (int i = 0; i < links.length; i++) {
				Presentation link = (Presentation) links[i];
				if (link instanceof BinaryRelationPresentation) {
					BinaryRelationPresentation brp = (BinaryRelationPresentation) link;

					if (brp instanceof RealizationPresentation
							&& brp.getSourcePresentation() != child
							&& child.getNotationType() == 1) {
						brp.setSourcePresentation(child);
					}

					if (brp instanceof UsagePresentation
							&& brp.getSourcePresentation() != child
							&& child.getNotationType() == 3) {
						brp.setSourcePresentation(child);
					}
				}
			}

			child.updateLinkAnchors();
		}
	}

	/**
	 * True when each child's linked presentations contain the given one and each bound classifier
	 * is linked to it by dependencies; with no children it is true.
	 */
	public boolean isLinkedToAll(Presentation presentation) {
		for (Presentation link : this.getChildren()) {
			if (!link.getLinkedPresentations().contains(presentation)) {
				return false;
			}
			for (ClassifierPresentationImpl pres : (List<ClassifierPresentationImpl>) (List) this.getBoundClassifierPresentations()) {
				if (!pres.isLinkedByDependencies(presentation)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * False when an outgoing dependency presentation that has dependencies does not link to the
	 * given presentation.
	 */
	private boolean isLinkedByDependencies(Presentation presentation) {
		for (BinaryRelationPresentation link : this.getSourceRelations()) {
			if (!link.getLinkedPresentations().contains(presentation)) {
				if (link instanceof DependencyPresentation) {
					DependencyPresentation dp = (DependencyPresentation) link;
					if (DependencyUtil.hasDependencies(dp)) {
						return false;
					}
				}
			}
		}

		return true;
	}

	@Override
	public boolean acceptsRelation(BinaryRelationPresentation link) {
		// Throws for any call; eInvoke operation 90 reaches it.
		throw new UnsupportedOperationException("\u524a\u9664\u4e88\u5b9a");
	}

	/**
	 * Only interfaces drawn in a non-zero notation can report both an outgoing usage and an
	 * outgoing realization.
	 */
	@Override
	public boolean hasUsageAndRealization() {
		if (StereotypeSupport.isInterfaceObject(this.getModelElement())
				&& getNotationType() != 0) {
			if (hasOutgoingUsage() && hasOutgoingRealization()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public GeomRectangle getUnionBounds() {
		return computeUnionBounds();
	}

	@Override
	public boolean isInterfaceNotation() {
		return isInterfaceShape();
	}

	/**
	 * Moves each bound presentation by the same delta without touching its children.
	 */
	private void shiftRelatedClassifiers(Box delta) {
		for (ClassifierPresentation child : (List<ClassifierPresentation>) (List) getBoundClassifierPresentations()) {
			child.translate(delta);
		}
	}

	/**
	 * The width is set first because the minimum height wraps text at the new width.
	 */
	@Override
	public void resetSize() {
		this.setWidth(this.computeMinimumWidth());
		this.setHeight(this.computeMinimumHeight());
	}

	/**
	 * Uses the same wrap width as the sections; abstract operations are measured in italic, and
	 * other kinds of features count 0.
	 */
	@Override
	public double getFeatureHeight(Feature feature) {
		double maxWidth = this.getWidth() - 20d;
		if (this.hasMemberHyperlinks()) {
			maxWidth -= 20d;
		}
		if (feature instanceof Property) {
			UmlPropertyFormatter formatter = this.getPropertyFormatter();
			String formatted = formatter.formatProperty(this, (Property) feature);
			return measureWrappedText(this.getFont(), formatted, maxWidth);
		}
		if (feature instanceof Operation) {
			OperationFormatter formatter = this.getOperationFormatter();
			Font font = deriveStyledFont(((Operation) feature).isAbstract());
			String formatted = formatter.formatOperation(this, (Operation) feature);
			return measureWrappedText(font, formatted, maxWidth);
		}
		return 0.0;
	}

	/**
	 * Sums the heights of shown attributes among the first visibleCount owned attributes; hidden
	 * ones use up the count. Example: count 3 over a, b (hidden), c, d gives the heights of a and
	 * c.
	 */
	@Override
	public double getAttributesHeight(int visibleCount) {
		if (!this.allAttributeVisibility) {
			return 0.0;
		}
		return this.sumFeatureSizes(visibleCount, ((Classifier) this.model).getAttributes());
	}

	/**
	 * Same rule for owned operations; 0 when operations are hidden.
	 */
	@Override
	public double getOperationsHeight(int visibleCount) {
		if (!this.allOperationVisibility) {
			return 0.0;
		}
		return this.sumFeatureSizes(visibleCount, ((Classifier) this.model).getOperations());
	}

	@Override
	public boolean isElementInView(Element element) {
		// Only features can be in view; other elements give false.
		if (element instanceof Feature) {
			return isFeatureInView((Feature) element);
		}
		return false;
	}

	private boolean isInterfaceType() {
		// True when the model element is a UML Interface.
		return getModelElement() instanceof Interface;
	}

	private boolean isDiagramOnlyStyle() {
		// These three private helpers return false in this class; they feed getMinWidth,
		// getMinHeight and isSpecialStereotypeShape.
		return false;
	}

	private boolean isIconStyleOff() {
		return false;
	}

	private boolean isControl() {
		return false;
	}

	/**
	 * True when the stereotype applied under the given name has that same label; null element or
	 * name gives false.
	 */
	private static boolean hasStereotypeLabel(Element element, String stereotype) {
		if (element == null || stereotype == null) {
			return false;
		}

		if (stereotype.equals(element.getAppliedStereotype(stereotype).getLabel())) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isSpecialStereotype() {
		return this.isSpecialStereotypeShape();
	}

	/**
	 * Special labels and auto-resized shapes use a single measure; a fixed-size shape wraps at the
	 * width minus 20, and since isWrapText is true here that is the fixed-size case.
	 */
	@Override
	public double getLabelHeight() {
		if (this.isSpecialLabel()) {
			return this.measureText(this.getLabelFont(), this.getDisplayText());
		}
		if (!this.isAutoResize()) {
			if (this.isWrapText()) {
				String labelSrc = this.getDisplayText();
				return measureWrappedText(this.getLabelFont(), labelSrc, this.getWidth() - 20.0);
			}
		}
		return this.measureText(this.getLabelFont(), this.getDisplayText());
	}

	/**
	 * Measured in the label font, matching getLabelHeight.
	 */
	@Override
	public double getDisplayTextWidth() {
		String str = this.getDisplayText();
		return FontUtils.measureTextWidth(this.getLabelFont(), str);
	}

	@Override
	public boolean hasMemberHyperlinks() {
		return this.hasHyperlinkedMembers();
	}

	@Override
	public boolean isTemplateParameterMultiline() {
		return getTemplateParameterMultiline();
	}

	@Override
	public void updateTemplateParameterMultiline(boolean visible) {
		setTemplateParameterMultiline(visible);
	}

	@Override
	public boolean isTemplateParameterVisible() {
		return getTemplateParameterVisibility();
	}

	@Override
	public void updateTemplateParameterVisibility(boolean visible) {
		setTemplateParameterVisibility(visible);
	}

	/**
	 * Joins the non-null parts of the template parameter description with no separator.
	 */
	public static String formatTemplateParameter(TemplateParameter tp) {
		String[] row = ClassifierUtils.describeTemplateParameter(tp);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < row.length; i++) {
			if (row[i] == null) {
				continue;
			}
			sb.append(row[i]);
		}
		return sb.toString();
	}

	@Override
	public boolean isBoundClassTemplateParameterVisible() {
		return getBoundClassTemplateParameterVisibility();
	}

	@Override
	public void updateBoundClassTemplateParameterVisibility(boolean visible) {
		setBoundClassTemplateParameterVisibility(visible);
	}

	@Override
	public boolean isBoundClassTemplateParameterNameVisible() {
		return getBoundClassTemplateParameterNameVisibility();
	}

	@Override
	public void updateBoundClassTemplateParameterNameVisibility(boolean visible) {
		setBoundClassTemplateParameterNameVisibility(visible);
	}

	@Override
	public GeomRectangle getTemplateParameterBounds() {
		return computeCompartmentBounds();
	}

	/**
	 * Multiline uses the widest row; single line measures all rows joined with ", ", for example
	 * "T, K extends Number". An 8-unit margin is added once something was measured; with no rows
	 * the result stays Double.MIN_VALUE.
	 */
	private double computeCompartmentWidth(List<String[]> rows) {
		double maxWidth = Double.MIN_VALUE;
		if (this.isTemplateParameterMultiline()) {
			for (String[] row : rows) {
				String rowStr = this.joinRow(row);
				double width = FontUtils.measureTextWidth(this.getFont(), rowStr);
				maxWidth = width > maxWidth ? width : maxWidth;
			}
		} else {
			StringBuilder sb = new StringBuilder();
			Iterator<String[]> iter = rows.iterator();
			while (iter.hasNext()) {
				String[] row = iter.next();
				sb.append(this.joinRow(row));
				if (iter.hasNext()) {
					sb.append(", ");
				}
			}
			if (sb.length() > 0) {
				maxWidth = FontUtils.measureTextWidth(this.getFont(), sb.toString());
			}
		}
		if (maxWidth != Double.MIN_VALUE) {
			// margin
			maxWidth += 8.0;
		}
		return maxWidth;
	}

	/**
	 * Reads exactly the first three entries, so each row must have at least three; null entries
	 * are skipped.
	 */
	public String joinRow(String[] row) {
		StringBuilder rowStr = new StringBuilder();
		int i = 0;
		int n = 1;
		int k = 2;
		if (row[i] != null) {
			rowStr.append(row[i]);
		}
		if (row[n] != null) {
			rowStr.append(row[n]);
		}
		if (row[k] != null) {
			rowStr.append(row[k]);
		}
		return rowStr.toString();
	}

	/**
	 * Line height is measured on an empty string. Multiline gives (h + 2) per row plus 2; single
	 * line gives h + 2 + 2 when there is any row; no rows gives 0. Example: h 14 and three rows
	 * multiline gives 48 + 2 = 50.
	 */
	private double computeCompartmentHeight(List<String[]> rows) {
		double result = 0;
		int padding = 2;
		double height = measureText(this.getFont(), "");
		if (this.getTemplateParameterMultiline()) {
			for (String[] row : rows) {
				result += height + padding;
			}
		} else {
			if (rows != null && !rows.isEmpty()) {
				result += height + padding;
			}
		}
		if (result > 0) {
			result += padding;
		}
		return result;
	}

	/**
	 * Without a model element there are no template parameters.
	 */
	private List<String[]> getCompartmentRows() {
		if (this.getModelElement() != null) {
			return ClassifierUtils.getTemplateParameterStrings((Classifier) this.getModelElement());
		} else {
			return new ArrayList<String[]>();
		}
	}

	@Override
	public String getDefaultStyleFromSystem(String key) {
		// Any key containing "font.color.subitem" defaults to black; other keys use the superclass
		// default.
		if (key.indexOf("font.color.subitem") != -1) {
			return "#000000";
		} else {
			return super.getDefaultStyleFromSystem(key);
		}
	}

	/**
	 * Copies the classifier's features into a new list.
	 */
	public EList<? extends Element> getFeatureElements() {
		EList<Element> features = new BasicEList<Element>();
		features.addAll(((Classifier) this.getModelElement()).getFeatures());
		return features;
	}

	@Override
	public GeomRectangle getElementBounds(Element feature) {
		// Features get their bounds from ClassifierUtils; other elements use the superclass
		// lookup.
		if (feature instanceof Feature) {
			return ClassifierUtils.getFeatureBounds(this, (Feature)feature);
		}
		return super.getBoundsFor(feature);
	}

	@Override
	public boolean isFeatureInView(Feature element) {
		return ClassifierUtils.isFeatureShown(this, element);
	}

	@Override
	public boolean isNameHidden() {
		return getHideName();
	}

	@Override
	public void setNameHidden(boolean visible) {
		setHideName(visible);
	}

	@Override
	public boolean isIconNotation() {
		return getIconNotation();
	}

	@Override
	public void updateIconNotation(boolean flag) {
		setIconNotation(flag);
	}

	/**
	 * Non-touch notifications re-check the notation; when that switches notation it notifies
	 * again, and the second check finds nothing to change, which ends the recursion.
	 */
	@Override
	public void eNotify(Notification notification) {
		super.eNotify(notification);
		if (!notification.isTouch()) {
			updateInterfaceType();
		}
	}

	/**
	 * Interfaces only: notation 1 with an outgoing usage presentation becomes 3, and notation 3
	 * without one goes back to 1.
	 */
	private void updateInterfaceType() {
		if (getModelElement() != null) {
			if (!(getModelElement() instanceof Interface)) {
				return;
			}

			boolean hasUsage = !collectUsagePresentations().isEmpty();
			if (getNotationType() == 1 && hasUsage) {
				setNotationType(3);
			} else if (getNotationType() == 3 && !hasUsage) {
				setNotationType(1);
			}
		}
	}

	/**
	 * Any outgoing UsagePresentation counts here, whatever its model element.
	 */
	private List<UsagePresentation> collectUsagePresentations() {
		List<UsagePresentation> usageList = new ArrayList<UsagePresentation>();
		for (Presentation presentation : getSourceRelations()) {
			if (presentation instanceof UsagePresentation) {
				usageList.add((UsagePresentation) presentation);
			}
		}
		return usageList;
	}

	/**
	 * Italic ORs in Font.ITALIC; otherwise (style | ITALIC) ^ ITALIC clears that bit and keeps the
	 * rest. Example: BOLD|ITALIC (3) becomes BOLD (1).
	 */
	private Font deriveStyledFont(boolean italic) {
		Font style = this.getFont();
		int originalStyle = style.getStyle();
		Font result;
		if (italic) {
			result = style.deriveFont(originalStyle | Font.ITALIC);
		} else {
			result = style.deriveFont((originalStyle | Font.ITALIC) ^ Font.ITALIC);
		}
		return result;
	}

	public double computeAttributeHeight() {
		return computeAttributeSectionHeight(0.0);
	}

	/**
	 * The font height, raised to the display text width unless the label is special or wraps; this
	 * class's isWrapText returns true, so here only the font height counts.
	 */
	protected double computeMinimumNameHeight() {
		double result = this.measureFontHeight(this.getLabelFont());
		if (!this.isSpecialLabel() && !this.isWrapText()) {
			double nameHeight = this.getDisplayTextWidth();
			result = Math.max(result, nameHeight);
		}
		return result;
	}

	/**
	 * True when one of this classifier's relations links it to the given port.
	 */
	public boolean isRelatedTo(PortPresentation port) {
		for (BinaryRelationPresentation relation : getSourceRelations()) {
			if (relation.getTargetPresentation() == port) {
				return true;
			}
		}
		// Incoming relations count when the port is their source.
		for (BinaryRelationPresentation relation : getTargetRelations()) {
			if (relation.getSourcePresentation() == port) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A plain rectangle has no outline of its own; relations end on its bounds.
	 */
	@Override
	public boolean hasOutline() {
		return false;
	}

	/**
	 * Consistent with hasOutline: no outline shape.
	 */
	@Override
	public Ellipse2d getOutline() {
		return null;
	}

	@Override
	public double getLeftMargin() {
		return LEFT_MARGIN;
	}

	@Override
	public double getRightMargin() {
		return RIGHT_MARGIN;
	}

	@Override
	public double getTopMargin() {
		return TOP_MARGIN;
	}

	/**
	 * All features of the classifier shown, hidden ones included; empty without a classifier.
	 */
	@Override
	public List<Feature> getFeatures() {
		if (getModelElement() instanceof Classifier) {
			// Copied into a new list, so callers may remove entries; setFeatures relies on this.
			return new ArrayList<Feature>(((Classifier) getModelElement()).getFeatures());
		}
		return new ArrayList<Feature>();
	}

	@Override
	public boolean isMovable() {
		// Locked shapes cannot be moved.
		return !isLocked();
	}

	/**
	 * An auto-resized classifier takes its size from its contents, so it is not resized by hand.
	 */
	@Override
	public boolean isResizable() {
		return !isAutoResize();
	}

	/**
	 * The box is taken as the new width and height.
	 */
	@Override
	public void setBox(Box bounds) {
		setSize(bounds.x, bounds.y);
	}

	/**
	 * Returns true in this class; getTextWidth, getLabelHeight and computeMinimumNameHeight depend
	 * on it.
	 */
	@Override
	public boolean isWrapText() {
		return true;
	}

	/**
	 * Non-feature entries are dropped before counting, and only shown features within the first
	 * maxCount are summed.
	 */
	protected double sumFeatureSizes(int maxCount, List<?> elements) {
		double y2 = 0;
		List<Feature> features = elements.stream().filter(Feature.class::isInstance).map(Feature.class::cast).collect(Collectors.toList());
		for (int i = 0; i < maxCount && i < features.size(); i++) {
			Feature cachedAttr = (Feature) features.get(i);
			if (this.isFeatureShown((Feature) cachedAttr)) {
				y2 = y2 + this.getFeatureHeight((Feature) cachedAttr) + 0;
			}
		}
		return y2;
	}

	@Override
	public List getDisplayElements()
	{
		return this.getFeatureElements();
	}

	@Override
	public String getLabelText() {
		return getLabel();
	}

	@Override
	public int getTextAlignment() {
		// "left" and "right" match ignoring case; anything else, including null, centres the text.
		String alignment = StyleMapUtil.getTextHorizontalAlignment(this);
		if ("left".equalsIgnoreCase(alignment)) {
			return javax.swing.SwingConstants.LEFT;
		}
		return "right".equalsIgnoreCase(alignment) ? javax.swing.SwingConstants.RIGHT : javax.swing.SwingConstants.CENTER;
	}

	@Override
	public int getFontSize() {
		return getFont().getSize();
	}

	@Override
	public int getLineCount() {
		return getLabelLines().size();
	}

	@Override
	public int getMaxWidth() {
		// The wider of the two member widths, truncated to int.
		return (int) Math.max(getMaxAttributeTextWidth(), getMaxOperationTextWidth());
	}

	@Override
	public boolean isShowingAttributes() {
		return isAllAttributeVisible();
	}

	@Override
	public void setShowingAttributes(boolean isShowingAttributes) {
		setAllAttributeVisible(isShowingAttributes);
	}

	@Override
	public boolean isShowingAttributeStereotype() {
		return isStereotypeChangeable2();
	}

	@Override
	public void setShowingAttributeStereotype(boolean isShowingAttributeStereotype) {
		setStereotypeChangeable2(isShowingAttributeStereotype);
	}

	@Override
	public boolean isShowingAttributeConstraint() {
		return isConstraintChangeable2();
	}

	@Override
	public void setShowingAttributeConstraint(boolean isShowingAttributeConstraint) {
		setConstraintChangeable2(isShowingAttributeConstraint);
	}

	@Override
	public boolean isShowingAttributeDefault() {
		return isAttributeInitValueVisible();
	}

	@Override
	public void setShowingAttributeDefault(boolean isShowingAttributeDefault) {
		setAttributeInitValueVisible(isShowingAttributeDefault);
	}

	@Override
	public boolean isShowingOperations() {
		return isAllOperationVisible();
	}

	@Override
	public void setShowingOperations(boolean isShowingOperations) {
		setAllOperationVisible(isShowingOperations);
	}

	@Override
	public boolean isShowingOperationStereotype() {
		return isStereotypeChangeable();
	}

	@Override
	public boolean isShowingOperationConstraint() {
		return isConstraintChangeable();
	}

	/**
	 * Reports the parameter type flag.
	 */
	@Override
	public boolean isShowingOperationDefault() {
		return isParameterTypeVisible();
	}

	@Override
	public boolean isShowingParameters() {
		return isParameterVisible();
	}

	@Override
	public boolean isShowingReturnType() {
		return isReturnTypeVisible();
	}

	/**
	 * Reports the same flag as isShowingParameters.
	 */
	@Override
	public boolean isShowingParameterVisibility() {
		return isParameterVisible();
	}

	@Override
	public boolean isShowingPathVisibility() {
		// Any non-zero path setting counts as showing a path.
		return getVisibility() != 0;
	}

	@Override
	public boolean isShowingReturnTypeVisibility() {
		return isReturnTypeVisible();
	}

	@Override
	public double getContentWidth() {
		return getWidth() - getLeftMargin() - getRightMargin();
	}

	@Override
	public double getContentHeight() {
		// Height left after the header from getNameBounds.
		return getHeight() - getNameBounds().getHeight();
	}

	@Override
	public int getSectionAlignment() {
		return sectionAlignment;
	}

	/**
	 * A plain field, not an EMF feature: changes send no notification and are not copied, compared
	 * or printed.
	 */
	protected int sectionAlignment;

	@Override
	public void setSectionAlignment(int alignment) {
		sectionAlignment = alignment;
	}

	@Override
	public void setNestingLevel(int nestLevel) {
		setLayer(nestLevel);
	}

	/**
	 * Walks up the owning-classifier chain; an owner that returns itself, as findOwningClassifier
	 * does for a notation-1 owner, stops the walk. Example: A owned by B, B owning itself gives 1.
	 */
	@Override
	public int getOwnerCount() {
		int count = 0;
		for (ClassifierPresentation owner = getOwningClassifier(), last = null; owner != null && owner != last; last = owner, owner = owner.getOwningClassifier()) {
			count++;
		}
		return count;
	}

	@Override
	public boolean isCompartmentsShown() {
		// True when either the attribute or the operation section is shown.
		return isAllAttributeVisible() || isAllOperationVisible();
	}

	@Override
	public void setCompartmentsShown(boolean isCompartmentsShown) {
		// Sets both sections, sending two notifications.
		setAllAttributeVisible(isCompartmentsShown);
		setAllOperationVisible(isCompartmentsShown);
	}

	@Override
	public boolean isSectionVisible() {
		// The section here is the template parameter compartment.
		return isTemplateParameterVisible();
	}

	@Override
	public void setSectionVisible(boolean isSectionVisible) {
		updateTemplateParameterVisibility(isSectionVisible);
	}

	@Override
	public boolean isShowingStereotype() {
		// Stereotype display is a style map setting.
		return StyleMapUtil.isBlockStereotypeVisible(this);
	}

	@Override
	public void setShowingStereotype(boolean isShowingStereotype) {
		StyleMapUtil.setBlockStereotypeVisible(this, isShowingStereotype);
	}

	@Override
	public boolean isConnectable() {
		return connectable;
	}

	/**
	 * Plain field with no notification, like sectionAlignment.
	 */
	protected boolean connectable = true;

	@Override
	public void setConnectable(boolean connectable) {
		this.connectable = connectable;
	}

	@Override
	public void setHeaderVisible(boolean headerVisible) {
		// The header is the name; the title is the interface name style.
		setNameShown(headerVisible);
	}

	@Override
	public void setTitleVisible(boolean titleVisible) {
		setInterfaceNameShown(titleVisible);
	}

	@Override
	public boolean isCollapsed() {
		return collapsed;
	}

	/**
	 * Plain field, not persisted through EMF.
	 */
	protected boolean collapsed;

	@Override
	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	@Override
	public GeomRectangle getBodyBounds() {
		// Bounds below the header, height clamped at 0. Example: (0,0,100,80) with a 20-unit
		// header gives (0,20,100,60).
		GeomRectangle bounds = getBounds();
		double header = getNameBounds().getHeight();
		return new GeomRectangle(bounds.getX(), bounds.getY() + header, bounds.getWidth(), Math.max(0.0, bounds.getHeight() - header));
	}

	@Override
	public boolean isExpanded() {
		return expanded;
	}

	protected boolean expanded;

	@Override
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Editable is the inverse of locked.
	 */
	@Override
	public boolean isEditable() {
		return !isLocked();
	}

	@Override
	public void setEditable(boolean editable) {
		setLocked(!editable);
	}

	/**
	 * Hides each classifier feature not in the given list. Example: features a, b, c with locals
	 * [b] hide a and c.
	 */
	@Override
	public void setFeatures(List<Feature> locals) {
		List<Feature> hidden = getFeatures();
		hidden.removeAll(locals);
		setHiddenFeatures(hidden);
	}

	@Override
	public void setAttributeText(String text) {
		// Creates a new owned attribute named by the text with no type, changing the model, not
		// just this view.
		if (getModelElement() instanceof AttributeOwner) {
			((AttributeOwner) getModelElement()).createOwnedAttribute(text, null);
		}
	}

	@Override
	public void setOperationText(String text) {
		// Creates an owned operation named by the text with no parameters or types.
		if (getModelElement() instanceof OperationOwner) {
			((OperationOwner) getModelElement()).createOwnedOperation(text, null, null);
		}
	}

	@Override
	public void setSlotText(String text) {
		// Slots are added as attributes here.
		setAttributeText(text);
	}

	@Override
	public void setNameText(String text) {
		// Delegates the text to setLabel.
		setLabel(text);
	}

	/**
	 * getAllAttributes includes inherited attributes; non-classifiers give an empty list.
	 */
	@Override
	public List<Property> getPropertiesOf(Element owner) {
		List<Property> properties = new ArrayList<Property>();
		if (owner instanceof Classifier) {
			properties.addAll(((Classifier) owner).getAllAttributes());
		}
		return properties;
	}

	@Override
	public List<Property> getNestedPropertiesOf(Element owner) {
		// Keeps only composite attributes from that full list.
		List<Property> properties = getPropertiesOf(owner);
		properties.removeIf(property -> !property.isComposite());
		return properties;
	}

	@Override
	public List<Property> getOwnedPropertiesOf(Element owner) {
		// Owned attributes only, in contrast to getPropertiesOf.
		List<Property> properties = new ArrayList<Property>();
		if (owner instanceof Classifier) {
			properties.addAll(((Classifier) owner).getAttributes());
		}
		return properties;
	}

	@Override
	public boolean isLayoutChanged() {
		// Only auto-resized shapes count; they are changed when the size differs from the
		// preferred size.
		return isAutoResize() && (getWidth() != getPreferredWidth() || getHeight() != getPreferredHeight());
	}

	@Override
	public boolean isDirty() {
		return isLayoutChanged();
	}

	@Override
	public boolean isCompact() {
		// Compact means both member sections are hidden.
		return !isAllAttributeVisible() && !isAllOperationVisible();
	}

	@Override
	public void reflow() {
		updateBounds();
	}

	@Override
	public boolean isVisibleInDiagram() {
		// Needs a diagram that lists this shape, and the shape's own visibility flag.
		return getDiagram() != null && getDiagram().getPresentations().contains(this) && isVisibility();
	}

	@Override
	public void normalizeBounds() {
		// Grows to getMinWidth and getMinHeight, not to the measured computeMinimum sizes.
		setSize(Math.max(getWidth(), getMinWidth()), Math.max(getHeight(), getMinHeight()));
	}

	@Override
	public double getSectionHeight(int section) {
		// Section 0 is the header, 1 the attributes, and any other number the operations;
		// Integer.MAX_VALUE counts every feature.
		if (section == 0) {
			return getNameBounds().getHeight();
		}
		return section == 1 ? getAttributesHeight(Integer.MAX_VALUE) : getOperationsHeight(Integer.MAX_VALUE);
	}

	@Override
	public double getSectionWidth(int section) {
		// Same numbering for widths: 0 is the text width, 1 attributes, anything else operations.
		if (section == 0) {
			return getTextWidth();
		}
		return section == 1 ? getMaxAttributeTextWidth() : getMaxOperationTextWidth();
	}
} //ClassifierPresentationImpl
