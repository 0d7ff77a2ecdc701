/*
 * Acts as a pre-commit trigger on a transactional editing domain. It scans the transaction's
 * notifications for changes to font-related Style features and finds the elements drawn with each
 * changed style. For each of them it builds a ResizeCommandFactory command with the textSizeMarker
 * offset. A style contained in an element affects that element; any other style affects the
 * elements that reference it as their shared style, and Group members are included recursively in
 * both cases. The resize commands are gathered into one compound that the transaction runs before
 * it commits.
 */
package app.diagram.commands;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Group;
import net.dalvavo.dd.dg.Style;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.AbstractTreeIterator;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;
import org.eclipse.emf.transaction.RollbackException;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

// Before a transaction commits, grows the elements whose font style changed so their text still fits.
public class TextAutoFitListener extends ResourceSetListenerImpl {
   /**
    * The same font features as StyleCommandFactory's textFeatures; only a change to one of these
    * starts a resize.
    */
   private static final Collection<EStructuralFeature> styleFeatures = Arrays.asList(DGPackage.Literals.STYLE__FONT_SIZE, DGPackage.Literals.STYLE__FONT_NAME, DGPackage.Literals.STYLE__FONT_COLOR, DGPackage.Literals.STYLE__FONT_OPACITY, DGPackage.Literals.STYLE__FONT_ITALIC, DGPackage.Literals.STYLE__FONT_BOLD, DGPackage.Literals.STYLE__FONT_UNDERLINE, DGPackage.Literals.STYLE__FONT_STRIKE_THROUGH);

   /**
    * True, so the domain calls this listener only before a commit and never after it.
    */
   public boolean isPrecommitOnly() {
      return true;
   }

   public Command transactionAboutToCommit(ResourceSetChangeEvent event) throws RollbackException {
      CompoundCommand result = new CompoundCommand();
      TransactionalEditingDomain editingDomain = event.getEditingDomain();
      // Holds both styles and elements by identity, so each style is expanded once and each
      // element gets at most one resize, even when several notifications or styles lead to it.
      Set<Object> calculated = Sets.newIdentityHashSet();

      for (Notification notification : (List<Notification>) event.getNotifications()) {
         Object notifier = notification.getNotifier();
         if (notifier instanceof Style && styleFeatures.contains(notification.getFeature())) {
            Style style = (Style)notifier;
            if (calculated.add(style)) {
               for (GraphicalElement element : this.elementsOfStyle(style)) {
                  if (calculated.add(element)) {
                     this.appendResizeCommand(editingDomain, result, element);
                  }
               }
            }
         }
      }

      // null tells the transaction there is no trigger command; unwrap hands back a lone command
      // on its own.
      return (Command)(result.isEmpty() ? null : result.unwrap());
   }

   private Iterable<GraphicalElement> elementsOfStyle(Style style) {
      // A local style's container is the styled element; any other style is looked up as the
      // target of elements' shared-style reference.
      if (style.eContainer() instanceof GraphicalElement) {
         return this.descendantsOf((GraphicalElement)style.eContainer());
      } else {
         Iterable<?> referencingObjects = ReferenceUtil.finder.referencingObjects(style, DGPackage.Literals.GRAPHICAL_ELEMENT__SHARED_STYLE);
         return Iterables.concat(Iterables.transform(Iterables.filter(referencingObjects, GraphicalElement.class), (element) -> {
            return this.descendantsOf((GraphicalElement)element);
         }));
      }
   }

   private Iterable<GraphicalElement> descendantsOf(GraphicalElement element) {
      // A fresh tree iterator is made on every iterator() call, yielding the element itself and
      // then Group members depth-first, so the Iterable can be traversed more than once.
      return () -> {
         return new AbstractTreeIterator<GraphicalElement>(element) {
            protected Iterator<? extends GraphicalElement> getChildren(Object object) {
               return object instanceof Group ? ((Group)object).getMembers().iterator() : Collections.emptyIterator();
            }
         };
      };
   }

   private void appendResizeCommand(EditingDomain editingDomain, CompoundCommand result, GraphicalElement element) {
      // appendIfCanExecute drops commands that cannot execute, such as the UnexecutableCommand for
      // text that still fits, and a new factory per element keeps the marker from being replaced
      // by an earlier element's measured size.
      result.appendIfCanExecute((new ResizeCommandFactory(editingDomain, (Object)null, ResizeCommandFactory.textSizeMarker)).buildCommand(element));
   }
}
