/*
 * Presents a pin as a small square attached to a containing node, with two child labels that are
 * created on first access: one shows the node's label text and the other shows its name.
 * Notifications and moves re-lay out the name label below the pin. clampPoint, computeAnchorPoint
 * and setBounds snap the pin to one side of its container. Both labels are containment references
 * that inverse add and remove calls keep in step under feature IDs 105 and 106, and the reflective
 * eGet, eSet, eUnset and eIsSet switches expose them. The minimum size and every margin come from
 * a fixed 15-unit handle size.
 */
package net.dalvavo.jmodel.impl;

import java.awt.Font;
import java.awt.geom.Line2D;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelFactory;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.PinPresentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Image;

/**
 * A pin is drawn one depth level below its container and depends on that container for all of its
 * placement rules.
 */
public class PinPresentationImpl extends ObjectNodePresentationImpl implements PinPresentation {
   /**
    * The cached value of the '{@link #getNameLabel() <em>Name Label</em>}' containment reference.
    * @see #getNameLabel()
    */
   protected LabelPresentation nameLabel;

   /**
    * The cached value of the '{@link #getMultiplicityLabel() <em>Multiplicity Label</em>}' containment reference.
    * @see #getMultiplicityLabel()
    */
   protected LabelPresentation secondaryLabel;

   /**
    * Before delegating, sets the pin one depth level below its container, so a container at depth
    * 4 puts the pin at 3. It then re-lays out the name label so its text and position follow the
    * updated node.
    */
   @Override
   public void handleNotification(Notifier notifier, Object changedData) {
      if (getContainer() != null) {
         setDepth(getContainer().getDepth() - 1);
      }
      super.handleNotification(notifier, null);
      layoutNameLabel();
   }

   /**
    * The superclass moves the pin first, so the name label is placed against the new bounds and
    * not the old ones.
    */
   @Override
   public void translateLocation(Box offsets) {
      super.translateLocation(offsets);
      layoutNameLabel();
   }

   protected PinPresentationImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return JmodelPackage.ClassRegistry.PIN_PRESENTATION;
   }

   /**
    * On first access, creates the label through replaceNameLabel, which sets the inverse reference
    * and fires a SET notification, so this never returns null. Internal code reads through
    * basicGetNameLabel so that it creates nothing.
    */
   @Override
   public LabelPresentation getNameLabel() {
      if (basicGetNameLabel() == null) {
         replaceNameLabel(JmodelFactory.eINSTANCE.createLabelPresentation());
      }
      return basicGetNameLabel();
   }

   protected LabelPresentation basicGetNameLabel() {
      return nameLabel;
   }

   /**
    * Stores the label without touching its inverse reference. When listeners need it, appends a
    * SET notification for feature 105 to the chain, starting a new chain when msgs is null. The
    * caller must dispatch the returned chain.
    */
   public NotificationChain basicSetNameLabel(LabelPresentation newNameLabel, NotificationChain msgs) {
      LabelPresentation oldNameLabel = nameLabel;
      nameLabel = newNameLabel;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 105, oldNameLabel, newNameLabel);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   @Override
   public void setNameLabel(LabelPresentation newNameLabel) {
      replaceNameLabel(newNameLabel);
   }

   /**
    * Does nothing until the label exists. Fills the label with the node's label text, or with an
    * empty string when no object node is attached. It then recomputes the bounds so the width is
    * current and centres the label on the computed anchor.
    */
   public void layoutNameLabel() {
      if (basicGetNameLabel() == null) {
         return;
      }

      if (getObjectNode() == null) {
         basicGetNameLabel().setLabel("");
      } else {
         basicGetNameLabel().setLabel(getLabel());
      }
      basicGetNameLabel().updateBounds();
      Point2 anchor = computeNameLabelPosition();
      if (anchor != null) {
         // Shifts left by half the label width, so an anchor x of 100 with a label width of 40
         // puts the label at x 80.
         anchor.setLocation(anchor.x - basicGetNameLabel().getWidth() / 2, anchor.y);
         basicGetNameLabel().setLocation2(anchor);
      }

      if (basicGetNameLabel().getName() != null && !basicGetNameLabel().getName().equals("")) {
         return;
      }
   }

   /**
    * The default anchor is the pin's horizontal centre at its bottom edge, and it is returned
    * unchanged when there is no container or no label. It also stays unchanged when the pin's left
    * is less than the container's left or its top is greater than the container's top. Otherwise x
    * becomes getTop() plus a 5-unit gap plus half the label width, and y is derived from
    * getRight().
    */
   public Point2 computeNameLabelPosition() {
      Point2 anchor = new Point2(getCenterX2(), getBottom());
      PresentationContainer parent = getContainer();
      if (parent == null || basicGetNameLabel() == null) {
         return anchor;
      }
      if (getLeft() < parent.getLeft() || getTop() > parent.getTop()) {
        // Offgrid keep
      } else if (getRight() < parent.getRight()) {
        // Example: top 50, label width 40, label height 12 and right 200 give an anchor of (75,
        // 183).
        anchor.x = getTop() + 5 + basicGetNameLabel().getWidth() / 2;
        anchor.y = getRight() - 5 - basicGetNameLabel().getHeight();
      } else {
        anchor.x = getTop() + 5 + basicGetNameLabel().getWidth() / 2;
        anchor.y = getRight() + 5;
      }
      return anchor;
   }

   /**
    * Detaches the old label and attaches the new one through their inverse references before
    * storing it, and gathers every notification into one chain that is dispatched at the end.
    * Setting the same label again changes nothing, but it still sends a SET notification whose old
    * and new values are the same.
    */
   protected void replaceNameLabel(LabelPresentation newNameLabel) {
      if (newNameLabel != nameLabel) {
         NotificationChain msgs = null;
         if (nameLabel != null)
            msgs = ((InternalEObject)nameLabel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 105, null, msgs);
         if (newNameLabel != null)
            msgs = ((InternalEObject)newNameLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 105, null, msgs);
         msgs = basicSetNameLabel(newNameLabel, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 105, newNameLabel, newNameLabel));
   }

   /**
    * Creates the label on first access in the same way as getNameLabel, backed by the
    * secondaryLabel field and feature 106.
    */
   @Override
   public LabelPresentation getMultiplicityLabel() {
      if (basicGetSecondaryLabel() == null) {
         replaceSecondaryLabel(JmodelFactory.eINSTANCE.createLabelPresentation());
      }
      return basicGetSecondaryLabel();
   }

   protected LabelPresentation basicGetSecondaryLabel() {
      return secondaryLabel;
   }

   /**
    * Works like basicSetNameLabel, but for the secondary label under feature 106.
    */
   public NotificationChain basicSetSecondaryLabel(LabelPresentation newSecondaryLabel, NotificationChain msgs) {
      LabelPresentation oldSecondaryLabel = secondaryLabel;
      secondaryLabel = newSecondaryLabel;
      if (eNotificationRequired()) {
         ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 106, oldSecondaryLabel, newSecondaryLabel);
         if (msgs == null)
            msgs = notification;
         else
            msgs.add(notification);
      }
      return msgs;
   }

   /**
    * Follows the same detach, attach, store and dispatch order as replaceNameLabel, under feature
    * 106.
    */
   protected void replaceSecondaryLabel(LabelPresentation newSecondaryLabel) {
      if (newSecondaryLabel != secondaryLabel) {
         NotificationChain msgs = null;
         if (secondaryLabel != null)
            msgs = ((InternalEObject)secondaryLabel).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 106, null, msgs);
         if (newSecondaryLabel != null)
            msgs = ((InternalEObject)newSecondaryLabel).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 106, null, msgs);
         msgs = basicSetSecondaryLabel(newSecondaryLabel, msgs);
         if (msgs != null) msgs.dispatch();
      }
      else if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 106, newSecondaryLabel, newSecondaryLabel));
   }

   /**
    * Returns null when there are no outgoing presentations. Otherwise it casts the first one to a
    * label, so a first element that is not a label throws ClassCastException.
    */
   public LabelPresentation getFirstLabel() {
      if (outgoingPresentations == null || outgoingPresentations.isEmpty()) {
         return null;
      }
      return (LabelPresentation) outgoingPresentations.get(0);
   }

   @Override
   public void setMultiplicityLabel(LabelPresentation newSecondaryLabel) {
      replaceSecondaryLabel(newSecondaryLabel);
   }

   /**
    * Works like layoutNameLabel, but shows the presentation's name. After updateBounds, it
    * replaces the width and height with the text size measured in the label's font, so the
    * centring shift uses the measured width.
    */
   public void layoutSecondaryLabel() {
      if (basicGetSecondaryLabel() == null) {
         return;
      }
      if (getObjectNode() == null) {
         basicGetSecondaryLabel().setLabel("");
      } else {
         basicGetSecondaryLabel().setLabel(getName());
      }
      basicGetSecondaryLabel().updateBounds();
      Font font = basicGetSecondaryLabel().getFont();
      String text = basicGetSecondaryLabel().getLabel();
      double textWidth = FontUtils.measureTextWidth(font, text);
      double textHeight = FontUtils.measureTextHeight(font, text);
      basicGetSecondaryLabel().setWidth(textWidth);
      basicGetSecondaryLabel().setHeight(textHeight);
      Point2 anchor = computeSecondaryLabelPosition();
      if (anchor != null) {
         anchor.setLocation(anchor.x - basicGetSecondaryLabel().getWidth() / 2, anchor.y);
         basicGetSecondaryLabel().setLocation2(anchor);
      }
   }

   /**
    * The default anchor sits 15 units below the pin's bottom. The branch tests match
    * computeNameLabelPosition. In the first placed case y is getRight() minus 5, and otherwise it
    * is getRight() plus 5 plus the label height.
    */
   public Point2 computeSecondaryLabelPosition() {
      Point2 anchor = new Point2(getCenterX2(), getBottom() + 15);
      PresentationContainer parent = getContainer();
      if (parent == null || basicGetSecondaryLabel() == null) {
         return anchor;
      }
      if (getLeft() < parent.getLeft() || getTop() > parent.getTop()) {
        // Offgrid keep
      } else if (getRight() < parent.getRight()) {
        anchor.x = getTop() + 5 + basicGetSecondaryLabel().getWidth() / 2;
        anchor.y = getRight() - 5;
      } else {
        anchor.x = getTop() + 5 + basicGetSecondaryLabel().getWidth() / 2;
        // Example: right 200 and label height 12 give a y of 217.
        anchor.y = getRight() + 5 + basicGetSecondaryLabel().getHeight();
      }
      return anchor;
   }

   /**
    * Starts at the name label's anchor and moves down by each label's height only when that label
    * has text. For example, anchor y 100, a name label of height 12 and an empty multiplicity
    * label give 112. The getters it calls create both labels if they are absent.
    */
   @Override
   public Point2 labelAnchorPoint() {
      Point2 anchor = computeNameLabelPosition();
      LabelPresentation nameLabel = getNameLabel();
      if (nameLabel.getLabel() != null && nameLabel.getLabel().length() > 0) {
         anchor.y = anchor.y + nameLabel.getHeight();
      }
      LabelPresentation multiplicityLabel = getMultiplicityLabel();
      if (multiplicityLabel.getLabel() != null && multiplicityLabel.getLabel().length() > 0) {
         anchor.y = anchor.y + multiplicityLabel.getHeight();
      }
      return anchor;
   }

   @Override
   public double getMinWidth() {
      return getHandleSize();
   }

   @Override
   public double getMinHeight() {
      return getHandleSize();
   }

   @Override
   public double getMarginX() {
      return getHandleSize();
   }

   @Override
   public double getMarginY() {
      return getHandleSize();
   }

   /**
    * The single 15-unit size behind the minimum width, the minimum height and every corner margin.
    * It matches the literal 15 used in resetSize.
    */
   private double getHandleSize() {
      return 15;
   }

   /**
    * Snaps the point against the current container. computeAnchorPoint dereferences the container,
    * so getContainer() must not be null.
    */
   @Override
   public Point2 clampPoint(Point2 aPoint) {
      return computeAnchorPoint(aPoint, getContainer());
   }

   /**
    * Measures the point's distance to four segments built from the container's location and edges,
    * then picks the nearer pair, vertical or horizontal. On the chosen side it fixes one
    * coordinate and clamps the other. The result is a new Point2 built from aPoint.
    */
   @Override
   public Point2 computeAnchorPoint(Point2 aPoint, //@ In
                                    RectPresentation newContainer) //@ In
   {
      Point2 newPoint = new Point2(aPoint);
      Point2 containerCenter = newContainer.getLocation2();
      double leftDist = Line2D.ptLineDist(containerCenter.x, containerCenter.y, containerCenter.x, newContainer.getBottom(), aPoint.x, aPoint.y);
      double topDist = Line2D.ptLineDist(containerCenter.x, containerCenter.y, newContainer.getTop(), containerCenter.y, aPoint.x, aPoint.y);
      double rightDist = Line2D.ptLineDist(newContainer.getTop(), containerCenter.y, newContainer.getTop(), newContainer.getBottom(), aPoint.x, aPoint.y);
      double bottomDist = Line2D.ptLineDist(containerCenter.x, newContainer.getBottom(), newContainer.getTop(), newContainer.getBottom(), aPoint.x, aPoint.y);
      // The comparison is strict, so equal minimum distances choose the horizontal case.
      boolean isVertical = Math.min(leftDist, rightDist) < Math.min(topDist, bottomDist);
      if (isVertical) {
         if (leftDist < rightDist) {
            newPoint.x = containerCenter.x - 15;
         } else {
            newPoint.x = newContainer.getTop();
         }
         // Clamps y between getRight() and 15 above the bottom. With a bottom of 300, a y of 310
         // becomes 285.
         if (aPoint.y < newContainer.getRight()) {
            newPoint.y = newContainer.getRight();
         } else if (aPoint.y > newContainer.getBottom() - 15) {
            newPoint.y = newContainer.getBottom() - 15;
         } //if
      } else {
         if (topDist < bottomDist) {
            newPoint.y = containerCenter.y - 15;
         } else {
            newPoint.y = newContainer.getBottom();
         }
         // Clamps x between the container's left and getTop() minus the 15-unit pin size.
         if (aPoint.x < newContainer.getLeft()) {
            newPoint.x = newContainer.getLeft();
         } else if (aPoint.x > newContainer.getTop() - 15) {
            newPoint.x = newContainer.getTop() - 15;
         } //if
      }
      return newPoint;
   }

   /**
    * Finds which side of the old geometry the pin is nearest to by comparing the old left, right,
    * top and bottom against getTop(), getLeft(), getBottom() and getRight(). It then places the
    * pin just outside the matching side of the new geometry. Ties favour left, then right, then
    * top.
    */
   @Override
   public void setBounds(GeomRectangle oldGeometry, GeomRectangle newGeometry) {
      double left = newGeometry.getMinX();
      double right = newGeometry.getMaxX();
      double top = newGeometry.getMinY();
      double bottom = newGeometry.getMaxY();
      double leftDist = Math.abs(oldGeometry.getMinX() - getTop());
      double rightDist = Math.abs(oldGeometry.getMaxX() - getLeft());
      double topDist = Math.abs(oldGeometry.getMinY() - getBottom());
      double bottomDist = Math.abs(oldGeometry.getMaxY() - getRight());
      double newX, newY;
      if (leftDist <= rightDist && leftDist <= topDist && leftDist <= bottomDist) {
         newX = left - getWidth();
         // Keeps the pin within the side's span. With top 0, bottom 100, height 15 and a current
         // value of 95, the result is 85.
         newY = Math.min(bottom - getHeight(), Math.max(top, getRight()));
      } else if (rightDist <= leftDist && rightDist <= topDist && rightDist <= bottomDist) {
         newX = right;
         newY = Math.min(bottom - getHeight(), Math.max(top, getRight()));
      } else if (topDist <= leftDist && topDist <= rightDist && topDist <= bottomDist) {
         newX = Math.min(right - getWidth(), Math.max(left, getLeft()));
         newY = top - getHeight();
      } else {
         //Default is at the bottom side
         newX = Math.min(right - getWidth(), Math.max(left, getLeft()));
         newY = bottom;
      } //if
      Point2 newPoint = new Point2(newX, newY);
      this.setLocation2(newPoint);
   }

   @Override
   public double getTopLeftMarginX() {
      return getMarginX();
   }

   @Override
   public double getTopLeftMarginY() {
      return getMarginY();
   }

   @Override
   public double getTopRightMarginX() {
      return getMarginX();
   }

   @Override
   public double getTopRightMarginY() {
      return getMarginY();
   }

   @Override
   public double getBottomLeftMarginX() {
      return getMarginX();
   }

   @Override
   public double getBottomRightMarginX() {
      return getMarginX();
   }

   @Override
   public double getBottomLeftMarginY() {
      return getMarginY();
   }

   @Override
   public double getBottomRightMarginY() {
      return getMarginY();
   }

   @Override
   public void resetSize() {
      this.setSize(15, 15);
   }

   /**
    * A pin with no container is never valid, whatever the superclass reports.
    */
   @Override
   public boolean isValid() {
      return getContainer() != null && super.isValid();
   }

   /**
    * Returns a new empty list on each call, so a pin contributes no images.
    */
   @Override
   public List<Image> getImages() {
      return new ArrayList<>();
   }

   /**
    * Runs when a contained label is detached from this pin. It clears the matching field through
    * the basic setter, which makes no further inverse call, so the removal does not recurse.
    */
   @Override
   public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
      switch (featureID) {
         case 105:
            return basicSetNameLabel(null, msgs);
         case 106:
            return basicSetSecondaryLabel(null, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   /**
    * Returns the raw fields, so reflective reads never create labels the way the public getters
    * do.
    */
   @SuppressWarnings("unchecked")
   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 105:
            return basicGetNameLabel();
         case 106:
            return basicGetSecondaryLabel();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   /**
    * Routes through the replace methods so the inverse references and notifications stay
    * consistent.
    */
   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 105:
            replaceNameLabel((LabelPresentation)newValue);
            return;
         case 106:
            replaceSecondaryLabel((LabelPresentation)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 105:
            replaceNameLabel((LabelPresentation)null);
            return;
         case 106:
            replaceSecondaryLabel((LabelPresentation)null);
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * Reports a label as unset until it exists, which includes the time before the getters first
    * create it.
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 105:
            return nameLabel != null;
         case 106:
            return secondaryLabel != null;
      }
      return super.eIsSet(featureID);
   }

   /**
    * Maps operation IDs 73 to 75 to this class's overrides and casts the arguments in order. Any
    * other ID goes to the superclass.
    */
   @SuppressWarnings("unchecked")
   @Override
   public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
      switch (operationID) {
         case 73:
            return clampPoint((Point2)arguments.get(0));
         case 74:
            return computeAnchorPoint((Point2)arguments.get(0), (RectPresentation)arguments.get(1));
         case 75:
            setBounds((GeomRectangle)arguments.get(0), (GeomRectangle)arguments.get(1));
            return null;
      }
      return super.eInvoke(operationID, arguments);
   }

}
