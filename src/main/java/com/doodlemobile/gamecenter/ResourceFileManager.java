/*
 * Turns a resource type and name into an id by reading the public static int field of the nested
 * class packageName.R$type through reflection.
 */
package com.doodlemobile.gamecenter;

import java.lang.reflect.Field;

/**
 * Finds the game center's resources by name, so the library needs no R class of its own: the
 * resources live in the game's package, whose R is generated there.
 */
public class ResourceFileManager {

	/**
	 * The id of the resource of this type ("layout", "id", "string", "color", "drawable", "style")
	 * and name in the package's R class, or 0 when there is none. Style names use '_' for '.'.
	 */
	public static int getResourceId(String packageName, String type, String name) {
		try {
			// Nested classes are named with '$', so type "layout" looks in R$layout, and getField
			// finds public fields only.
			Field field = Class.forName(packageName + ".R$" + type).getField(name);
			return field.getInt(null);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
}
