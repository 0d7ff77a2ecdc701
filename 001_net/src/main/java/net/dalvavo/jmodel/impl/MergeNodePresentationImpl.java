/*
 * Merge-node presentation that, beyond its control-node parent, reports its own EClass, accepts
 * four style keys for fill, line type and font, and gives a default size of 30 wide by 20 high.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.MergeNodePresentation;

import org.eclipse.emf.ecore.EClass;

public class MergeNodePresentationImpl
        extends ControlNodePresentationImpl
        implements MergeNodePresentation {
    protected MergeNodePresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.MERGE_NODE_PRESENTATION;
    }

    @Override
    public boolean isStyleKey(String styleKey) {
        // A null styleKey throws NullPointerException; keys such as line.color and line.width are
        // not accepted here.
        if (styleKey.equals("fill.color")) {
            return true;
        }
        if (styleKey.equals("line.type")) {
            return true;
        }
        if (styleKey.equals("font")) {
            return true;
        }
        if (styleKey.equals("font.color")) {
            return true;
        }
        return false;
    }

    @Override
    public double getDefaultWidth() {
        return 30d;
    }

    @Override
    public double getDefaultHeight() {
        return 20d;
    }
}
