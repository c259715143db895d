package net.miderix.cloud.excel;

import com.alibaba.excel.EasyExcel;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.http.ContentDisposition;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Writes a list as an .xlsx download, one row per element, the columns of the head class.
 */
public final class ExcelUtils {

    private static final MediaType XLSX = MediaType
            .parseMediaType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");

    private ExcelUtils() {
    }

    /**
     * Copies each element into a new head-class row by property name and returns the workbook as
     * {@code fileName.xlsx}.
     */
    public static <T> HttpEntity<byte[]> exportExcel(Collection<?> list, Class<T> headClass, String fileName) {
        List<T> rows = list.stream().map(e -> toRow(e, headClass)).collect(Collectors.toList());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        EasyExcel.write(out, headClass).sheet(fileName).doWrite(rows);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(XLSX);
        headers.setContentDisposition(
                ContentDisposition.attachment().filename(fileName + ".xlsx", StandardCharsets.UTF_8).build());
        return new HttpEntity<>(out.toByteArray(), headers);
    }

    private static <T> T toRow(Object element, Class<T> headClass) {
        if (headClass.isInstance(element)) {
            return headClass.cast(element);
        }
        T row = BeanUtils.instantiateClass(headClass);
        BeanUtils.copyProperties(element, row);
        return row;
    }
}
