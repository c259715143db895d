/*
 * Registers an UploadApi bean, unless the context already has one, that forwards every call to the
 * FeignUploadApi remote client. Multipart files are first turned into data URLs of the form
 * data:<type>;base64,<content>, so the file methods and the base64 methods share one remote route.
 * Paths are trimmed first, and a null or blank save path selects the remote endpoint that takes no
 * path variable.
 */
package net.miderix.cloud.uploader.api.autoconfigure;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import net.miderix.cloud.uploader.api.UploadApi;
import net.miderix.cloud.uploader.api.feign.FeignUploadApi;
import net.miderix.cloud.uploader.core.domain.FileBase64Info;
import net.miderix.cloud.uploader.core.domain.FileBytesInfo;
import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.commons.exception.ApplicationException;

import org.apache.commons.lang3.StringUtils;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.lang.Nullable;
import org.springframework.web.multipart.MultipartFile;

/**
 * 注册 {@link UploadApi} 的Feign实现.
 *
 */
@Configuration
public class UploadApiFeignAutoConfigure {

    /**
     * 注册 {@link UploadApi} 的外层包装类.
     *
     * @param api
     *            api
     * @return UploadApi实例
     */
    @Bean
    @ConditionalOnMissingBean(UploadApi.class)
    public UploadApi uploadApiFeignWrapper(FeignUploadApi api) {
        // FeignUploadApi does not itself implement UploadApi, so the wrapper adds the null-path
        // defaults and the file-to-base64 conversion.
        return new UploadApiFeignWrapper(api);
    }

    /**
     * {@link UploadApi} 的外层包装类.
     *
     */
    private static class UploadApiFeignWrapper implements UploadApi {

        /**
         * The injected remote client, which is the wrapper's only state.
         */
        private final FeignUploadApi api;

        /**
         * Reads the whole file into memory and builds a data URL from its content type and bytes;
         * any failure, such as an IOException from getBytes, is rethrown as ApplicationException.
         */
        private static String toBase64(MultipartFile file) {
            try {
                String contentType = file.getContentType();
                String contentBase64 = Base64.getEncoder().encodeToString(file.getBytes());
                return "data:" + contentType + ";base64," + contentBase64;
            } catch (Exception e) {
                throw new ApplicationException(e.getLocalizedMessage(), e);
            }
        }

        @Override
        public IFileInfo<?> single(MultipartFile file, @Nullable String path) {
            // A file upload reuses the base64 route, so it reaches the same remote endpoint as a
            // base64 upload.
            return base64Single(toBase64(file), path);
        }

        @Override
        public IFileInfo<?> base64Single(String fileBase64, @Nullable String path) {
            // trimToNull maps null, "" and "  " to null; for example, path "  " sends the request
            // to /single rather than /single/{path}.
            String savePath = StringUtils.trimToNull(path);

            return savePath == null ? api.base64Single(fileBase64) : api.base64Single(fileBase64, path);
        }

        @Override
        public List<? extends IFileInfo<?>> multi(List<MultipartFile> files, @Nullable String path) {
            // Every file is converted before any request is sent, so one unreadable file aborts
            // the whole batch.
            List<String> fileBase64List = files.stream().map(UploadApiFeignWrapper::toBase64)
                    .collect(Collectors.toList());

            return base64Multi(fileBase64List, path);
        }

        @Override
        public List<? extends IFileInfo<?>> base64Multi(List<String> fileBase64List, @Nullable String path) {
            String savePath = StringUtils.trimToNull(path);

            return savePath == null ? api.base64Multi(fileBase64List) : api.base64Multi(fileBase64List, path);
        }

        @Override
        public FileBytesInfo blob(String path) {
            // A blank path is passed on as null, and surrounding whitespace never reaches the path
            // variable.
            return api.blob(StringUtils.trimToNull(path));
        }

        @Override
        public FileBase64Info base64(String path) {
            return api.base64(StringUtils.trimToNull(path));
        }

        @Override
        public void delete(String path) {
            api.delete(StringUtils.trimToNull(path));
        }

        public UploadApiFeignWrapper(FeignUploadApi api) {
            this.api = api;
        }
    }

}
