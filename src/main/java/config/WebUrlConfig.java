package config;

/**
 * Where the site's web pages are: {@code WebUrlConfig.BASE_URL} is {@link HostConfig#BASE_URL}.
 */
public class WebUrlConfig extends HostConfig {
}
