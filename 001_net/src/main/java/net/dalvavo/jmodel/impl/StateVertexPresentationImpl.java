/*
 * Presents any UML state-machine vertex as a labelled node whose label is the element's name. When
 * a vertex sits in a region owned by a state, and not directly by a state machine, the first
 * presentation of that state is treated as its container. Layout lays out that container again,
 * and the insets are measured against it. Layout runs updateBounds, then refreshContainerLabel,
 * then the afterLayout hook, which does nothing here and is there for subclasses. Reflective
 * access exposes the vertex as feature 91 and the label text as feature 92, and operations 70 and
 * 71 call setLocation and afterLayout.
 */
package net.dalvavo.jmodel.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.StatePresentation;
import net.dalvavo.jmodel.StateVertexPresentation;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Region;
import org.eclipse.uml2.uml.State;
import org.eclipse.uml2.uml.Vertex;

public class StateVertexPresentationImpl extends LabelPresentationImpl implements StateVertexPresentation {
    protected StateVertexPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.stateVertexClass;
    }

    @Override
    public Vertex getVertex() {
        return getResolvedVertex();
    }

    protected Vertex getResolvedVertex() {
        Vertex vertex = getRawVertex();

        if (vertex != null && vertex.eIsProxy()) {
            // eResolveProxy may give back the proxy itself when it cannot be loaded, so the result
            // can still be a proxy.
            return (Vertex) eResolveProxy((InternalEObject) vertex);
        }
        return vertex;
    }

    public Vertex getRawVertex() {
        // Class.cast returns null for a null model element and throws ClassCastException for an
        // element that is not a Vertex.
        return Vertex.class.cast(this.getModelElement());
    }

    public Vertex getBaseVertex() {
        return (Vertex) this.getModelElement();
    }

    @Override
    public boolean isObjectValid(EObject obj) {
        // The element must be a Vertex before the superclass checks are applied.
        if (!(obj instanceof Vertex)) {
            return false;
        }
        if (!super.isObjectValid(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    public String getTextLabel() {
        // getNameText returns getLabel, which returns getName, so the text label is the name
        // unless a subclass overrides one of these.
        return getNameText();
    }

    @Override
    public void handleNotification(Notifier notifier, Object model) {
        if (!isValid()) {
            return;
        }
        super.handleNotification(notifier, null);
    }

    protected String getNameText() {
        return getLabel();
    }

    /**
     * Null default, so eIsSet treats feature 92 as set whenever the text label is non-null.
     */
    protected static final String defaultLabel = null;

    @Override
    public void setLocation(double x, double y, boolean forceAfterLayout) {
        super.setLocation(x, y);
        // afterLayout runs only on request, so plain moves skip the post-layout hook.
        if (forceAfterLayout) {
            afterLayout();
        }
    }

    @Override
    public void layout() {
        // Default-flagged presentations are not laid out.
        if (defaultFlag) {
            return;
        }

        super.updateBounds();
        // Laying out the container state after this vertex's bounds change lets the enclosing
        // state fit around it.
        refreshContainerLabel();
        afterLayout();
    }

    @Override
    public void afterLayout() {
        return;
    }

    @Override
    public void refreshContainerLabel() {
        StatePresentation containerState = getContainerState();
        if (containerState != null) {
            containerState.layout();
        }
    }

    @Override
    public double getLeftInset() {
        // Double.MAX_VALUE means no limit; it stays when there is no container state or when the
        // container's height is not positive, and otherwise the container edge distance less a
        // 10-unit margin is returned.
        double minimumValue = Double.MAX_VALUE;

        getDiagram();
        RectPresentation containerState = getContainerState();
        if (containerState == null) {
            return minimumValue;
        }
        if (containerState.getHeight() > 0) {
            minimumValue = (containerState.getLocation2().getX() + containerState.getWidth())
                - getLocation2().getX() - 10.0;
        }
        return minimumValue;
    }

    @Override
    public double getTopInset() {
        // Same scheme as the left inset, measured from the container's bottom to this vertex's
        // top, less 10: bottom 200 and y 150 give 40.
        double minimumValue = Double.MAX_VALUE;

        RectPresentation containerState = getContainerState();
        if (containerState == null) {
            return minimumValue;
        }
        if (containerState.getHeight() > 0) {
            minimumValue = containerState.getBottom() - getLocation2().getY() - 10.0;
        }
        return minimumValue;
    }

    @Override
    public double getRightInset() {
        getDiagram();
        double minimumValue = Double.MAX_VALUE;

        RectPresentation containerState = getContainerState();
        if (containerState == null) {
            return minimumValue;
        }
        if (containerState.getHeight() > 0) {
            minimumValue = (getLocation2().getX() + this.getWidth())
                - containerState.getLocation2().getX() - 10.0;
        }
        return minimumValue;
    }

    @Override
    public double getBottomInset() {
        getDiagram();
        double minimumValue = Double.MAX_VALUE;

        RectPresentation containerState = getContainerState();
        if (containerState == null) {
            return minimumValue;
        }
        if (containerState.getHeight() > 0) {
            minimumValue = (getLocation2().getY() + this.getHeight())
                - containerState.getLocation2().getY() - 10.0;
        }
        return minimumValue;
    }

    protected StatePresentation getContainerState() {
        Vertex vertex = getVertex();
        if (vertex == null) {
            return null;
        }
        Region containerRegion = vertex.getContainer();
        if (containerRegion == null) {
            return null;
        }
        // A region owned directly by a state machine is top level, so the vertex has no container
        // state.
        if (containerRegion.getStateMachine() != null) {
            return null;
        }

        List<?> presentations = PresentationUtils2.getPresentations(containerRegion.getState());
        if (presentations.isEmpty()) {
            return null;
        }
        // Only the first presentation of the owning state is checked, and anything that is not a
        // StatePresentation counts as no container.
        Presentation presentation = (Presentation) presentations.get(0);
        if (presentation instanceof StatePresentation) {
            return StatePresentation.class.cast(presentation);
        }
        return null;
    }

    @Override
    public double getMinimumWidth() {
        // Minimum and maximum size are the same constants, so size limits taken from these fix the
        // vertex at the default size.
        return JomtPresentation.DEFAULT_WIDTH;
    }

    @Override
    public double getMinimumHeight() {
        return JomtPresentation.DEFAULT_HEIGHT;
    }

    @Override
    public double getMaximumWidth() {
        return JomtPresentation.DEFAULT_WIDTH;
    }

    @Override
    public double getMaximumHeight() {
        return JomtPresentation.DEFAULT_HEIGHT;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 91:
                if (resolve) {
                    return getResolvedVertex();
                }
                return getRawVertex();
            case 92:
                return getNameText();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 91:
                return getRawVertex() != null;
            case 92:
                // Because defaultLabel is null, the first branch always applies.
                return defaultLabel == null
                    ? getTextLabel() != null
                    : !defaultLabel.equals(getTextLabel());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 70:
                // The three reflective arguments must be a Double, a Double and a Boolean in that
                // order; they are unboxed into x, y and forceAfterLayout.
                setLocation(((Double) arguments.get(0)).doubleValue(), ((Double) arguments.get(1)).doubleValue(),
                    ((Boolean) arguments.get(2)).booleanValue());
                return null;
            case 71:
                afterLayout();
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public boolean isSupportedStyleKey(String key) {
        // startsWith accepts any key beginning with font.color.stereotype, so per-stereotype font
        // colour keys are also supported.
        if (key.equals("fill.color")
            || key.equals("line.type")
            || key.equals("font")
            || key.equals("font.color")
            || key.startsWith("font.color.stereotype")) {
            return true;
        }
        return false;
    }

    @Override
    public JomtPresentation getRootPresentation() {
        if (getVertex() == null) {
            return null;
        }
        Element parent = getVertex().getOwner();
        // Walks up the owner chain until it reaches a top-level state (a State with no owner) or
        // runs out of owners. It returns the first presentation of the element owned directly by
        // that top-level state. For vertex to region R1 to state S to region R0 to top state T,
        // the walk returns R0's first presentation, or null if R0 has none.
        while (parent != null && !isTopLevelState(parent)) {
            if (isTopLevelState(parent.getOwner()) && !PresentationUtils2.getPresentations(parent).isEmpty()) {
                return (JomtPresentation) PresentationUtils2.getPresentations(parent).get(0);
            }
            parent = parent.getOwner();
        }
        return null;
    }

    private boolean isTopLevelState(Element el) {
        return el instanceof State && el.getOwner() == null;
    }
}
