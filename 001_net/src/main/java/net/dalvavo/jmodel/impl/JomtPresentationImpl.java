/*
 * Implements an EMF-style diagram presentation that stores a change id, a container reference, a
 * location plus a separate local movement, a depth, a constraint-visibility flag, a notation type,
 * a composite, an image and two lists of binary relations. Each stored value is written through an
 * internal setter that fires a SET notification only when adapters are listening. The reflective
 * eGet, eSet, eUnset and eIsSet switch on feature IDs 30 to 53 to reach those setters, the raw
 * fields, or values recomputed on every read such as absolute location, bounds, stereotype label
 * and constraint text. Container, composite and relation references are two-way: setters and
 * eInverseAdd/eInverseRemove update the opposite object through a NotificationChain and dispatch
 * the collected notifications together. Stereotype and constraint values come from the model
 * element and reference map of the superclass, and notation type 2 narrows that map to stereotypes
 * that carry icons.
 */
package net.dalvavo.jmodel.impl;

import validation.DiagramElementFlags;
import validation.StringUtils2;
import validation.AliasResolver;
import validation.ConstraintUtil;
import validation.TextUtil;
import validation.StereotypeSupport;
import validation.ImageAdapter;

import java.awt.Font;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.Geom2DFactory;
import net.dalvavo.golf.geom2D.Geom2DPackage;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jmodel.BinaryRelationPresentation;
import net.dalvavo.jmodel.ComponentInstancePresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.CompositeJomtPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Constraint;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.util.UMLUtil;

/**
 * JomtPresentation の実装クラスです。
 */
public class JomtPresentationImpl extends PresentationImpl implements
		JomtPresentation {
	/**
	 * The default value of the '{@link #getChangeId() <em>Change Id</em>}'
	 * attribute.
	 * 
	 * @see #getChangeId()
	 */
	protected static final Long CHANGE_ID_EDEFAULT = new Long(-1L);

	/**
	 * The cached value of the '{@link #getChangeId() <em>Change Id</em>}'
	 * attribute.
	 * 
	 * @see #getChangeId()
	 */
	protected Long changeId = CHANGE_ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getContainer() <em>Container</em>}'
	 * reference.
	 * 
	 * @see #getContainer()
	 */
	protected PresentationContainer container;

	/**
	 * The default value of the '{@link #getLocation2() <em>Location</em>}'
	 * attribute.
	 * 
	 * @see #getLocation2()
	 */
	protected static final Point2 LOCATION_EDEFAULT = (Point2) net.dalvavo.golf.geom2D.Geom2DFactory.INSTANCE
			.createFromString(Geom2DPackage.eINSTANCE.getPnt2dType(), "0.0,0.0");

	/**
	 * The cached value of the '{@link #getLocation2() <em>Location</em>}'
	 * attribute.
	 * 
	 * @see #getLocation2()
	 */
	protected Point2 location = LOCATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocalMovement() <em>Local Movement</em>}'
	 * attribute.
	 * 
	 * @see #getLocalMovement()
	 */
	protected static final Box LOCAL_MOVEMENT_EDEFAULT = (Box) net.dalvavo.golf.geom2D.Geom2DFactory.INSTANCE
			.createFromString(Geom2DPackage.eINSTANCE.getVec2dType(), "0.0,0.0");

	/**
	 * The cached value of the '{@link #getLocalMovement() <em>Local Movement</em>}'
	 * attribute.
	 * 
	 * @see #getLocalMovement()
	 */
	protected Box localMovement = LOCAL_MOVEMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAbsoluteLocation() <em>Absolute Location</em>}'
	 * attribute.
	 * 
	 * @see #getAbsoluteLocation()
	 */
	protected static final Point2 ABSOLUTE_LOCATION_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getDepth() <em>Depth</em>}' attribute.
	 * 
	 * @see #getDepth()
	 */
	protected static final int DEPTH_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getDepth() <em>Depth</em>}' attribute.
	 * 
	 * @see #getDepth()
	 */
	protected int depth = DEPTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getStereotypeLabel() <em>Stereotype Label</em>}'
	 * attribute.
	 * 
	 * @see #getStereotypeLabel()
	 */
	protected static final String STEREOTYPE_LABEL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getStereotype() <em>Stereotype</em>}'
	 * attribute.
	 * 
	 * @see #getStereotype()
	 */
	protected static final String STEREOTYPE_EDEFAULT = null;

	/**
	 * The default value of the '{@link #isConstraintVisible() <em>Constraint Visible</em>}'
	 * attribute.
	 * 
	 * @see #isConstraintVisible()
	 */
	protected static final boolean CONSTRAINT_VISIBILITY_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isConstraintVisible() <em>Constraint Visible</em>}'
	 * attribute.
	 * 
	 * @see #isConstraintVisible()
	 */
	protected boolean constraintVisibility = CONSTRAINT_VISIBILITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getFirstConstraintText() <em>First Constraint Text</em>}'
	 * attribute.
	 * 
	 * @see #getFirstConstraintText()
	 */
	protected static final String CONSTRAINT_TEXT_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getFirstConstraintName() <em>First Constraint Name</em>}'
	 * attribute.
	 * 
	 * @see #getFirstConstraintName()
	 */
	protected static final String CONSTRAINT_NAME_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getBounds() <em>Bounds</em>}'
	 * attribute.
	 * 
	 * @see #getBounds()
	 */
	protected static final GeomRectangle BOUNDS_EDEFAULT = null;

	/**
	 * The default value of the '{@link #hasComposite() <em>Has Composite</em>}'
	 * attribute.
	 * 
	 * @see #hasComposite()
	 */
	protected static final boolean HAS_COMPOSITE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getComposite() <em>Composite</em>}'
	 * reference.
	 * 
	 * @see #getComposite()
	 */
	protected CompositeJomtPresentation composite;

	/**
	 * The cached value of the '{@link #getSourceRelations() <em>Source Relations</em>}'
	 * reference list.
	 * 
	 * @see #getSourceRelations()
	 */
	protected EList<BinaryRelationPresentation> sourceRelations;

	/**
	 * The cached value of the '{@link #getTargetRelations() <em>Target Relations</em>}'
	 * reference list.
	 * 
	 * @see #getTargetRelations()
	 */
	protected EList<BinaryRelationPresentation> targetRelations;

	/**
	 * The default value of the '{@link #getLabel6() <em>Label6</em>}'
	 * attribute.
	 * 
	 * @see #getLabel6()
	 */
	protected static final String LABEL_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getNotationType() <em>Notation Type</em>}'
	 * attribute.
	 * 
	 * @see #getNotationType()
	 */
	protected static final int NOTATION_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNotationType() <em>Notation Type</em>}'
	 * attribute.
	 * 
	 * @see #getNotationType()
	 */
	protected int notationType = NOTATION_TYPE_EDEFAULT;

	/**
	 * Static, so it is shared by every instance; setDefaultFlag changes it for all presentations
	 * at once rather than for one object.
	 */
	protected static boolean defaultFlag = false;

	/**
	 * defaultFlag を設定します。
	 */
	public final static void setDefaultFlag(boolean flag) {
		defaultFlag = flag;
	}

	/**
	 * The default value of the '{@link #isDisplayed() <em>Displayed</em>}'
	 * attribute.
	 * 
	 * @see #isDisplayed()
	 */
	protected static final boolean FLAG_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #getImage() <em>Image</em>}' reference.
	 * 
	 * @see #getImage()
	 */
	protected Image image;
	/**
	 * {@link #getClientFeatures()} が返す構造特徴。
	 */
	private static final EStructuralFeature[] primaryFeatures = {
			JmodelPackage.ClassRegistry.PRIMARY_FEATURE_1,
			JmodelPackage.ClassRegistry.PRIMARY_FEATURE_2,
			JmodelPackage.ClassRegistry.PRIMARY_FEATURE_3 };
	/**
	 * {@link #getServerFeatures()} が返す構造特徴。
	 */
	private static final EStructuralFeature[] secondaryFeatures = {
			JmodelPackage.ClassRegistry.SECONDARY_FEATURE_1,
			JmodelPackage.ClassRegistry.SECONDARY_FEATURE_2 };

	@Override
	protected EClass eStaticClass() {
		// The feature IDs used throughout this class (30 to 53) and the operation IDs in eInvoke
		// (49 to 57) are numbered against this metaclass.
		return JmodelPackage.ClassRegistry.JOMT_PRESENTATION_CLASS;
	}

	protected Long basicGetChangeId() {
		// Returns the raw field without notification; eGet, eIsSet-style checks and attachTo read
		// it through here.
		return changeId;
	}

	@Override
	public void setChangeId(Long newChangeId) {
		setChangeIdInternal(newChangeId);
	}

	protected void setChangeIdInternal(Long newChangeId) {
		// The old value is kept so the SET notification for feature 30 can carry both old and new
		// change id; no notification object is built when eNotificationRequired is false.
		Long oldChangeId = changeId;
		changeId = newChangeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					30, oldChangeId,
					changeId));
	}

	@Override
	public Presentation getParentPresentation() {
		return basicGetParentPresentation();
	}

	protected Presentation basicGetParentPresentation() {
		// Derived from EMF containment (eContainer), which is distinct from the container
		// reference field; null whenever the containing object is not a Presentation or there is
		// none.
		return eContainer() instanceof Presentation ? (Presentation) eContainer()
				: null;
	}

	@Override
	public PresentationContainer getContainer() {
		return resolveContainer();
	}

	protected PresentationContainer resolveContainer() {
		// A proxy container is swapped in place for its resolved object, and a RESOLVE
		// notification is sent only when resolution produced a different object, so later reads
		// return the resolved one directly.
		if (container != null && container.eIsProxy()) {
			InternalEObject oldContainer = (InternalEObject) container;
			container = (PresentationContainer) eResolveProxy(oldContainer);
			if (container != oldContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							32,
							oldContainer, container));
			}
		}
		return container;
	}

	public PresentationContainer basicGetContainer() {
		// Skips proxy resolution; eGet uses this when resolve is false and eIsSet checks the same
		// field.
		return container;
	}

	/**
	 * Changes only this side of the two-way link; the caller is responsible for the opposite end.
	 * The notification is returned as the chain when msgs is null, otherwise appended, so the
	 * caller can dispatch everything in one step.
	 */
	public NotificationChain basicSetContainer(
			PresentationContainer newContainer, NotificationChain msgs) {
		PresentationContainer oldContainer = container;
		container = newContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					32, oldContainer,
					newContainer);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setContainer(PresentationContainer newContainer) {
		setContainerInternal(newContainer);
	}

	protected void setContainerInternal(PresentationContainer newContainer) {
		// Order matters: the old container is told to drop this object (its feature 67), the new
		// one is told to add it, then the field is set, and only then is the whole chain
		// dispatched so listeners see a consistent state.
		if (newContainer != container) {
			NotificationChain msgs = null;
			if (container != null)
				msgs = ((InternalEObject) container).eInverseRemove(
						this,
						67,
						PresentationContainer.class, msgs);
			if (newContainer != null)
				msgs = ((InternalEObject) newContainer).eInverseAdd(this,
						67,
						PresentationContainer.class, msgs);
			msgs = basicSetContainer(newContainer, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					32, newContainer,
					newContainer));
	}

	/**
	 * JomtPresentationImpl コンストラクタです。
	 */
	protected JomtPresentationImpl() {
		super();
	}

	@Override
	public void resetLayout() {
		super.resetLayout();
	}

	@Override
	public void updateStyle() {
		super.updateStyle();
	}

	protected Point2 basicGetLocation() {
		return location;
	}

	@Override
	public void setLocation2(Point2 newLocation) {
		setLocationInternal(newLocation);
	}

	@Override
	public Point2 getLocation2() {
		return basicGetLocation();
	}

	/**
	 * Stores a clone of the argument, not the argument itself, so eUnset restoring
	 * LOCATION_EDEFAULT does not store the shared static default; a null argument throws
	 * NullPointerException at the clone call.
	 */
	protected void setLocationInternal(Point2 newLocation) {
		Point2 oldLocation = location;
		location = (Point2) newLocation.clone();
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					33, oldLocation,
					location));
	}

	protected Box basicGetLocalMovement() {
		return localMovement;
	}

	@Override
	public void setLocalMovement(Box newLocalMovement) {
		setLocalMovementInternal(newLocalMovement);
	}

	@Override
	public Box getLocalMovement() {
		return basicGetLocalMovement();
	}

	/**
	 * Unlike setLocationInternal, the Box is stored as given, so moveBy builds a new Box before
	 * adding to it instead of changing the stored one.
	 */
	protected void setLocalMovementInternal(Box newLocalMovement) {
		Box oldLocalMovement = localMovement;
		localMovement = newLocalMovement;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					34,
					oldLocalMovement, localMovement));
	}

	/**
	 * 位置にローカルな移動量を加えた絶対位置を計算します。
	 */
	private Point2 computeAbsoluteLocation() {
		// Starts from a copy of the stored location so the add does not alter the location field,
		// then adds the local movement to get the position actually drawn.
		Point2 result = new Point2(basicGetLocation());
		result.add(basicGetLocalMovement());
		return result;
	}

	protected int basicGetDepth() {
		return depth;
	}

	/**
	 * Fires a SET notification for feature 36; setDepthDirect writes the same field without going
	 * through here.
	 */
	protected void setDepthInternal(int newDepth) {
		int oldDepth = depth;
		depth = newDepth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					36, oldDepth, depth));
	}

	private String computeStereotypeLabel() {
		// Never returns null: an absent stereotype or a null or empty stereotype name gives "",
		// and only a non-empty name is passed to TextUtil.formatStereotype.
		final Stereotype stereo = getStereotypeElement();
		if (stereo != null) {
			final String name = Objects.toString(stereo.getName(), "");
			if (name.equals("")) {
				return name;
			} else {
				return TextUtil.formatStereotype(name);
			}
		}
		return "";
	}

	private String getStereotypeName() {
		// Returns the plain stereotype name, or "" when there is no stereotype or its name is
		// null, unlike computeStereotypeLabel which formats it.
		final Stereotype stereo = getStereotypeElement();
		if (stereo != null) {
			return Objects.toString(stereo.getName(), "");
		}
		return "";
	}

	@Override
	public Stereotype getStereotypeElement() {
		return findStereotype();
	}

	protected Stereotype findStereotype() {
		// Maps each reference map value through UMLUtil.getStereotype and returns the first
		// non-null result, so the map's iteration order decides which stereotype wins when several
		// are present; null when none match.
		return getReferenceMap().values().stream()
				.map(UMLUtil::getStereotype).filter(Objects::nonNull)
				.findFirst().orElse(null);
	}

	@Override
	public Map<String, EObject> getReferenceMap() {
		// With notation type 2 a new LinkedHashMap is built on every call, keeping the superclass
		// map's order but only entries whose value has a stereotype with at least one icon; any
		// other notation type returns the superclass map itself.
		if (getNotationType() == 2) {
			// アイコンを持つステレオタイプの参照だけを残す
			Map<String, EObject> ref = new LinkedHashMap<>();
			for (final Map.Entry<String, EObject> entry : super
					.getReferenceMap().entrySet()) {
				final String key = entry.getKey();
				final EObject value = entry.getValue();
				if (value != null && UMLUtil.getStereotype(value) != null
						&& !UMLUtil.getStereotype(value).getIcons().isEmpty()) {
					ref.putIfAbsent(key, value);
				}
			}
			return ref;
		} else {
			return super.getReferenceMap();
		}
	}

	protected boolean hasStereotypeApplication(Element modelElement) {
		// True only when the element is non-null and at least one of its stereotype applications
		// is one that StereotypeSupport.isApplicable rejects; a null element gives false.
		return modelElement != null
				&& modelElement
						.getStereotypeApplications()
						.stream()
						.anyMatch(
								stereotypeApplication -> !StereotypeSupport
										.isApplicable(stereotypeApplication));
	}

	public Stereotype asStereotype() {
		// Looks at the model element itself, not at applied stereotypes, so eGet for feature 39
		// can give a different answer with resolve false than findStereotype gives with resolve
		// true.
		final EObject modelElement = getModelElement();
		return modelElement instanceof Stereotype ? (Stereotype) modelElement
				: null;
	}

	protected boolean basicIsConstraintVisible() {
		return constraintVisibility;
	}

	/**
	 * Fires a SET notification for feature 40 carrying the old and new flag.
	 */
	protected void setConstraintVisibilityInternal(boolean newConstraintVisibility) {
		boolean oldConstraintVisibility = constraintVisibility;
		constraintVisibility = newConstraintVisibility;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					40,
					oldConstraintVisibility, constraintVisibility));
	}

	private String computeFirstConstraintText() {
		// Same as getConstraintText(0): the text of the first constraint, or "" when there is
		// none.
		return getConstraintText(0);
	}

	private String computeFirstConstraintName() {
		// Gives "" both when there is no first constraint and when that constraint's name is null.
		final Constraint firstConstraint = getFirstConstraint();
		if (firstConstraint != null) {
			return Objects.toString(firstConstraint.getName(), "");
		}
		return "";
	}

	@Override
	public Constraint getFirstConstraint() {
		return basicGetFirstConstraint();
	}

	protected Constraint basicGetFirstConstraint() {
		return getConstraint(0);
	}

	private GeomRectangle computeBounds() {
		// A zero-size rectangle at the absolute position; for example location (10, 20) with local
		// movement (5, -3) gives a rectangle at (15, 17) with width and height 0.
		return new GeomRectangle(
				basicGetLocation().x + basicGetLocalMovement().x,
				basicGetLocation().y + basicGetLocalMovement().y, 0.0, 0.0);
	}

	private boolean isCompositePresent() {
		// Goes through getComposite, so a proxy composite is resolved before the null test.
		if (getComposite() == null) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public CompositeJomtPresentation getComposite() {
		return resolveComposite();
	}

	protected CompositeJomtPresentation resolveComposite() {
		// Same proxy-resolution pattern as resolveContainer, reporting a RESOLVE notification for
		// feature 46 only when the resolved object differs.
		if (composite != null && composite.eIsProxy()) {
			InternalEObject oldComposite = (InternalEObject) composite;
			composite = (CompositeJomtPresentation) eResolveProxy(oldComposite);
			if (composite != oldComposite) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							46,
							oldComposite, composite));
			}
		}
		return composite;
	}

	protected void setCompositeInternal(CompositeJomtPresentation newComposite) {
		// Keeps both ends in step: the old composite drops this object from its feature 55, the
		// new composite adds it, then the field is set and all notifications are dispatched
		// together; setting the same composite only fires an identical-value SET.
		if (newComposite != composite) {
			NotificationChain msgs = null;
			if (composite != null)
				msgs = ((InternalEObject) composite).eInverseRemove(
						this,
						55,
						CompositeJomtPresentation.class, msgs);
			if (newComposite != null)
				msgs = ((InternalEObject) newComposite).eInverseAdd(
						this,
						55,
						CompositeJomtPresentation.class, msgs);
			msgs = basicSetComposite(newComposite, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
					46, newComposite,
					newComposite));
		}
	}

	@Override
	public List<BinaryRelationPresentation> getSourceRelations() {
		return getOrCreateSourceRelations();
	}

	protected List<BinaryRelationPresentation> getOrCreateSourceRelations() {
		// Created lazily on first access; the EMF inverse list ties feature 47 here to feature 68
		// on each relation, so adding or removing a relation in this list also updates that
		// relation's side.
		if (sourceRelations == null) {
			sourceRelations = new EObjectWithInverseResolvingEList<BinaryRelationPresentation>(
					BinaryRelationPresentation.class, this,
					47,
					68);
		}
		return sourceRelations;
	}

	@Override
	public List<BinaryRelationPresentation> getTargetRelations() {
		return getOrCreateTargetRelations();
	}

	protected List<BinaryRelationPresentation> getOrCreateTargetRelations() {
		// Same lazy creation as the source list, pairing feature 48 here with feature 69 on each
		// relation.
		if (targetRelations == null) {
			targetRelations = new EObjectWithInverseResolvingEList<BinaryRelationPresentation>(
					BinaryRelationPresentation.class, this,
					48,
					69);
		}
		return targetRelations;
	}

	@Override
	public JomtPresentation getRootPresentation() {
		return resolveRootPresentation();
	}

	protected JomtPresentation resolveRootPresentation() {
		// Resolves the root only when it is a proxy; a null root, meaning this object has no
		// container, passes through unchanged.
		JomtPresentation rootPresentation = findRootPresentation();
		return rootPresentation != null && rootPresentation.eIsProxy() ? (JomtPresentation) eResolveProxy((InternalEObject) rootPresentation)
				: rootPresentation;
	}

	/**
	 * 常に空文字列を返します。
	 * 
	 * @return 空文字列
	 */
	private String getDefaultLabel2() {
		String str = "";

		getModelElement();

		return str;
	}

	protected int basicGetNotationType() {
		return notationType;
	}

	/**
	 * Value 2 switches on the icon filtering in getReferenceMap, and handleNotification sets it
	 * back to 0 when the image's stereotype is not applied.
	 */
	protected void setNotationTypeInternal(int newNotationType) {
		int oldNotationType = notationType;
		notationType = newNotationType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					51,
					oldNotationType, notationType));
	}

	/**
	 * 常に true を返します。
	 */
	private boolean isDisplayedDefault() {
		return true;
	}

	@Override
	public Image getImage() {
		return resolveImage();
	}

	protected Image resolveImage() {
		// Same pattern as the other proxy references: the image field is replaced by its resolved
		// object and a RESOLVE notification for feature 53 goes out only when it changed.
		if (image != null && image.eIsProxy()) {
			InternalEObject oldImage = (InternalEObject) image;
			image = (Image) eResolveProxy(oldImage);
			if (image != oldImage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							53, oldImage,
							image));
			}
		}
		return image;
	}

	public Image basicGetImage() {
		return image;
	}

	@Override
	public void setImage(Image newImage) {
		setImageInternal(newImage);
	}

	protected void setImageInternal(Image newImage) {
		// Stores the image reference as given and fires a SET notification for feature 53; eUnset
		// passes null through here.
		Image oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					53, oldImage, image));
	}

	/**
	 * 自身と、関連するプレゼンテーションのローカルな移動量に指定の移動量を加えます。
	 */
	@Override
	public void moveBy(Box movement) {
		// The new offset is built from a copy of the old one, so the stored Box is replaced rather
		// than changed in place and listeners receive distinct old and new values.
		Box oldOffset = basicGetLocalMovement();
		Box newOffset = new Box(oldOffset);
		newOffset.add(movement);

		setLocalMovement(newOffset);

		// Linked presentations get the same movement through setLocalMovement, not moveBy, so the
		// shift does not spread further along their own links; elements that are not
		// JomtPresentation are skipped.
		List presentations = getAllLinkedPresentations();
		for (Object element : presentations) {
			if (element instanceof JomtPresentation) {
				JomtPresentation presentation = (JomtPresentation) element;

				// The linked presentation's offset is cloned before adding so its stored Box is
				// not altered behind its own setter.
				Box inner = (Box) presentation.getLocalMovement().clone();
				inner.add(movement);
				presentation.setLocalMovement(inner);
			}
		}
	}

	@Override
	public Point2 getAbsoluteLocation() {
		return computeAbsoluteLocation();
	}

	@Override
	public void setDepth(int depth) {
		setDepthInternal(depth);
	}

	public void setDepthFromString(String str) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text, and then the
		// depth stays unchanged.
		setDepth(Integer.parseInt(str));
	}

	/**
	 * 通知を出さずに深さを設定します。
	 */
	@Override
	public void setDepthDirect(int d) {
		// Used by setIndex and by eInvoke operation 50, so depth changes made that way reach no
		// listener.
		depth = d;
	}

	@Override
	public int getDepth() {
		return basicGetDepth();
	}

	@Override
	public int getNotationType() {
		return basicGetNotationType();
	}

	@Override
	public void setNotationType(int newNotationType) {
		setNotationTypeInternal(newNotationType);
	}

	@Override
	public void translateLocation(Box movement) {
		// Moves the stored location itself, leaving local movement untouched; the local copy keeps
		// the field unchanged until setLocationInternal stores (and clones) the result.
		Point2 location = new Point2(this.basicGetLocation());
		location.add(movement);
		setLocationInternal(location);
	}

	@Override
	public String getName() {
		// Null without a model element; otherwise the raw name from AliasResolver, which
		// getLabelLines and getText split and join.
		if (getModelElement() == null) {
			return null;
		}

		return AliasResolver.getRawName(getModelElement());
	}

	@Override
	public String getStereotypeLabel() {
		return computeStereotypeLabel();
	}

	/**
	 * 整形された名前を取得します。
	 * 
	 * @param str
	 *            plain text
	 * @return formatted text
	 */
	protected String formatName(String str) {
		// Empty text is returned unchanged so no formatting is added around nothing; a null
		// argument throws NullPointerException at isEmpty.
		if (str.isEmpty()) {
			return str;
		}
		return TextUtil.formatStereotype(str);
	}

	@Override
	public String getStereotype() {
		return getStereotypeName();
	}

	@Override
	public GeomRectangle getBounds() {
		return computeBounds();
	}

	/**
	 * 指定のプレゼンテーションの境界を bounds に加えます。
	 */
	protected void accumulateBounds(List<? extends JomtPresentation> presentations,
			GeomRectangle bounds) {
		// Changes the passed rectangle in place: while it reports empty it is replaced by a
		// presentation's bounds, and afterwards each further presentation's bounds is added to it.
		presentations.forEach(presentation -> {
			if (bounds.isEmpty()) {
				bounds.setRect(presentation.getBounds());
			} else {
				bounds.add(presentation.getBounds());
			}
		});
	}

	@Override
	public boolean hasComposite() {
		return isCompositePresent();
	}

	@Override
	public void setComposite(CompositeJomtPresentation newComposite) {
		setCompositeInternal(newComposite);
	}

	public CompositeJomtPresentation getCompositeFromContents() {
		// Reads the third entry of the inherited outgoingPresentations list; fewer than three
		// entries gives null, and an entry of another type throws ClassCastException at the cast.
		if(outgoingPresentations != null && outgoingPresentations.size() > 2){
			return (CompositeJomtPresentation) outgoingPresentations.get(2);
		} else {
			return null;
		}
	}

	public NotificationChain basicSetComposite(
			CompositeJomtPresentation newComposite, NotificationChain msgs) {
		// Only updates this side of the composite link and queues a SET notification for feature
		// 46; setCompositeInternal and eInverseAdd/eInverseRemove handle the opposite end.
		CompositeJomtPresentation oldComposite = composite;
		composite = newComposite;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					46, oldComposite,
					newComposite);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void handleNotification(Notifier notifier, Object info) {
		// The superclass runs first; then notation type 2 is dropped back to 0 whenever
		// isStereotypeApplied is false, and setNotationType fires its own notification for that
		// change.
		super.handleNotification(notifier, info);
		// 画像のステレオタイプが適用されていなければ表記タイプを既定に戻す
		if (!isStereotypeApplied()) {
			if (basicGetNotationType() == 2) {
				setNotationType(0);
			}
		}
	}

	@Override
	public boolean isDisplayed() {
		return isDisplayedDefault();
	}

	/**
	 * コンテナをたどって最上位のプレゼンテーションを返します。コンテナを持たない場合は null
	 * を返します。
	 * 
	 * @return 最上位のプレゼンテーション
	 */
	public JomtPresentation findRootPresentation() {
		// Without a container this returns null rather than itself. The loop ends only at a
		// container that has no container, so the container chain must not form a cycle.
		if (getContainer() == null) {
			return null;
		}
		JomtPresentation root = this;
		while (root.getContainer() != null) {
			root = root.getContainer();
		}
		return root;
	}

	@Override
	public void attachTo(Object msg) {
		// Only a Long or null is passed on to the superclass; a message of any other type is
		// ignored entirely.
		if(msg != null && (msg instanceof Long)){
			final Long addedChangeId = (Long) msg;
			final Long currentChangeId = this.basicGetChangeId();
			// A change id equal to the stored one is skipped, so the same change is applied once.
			// Example: with the default -1, attachTo(5L) calls the superclass and stores 5, and a
			// second attachTo(5L) returns at once.
			if (addedChangeId.compareTo(currentChangeId) == 0) {
				/*
				 * changeIdが同じ時はスキップ
				 */
				return;
			}
			super.attachTo(msg);
			setChangeIdInternal((Long)msg);
		} else if(msg == null){
			// A null message reaches the superclass but leaves the stored change id as it was.
			super.attachTo(msg);
		}
	}

	@Override
	@Deprecated
	public void refreshDisplay() {
		// Any call throws UnsupportedOperationException.
		throw new UnsupportedOperationException("削除予定");
	}

	/**
	 * コンテナがラベルプレゼンテーションであればリフレッシュします。
	 */
	@Override
	public boolean isHidden() {
		// The hidden flag is kept by DiagramElementFlags rather than by a field here; setHidden
		// writes through the same helper.
		return DiagramElementFlags.isHidden(this);
	}

	@Override
	public void setHidden(boolean hidden) {
		DiagramElementFlags.setHidden(this, hidden);
	}

	@Override
	public void refresh() {
		// Delegates to the inherited updateLayout.
		updateLayout();
	}

	/**
	 * The lines of the name, split at line breaks; empty without a name.
	 */
	@Override
	public List<String> getLabelLines() {
		String name = getName();
		// Returns a new mutable list on every call, so callers may change it without affecting the
		// name; a null name gives an empty list.
		return name == null ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(StringUtils2.splitLines(name)));
	}

	@Override
	public void refreshContainerLabel() {
		// Only a container that is a LabelPresentation has its bounds updated; other containers,
		// and no container, are left alone.
		if (getContainer() != null) {
			if (getContainer() instanceof LabelPresentation) {
				((LabelPresentation) getContainer()).updateBounds();
			}
		}
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The resolve flag picks between proxy-resolving getters and raw fields; derived features
		// such as 35, 37, 41 and 44 are recomputed on each call, and unknown IDs go to the
		// superclass.
		switch (featureID) {
		case 30:
			return basicGetChangeId();
		case 31:
			return basicGetParentPresentation();
		case 32:
			if (resolve)
				return resolveContainer();
			return basicGetContainer();
		case 33:
			return basicGetLocation();
		case 34:
			return basicGetLocalMovement();
		case 35:
			return computeAbsoluteLocation();
		case 36:
			return basicGetDepth();
		case 37:
			return computeStereotypeLabel();
		case 38:
			return getStereotypeName();
		case 39:
			if (resolve)
				return findStereotype();
			return asStereotype();
		case 40:
			return basicIsConstraintVisible();
		case 41:
			return computeFirstConstraintText();
		case 42:
			return computeFirstConstraintName();
		case 43:
			if (resolve)
				return basicGetFirstConstraint();
			// Both branches of feature 43 end in getConstraint(0), so resolve does not change this
			// result.
			return getPrimaryConstraint();
		case 44:
			return computeBounds();
		case 45:
			return isCompositePresent();
		case 46:
			// With resolve false this returns the composite field that eIsSet checks, without
			// resolving a proxy.
			if (resolve)
				return resolveComposite();
			return composite;
		case 47:
			return getOrCreateSourceRelations();
		case 48:
			return getOrCreateTargetRelations();
		case 49:
			if (resolve)
				return resolveRootPresentation();
			// With resolve false the root is returned even if it is a proxy; with resolve true a
			// proxy root is resolved first.
			return findRootPresentation();
		case 50:
			return getDefaultLabel2();
		case 51:
			return basicGetNotationType();
		case 52:
			return isDisplayedDefault();
		case 53:
			if (resolve)
				return resolveImage();
			return basicGetImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Only stored features are handled here; derived ones such as 31, 35 or 44 fall through to
		// the superclass. Wrong value types throw ClassCastException, and a null Integer or
		// Boolean throws NullPointerException on unboxing.
		switch (featureID) {
		case 30:
			setChangeIdInternal((Long) newValue);
			return;
		case 32:
			setContainerInternal((PresentationContainer) newValue);
			return;
		case 33:
			setLocationInternal((Point2) newValue);
			return;
		case 34:
			setLocalMovementInternal((Box) newValue);
			return;
		case 36:
			setDepthInternal((Integer) newValue);
			return;
		case 40:
			setConstraintVisibilityInternal((Boolean) newValue);
			return;
		case 46:
			setCompositeInternal((CompositeJomtPresentation) newValue);
			return;
		case 47:
			// The relation lists are replaced by clearing then adding all, so each removed and
			// each added relation gets its inverse side updated through the EMF list.
			getOrCreateSourceRelations().clear();
			getOrCreateSourceRelations().addAll(
					(Collection<? extends BinaryRelationPresentation>) newValue);
			return;
		case 48:
			getOrCreateTargetRelations().clear();
			getOrCreateTargetRelations().addAll(
					(Collection<? extends BinaryRelationPresentation>) newValue);
			return;
		case 51:
			setNotationTypeInternal((Integer) newValue);
			return;
		case 53:
			setImageInternal((Image) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Restores each stored feature to its default through the same internal setters, so
		// unsetting notifies listeners and keeps two-way links in step; relation lists are simply
		// cleared.
		switch (featureID) {
		case 30:
			setChangeIdInternal(CHANGE_ID_EDEFAULT);
			return;
		case 32:
			setContainerInternal((PresentationContainer) null);
			return;
		case 33:
			setLocationInternal(LOCATION_EDEFAULT);
			return;
		case 34:
			setLocalMovementInternal(LOCAL_MOVEMENT_EDEFAULT);
			return;
		case 36:
			setDepthInternal(DEPTH_EDEFAULT);
			return;
		case 40:
			setConstraintVisibilityInternal(CONSTRAINT_VISIBILITY_EDEFAULT);
			return;
		case 46:
			setCompositeInternal((CompositeJomtPresentation) null);
			return;
		case 47:
			getOrCreateSourceRelations().clear();
			return;
		case 48:
			getOrCreateTargetRelations().clear();
			return;
		case 51:
			setNotationTypeInternal(NOTATION_TYPE_EDEFAULT);
			return;
		case 53:
			setImageInternal((Image) null);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 30:
			// Set means different from -1; a changeId of 7, or null, counts as set, while -1
			// counts as unset.
			return CHANGE_ID_EDEFAULT == null ? changeId != null : !CHANGE_ID_EDEFAULT
					.equals(changeId);
		case 31:
			return getParentPresentation() != null;
		case 32:
			return container != null;
		case 33:
			return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT
					.equals(location);
		case 34:
			return LOCAL_MOVEMENT_EDEFAULT == null ? localMovement != null
					: !LOCAL_MOVEMENT_EDEFAULT.equals(localMovement);
		case 35:
			// Derived features count as set whenever their computed value differs from a null
			// default.
			return ABSOLUTE_LOCATION_EDEFAULT == null ? getAbsoluteLocation() != null
					: !ABSOLUTE_LOCATION_EDEFAULT.equals(getAbsoluteLocation());
		case 36:
			return depth != DEPTH_EDEFAULT;
		case 37:
			return STEREOTYPE_LABEL_EDEFAULT == null ? getStereotypeLabel() != null
					: !STEREOTYPE_LABEL_EDEFAULT.equals(getStereotypeLabel());
		case 38:
			return STEREOTYPE_EDEFAULT == null ? getStereotype() != null
					: !STEREOTYPE_EDEFAULT.equals(getStereotype());
		case 39:
			return asStereotype() != null;
		case 40:
			return constraintVisibility != CONSTRAINT_VISIBILITY_EDEFAULT;
		case 41:
			return CONSTRAINT_TEXT_EDEFAULT == null ? getFirstConstraintText() != null
					: !CONSTRAINT_TEXT_EDEFAULT.equals(getFirstConstraintText());
		case 42:
			return CONSTRAINT_NAME_EDEFAULT == null ? getFirstConstraintName() != null
					: !CONSTRAINT_NAME_EDEFAULT.equals(getFirstConstraintName());
		case 43:
			return getPrimaryConstraint() != null;
		case 44:
			return BOUNDS_EDEFAULT == null ? getBounds() != null : !BOUNDS_EDEFAULT
					.equals(getBounds());
		case 45:
			// Set only while a composite is present, since the default is false.
			return hasComposite() != HAS_COMPOSITE_EDEFAULT;
		case 46:
			return composite != null;
		case 47:
			// A list never created, or created but empty, counts as unset.
			return sourceRelations != null && !sourceRelations.isEmpty();
		case 48:
			return targetRelations != null && !targetRelations.isEmpty();
		case 49:
			return findRootPresentation() != null;
		case 50:
			return LABEL_EDEFAULT == null ? getLabel6() != null : !LABEL_EDEFAULT
					.equals(getLabel6());
		case 51:
			return notationType != NOTATION_TYPE_EDEFAULT;
		case 52:
			// isDisplayed returns true in this class, so feature 52 counts as set unless that
			// method is overridden.
			return isDisplayed() != FLAG_EDEFAULT;
		case 53:
			return image != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public Object eInvoke(int operationID, EList<?> arguments)
			throws InvocationTargetException {
		// Operation IDs are numbered apart from feature IDs, so 49 to 53 here are not the features
		// of the same number; unknown IDs go to the superclass.
		switch (operationID) {
		case 49:
			moveBy((Box) arguments.get(0));
			return null;
		case 50:
			setDepthDirect((Integer) arguments.get(0));
			return null;
		case 51:
			translateLocation((Box) arguments.get(0));
			return null;
		case 52:
			return getConstraintText((Integer) arguments.get(0));
		case 53:
			return getConstraint((Integer) arguments.get(0));
		case 54:
			refreshContainerLabel();
			return null;
		case 55:
			return canNest((JomtPresentation) arguments.get(0));
		case 56:
			return getStereotypeKeys();
		case 57:
			return validateSelf((DiagnosticChain) arguments.get(0),
					(Map<Object, Object>) arguments.get(1));
		}
		return super.eInvoke(operationID, arguments);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, so its unresolved fields are not shown.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (changeId: ");
		result.append(changeId);
		result.append(", location: ");
		result.append(location);
		result.append(", localMovement: ");
		result.append(localMovement);
		result.append(", depth: ");
		result.append(depth);
		result.append(", constraintVisibility: ");
		result.append(constraintVisibility);
		result.append(", notationType: ");
		result.append(notationType);
		result.append(')');
		return result.toString();
	}

	/**
	 * このノードは引数のノードを子にできますか。
	 * 
	 * @return 可能の場合true
	 */
	@Override
	public boolean canNest(JomtPresentation pres) {
		// Refuses every child, including null.
		return false;
	}

	/**
	 * 表示対象の要素に対するステレオタイプのリストを返します。
	 */
	@Override
	public List<String> getStereotypeKeys() {
		// The choices come from StereotypeSupport for the represented element, with this
		// presentation passed as context.
		return StereotypeSupport.listChoices(getRepresentedElement(), this);
	}

	@Override
	public boolean validateSelf(DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		// The outcome and any diagnostics come from PresentationUtils2.validateAtMostOneContainer.
		return net.dalvavo.jmodel.PresentationUtils2.validateAtMostOneContainer(
				this, diagnostics, context);
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// Called when the opposite end adds this object; for the single-valued container and
		// composite, the previous one is first told to drop this object so it is never listed by
		// two owners at once.
		switch (featureID) {
		case 32:
			if (container != null)
				msgs = ((InternalEObject) container).eInverseRemove(
						this,
						67,
						PresentationContainer.class, msgs);
			return basicSetContainer((PresentationContainer) otherEnd, msgs);
		case 46:
			if (composite != null)
				msgs = ((InternalEObject) composite).eInverseRemove(
						this,
						55,
						CompositeJomtPresentation.class, msgs);
			return basicSetComposite((CompositeJomtPresentation) otherEnd, msgs);
		case 47:
			// basicAdd adds without starting another inverse update, since the relation that
			// called this already holds its side; the double cast only adjusts the generic type.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSourceRelations())
					.basicAdd(otherEnd, msgs);
		case 48:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getTargetRelations())
					.basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		// The opposite end started the removal, so only this side is cleared and the other object
		// is not contacted again.
		switch (featureID) {
		case 32:
			return basicSetContainer(null, msgs);
		case 46:
			return basicSetComposite(null, msgs);
		case 47:
			return ((InternalEList<?>) getSourceRelations()).basicRemove(
					otherEnd, msgs);
		case 48:
			return ((InternalEList<?>) getTargetRelations()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public String getLabel6() {
		// Feature 50 and getLabel6 share this default label.
		return getDefaultLabel2();
	}

	/**
	 * 指定のプレゼンテーションをそのコンテナから取り除きます。
	 */
	public static void removeFromContainer(
			final  Presentation pres) {
		// The argument must be a JomtPresentation or a ClassCastException is thrown; containers of
		// other kinds, or no container, leave everything unchanged.
		JomtPresentation p = (JomtPresentation) pres;
		PresentationContainer container = p.getContainer();
		if (container instanceof PackagePresentation) {
			PackagePresentation tmp = (PackagePresentation) container;
			if (tmp != null) {
				// The child list is emptied of this presentation first, then its container
				// reference is cleared; the same two steps repeat for each of the five container
				// kinds.
				tmp.getChildPresentations().remove(p);
				p.setContainer((PackagePresentation) null);
			}

		} else if (container instanceof ComponentPresentation) {
			ComponentPresentation tmp = (ComponentPresentation) container;
			if (tmp != null) {
				tmp.getChildPresentations().remove(p);
				p.setContainer((ComponentPresentation) null);
			}
		} else if (container instanceof NodePresentation) {
			NodePresentation tmp = (NodePresentation) container;
			if (tmp != null) {
				tmp.getChildPresentations().remove(p);
				p.setContainer((NodePresentation)null);
			}
		} else if (container instanceof NodeInstancePresentation) {
			NodeInstancePresentation tmp = (NodeInstancePresentation) container;
			if (tmp != null) {
				tmp.getChildPresentations().remove(p);
				p.setContainer((NodeInstancePresentation)null);
			}
		} else if (container instanceof ComponentInstancePresentation) {
			ComponentInstancePresentation tmp = (ComponentInstancePresentation) container;
			if (tmp != null) {
				tmp.getChildPresentations().remove(p);
				p.setContainer((ComponentInstancePresentation)null);
			}
		}
	}

	public int compareDepth(final JomtPresentation other) {
		final int depth1 = this.getDepth();
		final int depth2 = other.getDepth();
		// Compares instead of subtracting so extreme depths cannot overflow; for example depth 2
		// against 5 gives -1, which orders lower depths first.
		if (depth1 < depth2) {
			return -1;
		} else if (depth1 > depth2) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public void validate(net.dalvavo.jmodel.ProjectModelAccess context) {
		// The superclass checks run first, then the container check adds its own reports.
		super.validate(context);
		onConsistencyChecked();
		checkContainer(context);
	}

	private void onConsistencyChecked() {
	}

	/**
	 * コンテナがモデルに存在し、子として自身を持つことを検査します。
	 */
	private void checkContainer(final net.dalvavo.jmodel.ProjectModelAccess context) {
		// A container missing from the project model is reported as a missing entity; a container
		// that is present but does not list this presentation among its children is reported as a
		// broken inverse link.
		final PresentationContainer container = getContainer();
		if (container != null) {
			if (!context.contains(
					container)) {
				reportMissingEntity(
						this,
						"container");
			} else if (container instanceof net.dalvavo.jmodel.PresentationContainer
					&&
					!((net.dalvavo.jmodel.PresentationContainer)container).getChildPresentations().contains(this)) {
				reportNotInverse(
						this,
						"container");
			}
		}
	}

	@Override
	public boolean isSameAs(Presentation another) {
		// Compares constraint visibility, notation type, location and local movement, then defers
		// to the superclass; depth, change id, container and image do not take part here.
		if (!(another instanceof JomtPresentation)) {
			return false;
		}
		JomtPresentation other = (JomtPresentation) another;
		if (other.isConstraintVisible() != this.isConstraintVisible()) {
			return false;
		}
		if (other.getNotationType() != this.getNotationType()) {
			return false;
		}
		if (!other.getLocation2().equals(this.getLocation2())) {
			return false;
		}
		if (!other.getLocalMovement().equals(this.getLocalMovement())) {
			return false;
		}
		return super.isSameAs(other);
	}

	@Override
	public void copyFrom(Presentation another) {
		// The superclass part is always copied; the fields of this class are copied only from
		// another JomtPresentation, each through its internal setter so listeners are notified.
		super.copyFrom(another);
		if (!(another instanceof JomtPresentation)) {
			return;
		}
		JomtPresentation other = (JomtPresentation) another;
		this.setNotationTypeInternal(other.getNotationType());
		// The location is cloned by setLocationInternal, while the local movement Box is stored as
		// shared with the other presentation.
		this.setLocationInternal(other.getLocation2());
		this.setLocalMovementInternal(other.getLocalMovement());
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#isConstraintVisible()
	 */
	@Override
	public boolean isConstraintVisible() {
		return basicIsConstraintVisible();
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#setConstraintVisibility(boolean)
	 */
	@Override
	public void setConstraintVisibility(boolean newVisible) {
		setConstraintVisibilityInternal(newVisible);
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#getFirstConstraintText()
	 */
	@Override
	public String getFirstConstraintText() {
		return computeFirstConstraintText();
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#getConstraintText(int)
	 */
	@Override
	public String getConstraintText(int index) {
		// Gives "" when there is no constraint at that index, including when there is no model
		// element.
		Constraint constraint = getConstraint(index);
		if (constraint != null) {
			return ConstraintUtil.getText(constraint);
		}
		return "";
	}

	public String getFormattedConstraint(int index) {
		Constraint constraint = this.getConstraint(index);
		if (constraint != null) {
			String constraintText = ConstraintUtil.getText(constraint);
			// Non-empty text is wrapped in braces, for example "x > 0" becomes "{x > 0}"; empty
			// text stays empty rather than becoming "{}".
			if (constraintText.equals("")) {
				return constraintText;
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append("{");
				sb.append(constraintText);
				sb.append("}");
				return sb.toString();
			}
		}
		return "";
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#getFirstConstraintName()
	 */
	@Override
	public String getFirstConstraintName() {
		return computeFirstConstraintName();
	}

	/**
	 * @see net.dalvavo.jmodel.JomtPresentation#getConstraint(int)
	 */
	@Override
	public Constraint getConstraint(int index) {
		// The list is fetched before any check; an index is accepted only in the range 0 to size -
		// 1, so with two constraints both index 2 and index -1 give null.
		List<Constraint> constraints = getConstraintList();
		if (getModelElement() != null && constraints.size() > index
				&& index >= 0) {
			return constraints.get(index);
		}
		return null;
	}

	public Constraint getPrimaryConstraint() {
		return getConstraint(0);
	}

	public List<Constraint> getConstraintList() {
		if (getModelElement() != null) {
			// The model element must be a UML Element for this cast; without a model element a new
			// empty list is returned.
			return ConstraintUtil.getConstraints((Element) getModelElement());
		}
		return new BasicEList<Constraint>();
	}

	/**
	 * 画像を所有するステレオタイプが表示対象の要素に適用されているかを返します。
	 */
	public boolean isStereotypeApplied() {
		// Reads the image field directly without proxy resolution; there must be an image, a
		// represented element, and an image owner that is a Stereotype applied to that element.
		if (this.image == null) {
			return false;
		}

		final Element repElm = getRepresentedElement();
		final Element imageOwner = image.getOwner();
		return repElm != null && imageOwner instanceof Stereotype && repElm.isStereotypeApplied((Stereotype) imageOwner);
	}

	public double getMinimumWidth() {
		// The width never drops below 48; an icon 64 wide gives 64, while one 32 wide still gives
		// 48.
		double result = 48.0;
		IconValue icon = ImageAdapter.getImageAdapter(image).getImage();
		if (icon != null) {
			result = Math.max(result, icon.getWidth());
		}
		return result;
	}

	protected double getMinimumHeight() {
		double result = 48.0;
		// Same floor of 48 as the width, but this reads the image through getImage, which resolves
		// a proxy first.
		IconValue icon = ImageAdapter.getImageAdapter(this.getImage())
				.getImage();
		if (icon != null) {
			result = Math.max(result, icon.getHeight());
		}
		return result;
	}
	protected double measureWrappedText(final Font f, final String text, final double targetWidth) {
		// The wrapped height comes from FontUtils for the given width, with the last argument
		// fixed at 0.0.
		return net.dalvavo.jomt.jutil.FontUtils.measureWrappedHeight(f,text, targetWidth, 0.0);
	}
	protected double measureText(final Font f, final String text) {
		return net.dalvavo.jomt.jutil.FontUtils.measureTextHeight(f, text);
	}
	protected double measureFontHeight(final Font f) {
		// The value is the width of the single letter "m" as measured by FontUtils.
		return net.dalvavo.jomt.jutil.FontUtils.measureTextWidth(f, "m");
	}
	@Override
	public Long getChangeId() {
		return basicGetChangeId();
	}
	@Override
	protected EStructuralFeature[] getClientFeatures() {
		// Returns the same static array to every caller and every instance.
		return JomtPresentationImpl.primaryFeatures;
	}
	@Override
	protected EStructuralFeature[] getServerFeatures() {
		return JomtPresentationImpl.secondaryFeatures;
	}

	@Override
	public net.dalvavo.golf.model.Presentation2 getOwnerLink() {
		// The owner link is the containment parent, not the container reference.
		return getParentPresentation();
	}

	@Override
	public String getDisplayName() {
		EObject element = getModelElement();
		// Unlike getName, this uses the plain UML name without AliasResolver, and gives "" for
		// elements that are not NamedElement or have no name.
		return element instanceof org.eclipse.uml2.uml.NamedElement ? Objects.toString(((org.eclipse.uml2.uml.NamedElement) element).getName(), "") : "";
	}

	@Override
	public String getSubtitle() {
		return getStereotypeLabel();
	}

	@Override
	public boolean isResizable() {
		// A locked presentation reports that it cannot be resized.
		return !isLocked();
	}

	@Override
	public String getText() {
		// Joins the name's lines back with line breaks; no name gives "".
		return String.join("\n", getLabelLines());
	}

	@Override
	public void setStyleIndex(int index) {
		// The style index is stored as the notation type, so index 2 turns on the icon filtering
		// of getReferenceMap.
		setNotationType(index);
	}

	@Override
	public boolean isFilled() {
		return net.dalvavo.jmodel.StyleMapUtil.isFilled(this);
	}

	@Override
	public void setMinimumBox(Box boxOf1) {
		// Stores the given Box itself, not a copy; setMaximumBox does the same for the upper
		// limit.
		minimumBox = boxOf1;
	}

	protected Box minimumBox;

	@Override
	public void setMaximumBox(Box boxOf2) {
		maximumBox = boxOf2;
	}

	protected Box maximumBox;

	@Override
	public void setIndex(int i) {
		// Goes through setDepthDirect, so changing the index sends no notification.
		setDepthDirect(i);
	}

	@Override
	public boolean isContainedBy(JomtPresentation parent) {
		// Walks containment parents upward and stops at the first parent that is not a
		// JomtPresentation; this object itself is not counted, and a null parent gives false.
		for (Presentation p = getParentPresentation(); p != null; p = p instanceof JomtPresentation ? ((JomtPresentation) p).getParentPresentation() : null) {
			if (p == parent) {
				return true;
			}
		}
		return false;
	}
} // JomtPresentationImpl
