/*
 * Output pin presentation that adds nothing to PinPresentationImpl except reporting its EClass
 * from JmodelPackage's class registry.
 */
package net.dalvavo.jmodel.impl;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.OutputPinPresentation;

import org.eclipse.emf.ecore.EClass;

/**
 * 出力ピンの表示要素。
 */
public class OutputPinPresentationImpl extends PinPresentationImpl implements OutputPinPresentation {

    protected OutputPinPresentationImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.outputPinPresentation;
    }

}
