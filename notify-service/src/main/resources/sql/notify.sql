CREATE TABLE IF NOT EXISTS `notify_template` (
    `templateKey` VARCHAR(64) NOT NULL PRIMARY KEY,
    `templateName` VARCHAR(128),
    `templateType` VARCHAR(16),
    `subject` VARCHAR(255),
    `templateContent` TEXT,
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE
);
CREATE TABLE IF NOT EXISTS `notify_sms_manufacturer` (
    `manufacturerId` VARCHAR(64) NOT NULL PRIMARY KEY,
    `manufacturerName` VARCHAR(128),
    `manufacturerType` VARCHAR(32),
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE,
    `config` TEXT,
    `orderNum` INT
);
CREATE TABLE IF NOT EXISTS `notify_sms_send_config` (
    `templateKey` VARCHAR(64) NOT NULL,
    `manufacturerId` VARCHAR(64) NOT NULL,
    `manufacturerName` VARCHAR(128),
    `manufacturerTemplateId` VARCHAR(64),
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE,
    `params` TEXT,
    `orderNum` INT,
    PRIMARY KEY (`templateKey`, `manufacturerId`)
);
CREATE TABLE IF NOT EXISTS `notify_mail_send_config` (
    `templateKey` VARCHAR(64) NOT NULL,
    `manufacturerId` VARCHAR(64) NOT NULL,
    `manufacturerName` VARCHAR(128),
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE,
    `orderNum` INT,
    PRIMARY KEY (`templateKey`, `manufacturerId`)
);
CREATE TABLE IF NOT EXISTS `notify_sms_log` (
    `smsLogId` BIGINT NOT NULL PRIMARY KEY,
    `templateKey` VARCHAR(64),
    `receive` VARCHAR(128),
    `content` TEXT,
    `sendTime` DATETIME,
    `manufacturerId` VARCHAR(64),
    `manufacturerName` VARCHAR(128),
    `manufacturerTemplateId` VARCHAR(64),
    KEY `idx_notify_sms_log_template` (`templateKey`)
);
