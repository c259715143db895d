/*
 * Builds a QueryWrapper from one Params object and compares the SQL segment and the bound values
 * against fixed text. The field annotations exercise each SearchModel type, column renaming, order
 * indexes and the ORDER BY that OrderlySearchParams adds. The second test shows that an empty IN
 * list matches no row and that withOrder false drops ORDER BY.
 */
package net.miderix.cloud.searchparams.mybatisplus;

import static org.assertj.core.api.Assertions.assertThat;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;

import java.util.Collections;
import java.util.List;

import net.miderix.cloud.searchparams.Column;
import net.miderix.cloud.searchparams.OrderByIndex;
import net.miderix.cloud.searchparams.OrderByType;
import net.miderix.cloud.searchparams.OrderlySearchParams;
import net.miderix.cloud.searchparams.SearchModel;
import net.miderix.cloud.searchparams.SearchModelType;

import org.junit.jupiter.api.Test;

class QueryWrapperBuilderTest {

    static class Params extends OrderlySearchParams {
        /**
         * A field with no annotation gives an equality on a column named after the field.
         */
        Long regionId = 7L;
        /**
         * Left null, so it adds no condition.
         */
        String skipped;
        @Column(name = "title") @SearchModel(SearchModelType.LIKE) String titleLike = "ab";
        /**
         * Its column name matches regionId, so the same column gets both an equality and an IN.
         */
        @Column(name = "regionId") @SearchModel(SearchModelType.IN) List<Long> regionIds = List.of(1L, 2L);
        @Column(name = "time") @SearchModel(SearchModelType.GREATER_THAN_OR_EQUAL_TO) Integer timeStartWith = 3;
        @Column(name = "time") @SearchModel(SearchModelType.LESS_THAN_OR_EQUAL_TO) Integer timeEndWith = 9;
        /**
         * Both ? marks are bound to the same value, so the SQL uses MPGENVAL7 twice.
         */
        @SearchModel(value = SearchModelType.CUSTOM_SQL, sql = "`start` <= ? AND `end` >= ?") Integer now = 5;
        /**
         * IGNORE adds nothing, even though the value is set.
         */
        @SearchModel(SearchModelType.IGNORE) Boolean queryTags = true;
        /**
         * Having no index, it sorts after the indexed order fields.
         */
        @Column(name = "createTime") OrderByType createTimeOrder = OrderByType.DESC;
        @Column(name = "releaseTime") @OrderByIndex(2) OrderByType releaseTimeOrder = OrderByType.ASC;
        /**
         * Index 1 comes before index 2, so updateTime leads the ORDER BY. The orderNum term last
         * comes from the superclass, whose fields follow the class's own.
         */
        @Column(name = "updateTime") @OrderByIndex(1) OrderByType updateTimeOrder = OrderByType.DESC;
    }

    @Test
    void buildsConditionsAndOrder() {
        QueryWrapper<Object> wrapper = QueryWrapperBuilder.build(new Params(), true);

        assertThat(wrapper.getSqlSegment()).isEqualTo("(`regionId` = #{ew.paramNameValuePairs.MPGENVAL1}"
                + " AND `title` LIKE #{ew.paramNameValuePairs.MPGENVAL2}"
                + " AND `regionId` IN (#{ew.paramNameValuePairs.MPGENVAL3},#{ew.paramNameValuePairs.MPGENVAL4})"
                + " AND `time` >= #{ew.paramNameValuePairs.MPGENVAL5} AND `time` <= #{ew.paramNameValuePairs.MPGENVAL6}"
                + " AND (`start` <= #{ew.paramNameValuePairs.MPGENVAL7} AND `end` >= #{ew.paramNameValuePairs.MPGENVAL7}))"
                + " ORDER BY `updateTime` DESC,`releaseTime` ASC,`createTime` DESC,`orderNum` ASC");
        // The LIKE value is bound as %ab%, a contains match.
        assertThat(wrapper.getParamNameValuePairs()).containsEntry("MPGENVAL1", 7L).containsEntry("MPGENVAL2", "%ab%")
                .containsEntry("MPGENVAL7", 5);
    }

    @Test
    void emptyInMatchesNothingAndConditionsOnlyHaveNoOrder() {
        Params params = new Params();
        params.regionIds = Collections.emptyList();
        // The empty regionIds become 1 = 0 between the other conditions, so the query matches no
        // row.
        assertThat(QueryWrapperBuilder.build(params, false).getSqlSegment()).contains("AND 1 = 0 AND").doesNotContain("ORDER BY");
    }
}
