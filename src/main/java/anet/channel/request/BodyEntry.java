/*
 * Request body abstraction: a content type plus a method that streams the bytes into an output
 * stream.
 */
package anet.channel.request;

import java.io.IOException;
import java.io.OutputStream;

/** A request body. */
public interface BodyEntry {
    String getContentType();

    /** Writes the body and returns the number of bytes written. */
    int writeTo(OutputStream out) throws IOException;
}
