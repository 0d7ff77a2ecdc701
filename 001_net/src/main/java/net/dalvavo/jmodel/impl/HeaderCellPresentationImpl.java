/*
 * Implements the EMF model object for a header cell of a matrix diagram: a labeled cell that
 * stores a width, a height, a visible flag and a header type, and links to a parent header and to
 * a list of child presentations. Typed getters and setters delegate to protected read and write
 * methods. Those same methods back EMF's reflective eGet, eSet, eUnset and eIsSet, which dispatch
 * on the numeric feature ids 56 to 72. Each write keeps the old value and, when listeners are
 * attached, sends a SET notification carrying the feature id, so reflective changes and typed
 * changes reach listeners the same way. validate checks the child list and each child's parent
 * against each other. Feature and operation ids are translated to RectPresentation and
 * PresentationContainer ids for callers that see the cell through those interfaces.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.PresentationCollections;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.jmodel.HeaderCellPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationContainer;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.TotalHeaderCellPresentation;
import net.dalvavo.jmodel.ValueCellPresentation;
import net.dalvavo.matrix.CrudMatrixHelper;
import net.dalvavo.matrix.UMatrixDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class HeaderCellPresentationImpl extends LabeledCell implements HeaderCellPresentation {
/**
 * The margin, minimum size, location, style and center defaults serve only as baselines for eIsSet
 * and eUnset. Width, height, visible and headerType are the only plain attribute values stored in
 * fields of their own here.
 */
protected static final double DEFAULT_LEFT_MARGIN = 0.0;
protected static final double DEFAULT_RIGHT_MARGIN = 0.0;
protected static final double DEFAULT_TOP_MARGIN = 0.0;
protected static final double DEFAULT_BOTTOM_MARGIN = 0.0;
protected static final double DEFAULT_WIDTH = 0.0;
protected double width = DEFAULT_WIDTH;
protected static final double DEFAULT_HEIGHT = 0.0;
protected double height = DEFAULT_HEIGHT;
protected static final double DEFAULT_MIN_WIDTH = 0.0;
protected static final double DEFAULT_MIN_HEIGHT = 0.0;
protected static final GeomRectangle DEFAULT_LOCATION = null;
protected static final ColorValue DEFAULT_STYLE = null;
protected static final double DEFAULT_CENTER_X = 0.0;
protected static final double DEFAULT_CENTER_Y = 0.0;
protected static final boolean DEFAULT_VISIBLE = true;
protected boolean visible = DEFAULT_VISIBLE;
/**
 * Header type 0 marks a column header (see checkColumnHeader), and validate accepts only 0 or 1.
 * The default of 0 therefore makes a new cell a column header.
 */
protected static final int DEFAULT_HEADER_TYPE = 0;
protected int headerType = DEFAULT_HEADER_TYPE;
protected static final boolean DEFAULT_COLUMN_HEADER = false;

protected HeaderCellPresentationImpl() {}

/**
 * Collects the value cells that cross the parent header and, when the last
 * header of the other axis is a total header, the total header.
 */
private List<ValueCellPresentation> collectParentAndTotalCells() {
    List<ValueCellPresentation> list = new ArrayList<>();
    if (getDiagram() == null) {
        return list;
    }
    UMatrixDiagram diagram = (UMatrixDiagram) getDiagram();
    if (isColumnHeader()) {
        HeaderCellPresentation lastHeader = diagram.getColumnHeaderAt(diagram.getColumnCount() - 1);
        for (int i = 0; i < diagram.getRowCount(); i++) {
            if (readParent() != null && CrudMatrixHelper.isCrudMatrix(diagram)) {
                list.add(diagram.getValueCell(diagram.getRowHeaderAt(i), readParent()));
            }
            if (lastHeader instanceof TotalHeaderCellPresentation) {
                list.add(diagram.getValueCell(diagram.getRowHeaderAt(i), lastHeader));
            }
        }
    } else {
        HeaderCellPresentation lastHeader = diagram.getRowHeaderAt(diagram.getRowCount() - 1);
        for (int i = 0; i < diagram.getColumnCount(); i++) {
            if (readParent() != null && CrudMatrixHelper.isCrudMatrix(diagram)) {
                list.add(diagram.getValueCell(readParent(), diagram.getColumnHeaderAt(i)));
            }
            if (lastHeader instanceof TotalHeaderCellPresentation) {
                list.add(diagram.getValueCell(lastHeader, diagram.getColumnHeaderAt(i)));
            }
        }
    }
    return list;
}

@Override
public void validate(ProjectModelAccess model) {
    super.validate(model);
    // readParent may resolve a proxy parent, and send a RESOLVE notification, before
    // model.contains sees it.
    if (readParent() != null && !model.contains(readParent())) {
        reportMissingEntity(this, "parent");
    }
    // Only 0 and 1 pass. For 2, both 2 != 0 and 2 != 1 hold, so the error is reported. For 1, the
    // second test is false, so nothing is reported.
    if (readHeaderType() != 0 && headerType != 1) {
        reportError(this, "header type is NG");
    }
    validateChildren( model);
}

/**
 * Checks each child in order for two things: the model contains it, and its getParent() is this
 * very cell by reference. This keeps the children list and each child's parent field in agreement.
 * Reports are made per child, so three bad children give three reports of the same kind.
 */
private void validateChildren(ProjectModelAccess model) {
    for (int i = 0; i < getChildren2().size(); i++) {
        // The cast requires every child to be a HeaderCellPresentation. Any other JomtPresentation
        // in the list makes this line throw ClassCastException.
        HeaderCellPresentation sub = (HeaderCellPresentation) getChildren2().get(i);
        if (!model.contains(sub)) {
            reportMissingEntity(this, "children");
        }

        if (sub.getParent() == null) {
            reportNull(this, "subElement's parent is null");
        } else if (sub.getParent() != this) {
            reportNotInverse(this, "child parent HeaderCellPresentation of this is different from this");
        }
    }
}

@Override
protected EClass eStaticClass() {
    // Tells EMF which metaclass defines the feature ids used in the reflective methods below.
    return JmodelPackage.ClassRegistry.HEADER_CELL_PRESENTATION;
}

/**
 * get Left. delegate leftMargin
 * @return double
 */
@Override
public double getLeft() {
    return getLeftMargin();
}

/**
 * Header cells store no margins. This reader throws, so getLeft and the reflective read of feature
 * 56 throw as well.
 */
protected double getLeftMargin() {
    throw new UnsupportedOperationException();
}

/**
 * get Top. delegate rightMargin
 * @return double
 */
@Override
public double getTop() {
    return getRightMargin();
}

protected double getRightMargin() {
    throw new UnsupportedOperationException();
}

/**
 * get Right. delegate topMargin
 * @return double
 */
@Override
public double getRight() {
    return getTopMargin();
}

protected double getTopMargin() {
    throw new UnsupportedOperationException();
}

/**
 * get Bottom. delegate bottomMargin
 * @return double
 */
@Override
public double getBottom() {
    return getBottomMargin();
}

protected double getBottomMargin() {
    throw new UnsupportedOperationException();
}

@Override
public double getWidth() {
    return readWidth();
}

protected double readWidth() {
    return this.width;
}

@Override
public void setWidth(double newWidth) {
    writeWidth(newWidth);
}

/**
 * Feature id 60 in the notification must match the width case in eGet, eSet, eUnset and eIsSet, so
 * that listeners and reflective access agree. The notification is sent even when the new width
 * equals the old one.
 */
protected void writeWidth(double newWidth) {
    double oldWidth = width;
    width = newWidth;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 60, oldWidth, width));
}

@Override
public double getHeight() {
    return readHeight();
}

protected double readHeight() {
    return this.height;
}

@Override
public void setHeight(double newHeight) {
    writeHeight(newHeight);
}

/**
 * Same pattern as writeWidth, with feature id 61 for height.
 */
protected void writeHeight(double newHeight) {
    double oldHeight = height;
    height = newHeight;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 61, oldHeight, height));
}

/**
 * get MinWidth.
 *
 * @return double
 */
@Override
public double getMinWidth() {
    return readMinWidth();
}

/**
 * The minimum size, location, fill style and center coordinate methods likewise throw
 * UnsupportedOperationException. Their public getters, setFillStyle and the reflective cases 62 to
 * 67 therefore throw too.
 */
protected double readMinWidth() {
    throw new UnsupportedOperationException();
}

/**
 * get MinHeight.
 *
 * @return double
 */
@Override
public double getMinHeight() {
    return readMinHeight();
}

protected double readMinHeight() {
    throw new UnsupportedOperationException();
}

@Override
public GeomRectangle getLocation() {
    return readLocation();
}

protected GeomRectangle readLocation() {
    throw new UnsupportedOperationException();
}

/**
 * get FillStyle. delegate style
 *
 * @return ColorValue
 */
@Override
public ColorValue getFillStyle() {
    return readStyle();
}

protected ColorValue readStyle() {
    throw new UnsupportedOperationException();
}

@Override
public void setFillStyle(ColorValue newColor) {
    writeStyle(newColor);
}

protected void writeStyle(ColorValue newColor) {
    throw new UnsupportedOperationException();
}

/**
 * getCenterX2.
 *
 * @return double
 */
@Override
public double getCenterX2() {
    return computeCenterX();
}

protected double computeCenterX() {
    throw new UnsupportedOperationException();
}

/**
 * getCenterY.
 *
 * @return double
 */
@Override
public double getCenterY() {
    return computeCenterY();
}

protected double computeCenterY() {
    throw new UnsupportedOperationException();
}

/**
 * Created lazily by getChildren2, so it stays null until first access. eIsSet for feature 68 tests
 * the field directly, so asking about it never creates a list.
 */
protected EList<JomtPresentation> children2;

/**
 * Builds an inverse list that pairs feature 68 here with feature 32 on each child. Adding or
 * removing a child through this list therefore also updates that opposite reference on the child.
 */
protected List<JomtPresentation> getChildren2() {
    if (children2 == null) {
        children2 = new EObjectWithInverseEList(JomtPresentation.class, this, 68, 32);
    }
    return children2;
}

/**
 * Holds the reference as it was set, which may be an unresolved proxy. readParent resolves it on
 * demand, while peekParent returns it as is.
 */
protected HeaderCellPresentation parent;

/**
 * The node which includes this node.
 */
@Override
public HeaderCellPresentation getParent() {
    return readParent();
}

protected HeaderCellPresentation readParent() {
    // Resolving replaces the stored proxy, so later reads return the resolved object. A RESOLVE
    // notification with id 69 is sent only when eResolveProxy returned a different object.
    if (parent != null && parent.eIsProxy()) {
        InternalEObject oldParent = (InternalEObject) parent;
        parent = (HeaderCellPresentation) eResolveProxy(oldParent);
        if (parent != oldParent) {
            if (eNotificationRequired())
                eNotify(new ENotificationImpl(this, Notification.RESOLVE, 69, oldParent, parent));
        }
    }
    return parent;
}

public HeaderCellPresentation peekParent() {
    return parent;
}

/**
 * The node which includes this node.
 */
@Override
public void setParent(HeaderCellPresentation newParent) {
    writeParent(newParent);
}

/**
 * Changes only this field: the old and new parents' children lists are not touched here.
 * validateChildren is what reports the two sides disagreeing.
 */
protected void writeParent(HeaderCellPresentation newParent) {
    HeaderCellPresentation oldParent = parent;
    parent = newParent;
    if (eNotificationRequired()) {
        eNotify(new ENotificationImpl(this, Notification.SET, 69, oldParent, parent));
    }
}

@Override
public boolean isVisible() {
    return readVisible();
}

protected boolean readVisible() {
    return this.visible;
}

@Override
public void setVisible(boolean newVisible) {
    writeVisible(newVisible);
}

/**
 * Feature id 70. A notification is sent even when the value is unchanged.
 */
protected void writeVisible(boolean newVisible) {
    boolean oldVisible = visible;
    visible = newVisible;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 70, oldVisible, visible));
}

@Override
public int getKind() {
    return readHeaderType();
}

protected int readHeaderType() {
    return this.headerType;
}

@Override
public void setKind(int newHeaderType) {
    writeHeaderType(newHeaderType);
}

/**
 * Feature id 71. Any int is accepted here, and values other than 0 and 1 are caught only later by
 * validate.
 */
protected void writeHeaderType(int newHeaderType) {
    int oldHeaderType = headerType;
    headerType = newHeaderType;
    if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 71, oldHeaderType, headerType));
}

@Override
public boolean isColumnHeader() {
    return checkColumnHeader();
}

@Override
public List<JomtPresentation> getChildPresentations() {
    return getChildren2();
}

/**
 * Derived from headerType, with no field of its own. Only 0 gives true, so for example setKind(1)
 * makes isColumnHeader return false.
 */
protected boolean checkColumnHeader() {
    return headerType == 0;
}

@Override
public Collection<JomtPresentation> getPresentations() {
    return PresentationCollections.getPresentations(this);
}

/**
 * Positioning, sizing, snapping, coordinate conversion and default fill styling all throw here.
 * eInvoke operations 58 to 62 reach these same methods.
 */
@Override
public void setLocation(double x, double y) {
    throw new UnsupportedOperationException();
}

@Override
public void setLocationPoint(Point2 value) {
    throw new UnsupportedOperationException();
}

@Override
public double snapToGridX(double x) {
    throw new UnsupportedOperationException();
}

@Override
public double snapToGridY(double y) {
    throw new UnsupportedOperationException();
}

@Override
public void updateBounds() {
    throw new UnsupportedOperationException();

}

@Override
public void setSize(double width, double height) {
    throw new UnsupportedOperationException();
}

@Override
public void setSizePoint(Point2 value) {
    throw new UnsupportedOperationException();
}

@Override
public double toRelativeX(double x) {
    throw new UnsupportedOperationException();
}

@Override
public double toRelativeY(double y) {
    throw new UnsupportedOperationException();
}

@Override
public void applyDefaultFillStyle() {
    throw new UnsupportedOperationException();
}

@Override
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
        case 68:
            return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildPresentations()).basicAdd(otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
}

@Override
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
        case 68:
            return ((InternalEList<?>)getChildPresentations()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
}

/**
 * @return Name of header cell.
 */
@Override
public String getName() {
    // With a model element, the name comes from AliasResolver for that element on this diagram.
    // The diagram must then be a UMatrixDiagram or the cast throws. Without a model element, the
    // stored label is used.
    if (getModelElement() != null) {
        return AliasResolver.getObjectName(getModelElement(), (UMatrixDiagram) getDiagram());
    } else {
        return getLabel();
    }
}

@Override
public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
        case 56:
            return getLeftMargin();
        case 57:
            return getRightMargin();
        case 58:
            return getTopMargin();
        case 59:
            return getBottomMargin();
        case 60:
            return readWidth();
        case 61:
            return readHeight();
        case 62:
            return readMinWidth();
        case 63:
            return readMinHeight();
        case 64:
            return readLocation();
        case 65:
            return readStyle();
        case 66:
            return computeCenterX();
        case 67:
            return computeCenterY();
        case 68:
            return getChildren2();
        case 69:
            if (resolve)
                return readParent();
            return peekParent();
        case 70:
            return readVisible();
        case 71:
            return readHeaderType();
        case 72:
            return checkColumnHeader();
    }
    return super.eGet(featureID, resolve, coreType);
}

@Override
public void eSet(int featureID, Object newValue) {
    switch (featureID) {
        case 60:
            writeWidth((Double) newValue);
            return;
        case 61:
            writeHeight((Double) newValue);
            return;
        case 65:
            writeStyle((ColorValue) newValue);
            return;
        case 68:
            // Clearing first makes this a full replacement of the list. Each removed and each
            // added child has its opposite reference updated by the inverse list.
            getChildren2().clear();
            getChildren2().addAll((Collection<JomtPresentation>) newValue);
            return;
        case 69:
            writeParent((HeaderCellPresentation) newValue);
            return;
        case 70:
            writeVisible((Boolean) newValue);
            return;
        case 71:
            writeHeaderType((Integer) newValue);
            return;
    }
    super.eSet(featureID, newValue);
}

@Override
public void eUnset(int featureID) {
    switch (featureID) {
        case 60:
            writeWidth(DEFAULT_WIDTH);
            return;
        case 61:
            writeHeight(DEFAULT_HEIGHT);
            return;
        case 65:
            writeStyle(DEFAULT_STYLE);
            return;
        case 68:
            getChildren2().clear();
            return;
        case 69:
            writeParent((HeaderCellPresentation) null);
            return;
        case 70:
            writeVisible(true);
            return;
        case 71:
            writeHeaderType(0);
            return;
    }
    super.eUnset(featureID);
}

@Override
public boolean eIsSet(int featureID) {
    switch (featureID) {
        case 56:
            return getLeft() != DEFAULT_LEFT_MARGIN;
        case 57:
            return getTop() != DEFAULT_RIGHT_MARGIN;
        case 58:
            return getRight() != DEFAULT_TOP_MARGIN;
        case 59:
            return getBottom() != DEFAULT_BOTTOM_MARGIN;
        case 60:
            return width != DEFAULT_WIDTH;
        case 61:
            return height != DEFAULT_HEIGHT;
        case 62:
            return getMinWidth() != DEFAULT_MIN_WIDTH;
        case 63:
            return getMinHeight() != DEFAULT_MIN_HEIGHT;
        case 64:
            return (DEFAULT_LOCATION == null) ? getLocation() != null : !DEFAULT_LOCATION.equals(getLocation());
        case 65:
            return (DEFAULT_STYLE == null) ? getFillStyle() != null : !DEFAULT_STYLE.equals(getFillStyle());
        case 66:
            return getCenterX2() != DEFAULT_CENTER_X;
        case 67:
            return getCenterY() != DEFAULT_CENTER_Y;
        case 68:
            // A list that was never created, or is empty, both count as unset.
            return children2 != null && !children2.isEmpty();
        case 69:
            return parent != null;
        case 70:
            return visible != DEFAULT_VISIBLE;
        case 71:
            return headerType != DEFAULT_HEADER_TYPE;
        case 72:
            return isColumnHeader() != DEFAULT_COLUMN_HEADER;
    }
    return super.eIsSet(featureID);
}

/**
 * Maps this class's feature ids to those of RectPresentation and PresentationContainer.
 */
@Override
public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    if (baseClass == RectPresentation.class) {
        // Each id here is one above its base id. For example, width 60 here is RectPresentation
        // feature 59, and the child list 68 is PresentationContainer feature 67. Any other id
        // gives -1, EMF's value for "no such feature in that base type".
        switch (derivedFeatureID) {
            case 56: return 55;
            case 57: return 56;
            case 58: return 57;
            case 59: return 58;
            case 60: return 59;
            case 61: return 60;
            case 62: return 61;
            case 63: return 62;
            case 64: return 63;
            case 65: return 64;
            case 66: return 65;
            case 67: return 66;
            default: return -1;
        }
    }
    if (baseClass == PresentationContainer.class) {
        switch (derivedFeatureID) {
            case 68: return 67;
            default: return -1;
        }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
}

/**
 * Maps feature ids of RectPresentation and PresentationContainer to this class's.
 */
@Override
public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    // The inverse of eBaseStructuralFeatureID: base id plus one, so RectPresentation 59 maps back
    // to width 60.
    if (baseClass == RectPresentation.class) {
        switch (baseFeatureID) {
            case 55: return 56;
            case 56: return 57;
            case 57: return 58;
            case 58: return 59;
            case 59: return 60;
            case 60: return 61;
            case 61: return 62;
            case 62: return 63;
            case 63: return 64;
            case 64: return 65;
            case 65: return 66;
            case 66: return 67;
            default: return -1;
        }
    }
    if (baseClass == PresentationContainer.class) {
        switch (baseFeatureID) {
            case 67: return 68;
            default: return -1;
        }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
}

@Override
public int eDerivedOperationID(int baseOperationID, Class<?> baseClass) {
    if (baseClass == RectPresentation.class) {
        switch (baseOperationID) {
            case 58: return 58;
            case 59: return 59;
            case 60: return 60;
            case 61: return 61;
            case 62: return 62;
            default: return -1;
        }
    }
    if (baseClass == PresentationContainer.class) {
        switch (baseOperationID) {
            case 63: return 63;
            default: return -1;
        }
    }
    return super.eDerivedOperationID(baseOperationID, baseClass);
}

@Override
public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
    switch (operationID) {
        case 58:
            setLocation((Double)arguments.get(0), (Double)arguments.get(1));
            return null;
        case 59:
            setLocationPoint((Point2)arguments.get(0));
            return null;
        case 60:
            return snapToGridX((Double)arguments.get(0));
        case 61:
            return snapToGridY((Double)arguments.get(0));
        case 62:
            updateBounds();
            return null;
        case 63:
            return getPresentations();
    }
    return super.eInvoke(operationID, arguments);
}

@Override
public String toString() {
    // A proxy prints only the inherited form, without the attribute values that are not loaded.
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (");
    result.append("width: ");
    result.append(width);
    result.append(", height: ");
    result.append(height);
    result.append(", visible: ");
    result.append(visible);
    result.append(", headerType: ");
    result.append(headerType);
    result.append(')');
    return result.toString();
}

@Override
public boolean isBindedByUMLNotation() {
    return true;
}

@Override
public boolean isSameAs(Presentation anotherP) {
    if (!(anotherP instanceof HeaderCellPresentationImpl)) {
        return false;
    }
    HeaderCellPresentationImpl another = (HeaderCellPresentationImpl) anotherP;
    if (readVisible() != another.readVisible()) {
        return false;
    }
    if (readHeaderType() != another.readHeaderType()) {
        return false;
    }
    return super.isSameAs(another);
}
} // HeaderCellPresentationImpl
