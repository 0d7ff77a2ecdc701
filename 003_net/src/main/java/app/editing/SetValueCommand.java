/*
 * Command that writes one value either into a single ValueHolder or, when none is given, into each
 * KeyedValueHolder of a collection under a null key.
 */
package app.editing;

import java.util.Collection;

import net.dalvavo.golf.model.KeyedValueHolder;
import net.dalvavo.golf.model.ValueHolder;

import org.eclipse.emf.edit.domain.EditingDomain;

public class SetValueCommand extends AbstractEditCommand implements IValueCommand {

    protected Object owner;
    protected ValueHolder target;
    protected Collection<?> targets;
    protected Object value;

    public SetValueCommand(EditingDomain domain, Object owner, ValueHolder target, Object value) {
        // The casts select the five-argument constructor when null is passed for the unused target
        // form.
        this(domain, owner, target, (Collection<?>) null, value);
    }

    public SetValueCommand(EditingDomain domain, Object owner, Collection<?> targets, Object value) {
        this(domain, owner, (ValueHolder) null, targets, value);
    }

    public SetValueCommand(EditingDomain domain, Object owner, ValueHolder target, Collection<?> targets, Object value) {
        super(domain);
        this.owner = owner;
        this.target = target;
        this.value = value;
        this.targets = targets;
    }

    public Object getOwner() {
        return owner;
    }

    @Override
    public Object getSource() {
        return owner;
    }

    public ValueHolder getTarget() {
        return target;
    }

    public Collection<?> getTargets() {
        return targets;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public void doExecute() {
        // A single target takes precedence: when both forms are set, the collection is ignored.
        if (target != null) {
            target.setValue(value);
        } else {
            for (Object object : targets) {
                // Collection elements of any other type are skipped without error.
                if (object instanceof KeyedValueHolder) {
                    ((KeyedValueHolder) object).setValue(null, value);
                }
            }
        }
    }

    @Override
    protected boolean prepare() {
        // Executable only with a single target or a non-empty collection, which also keeps
        // doExecute from iterating a null collection.
        if (target != null) {
            return true;
        } else if(targets != null && !targets.isEmpty()) {
            return true;
        }
        return false;
    }
}
