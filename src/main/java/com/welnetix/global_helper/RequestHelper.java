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
	 * @param encoding   The encoding of the response ("bzip2", or "none" for plain text)
	 */
	public static void sendNetworkRequest(
			Context context, com.c.b.request.HttpCallback callback, String url,
			Class<?> subscriber, Map<String, String> params,
			int priority, String encoding) {

		// Create the HTTP request
		com.c.b.request.PostRequest request = new com.c.b.request.PostRequest(url, callback);
		// The parameter map is attached before the fetch policy and options are set.
		request.setParams(params);
		// This policy always goes to the network, so any cached copy is ignored.
		request.setCachePolicy(com.c.b.request.HttpResponse.CachePolicy.NETWORK_ONLY);

		// Apply request options
		applyRequestOptions(context, subscriber, request, priority, encoding);

		// Submit the request
		com.core.net.task.TaskManager.getInstance(context).submit(
				subscriber,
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
	 * @param encoding     The encoding of the response ("bzip2", or "none" for plain text)
	 */
	public static void sendCachedRequest(
			Context context, com.c.b.request.HttpCallback callback,
			String url, boolean asyncRequest,
			Class<?> subscriber,
			int priority, String encoding) {

		// Create the HTTP request
		com.c.b.request.GetRequest request = new com.c.b.request.GetRequest(url, callback);
		// When true, the cached copy is served and a background network refresh runs; when false,
		// the request behaves like sendNetworkRequest.
		if (asyncRequest) {
			request.setCachePolicy(com.c.b.request.HttpResponse.CachePolicy.CACHE_WITH_BACKGROUND_NETWORK);
		} else {
			request.setCachePolicy(com.c.b.request.HttpResponse.CachePolicy.NETWORK_ONLY);
		}

		// apply request options
		applyRequestOptions(context, subscriber, request, priority, encoding);

		// Submit the request
		com.core.net.task.TaskManager.getInstance(context).submit(
				subscriber,
				request
		);
	}

	/**
	 * Apply the encoding and priority to the request
	 *
	 * @param context    The launching context
	 * @param subscriber The class calling the HTTP
	 * @param request    The HTTP request
	 * @param priority   The priority of the request
	 * @param encoding   The encoding of the response
	 */
	private static void applyRequestOptions(
			Context context,
			Class<?> subscriber,
			com.c.b.request.HttpResponse request,
			int priority,
			String encoding) {
		// Only the encoding and priority are applied; the context and subscriber arguments are not
		// used here.
		request.setEncoding(encoding);
		request.setPriority(priority);
	}
}
