package com.torbeza.model.gallery;

import com.google.a.a.c_2;

/**
 * One gallery in a list. The count is kept as a string, not a number.
 */
public class GalleryListArrayModel {
	@c_2(a = "count")
	public String count = "";
	@c_2(a = "type")
	public String type = "";
	@c_2(a = "id")
	public String id = "";
	@c_2(a = "thumb")
	public String thumb = "";
	@c_2(a = "name")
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
