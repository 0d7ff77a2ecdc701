/*
 * Declares the shared contract of a diagram presentation, combining a diagram element with the
 * observer, observable and style-map interfaces it extends. Members cover the lock, selection,
 * drag and isFixed states; the model element, diagram and frame; child, linked and dependent
 * presentations; and stereotype, keyword, image and font-color display. Layout and style refresh,
 * and validation in EMF's DiagnosticChain form, complete it. Implementations decide the behaviour.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.golf.model.IStyleMapOwner;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Image;
import org.eclipse.uml2.uml.Stereotype;

public interface Presentation extends DiagramElement, net.dalvavo.golf.model.IExObserver, IStyleMapOwner, net.dalvavo.golf.model.Presentation2, net.dalvavo.golf.model.IExObservable {

  /**
   * Shared key prefix string, visible to every implementation and caller.
   */
  public static final String POPUP_MENU_PREFIX = "diagramview.popupmenu.mm_";

  /**
   * Default size of 16.0 in both directions; subtypes such as ports declare their own defaults.
   */
  public static final double DEFAULT_WIDTH = 16.0;

  public static final double DEFAULT_HEIGHT = 16.0;

  public boolean isLocked();

  public void setLocked(boolean locked);

  public boolean isValid();

  public EObject getModelElement();

  /**
   * Takes Object, while getModelElement returns EObject.
   */
  public void setModel(Object model);

  public UMLDiagram getDiagram();

  public void setDiagram(UMLDiagram diagram);

  public String getName();

  public List<Presentation> getChildren();

  public List<Presentation> getLinkedPresentations();

  /**
   * Deprecated; the non-deprecated getLinkedPresentations has the same return type.
   */
  @Deprecated
  public List<Presentation> getAllLinkedPresentations();

  public List<Presentation> getDependentPresentations();

  public int getLayer();

  public boolean isSelectable();

  public int getNestingLevel();

  public void setLayer(int layer);

  public boolean isDraggable();

  public void setDraggable(boolean draggable);

  public boolean isSelected();

  public boolean isFixed();

  public void setFixed(boolean fixed);

  public Map<String, String> getProperties();

  /**
   * Deprecated list of hyperlink adornments.
   */
  @Deprecated
  public List<net.dalvavo.golf.model.IHyperlink> getAdornments();

  public List<String> getStereotypeNames();

  public String getTypeModifier();

  public List<? extends Element> getElements();

  public List<String> getKeywords();

  public List<Image> getImages();

  public boolean hasElement(Element element);

  public boolean isDisplayed(Element element);

  public void putStyle(String _key, net.dalvavo.golf.widget.ColorValue _styleValue);

  public void setStereotypeFontColor(String stereotypeName, net.dalvavo.golf.widget.ColorValue color);

  public boolean canAccept(Object target);

  public void updateLayout();

  public void resetLayout();

  public void updateStyle();

  public Presentation getPresentationAt(int index);

  public void refreshDisplay();

  public void replacePresentation(Presentation progression, Presentation result);

  public Object createModelObject(boolean isSubProgression);

  public void setVersion(String ver);

  public String translateKey(String key);

  public void setProperty(String name, String value);


  /**
   * Stereotypes can be queried by object or by name, and their visibility set either by Stereotype
   * or by name string.
   */
  public boolean hasStereotypes();

  public boolean hasStereotype(Stereotype stereotype);

  public boolean hasStereotypeNamed(String name);

  public void setStereotypeVisible(Stereotype stereotype, boolean visible);

  public void setStereotypeVisibility(String stereotypeName, boolean visible);

  /**
   * Font colour can be set for the whole presentation, for all subitems, or for the subitem
   * showing one Element.
   */
  public void setFontColor(net.dalvavo.golf.widget.ColorValue color);

  public void setSubitemFontColors(net.dalvavo.golf.widget.ColorValue color);

  public void setSubitemFontColor(Element element, net.dalvavo.golf.widget.ColorValue color);

  public void removeElement(Element element);

  public void replaceElement(Element oldElement, Element newElement);

  public void addKeyword(String keyword);

  public void setKeywords(List<String> keywords);

  public void removeKeyword(String keyword);

  public String getLabelText(int index);

  public void addTag(String replacementKey);

  public void setAlignment(int alignment);

  /**
   * Follows EMF's validator signature: a diagnostic chain collects problems, a context map is
   * passed along, and a boolean is returned.
   */
  public boolean validatePresentation(DiagnosticChain diagnostics, Map<Object, Object> context);

  /**
   * Both maps key EObjects by String.
   */
  public Map<String, EObject> getElementMap();

  public Map<String, EObject> getReferenceMap();

  public Element getRepresentedElement();

  public FramePresentation getFrame();

  public void addFrame(FramePresentation frame);

  public void removeFrame(FramePresentation frame);

  /**
   * Redeclared public and returning Object, so callers can clone through the interface without
   * Object's protected access.
   */
  public Object clone();

}
