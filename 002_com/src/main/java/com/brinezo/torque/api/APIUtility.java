package com.brinezo.torque.api;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class APIUtility {

	/**
	 * Reads the whole file as UTF-8 text, for the file payload overloads of APIClient.
	 */
	public static String readFile(File file) {
		// The IOException is rethrown unchecked, so callers need no throws clause. The whole file
		// is held in memory.
		try {
			return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
