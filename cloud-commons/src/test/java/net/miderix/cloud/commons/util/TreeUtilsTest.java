/*
 * Checks TreeUtils.tree on a flat list of five nodes. With a root id, it builds the subtree below
 * that id. Without one, it starts from nodes whose parent is not in the list. Siblings sort by
 * orderNum, with null last.
 */
package net.miderix.cloud.commons.util;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import net.miderix.cloud.commons.entity.BaseOrderlyTreeEntity;

import org.junit.jupiter.api.Test;

class TreeUtilsTest {

    /**
     * A minimal tree entity whose id and parent id come from two plain strings; orderNum is set
     * through the inherited setter.
     */
    @Data
    @EqualsAndHashCode(callSuper = true)
    static class Node extends BaseOrderlyTreeEntity<Node, String> {
        private final String key;
        private final String parent;

        Node(String key, String parent, Integer orderNum) {
            this.key = key;
            this.parent = parent;
            setOrderNum(orderNum);
        }

        @Override
        public String id() {
            return key;
        }

        @Override
        public String parentId() {
            return parent;
        }
    }

    private static List<Node> nodes() {
        // Under Root are b (2) and a (1). Under b are b2 (no orderNum) and b1 (1). The orphan
        // points at a parent that no node has.
        return List.of(new Node("b", "Root", 2), new Node("b2", "b", null), new Node("b1", "b", 1),
                new Node("a", "Root", 1), new Node("orphan", "gone", 0));
    }

    private static List<String> keys(List<Node> nodes) {
        return nodes.stream().map(Node::id).toList();
    }

    @Test
    void treeUnderRootSortsByOrderNumNullsLast() {
        List<Node> tops = TreeUtils.tree(nodes(), "Root");

        assertThat(keys(tops)).containsExactly("a", "b");
        assertThat(keys(tops.get(1).getChildren())).containsExactly("b1", "b2");
        // A leaf keeps a null children list rather than an empty one.
        assertThat(tops.get(0).getChildren()).isNull();
    }

    @Test
    void treeWithoutRootTakesNodesWhoseParentIsMissing() {
        // Root is not a node, so a and b are tops along with orphan; orphan's orderNum of 0 puts
        // it first.
        assertThat(keys(TreeUtils.tree(nodes()))).containsExactly("orphan", "a", "b");
    }
}
