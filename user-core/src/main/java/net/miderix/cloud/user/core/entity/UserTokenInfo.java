package net.miderix.cloud.user.core.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Plain {@link IUserTokenInfo}, the class user tokens are read into.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserTokenInfo implements IUserTokenInfo {

    private Long userId;
}
