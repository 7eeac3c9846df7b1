/*
 * Builds a JPA EntityManagerFactory from database settings read once from a classpath properties
 * file and hands out entity managers to subclasses. The static block maps each property onto a JPA
 * or Hibernate key when the class loads, and the factory is created on the first getEntityManager
 * call and then reused.
 */
package com.brinezo.torque.tdm.populatedata.repository;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

public class Repository {

	private static EntityManagerFactory emfactory = null;
	private static Properties dbProp = new Properties();
	private static Map<Object, Object> persistencePropertyMap = new HashMap<Object, Object>();

	static {
		// On IOException only a stack trace is printed and the map stays empty; a missing resource
		// gives a null stream, and Properties.load then throws NullPointerException, which is not
		// caught here.
		try {
			// Load the database properties from database.properties file
			// and add those to a map
			try (InputStream in = Repository.class.getResourceAsStream("/database.properties")) {
				dbProp.load(in);
			}
			// A property absent from the file is stored as a null value, since HashMap accepts
			// nulls.
			persistencePropertyMap.put("javax.persistence.jdbc.url",
					dbProp.getProperty("db.url"));
			persistencePropertyMap.put("javax.persistence.jdbc.user",
					dbProp.getProperty("db.user"));
			persistencePropertyMap.put("javax.persistence.jdbc.password",
					dbProp.getProperty("db.password"));
			persistencePropertyMap.put("javax.persistence.jdbc.driver",
					dbProp.getProperty("db.driver"));

			persistencePropertyMap.put("hibernate.dialect",
					dbProp.getProperty("db.dialect"));
			persistencePropertyMap.put("hibernate.show_sql",
					dbProp.getProperty("db.show_sql"));
			persistencePropertyMap.put("hibernate.hbm2ddl.auto",
					dbProp.getProperty("db.hbm2ddl.auto"));

			persistencePropertyMap.put("hibernate.c3p0.max_size",
					dbProp.getProperty("db.connection.maxSize"));
			persistencePropertyMap.put("hibernate.c3p0.min_size",
					dbProp.getProperty("db.connection.minSize"));
			persistencePropertyMap.put("hibernate.c3p0.timeout",
					dbProp.getProperty("db.connection.timeout"));
			persistencePropertyMap.put("hibernate.c3p0.max_statements",
					dbProp.getProperty("db.cached.statements"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private EntityManagerFactory getEMFactory() {
		if (emfactory == null)
			emfactory = Persistence.createEntityManagerFactory("Hibernate_JPA",
					persistencePropertyMap);
		return emfactory;
	}

	protected EntityManager getEntityManager() {
		// Each call returns a new EntityManager from the shared factory, and the caller owns it
		// and must close it.
		return getEMFactory().createEntityManager();
	}
}
