package app.editing;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.ecore.change.util.ChangeRecorder;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A command whose subclasses only say when it can run (prepare) and what it changes (doExecute).
 * The changes doExecute makes to the domain's resource set are recorded, so undo and redo replay
 * them in reverse and forward.
 */
public abstract class AbstractEditCommand extends AbstractCommand {

    protected EditingDomain domain;
    protected ChangeDescription changes;

    public AbstractEditCommand(EditingDomain domain) {
        this.domain = domain;
    }

    public abstract void doExecute();

    @Override
    public void execute() {
        ChangeRecorder recorder = domain != null && domain.getResourceSet() != null
                ? new ChangeRecorder(domain.getResourceSet()) : new ChangeRecorder();
        try {
            doExecute();
        } finally {
            changes = recorder.endRecording();
            recorder.dispose();
        }
    }

    @Override
    public boolean canUndo() {
        return changes != null;
    }

    @Override
    public void undo() {
        changes.applyAndReverse();
    }

    @Override
    public void redo() {
        changes.applyAndReverse();
    }
}
