/*
 * Describes one gallery in the gallery list by id, name, type, thumbnail and count.
 */
package com.torbeza.model.gallery;

import com.google.gson.annotations.SerializedName;

public class GalleryListArrayModel {
	/**
	 * count arrives as text, so it must be parsed before any arithmetic, and it reads "" when
	 * absent.
	 */
	@SerializedName("count")
	public String count = "";
	@SerializedName("type")
	public String type = "";
	@SerializedName("id")
	public String id = "";
	@SerializedName("thumb")
	public String thumb = "";
	@SerializedName("name")
	public String name = "";

	public String getCount() {
		return count;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getType() {
		return type;
	}

}
