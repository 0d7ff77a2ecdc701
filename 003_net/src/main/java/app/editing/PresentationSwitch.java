package app.editing;

import net.dalvavo.jmodel.ActivityParameterNodePresentation;
import net.dalvavo.jmodel.EntryPointPresentation;
import net.dalvavo.jmodel.ExitPointPresentation;

/**
 * The presentation switch under the case names of the editing layer, which keep the
 * "Presentation" suffix of the model classes. INSTANCE answers null for every object.
 */
public class PresentationSwitch<T> extends validation.PresentationSwitch<T> {

    public static final PresentationSwitch<Object> INSTANCE = new PresentationSwitch<Object>();

    @Override
    public T caseActivityParameterNode(ActivityParameterNodePresentation object) {
        return caseActivityParameterNodePresentation(object);
    }

    @Override
    public T caseEntryPoint(EntryPointPresentation object) {
        return caseEntryPointPresentation(object);
    }

    @Override
    public T caseExitPoint(ExitPointPresentation object) {
        return caseExitPointPresentation(object);
    }

    public T caseActivityParameterNodePresentation(ActivityParameterNodePresentation object) {
        return null;
    }

    public T caseEntryPointPresentation(EntryPointPresentation object) {
        return null;
    }

    public T caseExitPointPresentation(ExitPointPresentation object) {
        return null;
    }
}
