/*
 * Maven goal that lists the Feign clients in a project's sources together with the project
 * version. For each non-pom project with enabled set, it walks the Java source tree under a root
 * package and finds every .java file whose text contains "@FeignClient". It maps each one's fully
 * qualified class name to the project version in a shared Properties. execute drives the flow:
 * getPackageName chooses the root, readFiles fills the Properties recursively, and the file is
 * written only when at least one entry exists.
 */
package net.miderix.cloud.maven;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.maven.plugin.AbstractMojo;
import org.apache.maven.plugin.MojoFailureException;
import org.apache.maven.plugins.annotations.LifecyclePhase;
import org.apache.maven.plugins.annotations.Mojo;
import org.apache.maven.plugins.annotations.Parameter;
import org.apache.maven.project.MavenProject;

/**
 * 生成项目接口版本文件.
 */
@Mojo(name = "api", defaultPhase = LifecyclePhase.INITIALIZE, threadSafe = true)
public class ApiVersionMojo
        extends AbstractMojo {

    /**
     * The Maven project.
     */
    @Parameter(defaultValue = "${project}", readonly = true, required = true)
    MavenProject project;

    /**
     * enabled.
     */
    @Parameter(defaultValue = "true")
    boolean enabled;

    /**
     * 生成api版本文件名称.
     */
    @Parameter(defaultValue = "${project.build.outputDirectory}/api-version.properties")
    String generateApiVersionPropertiesFilename;

    /**
     * scan package path.
     */
    @Parameter
    String scanPackagePath;

    @Override
    public void execute() throws MojoFailureException {
        // The check uses contains, so any packaging value that includes "pom" is skipped.
        if (project.getPackaging().contains("pom")) {
            getLog().debug("project packaging is pom, ignore this project");
            return;
        }

        if (!enabled) {
            getLog().debug("disabled create api-version.properties");
            return;
        }

        String basePackage = getPackageName();
        String packageDirName = basePackage.replace('.', '/');

        // Only src/main/java under the project base directory is scanned; other source roots are
        // not searched.
        File currentDir = new File(project.getBasedir(), "src/main/java/" + packageDirName);

        getLog().debug("scan path: " + currentDir);

        Properties properties = new Properties();
        readFiles(properties, currentDir);

        // When nothing matches, no file is written, so a file already at the output path is left
        // untouched.
        if (properties.isEmpty()) {
            getLog().debug("properties is empty");
            return;
        }

        try {
            File outputFile = new File(generateApiVersionPropertiesFilename);
            File outputDir = outputFile.getParentFile();
            if (!outputDir.exists()) {
                // The parent directories are created first because FileOutputStream does not
                // create them.
                if (!outputDir.mkdirs()) {
                    throw new MojoFailureException("mkdirs fail, path is :" + outputDir);
                }
            }

            try (FileOutputStream outputStream = new FileOutputStream(generateApiVersionPropertiesFilename)) {
                // The header comment holds the coordinates, e.g. "net.miderix.cloud:svc:1.0".
                properties.store(outputStream,
                        project.getGroupId() + ":" + project.getArtifactId() + ":" + project.getVersion());
            }
        }
        catch (IOException e) {
            // I/O failures become MojoFailureException, which fails the build.
            throw new MojoFailureException(e.getLocalizedMessage(), e);
        }
    }

    private void readFiles(Properties properties, File currentDir) {
        // listFiles returns null for a missing or unreadable directory, so a nonexistent scan path
        // simply yields no entries.
        File[] files = currentDir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile() && f.getName().endsWith(".java")) {
                String content = getFileContent(f);
                if (content == null) {
                    continue;
                }

                // This is a plain text search, so the annotation text inside a comment or string
                // also counts as a match.
                if (!content.contains("@FeignClient")) {
                    continue;
                }

                // text between "package " and the following ';'
                int start = content.indexOf("package ");
                int end = content.indexOf(";", start);
                // The offset of 8 skips the "package " prefix, e.g. "package a.b;" yields "a.b".
                String packageName = content.substring(start + 8, end);
                String fileName = f.getName();

                getLog().debug("packageName: " + packageName);

                // file name without the ".java" suffix
                String className = packageName + "." + fileName.substring(0, fileName.length() - 5);
                properties.put(className, project.getVersion());
            }
            else if (f.isDirectory()) {
                readFiles(properties, f);
            }
        }
    }

    private String getFileContent(File file) {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            // Bytes are decoded with the platform default charset, and any read error returns null
            // so the file is skipped.
            return new String(fileInputStream.readAllBytes());
        }
        catch (Exception e) {
            return null;
        }
    }

    private String getPackageName() {
        String path = StringUtils.trimToNull(scanPackagePath);

        // A blank or unset scanPackagePath falls back to the groupId, e.g. "net.miderix.cloud" is
        // scanned as "net/miderix/cloud".
        return path == null ? project.getGroupId() : path;
    }
}
