/*
 * Serves stored text content by name over HTTP GET. A request for "/{fileName}.txt" looks the name
 * up through ValidationFileService and answers 404 when nothing is stored, or the content as plain
 * text otherwise. The string given to RestController names the bean, and the RequestMapping has no
 * path, so the route is served from the root.
 */
package net.miderix.cloud.wx.provider.commons.controller;

import io.swagger.v3.oas.annotations.Operation;
import io.swagger.v3.oas.annotations.Parameter;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.servlet.http.HttpServletResponse;

import net.miderix.cloud.wx.service.entity.ValidationFile;
import net.miderix.cloud.wx.service.service.ValidationFileService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 验证文件访问控制器
 */
@Tag(name = "验证文件")
@RestController("/commons/validationFile")
@RequestMapping
public class ValidationFileController {

    /**
     * Filled by setService; requests fail if it has not been injected.
     */
    private ValidationFileService service;

    /**
     * 访问文件
     *
     * @param fileName
     *         文件名
     * @param response
     *         Http响应
     * @throws Exception
     *         Exception
     */
    @Operation(summary = "访问文件")
    @GetMapping("/{fileName}.txt")
    public void get(@Parameter(description = "文件名", required = true) @PathVariable String fileName,
            HttpServletResponse response) throws Exception {
        // The path variable excludes the ".txt" suffix, so a request for "/abc.txt" looks up id
        // "abc".
        ValidationFile entity = service.selectById(fileName);
        if (entity == null) {
            // Only the status is set, so the 404 has an empty body.
            response.setStatus(HttpServletResponse.SC_NOT_FOUND);
        } else {
            // The content type is set before writing, because headers cannot change once output is
            // committed.
            response.setContentType(MediaType.TEXT_PLAIN_VALUE);
            // println adds a line break after the stored content.
            response.getOutputStream().println(entity.getContent());
        }
    }

    /**
     * Spring injects the service through this setter rather than through the constructor.
     */
    @Autowired
    public void setService(ValidationFileService service) {
        this.service = service;
    }
}
