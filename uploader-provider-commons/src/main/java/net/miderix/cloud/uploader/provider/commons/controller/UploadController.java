/*
 * Serves the files kept under the configured upload directory over reactive HTTP and accepts new
 * uploads. The view, blob, base64 and delete routes take the request path after their prefix and
 * resolve it inside the upload directory. A path that escapes the directory resolves to the
 * directory itself, so the file check treats it as not found. The upload routes read multipart
 * parts from the "file" and "fileBase64" fields and convert each to a MultipartFile. They hand it
 * to UploadFileService with a group taken from the remaining path. Both dependencies arrive
 * through setters and must be set before any request is handled.
 */
package net.miderix.cloud.uploader.provider.commons.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.miderix.cloud.commons.ip.IpUtils;
import net.miderix.cloud.uploader.core.domain.FileBase64Info;
import net.miderix.cloud.uploader.core.domain.FileBytesInfo;
import net.miderix.cloud.uploader.core.domain.IFileInfo;
import net.miderix.cloud.uploader.core.exception.FilePathLevelOverflowException;
import net.miderix.cloud.uploader.core.exception.NotFindFileException;
import net.miderix.cloud.uploader.core.exception.NotFindUploadFileException;
import net.miderix.cloud.uploader.service.entity.CustomerMultipartFile;
import net.miderix.cloud.uploader.service.properties.UploadProperties;
import net.miderix.cloud.uploader.service.service.UploadFileService;
import net.miderix.cloud.uploader.service.utils.FileBase64Utils;
import net.miderix.commons.collection.CollectionUtil;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.buffer.DataBuffer;
import org.springframework.core.io.buffer.DataBufferUtils;
import org.springframework.core.io.buffer.DefaultDataBufferFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.codec.multipart.FilePart;
import org.springframework.http.codec.multipart.FormFieldPart;
import org.springframework.http.codec.multipart.Part;
import org.springframework.http.server.reactive.ServerHttpRequest;
import org.springframework.http.server.reactive.ServerHttpResponse;
import org.springframework.lang.Nullable;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.server.ResponseStatusException;
import org.springframework.web.server.ServerWebExchange;

import reactor.core.publisher.Flux;
import reactor.core.publisher.Mono;

/**
 * 文件上传
 */
@Tag(name = "文件上传")
@RestController
public class UploadController {

    /**
     * Only these multipart field names are read, in this order, so all "file" parts come before
     * any "fileBase64" parts and other fields are ignored.
     */
    private static final List<String> FORM_KEYS = Arrays.asList("file", "fileBase64");

    /**
     * Supplies the upload directory, the maximum group depth and the IP ranges allowed to delete.
     */
    private UploadProperties uploadProperties;

    private UploadFileService uploadFileService;

    /**
     * 查看文件
     *
     * @param exchange 请求
     * @return Mono<Void>
     */
    @Operation(summary = "查看文件")
    @GetMapping("/view/**")
    public Mono<Void> view(ServerWebExchange exchange) {
        File file = getFile(exchange, "view");
        ServerHttpResponse response = exchange.getResponse();
        // A missing path, a directory, or a path that resolved to the base directory gets a 404
        // with an empty body.
        if (!file.exists() || !file.isFile()) {
            response.setStatusCode(HttpStatus.NOT_FOUND);
            return Mono.empty();
        } else {
            String contentType = parseContentType(file);
            if (contentType != null) {
                response.getHeaders().set(HttpHeaders.CONTENT_TYPE, contentType);
            }

            // If the file cannot be opened, this is an error flux, so the request fails instead of
            // answering an empty body.
            Flux<DataBuffer> dataBufferFlux = getDataBufferFlux(file);
            return response.writeWith(dataBufferFlux).doOnError(throwable -> response.setStatusCode(HttpStatus.NOT_FOUND));
        }
    }

    /**
     * 获取文件二进制信息
     *
     * @param exchange 请求
     * @return Mono<FileBytesInfo>
     */
    @Operation(summary = "获取文件二进制信息")
    @GetMapping("/blob/**")
    public Mono<FileBytesInfo> blob(ServerWebExchange exchange) {
        File file = getFile(exchange, "blob");
        // Unlike view, a missing file becomes an error signal here rather than a bare status code.
        if (!file.exists() || !file.isFile()) {
            return Mono.error(new NotFindFileException());
        }

        String contentType = parseContentType(file);

        Flux<DataBuffer> dataBufferFlux = getDataBufferFlux(file);

        // The whole file is read into memory before the FileBytesInfo is built.
        return getBytesMono(dataBufferFlux).flatMap(bytes -> {
            FileBytesInfo bytesInfo = new FileBytesInfo();
            bytesInfo.setContentType(contentType);
            bytesInfo.setBytes(bytes);
            return Mono.just(bytesInfo);
        });
    }

    /**
     * 获取文件base64信息
     *
     * @param exchange 请求
     * @return Mono<FileBase64Info>
     */
    @Operation(summary = "获取文件base64信息")
    @GetMapping("/base64/**")
    public Mono<FileBase64Info> base64WithServerFile(ServerWebExchange exchange) {
        File file = getFile(exchange, "base64");
        if (!file.exists() || !file.isFile()) {
            return Mono.error(new NotFindFileException());
        }

        String contentType = parseContentType(file);

        Flux<DataBuffer> dataBufferFlux = getDataBufferFlux(file);

        return getBytesMono(dataBufferFlux).flatMap(bytes -> {
            FileBase64Info base64Info = new FileBase64Info();
            base64Info.setContentType(contentType);
            base64Info.setBase64(Base64.getEncoder().encodeToString(bytes));
            return Mono.just(base64Info);
        });
    }

    /**
     * Strips the route prefix from the request path, then confines the rest to the upload
     * directory.
     */
    private File getFile(ServerWebExchange exchange, String type) {
        String path = getPath(exchange, type);
        return resolveFile(path);
    }

    /**
     * 解析上传目录下的文件, 位于上传目录之外的路径返回上传目录本身(视为文件不存在)
     */
    private File resolveFile(String path) {
        File base = new File(uploadProperties.getDir(), "");
        File file = new File(uploadProperties.getDir(), path);
        try {
            String basePath = base.getCanonicalPath();
            // The trailing separator stops a sibling directory from matching: with base /data/up,
            // the path /data/upload2/x starts with "/data/up" but not with "/data/up/".
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // Canonical paths resolve ".." and symlinks, so "/../etc/x" ends up outside the prefix
            // and the base is returned. The base itself also fails this test, so an empty path
            // never yields a file.
            if (file.getCanonicalPath().startsWith(prefix)) {
                return file;
            }
        } catch (IOException e) {
            // A path that cannot be canonicalised is handled like one outside the directory.
            return base;
        }
        return base;
    }

    private Flux<DataBuffer> getDataBufferFlux(File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            // Reads in 4096-byte chunks; opening errors are turned into an error flux instead of
            // being thrown.
            return DataBufferUtils.readByteChannel(inputStream::getChannel, new DefaultDataBufferFactory(), 4096);
        } catch (Exception e) {
            return Flux.error(e);
        }
    }

    @Nullable
    private String parseContentType(File file) {
        // Returns null when no URL connection can be opened, and the connection's content type may
        // itself be null.
        URLConnection urlConnection = getUrlConnection(file);
        if (urlConnection != null) {
            String contentType = urlConnection.getContentType();
            // getContentType opens the file, so its stream is closed here
            try {
                urlConnection.getInputStream().close();
            } catch (IOException ignored) {
                // the file was not opened
            }
            return contentType;
        }
        return null;
    }

    @Nullable
    private URLConnection getUrlConnection(File file) {
        try {
            // Any failure building the file URL or opening the connection gives null instead of an
            // exception.
            return file.toURI().toURL().openConnection();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取文件base64
     *
     * @param exchange 请求
     * @return Mono<String>
     */
    @Operation(summary = "获取文件base64")
    @PostMapping("/base64")
    public Mono<String> base64(ServerWebExchange exchange) {
        // Only the first part found across the "file" and "fileBase64" fields is used.
        return exchange.getMultipartData()
                .flatMap(this::parsePart)
                .switchIfEmpty(Mono.error(new NotFindUploadFileException()))
                .flatMap(part -> {
                    if (part instanceof FilePart) {
                        FilePart filePart = (FilePart) part;
                        // An uploaded file part is read whole and returned as Base64 text.
                        return getBytesMono(filePart.content()).flatMap(bytes -> Mono.just(Base64.getEncoder().encodeToString(bytes)));
                    }
                    if (part instanceof FormFieldPart) {
                        FormFieldPart formFieldPart = (FormFieldPart) part;
                        // A form field value is handed to FileBase64Utils.parseContentBytes, and a
                        // null result makes the Mono empty.
                        return Mono.justOrEmpty(FileBase64Utils.parseContentBytes(formFieldPart.value()));
                    }
                    return Mono.empty();
                })
                .switchIfEmpty(Mono.error(new NotFindUploadFileException()))
                .flatMap(Mono::just);
    }

    /**
     * 上传文件
     *
     * @param exchange 请求
     * @return Mono<IFileInfo<?>>
     */
    @Operation(summary = "上传文件")
    @PostMapping({"/single", "/single/**"})
    public Mono<IFileInfo<?>> single(ServerWebExchange exchange) {
        // Takes the first part that converts to a non-empty file and uploads it under the group
        // from the path after /single.
        return exchange.getMultipartData()
                .flatMap(this::parseOne)
                .switchIfEmpty(Mono.error(new NotFindUploadFileException()))
                .flatMap(multipartFile -> Mono.just(uploadFileService.upload(multipartFile, parseGroup(exchange, "single"))));
    }

    /**
     * 多文件列表上传
     *
     * @param exchange 请求
     * @return Flux<IFileInfo<?>>
     */
    @Operation(summary = "多文件列表上传")
    @PostMapping({"/multiple", "/multiple/**"})
    public Flux<IFileInfo<?>> multiple(ServerWebExchange exchange) {
        // Each converted file is uploaded separately, and every one of them gets the same group
        // from the path after /multiple.
        return exchange.getMultipartData()
                .flatMapMany(this::parse)
                .switchIfEmpty(Mono.error(new NotFindUploadFileException()))
                .flatMap(multipartFile -> Mono.just(uploadFileService.upload(multipartFile, parseGroup(exchange, "multiple"))));
    }

    protected Flux<Part> parseParts(MultiValueMap<String, Part> multiValueMap) {
        // Null entries inside the field lists are dropped.
        return Flux.fromIterable(getParts(multiValueMap))
                .filter(Objects::nonNull);
    }

    protected Mono<Part> parsePart(MultiValueMap<String, Part> multiValueMap) {
        // Emits just the first part, or completes empty when there is none.
        return parseParts(multiValueMap).shareNext();
    }

    protected Flux<MultipartFile> parse(MultiValueMap<String, Part> multiValueMap) {
        // flatMap drops parts that convert to nothing, and the filter drops files with no content.
        return Flux.fromIterable(getParts(multiValueMap))
                .flatMap(this::transformPart)
                .filter(multipartFile -> !multipartFile.isEmpty());
    }

    protected Mono<MultipartFile> parseOne(MultiValueMap<String, Part> multiValueMap) {
        return parse(multiValueMap).shareNext();
    }

    protected List<Part> getParts(MultiValueMap<String, Part> multiValueMap) {
        // Fields absent from the form are skipped, and each field's list of values is flattened in
        // order.
        return FORM_KEYS.stream()
                .map(multiValueMap::get)
                .filter(Objects::nonNull)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    protected Mono<MultipartFile> transformPart(Part part) {
        if (part instanceof FilePart) {
            FilePart filePart = (FilePart) part;
            String contentType = filePart.headers().getFirst(HttpHeaders.CONTENT_TYPE);
            // A file part without a Content-Type header is silently dropped rather than uploaded.
            if (contentType != null && contentType.length() > 0) {
                return getBytesMono(filePart.content())
                        .flatMap(bytes -> Mono.just(new CustomerMultipartFile(filePart.filename(), filePart.filename(), contentType, bytes)));
            } else {
                return Mono.empty();
            }
        }
        if (part instanceof FormFieldPart) {
            FormFieldPart formFieldPart = (FormFieldPart) part;
            // A form field value is decoded by FileBase64Utils.parse, and a null result is
            // skipped.
            return Mono.justOrEmpty(FileBase64Utils.parse(formFieldPart.value()));
        }
        return Mono.empty();
    }

    private Mono<byte[]> getBytesMono(Flux<DataBuffer> dataBufferFlux) {
        // join merges all chunks into one buffer, and an empty input leaves the Mono empty.
        return DataBufferUtils.join(dataBufferFlux)
                .switchIfEmpty(Mono.empty())
                .flatMap(dataBuffer -> {
                    // only the readable bytes, whatever buffer holds them, and the buffer is released
                    byte[] bytes = new byte[dataBuffer.readableByteCount()];
                    dataBuffer.read(bytes);
                    DataBufferUtils.release(dataBuffer);
                    return Mono.just(bytes);
                })
                .switchIfEmpty(Mono.empty());
    }

    private String parseGroup(ServerWebExchange exchange, String uriPrefix) {
        String base = "/" + uriPrefix;
        String rootPath = exchange.getRequest().getPath().toString();

        // The group is the rest of the path after the prefix: "/single/a/b" gives "/a/b", which
        // the next step trims to "a/b".
        String group = rootPath.startsWith(base) ? rootPath.substring(base.length()) : "";

        if (group.startsWith("/")) {
            group = group.substring("/".length());
        }

        int maxLevel = uploadProperties.getMaxLevel();
        // split counts an empty group as one level, so "a/b" is 2 levels and "" is 1.
        int currentLevel = group.split("/").length;

        // A maxLevel of zero or less turns the check off. With maxLevel 1, "a/b" (2 levels) is
        // rejected.
        if (maxLevel > 0 && currentLevel > maxLevel) {
            throw new FilePathLevelOverflowException(currentLevel, maxLevel);
        }

        // An empty or blank group becomes null, so a bare "/single" uploads without a group.
        return StringUtils.trimToNull(group);
    }

    /**
     * 删除文件
     *
     * @param exchange 请求
     * @return Mono<Boolean>
     */
    @Operation(summary = "删除文件")
    @PostMapping("/delete/**")
    public Mono<Boolean> delete(ServerWebExchange exchange) {
        ServerHttpRequest request = exchange.getRequest();
        Collection<String> allowDeleteIpRanges = uploadProperties.getAllowDeleteIpRanges();
        // With an empty allow list every delete is refused, and a refused caller gets a 404
        // instead of a permission error.
        if (CollectionUtil.isEmpty(allowDeleteIpRanges) || !IpUtils.inList(allowDeleteIpRanges, IpUtils.getIp(request))) {
            return Mono.error(new ResponseStatusException(HttpStatus.NOT_FOUND));
        }

        String path = getPath(exchange, "delete");
        File file = resolveFile(path);
        if (!file.exists() || !file.isFile()) {
            // A missing file or a path outside the directory answers false rather than an error.
            return Mono.just(false);
        }

        // The result is File.delete's own outcome, false if the file could not be removed.
        return Mono.just(file.delete());
    }

    protected String getPath(ServerWebExchange exchange, String uriPrefix) {
        // replaceFirst takes a regular expression and removes the first match of "/"+prefix, for
        // example "/view/a/b.png" with prefix "view" gives "/a/b.png".
        return exchange.getRequest().getPath().toString().replaceFirst("/" + uriPrefix, "");
    }

    /**
     * Setter injection fills the field that every route reads.
     */
    @Autowired
    public void setUploadProperties(UploadProperties uploadProperties) {
        this.uploadProperties = uploadProperties;
    }

    /**
     * Used only by the single and multiple upload routes.
     */
    @Autowired
    public void setUploadFileService(UploadFileService uploadFileService) {
        this.uploadFileService = uploadFileService;
    }

}
