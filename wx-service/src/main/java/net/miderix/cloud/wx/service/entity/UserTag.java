/*
 * Local user tag stored in wx_user_tag and convertible to its DTO.
 */
package net.miderix.cloud.wx.service.entity;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseEntity;
import net.miderix.cloud.core.dto.DefaultConvert;
import net.miderix.cloud.wx.core.domain.UserTagDTO;

/**
 * 用户标签 (本地标签, 不同步到微信).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("wx_user_tag")
public class UserTag extends BaseEntity implements DefaultConvert<UserTagDTO> {

    /**
     * Assigned by MyBatis-Plus on insert, so callers leave it null.
     */
    @TableId(type = IdType.ASSIGN_ID)
    private Long tagId;

    /**
     * Trimmed and checked for uniqueness by the tag service before each insert or update.
     */
    private String tagName;
}
