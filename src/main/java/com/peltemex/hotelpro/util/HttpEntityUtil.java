/*
 * Opens the body stream of an HTTP entity and wraps it in a GZIPInputStream when its
 * Content-Encoding says gzip. It returns null when there is no entity or no content, and lets
 * IOException escape undeclared and unwrapped.
 */
package com.peltemex.hotelpro.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;

public final class HttpEntityUtil {

    public static InputStream getDecodedStream(HttpEntity entity) {
        try {
            if (entity != null) {
                InputStream content = entity.getContent();
                if (content != null) {
                    Header contentEncoding = entity.getContentEncoding();
                    if (contentEncoding != null) {
                        String encodingName = contentEncoding.getValue();
                        // Matches any value containing gzip in any case, e.g. "GZIP" or "x-gzip";
                        // the GZIPInputStream constructor reads the gzip header at once, so it can
                        // throw IOException here.
                        if (encodingName != null && encodingName.toLowerCase().contains("gzip")) {
                            content = new GZIPInputStream(content);
                        }
                    }
                    return content;
                }
            }
            return null;
        } catch (IOException e) {
            // Rethrown unchecked so callers need not declare it
            throw HttpEntityUtil.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so the original checked exception is thrown
        // unchanged. The method never returns; its return type only lets callers write throw.
        throw (T) thrown;
    }
}
