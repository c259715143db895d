CREATE TABLE IF NOT EXISTS `oauth` (
    `userId`       BIGINT       NOT NULL COMMENT '用户ID',
    `type`         VARCHAR(64)  NOT NULL COMMENT '类型',
    `thirdPartyId` VARCHAR(191) NOT NULL COMMENT '第三方标识',
    PRIMARY KEY (`type`, `thirdPartyId`),
    UNIQUE KEY `uk_oauth_type_user` (`type`, `userId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '第三方登录绑定';
