package com.brinezo.torque;

import com.brinezo.torque.stubs.DWUserServiceStub;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Test helper: starts the DW user service stand-in on the port common.properties names, reloads
 * the TDM schema and master data (tdm.sql) into the database that database.properties names, and
 * reads single values back with plain JDBC.
 */
public class TdmTestEnvironment {

	private static DWUserServiceStub userService;

	/**
	 * The stub is started at most once per JVM. The method is synchronized so two callers cannot
	 * both bind the same port.
	 */
	public static synchronized void startUserService() throws Exception {
		if (userService == null) {
			Properties prop = new Properties();
			prop.load(TdmTestEnvironment.class.getResourceAsStream("/common.properties"));
			userService = new DWUserServiceStub().start(Integer.parseInt(prop.getProperty("basePort")));
		}
	}

	private static Connection connect() throws Exception {
		Properties prop = new Properties();
		prop.load(TdmTestEnvironment.class.getResourceAsStream("/database.properties"));
		return DriverManager.getConnection(prop.getProperty("db.url"), prop.getProperty("db.user"),
				prop.getProperty("db.password"));
	}

	public static void reset() throws Exception {
		String sql;
		try (InputStream in = TdmTestEnvironment.class.getResourceAsStream("/tdm.sql")) {
			sql = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		try (Connection con = connect(); Statement st = con.createStatement()) {
			List<String> tables = new ArrayList<>();
			// SHOW TABLES and FOREIGN_KEY_CHECKS are MySQL syntax, so this reset needs that
			// database.
			try (ResultSet rs = st.executeQuery("SHOW TABLES")) {
				while (rs.next()) {
					tables.add(rs.getString(1));
				}
			}
			// With checks off, tables can be dropped in any order whatever references them. Checks
			// are back on before tdm.sql runs.
			st.execute("SET FOREIGN_KEY_CHECKS = 0");
			for (String table : tables) {
				st.execute("DROP TABLE " + table);
			}
			st.execute("SET FOREIGN_KEY_CHECKS = 1");
			// A split happens only at a semicolon that ends a line, so a semicolon in the middle
			// of a line stays inside its statement.
			for (String statement : sql.split(";\\s*\n")) {
				// Chunks holding only comment lines or blanks are skipped; running them would send
				// an empty query.
				if (!statement.replaceAll("(?m)^--.*$", "").isBlank()) {
					st.execute(statement);
				}
			}
		}
	}

	/** First column of the first row of a query with parameters, or null when there is none. */
	public static Object value(String query, Object... params) throws Exception {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(query)) {
			// JDBC parameters count from 1, hence i + 1.
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				return rs.next() ? rs.getObject(1) : null;
			}
		}
	}

	/** Runs an update with parameters. */
	public static void update(String query, Object... params) throws Exception {
		try (Connection con = connect(); PreparedStatement ps = con.prepareStatement(query)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
		}
	}
}
