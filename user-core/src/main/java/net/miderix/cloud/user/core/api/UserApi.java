package net.miderix.cloud.user.core.api;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 用户API of the user service ({@code /inside/user}).
 */
public interface UserApi {

    /**
     * Whether the user has at least one of the permission keys.
     */
    @PostMapping("/{userId}/hasPermission")
    boolean hasPermission(@PathVariable("userId") Long userId, @RequestBody List<String> permissionKeys);
}
