/*
 * Implements a diagram presentation as an EMF object that links one model element to the
 * UMLDiagram containing it, and keeps per-presentation styling and display state. That state is a
 * string property map, hyperlinks, hidden stereotype ids and keyword strings; style values are
 * read and written through StyleMapUtil and StyleLookup. The reflective entry points eGet, eSet,
 * eUnset, eIsSet and eInvoke dispatch numeric feature and operation ids to the same protected
 * accessors that the public interface methods call. One shared ChangeAdapter, attached in the
 * constructor, moves observer registrations when a server feature changes and updates path
 * visibility of the model element. validate checks references for two-way consistency and sends
 * findings to the static errorLog.
 */
package net.dalvavo.jmodel.impl;

import org.eclipse.emf.edit.command.DeleteCommand;
import validation.AliasResolver;
import validation.DalvavoEnvironment;
import validation.CommandExecutor;
import validation.ContainmentListFactory;
import validation.ElementProfileUtil;
import validation.ElementVisibilityUpdater;
import validation.ErrorLog;
import validation.ImageAdapter;
import validation.MessageBundle;
import validation.PropertyEntry;
import validation.SessionState;
import validation.StereotypeSupport;
import validation.UserIcon;
import validation.UserIconStore;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.swing.ImageIcon;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.dd.di.impl.DiagramElementImpl;
import net.dalvavo.golf.model.IExObservable;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.IHyperlink;
import net.dalvavo.golf.model.IStyleMapOwner;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.golf.model.Presentation2;
import net.dalvavo.golf.model.ProjectModel;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jmodel.FramePresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.PathVisibilityChangeable;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.StyleLookup;
import net.dalvavo.jmodel.StyleMapUtil;
import net.dalvavo.jmodel.UMLClassDiagram;
import net.dalvavo.jmodel.UMLCompositeStructureDiagram;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jmodel.UMLUseCaseDiagram;
import net.dalvavo.jomt.jutil.FontSpec;
import net.dalvavo.jomt.jutil.FontUtils;
import net.dalvavo.jomt.jutil.PathUtilities;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EContentsEList;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.util.UMLUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PresentationImpl extends DiagramElementImpl implements Presentation {
   protected static final String endMarker = "#END#";

   /**
    * Shared sink for every validation report in this class; while it is null each report method
    * returns at once and nothing is recorded.
    */
   public static ErrorLog errorLog = null;

   protected static final boolean hiddenDefault = false;

   protected static final boolean lockedDefault = false;

   /**
    * Backs isLocked/setLocked and feature 9; starts at lockedDefault (false), which eUnset
    * restores and eIsSet compares against.
    */
   protected boolean unsolvedFlag = lockedDefault;

   protected static final boolean editableDefault = false;

   /**
    * Model element reference, feature 11; may hold an unresolved proxy until resolveModel replaces
    * it with the resolved object.
    */
   protected EObject model;
   protected static final String nameDefault = null;

   /**
    * Lazily built view over the client features; getChildren and eGet feature 14 both return this
    * same instance.
    */
   protected EList<Presentation> clients;

   protected EList<Presentation> servers;

   /**
    * Incoming links (feature 16), the opposite of another presentation's outgoing list (feature
    * 17): adding B to A's outgoing list makes EMF add A to B's incoming list through eInverseAdd.
    */
   protected EList<Presentation> incomingPresentations;

   /**
    * Outgoing links (feature 17), paired with the incoming list of the presentations it names; see
    * the 16/17 pairing in eInverseAdd and eInverseRemove.
    */
   protected EList<Presentation> outgoingPresentations;

   protected static final int defaultIndex = 0;

   protected static final boolean defaultEnabled = false;

   protected static final int defaultCount = 0;

   /**
    * Backs setLayer, setVersion, getNestingLevel and feature 20; getLayer does not read it.
    */
   protected int version = defaultCount;

   protected static final boolean defaultVisible = true;

   /**
    * Backs isDraggable, setDraggable, isSelected and features 21 and 22; defaults to true, so
    * eIsSet reports feature 21 as set only when it is false.
    */
   protected boolean stereotypeVisibility = defaultVisible;

   protected static final boolean defaultDirty = false;

   protected static final boolean defaultShown = true;

   /**
    * Backs isFixed/setFixed and feature 23; defaults to true, and eUnset restores true.
    */
   protected boolean stereotypeAttributeVisibility = defaultShown;

   /**
    * Created on demand by getProperties2 as an EcoreEMap bound to feature 24; callers see only its
    * Map view.
    */
   protected EMap<String, String> properties;

   /**
    * Unique list (feature 25) behind getAdornments and the hyperlink helpers; created on first
    * access.
    */
   protected EList<IHyperlink> hyperlinks;

   /**
    * Ids of stereotypes the user has hidden (feature 26); hasStereotypeNamed answers false for any
    * id listed here.
    */
   protected EList<String> invisibleStereotypeIds;

   protected static final String typeModifier = null;

   /**
    * Keyword strings (feature 29) behind getKeywords; an EDataTypeEList, so unlike the hyperlink
    * and stereotype-id lists it may hold the same string more than once.
    */
   protected EList<String> miniIcons;
   private static final Logger logger = LoggerFactory.getLogger(PresentationImpl.class);

   /**
    * Containment list over the features in modelFeatureIds, created on first call to
    * getModelElements.
    */
   protected EList<EObject> children;

   protected PresentationImpl() {
      // Every instance gets the one shared ChangeAdapter, so every non-touch notification from any
      // presentation passes through ChangeAdapter.notifyChanged.
      eAdapters().add(ChangeAdapter.getInstance());
   }

   /**
    * Feature id 11 is the same id eGet, eSet and resolveModel use for the model reference.
    */
   protected static final int[] modelFeatureIds = { 11 };

   @Override
   public EList<EObject> getModelElements() {
      if (children == null) {
         // Built once and cached; later calls return the same list object.
         children = ContainmentListFactory.create(this, EObject.class, 1, modelFeatureIds);
      }
      return children;
   }

   protected EList<DiagramElement> diagramElements;

   /**
    * The frame of the diagram this presentation is drawn in; set by the frame, not persisted.
    */
   protected FramePresentation frame;

   @Override
   public EList<DiagramElement> getOwnedElements() {
      if (diagramElements == null) {
         // The sorter is called only on the first request; the cached list is returned on every
         // later call without consulting the sorter again.
         diagramElements = DiagramElementSorter.INSTANCE.getChildren(this);
      }
      return diagramElements;
   }

   public void addProperty(PropertyEntry param) {
      // Goes through setProperty, so an entry with an existing key overwrites the stored value.
      setProperty(param.getKey(), param.getValue());
   }

   protected EClass eStaticClass() {
      return JmodelPackage.Literals.PRESENTATION;
   }

   @Override
   public EObject getModelElement() {
      return (EObject) resolveModel();
   }

   protected Object resolveModel() {
      // Only a proxy is resolved; after resolution the field holds the resolved object, so later
      // calls skip this branch. A RESOLVE notification on feature 11 is sent only when resolution
      // produced a different object and someone listens.
      if (this.model != null && this.model.eIsProxy()) {
         InternalEObject oldModel = (InternalEObject) this.model;
         this.model = (EObject) eResolveProxy(oldModel);
         if (this.model != oldModel && eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldModel, this.model));
      }
      return this.model;
   }

   @Override
   public boolean isLocked() {
      // Reads unsolvedFlag; locking and that flag are the same state.
      return getUnsolvedFlag();
   }

   protected boolean getUnsolvedFlag() {
      return unsolvedFlag;
   }

   @Override
   public void setLocked(boolean newLockedDefault) {
      setUnsolvedFlag(newLockedDefault);
   }

   protected void setUnsolvedFlag(boolean newUnsolvedFlag) {
      // Sends a SET notification on feature 9 even when the new value equals the old one.
      boolean oldUnsolvedFlag = unsolvedFlag;
      unsolvedFlag = newUnsolvedFlag;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 9, oldUnsolvedFlag, unsolvedFlag));
   }

   @Override
   public UMLDiagram getDiagram() {
      return resolveDiagram();
   }

   protected UMLDiagram resolveDiagram() {
      // A proxy container is resolved before returning; a presentation contained by anything that
      // is not a UMLDiagram yields null.
      UMLDiagram diagram = getContainingDiagram();
      return diagram != null && diagram.eIsProxy() ? (UMLDiagram) eResolveProxy((InternalEObject) diagram) : diagram;
   }

   public UMLDiagram getContainingDiagram() {
      // Only the direct container is checked; no search further up the containment tree is made.
      InternalEObject eContainer = eInternalContainer();
      return eContainer instanceof UMLDiagram ? (UMLDiagram) eContainer : null;
   }

   @Override
   public boolean isValid() {
      // Delegates to isObjectValid, which here always returns true, so isValid is true unless an
      // override of isObjectValid changes it.
      return isModelValid();
   }

   protected boolean isModelValid() {
      return isObjectValid(getModelElement());
   }

   @Override
   public void updateLayout() {
      // setChanged does nothing here; updateStyle stops this presentation observing its model
      // element, then setModel(null) clears the model and, through updateModel, clears this
      // presentation's own observer list.
      setChanged();
      updateStyle();
      setModel(null);
   }

   @Override
   public void resetLayout() {
      // Registers this presentation as an observer of its current model element; does nothing when
      // there is no model.
      if (getModelElement() != null) {
         ObserverSupport.add(getModelElement(), this);
      }
   }

   @Override
   public void updateStyle() {
      // Removes this presentation from its model element's observers; does nothing when there is
      // no model.
      if (getModelElement() != null) {
         ObserverSupport.remove(getModelElement(), this);
      }
   }

   /**
    * Returns the field without proxy resolution; eGet uses it for feature 11 when resolve is
    * false.
    */
   public Object getRawModel() {
      return model;
   }

   @Override
   public void setModel(Object value) {
      updateModel(value);
   }

   protected void updateModel(Object newModel) {
      // Order matters: updateStyle runs while the field still holds the old element, so the
      // observer is removed from the old one before the field changes.
      EObject oldModel = model;
      if (oldModel != null) {
         updateStyle();
      }
      // A value that is not an EObject fails this cast with ClassCastException before any
      // notification is sent.
      model = (EObject) newModel;
      // A new model gets this presentation registered as its observer; clearing the model instead
      // empties this presentation's own observer list.
      if (newModel != null) {
         resetLayout();
      } else {
         clearOwners();
      }
      // Notification carries the unresolved old value and the new value on feature 11.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 11, oldModel, model));
   }

   @Override
   public boolean isBindedByUMLNotation() {
      return isFlagged();
   }

   protected boolean isFlagged() {
      // Always false here; eGet feature 7 and isBindedByUMLNotation report it.
      return false;
   }

   @Override
   public void setDiagram(UMLDiagram value) {
      setDiagram2(value);
   }

   protected void setDiagram2(UMLDiagram newDiagram) {
      // Standard EMF container move: leave the old container (eBasicRemoveFromContainerFeature
      // asks the old diagram to drop this), set the new container, then add this to the new
      // diagram's presentation list with basicAdd, which does not call back into this method.
      // Collected notifications are dispatched once at the end. Setting the current container
      // again only sends a SET notification on feature 12.
      if (newDiagram != eInternalContainer()) {
         NotificationChain msgs = null;
         if (eInternalContainer() != null)
            msgs = eBasicRemoveFromContainer(msgs);
         msgs = eBasicSetContainer((InternalEObject) newDiagram, -14, msgs);
         if (newDiagram != null)
            msgs = ((InternalEList) newDiagram.getPresentations()).basicAdd(this, msgs);
         if (msgs != null)
            msgs.dispatch();
      } else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 12, newDiagram, newDiagram));
   }

   /**
    * Returns the first FramePresentation in the diagram's presentation list order, or null when
    * the diagram is null, has no list, or holds no frame.
    */
   protected FramePresentation findFramePresentation(UMLDiagram diagram) {
      if (diagram != null) {
         EList<Presentation> presentations = diagram.getPresentations();
         if (presentations != null) {
            for (Presentation child : presentations) {
               if (child instanceof FramePresentation) {
                  return (FramePresentation) child;
               }
            }
            return null;
         }
      }
      return null;
   }

   @Override
   public String getName() {
      return getModelText();
   }

   protected String getModelText() {
      // The name is never stored on the presentation; it is read from the model element on each
      // call.
      return AliasResolver.getRawName(getModelElement());
   }

   @Override
   public List<Presentation> getChildren() {
      // Children are the client view, computed from the current values of getClientFeatures.
      return getClients();
   }

   protected List<Presentation> getClients() {
      if (clients == null) {
         // EContentsEList is a read view over the listed features, so its contents follow those
         // features rather than being stored here.
         clients = new EContentsEList<Presentation>(this, getClientFeatures());
      }
      return clients;
   }

   @Override
   public List<Presentation> getLinkedPresentations() {
      return getServers();
   }

   protected List<Presentation> getServers() {
      if (servers == null) {
         // Same pattern as getClients, over getServerFeatures; subclasses supplying other features
         // change what counts as a server.
         servers = new EContentsEList<Presentation>(this, getServerFeatures());
      }
      return servers;
   }

   @Override
   public List<Presentation> getAllLinkedPresentations() {
      return getIncomingPresentations();
   }

   protected List<Presentation> getIncomingPresentations() {
      if (incomingPresentations == null) {
         // Feature 16 with opposite 17: this list and other presentations' outgoing lists are kept
         // in step by EMF.
         incomingPresentations = new EObjectWithInverseResolvingEList.ManyInverse<Presentation>(Presentation.class,
               this, 16, 17);
      }
      return incomingPresentations;
   }

   @Override
   public List<Presentation> getDependentPresentations() {
      return getOutgoingPresentations();
   }

   protected List<Presentation> getOutgoingPresentations() {
      if (outgoingPresentations == null) {
         // Feature 17 with opposite 16, the mirror of getIncomingPresentations.
         outgoingPresentations = new EObjectWithInverseResolvingEList.ManyInverse<Presentation>(Presentation.class,
               this, 17, 16);
      }
      return outgoingPresentations;
   }

   @Override
   public Presentation getPresentationAt(int index) {
      // An index past the end returns null, while a negative index passes this test and makes get
      // throw IndexOutOfBoundsException.
      if (getDependentPresentations().size() > index) {
         return getDependentPresentations().get(index);
      }
      return null;
   }

   @Override
   public int getLayer() {
      // The layer is the number of linked servers, not the stored version; with two servers it
      // returns 2 whatever setLayer last stored.
      return getServerCount();
   }

   protected int getServerCount() {
      return getLinkedPresentations().size();
   }

   @Override
   public boolean isSelectable() {
      // Every presentation of this class is selectable; isDeletable always returns true here.
      return isDeletable();
   }

   protected boolean isDeletable() {
      return true;
   }

   @Override
   public void refreshDisplay() {
      // Detaches this presentation from every link in both directions, then stops observing the
      // model and drops its own observers.
      if (!getAllLinkedPresentations().isEmpty()) {
         // Works on a copy because removing this from a predecessor's outgoing list also removes
         // that predecessor from this incoming list, which would shift the live list during
         // iteration.
         List<Presentation> predecessors = new ArrayList(getAllLinkedPresentations());
         for (int i = 0; i < predecessors.size(); i++) {
            Presentation predecessor = predecessors.get(i);
            Presentation thisPresentation = this;
            predecessor.getDependentPresentations().remove(thisPresentation);
         }
      }
      if (!getDependentPresentations().isEmpty()) {
         // Copied for the same reason; each removal also takes this out of the successor's
         // incoming list through the 16/17 inverse.
         List<Presentation> successors = new ArrayList(getDependentPresentations());
         for (int i = 0; i < successors.size(); i++) {
            Presentation successor = successors.get(i);
            getDependentPresentations().remove(successor);
         }
      }
      // Model observation ends only after all links are gone, and the model reference itself is
      // kept.
      updateStyle();
      clearOwners();
   }

   @Override
   public void addObserver(IExObserver observer) {
      // Registers the observer on this presentation; ChangeAdapter uses this to make a client
      // observe its server.
      ObserverSupport.add(this, observer);
   }

   @Override
   public void removeObserver(IExObserver observer) {
      ObserverSupport.remove(this, observer);
   }

   @Deprecated
   public void detach() {
      ObserverSupport.detachAll(this);
   }

   public void attachTo(Object handle) {
      // Removes this presentation from the observers registered on handle; nothing is attached.
      ObserverSupport.remove(this, handle);
   }

   public void clearOwners() {
      // Empties the list of observers registered on this presentation; the model element's own
      // observer list is not touched.
      ObserverSupport.observers(this).clear();
   }

   @Override
   public void setChanged() {

   }

   public boolean isUnsupported() {
      // Always throws UnsupportedOperationException; it never returns a value.
      throw new UnsupportedOperationException();
   }

   public int countOwners() {
      // Counts observers registered on this presentation through ObserverSupport.
      return ObserverSupport.observers(this).size();
   }

   /**
    * A copy of the same class with this presentation's values and contained parts. The model
    * element is shared; so are the ends of an edge until replacePresentation re-points them.
    */
   @Override
   public Object clone() {
      EcoreUtil.Copier copier = new EcoreUtil.Copier() {
         @Override
         protected void copyReference(EReference reference, EObject object, EObject copy) {
            // Many-valued, transient and one-way references take the default Copier path; only
            // single-valued, persisted references that have an opposite are copied by setting the
            // original target directly.
            if (reference.isMany() || reference.isTransient() || reference.getEOpposite() == null) {
               super.copyReference(reference, object, copy);
            } else if (object.eIsSet(reference)) {
               copy.eSet(reference, object.eGet(reference));
            }
         }
      };
      EObject copy = copier.copy(this);
      // Must follow copy(): references are rewritten using the copier's map, which copy() has just
      // filled with original-to-copy pairs.
      copier.copyReferences();
      return copy;
   }

   @Override
   public FramePresentation getFrame() {
      // The frame is kept only in this transient field, so a copy made by clone or a reloaded
      // presentation starts without one until addFrame is called.
      return frame;
   }

   @Override
   public void addFrame(FramePresentation frame) {
      // Replaces any frame already set, without telling the previous frame.
      this.frame = frame;
   }

   @Override
   public void removeFrame(FramePresentation frame) {
      // Only the frame currently stored can clear itself, so a late call from an older frame does
      // not detach a newer one.
      if (this.frame == frame) {
         this.frame = null;
      }
   }

   public void storeState(Hashtable<Object, Object> hash) {
      // Always throws UnsupportedOperationException; no state is written to the table.
      throw new UnsupportedOperationException();
   }

   public void restoreState(Hashtable<?, ?> hash) {
      // Always throws UnsupportedOperationException; the table is not read.
      throw new UnsupportedOperationException();
   }

   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureId, NotificationChain msgs) {
      // EMF calls this when the other end of a bidirectional link drops this presentation;
      // basicRemove updates only this side, so the removal does not bounce back. Case 24 removes
      // an entry from the underlying properties EMap.
      switch (featureId) {
         case 16:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getAllLinkedPresentations()).basicRemove(otherEnd, msgs);
         case 17:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getDependentPresentations()).basicRemove(otherEnd, msgs);
         case 24:
            return ((InternalEList<?>) ((EMap.InternalMapView<String, String>) getProperties()).eMap()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureId, msgs);
   }

   @Override
   public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
      // When contained through feature 12, the diagram is asked to drop this presentation from its
      // feature 13, keeping both sides in step during a container change.
      switch (eContainerFeatureID()) {
         case 12:
            return eInternalContainer().eInverseRemove(this, 13, UMLDiagram.class, msgs);
      }
      return super.eBasicRemoveFromContainerFeature(msgs);
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      // Several ids (7, 8, 10, 13, 18, 19, 22) return values computed on each call rather than
      // stored fields. Feature 11 resolves a proxy only when resolve is true, and feature 24
      // returns the raw EMap when coreType is set, otherwise its Map view.
      switch (featureID) {
         case 6:
            return getAttributeMap();
         case 7:
            return isFlagged() ? Boolean.TRUE : Boolean.FALSE;
         case 8:
            return getVisibleAttributes();
         case 9:
            return getUnsolvedFlag() ? Boolean.TRUE : Boolean.FALSE;
         case 10:
            return isModelValid() ? Boolean.TRUE : Boolean.FALSE;
         case 11:
            if (resolve) {
               return resolveModel();
            }
            return getRawModel();
         case 12:
            return resolveDiagram();
         case 13:
            return getModelText();
         case 14:
            return getClients();
         case 15:
            return getServers();
         case 16:
            return getIncomingPresentations();
         case 17:
            return getOutgoingPresentations();
         case 18:
            return getServerCount();
         case 19:
            return isDeletable() ? Boolean.TRUE : Boolean.FALSE;
         case 20:
            return getVersion();
         case 21:
            return isStereotypeVisibility() ? Boolean.TRUE : Boolean.FALSE;
         case 22:
            return isStereotypeVisibilityFlag() ? Boolean.TRUE : Boolean.FALSE;
         case 23:
            return isStereotypeAttributeVisibility() ? Boolean.TRUE : Boolean.FALSE;
         case 24:
            if (coreType)
               return ((EMap.InternalMapView<String, String>) getProperties()).eMap();
            else
               return getProperties();
         case 25:
            return getHyperlinks();
         case 26:
            return getInvisibleStereotypeIds();
         case 27:
            return getDefaultTypeModifier();
         case 28:
            return getSubitems();
         case 29:
            return getMiniIcons();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
   @SuppressWarnings("unchecked")
   public void eSet(int featureID, Object newValue) {
      // Multi-valued features are replaced wholesale by clear followed by addAll; for 16 and 17
      // both steps also update the opposite lists on the other presentations. Ids not listed here,
      // such as the derived ones, fall through to the superclass.
      switch (featureID) {
         case 6:
            setAttributeMap((Map<String, String>) newValue);
            return;
         case 9:
            setUnsolvedFlag((Boolean) newValue);
            return;
         case 11:
            updateModel(newValue);
            return;
         case 12:
            setDiagram2((UMLDiagram) newValue);
            return;
         case 14:
            getClients().clear();
            getClients().addAll((Collection<? extends Presentation>) newValue);
            return;
         case 15:
            getServers().clear();
            getServers().addAll((Collection<? extends Presentation>) newValue);
            return;
         case 16:
            getIncomingPresentations().clear();
            getIncomingPresentations().addAll((Collection<? extends Presentation>) newValue);
            return;
         case 17:
            getOutgoingPresentations().clear();
            getOutgoingPresentations().addAll((Collection<? extends Presentation>) newValue);
            return;
         case 20:
            setVersionNumber((Integer) newValue);
            return;
         case 21:
            setStereotypeVisibilityFlag((Boolean) newValue);
            return;
         case 23:
            setStereotypeAttributeVisibility((Boolean) newValue);
            return;
         // Feature 24 is set through the EMap's Setting, so the whole property map is replaced by
         // the given entries.
         case 24:
            ((EStructuralFeature.Setting) ((EMap.InternalMapView<String, String>) getProperties()).eMap()).set(newValue);
            return;
         case 25:
            getHyperlinks().clear();
            getHyperlinks().addAll((Collection<? extends IHyperlink>) newValue);
            return;
         case 26:
            getInvisibleStereotypeIds().clear();
            getInvisibleStereotypeIds().addAll((Collection<? extends String>) newValue);
            return;
         case 29:
            getMiniIcons().clear();
            getMiniIcons().addAll((Collection<? extends String>) newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      // Resets match the field initializers: 9 to false, 20 to 0, and 21 and 23 to true; feature
      // 11 goes through updateModel, so observers are unregistered as well.
      switch (featureID) {
         case 6:
            setAttributeMap((Map<String, String>) null);
            return;
         case 9:
            setUnsolvedFlag(lockedDefault);
            return;
         case 11:
            updateModel(null);
            return;
         case 12:
            setDiagram2((UMLDiagram) null);
            return;
         case 14:
            getClients().clear();
            return;
         case 15:
            getServers().clear();
            return;
         case 16:
            getIncomingPresentations().clear();
            return;
         case 17:
            getOutgoingPresentations().clear();
            return;
         case 20:
            setVersionNumber(0);
            return;
         case 21:
            setStereotypeVisibilityFlag(true);
            return;
         case 23:
            setStereotypeAttributeVisibility(true);
            return;
         case 24:
            getProperties2().clear();
            return;
         case 25:
            getHyperlinks().clear();
            return;
         case 26:
            getInvisibleStereotypeIds().clear();
            return;
         case 29:
            getMiniIcons().clear();
            return;
      }
      super.eUnset(featureID);
   }

   @Override
   public boolean eIsSet(int featureID) {
      // Stored features compare against their defaults, and computed ones are evaluated on each
      // call. Feature 13 counts as set whenever getName is non-null, because nameDefault is null.
      // Feature 27 is always set here, since getTypeModifier returns "" and typeModifier is null.
      // Feature 28 is unset here because getElements returns null.
      switch (featureID) {
         case 6:
            return getStyleMap() != null;
         case 7:
            return isBindedByUMLNotation();
         case 8:
            return getAllStylesWithAuto() != null;
         case 9:
            return unsolvedFlag != lockedDefault;
         case 10:
            return isValid() != false;
         case 11:
            return model != null;
         case 12:
            return getDiagram() != null;
         case 13:
            return nameDefault == null ? getName() != null : !nameDefault.equals(getName());
         case 14:
         case 15:
            // Derived views, not Settings; reported unset so cross referencers skip them.
            return false;
         case 16:
            return incomingPresentations != null && !incomingPresentations.isEmpty();
         case 17:
            return outgoingPresentations != null && !outgoingPresentations.isEmpty();
         case 18:
            return getLayer() != defaultIndex;
         case 19:
            return isSelectable() != false;
         case 20:
            return version != defaultCount;
         case 21:
            // The default is true, so only false counts as set; the same holds for feature 23
            // below.
            return !stereotypeVisibility;
         case 22:
            return isSelected() != false;
         case 23:
            return !stereotypeAttributeVisibility;
         case 24:
            return properties != null && !properties.isEmpty();
         case 25:
            return hyperlinks != null && !hyperlinks.isEmpty();
         case 26:
            return invisibleStereotypeIds != null && !invisibleStereotypeIds.isEmpty();
         case 27:
            return typeModifier == null ? getTypeModifier() != null : !typeModifier.equals(getTypeModifier());
         case 28:
            return getElements() != null;
         case 29:
            return miniIcons != null && !miniIcons.isEmpty();
      }
      return super.eIsSet(featureID);
   }

   @Override
   public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
      // Only IStyleMapOwner shares features: local ids 6, 7 and 8 map to its ids 0, 1 and 2; the
      // other interfaces listed share none and answer -1.
      if (baseClass == IExObservable.class) {
         switch (derivedFeatureID) {
            default:
               return -1;
         }
      }
      if (baseClass == IExObserver.class) {
         switch (derivedFeatureID) {
            default:
               return -1;
         }
      }
      if (baseClass == IStyleMapOwner.class) {
         switch (derivedFeatureID) {
            case 6:
               return 0;
            case 7:
               return 1;
            case 8:
               return 2;
            default:
               return -1;
         }
      }
      if (baseClass == Presentation2.class) {
         switch (derivedFeatureID) {
            default:
               return -1;
         }
      }
      return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
   }

   @Override
   public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
      // Inverse of eBaseStructuralFeatureID: IStyleMapOwner feature ids 0 to 2 map back to local
      // ids 6 to 8.
      if (baseClass == IExObservable.class) {
         switch (baseFeatureID) {
            default:
               return -1;
         }
      }
      if (baseClass == IExObserver.class) {
         switch (baseFeatureID) {
            default:
               return -1;
         }
      }
      if (baseClass == IStyleMapOwner.class) {
         switch (baseFeatureID) {
            case 0:
               return 6;
            case 1:
               return 7;
            case 2:
               return 8;
            default:
               return -1;
         }
      }
      if (baseClass == Presentation2.class) {
         switch (baseFeatureID) {
            default:
               return -1;
         }
      }
      return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
   }

   @Override
   public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
      // IStyleMapOwner operation ids are shifted by one: base 0 maps to local 1, which eInvoke
      // runs as getStyleMapFromKey, and base 12 maps to 13, setStyles.
      if (baseClass == IExObservable.class) {
         switch (baseOperationID) {
            default:
               return -1;
         }
      }
      if (baseClass == IExObserver.class) {
         switch (baseOperationID) {
            default:
               return -1;
         }
      }
      if (baseClass == IStyleMapOwner.class) {
         switch (baseOperationID) {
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
      if (baseClass == Presentation2.class) {
         switch (baseOperationID) {
            default:
               return -1;
         }
      }
      return super.eDerivedOperationID(baseOperationID, baseClass);
   }

   @Override
   public String toString() {
      // A proxy prints only the superclass form, without touching its unloaded state.
      if (eIsProxy())
         return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (unsolvedFlag: ");
      result.append(unsolvedFlag);
      result.append(", version: ");
      result.append(version);
      result.append(", stereotypeVisibility: ");
      result.append(stereotypeVisibility);
      result.append(", stereotypeAttributeVisibility: ");
      result.append(stereotypeAttributeVisibility);
      result.append(", hyperlinks: ");
      result.append(hyperlinks);
      result.append(", invisibleStereotypeIds: ");
      result.append(invisibleStereotypeIds);
      result.append(", miniIcons: ");
      result.append(miniIcons);
      result.append(')');
      return result.toString();
   }

   /**
    * Notifications passed in here are ignored.
    */
   @Override
   public void handleNotification(Notifier arg0, Object arg1) {

   }

   @Override
   public void replacePresentation(Presentation arg0, Presentation arg1) {
      // Every changeable reference of this presentation to arg0 is pointed at arg1.
      for (EReference reference : eClass().getEAllReferences()) {
         if (!reference.isChangeable() || reference.isDerived() || reference.isContainment()) {
            continue;
         }
         if (reference.isMany()) {
            EList<Object> values = (EList<Object>) eGet(reference);
            if (values.contains(arg0)) {
               values.set(values.indexOf(arg0), arg1);
            }
         } else if (eGet(reference) == arg0) {
            eSet(reference, arg1);
         }
      }
   }

   @Override
   public Object createModelObject(boolean clone) {
      // The flag is ignored; the result is always a clone of this presentation.
      return this.clone();
   }

   @Override
   public void setLayer(int arg0) {
      // Stores the version, not a server count: after setLayer(3), getNestingLevel returns 3 while
      // getLayer still returns the number of servers.
      setVersionNumber(arg0);
   }

   protected void setVersionNumber(int newVersion) {
      int oldVersion = version;
      version = newVersion;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 20, oldVersion, version));
   }

   @Override
   public void setVersion(String arg0) {
      // The text must be a decimal int; "7" stores version 7, and non-numeric text makes
      // Integer.parseInt throw NumberFormatException before anything changes.
      setLayer(Integer.parseInt(arg0));
   }

   @Override
   public int getNestingLevel() {
      return getVersion();
   }

   protected int getVersion() {
      return version;
   }

   protected boolean isDefaultHidden() {
      return hiddenDefault;
   }

   protected String getDefaultLabel() {
      return nameDefault;
   }

   public String describe() {
      return this.toString();
   }

   public String getDefaultText() {
      return "";
   }

   @Override
   public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      // Counterpart of eInverseRemove: when another presentation adds this one to its outgoing
      // list (17), EMF calls here with 16, and basicAdd records the link on this side without
      // calling back.
      switch (featureID) {
         case 16:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getAllLinkedPresentations()).basicAdd(otherEnd, msgs);
         case 17:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getDependentPresentations()).basicAdd(otherEnd, msgs);
      }
      return super.eInverseAdd(otherEnd, featureID, msgs);
   }

   @Override
   public boolean isDraggable() {
      // Dragging and stereotype visibility are the same stored flag.
      return isStereotypeVisibility();
   }

   protected boolean isStereotypeVisibility() {
      return stereotypeVisibility;
   }

   @Override
   public void setDraggable(boolean value) {
      setStereotypeVisibilityFlag(value);
   }

   protected void setStereotypeVisibilityFlag(boolean newStereotypeVisibility) {
      boolean oldStereotypeVisibility = stereotypeVisibility;
      stereotypeVisibility = newStereotypeVisibility;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 21, oldStereotypeVisibility, stereotypeVisibility));
   }

   @Override
   public String translateKey(String arg0) {
      // Returns null for a key that has no entry.
      return this.getProperties().get(arg0);
   }

   @Override
   public void setProperty(String arg0, String arg1) {
      // Writes through the EMap view, so the change is recorded on feature 24 and notified like
      // any other EMF change.
      this.getProperties().put(arg0, arg1);
   }

   @Override
   public Map<String, String> getProperties() {
      return getProperties2();
   }

   protected Map<java.lang.String, java.lang.String> getProperties2() {
      if (properties == null) {
         // The map is bound to feature 24 so its entries belong to this presentation; eGet, eSet
         // and eInverseRemove unwrap the returned view back to this EMap through InternalMapView.
         properties = (EMap<String, String>) new EcoreEMap<String, String>(JmodelPackage.Literals.STRING_TO_STRING_MAP_ENTRY,
               StringToStringMapEntryImpl.class, this, 24);
      }
      return (Map<java.lang.String, java.lang.String>) properties.map();
   }

   /**
    * Runs all checks in a fixed order; each check reports and continues, so one broken reference
    * does not hide others, and nothing is thrown for a failed check.
    */
   public void validate(ProjectModelAccess projectModel) {
      validateModel(projectModel);
      validateDiagram(projectModel);
      validateServers(projectModel);
      validateClients(projectModel);
      validateMiniIcons();
   }

   private void validateModel(ProjectModelAccess projectModel) {
      EObject elem = getModelElement();
      if (elem != null) {
         // Two checks: the project must hold the model element, and the element's presentation
         // list must name this presentation back.
         if (!projectModel.contains(elem)) {
            reportMissingEntity(this, "model");
         }

         if(!PresentationUtils2.getPresentations(elem).contains(this)) {
            reportNotInverse(this, "model");
         }
      }
   }

   private void validateDiagram(ProjectModelAccess projectModel) {
      UMLDiagram elem = getDiagram();
      if (elem != null) {
         // The diagram must belong to the project and list this presentation among its
         // presentations.
         if (!projectModel.contains(elem)) {
            reportMissingEntity(this, "diagram");
         }
         if (!elem.getPresentations().contains(this)) {
            reportNotInverse(this, "diagram");
         }
      }
   }

   protected void validateServers(ProjectModelAccess projectModel) {
      // Each server must be valid, belong to the project and list this presentation among its
      // children, which is the inverse of the server link.
      List<Presentation> servers = getLinkedPresentations();
      int index = 0;
      for (Presentation server : servers) {
         if (index == 2 && server == null) {
            continue;
         }
         if (!server.isValid()) {
            reportInvalid(this, "server");
         }
         if (!projectModel.contains(server)) {
            reportMissingEntity(this, "server");
         }
         if (!server.getChildren().contains(this)) {
            reportNotInverse(this, "server");
         }
      }
   }

   protected void validateClients(ProjectModelAccess projectModel) {
      // Each client must be valid, belong to the project and list this presentation among its
      // linked presentations; the set of clients is then checked for at most one container.
      List<Presentation> children = getChildren();
      for (Presentation client : children) {
         if (!client.isValid()) {
            reportInvalid(this, "client");
         }
         if (!projectModel.contains(client)) {
            reportMissingEntity(this, "client");
         }
         final List<Presentation> serverOfClients = client.getLinkedPresentations();
         logger.debug("presentations = {} : {}", serverOfClients, this);
         if (!serverOfClients.contains(this)) {
            reportNotInverse(this, "client");
         }
      }
      if (!PresentationUtils2.validateAtMostOneContainer((JomtPresentation) this, null, null)) {
         reportSmallSize(children, " Cannot have multi parent Nest");
      }
   }

   private void validateMiniIcons() {
      if (getKeywords() != null) {
         for (String keyword : getKeywords()) {
            // Every element of the keyword list is a String or null, so this test fails only for
            // null entries, giving one report per null.
            if (!(keyword instanceof String)) {
               reportInvalid(this, "mini icons is not String");
            }
         }
      }
   }

   /**
    * Reports an entity that the entity store does not contain.
    */
   protected void reportMissingEntity(Presentation presentation, String name) {
      // The message names this class and this presentation's id, the reference name and the id of
      // the given presentation.
      if (errorLog == null)
         return;
      errorLog.report(this.getClass() + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(this) + "  :  " + name + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(presentation) + " : "
            + "ERROR : " + name + " doesn't contain in EntityStore.");

   }

   /**
    * Reports a reference whose opposite end does not point back.
    */
   public void reportNotInverse(Presentation presentation, String name) {
      if (errorLog == null)
         return;
      // Same layout as reportMissingEntity, ending with this presentation's id as the object the
      // reference fails to point back to.
      errorLog.report(this.getClass() + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(this) + "  :  " + name + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(presentation) + " : "
            + "ERROR : " + name + " doesn't invert " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(this));
      return;
   }

   /**
    * Reports a list whose size is too small.
    */
   protected void reportSmallSize(List<?> oneContainerList, String name) {
      // Only Element and Presentation entries add an id to the message; other entries are skipped,
      // and an empty list still yields a report with just the header and error text.
      if (errorLog == null)
         return;
      StringBuilder sb = new StringBuilder();
      sb.append(this.getClass() + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(this) + "  :  ");

      for (Object oneContainer : oneContainerList) {
         if (oneContainer instanceof Element) {
            Element item = (Element) oneContainer;
            sb.append(name + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(item) + " : ");
         } else if (oneContainer instanceof Presentation) {
            Presentation item = (Presentation) oneContainer;
            sb.append(name + " : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(item) + " : ");
         }
      }
      sb.append("ERROR : " + name + ".size is small.");

      errorLog.report(sb.toString());
   }

   /**
    * Reports an entity that is not valid.
    */
   protected void reportInvalid(Presentation presentation, String name) {
      if (errorLog == null)
         return;
      // The message carries only the given presentation's id and the name.
      errorLog.report("ERROR : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(presentation) + " : " + name + " is isValid error.");
   }

   /**
    * Reports a null value.
    */
   protected void reportNull(Presentation presentation, String name) {
      if (errorLog == null)
         return;
      errorLog.report("ERROR : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(presentation) + " :  is null.");
   }

   /**
    * Reports an error with the given message.
    */
   protected void reportError(Presentation presentation, String name) {
      if (errorLog == null)
         return;
      // The given text is appended after the presentation id as is.
      errorLog.report("ERROR : " + net.dalvavo.emf.common.ecore.EObjectIDs.getID(presentation) + " : " + name);
   }

   public boolean isSameAs(Presentation presentation) {
      // Draggable flag, properties, style map, hyperlinks, keywords and, for some diagrams, model
      // presence must all match; the first difference returns false.
      if (this.isDraggable() != presentation.isDraggable()) {
         return false;
      }

      Map<String, String> thatP = presentation.getProperties();
      // properties exist
      if ((getProperties() != null && thatP == null && !getProperties().isEmpty())
            || (getProperties() == null && thatP != null && !thatP.isEmpty())) {
         return false;
      }
      // properties exist and properties differ
      if (getProperties() != null && thatP != null) {
         // Same size plus equal values for every key of this map means the key sets match too,
         // because a key missing on the other side gives a null value there.
         if (getProperties().size() != thatP.size()) {
            return false;
         }
         for (String key : getProperties().keySet()) {
            String thisValue = translateKey(key);
            String thatValue = presentation.translateKey(key);
            if ((thisValue == null && thatValue != null) || (thisValue != null && !thisValue.equals(thatValue))) {
               return false;
            }
         }
      }
      Map<String, String> thatColor = presentation.getStyleMap();
      // color exist
      if ((getStyleMap() != null && thatColor == null && !getStyleMap().isEmpty())
            || (getStyleMap() == null && thatColor != null && !thatColor.isEmpty())) {
         return false;
      }
      // colors exist and color differ.
      if (getStyleMap() != null && thatColor != null) {
         if (getStyleMap().size() != thatColor.size()) {
            return false;
         }
         for (String key : getStyleMap().keySet()) {
            String thisValue = getStyleMapFromKey(key);
            String thatValue = presentation.getStyleMapFromKey(key);
            if ((thisValue == null && thatValue != null) || (thisValue != null && !thisValue.equals(thatValue))) {
               return false;
            }
         }
      }

      List<IHyperlink> thatLinks = presentation.getAdornments();
      // Hyperlink exist
      if ((getAdornments() != null && thatLinks == null && !getAdornments().isEmpty())
            || (getAdornments() == null && thatLinks != null && !thatLinks.isEmpty())) {
         return false;
      }
      // Hyperlinks exist and the hyperlinks differ
      if (getAdornments() != null && thatLinks != null) {
         if (getAdornments().size() != thatLinks.size()) {
            return false;
         }
         for (int i = 0; i < getAdornments().size(); i++) {
            IHyperlink thisLink = getAdornments().get(i);
            IHyperlink thatLink = thatLinks.get(i);
            if ((thisLink == null && thatLink != null) || (thisLink != null && !thisLink.equals(thatLink))) {
               return false;
            }
         }
      }

      // Mini icons exist
      if ((getKeywords() == null && presentation.getKeywords() != null)
       || ((getKeywords() != null) && !(getKeywords().equals(presentation.getKeywords())))) {
         return false;
      }

      // Model not same
      if(isNotStandardDiagram()) {
         EObject thatModel = presentation.getModelElement();
         EObject thisModel = getModelElement();
         if (thisModel == null) {
            if (thatModel != null) {
               return false;
            }
         }
      }
      return true;
   }

   public String getXmiId(EObject element) {
      // A null element gives ""; otherwise the id is read from the element's resource, which must
      // be an XMIResource.
      if(element != null) {
         return ((XMIResource)element.eResource()).getID(element);
      } else {
         return "";
      }
   }

   private boolean isNotStandardDiagram() {
      // Returns false when the model itself is a diagram, or when the containing diagram is a
      // class, use case or composite structure diagram. Otherwise it returns true, including when
      // there is no containing diagram.
      if(model instanceof UMLDiagram) {
         return false;
      }
      UMLDiagram diagram = getDiagram();
      if((diagram instanceof UMLClassDiagram)
            || (diagram instanceof UMLUseCaseDiagram)
            || (diagram instanceof UMLCompositeStructureDiagram)
      ) {
         return false;
      }
      return true;
   }

   public void copyFrom(Presentation presentation) {
      // Copies the draggable flag, properties, style map and keywords; hyperlinks and the model
      // are not copied.
      setDraggable(presentation.isDraggable());

      // Properties are merged: keys this presentation already has but the source lacks are kept.
      // The style map and keywords below are cleared first and fully replaced.
      if (presentation.getProperties() != null) {
         for (String key : presentation.getProperties().keySet()) {
            setProperty(key, presentation.translateKey(key));
         }
      }

      clearStyleMap();
      if (presentation.getStyleMap() != null) {
         for (String key : presentation.getStyleMap().keySet()) {
            addStyleMap(key, presentation.getStyleMapFromKey(key));
         }
      }

      // Keywords are cleared and re-added through addKeyword, so its padding lookup runs again for
      // the first keyword.
      getKeywords().clear();
      if (presentation.getKeywords() != null) {
         for (String keyword : presentation.getKeywords()) {
            addKeyword(keyword);
         }
      }
   }

   public void addHyperlink(IHyperlink hyperlink) {
      // The list is unique, so adding a hyperlink that is already present leaves the list
      // unchanged.
      this.getAdornments().add(hyperlink);
   }

   public void setHyperlink(int index, IHyperlink hyperlink) {
      // An index outside the current list size makes set throw IndexOutOfBoundsException.
      this.getAdornments().set(index, hyperlink);
   }

   @Override
   public List<IHyperlink> getAdornments() {
      return getHyperlinks();
   }

   protected List<IHyperlink> getHyperlinks() {
      if (hyperlinks == null) {
         hyperlinks = new EDataTypeUniqueEList<IHyperlink>(IHyperlink.class, this, 25);
      }
      return hyperlinks;
   }

   public void removeHyperlink(IHyperlink hyperlink) {
      this.getAdornments().remove(hyperlink);
   }

   @Override
   public Map<String, String> getStyleMap() {
      return getAttributeMap();
   }

   protected Map<String, String> getAttributeMap() {
      // The style map is not a field of this class; each call asks StyleMapUtil for it.
      return StyleMapUtil.getStyleMap(this, false);
   }

   @Override
   public void setStyleMap(Map<String, String> newStyleMap) {
      setAttributeMap(newStyleMap);
   }

   protected void setAttributeMap(Map<String, String> newStyleMap) {
      StyleMapUtil.setStyleMap(this, newStyleMap);
   }

   @Override
   public String getStyleMapFromKey(String key) {
      return StyleMapUtil.getHexColor(this, key);
   }

   @Override
   public void addStyleMap(String key, String value) {
      StyleMapUtil.setHexColor(this, key, value);
   }

   @Override
   public void removeStyleMap(String key) {
      StyleMapUtil.removeColor(this, key);
   }

   @Override
   public void clearStyleMap() {
      StyleMapUtil.removeStyleMap(this);
   }

   @Override
   public boolean isSupportedStyleKey(String key) {
      // A key counts as supported only while a value is stored for it, so setFontColor and similar
      // setters write only keys that already have a value, and a cleared style map supports no
      // key.
      if(getStyleMapFromKey(key) == null) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public String getValueStringWithAuto(String key) {
      // Resolution of the effective value, including the diagram, project and system fallbacks
      // below, is left to StyleLookup.
      return StyleLookup.getStyleValue(this, key);
   }

   @Override
   public String getStyleKeyForDiagram(String key) {
      // Keys pass through unchanged at this level; the diagram, project and system lookups all
      // call these hooks, so a subclass can remap a key for one level only.
      return key;
   }

   @Override
   public String getStyleKeyForProject(String key) {
      return key;
   }

   @Override
   public String getStyleKeyForSystem(String key) {
      return key;
   }

   @Override
   public String getDefaultStyleFromDiagram(String key) {
      // Reads the containing diagram's own style map; null when this presentation is not in a
      // diagram.
      if(getDiagram() != null){
         return getDiagram().getStyleMapFromKey(getStyleKeyForDiagram(key));
      }
      return null;
   }

   @Override
   public String getDefaultStyleFromProject(ProjectModel projectModel, String key) {
      if (projectModel != null) {
         return projectModel.getStyleMapFromKey(getStyleKeyForProject(key));
      }
      return null;
   }

   @Override
   public String getDefaultStyleFromSystem(String key) {

      // Font name, style and size come from the default FontSpec. Keys starting with
      // "font.color.stereotype" always give "#000000", and everything else is read from the active
      // message bundle. A missing bundle or any exception from the lookup gives null.
      if (key.equals("font.name")) {
         return getFontProperty(key);
      }
      if (key.equals("font.style")) {
         return getFontProperty(key);
      }
      if (key.equals("font.size")) {
         return getFontProperty(key);
      }
      if (key.startsWith("font.color.stereotype")) {
         return "#000000";
      }
      MessageBundle bundle = StyleLookup.getActiveContext();
      if(bundle == null) {
         return null;
      }
      try {
         return bundle.getString(getStyleKeyForSystem(key));
      } catch (Exception e) {
         return null;
      }
   }

   @Override
   public void setStyles(Map<String, String> colorMap) {
      // A null map is ignored. Each entry is written only when shouldCopyAttribute allows it,
      // which here means the key already has a value. For example, with only "font.color" stored,
      // passing font.color and fill.color updates font.color and drops fill.color.
      if (colorMap == null){
         return;
      }
      for(String key: colorMap.keySet()){
         String value = colorMap.get(key);
         if(shouldCopyAttribute(key, value)) {
            addStyleMap(key, value);
         }
      }
   }

   private String getFontProperty(String key) {
      FontSpec spec = FontUtils.getDefaultFontSpec();
      if (key.equals("font.name")) {
         return spec.getFamily();
      }
      if (key.equals("font.style")) {
         return spec.getStyle();
      }
      if (key.equals("font.size")) {
         // The integer size is returned as text, so a size of 12 gives "12".
         return String.valueOf(spec.getSize());
      }
      return null;
   }

   @Override
   public Map<String, String> getAllStylesWithAuto() {
      return getVisibleAttributes();
   }

   /**
    * Builds a fresh map on each call from the displayed keys that currently have a value, skipping
    * any whose resolved value is null; as a HashMap it keeps no key order.
    */
   protected Map<String, String> getVisibleAttributes() {
      Map<String, String> attrs = new HashMap<String, String>();
      for(String key: getVisibleAttributeKeys()) {
         String value = getAttributeValue(key);
         if(value == null) {
            continue;
         }
         attrs.put(key, value);
      }
      return attrs;
   }

   protected String getAttributeValue(String key) {
      return getValueStringWithAuto(key);
   }

   protected List<String> getVisibleAttributeKeys() {
      List<String> keys = new ArrayList<String>();
      // Walks StyleMapUtil.displayedStyleKeys in array order and keeps only keys
      // isSupportedStyleKey accepts.
      for(int i = 0; i < StyleMapUtil.displayedStyleKeys.length; i++) {
         String key = StyleMapUtil.displayedStyleKeys[i];
         if (isSupportedStyleKey(key)) {
            keys.add(key);
         }
      }
      return keys;
   }

   public void copyAttributes(EMap<String, String> attributes) {
      if(attributes == null) {
         return;
      }
      // Same filter as setStyles, applied to an EMap; entries whose keys have no stored value yet
      // are skipped.
      for(String key: attributes.keySet()) {
         String value = attributes.get(key);
         if(shouldCopyAttribute(key, value)) {
            addStyleMap(key, value);
         }
      }
   }

   protected boolean shouldCopyAttribute(String key, String value) {
      // Ignores the value; acceptance depends only on whether the key already has a stored value.
      return isSupportedStyleKey(key);
   }

   @Override
   public boolean isSelected() {
      // isSelected, isStereotypeVisibilityFlag and isDraggable all end at stereotypeVisibility, so
      // selection and dragging report the same flag.
      return isStereotypeVisibilityFlag();
   }

   protected boolean isStereotypeVisibilityFlag() {
      return isDraggable();
   }

   @Override
   public boolean isFixed() {
      return isStereotypeAttributeVisibility();
   }

   protected boolean isStereotypeAttributeVisibility() {
      return stereotypeAttributeVisibility;
   }

   @Override
   public void setFixed(boolean value) {
      setStereotypeAttributeVisibility(value);
   }

   protected void setStereotypeAttributeVisibility(boolean newStereotypeAttributeVisibility) {
      boolean oldStereotypeAttributeVisibility = stereotypeAttributeVisibility;
      stereotypeAttributeVisibility = newStereotypeAttributeVisibility;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 23, oldStereotypeAttributeVisibility, stereotypeAttributeVisibility));
   }

   @Override
   public boolean hasStereotypes() {
      // False when there is no model or the model is not a UML Element.
      return getModelElement() instanceof Element && !((Element) getModelElement()).getAppliedStereotypes().isEmpty();
   }

   @Override
   public List<String> getStereotypeNames() {
      // Returns the live hidden-id list, so callers that change it change which stereotypes
      // hasStereotypeNamed reports as hidden.
      return getInvisibleStereotypeIds();
   }

   protected List<String> getInvisibleStereotypeIds() {
      if (invisibleStereotypeIds == null) {
         invisibleStereotypeIds = new EDataTypeUniqueEList<String>(String.class, this, 26);
      }
      return invisibleStereotypeIds;
   }

   @Override
   public String getTypeModifier() {
      return getDefaultTypeModifier();
   }

   protected String getDefaultTypeModifier() {
      // The if block is empty, so the result is always "" whether or not there is a model element.
      if (getModelElement() != null) {
      }
      return "";
   }

   @Override
   public void setFontColor(ColorValue value) {
      // Writes only when "font.color" already has a stored value.
      if (isSupportedStyleKey("font.color")) {
         StyleMapUtil.setFontColor(this, value);
      }
   }

   @Override
   public void setSubitemFontColors(ColorValue value) {
      // getElements returns null at this level, so nothing is written unless getSubitems is
      // overridden; each subitem then gets the same color.
      final List<? extends Element> list = getElements();
      if (list != null && isSupportedStyleKey("font.color.subitem")) {
         for (final Element element : list) {
            StyleMapUtil.setSubitemFontColor(this, element, value);
         }
      }
   }

   @Override
   public List<? extends Element> getElements() {
      return getSubitems();
   }

   /**
    * Null here, unlike getEmptySubitems, which returns an empty list.
    */
   protected List<? extends Element> getSubitems() {
      return null;
   }

   public List<? extends Element> getEmptySubitems() {
      return ECollections.<Element> emptyEList();
   }

   @Override
   public void setStereotypeFontColor(String id, ColorValue value) {
      if (isSupportedStyleKey("font.color.stereotype")) {
         StyleMapUtil.setStereotypeFontColor(this, id, value);
      }
   }

   @Override
   public void setSubitemFontColor(Element element, ColorValue value) {
      if (isSupportedStyleKey("font.color.subitem")) {
         StyleMapUtil.setSubitemFontColor(this, element, value);
      }
   }

   @Override
   public void removeElement(Element element) {
      // Drops the stored subitem font color for the element, using the same key StyleMapUtil
      // builds for it.
      removeStyleMap(StyleMapUtil.getSubitemFontKey(element));
   }

   @Override
   public void replaceElement(Element oldElement, Element newElement) {
      // Moves a stored subitem color to the new element's key; when the old element has no color
      // nothing changes, and the new element keeps whatever it had.
      String oldKey = StyleMapUtil.getSubitemFontKey(oldElement);
      ColorValue color = StyleMapUtil.getSubitemFontColor(this, oldElement);
      if (color != null) {
         removeStyleMap(oldKey);
         StyleMapUtil.setSubitemFontColor(this, newElement, color);
      }
   }

   @Override
   public void addKeyword(String keyword) {
      // When the list is empty, StyleMapUtil.getPresentationIconPadding is called for this
      // presentation before the first keyword is added; addTag skips this step.
      if(this.getKeywords().isEmpty()) {
         StyleMapUtil.getPresentationIconPadding(this);
      }
      this.getKeywords().add(keyword);
   }

   @Override
   public String getLabelText(int lineNumber) {
      // lineNumber indexes the keyword list directly; a value outside 0 to size-1 throws
      // IndexOutOfBoundsException.
      return getKeywords().get(lineNumber);
   }

   @Override
   public List<String> getKeywords() {
      return getMiniIcons();
   }

   protected List<String> getMiniIcons() {
      if (miniIcons == null) {
         // Created on first access and bound to feature 29, so changes are notified on that
         // feature.
         miniIcons = new EDataTypeEList<String>(String.class, this, 29);
      }
      return miniIcons;
   }

   @Override
   public boolean canAccept(Object modelObject) {
      // A value that is not an EObject fails the cast with ClassCastException; any EObject is
      // accepted, because isObjectValid always returns true here.
      return isObjectValid((EObject) modelObject);
   }

   public boolean isObjectValid(EObject modelObject) {
      return true;
   }

   @Override
   public void removeKeyword(String keyword) {
      // With exactly one keyword left, the padding lookup runs before removal; remove(Object)
      // drops only the first matching string.
      if (this.getKeywords().size() == 1) {
         StyleMapUtil.getPresentationIconPadding(this);
      }
      this.getKeywords().remove(keyword);
   }

   @Override
   public void setAlignment(int alignment) {
      // alignment is a primitive int, so List.remove(int) runs and removes the keyword at that
      // index, not a matching value: setAlignment(0) drops the first keyword, and an index outside
      // the list throws IndexOutOfBoundsException.
      if (this.getKeywords().size() == 1) {
         StyleMapUtil.getPresentationIconPadding(this);
      }
      this.getKeywords().remove(alignment);
   }

   @Override
   public boolean validatePresentation(DiagnosticChain diagnostics, Map<Object, Object> context) {
      return PresentationUtils2.validateIsValid(this, diagnostics, context);
   }

   protected List<String> getStereotypeKeys() {
      // The choices are computed from the represented UML element, which may be null.
      return StereotypeSupport.listChoices(getRepresentedElement(), this);
   }

   @Override
   public Map<String, EObject> getElementMap() {
      // Keys keep insertion order: first every choice from getStereotypeKeys with a null value,
      // then one entry per applied stereotype. Because putIfAbsent is used, an applied stereotype
      // whose label equals a choice key stays mapped to null, and a later duplicate label is
      // dropped.
      Map<String, EObject> elementMap = new LinkedHashMap<String, EObject>();
      Element element = getRepresentedElement();
      if (element != null) {

         for (String key : getStereotypeKeys()) {
            elementMap.putIfAbsent(key, null);
         }

         for (Stereotype stereotype : element.getAppliedStereotypes().stream()
               .filter(s -> s != ElementProfileUtil.findProfile((Element) model))
               .toList()) {
            final EObject stereotypeApplication = element.getStereotypeApplication(stereotype);
            // The key is the text StereotypeSupport.describe returns, or the stereotype's name
            // when it returns null.
            elementMap.putIfAbsent(Objects.toString(StereotypeSupport.describe(stereotypeApplication, this), stereotype.getName()),
                  stereotypeApplication);
         }
      }

      return elementMap;
   }

   @Override
   public Element getRepresentedElement() {
      EObject modelElement = getModelElement();
      if (modelElement instanceof Element) {
         return (Element) modelElement;
      }
      return null;
   }

   @Override
   public List<Image> getImages() {
      // With no UML element the result is a new empty list; otherwise it holds the icons of all
      // applied stereotypes, in stereotype order, for which loadIcon yields an image.
      Element element = getRepresentedElement();
      if (element == null) {
         return new ArrayList<>();
      }
      return element.getAppliedStereotypes().stream().flatMap(stereotype -> stereotype.getIcons().stream())
               .filter(icon -> loadIcon(icon) != null)
               .collect(Collectors.toList());
   }

   @Override
   public boolean hasElement(Element element) {
      return false;
   }

   @Override
   public boolean isDisplayed(Element element) {
      return false;
   }

   private ImageIcon loadIcon(Image image) {
      // The icon is loaded relative to the image's owner; an adapter that returns no IconValue
      // makes this give null, which getImages then filters out.
      IconValue iconValue = ImageAdapter.getImageAdapter(image).loadImage(image.getOwner());
      if (iconValue != null) {
         return iconValue.getIcon();
      }
      return null;
   }

   @Override
   public Map<String, EObject> getReferenceMap() {
      // Keeps the entries of getElementMap whose stereotype is not hidden, in the same order.
      Map<String, EObject> referenceMap = new LinkedHashMap<String, EObject>();

      for (Map.Entry<String, EObject> e : getElementMap().entrySet()) {
         String name = e.getKey();
         EObject element = e.getValue();
         final boolean referenced;
         if (element == null) {
            // An entry without an application is checked by its key against the hidden ids; one
            // with an application is checked by the id of the stereotype that application belongs
            // to.
            referenced = hasStereotypeNamed(name);
         } else {
            referenced = hasStereotype(UMLUtil.getStereotype(element));
         }
         if (referenced) {
            referenceMap.putIfAbsent(name, element);
         }
      }
      return referenceMap;
   }

   @Override
   public void addTag(String keyword) {
      // Appends without the padding lookup addKeyword performs, and may add a duplicate.
      getKeywords().add(keyword);
   }

   @Override
   public void setKeywords(List<String> keywords) {
      // Replaces all keywords; when the argument is this presentation's own keyword list, clear
      // empties it first and the result is an empty list.
      getKeywords().clear();
      getKeywords().addAll(keywords);
   }

   public static ImageIcon getMenuIcon(String id) {
      // The bundle key is built from the id, so id "x" looks up
      // "diagramview.popupmenu.mm_x.image". When that key has no value, a default user icon with
      // that uuid is tried, then a fixed image file.
      String imagePath = DalvavoEnvironment.getMessageBundle().getString("diagramview.popupmenu.mm_" + id + ".image");
      if (imagePath == null) {
         UserIcon icon = UserIconStore.getInstance().getLoadedDefaultIcons().findByUuid(id);
         if (icon != null) {
            return icon.getImageIcon();
         }
         imagePath = "mm_image_dalvavo.png";
      }
      return PathUtilities.getImageIcon(imagePath);
   }

   public static String getMenuLabel(String id) {
      // Same lookup order as getMenuIcon, using the ".label" key, then the default user icon's
      // label, then a fixed fallback label.
      String label = DalvavoEnvironment.getMessageBundle().getString("diagramview.popupmenu.mm_" + id + ".label");
      if (label == null) {
         UserIcon icon = UserIconStore.getInstance().getLoadedDefaultIcons().findByUuid(id);
         if (icon != null) {
            label = icon.getIconLabel();
         } else {
            label = "dalvavo*";
         }
      }
      return label;
   }

   @Override
   public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
      switch (operationID) {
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
            return getDefaultStyleFromProject((ProjectModel) arguments.get(0), (String) arguments.get(1));
         case 12:
            return getDefaultStyleFromSystem((String) arguments.get(0));
         case 13:
            setStyles((Map<String, String>) arguments.get(0));
            return null;
         case 14:
            return canAccept(arguments.get(0));
         case 15:
            updateLayout();
            return null;
         case 16:
            resetLayout();
            return null;
         case 17:
            updateStyle();
            return null;
         case 18:
            return getPresentationAt((Integer) arguments.get(0));
         case 19:
            refreshDisplay();
            return null;
         case 20:
            replacePresentation((Presentation) arguments.get(0), (Presentation) arguments.get(1));
            return null;
         case 21:
            return createModelObject((Boolean) arguments.get(0));
         case 22:
            setVersion((String) arguments.get(0));
            return null;
         case 23:
            return translateKey((String) arguments.get(0));
         case 24:
            setProperty((String) arguments.get(0), (String) arguments.get(1));
            return null;
         case 25:
            return hasStereotypes();
         case 26:
            return hasStereotype((Stereotype) arguments.get(0));
         case 27:
            return hasStereotypeNamed((String) arguments.get(0));
         case 28:
            setStereotypeVisible((Stereotype) arguments.get(0), (Boolean) arguments.get(1));
            return null;
         case 29:
            setStereotypeVisibility((String) arguments.get(0), (Boolean) arguments.get(1));
            return null;
         case 30:
            setFontColor((ColorValue) arguments.get(0));
            return null;
         case 31:
            setSubitemFontColors((ColorValue) arguments.get(0));
            return null;
         case 32:
            setSubitemFontColor((Element) arguments.get(0), (ColorValue) arguments.get(1));
            return null;
         case 33:
            setStereotypeFontColor((String) arguments.get(0), (ColorValue) arguments.get(1));
            return null;
         case 34:
            removeElement((Element) arguments.get(0));
            return null;
         case 35:
            replaceElement((Element) arguments.get(0), (Element) arguments.get(1));
            return null;
         case 36:
            addTag((String) arguments.get(0));
            return null;
         case 37:
            setKeywords((List<String>) arguments.get(0));
            return null;
         case 38:
            addKeyword((String) arguments.get(0));
            return null;
         case 39:
            return getLabelText((Integer) arguments.get(0));
         case 40:
            removeKeyword((String) arguments.get(0));
            return null;
         case 41:
            setAlignment((Integer) arguments.get(0));
            return null;
         case 42:
            return validatePresentation((DiagnosticChain) arguments.get(0), (Map<Object, Object>) arguments.get(1));
         case 43:
            return getElementMap();
         case 44:
            return getReferenceMap();
         case 45:
            return getRepresentedElement();
         case 46:
            return getImages();
         case 47:
            return hasElement((Element) arguments.get(0));
         case 48:
            return isDisplayed((Element) arguments.get(0));
      }
      return super.eInvoke(operationID, arguments);
   }

   @Override
   public boolean hasStereotype(Stereotype stereotype) {
      // Looks up the stereotype by its EObject id, so the answer depends only on whether that id
      // is in the hidden list.
      return hasStereotypeNamed(net.dalvavo.emf.common.ecore.EObjectIDs.getID(stereotype));
   }

   @Override
   public boolean hasStereotypeNamed(String id) {
      // Answers whether the stereotype is shown: true when the id is not in the hidden list. With
      // hidden ids ["a"], "a" gives false and "b" gives true.
      if (getStereotypeNames().contains(id)) {
         return false;
      }
      return true;
   }

   @Override
   public void setStereotypeVisible(Stereotype stereotype, boolean visible) {
      setStereotypeVisibility(net.dalvavo.emf.common.ecore.EObjectIDs.getID(stereotype), visible);
   }

   @Override
   public void setStereotypeVisibility(String id, boolean visible) {
      // Nothing changes when the stereotype is already in the requested state, which keeps the
      // unique list from receiving a duplicate id.
      if (visible == hasStereotypeNamed(id)) {
         return;
      }
      // Showing removes the id from the hidden list and hiding adds it, so
      // setStereotypeVisibility("a", false) followed by hasStereotypeNamed("a") gives false.
      if (visible) {
         getStereotypeNames().remove(id);
      } else {
         getStereotypeNames().add(id);
      }
   }

   /**
    * No owner link at this level; always null.
    */
   public Presentation2 getOwnerLink() {
      return null;
   }

   /**
    * Holds no state, so one instance serves every presentation it is attached to.
    */
   private static class ChangeAdapter extends AdapterImpl {
      private static ChangeAdapter instance;

      public static ChangeAdapter getInstance() {
         if (instance == null) {
            instance = new ChangeAdapter();
         }
         return instance;
      }

      @Override
      public void notifyChanged(Notification msg) {
         // Touch notifications carry no change and are skipped before any handling.
         if (msg.isTouch()) {
            return;
         }
         Object notifier = msg.getNotifier();
         if (notifier instanceof PresentationImpl) {
            Object feature = msg.getFeature();
            // The feature is compared by identity with the notifying presentation's own server
            // features, so subclasses that override getServerFeatures are handled with their own
            // set.
            for (EStructuralFeature eSF : ((PresentationImpl) notifier).getServerFeatures()) {
               if (eSF == feature) {
                  handleFeatureChange(msg);
                  break;
               }
            }
         }
         // Runs for every non-touch notification, server feature or not; handleVisibilityChange
         // does its own filtering.
         handleVisibilityChange(msg);
      }

      private void handleFeatureChange(Notification msg) {
         // The notifier stops observing its old server unless that server still lists the notifier
         // among its children; the new server then gains the notifier as an observer, so
         // observation follows the server reference.
         if (msg.getOldValue() instanceof Presentation) {
            Presentation old = (Presentation) msg.getOldValue();
            List<Presentation> list = old.getChildren();
            if (!list.contains((IExObserver) msg.getNotifier())) {
               old.removeObserver((IExObserver) msg.getNotifier());
            }
         }
         if (msg.getNewValue() instanceof Presentation) {
            Presentation p = (Presentation) msg.getNewValue();
            p.addObserver((IExObserver) msg.getNotifier());
         }
      }

      private void handleVisibilityChange(Notification msg) {
         // Reacts only to changes of the visibility feature on a PathVisibilityChangeable
         // presentation whose model element is a NamedElement.
         Object msgNotifier = Objects.requireNonNull(msg, "msg").getNotifier();
         if(!(msgNotifier instanceof PathVisibilityChangeable)) {
            return;
         }
         Presentation presentation = (Presentation) msgNotifier;
         if (msg.getFeature() != JmodelPackage.Literals.PRESENTATION__VISIBILITY) {
            return;
         }
         if (!(presentation.getModelElement() instanceof NamedElement)) {
            return;
         }
         NamedElement modelElement = (NamedElement) presentation.getModelElement();
         // Path visible is chosen only when the new value is 0 and no presentation of the element
         // has a non-zero visibility; otherwise, for example when another presentation of the same
         // element still has a non-zero value, the path is set hidden.
         if (msg.getNewValue().equals(0) &&
               !hasPathVisibility(modelElement)) {
            ElementVisibilityUpdater.updatePathVisible(modelElement);
         } else {
            ElementVisibilityUpdater.updatePathHidden(modelElement);
         }
      }

      /**
       * True only when the requested type is the ChangeAdapter class itself.
       */
      public boolean isAdapterForType(Object type) {
         return this.getClass() == type;
      }
   }

   private static boolean hasPathVisibility(EObject object) {
      // Looks at every presentation of the object that is PathVisibilityChangeable and is true as
      // soon as one has a non-zero visibility.
      return PresentationUtils2.getPresentations(object).stream()
            .filter(PathVisibilityChangeable.class::isInstance).map(PathVisibilityChangeable.class::cast)
            .anyMatch(p -> p.getVisibility() != 0);
   }

   /**
    * One feature each by default; subclasses can return other arrays from getClientFeatures and
    * getServerFeatures, which the client and server views and ChangeAdapter all read.
    */
   private static final EStructuralFeature[] clientFeatures = {JmodelPackage.Literals.clientFeature};

   private static final EStructuralFeature[] serverFeatures = {JmodelPackage.Literals.serverFeature};

   protected EStructuralFeature[] getClientFeatures() {
      return clientFeatures;
   }

   protected EStructuralFeature[] getServerFeatures() {
      return serverFeatures;
   }

   protected void executeCommandFor(EObject value) {
      // Wraps the single value in a collection; a null value is still passed on as a one-element
      // collection.
      executeCommand(Collections.singleton(value));
   }

   /**
    * Builds a command for the given values and executes it in this presentation's editing domain,
    * falling back to the current project session's domain.
    */
   protected void executeCommand(Collection<?> data) {
      // A null or empty collection returns before any domain lookup or command is built.
      if (data == null || data.isEmpty()) {
         return;
      }
      // The domain comes from this presentation's adapter factory; only when none is found is the
      // active undo manager's document domain used, and it stays null when neither exists.
      EditingDomain editingDomain = AdapterFactoryEditingDomain.getEditingDomainFor(this);
      if (editingDomain == null) {
         if (SessionState.currentProject.getActiveUndoManager() != null) {
            editingDomain = SessionState.currentProject.getActiveUndoManager().document.getDomain();
         }
      }

      // The command is a DeleteCommand over the given values, so executing it removes them through
      // the editing domain.
      Command cmd = DeleteCommand.create(editingDomain, data);
      try {
         CommandExecutor.execute(editingDomain, cmd);
      } catch (InterruptedException | RollbackException e1) {
         // Interruption and rollback are logged and not rethrown; all other exceptions reach the
         // caller. An interruption keeps the thread's interrupt flag set.
         if (e1 instanceof InterruptedException) {
            Thread.currentThread().interrupt();
         }
         logger.error("error has occurred.", e1);
      }
   }

   @Override
   public void putStyle(String _key, ColorValue _styleValue) {
      // The arguments are passed to StyleMapUtil.setColorWithAlpha in value, key order, the
      // reverse of this method's own parameters.
      StyleMapUtil.setColorWithAlpha(this, _styleValue, _key);
   }
} //PresentationImpl
