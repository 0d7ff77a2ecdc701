package app.diagram.commands;

public class NumberChecks {

	/**
	 * True for a finite number that is not negative.
	 */
	public static boolean isValid(double value) {
		return Double.isFinite(value) && value >= 0;
	}
}
