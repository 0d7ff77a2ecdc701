/*
 * Reorders the Jomt presentations of a diagram by rewriting their order values.
 * reorderPresentations takes them sorted by depth and lets assignSortKeys move the selected ones
 * according to sortKind. It then appends one order SetCommand per presentation, counting down from
 * getBaseOrder, and finally a SetValueCommand over the whole list.
 */
package app.editing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.JomtPresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.UMLDiagram;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ReorderPresentationsCommand extends AbstractPresentationCommand {

    public ReorderPresentationsCommand(EditingDomain domain, Object owner, EObject diagram, Collection<?> src, int sortKind) {
        super(domain, owner, diagram, src, sortKind);
    }

    @Override
    protected void reorderPresentations(int sortKind, Collection<?> src) {
        List<JomtPresentation> presentations = getSortedPresentations();
        assignSortKeys(presentations, src);
        appendOrderCommands(presentations);
        // The trailing command passes a null value with a null key to each presentation that is a
        // KeyedValueHolder; for an empty list it is not executable.
        append(new SetValueCommand(editingDomain, owner, presentations, null));
    }

    protected List<JomtPresentation> getSortedPresentations() {
        Collection<Presentation> presentations = ElementFinder.find(editingDomain, AbstractPresentationCommand.class, ((UMLDiagram)diagram).getPresentations());
        List<JomtPresentation> list = new ArrayList<>(presentations.size());
        for (Presentation presentation : presentations) {
            if (presentation instanceof JomtPresentation) {
                list.add((JomtPresentation) presentation);
            }
        }
        // 深度の降順に並べる
        list.sort(Comparator.comparingInt(JomtPresentation::getDepth).reversed());
        return list;
    }

    protected void assignSortKeys(List<JomtPresentation> presentations, Collection<?> src) {
        Comparator<SortEntry> comparator = getComparator(sortKind);
        // An unknown sortKind gives no comparator and leaves the depth order unchanged.
        if (comparator != null) {
            List<SortEntry> entries = new ArrayList<>(presentations.size());
            int position = 0;
            int group = 0;
            boolean selected = false;
            for (JomtPresentation presentation : presentations) {
                // Groups: each unselected item starts a new group, and a run of adjacent selected
                // items shares one; e.g. U S S U S at positions 0 to 4 gets groups 1 2 2 3 4.
                boolean isSelected = src.contains(presentation);
                // 連続する選択要素は同じグループにする
                group += (isSelected && isSelected == selected) ? 0 : 1;
                entries.add(new SortEntry(group, position++, isSelected, presentation));
                selected = isSelected;
            }
            entries.sort(comparator);
            // Entries are written back over the same list in place, so its size, and the order
            // commands built from it, stay aligned.
            ListIterator<JomtPresentation> iterator = presentations.listIterator();
            for (SortEntry entry : entries) {
                iterator.next();
                iterator.set(entry.getPresentation());
            }
        }
    }

    protected void appendOrderCommands(List<JomtPresentation> presentations) {
        // Counts down from the base: three presentations get -10, -11 and -12, with the first in
        // the list receiving the highest value.
        int order = getBaseOrder();
        for (JomtPresentation presentation : presentations) {
            append(createOrderCommand(presentation, order--));
        }
    }

    protected Command createOrderCommand(JomtPresentation presentation, int order) {
        return SetCommand.create(editingDomain, presentation, JmodelPackage.FeatureIds.JOMT_PRESENTATION__ORDER, order);
    }

    protected int getBaseOrder() {
        return -10;
    }

    protected Comparator<SortEntry> getComparator(int sortKind) {
        switch (sortKind) {
        // Moves all selected entries after all unselected ones, each side keeping its positions;
        // e.g. U0 S1 U2 becomes U0 U2 S1.
        case -2147483648:
            return (o1, o2) -> {
                if (o1.selected != o2.selected) {
                    // 選択要素を後ろに並べる
                    return o1.selected ? 1 : -1;
                }
                return Integer.compare(o1.position, o2.position);
            };
        // Mirror case: selected entries go first, so U0 S1 U2 becomes S1 U0 U2.
        case -2147483645:
            return (o1, o2) -> {
                if (o1.selected != o2.selected) {
                    // 選択要素を前に並べる
                    return o1.selected ? -1 : 1;
                }
                return Integer.compare(o1.position, o2.position);
            };
        // Swaps a selected run with the group right after it. E.g. with U0 (group 1), S1 (group 2)
        // and U2 (group 3), comparing S1 with U2 gives result -1 with o1 selected, so 1 is
        // returned and U2 sorts before S1, giving U0 U2 S1. Other pairs fall back to position.
        case -2147483647:
            return (o1, o2) -> {
                int result = o1.group - o2.group;
                if (o1.selected != o2.selected && result == (o1.selected ? -1 : 1)) {
                    // 選択要素を直後のグループと入れ替える
                    return -result;
                }
                return Integer.compare(o1.position, o2.position);
            };
        // Swaps a selected run with the group right before it. With the same example, comparing U0
        // with S1 gives -1 with o2 selected, so U0 sorts after S1, giving S1 U0 U2.
        case -2147483646:
            return (o1, o2) -> {
                int result = o1.group - o2.group;
                if (o1.selected != o2.selected && result == (o2.selected ? -1 : 1)) {
                    // 選択要素を直前のグループと入れ替える
                    return -result;
                }
                return Integer.compare(o1.position, o2.position);
            };
        default:
            return null;
        }
    }

    /**
     * Sort record pairing a presentation with its group, its index in the depth-sorted list and
     * whether it was selected.
     */
    protected static class SortEntry {

        final int group;
        final int position;
        final boolean selected;
        final JomtPresentation presentation;

        public SortEntry(int group, int position, boolean selected, JomtPresentation presentation) {
            this.group = group;
            this.position = position;
            this.selected = selected;
            this.presentation = presentation;
        }

        public int getGroup() {
            return group;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected;
        }

        public JomtPresentation getPresentation() {
            return presentation;
        }
    }
}
