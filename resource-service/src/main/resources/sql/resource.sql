CREATE TABLE IF NOT EXISTS `resource_code_rule` (
    `codeRuleKey` VARCHAR(100) NOT NULL PRIMARY KEY,
    `codeRuleName` VARCHAR(150),
    `format` VARCHAR(500) NOT NULL,
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE,
    `orderNum` INT NOT NULL DEFAULT 0
);

CREATE TABLE IF NOT EXISTS `resource_dictionary` (
    `dictionaryCode` VARCHAR(100) NOT NULL PRIMARY KEY,
    `parentDictionaryCode` VARCHAR(100) NOT NULL DEFAULT 'EMPTY',
    `dictionaryName` VARCHAR(150),
    `description` VARCHAR(500),
    `dataValue` VARCHAR(500),
    `enabled` BOOLEAN NOT NULL DEFAULT TRUE,
    `orderNum` INT NOT NULL DEFAULT 0,
    KEY `idx_parentDictionaryCode` (`parentDictionaryCode`)
);

CREATE TABLE IF NOT EXISTS `resource_dictionary_parents` (
    `dictionaryCode` VARCHAR(100) NOT NULL,
    `parentDictionaryCode` VARCHAR(100) NOT NULL,
    PRIMARY KEY (`dictionaryCode`, `parentDictionaryCode`),
    KEY `idx_parentDictionaryCode` (`parentDictionaryCode`)
);

CREATE TABLE IF NOT EXISTS `resource_sequence` (
    `sequenceKey` VARCHAR(100) NOT NULL PRIMARY KEY,
    `initValue` BIGINT NOT NULL,
    `currentValue` BIGINT,
    `step` BIGINT NOT NULL DEFAULT 1,
    `minValue` BIGINT NOT NULL,
    `maxValue` BIGINT NOT NULL,
    `recyclable` BOOLEAN NOT NULL DEFAULT FALSE,
    `resetCycle` VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS `resource_menu` (
    `menuKey` VARCHAR(100) NOT NULL PRIMARY KEY,
    `parentKey` VARCHAR(100) NOT NULL DEFAULT 'Root',
    `displayName` VARCHAR(150),
    `domain` VARCHAR(100),
    `module` VARCHAR(100),
    `path` VARCHAR(500),
    `activeKey` VARCHAR(100),
    `componentPath` VARCHAR(500),
    `icon` VARCHAR(500),
    `iconCls` VARCHAR(100),
    `hidden` BOOLEAN NOT NULL DEFAULT FALSE,
    `leaf` BOOLEAN NOT NULL DEFAULT FALSE,
    `redirect` BOOLEAN NOT NULL DEFAULT FALSE,
    `orderNum` INT NOT NULL DEFAULT 0
);
