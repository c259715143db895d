/*
 * Starts the uploader web application on a random port, with upload.dir pointed at a fresh temp
 * directory. It exercises each HTTP endpoint through WebTestClient and the same operations through
 * the UploadApi Feign client. Before each test, both discovery property sets map the service id
 * 'uploader' to localhost and the actual port, so a client resolving that id reaches this server.
 * Every upload sends the same 70,000 seeded random bytes, so every read-back compares byte for
 * byte.
 */
package net.miderix.cloud.uploader.web;

import static org.assertj.core.api.Assertions.assertThat;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.miderix.cloud.uploader.api.UploadApi;
import net.miderix.cloud.uploader.core.domain.FileBase64Info;
import net.miderix.cloud.uploader.core.domain.FileBytesInfo;
import net.miderix.cloud.uploader.core.domain.FileInfo;
import net.miderix.cloud.uploader.core.domain.IFileInfo;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.http.HttpMessageConverters;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.boot.web.server.LocalServerPort;
import org.springframework.cloud.client.DefaultServiceInstance;
import org.springframework.cloud.client.discovery.simple.SimpleDiscoveryProperties;
import org.springframework.cloud.client.discovery.simple.reactive.SimpleReactiveDiscoveryProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.MediaType;
import org.springframework.http.client.MultipartBodyBuilder;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.reactive.server.WebTestClient;
import org.springframework.web.reactive.function.BodyInserters;

/**
 * Every uploader endpoint, and {@link UploadApi} over Feign, against the started server.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class UploaderServerStarterTest {

    /**
     * Created once when the class loads, before the context starts. uploadDir registers it as
     * upload.dir, and the assertions resolve stored paths against it.
     */
    private static final Path DIR = tempDir();

    private static final byte[] BYTES = new byte[70_000];

    static {
        // The fixed seed 7 fills the array identically on every run, which keeps failures
        // reproducible.
        new Random(7).nextBytes(BYTES);
    }

    @Autowired
    private WebTestClient client;

    @Autowired
    private UploadApi uploadApi;

    @Autowired
    private SimpleDiscoveryProperties discovery;

    @Autowired
    private SimpleReactiveDiscoveryProperties reactiveDiscovery;

    @LocalServerPort
    private int port;

    @DynamicPropertySource
    static void uploadDir(DynamicPropertyRegistry registry) {
        // The supplier is read at property lookup; the value never changes because DIR is static.
        registry.add("upload.dir", DIR::toString);
    }

    @BeforeEach
    void pointDiscoveryAtServer() {
        // The port is only known once the server has started, so discovery is filled in per test.
        // The blocking and the reactive variants both get the same map.
        Map<String, List<DefaultServiceInstance>> instances = Map.of("uploader",
                List.of(new DefaultServiceInstance("uploader-test", "uploader", "localhost", port, false)));
        discovery.setInstances(instances);
        reactiveDiscovery.setInstances(instances);
    }

    @Test
    void singleStoresUnderGroupAndViewReturnsBytes() {
        FileInfo info = upload("/single/docs", "file");
        // With the type first, content type application/octet-stream and group docs produce the
        // folder application/docs.
        assertThat(info.getPath()).startsWith("application/docs/");
        assertThat(client.get().uri("/view/" + info.getPath()).exchange().expectStatus().isOk()
                .expectBody(byte[].class).returnResult().getResponseBody()).isEqualTo(BYTES);
    }

    @Test
    void blobReturnsBytes() {
        FileInfo info = upload("/single/docs", "file");
        assertThat(client.get().uri("/blob/" + info.getPath()).exchange().expectStatus().isOk()
                .expectBody(FileBytesInfo.class).returnResult().getResponseBody().getBytes()).isEqualTo(BYTES);
    }

    @Test
    void base64ReturnsFileContent() {
        FileInfo info = upload("/single/docs", "file");
        FileBase64Info base64 = client.get().uri("/base64/" + info.getPath()).exchange().expectStatus().isOk()
                .expectBody(FileBase64Info.class).returnResult().getResponseBody();
        // Decoding with the basic decoder, not the MIME one, asserts that the response holds plain
        // base64 without line breaks.
        assertThat(Base64.getDecoder().decode(base64.getBase64())).isEqualTo(BYTES);
    }

    @Test
    void singleTakesBase64DataUriField() {
        // This part has no filename: the data URI is decoded and named by the generators. Its
        // image/png type puts it in the image folder with a png extension, and without a group the
        // folder is just the type.
        FileInfo info = upload("/single", "fileBase64");
        assertThat(info.getPath()).matches("image/\\w+\\.png");
        // Reads the stored file from disk, proving that the decoded bytes were written rather than
        // the base64 text.
        assertThat(DIR.resolve(info.getPath())).hasBinaryContent(BYTES);
    }

    @Test
    void multipleStoresEveryPart() {
        MultipartBodyBuilder body = body("file");
        // A form file part and a data URI part go in one request, and both must come back as
        // stored entries.
        body.part("fileBase64", dataUri());
        List<FileInfo> infos = client.post().uri("/multiple/a/b").body(BodyInserters.fromMultipartData(body.build()))
                .exchange().expectStatus().isOk().expectBodyList(FileInfo.class).returnResult().getResponseBody();
        assertThat(infos).hasSize(2)
                .allSatisfy(info -> assertThat(DIR.resolve(info.getPath())).hasBinaryContent(BYTES));
    }

    @Test
    void postBase64EncodesFilePart() {
        client.post().uri("/base64").body(BodyInserters.fromMultipartData(body("file").build())).exchange()
                .expectStatus().isOk().expectBody(String.class).isEqualTo(Base64.getEncoder().encodeToString(BYTES));
    }

    @Test
    void deleteOnlyFromAllowedAddress() throws IOException {
        FileInfo info = upload("/single/docs", "file");
        // A request carrying an X-Forwarded-For header gets 404 and the file remains. The same
        // request without the header deletes the file and answers true.
        client.post().uri("/delete/" + info.getPath()).header("X-Forwarded-For", "203.0.113.9").exchange()
                .expectStatus().isNotFound();
        assertThat(DIR.resolve(info.getPath())).exists();
        client.post().uri("/delete/" + info.getPath()).exchange().expectStatus().isOk().expectBody(Boolean.class)
                .isEqualTo(true);
        assertThat(DIR.resolve(info.getPath())).doesNotExist();
        // Reactor Netty reports the IPv6 loopback caller with a scope id, which is checked by its address
        assumeTrue(NetworkInterface.getByInetAddress(InetAddress.getByName("::1")) != null, "no IPv6 loopback");
        FileInfo overIpv6 = upload("/single/docs", "file");
        // bindToServer on [::1] bypasses the autowired client so that the request arrives from the
        // IPv6 loopback address.
        WebTestClient.bindToServer().baseUrl("http://[::1]:" + port).build().post().uri("/delete/" + overIpv6.getPath())
                .exchange().expectStatus().isOk();
        assertThat(DIR.resolve(overIpv6.getPath())).doesNotExist();
    }

    @Test
    void missingFileAnswersBundleMessage() {
        // A path that was never stored answers 400 with the expected text in the JSON message
        // field.
        client.get().uri("/blob/docs/missing.txt").exchange().expectStatus().isBadRequest().expectBody()
                .jsonPath("$.message").isEqualTo("文件不存在");
    }

    @Test
    void uploadApiCallsRunningServer() {
        MockMultipartFile file = new MockMultipartFile("file", "a.bin", "application/octet-stream", BYTES);
        // The call goes through the discovery set up in pointDiscoveryAtServer; the cast is needed
        // because getPath's static type is not String.
        String path = (String) uploadApi.single(file, "docs").getPath();
        assertThat(uploadApi.blob(path).getBytes()).isEqualTo(BYTES);
        assertThat(Base64.getDecoder().decode(uploadApi.base64(path).getBase64())).isEqualTo(BYTES);
        List<? extends IFileInfo<?>> infos = uploadApi.multi(List.of(file, file), "docs");
        assertThat(infos).hasSize(2);
        assertThat(uploadApi.base64Multi(List.of(dataUri(), dataUri()))).hasSize(2);
        uploadApi.delete(path);
        assertThat(DIR.resolve(path)).doesNotExist();
    }

    /**
     * Posts a single part, requires a 200 and deserializes the body as FileInfo.
     */
    private FileInfo upload(String uri, String part) {
        return client.post().uri(uri).body(BodyInserters.fromMultipartData(body(part).build())).exchange()
                .expectStatus().isOk().expectBody(FileInfo.class).returnResult().getResponseBody();
    }

    private static MultipartBodyBuilder body(String part) {
        MultipartBodyBuilder body = new MultipartBodyBuilder();
        // 'file' sends the bytes as a named file part of type octet-stream; any other part name
        // sends the data URI as a string field.
        if ("file".equals(part)) {
            body.part(part, new ByteArrayResource(BYTES)).filename("a.bin")
                    .contentType(MediaType.APPLICATION_OCTET_STREAM);
        } else {
            body.part(part, dataUri());
        }
        return body;
    }

    private static String dataUri() {
        // The fixed image/png type makes data URI uploads land in the image folder with a png
        // extension.
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(BYTES);
    }

    private static Path tempDir() {
        try {
            // The checked IOException is wrapped because this runs from a static field
            // initializer, which cannot throw checked exceptions.
            return Files.createTempDirectory("uploader");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A reactive application has no message converters, which the Feign client of {@link UploadApi} decodes with.
     */
    @TestConfiguration
    static class FeignConverters {

        @Bean
        HttpMessageConverters httpMessageConverters() {
            // The no-argument constructor registers Spring Boot's default converters.
            return new HttpMessageConverters();
        }
    }
}
