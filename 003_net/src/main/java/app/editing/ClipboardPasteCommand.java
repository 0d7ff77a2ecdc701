/*
 * Pastes the fragment held on the clipboard into a feature of an owner, at a given index. prepare
 * resolves the fragment, asks buildCommand for a feature command, and chains a reference command
 * in front of it when the feature command can run. The chain is wrapped in a StrictCompoundCommand
 * whose canExecute decides the result. When there is no owner, no fragment or no command, the base
 * preparation is used instead. createResource gives subclasses a scratch resource for holding
 * fragment contents.
 */
package app.editing;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.emf.common.ecore.EcoreOrdering;
import net.dalvavo.emf.edit.ClippedFragment;

import org.eclipse.emf.common.command.BasicCommandStack;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.StrictCompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageRegistryImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;

public class ClipboardPasteCommand extends PasteCommandBase implements IValueCommand {
  /**
   * The object reported by getSource and handed to both command factories as the origin of the
   * paste.
   */
  protected Object source;

  /**
   * The flag is passed unchanged to the base command, and the five-argument constructor always
   * passes true.
   */
  public ClipboardPasteCommand(EditingDomain domain, Object source, Object owner, Object feature, int index, boolean flag) {
    super(domain, owner, feature, index, flag);
    this.source = source;
  }

  public ClipboardPasteCommand(EditingDomain domain, Object source, Object owner, Object feature, int index) {
    this(domain, source, owner, feature, index, true);
  }

  @Override
  public Object getSource() {
    return source;
  }

  @Override
  protected boolean prepare() {
    // Without an owner the fragment is not resolved at all, so resolveFragment is never called for
    // ownerless pastes.
    if (owner != null) {
      ClippedFragment fragment = resolveFragment();
      if (fragment != null) {
        Command command = buildCommand(fragment);
        if (command != null) {
          // Replacing the inherited command field means the base preparation is skipped whenever a
          // fragment command could be built.
          this.command = new StrictCompoundCommand();
          this.command.append(command);
          return this.command.canExecute();
        }
      }
    }
    return super.prepare();
  }

  protected Command buildCommand(ClippedFragment fragment) {
    Command command = createFeatureCommand(fragment);
    // The reference command is only chained when the feature command can run. Otherwise the
    // unexecutable feature command is returned alone, and prepare then reports false.
    if (command.canExecute()) {
      command = createCopyCommand(fragment).chain(command);
    }
    return command;
  }

  protected Command createFeatureCommand(ClippedFragment fragment) {
    EList list = fragment.getElements();
    return ClassifierCommandFactory.create(domain, source, owner, feature, list, index);
  }

  protected Command createCopyCommand(ClippedFragment fragment) {
    List list = new ArrayList<>(fragment.getReferences());
    // The references are sorted into the default Ecore order so they are handled in a stable
    // order, whatever order the fragment returns them in.
    list.sort(EcoreOrdering.defaultOrder());
    return ReferenceCommandFactory.create(domain, source, list);
  }

  protected Resource createResource() {
    // Only an AdapterFactoryEditingDomain supplies an adapter factory. Any other domain gets a
    // bare ResourceSetImpl with no package registry copy and no cross-reference adapter.
    AdapterFactory factory = domain instanceof AdapterFactoryEditingDomain ? ((AdapterFactoryEditingDomain) domain).getAdapterFactory() : null;
    ResourceSet set;
    if (factory == null) {
      set = new ResourceSetImpl();
    } else {
      // A separate editing domain with its own command stack keeps the scratch set apart from the
      // pasting domain's undo history.
      AdapterFactoryEditingDomain editingDomain = new AdapterFactoryEditingDomain(factory, new BasicCommandStack());
      set = editingDomain.getResourceSet();
      EPackage.Registry registry = domain.getResourceSet().getPackageRegistry();
      // The new registry delegates to the domain's registry, so packages known to the domain also
      // resolve in the scratch set.
      set.setPackageRegistry(new EPackageRegistryImpl(registry));
      // resolve() returning false stops the adapter from resolving proxies while it tracks inverse
      // references.
      set.eAdapters().add(new ECrossReferenceAdapter() {
        @Override
        protected boolean resolve() {
          return false;
        }
      });
    }
    return ResourceFactory.wrap(set);
  }
}
