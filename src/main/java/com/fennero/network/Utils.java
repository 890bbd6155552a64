package com.fennero.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP calls of Network: each returns the response text, or null on any failure.
 */
public class Utils {

    /**
     * Posts the body exactly as given (not URL-encoded) as a form.
     */
    public static String sendPostNew(String url, String data) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream os = conn.getOutputStream();
            os.write(data.getBytes("UTF-8"));
            os.close();
            return read(conn);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same form post, used for the bodies that carry a Base64 image.
     */
    public static String sendPost3New(String url, String data) {
        return sendPostNew(url, data);
    }

    /**
     * Fetches a JSON document; the data argument is not sent.
     */
    public static String sendPostJSonNew(String url, String data) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            return read(conn);
        } catch (Exception e) {
            return null;
        }
    }

    private static String read(HttpURLConnection conn) throws Exception {
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            return null;
        }
        InputStream is = conn.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = is.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        is.close();
        conn.disconnect();
        return out.toString("UTF-8");
    }
}
