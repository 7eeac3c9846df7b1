package com.brinezo.torque.common;

/**
 * String forms of the JSON query operators; the comparison operators carry a leading "$".
 */
public class JsonQueryKeyword {
	
	public static final String AND = "$and";
	public static final String OR = "$or";
	public static final String EQUAL = "$eq";
	public static final String TRUE = "true";
	public static final String FALSE = "false";
	public static final String GREATERTHAN = "$gt";
	public static final String LESSTHAN = "$lt";
	public static final String GREATERTHANOREQUAL = "$gte";
	public static final String LESSTHANOREQUAL = "$lte";
	
	/**
	 * This method is use for check is Keyword or not.
	 
	 * @param inputString This parameter is used to get input string
	 	 
	 * @return boolean 
	 */

	public static boolean isKeyword(String inputString) {
		// A null input throws NullPointerException; TRUE and FALSE are not counted as keywords.
		// Matching ignores case, so "$AND" and "$Gte" both count as keywords.
		return inputString.equalsIgnoreCase(AND)
				|| inputString.equalsIgnoreCase(OR)
				|| inputString.equalsIgnoreCase(EQUAL)
				|| inputString.equalsIgnoreCase(GREATERTHAN)
				|| inputString.equalsIgnoreCase(LESSTHAN)
				|| inputString.equalsIgnoreCase(GREATERTHANOREQUAL)
				|| inputString.equalsIgnoreCase(LESSTHANOREQUAL);
	}
}
