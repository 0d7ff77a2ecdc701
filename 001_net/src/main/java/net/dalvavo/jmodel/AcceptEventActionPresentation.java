/*
 * Declares the margins, gap and width of an accept-event action shape, plus the side that shows
 * its signal mark and a resize call.
 */
package net.dalvavo.jmodel;

public interface AcceptEventActionPresentation extends ExecutableNodePresentation {
	double ACCEPT_EVENT_MARGIN = 5.0;
	double ACCEPT_EVENT_GAP = 3.0;
	/**
	 * Read from the settings key once, when the interface's constants are initialized, not on each
	 * access.
	 */
	double SIGNAL_RECEIPT_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.signal_receipt.horizontal_offset");
	double ACCEPT_EVENT_WIDTH = 10.0;

	boolean isSignalOnLeft();

	void setSignalOnLeft(boolean po1);


	void resize();

	double getTopInset();

	double getLeftInset();
}
