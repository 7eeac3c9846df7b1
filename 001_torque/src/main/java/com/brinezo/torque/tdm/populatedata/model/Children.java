package com.brinezo.torque.tdm.populatedata.model;

/**
 * A child as the user service returns it after adding it to a parent.
 */
public class Children {

	private String id;
	private String firstName;
	private String lastName;
	private Grade grade;
	private Dob dob;

	public String getId() {
		return id;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public Grade getGrade() {
		return grade;
	}

	public Dob getDob() {
		return dob;
	}

	/**
	 * The grade as key (the grade name) and display value.
	 */
	public static class Grade {
		private String key;
		private String value;

		public String getKey() {
			return key;
		}

		public String getValue() {
			return value;
		}
	}

	/**
	 * Month and year of birth, kept as text.
	 */
	public static class Dob {
		/**
		 * Child keeps birth month and year as ints, so these strings must be parsed to fill it,
		 * and Integer.parseInt throws on non-numeric text.
		 */
		private String monthOfYear;
		private String year;

		public String getMonthOfYear() {
			return monthOfYear;
		}

		public String getYear() {
			return year;
		}
	}
}
