/*
 * User data with Lombok-generated equals, which UserStreamTest uses to compare the user that was
 * sent with the one received.
 */
package net.miderix.cloud.user.core.domain;

import lombok.Data;

/**
 * 用户.
 */
@Data
public class UserDTO {

    private Long userId;

    private String username;

    private String name;

    private Long departmentId;
}
