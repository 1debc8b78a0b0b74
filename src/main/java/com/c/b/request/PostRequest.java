/*
 * Performs the network fetch for a POST request. It writes the params map as a URL-encoded UTF-8
 * form body, then reads the whole response and returns it as a string, bzip2-decompressed when the
 * inherited encoding is "bzip2". It applies its own connect and read timeouts and does not test
 * the status code itself. An error status reaches loadFromNetwork as the IOException that
 * HttpURLConnection.getInputStream throws.
 */
package com.c.b.request;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;

import com.c.compress.Bzip2Codec;

/**
 * POST HTTP Request
 */
public class PostRequest extends HttpResponse{

    /**
     * These 3000 ms connect and 5000 ms read timeouts are used in place of the inherited
     * getConnectTimeout and getReadTimeout values.
     */
    protected final int postConnectTimeout = 3000;
    protected final int postReadTimeout = 5000;
    //POST PARAMS FOR REQUEST
    public Map<String, String> params = new HashMap<>();

    protected InputStream is = null;

    public PostRequest( String url, HttpCallback listener) {
        super( url, listener);
    }

    /**
     * Joins the entries as key=value pairs separated by &, in the map's iteration order. Only the
     * values are encoded, so {q: "a b"} gives q=a+b. A null value makes URLEncoder throw
     * NullPointerException out of fetch.
     */
    private String encodeParams(Map<String, String> params) {
        StringBuilder sbParams = new StringBuilder();
        String paramsEncoding = "UTF-8";
        for (String key : params.keySet()) {

            String encodedValue = null;
            try {
                encodedValue = URLEncoder.encode(params.get(key), paramsEncoding);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The separator goes before every pair except the first, so an empty map gives an
            // empty body.
            if (sbParams.length() > 0) {
                sbParams.append("&");
            }
            sbParams.append(key).append("=").append(encodedValue);
        }
        return sbParams.toString();
    }

    /**
     * The map is stored rather than copied, so later changes the caller makes to it show up in the
     * body sent.
     */
    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public String fetch() throws IOException {

        String response_data = null;
        URL url;
        HttpURLConnection urlConnection;
        OutputStream os;
        BufferedWriter writer;
        url = new URL(getUrl());
        try {
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Accept-Language", "UTF-8");
            urlConnection.setConnectTimeout(postConnectTimeout);
            urlConnection.setReadTimeout(postReadTimeout);

            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);
            // Getting the output stream opens the connection, so the body is sent before connect
            // is called, and connect then has no further effect.
            os = urlConnection.getOutputStream();
            writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(encodeParams(getParams()));
            writer.flush();
            writer.close();
            os.close();

            urlConnection.connect();

            is = urlConnection.getInputStream();
            //read response here

            if(getEncoding().equals("bzip2")){
                byte[] dataStream = IOUtils.toByteArray(is);
                response_data = Bzip2Codec.decompressToString(dataStream);
            }else{
                byte[] dataStream = IOUtils.toByteArray(is);
                // Uncompressed bodies are decoded with the platform default charset rather than an
                // explicit UTF-8.
                response_data= new String(dataStream);
            }
            urlConnection.disconnect();

            return response_data;
        } catch (IOException e) {
            throw e;
        }
    }

    /**
     * Returns the parameters sent in the POST body.
     */
    public Map<String, String> getParams() {
        return params;
    }


}
