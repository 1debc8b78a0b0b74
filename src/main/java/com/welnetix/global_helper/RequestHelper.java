package com.welnetix.global_helper;

import android.content.Context;

import java.util.Map;

public class RequestHelper {

	/**
	 * Build and submit a network-only request with the
	 * given parameters.
	 *
	 * @param context    The launching context
	 * @param callback   The callback interface
	 * @param url        The resource to get
	 * @param subscriber The request starter
	 * @param params     The request params
	 * @param priority   The priority of the request
	 * @param tag        The tag of the request
	 */
	public static void sendNetworkRequest(
			Context context, com.c.b.d.c_2 callback, String url,
			Class<?> subscriber, Map<String, String> params,
			int priority, String tag) {

		// Create the HTTP request
		com.c.b.d.d request = new com.c.b.d.d(url, callback);
		// The parameter map is attached before the fetch policy and options are set.
		request.a(params);
		// This policy always goes to the network, so any cached copy is ignored.
		request.a(com.c.b.d.b_2.b_3.NETWORK_ONLY);

		// Apply request options
		applyRequestOptions(context, subscriber, request, priority, tag);

		// Submit the request
		com.c.b.b.a_2.a(context).a(
				subscriber.getClass(),
				request
		);
	}

	/**
	 * Build and submit a request with the
	 * given parameters.
	 *
	 * @param context      The launching context
	 * @param callback     The callback interface
	 * @param url          The resource to get
	 * @param asyncRequest Whether to serve the cache and refresh from the network in the background
	 * @param subscriber   The request starter
	 * @param priority     The priority of the request
	 * @param tag          The tag of the request
	 */
	public static void sendCachedRequest(
			Context context, com.c.b.d.c_2 callback,
			String url, boolean asyncRequest,
			Class<?> subscriber,
			int priority, String tag) {

		// Create the HTTP request
		com.c.b.d.a_2 request = new com.c.b.d.a_2(url, callback);
		// When true, the cached copy is served and a background network refresh runs; when false,
		// the request behaves like sendNetworkRequest.
		if (asyncRequest) {
			request.a(com.c.b.d.b_2.b_3.CACHE_WITH_BACKGROUND_NETWORK);
		} else {
			request.a(com.c.b.d.b_2.b_3.NETWORK_ONLY);
		}

		// apply request options
		applyRequestOptions(context, subscriber, request, priority, tag);

		// Submit the request
		com.c.b.b.a_2.a(context).a(
				subscriber.getClass(),
				request
		);
	}

	/**
	 * Apply the tag and priority to the request
	 *
	 * @param context    The launching context
	 * @param subscriber The class calling the HTTP
	 * @param request    The HTTP request
	 * @param priority   The priority of the request
	 * @param tag        The tag of the request
	 */
	private static void applyRequestOptions(
			Context context,
			Class<?> subscriber,
			com.c.b.d.b_2 request,
			int priority,
			String tag) {
		// Only the tag and priority are applied; the context and subscriber arguments are not used
		// here.
		request.a(tag);
		request.a(priority);
	}
}
