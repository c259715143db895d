/*
 * Exercises the api goal of ApiVersionMojo against Java sources written into a temp project. Each
 * test builds a MavenProject model pointing at the temp dir, sets the mojo's fields directly, runs
 * the goal and reads back the properties file it writes. The expected content maps each qualified
 * Feign interface name to the project version.
 */
package net.miderix.cloud.maven;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Properties;

import org.apache.maven.model.Build;
import org.apache.maven.model.Model;
import org.apache.maven.project.MavenProject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the {@code api} goal on a source tree made in a temp dir, configured as Maven would.
 */
class ApiVersionMojoTest {

    @TempDir
    Path dir;

    @Test
    void writesFeignClientsOfTheScannedPackage() throws Exception {
        // Both annotation forms, name = "user" and a bare value, are expected to be found, as is a
        // non-public interface in a subpackage. Plain has no annotation, and OtherApi lies outside
        // the groupId package.
        write("net/miderix/cloud/a/api/UserApi.java", "package net.miderix.cloud.a.api;\n@FeignClient(name = \"user\")\npublic interface UserApi {}");
        write("net/miderix/cloud/a/b/OrderApi.java", "package net.miderix.cloud.a.b;\n\n@FeignClient(\"order\")\ninterface OrderApi {}");
        write("net/miderix/cloud/a/Plain.java", "package net.miderix.cloud.a;\npublic class Plain {}");
        write("org/other/OtherApi.java", "package org.other;\n@FeignClient(\"other\")\ninterface OtherApi {}");

        // Every entry carries the model version 2.1.0.
        assertEquals(Map.of("net.miderix.cloud.a.api.UserApi", "2.1.0", "net.miderix.cloud.a.b.OrderApi", "2.1.0"),
                run(mojo("jar", true, null)));
        // scanPackagePath replaces the groupId
        assertEquals(Map.of("org.other.OtherApi", "2.1.0"), run(mojo("jar", true, "org.other")));
    }

    @Test
    void writesNothingWhenSkippedOrNothingFound() throws Exception {
        write("net/miderix/cloud/UserApi.java", "package net.miderix.cloud;\n@FeignClient(\"user\")\ninterface UserApi {}");

        // Three ways to get no file: pom packaging, the goal disabled, and a scan package with no
        // sources.
        assertEquals(Map.of(), run(mojo("pom", true, null)));
        assertEquals(Map.of(), run(mojo("jar", false, null)));
        assertEquals(Map.of(), run(mojo("jar", true, "net.missing")));
    }

    private void write(String path, String content) throws IOException {
        // Sources go under src/main/java of the temp dir, which is the project base directory set
        // below through the pom file.
        Path file = dir.resolve("src/main/java").resolve(path);
        Files.createDirectories(file.getParent());
        Files.writeString(file, content);
    }

    private ApiVersionMojo mojo(String packaging, boolean enabled, String scanPackagePath) {
        Model model = new Model();
        model.setGroupId("net.miderix.cloud");
        model.setArtifactId("demo");
        model.setVersion("2.1.0");
        model.setPackaging(packaging);
        model.setBuild(new Build());
        MavenProject project = new MavenProject(model);
        // The project's base directory is the parent of this file, so relative source paths
        // resolve inside the temp dir.
        project.setFile(dir.resolve("pom.xml").toFile());
        project.getBuild().setOutputDirectory(dir.resolve("target/classes").toString());

        ApiVersionMojo mojo = new ApiVersionMojo();
        mojo.project = project;
        mojo.enabled = enabled;
        mojo.scanPackagePath = scanPackagePath;
        // Output lands under target/classes of the temp dir.
        mojo.generateApiVersionPropertiesFilename = project.getBuild().getOutputDirectory() + "/api-version.properties";
        return mojo;
    }

    /** Runs the goal and returns what it wrote (empty when no file is written). */
    private Map<Object, Object> run(ApiVersionMojo mojo) throws Exception {
        File out = new File(mojo.generateApiVersionPropertiesFilename);
        // Deleted first so that a file from an earlier run in the same test cannot pass for this
        // run's output.
        Files.deleteIfExists(out.toPath());
        mojo.execute();
        Properties properties = new Properties();
        if (out.exists()) {
            try (FileInputStream in = new FileInputStream(out)) {
                properties.load(in);
            }
        }
        // An unmodifiable copy of the entries read, comparable with Map.of.
        return Map.copyOf(properties);
    }
}
