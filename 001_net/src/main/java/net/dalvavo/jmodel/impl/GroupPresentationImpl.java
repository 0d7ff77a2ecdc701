/*
 * A composite presentation that holds sub-presentations and counts as valid and selectable only
 * once it has at least two children and the first two are non-null. Notifications are forwarded,
 * with the feature dropped, only while that holds, and new bounds are applied through the
 * inherited setLocalMovement.
 */
package net.dalvavo.jmodel.impl;

import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.jmodel.GroupPresentation;
import net.dalvavo.jmodel.JmodelPackage;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;

public class GroupPresentationImpl extends CompositeImpl implements GroupPresentation {
    protected GroupPresentationImpl() {
        super();
    }

    @Override
    public void setBounds(Box rectangle) {
        super.setLocalMovement(rectangle);
    }

    @Override
    public boolean isValid() {
        return isSelectable();
    }

    @Override
    public boolean isSelectable() {
        List children = getSubPresentations();
        // Only the first two children are checked for null, e.g. three children with a null third
        // still count as selectable, while a single child never does.
        if (children.size() <= 1
                || children.get(0) == null
                || children.get(1) == null)
            return false;
        return true;
    }

    @Override
    public void handleNotification(Notifier notifier, Object feature) {
        if (isValid())
            super.handleNotification(notifier, null);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[Group,");
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.GROUP_PRESENTATION;
    }

}
