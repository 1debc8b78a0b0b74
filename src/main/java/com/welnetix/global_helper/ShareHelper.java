/*
 * Fills the ShareData singleton with one item's share details. It stores the title, falling back
 * to "No Title" when empty, and a plain-text description cut to fit. It also stores a picture URL,
 * falling back to the app's default image, plus the URL, the short URL as the message, and the
 * calling fragment.
 */
package com.welnetix.global_helper;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.welnetix.share.ShareData;
import com.welnetix.utilities.HtmlUtils;
import com.welnetix.utilities.ImageHolder;

public class ShareHelper {

	public static void shareContent(Fragment parenFragment, String title, String description, String picture, String url, String shortUrl){

		if (!TextUtils.isEmpty(title))
			ShareData.getInstance().setName(title);
		else
			ShareData.getInstance().setName("No Title");

		String descStrShare = description;

		// HTML is converted to text by Html.fromHtml. The regex then strips any remaining tag-like
		// text of the form <...>.
		if (HtmlUtils.containsHtml(description)) {
			Spanned spanned = Html.fromHtml(description);
			descStrShare = spanned.toString();
			descStrShare = descStrShare.replaceAll("\\<[^>]*>", "");
		}

		// Text longer than 100 characters keeps its first 99, because the substring end index is
		// exclusive. For example, 150 characters become 99, while exactly 100 are kept whole.
		if (descStrShare.length() > 100) {
			ShareData.getInstance().setDescription(descStrShare.substring(0, 99));
		} else {
			ShareData.getInstance().setDescription(descStrShare);
		}

		if (!TextUtils.isEmpty(picture))
			ShareData.getInstance().setPicture(picture);
		else
			ShareData.getInstance().setPicture(ImageHolder.getDefaultImageUrl(parenFragment.getContext()));

		ShareData.getInstance().setUrl(url);

		ShareData.getInstance().setMessage(shortUrl);

		ShareData.getInstance().setFragment(parenFragment);
	}
}
