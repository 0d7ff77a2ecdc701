/*
 * Declares a 20 by 20 destruction mark on an interaction fragment, tied to a message end and a
 * lifeline, with position and preferred-size getters and a step that attaches it to the lifeline.
 */
package net.dalvavo.jmodel;

public interface SequenceDestructionPresentation extends InteractionFragmentPresentation {

  public static final double DESTRUCTION_WIDTH = 20;

  public static final double DESTRUCTION_HEIGHT = 20;

  public SequenceMessageEndPresentation getMessageEnd();

  public void setMessageEnd(SequenceMessageEndPresentation message);

  public String getLabel();

  public double getX();

  double getPreferredWidth();

  public double getY();

  double getPreferredHeight();

  public LifelinePresentation getLifeline();

	public void attachToLifeline();

}
