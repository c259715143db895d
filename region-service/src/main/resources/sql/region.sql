CREATE TABLE IF NOT EXISTS `region` (
    `regionId` BIGINT NOT NULL COMMENT '地区ID(行政区划代码)',
    `regionName` VARCHAR(100) NOT NULL COMMENT '地区名称',
    `fullName` VARCHAR(200) NULL COMMENT '地区全称',
    `parentId` BIGINT NOT NULL DEFAULT 0 COMMENT '上级ID, 0为顶级',
    `latitude` DECIMAL(10, 6) NULL COMMENT '纬度',
    `longitude` DECIMAL(10, 6) NULL COMMENT '经度',
    `orderNum` INT NOT NULL DEFAULT 0 COMMENT '排序',
    `version` BIGINT NOT NULL DEFAULT 0 COMMENT '版本',
    PRIMARY KEY (`regionId`),
    KEY `idx_region_parentId` (`parentId`)
) DEFAULT CHARSET = utf8mb4 COMMENT = '行政区划';
