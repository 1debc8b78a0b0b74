/*
 * Posts a LabeledText to the default greenrobot EventBus, pairing a language's localized name with
 * a category name, so subscribers to that type receive it.
 */
package com.welnetix.global_helper;

import com.welnetix.state.LabeledText;
import com.welnetix.utilities.LanguageHelper;
import com.torbeza.model.utilities.LanguageModel;

public class EventHelper {

	public static void postLanguageEvent(LanguageModel lm, String categoryName) {
		String language = LanguageHelper.getLocalizedName(lm);
		LabeledText event = new LabeledText(language, categoryName);
		de.greenrobot.event.EventBus.getDefault().post(event);
	}
}
