package anetwork.channel;

/**
 * Provides byte[] body.
 *
 */
public interface BodyReader {

    /**
     * Reads data into the given buffer
     */
    int read(byte[] buffer);


    /**
     * Checks whether there are any data to be read
     */
    public boolean hasMore();
}
