/*
 * Unlike the sibling exceptions it takes two message arguments, the missing symbol and the rest of
 * the format, and passes them to the base class in that order.
 */
package net.miderix.cloud.resource.core.exception;

import net.miderix.cloud.core.exception.AbstractI18nApplicationException;

/**
 * 符号不匹配异常, 参数: 缺少的符号, 剩余的格式.
 */
public class MissMatchSymbolException extends AbstractI18nApplicationException {

    private static final long serialVersionUID = 1L;

    private static final String MESSAGE_KEY = "message.exception.resource.missMatchSymbol";

    public MissMatchSymbolException(String symbol, String format) {
        super(symbol, format);
    }

    @Override
    protected String getKey() {
        return MESSAGE_KEY;
    }
}
