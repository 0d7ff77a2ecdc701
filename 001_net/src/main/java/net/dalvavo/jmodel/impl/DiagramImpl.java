/*
 * Base implementation of a UML diagram. It owns a containment list of presentations, a reference
 * to the model element it belongs to, and a transient registered frame. It exposes these, along
 * with style and frame settings, through typed methods and through EMF's reflective feature-ID and
 * operation-ID switches. Style values are not stored in fields here: the style methods forward to
 * StyleMapUtil and StyleLookup, and system defaults come from the default font or the active
 * message bundle. Each instance attaches the shared PresentationNotificationAdapter when it is
 * constructed, so presentations added to the list can update the visibility of their named model
 * elements. Observers are kept by ObserverSupport, keyed on this diagram.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ElementVisibilityUpdater;
import validation.FrameSupport;
import validation.MessageBundle;
import validation.StereotypeSupport;

import java.lang.reflect.InvocationTargetException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StyleLookup;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLActivityDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLInteractionDiagram;
import net.dalvavo.jmodel.UMLStateChartDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Stereotype;

public class DiagramImpl extends net.dalvavo.dd.di.impl.DiagramImpl implements UMLDiagram {
    protected static final boolean defaultFlagM = false;

    /**
     * The cached value of the '{@link #getPresentations() <em>Presentations</em>}' containment reference list.
     */
    protected EList<Presentation> presentations;

    /**
     * The default value of the '{@link #getDiagramType() <em>Prefix</em>}' attribute.
     */
    protected static final String defaultStringO = null;

    /**
     * The default value of the '{@link #getArgument() <em>Argument</em>}' attribute.
     */
    protected static final String defaultStringP = null;

    protected static final boolean defaultFlagQ = false;

    /**
     * The cached value of the '{@link #getOwner() <em>Element</em>}' reference.
     */
    protected EObject element;

    protected static final boolean defaultFlagS = false;

    /**
     * The cached value of the '{@link #getOwnedElements() <em>Owned Elements</em>}' list.
     */
    protected EList<DiagramElement> diagramElements;

    /**
     * The frame presentation registered with this diagram; transient.
     */
    protected FramePresentation frame;

    protected DiagramImpl() {
        super();
        // The shared adapter is attached here, and that is what makes additions to the
        // presentations list trigger the path visibility update; every diagram's adapter list
        // holds the same adapter object.
        eAdapters().add(PresentationNotificationAdapter.getInstance());
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.UML_DIAGRAM;
    }

    @Override
    public EList<DiagramElement> getOwnedElements() {
        // The owned elements are computed by DiagramElementSorter on the first request; every
        // later call returns the cached list.
        if(diagramElements == null) {
            diagramElements = DiagramElementSorter.INSTANCE.getChildren(this);
        }
        return diagramElements;
    }

    protected boolean isNameEditable() {
        return true;
    }

    protected String getQualifiedText() {
        // The owner is passed as is, so a diagram without an owner hands null to the resolver.
        return AliasResolver.getQualifiedName(getOwner());
    }

    @Override
    public EList<Presentation> getPresentations() {
        return getPresentationList();
    }

    protected EList<Presentation> getPresentationList() {
        if(presentations == null) {
            // The list is created lazily. Feature ID 13 makes this diagram the container of each
            // added presentation and lets eInverseRemove route removals back to this list.
            presentations = new EObjectContainmentEList<Presentation>(Presentation.class, this, 13);
        }
        return presentations;
    }

    @Override
    public void addPresentation(Presentation presentation) {
        // The containment list fires an add notification on the presentations feature, which the
        // shared adapter reacts to.
        getPresentations().add(presentation);
    }

    @Override
    public void removePresentation(Presentation presentation) {
        getPresentations().remove(presentation);
    }

    @Override
    public void clearPresentations() {
        getPresentations().clear();
    }

    @Override
    public Map<String, String> getStyleMap() {
        return getPropertyMap();
    }

    protected Map<String, String> getPropertyMap() {
        return StyleMapUtil.getStyleMap((DiagramElement) this, false);
    }

    @Override
    public void setStyleMap(Map<String, String> styleMap) {
        setPropertyMap(styleMap);
    }

    protected void setPropertyMap(Map<String, String> styleMap) {
        StyleMapUtil.setStyleMap(this, styleMap);
    }

    @Override
    public String getStyleMapFromKey(String key) {
        // Single-key access uses StyleMapUtil's hex color helpers, so this getter, addStyleMap and
        // removeStyleMap all work on the same per-key store of this element.
        return StyleMapUtil.getHexColor((DiagramElement) this, key);
    }

    @Override
    public void addStyleMap(String key, String value) {
        StyleMapUtil.setHexColor((DiagramElement) this, key, value);
    }

    @Override
    public void removeStyleMap(String key) {
        StyleMapUtil.removeColor((DiagramElement) this, key);
    }

    @Override
    public void clearStyleMap() {
        StyleMapUtil.removeStyleMap((DiagramElement) this);
    }

    @Override
    public boolean isSupportedStyleKey(String style) {
        // A key counts as supported only while it has a stored value; for example, a key never
        // added, or one removed with removeStyleMap, returns false.
        if(getStyleMapFromKey(style) == null) {
            return false;
        }
        return true;
    }

    @Override
    public String getValueStringWithAuto(String key) {
        // Resolving automatic values is left to StyleLookup, which is given this diagram.
        return StyleLookup.getDiagramStyleValue(this, key);
    }

    @Override
    public String getStyleKeyForDiagram(String style) {
        // No diagram-level key exists for any style here, and getDefaultStyleFromDiagram likewise
        // supplies no diagram-level default.
        return null;
    }

    @Override
    public String getStyleKeyForProject(String style) {
        // Project and system lookups use the style name unchanged as the key.
        return style;
    }

    @Override
    public String getStyleKeyForSystem(String style) {
        return style;
    }

    @Override
    public String getDefaultStyleFromDiagram(String style) {
        return null;
    }

    @Override
    public String getDefaultStyleFromProject(net.dalvavo.golf.model.ProjectModel projectModel, String style) {
        // A null project model yields null instead of a lookup.
        if(projectModel != null) {
            return projectModel.getStyleMapFromKey(getStyleKeyForProject(style));
        }
        return null;
    }

    @Override
    public String getDefaultStyleFromSystem(String style) {
        // The three font keys are answered from the default font spec, not from the message
        // bundle; style must not be null, because equals is called on it.
        if(style.equals("font.name")) {
            return getFontSetting(style);
        }
        if(style.equals("font.style")) {
            return getFontSetting(style);
        }
        if(style.equals("font.size")) {
            return getFontSetting(style);
        }
        // Any other key is looked up in the active message bundle. The method returns null when no
        // bundle is active or when the lookup throws any exception.
        MessageBundle messageBundle = net.dalvavo.jmodel.StyleLookup.getActiveContext();
        if(messageBundle == null) {
            return null;
        }
        try {
            return messageBundle.getString(getStyleKeyForSystem(style));
        } catch (Exception e) {
            return null;
        }
    }

    private String getFontSetting(String style) {
        // Only the three font keys give a value, and the size is turned into text; for example, a
        // size of 12 becomes "12". Any other key returns null.
        net.dalvavo.jomt.jutil.FontSpec fontSpec = net.dalvavo.jomt.jutil.FontUtils.getDefaultFontSpec();
        if(style.equals("font.name")) {
            return fontSpec.getFamily();
        } else if(style.equals("font.style")) {
            return fontSpec.getStyle();
        } else if(style.equals("font.size")) {
            return String.valueOf(fontSpec.getSize());
        } else {
            return null;
        }
    }

    @Override
    public Map<String, String> getAllStylesWithAuto() {
        return getAttributeMap();
    }

    protected Map<String, String> getAttributeMap() {
        // No auto-style map exists at this level, so eGet 12 yields null and eIsSet 12 is false
        // unless this accessor is overridden.
        return null;
    }

    @Override
    public void setStyles(Map<String, String> styleValueMap) {
    }

    @Override
    public String getDiagramType() {
        return getPrefixValue();
    }

    protected String getPrefixValue() {
        // The fixed prefix is what both getDiagramType and eGet 14 return. Because the default is
        // null, eIsSet 14 reports "pkg" as set.
        return "pkg";
    }

    @Override
    public String getArgument() {
        return getArgumentValue();
    }

    protected String getArgumentValue() {
        // The default argument is null, so this empty string makes eIsSet 15 true: null is
        // compared with "" and they differ.
        return "";
    }

    @Override
    public boolean isBindedByUMLNotation() {
        return isHiddenValue();
    }

    protected boolean isHiddenValue() {
        return false;
    }

    @Override
    public boolean isAssociationsVisible() {
        return isAssociationsVisibleValue();
    }

    protected boolean isAssociationsVisibleValue() {
        return true;
    }

    @Override
    public EObject getOwner() {
        return (EObject) getResolvedElement();
    }

    protected Object getResolvedElement() {
        // A proxy reference is resolved on access and the field is replaced with the result. A
        // RESOLVE notification for feature 17 is fired only when resolution returned a different
        // object.
        if(element != null && element.eIsProxy()) {
            InternalEObject oldElement = (InternalEObject) element;
            element = eResolveProxy(oldElement);
            if(element != oldElement) {
                if(eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 17, oldElement, element));
            }
        }
        return element;
    }

    /**
     * Returns the stored reference without resolving a proxy; eGet uses it when resolve is false.
     */
    public Object getRawElement() {
        return element;
    }

    @Override
    public void setOwner(Object newElement) {
        setRawElement(newElement);
    }

    protected void setRawElement(Object newElement) {
        EObject oldElement = element;
        // The cast throws ClassCastException for a value that is not an EObject; null clears the
        // owner.
        element = (EObject) newElement;
        if(eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldElement, element));
    }

    @Override
    public void registerFrame(FramePresentation frame) {
        // Registering replaces any frame registered earlier.
        this.frame = frame;
    }

    @Override
    public void unregisterFrame(FramePresentation frame) {
        // The field is cleared only when the same instance is registered, so unregistering an old
        // frame cannot remove a newer one.
        if (this.frame == frame) {
            this.frame = null;
        }
    }

    @Override
    public boolean isFrameVisible() {
        return isFrameVisibleValue();
    }

    protected boolean isFrameVisibleValue() {
        // Visibility comes from the frame presentation that FrameSupport finds for this diagram,
        // not from the registered field; with no frame found, the diagram reports false.
        FramePresentation np = FrameSupport.findFramePresentation(this);
        return np != null && np.isVisibility();
    }

    @Override
    public void setFrameVisible(boolean newFrameVisible) {
        applyFrameVisible(newFrameVisible);
    }

    protected void applyFrameVisible(boolean visible) {
        FramePresentation np = FrameSupport.findFramePresentation(this);
        // Without a frame presentation the request has no effect, and isFrameVisible keeps
        // returning false.
        if(np != null) {
            np.setVisibility(visible);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch(featureID) {
            case 13:
                // Called when a contained presentation is detached; basicRemove takes it out of
                // the list and adds its notifications to the chain.
                return ((InternalEList<?>) getPresentations()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    // Feature IDs: 10 style map, 11 binded by UML notation, 12 all styles with auto, 13 presentations,
    // 14 prefix, 15 argument, 16 associations visible, 17 element, 18 frame visible.
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch(featureID) {
            case 10:
                return getPropertyMap();
            case 11:
                return isHiddenValue();
            case 12:
                return getAttributeMap();
            case 13:
                return getPresentationList();
            case 14:
                return getPrefixValue();
            case 15:
                return getArgumentValue();
            case 16:
                return isAssociationsVisibleValue();
            case 17:
                // The resolve flag chooses between proxy resolution and the raw stored reference.
                if(resolve)
                    return getResolvedElement();
                return getRawElement();
            case 18:
                return isFrameVisibleValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch(featureID) {
            case 10:
                setPropertyMap((Map<String, String>) newValue);
                return;
            case 13:
                // The list is replaced as a whole: first cleared, then refilled. Adding the new
                // items fires an add notification, so the adapter runs the visibility update for
                // each of them.
                getPresentationList().clear();
                getPresentationList().addAll((Collection<? extends Presentation>) newValue);
                return;
            case 17:
                setRawElement(newValue);
                return;
            case 18:
                applyFrameVisible((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch(featureID) {
            case 10:
                // A null map is passed to the style setter; what that removes depends on
                // StyleMapUtil.
                setPropertyMap((Map<String, String>) null);
                return;
            case 13:
                getPresentationList().clear();
                return;
            case 17:
                setRawElement(null);
                return;
            case 18:
                // Unsetting hides the frame presentation rather than removing it.
                applyFrameVisible(false);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch(featureID) {
            case 10:
                // Several cases check current values instead of defaults. For example, 11, 16 and
                // 18 count as set exactly when the flag is true, and 13 counts as set when the
                // list is not empty.
                return getStyleMap() != null;
            case 11:
                return isBindedByUMLNotation();
            case 12:
                return getAllStylesWithAuto() != null;
            case 13:
                return !getPresentations().isEmpty();
            case 14:
                return defaultStringO == null ? getDiagramType() != null : !defaultStringO.equals(getDiagramType());
            case 15:
                return defaultStringP == null ? getArgument() != null : !defaultStringP.equals(getArgument());
            case 16:
                return isAssociationsVisible();
            case 17:
                return element != null;
            case 18:
                return isFrameVisible();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // IExObservable and IExObserver contribute no features. Features 10, 11 and 12 correspond
        // to IStyleMapOwner features 0, 1 and 2.
        if(baseClass == net.dalvavo.golf.model.IExObservable.class) {
            switch(derivedFeatureID) {
                default:
                    return -1;
            }
        }
        if(baseClass == net.dalvavo.golf.model.IExObserver.class) {
            switch(derivedFeatureID) {
                default:
                    return -1;
            }
        }
        if(baseClass == IStyleMapOwner.class) {
            switch(derivedFeatureID) {
                case 10:
                    return 0;
                case 11:
                    return 1;
                case 12:
                    return 2;
                default:
                    return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // Inverse of eBaseStructuralFeatureID; for example, IStyleMapOwner feature 1 maps back to
        // 11.
        if(baseClass == net.dalvavo.golf.model.IExObservable.class) {
            switch(baseFeatureID) {
                default:
                    return -1;
            }
        }
        if(baseClass == net.dalvavo.golf.model.IExObserver.class) {
            switch(baseFeatureID) {
                default:
                    return -1;
            }
        }
        if(baseClass == IStyleMapOwner.class) {
            switch(baseFeatureID) {
                case 0:
                    return 10;
                case 1:
                    return 11;
                case 2:
                    return 12;
                default:
                    return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    @Override
    public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
        // IStyleMapOwner operations 0 to 12 become this class's operations 1 to 13 by adding one;
        // for example, operation 5 becomes 6, which eInvoke sends to getValueStringWithAuto.
        if(baseClass == net.dalvavo.golf.model.IExObservable.class) {
            switch(baseOperationID) {
                default:
                    return -1;
            }
        }
        if(baseClass == net.dalvavo.golf.model.IExObserver.class) {
            switch(baseOperationID) {
                default:
                    return -1;
            }
        }
        if(baseClass == IStyleMapOwner.class) {
            switch(baseOperationID) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                case 5:
                    return 6;
                case 6:
                    return 7;
                case 7:
                    return 8;
                case 8:
                    return 9;
                case 9:
                    return 10;
                case 10:
                    return 11;
                case 11:
                    return 12;
                case 12:
                    return 13;
                default:
                    return -1;
            }
        }
        return super.eDerivedOperationID(baseOperationID, baseClass);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        // Arguments are read by position and cast without checks, so the list must hold each
        // operation's expected types in order. IDs 14 to 18 are this class's own operations,
        // beyond the IStyleMapOwner range.
        switch(operationID) {
            case 1:
                return getStyleMapFromKey((String) arguments.get(0));
            case 2:
                addStyleMap((String) arguments.get(0), (String) arguments.get(1));
                return null;
            case 3:
                removeStyleMap((String) arguments.get(0));
                return null;
            case 4:
                clearStyleMap();
                return null;
            case 5:
                return isSupportedStyleKey((String) arguments.get(0));
            case 6:
                return getValueStringWithAuto((String) arguments.get(0));
            case 7:
                return getStyleKeyForDiagram((String) arguments.get(0));
            case 8:
                return getStyleKeyForProject((String) arguments.get(0));
            case 9:
                return getStyleKeyForSystem((String) arguments.get(0));
            case 10:
                return getDefaultStyleFromDiagram((String) arguments.get(0));
            case 11:
                return getDefaultStyleFromProject((net.dalvavo.golf.model.ProjectModel) arguments.get(0), (String) arguments.get(1));
            case 12:
                return getDefaultStyleFromSystem((String) arguments.get(0));
            case 13:
                setStyles((Map<String, String>) arguments.get(0));
                return null;
            case 14:
                addPresentation((Presentation) arguments.get(0));
                return null;
            case 15:
                removePresentation((Presentation) arguments.get(0));
                return null;
            case 16:
                clearPresentations();
                return null;
            case 17:
                return getElementMap();
            case 18:
                return getContextElement();
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public void handleNotification(Notifier notifier, Object arg) {
        // do nothing
    }

    @Override
    public void setChanged() {
    }

    @Override
    public void addObserver(net.dalvavo.golf.model.IExObserver observer) {
        // Observers are held by ObserverSupport against this diagram rather than in a field here;
        // addModelLink, countOwners and clearOwners go through the same helper.
        net.dalvavo.golf.model.ObserverSupport.add(this, observer);
    }

    @Override
    public void removeObserver(net.dalvavo.golf.model.IExObserver observer) {
        net.dalvavo.golf.model.ObserverSupport.remove(this, observer);
    }

    @Override
    @Deprecated
    public void detach() {
        net.dalvavo.golf.model.ObserverSupport.detachAll(this);
    }

    public void addModelLink(Object linkedModel) {
        net.dalvavo.golf.model.ObserverSupport.add(this, linkedModel);
    }

    public void clearOwners() {
        // Empties the collection that ObserverSupport returns for this diagram, the same
        // collection whose size countOwners reports.
        net.dalvavo.golf.model.ObserverSupport.observers(this).clear();
    }

    public void refreshPresentations() {
        // DO NOTHING
    }

    public boolean isUnsupported() {
        throw new UnsupportedOperationException();
    }

    public int countOwners() {
        return net.dalvavo.golf.model.ObserverSupport.observers(this).size();
    }

    @Override
    public Object clone() {
        throw new UnsupportedOperationException();
    }

    public void storeState(Hashtable<Object, Object> map) {
        throw new UnsupportedOperationException();
    }

    public void restoreState(Hashtable<?, ?> map) {
        throw new UnsupportedOperationException();
    }

    /**
     * Updates the visibility of named model elements when path-visibility-changeable presentations
     * are added to a diagram.
     */
    private static class PresentationNotificationAdapter extends AdapterImpl {
        /**
         * A single instance is created on first use and shared by all diagrams.
         */
        private static PresentationNotificationAdapter instance;

        public static PresentationNotificationAdapter getInstance() {
            if(instance == null) {
                instance = new PresentationNotificationAdapter();
            }
            return instance;
        }

        public boolean isAdapterForType(Object type) {
            // The type key for adapter lookups is the adapter class itself.
            return type == PresentationNotificationAdapter.class;
        }

        @Override
        public void notifyChanged(Notification msg) {
            super.notifyChanged(msg);
            // Touch notifications report no real change, so they are skipped.
            if(msg.isTouch()) {
                // don't react to touch messages
                return;
            }
            handleNotification(msg);
        }

        private void handleNotification(Notification msg) {
            Objects.requireNonNull(msg, "msg");
            // Only changes to the presentations list are handled; notifications for other features
            // are ignored.
            if(msg.getFeature() != JmodelPackage.ClassRegistry.UML_DIAGRAM__PRESENTATIONS) {
                // not our business
                return;
            }
            // Single and bulk additions are both handled item by item. Other event types,
            // including removals, are ignored, so removing a presentation does not undo a
            // visibility update.
            switch(msg.getEventType()) {
                case Notification.ADD:
                    Object newValue = msg.getNewValue();
                    applyPathVisibility(msg, newValue);
                    break;
                case Notification.ADD_MANY:
                    for(Object someNewValue : (Collection<?>) msg.getNewValue()) {
                        applyPathVisibility(msg, someNewValue);
                    }
                    break;
                default:
                    // do nothing
                    break;
            }
        }

        /**
         * The element is updated only when all of the following hold: the presentation is
         * PathVisibilityChangeable, its model element is a NamedElement, its visibility is not 0,
         * and ElementVisibilityUpdater does not already manage that element. A null msg or value
         * throws.
         */
        private void applyPathVisibility(Notification msg, Object newValue) {
            Objects.requireNonNull(msg, "msg");
            Objects.requireNonNull(newValue, "newValue");
            Presentation presentation = (Presentation) newValue;
            if(!(newValue instanceof PathVisibilityChangeable)) {
                return;
            }
            if(!(presentation.getModelElement() instanceof NamedElement)) {
                return;
            }
            PathVisibilityChangeable pathVisibilityChangeable = (PathVisibilityChangeable) newValue;
            NamedElement element = (NamedElement) presentation.getModelElement();
            if(pathVisibilityChangeable.getVisibility() == 0) {
                return;
            }
            if(ElementVisibilityUpdater.isManaged(element)) {
                return;
            }
            ElementVisibilityUpdater.update(element);
        }
    }

    public String getNamespaceText(Map<String, String> modelLabelSettings) {
        // State chart, interaction and activity diagrams show their own resolved name. Other
        // diagrams show the name of their owning package.
        if (this instanceof UMLStateChartDiagram || this instanceof UMLInteractionDiagram
                || this instanceof UMLActivityDiagram) {
            return AliasResolver.resolveName(this);
        }
        org.eclipse.uml2.uml.Package pack = net.dalvavo.emf.common.ecore.EObjectCasts.cast(org.eclipse.uml2.uml.Package.class, getOwner());
        // When the owner yields no package, or the package has no namespace, the text is a single
        // space.
        if (pack != null && pack.getNamespace() != null) {
            return AliasResolver.resolveName(pack);
        } else {
            return " ";
        }
    }

    public boolean isMatchingPresentation(PartPresentation partPresentation, JomtPresentation parentPresentation) {
        // A component presentation accepts any part. Any other classifier presentation accepts a
        // part only when its class kind equals 1 and the part's container is that presentation.
        // Parents that are not classifiers never match.
        if (parentPresentation instanceof ClassifierPresentation) {
            if (parentPresentation instanceof ComponentPresentation) {
                return true;
            }

            boolean isClass = 1 == ((ClassifierPresentation) parentPresentation).getClassKind();

            return isClass && partPresentation.getContainer().equals(parentPresentation);
        }

        return false;
    }

    @Override
    public Map<String, EObject> getElementMap() {
        // The LinkedHashMap keeps keywords first, in their order, followed by stereotype entries.
        // With putIfAbsent the first entry for a label wins, so a stereotype whose label equals a
        // keyword keeps the keyword's null value.
        Map<String, EObject> map = new LinkedHashMap<>();
        Element el = getContextElement();
        if (el != null) {
            for (String keyword : el.getKeywords()) {
                map.putIfAbsent(keyword, null);
            }
            for (Stereotype stereotype : el.getAppliedStereotypes()) {
                EObject eObject = el.getStereotypeApplication(stereotype);
                // The label is StereotypeSupport's description, or the stereotype name when that
                // description is null.
                map.putIfAbsent(Objects.toString(StereotypeSupport.describe(eObject, this), stereotype.getName()), eObject);
            }
        }
        return map;
    }

    @Override
    public Element getContextElement() {
        // No context element exists at this level, so getElementMap returns an empty map unless
        // this method is overridden.
        return null;
    }

    @Override
    public boolean isReadOnly() {
        // isNameEditable returns true here, so the base diagram is not read-only.
        return !isNameEditable();
    }
} // DiagramImpl
