/*
 * Builds an edit command that lets pasted diagram elements handle the references they came from.
 * For each reference it finds the item provider of the copy through the domain's adapter factory,
 * and hands the source and reference to that provider when it is a DiagramElementItemProvider.
 */
package app.editing;

import java.util.List;

import net.dalvavo.dd.di.provider.DiagramElementItemProvider;
import net.dalvavo.emf.edit.ClippedReference;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;

/**
 * Builds the command that lets the item provider of each pasted copy process the link to its
 * original ({@link DiagramElementItemProvider#processReference}).
 */
public final class ReferenceCommandFactory {
  private ReferenceCommandFactory() {
  }

  public static Command create(EditingDomain domain, Object source, List<?> references) {
    return new AbstractEditCommand(domain) {
      @Override
      protected boolean prepare() {
        // Only this kind of domain has the adapter factory that execution needs, so any other
        // domain leaves the command unable to execute.
        return domain instanceof AdapterFactoryEditingDomain;
      }

      @Override
      public void doExecute() {
        for (Object reference : references) {
          // A ClippedReference is resolved to its copy only to find the provider; the provider
          // still receives the reference itself.
          Object copy = reference instanceof ClippedReference ? ((ClippedReference) reference).getCopy() : reference;
          Object provider = ((AdapterFactoryEditingDomain) domain).getAdapterFactory().adapt(copy, IEditingDomainItemProvider.class);
          // Objects whose provider is of another kind are skipped.
          if (provider instanceof DiagramElementItemProvider) {
            ((DiagramElementItemProvider) provider).processReference(domain, source, reference);
          }
        }
      }
    };
  }
}
