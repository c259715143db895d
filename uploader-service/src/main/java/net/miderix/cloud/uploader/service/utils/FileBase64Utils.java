/*
 * Parses data URIs of the form data:<type>;base64,<content>. parseContentBytes extracts the base64
 * payload. parse reuses that payload, takes the media type between the prefix and the separator,
 * decodes the payload with the MIME decoder and wraps the bytes in a CustomerMultipartFile.
 */
package net.miderix.cloud.uploader.service.utils;

import java.util.Base64;

import net.miderix.cloud.uploader.service.entity.CustomerMultipartFile;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.MediaType;
import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * base64 data URI ({@code data:<contentType>;base64,<content>}) 解析工具.
 */
public final class FileBase64Utils {

    private static final String PREFIX = "data:";

    private static final String SEPARATOR = ";base64,";

    private static final String FIELD_NAME = "fileBase64";

    private FileBase64Utils() {
    }

    /**
     * 解析 data URI 为文件, 非 data URI 或内容不是base64时返回null.
     */
    @Nullable
    public static MultipartFile parse(@Nullable String dataUri) {
        String base64 = parseContentBytes(dataUri);
        if (base64 == null) {
            return null;
        }
        try {
            // dataUri cannot be null here, because a non-null payload means it started with the
            // prefix. An empty type, as in 'data:;base64,...', becomes application/octet-stream.
            String contentType = dataUri.substring(PREFIX.length(), dataUri.indexOf(SEPARATOR));
            return new CustomerMultipartFile(FIELD_NAME, null,
                    StringUtils.defaultIfBlank(contentType, MediaType.APPLICATION_OCTET_STREAM_VALUE),
                    Base64.getMimeDecoder().decode(base64));
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from decoding malformed input becomes a null result
            // instead of propagating.
            return null;
        }
    }

    /**
     * 取 data URI 中的base64内容, 非 data URI 时返回null.
     */
    @Nullable
    public static String parseContentBytes(@Nullable String dataUri) {
        // indexOf finds the first ';base64,'. A string without the prefix, or without the
        // separator, gives -1 and therefore null.
        int index = dataUri == null || !dataUri.startsWith(PREFIX) ? -1 : dataUri.indexOf(SEPARATOR);
        return index < 0 ? null : dataUri.substring(index + SEPARATOR.length()).trim();
    }
}
