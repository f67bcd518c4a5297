/*
 * Checked I/O error that carries the HTTP status code and URL of a failed fetch; toString appends
 * both after the fixed message.
 */
package app.net;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;
    public final String url;

    public HttpStatusException(int statusCode, String url) {
        super("HTTP error fetching URL");
        this.statusCode = statusCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return super.toString() + ". Status=" + this.statusCode + ", URL=" + this.url;
    }
}
