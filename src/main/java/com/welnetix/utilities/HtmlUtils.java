/*
 * Rewrites HTML so that each YouTube iframe becomes a clickable thumbnail block built from
 * youtubeTemplate, and a click on it navigates to the iframe's src. findIframeSrc pulls out the
 * src, and youtubeThumbnailUrl with extractYoutubeVideoId builds the image url. containsHtml is a
 * separate tag check.
 */
package com.welnetix.utilities;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtils {
	public static String youtubeTemplate = "<div style=\"width:100%;\" background-color:blue;=\"\" position:relative;=\"\" onclick=\"document.location='$youtube_url'\"><img src=\"$youtube_image\" style=\"width:100%;\" position:absolute;=\"\"><img src=\"play_video_bt.png\" style=\"width:10%;position: a;position: absolute;left: 50%;margin-left:-5%;margin-top: 31%;text-align: center;\" position:absolute;=\"\" padding:33%=\"\" 45%;=\"\"></div>";

	public static String replaceYoutubeIframes(String html) {
		String result = html;
		// The lazy group stops at the nearest closing tag. Without DOTALL the dot skips line
		// breaks, so an iframe that spans several lines is not matched.
		Pattern iframePattern = Pattern.compile("<iframe(.+?)</iframe>");
		Matcher iframeMatcher = iframePattern.matcher(html);

		while (iframeMatcher.find()) {
			String embedCode = iframeMatcher.group(1);
			String videoTemplate = "";
			videoTemplate += youtubeTemplate;

			// Rebuilds the exact matched text so that replace swaps out just that iframe.
			String original = String.format("<iframe%s</iframe>", embedCode);
			String youtubeLink = findIframeSrc(original);

			if (youtubeLink != null && youtubeLink.contains("youtube")) {
				String newVideoHtml = videoTemplate.replace("$youtube_url",
						youtubeLink);
				if (youtubeThumbnailUrl(youtubeLink) != null)
					newVideoHtml = newVideoHtml.replace("$youtube_image",
							youtubeThumbnailUrl(youtubeLink));
				result = result.replace(original, newVideoHtml);
			}
		}
		return result;
	}

	/**
	 * True when the text holds at least one HTML tag, such as "<p>" or "</b>".
	 */
	public static boolean containsHtml(String text) {
		return text != null && Pattern.compile("<[a-zA-Z/!][^>]*>").matcher(text).find();
	}

	public static String youtubeThumbnailUrl(String youtubeVideoUrl) {
		if (youtubeVideoUrl != null)
			return "http://img.youtube.com/vi/"
					+ extractYoutubeVideoId(youtubeVideoUrl) + "/0.jpg";
		return null;
	}

	private static String extractYoutubeVideoId(String youtubeVideoUrl) {
		String[] urlSplits = youtubeVideoUrl.split("/");
		if (urlSplits.length > 4 && urlSplits[3].equals("embed"))
			return urlSplits[4];
		return null;
	}

	private static String findIframeSrc(String html) {
		Pattern pattern = Pattern
				.compile(
						"<iframe[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>",
						Pattern.DOTALL | Pattern.CASE_INSENSITIVE);
		Matcher matcher = pattern.matcher(html);
		String src = null;
		if (matcher.find()) {
			src = matcher.group(1);
		}
		return src;
	}
}
