package net.dalvavo.notation.mindmap.impl;

import net.dalvavo.notation.mindmap.MMDiagram;
import net.dalvavo.notation.mindmap.MMEdge;
import net.dalvavo.notation.mindmap.MMGraphicalShape;
import net.dalvavo.notation.mindmap.MMNotationFactory;
import net.dalvavo.notation.mindmap.MMNotationPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 *
 * @generated
 */
public class MMNotationFactoryImpl extends EFactoryImpl implements MMNotationFactory {

	public static MMNotationFactory init() {
		try {
			MMNotationFactory theMMNotationFactory = (MMNotationFactory)EPackage.Registry.INSTANCE.getEFactory(MMNotationPackage.eNS_URI);
			if (theMMNotationFactory != null) {
				return theMMNotationFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new MMNotationFactoryImpl();
	}

	public MMNotationFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case MMNotationPackage.MM_DIAGRAM: return createMMDiagram();
			case MMNotationPackage.MM_GRAPHICAL_SHAPE: return createMMGraphicalShape();
			case MMNotationPackage.MM_EDGE: return createMMEdge();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public MMDiagram createMMDiagram() {
		MMDiagramImpl mMDiagram = new MMDiagramImpl();
		return mMDiagram;
	}

	public MMGraphicalShape createMMGraphicalShape() {
		MMGraphicalShapeImpl mMGraphicalShape = new MMGraphicalShapeImpl();
		return mMGraphicalShape;
	}

	public MMEdge createMMEdge() {
		MMEdgeImpl mMEdge = new MMEdgeImpl();
		return mMEdge;
	}

	public MMNotationPackage getMMNotationPackage() {
		return (MMNotationPackage)getEPackage();
	}

	@Deprecated
	public static MMNotationPackage getPackage() {
		return MMNotationPackage.eINSTANCE;
	}
}
