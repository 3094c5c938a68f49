/*
 * Fetches a URL's body as text with a plain URLConnection. fetchUrl opens and connects the
 * connection, then hands the input stream to readStream, which reads it line by line and closes
 * it. Any failure is logged and turned into an empty string.
 */
package com.umeng.socialize.weixin.net;

import com.umeng.socialize.utils.UmengLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class HttpFetcher {

    /**
     * Returns "" both on an error and on an empty body, so callers cannot tell them apart.
     */
    public static String fetchUrl(String url) {
        String ret = "";

        try {
            URL urlObj = new URL(url);
            URLConnection conn = urlObj.openConnection();
            if (conn != null) {
                conn.connect();
                java.io.InputStream is = conn.getInputStream();
                if (is != null) {
                    ret = readStream(is);
                }
            }
        } catch (Exception e) {
            UmengLog.logException(e);
            ret = "";
        }

        return ret;
    }

    private static String readAll(InputStream in) throws IOException {
        String input = "";
        BufferedReader br = null;
        String line = null;

        br = new BufferedReader(new InputStreamReader(in));
        while ((line = br.readLine()) != null) {
            input += line;
        }
        in.close();
        return input;
    }

    public static String readStream(InputStream is) {
    	// Decodes with the platform default charset.
    	BufferedReader in = new BufferedReader(new InputStreamReader(is));
    	StringBuilder data = new StringBuilder();
    	
    	try {
			String line = null;
			while((line = in.readLine()) != null) {
				// Each line gets "\n", including the last, so a body of "a\r\nb" comes back as
				// "a\nb\n".
				data.append(line + "\n");
			}
		} catch (IOException e) {
			UmengLog.logException(e);
		} finally {
			try {
				// The stream is closed even after a read error, and whatever was read up to that
				// point is still returned.
				is.close();
			} catch(IOException e) {
				UmengLog.logException(e);
			}
		}
						
    	return data.toString();
    }
    
}
