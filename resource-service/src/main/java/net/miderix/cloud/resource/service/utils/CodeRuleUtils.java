/*
 * Turns a code-rule format string into a tree of nodes and renders that tree against a context.
 * Text outside "#{...}" placeholders becomes constant nodes, and each placeholder body is handed
 * to the NodeBuilders, found through ServiceLoader, whose prefixes it starts with. Parsed trees
 * are cached by trimmed format, and rendering delegates to the root node's format method.
 */
package net.miderix.cloud.resource.service.utils;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.ServiceLoader;
import java.util.concurrent.TimeUnit;

import net.miderix.cloud.resource.core.exception.FormatInvalidException;
import net.miderix.cloud.resource.core.exception.MissMatchSymbolException;
import net.miderix.cloud.resource.service.ast.AstNode;
import net.miderix.cloud.resource.service.ast.CodeRuleContext;
import net.miderix.cloud.resource.service.ast.ConstantNode;
import net.miderix.cloud.resource.service.ast.NodeBuilder;
import net.miderix.cloud.resource.service.ast.RootNode;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CodeRuleUtils {

    private static final Logger log = LoggerFactory.getLogger(CodeRuleUtils.class);

    private static final Collection<NodeBuilder> NODE_BUILDERS = new ArrayList<>();

    private static final Cache<String, RootNode> CACHE;

    static {
        ServiceLoader.load(NodeBuilder.class).forEach(NODE_BUILDERS::add);

        // Entries expire ten minutes after being written and at most 100 trees are kept, so the
        // same format may be parsed again later.
        CACHE = CacheBuilder.newBuilder()
                .concurrencyLevel(Runtime.getRuntime().availableProcessors())
                .expireAfterWrite(10, TimeUnit.MINUTES)
                .maximumSize(100)
                .build();
    }

    private CodeRuleUtils() {
    }

    /**
     * Any exception from parsing, including one thrown by a builder, yields false, as does a blank
     * or null format.
     */
    public static boolean valid(String format) {
        try {
            parseAst(format);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static RootNode parseAst(String format) {
        format = StringUtils.trimToNull(format);
        if (format == null) {
            throw new FormatInvalidException();
        }

        // The lookup and the put are separate steps, so two callers that miss at the same time may
        // each parse the format; the later put wins.
        RootNode root = CACHE.getIfPresent(format);
        if (root == null) {
            root = createAst(format);
            CACHE.put(format, root);
        }
        return root;
    }

    private static RootNode createAst(String format) {
        RootNode root = new RootNode();

        String currentFormat = format;

        String nodeValue;

        int start;
        int end;

        // Each pass consumes one placeholder and the text before it: for "AB#{x}C", start is 2 and
        // end is 5, giving constant "AB" and body "x" and leaving "C" as the final constant.
        while (true) {
            start = currentFormat.indexOf("#{");
            // With no "#{" present, start is -1, which indexOf treats as 0, so end finds any "}"
            // left in the text.
            end = currentFormat.indexOf("}", start);

            if (start < 0 && end < 0) {
                log.trace("nodeValue: {}", currentFormat);
                root.addChild(new ConstantNode(currentFormat));
                break;
            }

            if (start >= 0 && end >= 0) {
                if (start > 0) {
                    nodeValue = currentFormat.substring(0, start);
                    log.trace("nodeValue: {}", nodeValue);
                    root.addChild(new ConstantNode(nodeValue));
                }

                nodeValue = currentFormat.substring(start + "#{".length(), end);
                log.trace("nodeValue: {}", nodeValue);

                for (NodeBuilder builder : NODE_BUILDERS) {
                    // A body matching no prefix adds nothing, and a body matching several prefixes
                    // adds one node per matching builder.
                    if (nodeValue.startsWith(builder.prefix())) {
                        root.addChild(builder.buildNode(nodeValue.substring(builder.prefix().length())));
                    }
                }
            } else if (start >= 0) {
                throw new MissMatchSymbolException("}", currentFormat);
            } else {
                throw new MissMatchSymbolException("#{", currentFormat);
            }

            currentFormat = currentFormat.substring(end + 1);
        }

        return root;
    }

    public static String createCode(String format, CodeRuleContext context) {
        return createCode(parseAst(format), context);
    }

    public static String createCode(AstNode ast, CodeRuleContext context) {
        return ast.format(context);
    }
}
