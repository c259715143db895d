CREATE TABLE IF NOT EXISTS `fw_item` (
    `itemId` BIGINT NOT NULL PRIMARY KEY,
    `code` VARCHAR(50) NOT NULL UNIQUE,
    `name` VARCHAR(100),
    `orderNum` INT,
    `tags` VARCHAR(255)
);
