package com.easefun.polyvsdk.sub.net;

import java.io.File;

/** Stand-in for the SDK's argument checks; each throws IllegalArgumentException naming the argument. */
public class Validator {
	public static void checkNotNull(String name, Object value) {
		if (value == null) {
			throw new IllegalArgumentException(name + " is null");
		}
	}

	public static void checkPositive(String name, int value) {
		if (value <= 0) {
			throw new IllegalArgumentException(name + " must be positive: " + value);
		}
	}

	public static void checkNonNegative(String name, int value) {
		if (value < 0) {
			throw new IllegalArgumentException(name + " must not be negative: " + value);
		}
	}

	public static void checkIsDirectory(String name, String path) {
		if (!new File(path).isDirectory()) {
			throw new IllegalArgumentException(name + " is not a directory: " + path);
		}
	}
}
