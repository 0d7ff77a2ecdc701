package net.dalvavo.jmodel;

public interface Messages {
	public static final int LEVEL_NONE = 0;
	/**
	 * The default level is an alias of LEVEL_NONE, that is 0.
	 */
	public static final int LEVEL_DEFAULT = Messages.LEVEL_NONE;
	public static final int LEVEL_INFO = 1;
	public static final int LEVEL_WARN = 2;

	/**
	 * -1 lies outside the 0 to 2 range of real levels and marks an unset level.
	 */
	public static final int LEVEL_UNSET = -1;

	void putMessage(String locale, String formattedMessage);

	int formatMessage(String key, String pattern, Object[] args);

	int getMessage(String locale, String formatKey);

	int hasMessage(String locale, String formatKey);

	void removeMessage(String locale, String formatKey);

	/**
	 * Asks the user to confirm the message under the key in the named bundle; 0 means yes.
	 */
	int showConfirmDialog(String bundle, String key);
}
