/*
 * Declares an executable node presentation that can switch to a send-signal form, with literal
 * margin, spacing and size constants and two horizontal offsets.
 */
package net.dalvavo.jmodel;

public interface SendSignalActionPresentation extends ExecutableNodePresentation {

  public static final double DEFAULT_MARGIN = 5.0;

  public static final double DEFAULT_SPACING = 3.0;

  /**
   * Unlike the literal constants, these two are computed through ClampedSettingReader when the
   * interface initializes, so later setting changes do not reach them.
   */
  public static final double DEFAULT_ACTION_HORIZONTAL_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.action_state.horizontal_offset");

  public static final double DEFAULT_SIGNAL_HORIZONTAL_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.signal_sending.horizontal_offset");

  public static final double DEFAULT_SIZE = 10.0;

  public boolean isSendSignal();

  public void setSendSignal(boolean value);


    void resize();

    double getTopInset();

    double getLeftInset();
}
