/*
 * A message end on a sequence diagram that holds one sequence message view through a getter and
 * setter.
 */
package net.dalvavo.jmodel;

public interface GatePresentation extends SequenceMessageEndPresentation {

    public abstract SequenceMessagePresentation getMessage();

    public abstract void setMessage(SequenceMessagePresentation message);

}
