/*
 * Adds Spring Cloud Stream binding destinations to the environment from a bean factory
 * post-processor, so they are present before beans read them. Subclasses give the direction and a
 * name-to-destination map; an OUT name binds as name-out-0, an IN name as on<Name>-in-0 with
 * on<Name> appended to the function definition. Destinations go into a lowest-priority property
 * source, so existing settings win, while the joined function definition goes into a
 * highest-priority source.
 */
package net.miderix.cloud.stream;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.context.EnvironmentAware;
import org.springframework.core.env.ConfigurableEnvironment;
import org.springframework.core.env.Environment;
import org.springframework.core.env.MapPropertySource;

/**
 * Binds each name of {@link #getBindingDestinations()} to its destination before any bean is made: OUT names as
 * {@code <name>-out-0}, IN names as the consumer bindings {@code on<Name>-in-0}, whose functions are added to
 * {@code spring.cloud.function.definition}. Settings already present win.
 */
public abstract class AbstractBindingDestinationAutoConfigure implements BeanFactoryPostProcessor, EnvironmentAware {

    private static final String FUNCTION_DEFINITION = "spring.cloud.function.definition";

    private ConfigurableEnvironment environment;

    protected abstract PutType putType();

    protected abstract Map<String, String> getBindingDestinations();

    @Override
    public void setEnvironment(Environment environment) {
        this.environment = (ConfigurableEnvironment) environment;
    }

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) {
        Map<String, Object> destinations = new LinkedHashMap<>();
        Set<String> functions = new LinkedHashSet<>();
        // An existing definition is kept as the first entry of the joined list.
        String definition = environment.getProperty(FUNCTION_DEFINITION);
        if (StringUtils.isNotBlank(definition)) {
            functions.add(definition);
        }
        getBindingDestinations().forEach((name, destination) -> {
            // Example: name "order" with IN gives function "onOrder" and key
            // spring.cloud.stream.bindings.onOrder-in-0.destination; with OUT it gives
            // order-out-0.
            String binding = putType() == PutType.OUT ? name + "-out-0" : "on" + StringUtils.capitalize(name);
            if (putType() == PutType.IN) {
                functions.add(binding);
                binding += "-in-0";
            }
            destinations.put("spring.cloud.stream.bindings." + binding + ".destination", destination);
        });
        String sourceName = getClass().getName();
        // Added last so any property already defined for the same key takes precedence.
        environment.getPropertySources().addLast(new MapPropertySource(sourceName, destinations));
        if (putType() == PutType.IN) {
            // Added first so the joined list overrides the original definition, which it already
            // contains; with definition "a" and names "x" then "y" the value is "a;onX;onY".
            environment.getPropertySources().addFirst(new MapPropertySource(sourceName + ".functions",
                    Map.of(FUNCTION_DEFINITION, String.join(";", functions))));
        }
    }
}
