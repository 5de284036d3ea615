/* Stand-in for the Aliyun player SDK's UrlSource (its native decoder can't run here). */
package com.aliyun.player.source;

/**
 * A media source given by url or local path.
 */
public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
