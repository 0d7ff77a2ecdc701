package validation;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;

/**
 * Makes the resources of ".axmi" project files: XMI written in UTF-8 whose objects keep their
 * xmi:id across save and load, as IDs kept in the model (stereotype and style keys) need. The
 * packages a project file uses are registered first, so a file can be read before anything
 * touched them. A save writes only the features that the product's feature filter lets through.
 */
public class AxmiResourceFactory extends XMIResourceFactoryImpl {

    private static final FeatureFilter FEATURE_FILTER = new FeatureFilter();

    @Override
    public Resource createResource(URI uri) {
        JmodelPackage.eINSTANCE.eClass();
        NotationPackage.eINSTANCE.eClass();
        ProjectPackage.eINSTANCE.eClass();
        XMIResourceImpl resource = new XMIResourceImpl(uri) {
            @Override
            protected boolean useUUIDs() {
                return true;
            }

            @Override
            protected XMLSave createXMLSave() {
                return new XMISaveImpl(createXMLHelper()) {
                    @Override
                    protected boolean shouldSaveFeature(EObject object, EStructuralFeature feature) {
                        return FEATURE_FILTER.isFeatureSerialized(object, feature);
                    }
                };
            }
        };
        resource.setEncoding("UTF-8");
        return resource;
    }
}
