CREATE TABLE IF NOT EXISTS `article` (
    `articleId` BIGINT NOT NULL COMMENT '文章ID',
    `uniqueKey` VARCHAR(50) NOT NULL DEFAULT '' COMMENT '唯一key, 无则为空串',
    `title` VARCHAR(255) NOT NULL COMMENT '标题',
    `keywords` VARCHAR(255) NOT NULL DEFAULT '' COMMENT '关键词',
    `description` VARCHAR(255) NOT NULL DEFAULT '' COMMENT '描述',
    `coverUrl` VARCHAR(1024) NOT NULL DEFAULT '' COMMENT '封面链接',
    `hasCoverUrl` BOOLEAN NOT NULL DEFAULT FALSE COMMENT '是否有封面',
    `author` VARCHAR(100) NOT NULL DEFAULT '' COMMENT '作者',
    `synopsis` VARCHAR(255) NOT NULL DEFAULT '' COMMENT '摘要',
    `originalLink` VARCHAR(255) NOT NULL DEFAULT '' COMMENT '原文链接',
    `content` LONGTEXT NULL COMMENT '正文',
    `articleCategoryId` BIGINT NOT NULL COMMENT '主分类ID',
    `articleCategoryName` VARCHAR(100) NULL COMMENT '主分类名称',
    `articleCategoryType` VARCHAR(100) NULL COMMENT '主分类类型',
    `secondaryArticleCategoryIds` TEXT NULL COMMENT '次分类ID (JSON数组)',
    `articleCategoryIds` TEXT NULL COMMENT '全部分类ID (JSON数组)',
    `releaseTime` DATETIME NULL COMMENT '发布时间(显示)',
    `alwaysRedirect` BOOLEAN NOT NULL DEFAULT FALSE COMMENT '总是跳转原文',
    `publishType` VARCHAR(20) NOT NULL COMMENT '发布方式',
    `planPublishTime` DATETIME NULL COMMENT '计划发布时间',
    `publishTime` DATETIME NULL COMMENT '实际发布时间',
    `published` BOOLEAN NULL COMMENT '已发布',
    `attachments` TEXT NULL COMMENT '附件 (JSON)',
    `hasAttachment` BOOLEAN NOT NULL DEFAULT FALSE COMMENT '有附件',
    `auditStatus` VARCHAR(20) NOT NULL COMMENT '审核状态',
    `viewNumber` BIGINT NOT NULL DEFAULT 0 COMMENT '阅读数',
    `orderNum` INT NOT NULL DEFAULT 0 COMMENT '排序',
    `createTime` DATETIME NULL COMMENT '创建时间',
    `updateTime` DATETIME NULL COMMENT '更新时间',
    PRIMARY KEY (`articleId`),
    KEY `idx_article_uniqueKey` (`uniqueKey`),
    KEY `idx_article_articleCategoryId` (`articleCategoryId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文章';

CREATE TABLE IF NOT EXISTS `article_category` (
    `articleCategoryId` BIGINT NOT NULL COMMENT '文章分类ID',
    `articleCategoryName` VARCHAR(100) NOT NULL COMMENT '分类名称',
    `articleCategoryType` VARCHAR(100) NOT NULL DEFAULT 'general' COMMENT '分类类型',
    `coverUrl` VARCHAR(1024) NOT NULL DEFAULT '' COMMENT '封面链接',
    `parentId` BIGINT NOT NULL DEFAULT 0 COMMENT '上级分类ID, 0为顶级',
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE COMMENT '是否启用',
    `display` BOOLEAN NOT NULL DEFAULT TRUE COMMENT '是否向前台显示',
    `listPageType` VARCHAR(100) NOT NULL DEFAULT '' COMMENT '列表页类型',
    `detailPageType` VARCHAR(100) NOT NULL DEFAULT '' COMMENT '详情页类型',
    `orderNum` INT NOT NULL DEFAULT 0 COMMENT '排序',
    PRIMARY KEY (`articleCategoryId`),
    KEY `idx_article_category_parentId` (`parentId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文章分类';

CREATE TABLE IF NOT EXISTS `article_category_mapping` (
    `articleId` BIGINT NOT NULL COMMENT '文章ID',
    `articleCategoryId` BIGINT NOT NULL COMMENT '文章分类ID',
    PRIMARY KEY (`articleId`, `articleCategoryId`),
    KEY `idx_article_category_mapping_category` (`articleCategoryId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文章分类映射';

CREATE TABLE IF NOT EXISTS `article_config` (
    `configKey` VARCHAR(100) NOT NULL COMMENT '配置key',
    `configValue` VARCHAR(255) NOT NULL DEFAULT '' COMMENT '配置值',
    PRIMARY KEY (`configKey`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '文章配置';
