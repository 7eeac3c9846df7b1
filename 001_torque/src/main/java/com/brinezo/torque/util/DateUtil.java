package com.brinezo.torque.util;

import com.brinezo.torque.exception.TDMDateParseException;

import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	/**
	 * Shared static SimpleDateFormat and Calendar are not thread-safe, so getDBDate and
	 * addDayinDate, which use them, are synchronized.
	 */
	private static SimpleDateFormat dbDateFormat = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
	private static Calendar calendar = Calendar.getInstance();

	/**
	 * Returns the current time.
	 */
	public static Timestamp getTimeStamp() {
		return new Timestamp(new Date().getTime());
	}


	/**
	 * Null or empty input gives null, not an exception. Malformed text is rethrown as
	 * TDMDateParseException with the expected pattern.
	 */
	public static synchronized Date getDBDate(String date) throws ParseException{
		try {
			if (date == null || date.isEmpty()) {
				return null;
			} else
				return dbDateFormat.parse(date);
		} 
		catch(ParseException ex){
			String msg = "Invalid dateformat : '"+date+"' provided. "
					+ " Please provide the correct format : yyyy-MM-dd HH:mm:ss";
			throw new TDMDateParseException(msg, 0);
		}
	}

	/* 
	 * Parameters : date -> Date, which needs to be updated.
	 * Days -> number of days to be an added.
	 */
	public static synchronized Date addDayinDate(Date date, int days){
		// Mutates the shared calendar; negative days subtract. Example: 2020-01-30 plus 3 gives
		// 2020-02-02.
		calendar.setTime(date); 
		calendar.add(Calendar.DATE, days);
		return calendar.getTime();
	}


}
