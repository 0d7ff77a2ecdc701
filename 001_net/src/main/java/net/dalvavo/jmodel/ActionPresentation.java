/*
 * Declares the layout constants of an action shape and its minimum-size queries, measured from
 * each edge.
 */
package net.dalvavo.jmodel;

public interface ActionPresentation extends ExecutableNodePresentation {
	double ACTION_MARGIN = 5d;
	double ACTION_GAP = 3d;
	/**
	 * These three offsets are read from settings once, when the interface initializes. The
	 * signal-receipt key is the same one that AcceptEventActionPresentation reads.
	 */
	double ACTION_STATE_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.action_state.horizontal_offset");
	double SIGNAL_SENDING_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.signal_sending.horizontal_offset");
	double SIGNAL_RECEIPT_ACTION_OFFSET = ClampedSettingReader.readClampedDouble("default_offset.signal_receipt.horizontal_offset");


	double getMinWidthFromRight();

	double getMinWidthFromLeft();

	double getMinHeightFromBottom();

	double getMinHeightFromTop();

	double getTopInset();

	double getLeftInset();

	void updateSize();
}
