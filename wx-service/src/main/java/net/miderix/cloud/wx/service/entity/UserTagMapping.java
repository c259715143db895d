/*
 * Links one user's openId to one tag ID as a row of wx_user_tag_mapping. It has no ID field, so
 * rows are found and deleted through search params.
 */
package net.miderix.cloud.wx.service.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import net.miderix.cloud.commons.entity.BaseEntity;

/**
 * 用户与标签的关联 (openId + tagId 唯一).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
@TableName("wx_user_tag_mapping")
public class UserTagMapping extends BaseEntity {

    private String openId;

    private Long tagId;
}
