/*
 * Checks that CodeRuleUtils renders a code format against a CodeRuleContext and rejects bad
 * formats. It also checks that parseAst splits the format into nodes, and that a missing sequence
 * value fails with an ApplicationException.
 */
package net.miderix.cloud.resource.service.utils;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.time.LocalDateTime;

import net.miderix.cloud.resource.core.exception.FormatInvalidException;
import net.miderix.cloud.resource.core.exception.MissMatchSymbolException;
import net.miderix.cloud.resource.service.ast.CodeRuleContext;
import net.miderix.commons.exception.ApplicationException;

import org.junit.jupiter.api.Test;

class CodeRuleUtilsTest {

    @Test
    void rendersEveryPlaceholderOfTheFormat() {
        CodeRuleContext context = new CodeRuleContext();
        context.setBusinessId("B7");
        context.setDateTime(LocalDateTime.of(2024, 1, 5, 10, 0));
        context.getSequenceValues().put("so", 42L);

        // The blanks around the format do not appear in the result. The 00000 pattern pads 42 to
        // 00042, and yyyyMMdd turns the context time into 20240105.
        assertThat(CodeRuleUtils.createCode(" SO#{DATETIME:yyyyMMdd}-#{SEQ:so:00000}/#{BusinessId} ", context))
                .isEqualTo("SO20240105-00042/B7");
        // The same format without the blanks parses into seven child nodes.
        assertThat(CodeRuleUtils.parseAst("SO#{DATETIME:yyyyMMdd}-#{SEQ:so:00000}/#{BusinessId}").getChildren())
                .hasSize(7);
    }

    @Test
    void refusesBlankOrUnbalancedFormats() {
        assertThatThrownBy(() -> CodeRuleUtils.parseAst(" ")).isInstanceOf(FormatInvalidException.class);
        // An opened #{ with no closing brace is a symbol mismatch, as is the extra closing brace
        // in the next line.
        assertThatThrownBy(() -> CodeRuleUtils.parseAst("A#{SEQ:a")).isInstanceOf(MissMatchSymbolException.class);
        assertThatThrownBy(() -> CodeRuleUtils.parseAst("A#{BusinessId}}")).isInstanceOf(MissMatchSymbolException.class);
        // A SEQ placeholder with no key makes valid return false instead of throwing.
        assertThat(CodeRuleUtils.valid("A#{SEQ}")).isFalse();
    }

    @Test
    void sequenceWithoutValueFails() {
        // A fresh context holds no entry for key x in its sequence values, so rendering fails and
        // the message names the key.
        assertThatThrownBy(() -> CodeRuleUtils.createCode("#{SEQ:x}", new CodeRuleContext()))
                .isInstanceOf(ApplicationException.class).hasMessage("未能正确获取序列值, 序列KEY:x");
    }
}
