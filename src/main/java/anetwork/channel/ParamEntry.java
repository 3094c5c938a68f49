package anetwork.channel;

/**
 * Network request parameters
 *
 */
public interface ParamEntry {
    /**
     * Returns key
     *
     * @return key
     */
    String getKey();


    /**
     * Returns value
     *
     * @return value
     */
    String getParamValue();
}
