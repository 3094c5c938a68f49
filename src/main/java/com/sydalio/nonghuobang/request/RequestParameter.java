/*
 * Collects the inputs for one request. Scalar and array values go into a JSONObject that
 * getJsonParams serializes, and files and byte payloads go into concurrent maps keyed by
 * form-field name. Adding a key a second time replaces its earlier value in either store.
 */
package com.sydalio.nonghuobang.request;


import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestParameter{


    /**
     * Byte payload for a multipart part; name holds the second argument of the four-argument put,
     * not the map key, and may be null.
     */
    public static class ByteWrapper {
        public String name;
        public String contentType;

        public byte[] bytes;

        public ByteWrapper(String name, String contentType, byte[] bytes) {
            this.bytes = bytes;
            this.name = name;
            this.contentType = contentType;

        }

        public byte[] getBytes() {
            return bytes;
        }


        public String getName() {
            return name;
        }


        public String getContentType() {
            return contentType;
        }

    }

    public static class FileWrapper {
        public File file;
        public String contentType;

        public FileWrapper(File file, String contentType) {
            this.file = file;
            this.contentType = contentType;
        }

        public File getFile() {
            return file;
        }

        public String getContentType() {
            return contentType;
        }
    }

    /**
     * ConcurrentHashMap rejects null keys and values, which is why the put methods check for null
     * before inserting.
     */
    protected final ConcurrentHashMap<String, FileWrapper> fileParams
            = new ConcurrentHashMap<String, FileWrapper>();
    protected final ConcurrentHashMap<String, ByteWrapper> byteParams
            = new ConcurrentHashMap<String, ByteWrapper>();
    private final JSONObject params = new JSONObject();
    private final JSONArray paramarray=new JSONArray();

    public JSONObject getParams() {
        return params;
    }
    /**
     * Each addProperty overload reports a JSONException (such as a null key) only by printing it,
     * so the value is silently left out.
     */
    public void addProperty(String key, String param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * With a null param the org.json put removes the key rather than storing a JSON null.
     */
    public void addProperty(String key, Object param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addPropertyArray(String key, JSONArray param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, int param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, long param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, Boolean param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void addProperty(String key, Float param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * A NaN or infinite value makes put throw, so the key is not added.
     */
    public void addProperty(String key, Double param) {
        try {
            this.params.put(key, param);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * getParams returns the live object, so properties added after this call appear in the next
     * serialization.
     */
    public String getJsonParams() {
        return this.params.toString();
    }



    /**
     * A null or missing file throws before the key is checked, but a null key with a valid file is
     * silently ignored.
     */
    public void put(String key, String mimeType, File file) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }

        if (key != null) {
            fileParams.put(key, new FileWrapper(file, mimeType));
        }
    }

    public ConcurrentHashMap<String, FileWrapper> getFileParams() {
        return fileParams;
    }

    public ConcurrentHashMap<String, ByteWrapper> getByteParams() {
        return byteParams;
    }

    /**
     * Passes a null name, so the stored ByteWrapper has no name.
     */
    public void put(String key, String mimeType, byte[] bytes) {
        put(key, null, mimeType, bytes);
    }

    /**
     * An entry lacking a name, bytes or MIME type is dropped without error.
     */
    public void put(String name, String key, String mimeType, byte[] bytes) {
        if (name != null && bytes != null && mimeType != null) {
            byteParams.put(name, new ByteWrapper(key, mimeType, bytes));
        }
    }


}
