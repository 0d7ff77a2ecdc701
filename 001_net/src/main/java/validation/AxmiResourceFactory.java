package validation;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.notation.NotationPackage;
import net.dalvavo.project.ProjectPackage;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Makes the resources of ".axmi" project files: XMI written in UTF-8 whose objects keep their
 * xmi:id across save and load, as IDs kept in the model (stereotype and style keys) need. The
 * packages a project file uses are registered first, so a file can be read before anything
 * touched them.
 */
public class AxmiResourceFactory extends XMIResourceFactoryImpl {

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
        };
        resource.setEncoding("UTF-8");
        return resource;
    }
}
