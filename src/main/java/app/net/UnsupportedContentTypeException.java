/*
 * Checked I/O error for a response whose MIME type is not accepted; it keeps that type and the
 * URL, and toString appends both after the fixed message.
 */
package app.net;

import java.io.IOException;

public final class UnsupportedContentTypeException extends IOException {
    public final String mimeType;
    public final String url;

    public UnsupportedContentTypeException(String mimeType, String url) {
        super("Unhandled content type. Must be text/*, application/xml, or application/*+xml");
        this.mimeType = mimeType;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Mimetype=" + this.mimeType + ", URL=" + this.url;
    }
}
