/*
 * Looks up the mini icons attached to model elements and turns each one into a Swing icon loaded
 * from the environment's icon base. A mini icon is visible only when its setting is on and the
 * element has mini icons of its own.
 */
package net.dalvavo.model.extension;

import validation.ApplicationSettings;
import validation.IconLoader;
import validation.DalvavoEnvironment;

import java.util.List;

import javax.swing.Icon;

import org.eclipse.emf.ecore.EObject;

public class MiniIconUtil {

  public static Icon toIcon(MiniIcon miniIcon) {
    return new IconLoader(DalvavoEnvironment.getIconBase()).loadIcon(miniIcon.getIconPath());
  }

  public static List<MiniIcon> getMiniIcons(EObject model) {
    return ModelExtensions.findMiniIcons(model);
    }

  public static List<MiniIcon> getMiniIconsRecursive(EObject model) {
    return ModelExtensions.collectMiniIcons(model, true);
    }

  public static boolean isMiniIconVisible(EObject model) {
      if (!ApplicationSettings.MessageBundle.getBoolean("mini_icon.diagram_icon_visibility")) {
      return false;
    }
    // Only the element's own mini icons count here, not the set that getMiniIconsRecursive
    // collects.
    return !getMiniIcons(model).isEmpty();
    }

}
