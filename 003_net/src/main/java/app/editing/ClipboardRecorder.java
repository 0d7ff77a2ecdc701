package app.editing;

import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An item provider that notes on clipboard content where it came from.
 */
public interface ClipboardRecorder {
  /**
   * Writes what describes the object into the owner (a fragment or reference on the clipboard).
   */
  void saveAttributesToAnnotation(EditingDomain domain, Object objectToAdd, Object owner);
}
