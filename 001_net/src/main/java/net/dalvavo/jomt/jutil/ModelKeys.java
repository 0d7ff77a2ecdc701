/*
 * Holds string key constants in four families (element, value, type and member), where each value
 * is the family's initial letter followed by the number in the constant's name, so ELEMENT_KEY_21
 * is "e21".
 */
package net.dalvavo.jomt.jutil;

/**
 * A class that defines constant variables regarding the model.
 */
public class ModelKeys {

	/**
	 * Element keys run without gaps from 21 to 41.
	 */
	public static final String ELEMENT_KEY_21 = "e21";
	public static final String ELEMENT_KEY_22 = "e22";
	public static final String ELEMENT_KEY_23 = "e23";
	public static final String ELEMENT_KEY_24 = "e24";
	public static final String ELEMENT_KEY_25 = "e25";
	public static final String ELEMENT_KEY_26 = "e26";
	public static final String ELEMENT_KEY_27 = "e27";
	public static final String ELEMENT_KEY_28 = "e28";
	public static final String ELEMENT_KEY_29 = "e29";
	public static final String ELEMENT_KEY_30 = "e30";
	public static final String ELEMENT_KEY_31 = "e31";
	public static final String ELEMENT_KEY_32 = "e32";
	public static final String ELEMENT_KEY_33 = "e33";
	public static final String ELEMENT_KEY_34 = "e34";
	public static final String ELEMENT_KEY_35 = "e35";
	public static final String ELEMENT_KEY_36 = "e36";
	public static final String ELEMENT_KEY_37 = "e37";
	public static final String ELEMENT_KEY_38 = "e38";
	public static final String ELEMENT_KEY_39 = "e39";
	public static final String ELEMENT_KEY_40 = "e40";
	public static final String ELEMENT_KEY_41 = "e41";


	/**
	 * Distinct first letters keep keys from different families apart even when their numbers
	 * match, as with e31 and m31.
	 */
	public static final String VALUE_KEY_5 = "v5";
	public static final String VALUE_KEY_6 = "v6";


	public static final String TYPE_KEY_2 = "t2";


	/**
	 * Member keys follow the same scheme from 31 to 36.
	 */
	public static final String MEMBER_KEY_31 = "m31";
	public static final String MEMBER_KEY_32 = "m32";
	public static final String MEMBER_KEY_33 = "m33";
	public static final String MEMBER_KEY_34 = "m34";
	public static final String MEMBER_KEY_35 = "m35";
	public static final String MEMBER_KEY_36 = "m36";

}
