/*
 * When Spring processes this class, its component scan picks up the beans in the upload controller
 * package.
 */
package net.miderix.cloud.uploader.provider.commons.autoconfigure;

import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.ComponentScan;

@Configurable
@ComponentScan("net.miderix.cloud.uploader.provider.commons.controller")
public class UploaderCommonsProviderAutoconfigure {

}
