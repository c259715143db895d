package net.miderix.cloud.pay.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

/**
 * Scans the controller package and its sub-packages for notify endpoints.
 */
@Configurable
@ComponentScan({ "net.miderix.cloud.pay.provider.commons.controller" })
public class PayCommonsProviderAutoconfigure {
}
