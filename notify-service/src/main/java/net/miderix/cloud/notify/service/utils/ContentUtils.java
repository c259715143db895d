/*
 * Builds message text from a template's content by replacing each literal ${key} with the matching
 * params value, trimmed and with null turned into an empty string.
 */
package net.miderix.cloud.notify.service.utils;

import java.util.Map;

import net.miderix.cloud.notify.service.entity.Template;

import org.apache.commons.lang3.StringUtils;

/**
 * 内容工具类.
 */
public class ContentUtils {

    private ContentUtils() {

    }

    /**
     * 格式化消息内容.
     *
     * @param template
     *         消息模板
     * @param params
     *         模板参数
     * @return 消息内容
     */
    public static String formatContent(Template template, Map<String, String> params) {
        String content = template.getTemplateContent();

        if (params.isEmpty()) {
            return content;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = "${" + entry.getKey() + "}";
            String value = StringUtils.trimToEmpty(entry.getValue());
            // Each replacement runs on the already-substituted text in map order, so a value
            // holding another ${key} may be replaced later. For example, "Hi ${name}" with name="
            // Bob " becomes "Hi Bob".
            content = content.replace(key, value);
        }

        return content;
    }

}
