package app.editing;

import java.util.Collection;

import net.dalvavo.emf.edit.ClippedFragment;

import org.eclipse.emf.edit.command.PasteFromClipboardCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A paste from the clipboard that can take the clipboard's content as a {@link ClippedFragment}.
 */
public class PasteCommandBase extends PasteFromClipboardCommand {
  public PasteCommandBase(EditingDomain domain, Object owner, Object feature, int index, boolean optimize) {
    super(domain, owner, feature, index, optimize);
  }

  /**
   * The fragment on the clipboard, or null.
   */
  protected ClippedFragment resolveFragment() {
    Collection<Object> clipboard = domain.getClipboard();
    return clipboard == null ? null : ElementFinder.findFragment(clipboard);
  }
}
