package net.miderix.cloud.commons.entity;

import com.baomidou.mybatisplus.annotation.TableField;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * An ordered tree node: {@link #id()} and {@link #parentId()} link the nodes, {@code children} is filled by
 * {@code TreeUtils} and is no column.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public abstract class BaseOrderlyTreeEntity<T extends BaseOrderlyTreeEntity<T, ID>, ID> extends BaseOrderlyEntity<T> {

    private static final long serialVersionUID = 1L;

    @TableField(exist = false)
    private List<T> children;

    public abstract ID id();

    public abstract ID parentId();
}
