package net.miderix.cloud.article.web;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;

/**
 * Article service (article): articles, categories, config, timed publishing; banner messages.
 */
@EnableDiscoveryClient
@SpringBootApplication
public class ArticleServerStarter {

    public static void main(String[] args) {
        SpringApplication.run(ArticleServerStarter.class, args);
    }
}
