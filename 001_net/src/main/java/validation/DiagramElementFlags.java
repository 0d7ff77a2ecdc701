/*
 * Keeps three display flags for a DiagramElement (highlighted, collapsed, hidden) in an EMF
 * adapter held in the element's adapter list, so the flags stay with the element without changing
 * its model features. Each static getter finds the adapter with EcoreUtil.getAdapter and answers
 * false when none is attached. Each setter reuses the attached adapter or adds a new one first, so
 * these setters add at most one per element. removeFlagAdapter drops all three flags at once,
 * after which every getter reports false until a setter attaches a new adapter.
 */
package validation;

import net.dalvavo.dd.di.DiagramElement;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An instance of this class is attached to an EObject, for storing flags of
 * main modes of DiagramElement.
 */
public class DiagramElementFlags extends AdapterImpl {

    private boolean highlighted;
    private boolean collapsed;
    private boolean hidden;

    @Override
    public boolean isAdapterForType(Object type) {
        // Identity comparison on the class object is what lets EcoreUtil.getAdapter pick this
        // adapter out of the element's adapter list; a subclass passed as the type would not
        // match.
        return type == DiagramElementFlags.class;
    }

    public static boolean removeFlagAdapter(DiagramElement element) {
        EList<Adapter> list = element.eAdapters();
        Adapter adapter = EcoreUtil.getAdapter(list, DiagramElementFlags.class);
        // The short-circuit leaves the list untouched when no adapter is attached, and the result
        // is true only if an adapter was actually removed.
        return adapter != null && list.remove(adapter);
    }

    public static boolean isHighlighted(DiagramElement element) {
        Adapter adapter = EcoreUtil.getAdapter(element.eAdapters(), DiagramElementFlags.class);
        // The instanceof test also covers a null lookup result, so an element that was never
        // flagged reads as not highlighted.
        return adapter instanceof DiagramElementFlags && ((DiagramElementFlags) adapter).highlighted;
    }

    public static void setHighlighted(DiagramElement element, boolean highlighted) {
        EList<Adapter> list = element.eAdapters();
        Adapter adapter = EcoreUtil.getAdapter(list, DiagramElementFlags.class);
        DiagramElementFlags flag;
        if (adapter instanceof DiagramElementFlags) {
            flag = (DiagramElementFlags) adapter;
        } else {
            // The assignment inside add both attaches the new adapter and keeps it in flag; later
            // lookups find this adapter, so repeated setter calls reuse it instead of stacking new
            // ones.
            list.add(flag = new DiagramElementFlags());
        }
        flag.highlighted = highlighted;
    }

    public static boolean isCollapsed(DiagramElement element) {
        Adapter adapter = EcoreUtil.getAdapter(element.eAdapters(), DiagramElementFlags.class);
        return adapter instanceof DiagramElementFlags && ((DiagramElementFlags) adapter).collapsed;
    }

    public static void setCollapsed(DiagramElement element, boolean collapsed) {
        EList<Adapter> list = element.eAdapters();
        Adapter adapter = EcoreUtil.getAdapter(list, DiagramElementFlags.class);
        DiagramElementFlags flag;
        if (adapter instanceof DiagramElementFlags) {
            flag = (DiagramElementFlags) adapter;
        } else {
            // Setting false on an element without an adapter still attaches one; only
            // removeFlagAdapter takes it off again.
            list.add(flag = new DiagramElementFlags());
        }
        flag.collapsed = collapsed;
    }

    public static boolean isHidden(DiagramElement element) {
        Adapter adapter = EcoreUtil.getAdapter(element.eAdapters(), DiagramElementFlags.class);
        return adapter instanceof DiagramElementFlags && ((DiagramElementFlags) adapter).hidden;
    }

    public static void setHidden(DiagramElement element, boolean hidden) {
        EList<Adapter> list = element.eAdapters();
        Adapter adapter = EcoreUtil.getAdapter(list, DiagramElementFlags.class);
        DiagramElementFlags flag;
        if (adapter instanceof DiagramElementFlags) {
            flag = (DiagramElementFlags) adapter;
        } else {
            list.add(flag = new DiagramElementFlags());
        }
        // Each setter changes only its own flag, so the other two keep their earlier values on a
        // shared adapter.
        flag.hidden = hidden;
    }
}
