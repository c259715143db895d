package net.miderix.cloud.commons.i18n;

/**
 * Names one message bundle (for example {@code messages/article}) to merge into the application's MessageSource.
 */
@FunctionalInterface
public interface MultiMessageSourceProvider {

    String getBasename();
}
