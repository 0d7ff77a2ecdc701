/*
 * Model presentation built on the package presentation: it reports its own EClass, a minimum size
 * of 35 by 40, and nesting rules limited to other models.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.ModelPresentation;

import org.eclipse.emf.ecore.EClass;

public class ModelPresentationImpl extends PackagePresentationImpl
        implements ModelPresentation {
    protected ModelPresentationImpl() {
        super();
    }

    @Override
    public boolean canNest(JomtPresentation target) {
        // Only ModelPresentation targets qualify; instanceof is false for null, so a null target
        // returns false.
        if (target instanceof ModelPresentation) {
            return true;
        }

        return false;
    }

    @Override
    public double getMinWidth() {
        return 35.0D;
    }

    @Override
    public double getMinHeight() {
        return 40.0D;
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.MODEL_PRESENTATION;
    }

} // ModelPresentationImpl
