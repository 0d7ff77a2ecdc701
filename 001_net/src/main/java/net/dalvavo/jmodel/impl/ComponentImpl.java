/*
 * Models the diagram presentation of a UML component, whose size is worked out on demand from its
 * own minimum size and the union of its child presentations plus a 15-unit margin.
 * computeChildBounds gathers the child rectangle, computeOuterBounds merges it with the
 * component's own rectangle, and adjustBounds applies the result and fires onBoundsChanged. The
 * same 15-unit inset bounds how far the component may grow inside its container (getSpace*) and
 * how far it may shrink around its children (getMin*Gap). setDepth stacks owned presentations
 * below the component and keeps note anchors at the depth of the presentation they target.
 */
package net.dalvavo.jmodel.impl;

import validation.AliasResolver;
import validation.ApplicationSettings;
import validation.TextUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.ClassifierPresentation;
import net.dalvavo.jmodel.ComponentPresentation;
import net.dalvavo.jmodel.ConnectorPresentation;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.LabelPresentation;
import net.dalvavo.jmodel.NodeInstancePresentation;
import net.dalvavo.jmodel.NodePresentation;
import net.dalvavo.jmodel.NoteAnchorPresentation;
import net.dalvavo.jmodel.PackagePresentation;
import net.dalvavo.jmodel.PartPresentation;
import net.dalvavo.jmodel.PortPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.PresentationUtils;
import net.dalvavo.jmodel.PresentationUtils2;
import net.dalvavo.jmodel.ProjectModelAccess;
import net.dalvavo.jmodel.RectPresentation;
import net.dalvavo.jmodel.UMLDiagram;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Component;
import org.eclipse.uml2.uml.Element;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link net.dalvavo.jmodel.impl.ComponentImpl#getBoundsWidth <em>Bounds Width</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ComponentImpl#getBoundsHeight <em>Bounds Height</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ComponentImpl#getOuterBounds <em>Outer Bounds</em>}</li>
 *   <li>{@link net.dalvavo.jmodel.impl.ComponentImpl#getChildBounds <em>Child Bounds</em>}</li>
 * </ul>
 * </p>
 */
public class ComponentImpl extends ClassifierPresentationImpl implements ComponentPresentation {
    /**
     * The default value of the '{@link #getBoundsWidth() <em>Bounds Width</em>}' attribute.
     *
     * @see #getBoundsWidth()
     * @ordered
     */
    protected static final double defaultWidth = 0.0;

    /**
     * The default value of the '{@link #getBoundsHeight() <em>Bounds Height</em>}' attribute.
     *
     * @see #getBoundsHeight()
     * @ordered
     */
    protected static final double defaultHeight = 0.0;

    /**
     * The default value of the '{@link #getOuterBounds() <em>Outer Bounds</em>}' attribute.
     *
     * @see #getOuterBounds()
     * @ordered
     */
    protected static final GeomRectangle defaultBounds = null;

    /**
     * The default value of the '{@link #getChildBounds() <em>Child Bounds</em>}' attribute.
     *
     * @see #getChildBounds()
     * @ordered
     */
    protected static final GeomRectangle defaultChildBounds = null;

    protected ComponentImpl() {
        super();
    }

    @Override
    public boolean isObjectValid(EObject object) {
        // Only presentations of a UML Component pass, and the superclass check must pass as well;
        // collectOwnedPresentations depends on this because it casts the model element to
        // Component.
        if (object instanceof Component && super.isObjectValid(object)) {
            return true;
        }
        return false;
    }

    @Override
    public String getLabel() {
		// When the name is hidden the label stays empty, so getLabelWidth and the minimum-size
		// code measure an empty string.
		String label = "";
		if (showsLabel()) {
			label = AliasResolver.resolveName(this.getModelElement());
		}
		return label;
	}

    public boolean showsLabel() {
    	return super.isNameVisible();
    }

    @Override
    public double getLabelWidth() {
		return FontUtils.measureTextWidth(getFont(), getLabel());
	}

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (isValid()) {
            super.handleNotification(notifier, null);
        }
    }

    @Override
    public void adjustBounds() {
        // Does nothing while defaultFlag is set or when no model element is attached.
        if (defaultFlag) {
            return;
        }
        if (getModelElement() == null) {
            return;
        }
        // The old bounds are read before setSize and setLocation2 run, so onBoundsChanged receives
        // the before and after rectangles.
        GeomRectangle oldBounds = getBounds();
        GeomRectangle newBounds = getOuterBounds();

        // The outer bounds can start left of or above the current location when children stick
        // out, so both size and location are replaced.
        setSize(newBounds.getWidth(), newBounds.getHeight());
        setLocation2(new Point2(newBounds.getX(), newBounds.getY()));

        onBoundsChanged(oldBounds, this.getBounds());
        refreshContainerLabel();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.COMPONENT_PRESENTATION;
    }

    @Override
    public double getBoundsWidth() {
        return boundsWidth();
    }

    private double boundsWidth() {
        // Recomputed on every call from the children and minimum sizes; no width is cached.
        return getOuterBounds().getWidth();
    }

    @Override
    public double getBoundsHeight() {
        return boundsHeight();
    }

    private double boundsHeight() {
        return getOuterBounds().getHeight();
    }

    @Override
    public GeomRectangle getOuterBounds() {
        return computeOuterBounds();
    }

    /**
     * Bounds of this component together with its child presentations.
     */
    private GeomRectangle computeOuterBounds() {
        // With this class's getChildBounds the rectangle is newly built on each call, so resizing
        // it here and returning it changes no shared object.
        GeomRectangle bounds = getChildBounds();
        Point2 location = getLocation2();
        double w = 0.0;
        double h = 0.0;

        // A zero-width child rectangle counts as having no children, so the size comes from the
        // minimum size and the stored size alone.
        if (bounds.getWidth() == 0.0) {
            // With notation type 2 and a stereotype applied, auto-resize uses the minimum size
            // directly, and otherwise the stored size is kept even if it is smaller than the
            // minimum.
            if (getNotationType() == 2 && isStereotypeApplied()) {
                w = isAutoResize() ? computeMinimumWidth() : getWidth();
                h = isAutoResize() ? computeMinimumHeight() : getHeight();
            } else {
                w = Math.max(computeMinimumWidth(), getWidth());
                h = Math.max(computeMinimumHeight(), getHeight());
            }

            bounds.setRect(location.x, location.y, w, h);
            return bounds;

        }

        // Takes the union of the component's own rectangle and the child rectangle, e.g. location
        // (0,0), size 100x50 and children (5,-5,140,70) give (0,-5) to (145,65), so 145x70 before
        // the minimum-size check.
        double minX = Math.min(location.x, bounds.getX());
        double minY = Math.min(location.y, bounds.getY());

        double maxX = Math.max(location.x + getWidth(), bounds.getX() + bounds.getWidth());
        double maxY = Math.max(location.y + getHeight(), bounds.getY() + bounds.getHeight());
		w = Math.max(maxX - minX, computeMinimumWidth());
		h = Math.max(maxY - minY, computeMinimumHeight());

		bounds.setRect(minX, minY, w, h);
		return bounds;
    }

    @Override
    public GeomRectangle getChildBounds() {
        return computeChildBounds();
    }

    /**
     * The array holds [minX, minY, maxX, maxY]; it is widened in place to contain v's rectangle
     * and the same array is returned.
     */
    private double[] expandBoundsArray(RectPresentation v, double []bounds) {
    	Point2 location = v.getLocation2();
		double minX = bounds[0];
		double minY = bounds[1];
		double maxX = bounds[2];
		double maxY = bounds[3];
    	if (location.x < minX) {
    		bounds[0] = location.x;
    	}
    	if (location.x + v.getWidth() > maxX) {
        	bounds[2] = location.x + v.getWidth();
    	}
    	if (location.y < minY) {
    		bounds[1] = location.y;
    	}
    	if (location.y + v.getHeight() > maxY) {
    		bounds[3] = location.y + v.getHeight();
    	}

    	return bounds;
    }

	@Override
	public double getSpaceRight() {
		// With no container the space is unbounded (Double.MAX_VALUE).
		double space = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
            // The container's right edge minus this component's left edge, less the 15-unit inset,
            // e.g. container left 0 and width 200 with this left at 50 gives 135.
            space = (resolveContainer().getLeft() + resolveContainer().getWidth()
                    - this.getLeft() - 15.0);
		}
		return space;
	}

	@Override
	public double getSpaceBottom() {
		double space = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
            space = resolveContainer().getLocation2().getY() + resolveContainer().getHeight()
					- this.getLocation2().getY() - 15.0;
		}
		return space;
	}

	@Override
	public double getSpaceLeft() {
		double space = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
            double left = resolveContainer().getLeft();
            // Measured from this component's right edge back to the container's left edge, e.g.
            // left 50 and width 80 inside a container at left 0 gives 115.
            space = this.getLeft() + this.getWidth() - left - 15.0;
		}
		return space;
	}

	@Override
	public double getSpaceTop() {
		double space = Double.MAX_VALUE;
		if (this.resolveContainer() != null) {
            double top = resolveContainer().getTop();
            space = this.getTop() + this.getHeight() - top - 15.0;
		}
		return space;
	}

	@Override
	public double getMinRightGap() {
		double minGap = this.computeMinimumWidth();
		// A component shown with notation type 2 and a stereotype uses a fixed 48-unit floor in
		// place of the computed minimum width.
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			minGap = 48.0;
		}
		double gap = minGap;
		if (getChildPresentations().isEmpty() == false) {
			GeomRectangle bounds = this.getChildBounds();
            // With children, the width cannot drop below the distance from the child rectangle's
            // left edge to this component's right edge, e.g. x 0 and width 200 with children
            // starting at 5 gives 195.
            gap = Math.max(minGap, this.getLocation2().x + this.getWidth() - bounds.getX());
		}
		return gap;
	}

	@Override
	public double getMinBottomGap() {
		double minGap = this.computeMinimumHeight();
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			// For notation type 2 with a stereotype, the superclass minimum height is used, not
			// this class's override.
			minGap = super.computeMinimumHeight();
		}
		double gap = minGap;
		if (getChildPresentations().isEmpty() == false) {
			GeomRectangle bounds = this.getChildBounds();
            gap = Math.max(minGap, this.getLocation2().y + this.getHeight() - bounds.getY());
		}
		return gap;
	}

	@Override
	public double getMinLeftGap() {
		double minGap = this.computeMinimumWidth();
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			minGap = 48.0;
		}
		double gap = minGap;
		if (getChildPresentations().isEmpty() == false) {
			GeomRectangle bounds = this.getChildBounds();
            // Mirror of getMinRightGap: the distance from this component's left edge to the child
            // rectangle's right edge.
            gap = Math.max(minGap, bounds.getX() + bounds.getWidth() - this.getLocation2().x);
		}
		return gap;
	}

	@Override
	public double getMinTopGap() {
		double minGap = this.computeMinimumHeight();
		if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			minGap = super.computeMinimumHeight();
		}
		double gap = minGap;
		if (getChildPresentations().isEmpty() == false) {
			GeomRectangle bounds = this.getChildBounds();
            // The distance from this component's top to the child rectangle's bottom.
            gap = Math.max(minGap, bounds.getY() + bounds.getHeight() - this.getLocation2().y);
		}
		return gap;
	}

	@Override
	public void setDepth(int depth) {
		super.setDepth(depth);

		// Depths are updated for this component before its children are renumbered.
		PresentationUtils2.updateDepth(this);

		//子孫の中から自分の付加情報となるプレゼンテーションを取得してその深さを自分の深さとする
		this.updateNoteAnchorDepth(this);

		//サブ要素の深さをこのContainerの深さより小さくし、ComponentPresentation ではないものは
		//付加情報となるプレゼンテーションの深さも更新する。
		if (!getOwnedPresentations().isEmpty()) {
			// Each owned presentation gets a distinct depth below this one: the first gets
			// depth-1, the second depth-2, and so on, so depth 10 with three children gives 9, 8,
			// 7.
			for (int cnt = 1; cnt <= getOwnedPresentations().size(); cnt++) {
				JomtPresentation p = getOwnedPresentations().get(cnt - 1);
				p.setDepth(getDepth() - cnt);
				if (!(p instanceof ComponentPresentation)){
					PresentationUtils2.updateDepth(p);
					this.updateNoteAnchorDepth(p);
				}
			}
		}
	}

	/**
	 * Gives every note anchor that targets the given presentation the same depth as that
	 * presentation; it returns without change when this component has no model element.
	 */
	private void updateNoteAnchorDepth(JomtPresentation presentation) {

		EObject modelElement = this.getModelElement();
		if (modelElement == null) {
			return;
		}
		// Looks for anchors two levels down: presentations of the component's owned UML elements,
		// then their children.
		List<?> owned = this.collectOwnedPresentations(modelElement);
		Iterator<?> iter = owned.iterator();
		int depth = presentation.getDepth();
		while (iter.hasNext()) {
			Object element = iter.next();
			if (element instanceof NoteAnchorPresentation) {
				NoteAnchorPresentation pres = (NoteAnchorPresentation) element;
				Presentation targetPresentation = pres.getTargetPresentation();
				if (targetPresentation != null && targetPresentation == presentation) {
					//NoteAnchorPresentation.setDepth
					pres.setDepth(depth);
				}
			}
		}
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<Presentation> collectOwnedPresentations(EObject modelElem) {

		// Casts without checking, so the model element must be a UML Component, which
		// isObjectValid requires.
		List<Element> list = ((org.eclipse.uml2.uml.Component) modelElem).getOwnedElements();
		List<Presentation> owned = new ArrayList<Presentation>();
		for (int i = 0 ; i < list.size(); i++) {
			owned.addAll(PresentationUtils2.getPresentations(list.get(i)));
		}

		List<Presentation> children = new ArrayList<Presentation>();
		for (int i = 0 ; i < owned.size(); i++) {
			children.addAll(((JomtPresentation)owned.get(i)).getChildren());
		}

		return children;
	}

	/**
	 * Forms the rectangle around all child presentations and adds a 15-unit margin on every side;
	 * every child must be a RectPresentation, since each one is cast.
	 */
	private GeomRectangle computeChildBounds() {
		double margin = 15.0;
		GeomRectangle bounds = new GeomRectangle();
		// With no children, the fresh GeomRectangle is returned untouched.
		if (getChildPresentations().isEmpty()) {
			return bounds;
		}
		// The infinite start values let the first child set all four edges.
		double firstBounds[] = new double[]{Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
		double [] newBounds = firstBounds;
		Iterator<?> iter = this.getChildPresentations().iterator();
		while(iter.hasNext()) {
			JomtPresentation p = (JomtPresentation)iter.next();
			newBounds = this.expandBoundsArray((RectPresentation)p, newBounds);

		}
		double minX = newBounds[0];
		double minY = newBounds[1];
		double maxX = newBounds[2];
		double maxY = newBounds[3];

		// For example, children at (20,30) 40x20 and (100,10) 30x30 span (20,10) to (130,50); with
		// the margin this gives (5,-5) sized 140x70.
		double l = minX - margin;
		double t = minY - margin;
		double r = maxX + margin;
		double b = maxY + margin;
		bounds.setRect(l, t, r - l, b - t);
		return bounds;
	}

	/**
	 * Only lowers depths: each presentation in the list ends at no more than the given depth, and
	 * entries that are not JomtPresentations are skipped.
	 */
	@Override
    public void clampChildDepths(int depth, List<Presentation> controlJoints) {

		if (!controlJoints.isEmpty()) {
			Object[] array = controlJoints.toArray();
			for (int i = 0; i < array.length; i++) {
				if (array[i] instanceof JomtPresentation) {
					JomtPresentation p = (JomtPresentation)array[i];
					p.setDepth(Math.min(p.getDepth(), depth));
				}
			}
		}
	}

	/**
	 * Moves each child by the box and returns the connectors attached to child parts and their
	 * ports, which this loop does not move, so the caller can handle them.
	 */
	@Override
	protected List<Presentation> collectChildPresentations(Box box) {

		List<Presentation> checked = new ArrayList<Presentation>();
		List<Presentation> moveList = new ArrayList<Presentation>();
		Iterator<?> iter = getChildPresentations().iterator();
		while (iter.hasNext()) {
			JomtPresentation pres = (JomtPresentation)iter.next();

			//Port,parts移動時にそれに接続しているコネクタも移動するようにする
			if (pres instanceof PartPresentation) {
				// Connectors are collected before the checked test, so a part that is skipped
				// still adds its connectors.
				this.collectRelatedPresentations(moveList, (PartPresentation)pres);
			}

			// A child is skipped only if a classifier already moved in this loop listed it among
			// its children, so the skip depends on the parent coming first in iteration order.
			if (checked.contains(pres)) {
				continue;
			} else {
				pres.moveBy(box);
				if (pres instanceof ClassifierPresentation) {
					checked.addAll(((ClassifierPresentation)pres).getChildren());
				}
			}
		}
		return moveList;
	}

	/**
	 * Adds to the list each connector among the children of the given part or port, and of the
	 * ports beneath them through recursion; contains keeps the list free of duplicates.
	 */
	private void collectRelatedPresentations(List<Presentation> controlJoints, LabelPresentation lpres) {

		Iterator<?> iter = lpres.getChildren().iterator();
		while (iter.hasNext()) {
			Presentation pres = (Presentation)iter.next();
			if (pres instanceof PortPresentation) {
				this.collectRelatedPresentations(controlJoints, (PortPresentation)pres);
			}
			if (pres instanceof ConnectorPresentation && !controlJoints.contains(pres)) {
				if (lpres instanceof PartPresentation) {
					controlJoints.add(pres);
				} else if (lpres instanceof PortPresentation) {
					controlJoints.add(pres);
				}
			}
		}
	}

	@Override
	public double computeMinimumHeight() {
		double nameHeight = FontUtils.measureTextHeight(getFont(), getLabel());

        // Notation type 2 with a stereotype returns early, so the child rectangle does not raise
        // the result in that case.
        if (basicGetNotationType() == 2 && isStereotypeApplied()) {
			return getMinimumWidth() + nameHeight;
		}

		double height = getMinHeight();
		double offset = 8;
		double gap = 0;

		double stereotypeHeight = 0;
		if (!(TextUtil.getStereotypes(getModelElement())).isEmpty() && isDraggable()) {
			// The stereotype band uses the stereotype label's measured width only when the element
			// has stereotypes and is draggable; otherwise it uses the text height of an empty
			// string.
			stereotypeHeight = getStereotypeLabelWidth();
		} else {
			stereotypeHeight = FontUtils.measureTextHeight(getFont(), "");
		}

		// Fixed vertical layout of 8 above, stereotype band, name and 8 below, e.g. a 14-unit
		// stereotype and a 12-unit name give 42.
		double offsetHeight = offset + stereotypeHeight + gap + nameHeight;
		offsetHeight += offset;
		height = Math.max(offsetHeight, height);
		height = Math.max(getChildBounds().getHeight(), height);
		return Math.max(height, getMinHeight());
	}

	@Override
	public double computeMinimumWidth() {
       if (basicGetNotationType() == 2 && isStereotypeApplied()) {
		   return getMinimumHeight();
		}

		double offset_width = getStereotypeWidth();
		double label_width = 0.0;

		label_width = FontUtils.measureTextWidth(getFont(), getLabel());

		double width = 0;

		// The setting chooses between 10+text+21+10 and the UML 1.4 layout 10+text+10, where text
		// is the wider of the stereotype and label widths.
		if (!ApplicationSettings.MessageBundle.getBoolean("basic.show_with_uml14_notation")) {
			double innerSize = Math.max(offset_width, label_width);
			double padding = 10;
			double insideOffset = 21;

	    	width = Math.max(padding + innerSize + insideOffset + padding, getMinWidth());
		} else {
			double innerSize = Math.max(offset_width, label_width);
			double padding = 10;

			width = Math.max(padding + innerSize + padding, getMinWidth());
		}

    	{
        	// A further 10 units is added on each side, so a 60-unit label with the first layout
        	// gives 101, then 121, when getMinWidth is smaller.
        	double padding = 10;
        	width = Math.max(padding + width + padding, getMinWidth());
    	}
		// The component is never narrower than its children plus margin.
		width = Math.max(width, getChildBounds().getWidth());
		return Math.max(width, getMinWidth());
	}

	@Override
    public boolean canNest(JomtPresentation presentation) {

		// Only components, nodes, node instances and packages may be nested in a component.
		if (presentation instanceof ComponentPresentation ||
            presentation instanceof NodePresentation ||
            presentation instanceof NodeInstancePresentation ||
            presentation instanceof PackagePresentation) {
			return true;
		}

		return false;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[Component,");
		builder.append(super.toString());
		builder.append("]");
		return builder.toString();
	}

	@Override
	public void validate(ProjectModelAccess projectModel) {
		// Checks the diagram link, then every child link, and then the inherited checks.
		this.validateDiagram(projectModel);
		this.verifySubElements(projectModel);
		super.validate(projectModel);
	}

	private void validateDiagram(ProjectModelAccess projectModel) {

		UMLDiagram diagram = this.getDiagram();
		if (diagram != null) {
			if (projectModel.contains(diagram) == false) {
				reportMissingEntity(this, "diagram");
			}
			// The owning diagram must list this presentation among its own, so the two references
			// agree.
			if (diagram.getPresentations().contains(this) == false) {
				reportNotInverse(this, "diagram");
			}
		}
	}

	private void verifySubElements(ProjectModelAccess projectModel) {

		Iterator<JomtPresentation> iter = this.getChildPresentations().iterator();
		while(iter.hasNext()) {
			JomtPresentation pres = iter.next();
			if (projectModel.contains(pres) == false) {
				reportMissingEntity(this, "subElement");
			}
			// Each child must be in the project and point back to this component as its container.
			if (pres.getContainer() != this) {
				reportNotInverse(this, "subElement");
			}
		}
	}

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Features 153 to 156 are derived: each read recomputes width, height, outer bounds or
        // child bounds, and nothing is stored.
        switch (featureID) {
            case 153:
                return boundsWidth();
            case 154:
                return boundsHeight();
            case 155:
                return computeOuterBounds();
            case 156:
                return computeChildBounds();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 153:
                return getBoundsWidth() != defaultWidth;
            case 154:
                return getBoundsHeight() != defaultHeight;
            case 155:
                // Both defaults are null, so these features count as set whenever a rectangle is
                // computed.
                return defaultBounds == null ? getOuterBounds() != null : !defaultBounds.equals(getOuterBounds());
            case 156:
                return defaultChildBounds == null ? getChildBounds() != null : !defaultChildBounds.equals(getChildBounds());
        }
        return super.eIsSet(featureID);
    }

    @Override
    public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
        switch (operationID) {
            case 99:
                // Operation 99 passes the arguments through unchecked casts: an Integer depth and
                // a list of presentations.
                clampChildDepths((Integer)arguments.get(0), (List<Presentation>)arguments.get(1));
                return null;
        }
        return super.eInvoke(operationID, arguments);
    }

    @Override
    public double getPortWidth() {
        return PortPresentation.DEFAULT_PORT_WIDTH;
    }

    @Override
    public double getPortHeight() {
        return PortPresentation.DEFAULT_PORT_HEIGHT;
    }

    @Override
    public GeomRectangle getLeftBounds() {
        // The left and right halves of the body below the label strip, e.g. width 100 gives two
        // 50-wide halves; the height is clamped at 0 when the shape is shorter than LABEL_HEIGHT.
        return new GeomRectangle(getLeft(), getTop() + LABEL_HEIGHT, getWidth() / 2.0, Math.max(0.0, getHeight() - LABEL_HEIGHT));
    }

    @Override
    public GeomRectangle getRightBounds() {
        return new GeomRectangle(getLeft() + getWidth() / 2.0, getTop() + LABEL_HEIGHT, getWidth() / 2.0, Math.max(0.0, getHeight() - LABEL_HEIGHT));
    }
} //ComponentImpl
