CREATE TABLE IF NOT EXISTS `wx_app` (
    `appId` VARCHAR(64) NOT NULL COMMENT '应用ID',
    `appName` VARCHAR(100) NULL COMMENT '应用名称',
    `wxAppType` VARCHAR(20) NOT NULL COMMENT '应用类型 MP/MINI_APP/CP',
    `enable` TINYINT(1) NOT NULL DEFAULT 1 COMMENT '是否启用',
    `secret` VARCHAR(128) NOT NULL COMMENT '应用密钥',
    `token` VARCHAR(128) NULL COMMENT '消息校验token',
    `aesKey` VARCHAR(128) NULL COMMENT '消息加解密密钥',
    `msgDataFormat` VARCHAR(10) NULL COMMENT '消息格式 JSON/XML',
    `corpId` VARCHAR(64) NULL COMMENT '企业ID',
    `agentId` INT NULL COMMENT '企业应用ID',
    PRIMARY KEY (`appId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '微信应用';

CREATE TABLE IF NOT EXISTS `wx_user` (
    `openId` VARCHAR(64) NOT NULL COMMENT 'openId',
    `appId` VARCHAR(64) NOT NULL COMMENT '应用ID',
    `appName` VARCHAR(100) NULL COMMENT '应用名称',
    `unionId` VARCHAR(64) NULL COMMENT 'unionId',
    `nickName` VARCHAR(100) NULL COMMENT '昵称',
    `avatarUrl` VARCHAR(500) NULL COMMENT '头像地址',
    `phoneNumber` VARCHAR(32) NULL COMMENT '手机号',
    `sessionKey` VARCHAR(128) NULL COMMENT '小程序会话密钥',
    `registryTime` DATETIME NULL COMMENT '注册时间',
    `lastLoginTime` DATETIME NULL COMMENT '最后登录时间',
    `activated` TINYINT(1) NOT NULL DEFAULT 0 COMMENT '是否已激活',
    `version` BIGINT NULL COMMENT '版本',
    PRIMARY KEY (`openId`),
    KEY `idx_wx_user_appId` (`appId`),
    KEY `idx_wx_user_unionId` (`unionId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '微信用户';

CREATE TABLE IF NOT EXISTS `wx_user_login_log` (
    `loginLogId` BIGINT NOT NULL COMMENT '登录记录ID',
    `openId` VARCHAR(64) NOT NULL COMMENT 'openId',
    `appId` VARCHAR(64) NOT NULL COMMENT '应用ID',
    `unionId` VARCHAR(64) NULL COMMENT 'unionId',
    `nickName` VARCHAR(100) NULL COMMENT '昵称',
    `loginTime` DATETIME NOT NULL COMMENT '登录时间',
    `activated` TINYINT(1) NULL COMMENT '是否已激活',
    `ip` VARCHAR(64) NULL COMMENT '登录IP',
    `referer` VARCHAR(500) NULL COMMENT '登录源',
    PRIMARY KEY (`loginLogId`),
    KEY `idx_wx_user_login_log_openId` (`openId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '微信用户登录记录';

CREATE TABLE IF NOT EXISTS `wx_user_tag` (
    `tagId` BIGINT NOT NULL COMMENT '标签ID',
    `tagName` VARCHAR(50) NOT NULL COMMENT '标签名称',
    PRIMARY KEY (`tagId`),
    UNIQUE KEY `uk_wx_user_tag_tagName` (`tagName`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '用户标签';

CREATE TABLE IF NOT EXISTS `wx_user_tag_mapping` (
    `openId` VARCHAR(64) NOT NULL COMMENT 'openId',
    `tagId` BIGINT NOT NULL COMMENT '标签ID',
    PRIMARY KEY (`openId`, `tagId`),
    KEY `idx_wx_user_tag_mapping_tagId` (`tagId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '用户标签关联';

CREATE TABLE IF NOT EXISTS `wx_validation_file` (
    `fileName` VARCHAR(128) NOT NULL COMMENT '文件名(不含.txt)',
    `content` VARCHAR(2000) NOT NULL COMMENT '文件内容',
    PRIMARY KEY (`fileName`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '域名验证文件';
