/*
 * Derives what the user interface shows for a hyperlink (display name, tooltip and icon) and finds
 * the hyperlinks attached to a model or diagram element. Each hyperlink is handled by its type
 * string. A "file" link uses the system icon of its file, a "url" link uses a browser icon, and a
 * "model" link is resolved through its target's EMF editing domain. When that target is a facet
 * root, the project or the facet is shown instead. getTooltip builds on getDisplayName, and
 * isDiagramIconVisible builds on getHyperlinks behind an application setting.
 */
package net.dalvavo.model.extension;

import validation.ElementReferenceFinder;
import validation.LabelProvider;
import net.dalvavo.jmodel.ModelLookup;
import validation.LabelMode;
import validation.ApplicationSettings;
import validation.FontSizes;
import validation.DalvavoEnvironment;

import com.google.common.collect.Iterators;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

import net.dalvavo.dd.di.Diagram;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jomt.jview.ProjectViewIcons;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectUtil;
import net.dalvavo.project.EditingDomainUtil;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HyperlinkUtil {

  private static final Logger logger = LoggerFactory.getLogger(Hyperlink.class);

  public static final double ICON_SIZE = 15.0;

  public static String getDisplayName(Hyperlink item) {
    String displayName = "";
    // A model link takes its name from labels of its target or of the link itself; every other
    // type uses the stored name.
    if (item.getType().equals("model")){
      EObject eObject = item.getTarget();
      final EditingDomain domain = AdapterFactoryEditingDomain
          .getEditingDomainFor(eObject);
      // A target with no editing domain, or not found in its domain, falls back to the hyperlink's
      // own label, with newlines replaced by spaces so the name stays on one line.
      if (domain == null || !EditingDomainUtil.containsObject(domain, eObject)) {
          // removed or not found
          displayName = LabelProvider.getLabel(item, LabelMode.DEFAULT).replaceAll("\n", " ");
      }
      else {
          Facet projectObject = ProjectUtil.getFacet(eObject);
          Iterator<EObject> iter = ProjectUtil.rootIterator(projectObject);

          String label = null;
          // Iterators.contains walks the facet's root iterator; when the target is one of those
          // roots, the project or the facet is labelled instead of the root object.
          if (Iterators.contains(iter, eObject)) {

            final Project prject = projectObject.getProject();
            List<EObject> rootHyperlinkTreeList = ModelLookup.findObjects(domain,
                "net.dalvavo.HyperlinkTree", prject);
            // With exactly one HyperlinkTree object in the project, the project's label is used;
            // with none or several, the facet's label is used.
            if (rootHyperlinkTreeList.size() == 1) {
              label = LabelProvider.getLabel(prject, LabelMode.DEFAULT);
            }
            else {
              label = LabelProvider.getLabel(projectObject, LabelMode.DEFAULT);
            }
          }
          else {
              label = LabelProvider.getLabel(eObject, LabelMode.DEFAULT);
          }
          // A null label from the chosen object falls back to the hyperlink's own label.
          if (label == null) {
              label = LabelProvider.getLabel(item, LabelMode.DEFAULT);
          }
          displayName = label.replaceAll("\n", " ");
      }
    }
    else {
      displayName =item.getName();
    }
    return displayName;
    }

  public static String getComment(Hyperlink item) {
    return item.getComment();
    }

  public static Icon getIcon(Hyperlink item) {
    Icon ret = null;
        String type = item.getType();
    if (type.equals("file")) {
            File file = null;
            // The file is the link's path plus the platform separator plus its name, so path /docs
            // and name a.txt give /docs/a.txt on Unix.
            String path = item.getPath() + System.getProperty("file.separator") + item.getName();
            try {
                File file0 = new File(path);
                file = file0.getCanonicalFile();
            } catch (IOException e) {
        // A failed canonicalization is only logged; file stays null and no icon is returned.
        logger.error("error has occurred.", e);
            }
            if (file != null) {
                // An unreadable file gets no system icon and the result stays null.
                if (file.canRead()) {
                    ret = FileSystemView.getFileSystemView().getSystemIcon(file);
                }
            }
        }
        else if (type.equals("url")) {
            ret = ProjectViewIcons.getBrowserIcon();
        }
        else if (type.equals("model")) {

            EObject eObject = item.getTarget();
            final Facet projectObject;
            if (eObject != null) {
                projectObject = ProjectUtil.getFacet(eObject);
            }
            else {
                projectObject = null;
            }
        final EditingDomain domain = AdapterFactoryEditingDomain
                .getEditingDomainFor(eObject);

        // removed or not found objects get no icon
        if (domain != null && EditingDomainUtil.containsObject(domain, eObject)) {
              Icon icon = null;
                Iterator<EObject> iter = ProjectUtil.rootIterator(projectObject);
                // Picks the object whose icon is shown by the same rules as getDisplayName: for a
                // root object, the project when exactly one HyperlinkTree exists and otherwise the
                // facet; for any other object, the target itself.
                if (Iterators.contains(iter, eObject)) {

                final Project prject = projectObject.getProject();
                List<EObject> rootHyperlinkTreeList = ModelLookup.findObjects(domain,
                    "net.dalvavo.HyperlinkTree", prject);

                    if (rootHyperlinkTreeList.size() == 1) {
                        icon = FontSizes.ICONS.loadIcon(LabelProvider.getIconName(prject,LabelMode.DEFAULT));
                    } else {
                        icon = FontSizes.ICONS.loadIcon(LabelProvider.getIconName(projectObject,LabelMode.DEFAULT));
                    }
                } else {
                    icon = FontSizes.ICONS.loadIcon(LabelProvider.getIconName(eObject,LabelMode.DEFAULT));
                }
            // If the icon name loads nothing, null is returned, as for a removed target or an
            // unrecognized type.
            if (icon == null) {
            return ret;
          }
          ret = icon;
        }
        }
        return ret;
    }

  public static String getTooltip(Hyperlink item) {
    // A non-empty comment is the whole tooltip; otherwise the tooltip is built from the display
    // name.
    if (!item.getComment().equals("")) {
      return item.getComment();
    }
    final String displayName = getDisplayName(item);
    EObject eo = item.getTarget();
    // A diagram element that is not a whole diagram gets a translated suffix appended to its name.
    if (eo instanceof DiagramElement && !(eo instanceof Diagram)) {
      return displayName + translate("projectview.item.diagram_element.label");
    }
    else {
      return displayName;
    }
  }

  public static String translate(String key) {
      final String result = DalvavoEnvironment.getMessages().getString(key);
    // A null lookup result yields the key itself, so a missing message shows the key instead of
    // null.
    return result == null ? key : result;
  }

  public static List<Hyperlink> getHyperlinks(EObject eObject) {
      EObject element = null;
      // Hyperlinks are looked up on the underlying model element: a presentation's model element,
      // or the model element a diagram element refers to, falling back to the diagram element
      // itself.
      if (eObject instanceof Presentation) {
          element = ((Presentation) eObject).getModelElement();
      } else if(eObject instanceof DiagramElement && !(eObject instanceof Diagram)) {
          EObject diagramElement = ElementReferenceFinder.findModelElement((DiagramElement) eObject);
          element = (diagramElement != null)?diagramElement:eObject;
      }else {
          element = eObject;
      }

      // element is null only when a presentation has no model element or eObject is null; in that
      // case the links are looked up on the presentation object itself.
      if(element == null){
          // no model element presentation
          return ModelExtensions.getHyperlinks((Presentation)eObject, false);
      }else {
          return ModelExtensions.getHyperlinks(element, false);
      }
  }

  public static boolean isDiagramIconVisible(EObject eObject) {
      // Both the setting and at least one hyperlink are required; with the setting off, the
      // hyperlink lookup is skipped.
      if (!ApplicationSettings.MessageBundle.getBoolean("hyperlink.diagram_icon_visibility")) {
      return false;
    }
    if (getHyperlinks(eObject).size() > 0) {
      return true;
    }
    return false;
    }
}
