package com.brinezo.torque.util;

import com.brinezo.torque.exception.TDMDecimalParseException;
import com.brinezo.torque.exception.TDMGeneralException;
import com.brinezo.torque.exception.TDMNoRecordFoundException;
import com.brinezo.torque.exception.TDMNumericParseException;

import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared parsing and random helpers. The random source and flag bytes are static and shared by all
 * callers.
 */
public class CommonUtil {

	private static Random random = new Random( );
	/**
	 * Flags are stored as bytes 1 and 0; these fields are not final and can be reassigned.
	 */
	public static Byte FLAG_VALUE_TRUE = Byte.valueOf("1");
	public static Byte FLAG_VALUE_FALSE = Byte.valueOf("0");

	/**
	 * Returns a value in 1..maxRange-1. A zero draw retries by recursion, so maxRange of 1 or less
	 * never ends and overflows the stack. Example: 0.42 * 10 gives 4.
	 */
	public static long getRandomNumber(long maxRange) {
        long count = (long) (random.nextDouble() * maxRange);
        if(count > 0){
        	return count;
        }
        else{
        	return getRandomNumber(maxRange);
        }
    }

	/**
	 * An interrupt is printed and the thread's interrupt flag is restored for the caller. A null
	 * time throws on unboxing.
	 */
	public static void testPause(Long time) {
		try {
			Thread.sleep(time);
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Walks the object depth-first into out, which is both filled and returned. A key whose value
	 * is itself an object is stored with that object and recursed into; a key with any other
	 * value is skipped.
	 */
	public static Map<String, JSONObject> parseJsonObject(JSONObject json, Map<String, JSONObject> out) throws JSONException {
		Iterator<String> keys = json.keys();
		while(keys.hasNext()){
			String key = keys.next();
			JSONObject val = null;
			try{
				val = json.getJSONObject(key);
				parseJsonObject(val, out);
			}catch(Exception e){
				// not an object: nothing to store for this key
			}

			if(val != null){
				out.put(key, val);
			}

		}
		return out;
	}

	/**
	 * Accepts "true"/"false" in any case and returns the value read. A null argument throws
	 * NullPointerException, not TDMGeneralException.
	 */
	public static boolean getBooleanValue(String boolVal) throws TDMGeneralException{
		if((!boolVal.equalsIgnoreCase("true")) && (!boolVal.equalsIgnoreCase("false"))){
			String msg = "Provide value : " +boolVal + " can not be converted in boolean. Please provide correct boolean value. ";
			throw new TDMGeneralException(msg);
		}
		return Boolean.parseBoolean(boolVal);
	}

	/**
	 * Rejects text outside int range as well as non-numbers, e.g. "2147483648". A null input also
	 * ends in TDMNumericParseException, since parseInt(null) throws NumberFormatException.
	 */
	public static Integer getIntValue(String intVal) throws TDMNumericParseException{
		Integer val = null;
		try{
			val = Integer.parseInt(intVal);
		}catch(NumberFormatException ex){
			String msg = "Provide value : " +intVal + " can not be converted in integer. Please provide correct numeric value. ";
			throw new TDMNumericParseException(msg);
		}
		return val;
	}

	public static Long getLongValue(String longVal) throws TDMNumericParseException{
		Long val = null;
		try{
			val = Long.parseLong(longVal);
		}catch(NumberFormatException ex){
			String msg = "Provide value : " +longVal + " can not be converted in numeric. Please provide correct numeric value. ";
			throw new TDMNumericParseException(msg);
		}
		return val;
	}

	/**
	 * parseDouble accepts "NaN", "Infinity" and surrounding blanks. A null input throws
	 * NullPointerException, which is not caught here.
	 */
	public static Double getDoubleValue(String doubleVal) throws TDMDecimalParseException{
		Double val = null;
		try{
			val = Double.parseDouble(doubleVal);
		}catch(NumberFormatException ex){
			String msg = "Provide value : " +doubleVal + " can not be converted in decimal point. Please provide correct decimal point value. ";
			throw new TDMDecimalParseException(msg);
		}
		return val;
	}

	/**
	 * Unconditionally throws; a caller's code after this call is unreachable in practice.
	 */
	public static void throwNoRecordFoundException(String msg){
		throw new TDMNoRecordFoundException(msg);
	}
}
