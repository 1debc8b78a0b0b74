/*
 * Performs the network fetch for a GET request. It opens an HttpURLConnection to the inherited URL
 * with the inherited connect and read timeouts and accepts only status 200. It returns the body as
 * a string, bzip2-decompressed when the inherited encoding is "bzip2" and UTF-8 decoded otherwise.
 * HttpResponse.loadFromNetwork calls fetch and passes its result or exception on to the task
 * callback and the retry policy.
 */
package com.c.b.request;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

import com.c.compress.Bzip2Codec;

/**
 * GET HTTP Request
 */
public class GetRequest extends HttpResponse{


    protected InputStream is = null;

    public GetRequest( String url, HttpCallback listener) {
        super( url, listener);
    }

    @Override
    public String fetch() throws IOException {

        is = null;
        URL url = new URL(getUrl());
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setConnectTimeout(getConnectTimeout());
        urlConnection.setReadTimeout(getReadTimeout());
        urlConnection.setRequestMethod("GET");
        urlConnection.connect();

        final int state = urlConnection.getResponseCode();
        String response_data = null;
        // Any status other than 200, such as 201 or 204, ends the fetch with an IOException that
        // carries the server's reason phrase. loadFromNetwork retries it only if that text
        // contains "NOT FOUND".
        if (state != HttpURLConnection.HTTP_OK) {
            urlConnection.disconnect();
            throw new IOException(urlConnection.getResponseMessage());
        } else {
            //read response here
            is = urlConnection.getInputStream();

            // Only the exact, case-sensitive value "bzip2" selects decompression. The default
            // "none" and any other value are read as UTF-8 text, while a null encoding throws
            // NullPointerException here.
            if(getEncoding().equals("bzip2")){
                byte[] dataStream = IOUtils.toByteArray(is);
                response_data = Bzip2Codec.decompressToString(dataStream);
            }else{
                response_data = IOUtils.toString(is,"UTF-8");
            }
        }

        urlConnection.disconnect();
        return response_data;

    }


}
