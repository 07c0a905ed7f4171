/*
 * Declares a final holder class; its private constructor stops any instance being created.
 */
package com.easefun.polyvsdk.buildinfo;

public final class BuildInfoHolder {

	private BuildInfoHolder() {
	}
}
