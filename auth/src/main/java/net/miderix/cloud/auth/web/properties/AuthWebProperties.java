package net.miderix.cloud.auth.web.properties;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Paths an auth interceptor applies to: every path when {@code includePathPatterns} is empty, less the excluded ones.
 */
@Getter
@Setter
public class AuthWebProperties {

    private List<String> includePathPatterns = new ArrayList<>();

    private List<String> excludePathPatterns = new ArrayList<>();
}
