/*
 * Declares a port shape as a label presentation with its own name label and list of labels, three
 * boolean flags (conjugated, behavior, service), and bounds set from the actor's and the port's
 * rectangles. Sizing, resizing, verification against the project model and two EMF-style
 * validations complete it.
 */
package net.dalvavo.jmodel;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import net.dalvavo.golf.geom2D.Box;
import org.eclipse.emf.common.notify.Notifier;

public interface PortPresentation extends LabelPresentation {

  /**
   * Ports default to 14.0 by 14.0, smaller than the 16.0 declared in Presentation.
   */
  public static final double DEFAULT_PORT_WIDTH = 14.0;

  public static final double DEFAULT_PORT_HEIGHT = 14.0;

  public LabelPresentation getNameLabel();

  public void setNameLabel(LabelPresentation nameLabel);

  public boolean isConjugated();

  public void setConjugated(boolean _conjugated);

  public boolean isBehavior();

  public void setBehavior(boolean _behavior);

  public boolean isService();

  public void setService(boolean service);

  public List<LabelPresentation> getLabels();

  public void setBounds(net.dalvavo.golf.geom2D.GeomRectangle actorBounds, net.dalvavo.golf.geom2D.GeomRectangle portBounds);

  LabelPresentation getLabel5(int index);

  public void setLabels(List<LabelPresentation> labels);

  /**
   * Both validators use EMF's validator signature: problems are collected in the diagnostic chain,
   * a context map is passed along, and a boolean is returned.
   */
  public boolean validateLabels(DiagnosticChain diagnostics, Map<Object, Object> context);

  public boolean validatePorts(DiagnosticChain diagnostics, Map<Object, Object> context);


    void attach(Notifier project, Object targetProject);

    void setDefaultSize();

    void resize(Box child);

    double getMinimumWidth6();

    double getMinimumHeight5();

    double getDefaultHeight();

    double getDefaultWidth();

    void verify(ProjectModelAccess model);

    void setSelectedRecursively(boolean value);
}
