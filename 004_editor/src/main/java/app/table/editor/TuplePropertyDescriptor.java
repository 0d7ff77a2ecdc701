/*
 * Forwards every IItemPropertyDescriptor call, unchanged and with the same object argument, to
 * whatever descriptor the subclass's resolve gives at the moment of that call. Nothing is cached,
 * so a change to the row or its grid between two calls is seen on the next one.
 */
package app.table.editor;

import java.util.Collection;

import net.dalvavo.table.Tuple;

import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;

/**
 * A property of a row that hands every request to the descriptor resolve() returns at that time.
 */
public abstract class TuplePropertyDescriptor implements IItemPropertyDescriptor {

    /**
     * The row this property belongs to, kept for subclasses to resolve against; none of the
     * forwarding methods here read it.
     */
    protected final Tuple row;

    public TuplePropertyDescriptor(Tuple row) {
        this.row = row;
    }

    /**
     * Called afresh for each forwarded call; it must not return null, since every method uses the
     * result at once.
     */
    protected abstract IItemPropertyDescriptor resolve();

    @Override
    public Object getPropertyValue(Object object) {
        return resolve().getPropertyValue(object);
    }

    @Override
    public boolean isPropertySet(Object object) {
        return resolve().isPropertySet(object);
    }

    @Override
    public boolean canSetProperty(Object object) {
        return resolve().canSetProperty(object);
    }

    @Override
    public void resetPropertyValue(Object object) {
        resolve().resetPropertyValue(object);
    }

    /**
     * A write goes to the descriptor resolved now, which may not be the one that supplied a value
     * read earlier.
     */
    @Override
    public void setPropertyValue(Object object, Object value) {
        resolve().setPropertyValue(object, value);
    }

    @Override
    public String getCategory(Object object) {
        return resolve().getCategory(object);
    }

    @Override
    public String getDescription(Object object) {
        return resolve().getDescription(object);
    }

    @Override
    public String getDisplayName(Object object) {
        return resolve().getDisplayName(object);
    }

    @Override
    public String[] getFilterFlags(Object object) {
        return resolve().getFilterFlags(object);
    }

    @Override
    public Object getHelpContextIds(Object object) {
        return resolve().getHelpContextIds(object);
    }

    @Override
    public String getId(Object object) {
        return resolve().getId(object);
    }

    @Override
    public IItemLabelProvider getLabelProvider(Object object) {
        return resolve().getLabelProvider(object);
    }

    /**
     * Compatibility and the feature both follow the current resolution, so two calls in a row can
     * disagree if the row changed between them.
     */
    @Override
    public boolean isCompatibleWith(Object object, Object anotherObject, IItemPropertyDescriptor anotherPropertyDescriptor) {
        return resolve().isCompatibleWith(object, anotherObject, anotherPropertyDescriptor);
    }

    @Override
    public Object getFeature(Object object) {
        return resolve().getFeature(object);
    }

    @Override
    public boolean isMany(Object object) {
        return resolve().isMany(object);
    }

    @Override
    public Collection<?> getChoiceOfValues(Object object) {
        return resolve().getChoiceOfValues(object);
    }

    @Override
    public boolean isMultiLine(Object object) {
        return resolve().isMultiLine(object);
    }

    @Override
    public boolean isSortChoices(Object object) {
        return resolve().isSortChoices(object);
    }
}
