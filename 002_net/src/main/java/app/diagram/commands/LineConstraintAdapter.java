/*
 * Caches values on an EMF notifier through an adapter and builds LineConstraint instances from
 * those values. forNotifier reuses an attached adapter or attaches a new one. getLineConstraint
 * first tries the entry stored under the current-constraint key and falls back to the given key.
 * Either value can be an EClass whose LineConstraint subtype is instantiated, or a Supplier that
 * yields a LineConstraint.
 */
package app.diagram.commands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.dalvavo.notation.LineConstraint;
import net.dalvavo.notation.NotationPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class LineConstraintAdapter extends AdapterImpl {
    public static final String currentLineConstraintKey = "currentLineConstraint";

    protected final Map<Object, Object> cache = new HashMap<>();

    @Override
    public boolean isAdapterForType(Object type) {
        // EcoreUtil.getExistingAdapter selects adapters through isAdapterForType, so this check is
        // what lets forNotifier find an instance that is already attached.
        return type == LineConstraintAdapter.class;
    }

    public static LineConstraintAdapter forNotifier(Notifier notifier) {
        Object adapter = EcoreUtil.getExistingAdapter(notifier, LineConstraintAdapter.class);
        if (!(adapter instanceof LineConstraintAdapter)) {
            adapter = new LineConstraintAdapter();
            notifier.eAdapters().add((Adapter) adapter);
        }
        return (LineConstraintAdapter) adapter;
    }

    public Map<Object, Object> getCache() {
        return cache;
    }

    public <T> T getAs(Object key, Class<T> type) {
        Object value = cache.get(key);
        // Returns null both for a missing key and for a value of another type.
        if (type.isInstance(value)) {
            return type.cast(value);
        }
        return null;
    }

    public void setCurrentLineConstraint(Object image) {
        cache.put(currentLineConstraintKey, image);
    }

    public LineConstraint getLineConstraint(Object key) {
        // An EClass entry produces a new instance on every call, so callers do not share one
        // constraint object.
        LineConstraint line = createLineConstraint(cache.get(currentLineConstraintKey));
        if (line == null) {
            line = createLineConstraint(key);
        }
        return line;
    }

    protected LineConstraint createLineConstraint(Object obj) {
        // An EClass that is not a LineConstraint subtype, or a Supplier that yields something
        // else, gives null.
        if (obj instanceof EClass && NotationPackage.Literals.LINE_CONSTRAINT.isSuperTypeOf((EClass) obj)) {
            return (LineConstraint) EcoreUtil.create((EClass) obj);
        } else if (obj instanceof Supplier) {
            Object value = ((Supplier) obj).get();
            if (value instanceof LineConstraint) {
                return (LineConstraint) value;
            }
        }
        return null;
    }
}
