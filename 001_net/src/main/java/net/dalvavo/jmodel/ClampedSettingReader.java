/*
 * Reads a numeric setting from the application message bundle and clamps it to the range 0 to 20,
 * falling back to 10 when the bundle or its value is absent.
 */
package net.dalvavo.jmodel;

import validation.ApplicationSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClampedSettingReader {
	private static final Logger LOG = LoggerFactory.getLogger(ClampedSettingReader.class);

	public static double readClampedDouble(String settingKey) {
		// Default of 10, returned when the bundle itself is null or its lookup gives null.
		double clampedValue = 10.0D;
		if (ApplicationSettings.MessageBundle == null) {
			return clampedValue;
		} else {
			String boundaryString = ApplicationSettings.MessageBundle.getString(settingKey);

			try {
				if (boundaryString == null) {
					return clampedValue;
				} else {
					double boundaryDouble = Double.parseDouble(boundaryString);
					// Clamping example: "-3" becomes 0, "25" becomes 20, and "7.5" stays 7.5.
					if (boundaryDouble < 0.0D) {
						boundaryDouble = 0.0D;
					} else if (boundaryDouble > 20.0D) {
						boundaryDouble = 20.0D;
					}

					return boundaryDouble;
				}
			} catch (NumberFormatException e) {
				LOG.error("The key \'{}\' isn\'t number. Please set number format", settingKey);
				throw new IllegalStateException("The key \'" + settingKey + "\' isn\'t number. Please set number format.");
			}
		}
	}
}
